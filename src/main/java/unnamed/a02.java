// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// material3 ColorSchemeKt, the 48-colour schemes (material3 1.4, with the fixed colours): g = darkColorScheme,
// l = lightColorScheme, each called through its own compiled $default bridge (darkColorScheme-_VG5OTI$default),
// so the library itself supplies every colour whose mask bit is set. Java cannot name the mangled bridge, hence
// the method handle.
package unnamed;

import androidx.compose.material3.ColorScheme;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;

public final class a02 {
    private a02() {}

    /**
     * Each of the 48 slots is set to long.class before the lookups read the array; a new Class
     * array starts all null, and MethodType would reject those null entries.
     */
    private static final Class<?>[] LONGS = new Class<?>[48];
    private static final MethodHandle DARK;
    private static final MethodHandle LIGHT;
    static {
        Arrays.fill(LONGS, long.class);
        try {
            // The handle type is 48 longs, then two int masks and an Object, in the same order as
            // the parameters of g and l, because invokeExact matches the call-site type exactly.
            DARK = MethodHandles.publicLookup().findStatic(androidx.compose.material3.ColorSchemeKt.class,
                    "darkColorScheme-_VG5OTI$default", MethodType.methodType(ColorScheme.class, LONGS).appendParameterTypes(int.class, int.class, Object.class));
            LIGHT = MethodHandles.publicLookup().findStatic(androidx.compose.material3.ColorSchemeKt.class,
                    "lightColorScheme-_VG5OTI$default", MethodType.methodType(ColorScheme.class, LONGS).appendParameterTypes(int.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            // If a lookup fails, the class fails to initialise, so the first use of a02 throws
            // this error and later uses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static ColorScheme g(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43, long c44, long c45, long c46, long c47,
            int default0, int default1, Object marker) {
        try {
            // The cast to ColorScheme and the unchanged argument types are part of the exact call
            // type; changing either makes invokeExact throw WrongMethodTypeException.
            return (ColorScheme) DARK.invokeExact(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43, c44, c45, c46, c47, default0, default1, marker);
        } catch (Throwable t) {
            // Whatever the library throws is rethrown unchanged, checked exceptions included; the
            // throw keyword only satisfies Java's rule that the method must return or throw.
            throw sneaky(t);
        }
    }

    public static ColorScheme l(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41, long c42, long c43, long c44, long c45, long c46, long c47,
            int default0, int default1, Object marker) {
        try {
            // This is the light twin of g, with the same exact-type rule and the same argument
            // order.
            return (ColorScheme) LIGHT.invokeExact(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42, c43, c44, c45, c46, c47, default0, default1, marker);
        } catch (Throwable t) {
            throw sneaky(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable leaves unwrapped, and the
     * RuntimeException return type is never actually produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
