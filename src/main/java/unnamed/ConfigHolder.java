/*
 * Exposes a DEFAULT instance that overrides nothing, plus a shared Companion singleton.
 */
package unnamed;

public interface ConfigHolder {
    ConfigHolder DEFAULT = new ConfigHolder() {};
    Companion COMPANION = Companion.INSTANCE;

    final class Companion{
        public static final Companion INSTANCE = new Companion();
    }
}
