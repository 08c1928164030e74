/*
 * Finds the input sizes a camera supports for an image format. A camera with no physical cameras
 * answers from its own stream configuration map. Otherwise every physical camera must be
 * available, have a map and accept JPEG output from that format, and the result is the
 * intersection of their size sets. Any missing map, unavailable camera or empty intersection gives
 * an empty list.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CameraSizes {
    public static final CameraSizes INSTANCE;
    /**
     * Shared fallback used when a map reports no output formats, so the JPEG check simply fails.
     */
    public static final int[] EMPTY_INTS;

    // For a camera with physical cameras, only the input sizes shared by all of them are returned,
    // and only if each of them can produce JPEG output from that input format.
    public final List getSupportedSizes(CameraProperties camera, int format) {
        camera.getClass();
        Set entries = camera.getPhysicalCameras();
        // With no physical cameras, a missing map or a null size array gives an empty list.
        if (entries.isEmpty()) {
            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
            key.getClass();
            StreamConfigurationMap map = (StreamConfigurationMap) camera.get(key);
            if (map != null) {
                Size[] sizes = map.getInputSizes(format);
                if (sizes != null) {
                    List list = ByteArrayUtil.toList(sizes);
                    if (list != null) {
                        return list;
                    }
                }
            }
            return ListFactory.empty();
        }

        Set common = null;
        for (CameraEntry entry : (Set<CameraEntry>) entries) {
            CameraProperties physical = camera.getPhysicalCamera(entry.getCameraId());
            if (!CameraProperties.Companion.isAvailable(physical)) {
                return ListFactory.empty();
            }
            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
            key.getClass();
            StreamConfigurationMap map = (StreamConfigurationMap) physical.get(key);
            if (map == null) {
                return ListFactory.empty();
            }
            Size[] sizes = map.getInputSizes(format);
            // A null size array becomes empty here, which then empties the intersection and
            // returns early.
            if (sizes == null) {
                sizes = new Size[0];
            }
            int[] outputFormats = map.getValidOutputFormatsForInput(format);
            if (outputFormats == null) {
                outputFormats = EMPTY_INTS;
            }
            // 256 is ImageFormat.JPEG
            if (!ByteArrayUtil.contains(outputFormats, 256)) {
                return ListFactory.empty();
            }
            Set sizeSet = ByteArrayUtil.toSet(sizes);
            if (common == null) {
                // The first physical camera seeds a mutable copy of its sizes, and each later one
                // keeps only the sizes it shares.
                common = IterableUtil.toMutableSet((Iterable) sizeSet);
            } else {
                common.retainAll((Collection) sizeSet);
            }
            // Stops as soon as nothing is shared, because no later camera can add sizes back.
            if (common.isEmpty()) {
                return ListFactory.empty();
            }
        }

        if (common != null) {
            List list = IterableUtil.toList((Iterable) common);
            if (list != null) {
                return list;
            }
        }
        return ListFactory.empty();
    }

    static {
        CameraSizes instance = new CameraSizes();
        INSTANCE = instance;
        EMPTY_INTS = new int[0];
    }
}
