/*
 * Fixed implementation of l4f: a() and b() always return 1.0. c and d ignore their arguments and
 * return e22.b(Unit.INSTANCE). The static list e holds only SENSOR_INFO_ACTIVE_ARRAY_SIZE, built
 * by zy1.e, and the companion a exposes it. The camera object is kept in field a.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class jj8 implements l4f {
    public static final jj8.a d = new jj8.a(null);
    public static final List e = zy1.e(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    public final qd1 a;
    public final float b;
    public final float c;

    public jj8(qd1 camera) {
        a = camera;
        b = 1.0F;
        this.c = 1.0F;
    }

    public static final List e() {
        return e;
    }

    @Override
    public float a() {
        return c;
    }

    @Override
    public float b() {
        return b;
    }

    @Override
    public wt3 c(k6d control) {
        return e22.b(Unit.INSTANCE);
    }

    @Override
    public wt3 d(float zoom, k6d control) {
        return e22.b(Unit.INSTANCE);
    }

    public static final class a {
        public a(DefaultConstructorMarker marker) {
            this();
        }

        public final List a() {
            return jj8.e();
        }

        public a() {}
    }
}
