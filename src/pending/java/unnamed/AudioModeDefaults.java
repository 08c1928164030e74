/*
 * Singleton exposing the default audio mode, QUIET, which getMode always returns.
 */
package unnamed;

/**
 * Default audio mode.
 */
public final class AudioModeDefaults {
    public static final AudioModeDefaults INSTANCE = new AudioModeDefaults();
    public static final AudioMode DEFAULT_MODE = AudioMode.QUIET;

    public final AudioMode getMode() {
        return DEFAULT_MODE;
    }
}
