/*
 * Backs a screen that shows privacy notices in a WebView and lets the user submit a statement on a
 * violation. PrivacyWebViewClient drives the shared loading and error states from WebView
 * callbacks and hands renderer crashes to a RetryHandler. RetryFunction wraps the same kind of
 * handler as a no-argument callback. runWithScope posts the statement text and reports the outcome
 * through the error and submitting states.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DocumentSections {

    private class PrivacyWebViewClient(
        private val fallbackUrl: String,
        private val context: Context,
        private val loadingState: MutableState<Boolean>,
        private val errorState: MutableState<String?>,
        private val retryHandler: RetryHandler,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            setBooleanFlag(loadingState, false)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures set the message; a failing subresource such as an image
            // leaves the page shown.
            if (request.isForMainFrame) {
                setStatementText(errorState, "Die Datenschutzhinweise ließen sich nicht laden.")
                setBooleanFlag(loadingState, false)
            }
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            // The handler's result tells WebView whether the crash was dealt with; returning false
            // lets the app process be killed.
            return retryHandler.handleRenderProcessGone(view)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val requestUrl = request.url
            val currentUrl = view.url ?: fallbackUrl
            // Fragments are stripped on both sides, so "page#top" against "page" counts as the
            // same page and stays inside the WebView.
            if (requestUrl.buildUpon().fragment(null).build() == Uri.parse(currentUrl).buildUpon().fragment(null).build()) {
                return false
            }
            // Any other link opens externally; NEW_TASK lets this start from a non-Activity
            // context, and runCatching swallows a missing handler while still blocking the load.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, requestUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return true
        }
    }

    /**
     * Lets the retry handler be passed where a plain () -> Unit callback is expected.
     */
    private class RetryFunction(private val retryHandler: RetryHandler) : Function0<Unit> {
        override fun invoke() {
            retry()
        }

        fun retry() {
            retryHandler.erneut()
        }
    }

    /**
     * Sends a statement.
     */
    private suspend fun CoroutineScope.runWithScope(
        scope: ChatViewModel,
        violation: ViolationRef,
        statementText: MutableState<String>,
        statementError: MutableState<String?>,
        submitting: MutableState<Boolean>
    ) {
        try {
            val manager = scope.preferences
            val path = "/api/verstoesse/${violation.id}/stellungnahme"
            val body = JsonObject(
                mapOf(
                    "text" to JsonPrimitive(getRequestText(statementText).trim()),
                ),
            )
            manager.sendRequest("POST", path, body)
        } catch (e: ApiException) {
            // Only ApiException is turned into a user-visible message.
            setEditableTextValue(statementError, e.userMessage)
        } finally {
            // Runs on success and failure alike; exceptions other than ApiException still
            // propagate after the flag is cleared.
            setFlagState(submitting, false)
        }
    }
}
