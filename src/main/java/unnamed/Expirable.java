package unnamed;

public interface Expirable {

    Clock getClock();

    boolean isActive();

    /**
     * Gilt ab dem Zeitpunkt {@link #getExpiry()} als abgelaufen.
     */
    default boolean isExpiredAt(long l) {
        // Example: with getExpiry() of 100, isExpiredAt(99) is false and isExpiredAt(100) is true.
        return l >= getExpiry();
    }

    long getExpiry();

    Object getDefaultValue();

    AbstractFloatStore slice(long startIndex);

    Object getValueAt(long j);
}
