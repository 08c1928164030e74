/*
 * Limits a WebView to the origin of one policy address and mirrors its page lifecycle into shared
 * Compose state. Page start and finish set the loading flag, and main-frame failures set the error
 * message and clear loading. Requests to other origins get a local empty 403, and links that leave
 * the current page go to PlatformAccessScreens.openUrl. Render-process crashes are passed to the
 * RetryHandler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import androidx.compose.runtime.MutableState;
import okhttp3.HttpUrl;
public final class PolicyWebViewClient extends WebViewClient {
    public final HttpUrl policyUrl;
    public final Context context;
    public final MutableState loadingState;
    public final String fallbackMessage;
    public final MutableState errorMessageState;
    public final RetryHandler retryHandler;

    public PolicyWebViewClient(HttpUrl policyUrl, Context context, MutableState loadingState, String fallbackMessage,
            MutableState errorMessageState, RetryHandler retryHandler) {
        this.policyUrl = policyUrl;
        this.context = context;
        this.loadingState = loadingState;
        this.fallbackMessage = fallbackMessage;
        this.errorMessageState = errorMessageState;
        this.retryHandler = retryHandler;
    }

    // Only scheme, host and port of the policy address may be loaded
    public final boolean isAllowedUrl(Uri uri) {
        // An address with no explicit port (getPort() returns -1) is checked against the policy's
        // port: 443 on the https branch, 80 otherwise. So a policy URL on port 8443 admits only
        // addresses that state 8443.
        return uri != null && ed6.c(uri.getScheme(), policyUrl.scheme()) && ktb.D(uri.getHost(), policyUrl.host(), true)
                && (uri.getPort() == -1 ? policyUrl.port() == (ed6.c(policyUrl.scheme(), "https") ? 443 : 80)
                : uri.getPort() == policyUrl.port());
    }

    /**
     * Rebuilds the address with its fragment cleared, so two addresses that differ only after "#"
     * give the same string. Returns null if uri or any builder step is null.
     */
    public final String stripFragment(Uri uri) {
        String stripped = null;
        if (uri != null) {
            Uri.Builder builder = uri.buildUpon();
            if (builder != null) {
                Uri.Builder withoutFragment = builder.fragment(null);
                if (withoutFragment != null) {
                    Uri built = withoutFragment.build();
                    if (built != null) {
                        stripped = built.toString();
                    }
                }
            }
        }
        return stripped;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        PrivacyPolicyKt.setLoading(loadingState, false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        PrivacyPolicyKt.setLoading(loadingState, true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            // A message set earlier is kept, and only an empty error state gets the fallback text.
            if (PrivacyPolicyKt.readErrorMessage(errorMessageState) == null) {
                PrivacyPolicyKt.setErrorMessage(errorMessageState, fallbackMessage);
            }
            PrivacyPolicyKt.setLoading(loadingState, false);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        if (request.isForMainFrame()) {
            int statusCode = response.getStatusCode();
            // Any 2xx main-frame status is ignored. A 404 or 500, for example, replaces any
            // present message with the fallback.
            if (200 <= statusCode && statusCode < 300) {
                return;
            }
            PrivacyPolicyKt.setErrorMessage(errorMessageState, fallbackMessage);
            PrivacyPolicyKt.setLoading(loadingState, false);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return retryHandler.onRenderProcessGone(view);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning null lets the WebView fetch the request itself. Anything off the allowed
        // origin is answered here with an empty 403 body.
        if (isAllowedUrl(request.getUrl())) {
            return null;
        }
        return new WebResourceResponse("text/plain", "utf-8", 403, "Gesperrt", wr7.j(),
                new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requested = stripFragment(request.getUrl());
        String current = view.getUrl();
        // A null current URL is parsed as an empty string. When the ed6.c check on the two
        // fragment-free strings passes, returning false lets the WebView handle the navigation,
        // for example an in-page anchor jump.
        if (ed6.c(requested, stripFragment(Uri.parse(current == null ? "" : current)))) {
            return false;
        }
        // Any other target opens outside the WebView, and returning true keeps the WebView on its
        // page.
        String target = request.getUrl().toString();
        PlatformAccessScreens.openUrl(context, target);
        return true;
    }
}
