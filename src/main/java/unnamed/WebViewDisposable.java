/*
 * Disposal result for the policy screen. It stops and destroys the WebView held in the shared
 * state, if any, then clears that state to null.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
public final class WebViewDisposable implements DisposableEffectResult {
    public final MutableState webViewState;

    public WebViewDisposable(MutableState webViewState) {
        this.webViewState = webViewState;
    }

    @Override
    public void dispose() {
        WebView webView = PrivacyPolicyKt.getWebView(webViewState);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        PrivacyPolicyKt.resetWebView(webViewState, null);
    }
}
