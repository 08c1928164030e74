/*
 * Chooses a torch policy for a camera: the shared Factory held in Companion returns
 * TorchRequired.INSTANCE when the quirk lookup reports TorchFlashRequiredFor3aUpdateQuirk, and
 * TorchNotRequired.INSTANCE otherwise.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import kotlin.jvm.internal.DefaultConstructorMarker;
public interface TorchPolicy {
    boolean isRequired();

    public static abstract class Companion {
        public static final Factory factory;

        static {
            // Built once when Companion is initialized; the null marker goes to the constructor
            // that just delegates to the no-argument one.
            factory = new Factory(null);
        }

        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            public Factory() {
            }

            /** Picks the policy from the camera's quirks. */
            public final TorchPolicy create(androidx.camera.camera2.compat.quirk.a quirks) {
                if (quirks.b().a(TorchFlashRequiredFor3aUpdateQuirk.class)) {
                    return TorchRequired.INSTANCE;
                }
                return TorchNotRequired.INSTANCE;
            }
        }
    }
}
