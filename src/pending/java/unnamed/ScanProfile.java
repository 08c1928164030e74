/*
 * Abstract base for selectors that are each tied to one of five feature kinds: dynamic range,
 * frame rate range, video stabilization, image format and recording quality. Each subclass names
 * its kind through getFeature, and featureIndex maps that kind to a fixed slot from 0 to 4. The
 * slot is stored lazily in lazyValue. Four shared presets are built from concrete subclasses.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ScanProfile {
    public static final Companion companion = new Companion(null);
    public static final ScanProfile defaultSelector = new x84(Objects.requireNonNull(DynamicRange.f));
    /**
     * This preset passes 60 and 60 to i35.
     */
    public static final ScanProfile fixedSize = new i35(60, 60);
    public static final ScanProfile previewSelector = new yne(xne.PREVIEW);
    public static final ScanProfile singleSelector = new t26(1);
    /**
     * Holds featureIndexOf(this) once it has been computed.
     */
    public final Lazy lazyValue;

    public static int featureIndexOf(ScanProfile profile) {
        return profile.featureIndex(profile.getFeature());
    }

    public abstract op4 getFeature();

    /**
     * The default accepts every source and info; subclasses can override it to narrow the match.
     */
    public boolean supports(db1 source, h3b info) {
        return true;
    }

    /**
     * Deferring the call matters because getFeature is abstract. Calling it here would run before
     * a subclass constructor has set its own fields.
     */
    public ScanProfile() {
        // The feature index is computed on first access.
        this.lazyValue = LazyKt.a(() -> featureIndexOf(this));
    }

    /**
     * Maps a feature to its slot. For example, IMAGE_FORMAT gives 3. For any other constant,
     * kv6.a() is called before 0 is returned.
     */
    public final int featureIndex(op4 feature) {
        switch (feature) {
            case DYNAMIC_RANGE:
                return 0;
            case FPS_RANGE:
                return 1;
            case VIDEO_STABILIZATION:
                return 2;
            case IMAGE_FORMAT:
                return 3;
            case RECORDING_QUALITY:
                return 4;
            default:
                kv6.a();
                return 0;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
