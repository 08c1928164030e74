package unnamed;

/**
 * Die Felder einer Schicht, die AntragUtils liest; {@link Shift} liefert sie.
 */
public interface KUShift {
    String getId();

    String getUserId();

    String getPlatformId();

    String getStart();

    String getStatus();

    String getLateCancellation();

    boolean isRunning();

    Long getStartTimestamp();

    Long getEndTimestamp();
}
