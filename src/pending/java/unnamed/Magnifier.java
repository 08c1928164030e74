/*
 * Interface for a magnifier implementation, with a factory that chooses the implementation for the
 * running platform version.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public interface Magnifier {

    static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final Magnifier create() {
            // When MagnifierSupport reports support, API level 28 gets its own variant and every
            // other supported level gets the default one.
            if (MagnifierSupport.isSupported(0, 1, null)) {
                if (Build.VERSION.SDK_INT == 28) {
                    return Api28Magnifier.INSTANCE;
                }
                else {
                    return DefaultMagnifier.INSTANCE;
                }
            }
            // Without support, Preconditions.fail is called, and null is returned if that call
            // returns.
            Preconditions.fail("Magnifier is only supported on API level 28 and higher.");
            return null;
        }
    }
    
    Magnifier.Companion FACTORY = Magnifier.Companion.INSTANCE;

    boolean isAvailable();

    MagnifierHandle createMagnifier(View view, boolean flag, long size, float x, float y, boolean enabled, Density density, float scale);
}
