/*
 * Declares a composition local for HostDefaults whose default factory throws
 * IllegalStateException, so reading it where no value has been provided fails instead of yielding
 * a default.
 */
package unnamed;

public abstract class LocalHostDefaults {
    public static final BaseStateHandler localHostDefaultProvider = CompositionLocalFactory.compositionLocalOf$default(null, LocalHostDefaults::missingProvider, 1, null);

    public static HostDefaults missingProvider() {
        throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
    }

    public static final BaseStateHandler getLocalHostDefaultProvider() {
        return localHostDefaultProvider;
    }
}
