package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResolveSessionTask(
    private val mode: ChatMode,
    private val chat: ChatModell,
    private val replyState: MutableState<Any?>,
    private val inputText: MutableState<Any?>,
    private val linkState: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val lastUrl: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // A link preview is only looked up without a reply and in the supported chat modes.
        val url = if (getReplyTo(replyState) == null && LinkPreviewSettings.isEnabled() &&
            (mode is ChatMode.Direct || mode is ChatMode.Group)
        ) {
            UrlExtractor().firstUrl(getInputText(inputText))
        } else {
            null
        }
        // No URL clears both the preview and the loading flag.
        if (url == null) {
            setLinkPreview(linkState, null)
            setLinkPreviewLoading(flag, false)
            return
        }
        // A URL that was dismissed, or is already previewed, is not fetched again.
        if (url == getDismissedUrl(lastUrl)) {
            return
        }
        if (getLinkPreview(linkState)?.url == url) {
            return
        }
        // Debounce typing before fetching the preview.
        delay(700L)
        setLinkPreviewLoading(flag, true)
        val preview = try {
            chat.fetchLinkPreview(url)
        } finally {
            setLinkPreviewLoading(flag, false)
        }
        // If the fetch throws, the previous preview stays.
        setLinkPreview(linkState, preview)
    }
}
