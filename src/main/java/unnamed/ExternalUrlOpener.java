/*
 * Implements Compose's UriHandler by starting an ACTION_VIEW activity for the URL parsed with
 * Uri.parse, using the Context given at construction.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ExternalUrlOpener implements androidx.compose.ui.platform.UriHandler {
    public final Context context;

    public ExternalUrlOpener(Context context) {
        this.context = context;
    }

    @Override
    public void openUri(String url) {
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A URI that no installed activity handles surfaces as an IllegalArgumentException
            // naming the URL, with the launch error kept as its cause.
            throw new IllegalArgumentException("Can't open " + url + ".", e);
        }
    }
}
