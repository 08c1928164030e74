package unnamed;

/**
 * awaitValue returns an untyped Object and consume accepts any Object. No null rule is declared
 * here.
 */
public interface SuspendingSource {
    Object awaitValue(long value, i75 callback);

    void consume(Object value);
}
