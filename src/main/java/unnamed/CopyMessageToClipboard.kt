package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

class CopyMessageToClipboard(
    private val clipboard: Clipboard,
    private val text: String,
) {
    suspend operator fun invoke() {
        // The label only names the clip; the text is copied as plain text.
        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("Nachricht", text)))
    }
}
