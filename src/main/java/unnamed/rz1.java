/*
 * Copies a ColorMatrixColorFilter's matrix into a fresh ColorMatrix, then passes that matrix's
 * 20-float array to pz1.a and returns the result.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class rz1 {
    public static final rz1 a = new rz1();

    public final float[] a(ColorMatrixColorFilter filter) {
        ColorMatrix matrix = new ColorMatrix();
        filter.getColorMatrix(matrix);
        return pz1.a(matrix.getArray());
    }
}
