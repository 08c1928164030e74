/*
 * Declares only the nested LinkData holder, which wraps one Uri.
 */
package unnamed;

import android.net.Uri;

public interface LinkHandler {

    public static final class LinkData {

        public final Uri uri;

        public LinkData(Uri uri) {
            this.uri = uri;
        }
    }
}
