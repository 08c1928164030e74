// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui graphics ColorKt: d = Color(long ARGB), b = Color(int ARGB); both return the raw packed colour.
package unnamed;

public final class nz1 {
    private nz1() {}

    public static long d(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static long b(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
