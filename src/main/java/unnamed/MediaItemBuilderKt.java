/*
 * Returns a new, empty Android MediaItemInfo.Builder on each call.
 */
package unnamed;

import android.media.metrics.MediaItemInfo;

public abstract class MediaItemBuilderKt {
    public static MediaItemInfo.Builder createBuilder() {
        return new MediaItemInfo.Builder();
    }
}
