/*
 * Pairs a Shader with an optional local Matrix and keeps the two in sync. Setting a shader applies
 * any existing matrix, and setting matrix values pushes the matrix onto the current shader.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;

public final class ShaderHolder {
    public Matrix localMatrix;

    public Shader shader;


    public final Shader getShader() {
        return this.shader;
    }

    /**
     * Creates the matrix on first access and keeps it, so later calls return the same instance.
     */
    public final Matrix getLocalMatrix() {
        Matrix matrix = this.localMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.localMatrix = matrix;
        }
        return matrix;
    }

    public final void setShader(Shader shader) {
        Matrix matrix = this.localMatrix;
        // A new shader gets the stored matrix only when one exists; otherwise its own local matrix
        // is left as is.
        if (matrix != null && shader != null) {
            shader.setLocalMatrix(matrix);
        }
        this.shader = shader;
    }

    public final void setMatrixValues(float[] matrixArray) {
        Matrix matrix;
        // A null array discards the stored matrix, and the current shader then receives null as
        // its local matrix.
        if (matrixArray == null) {
            this.localMatrix = null;
            matrix = null;
        } else {
            matrix = getLocalMatrix();
            // Values are written into the reused matrix, so the shader below is handed the same
            // object each time.
            MatrixUtils.setValues(matrix, matrixArray);
        }
        Shader shader = this.shader;
        if (shader != null) {
            shader.setLocalMatrix(matrix);
        }
    }
}
