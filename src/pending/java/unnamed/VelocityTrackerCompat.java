/*
 * Lets callers read velocities for axes other than x and y on platform versions below API 34.
 * Movements from the rotary source are also fed to a per-tracker AxisVelocityEstimator, and
 * computeCurrentVelocity runs on both the tracker and its estimator. getAxisVelocity asks the
 * platform on API 34 and up. Below that it reads x and y from the tracker and other axes from the
 * estimator.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class VelocityTrackerCompat {
    public static final void addMovement(VelocityTracker tracker, MotionEvent ev) {
        tracker.addMovement(ev);
        // Before API 34 the platform tracker ignores rotary encoder axes, so they are tracked separately
        if(Build.VERSION.SDK_INT < 34 && ev.getSource() == 4194304) {
            // Each tracker gets one estimator, created on its first rotary-source event.
            if(!VelocityTrackerCompat.trackers.containsKey(tracker)) {
                VelocityTrackerCompat.trackers.put(tracker, new AxisVelocityEstimator());
            }

            ((AxisVelocityEstimator) VelocityTrackerCompat.trackers.get(tracker)).addMovement(ev);
        }
    }

    public static final void computeCurrentVelocity(VelocityTracker tracker, int units) {
        // Float.MAX_VALUE as the limit means velocities are not clamped.
        VelocityTrackerCompat.computeCurrentVelocity(tracker, units, 3.4028235E+38f);
    }

    public static final void computeCurrentVelocity(VelocityTracker tracker, int units, float maxVelocity) {
        tracker.computeCurrentVelocity(units, maxVelocity);
        // A tracker that never received a rotary-source event has no estimator, and only the
        // platform tracker computes.
        AxisVelocityEstimator estimator = VelocityTrackerCompat.getEstimator(tracker);
        if(estimator != null) {
            estimator.computeCurrentVelocity(units, maxVelocity);
        }
    }

    public static final float getAxisVelocity(VelocityTracker tracker, int axis) {
        if(Build.VERSION.SDK_INT >= 34) {
            return Api34.getAxisVelocity(tracker, axis);
        }
        if(axis == 0) {
            return tracker.getXVelocity();
        }
        if(axis == 1) {
            return tracker.getYVelocity();
        }
        AxisVelocityEstimator estimator = VelocityTrackerCompat.getEstimator(tracker);
        // With no estimator yet, an axis other than x and y reads as 0.
        return estimator == null ? 0f : estimator.getAxisVelocity(axis);
    }

    public static final AxisVelocityEstimator getEstimator(VelocityTracker tracker) {
        return (AxisVelocityEstimator) VelocityTrackerCompat.trackers.get(tracker);
    }

    public abstract static class Api34 {
        public static final float getAxisVelocity(VelocityTracker tracker, int axis) {
            return tracker.getAxisVelocity(axis);
        }
    }

    /**
     * Weak keys let an estimator disappear once its tracker is no longer reachable; the
     * synchronized wrapper serializes each single map call.
     */
    public static Map trackers;

    static {
        VelocityTrackerCompat.trackers = Collections.synchronizedMap(new WeakHashMap());
    }
}
