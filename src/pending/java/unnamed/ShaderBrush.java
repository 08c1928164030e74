/*
 * Wraps an existing Shader in a Brush whose createShader ignores the size and always returns that
 * same shader.
 */
package unnamed;

import android.graphics.Shader;

public abstract class ShaderBrush {
    public static final Brush toBrush(final Shader shader) {
        return new Brush() {
            @Override
            public Shader createShader(long size) {
                return shader;
            }
        };
    }
}
