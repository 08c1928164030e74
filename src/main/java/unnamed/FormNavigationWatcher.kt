package unnamed

import android.webkit.WebView

/**
 * Runs the login script (assets/plattform-anmeldung.js) on the pages a profile loads until it
 * reports a result, which goes to [onResult] once (a state of AutoLoginHelper.describeState).
 *
 * Each run tries the page at the delays of AutoLoginHelper.retryDelays while the page is still
 * loading its form ("warten") or an opener was clicked ("oeffner-geklickt"); at most two page
 * loads start a run (AutoLoginHelper.shouldRetryNow). Pages off the allowed hosts get nothing
 * ("fremd").
 */
class FormNavigationWatcher(
    private val script: String,
    private val options: WatcherOptions,
    private val credentials: () -> CredentialCodec.Credentials,
    private val onResult: (String) -> Unit,
) {
    private val helper = AutoLoginHelper.INSTANCE
    private var active = true
    private var run = 0
    private val runStarts = ArrayList<Long>()
    private var openerClicked = false

    /** Stops the watcher; a pending attempt or script answer is dropped. */
    fun deactivate() {
        active = false
        run++
    }

    fun onPageFinished(view: WebView, url: String) {
        if (!active) return
        val now = System.currentTimeMillis()
        if (!helper.shouldRetryNow(runStarts, now)) return
        runStarts.add(now)
        if (!AutoLoginHelper.isSafeUrl(url, options.allowedHosts, SCHEME)) {
            finish("fremd")
            return
        }
        run++
        attempt(view, run, 0)
    }

    private fun attempt(view: WebView, id: Int, index: Int) {
        val delay = (AutoLoginHelper.retryDelays[index] as Number).toLong()
        view.postDelayed({
            if (!active || id != run) return@postDelayed
            val payload = try {
                val login = credentials()
                helper.buildLoginPayload(login.username, login.password, options, helper.isLastRetry(index), SCHEME, !openerClicked)
            } catch (e: Exception) {
                finish("fehler")
                return@postDelayed
            }
            view.evaluateJavascript(helper.wrapInFunctionCall(script, payload)) { json ->
                if (!active || id != run) return@evaluateJavascript
                val state = helper.parseResultState(json)
                if (state == "oeffner-geklickt") openerClicked = true
                if (helper.needsRetry(state, index)) {
                    attempt(view, id, index + 1)
                } else {
                    finish(helper.normalizeState(state))
                }
            }
        }, delay)
    }

    private fun finish(state: String) {
        deactivate()
        onResult(state)
    }

    private companion object {
        const val SCHEME = "https:"
    }
}
