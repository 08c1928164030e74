package unnamed

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of a platform window: pages stay in the view only on the profile's [hosts] (with
 * [scheme], see AutoLoginHelper.isSafeUrl), every other link goes to [openExternal]; each loaded
 * page is handed to the profile's running login [watcher]; a render crash goes to [onRenderGone].
 */
class PlatformWebViewClient(
    private val hosts: () -> List<String>,
    private val scheme: String,
    private val watcher: () -> FormNavigationWatcher?,
    private val onRenderGone: (WebView) -> Boolean,
    private val openExternal: (Uri) -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame) return false
        if (AutoLoginHelper.isSafeUrl(request.url.toString(), hosts(), scheme)) return false
        openExternal(request.url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        watcher()?.onPageFinished(view, url ?: return)
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean = onRenderGone(view)
}
