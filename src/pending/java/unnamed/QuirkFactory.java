/*
 * Finds the device quirk for the given info through the shared finder and casts the unwrapped
 * result.
 */
package unnamed;

public abstract class QuirkFactory implements QuirkProvider {

    public static DeviceQuirk getQuirk(androidx.camera.camera2.compat.quirk.a info) {
        return (DeviceQuirk) Unwrapper.unwrap(DeviceQuirk.Finder.INSTANCE.findQuirk(info));
    }
}
