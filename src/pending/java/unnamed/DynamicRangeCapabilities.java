/*
 * Reports dynamic-range capabilities that cover standard dynamic range only. The supported set
 * holds just SDR, getProfilesFor rejects every other range through Requirements.checkArgument, and
 * getDynamicRangeProfiles returns null. The static block builds one DynamicRangeProfileSet around
 * a fresh instance, which both getInstance methods return.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DynamicRangeCapabilities implements DynamicRangeProfileSet.DynamicRangeQuery {
    public static final Companion Companion;
    public static final DynamicRangeProfileSet instance;
    public static final Set supportedRanges;

    @Override
    public DynamicRangeProfiles getDynamicRangeProfiles() {
        // Returns no camera2 profiles object, so callers can rely only on the SDR-only set.
        return null;
    }

    static {
        Companion = new Companion(null);
        DynamicRangeProfileSet dynamicRangeProfileSet = new DynamicRangeProfileSet(new DynamicRangeCapabilities());
        instance = dynamicRangeProfileSet;
        // The set is immutable and shared by both getters, so it is built once here.
        supportedRanges = SetFactory.singleton(DynamicRangeSpec.SDR);
    }

    public static final DynamicRangeProfileSet getInstance() {
        return instance;
    }

    public DynamicRangeCapabilities() {
    }

    @Override
    public Set getSupportedRanges() {
        return supportedRanges;
    }

    // Only SDR is supported here, so every other range is rejected.
    @Override
    public Set getProfilesFor(DynamicRangeSpec dynamicRange) {
        boolean supported;
        supported = EqualityChecks.safeEquals(DynamicRangeSpec.SDR, dynamicRange);
        Requirements.checkArgument(supported, "DynamicRange is not supported: " + dynamicRange);
        // For SDR the result is the same single-element set that getSupportedRanges returns.
        return supportedRanges;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DynamicRangeProfileSet getInstance() {
            return DynamicRangeCapabilities.getInstance();
        }
    }
}
