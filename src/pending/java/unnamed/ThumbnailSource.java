/*
 * Describes a source built from a Context. By default it accepts no width and height.
 */
package unnamed;

import android.content.Context;

public interface ThumbnailSource extends ic4 {
    ij5 createSource(Context context, boolean debug) throws nme;

    default boolean accepts(int width, int height) {
        return false;
    }
}
