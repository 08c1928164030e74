package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Helpers of the platform-access and policy screens (only the members the files call so far). */
object PlatformAccessScreens {
    /** Opens [url] outside the app; if no app handles it, nothing happens. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
