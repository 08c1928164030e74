package unnamed

import android.view.ViewGroup
import android.webkit.WebView

/**
 * Answers WebViewClient.onRenderProcessGone: the dead view is reported, detached and destroyed,
 * and the crash counts as handled so the app keeps running.
 */
object RenderCrashHandler {
    fun handle(view: WebView, onCrash: () -> Unit): Boolean {
        onCrash()
        runCatching {
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
        return true
    }
}
