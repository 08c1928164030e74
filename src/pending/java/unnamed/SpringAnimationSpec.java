/*
 * Immutable value holding a speed, a duration in milliseconds and an optional easing object. Its
 * a(converter) method builds a new v4e from speed and duration, together with the result of mk.a
 * for the converter and the easing. Equality and hashing cover all three fields.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class SpringAnimationSpec implements zr4 {
    public final float speed;
    public final float durationMillis;
    public final Object easing;

    // Each set bit of the mask replaces the matching argument with its default.
    public SpringAnimationSpec(float f, float f2, Object obj, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives speed 1.0 and duration 1500.0 and keeps obj, while mask 7 also
        // sets easing to null.
        this((mask & 1) != 0 ? 1.0f : f, (mask & 2) != 0 ? 1500.0f : f2, (mask & 4) != 0 ? null : obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpringAnimationSpec) {
            SpringAnimationSpec other = (SpringAnimationSpec) obj;
            // The floats are compared with == and the easing objects through Intrinsics.areEqual.
            if (other.speed == this.speed && other.durationMillis == this.durationMillis && Intrinsics.areEqual(other.easing, this.easing)) {
                return true;
            }
        }
        return false;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final float getDurationMillis() {
        return this.durationMillis;
    }

    public final Object getEasing() {
        return this.easing;
    }

    @Override
    public int hashCode() {
        Object obj = this.easing;
        // A null easing contributes 0. The hash folds easing first, then speed, then duration.
        return ((((obj != null ? obj.hashCode() : 0) * 31) + Float.hashCode(this.speed)) * 31) + Float.hashCode(this.durationMillis);
    }

    @Override
    public v4e a(puc converter) {
        // Each call creates a new v4e. The fields of this spec do not change.
        return new v4e(this.speed, this.durationMillis, mk.a(converter, this.easing));
    }

    public SpringAnimationSpec(float f, float f2, Object obj) {
        this.speed = f;
        this.durationMillis = f2;
        this.easing = obj;
    }
}
