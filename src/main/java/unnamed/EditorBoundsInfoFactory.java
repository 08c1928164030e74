/*
 * Creates a new, empty EditorBoundsInfo.Builder for callers to fill in and build.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * Factory für [EditorBoundsInfo.Builder].
 */
public abstract class EditorBoundsInfoFactory {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder(){
        return new EditorBoundsInfo.Builder();
    }
}
