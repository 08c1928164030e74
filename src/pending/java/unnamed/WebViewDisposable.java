package unnamed;

import android.webkit.WebView;

public final class WebViewDisposable implements n14 {
    public final pd8 webViewState;

    public WebViewDisposable(pd8 webViewState) {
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
