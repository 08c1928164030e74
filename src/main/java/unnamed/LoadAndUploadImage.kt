/*
 * Reads thumbnail bytes for the URI, then either reports a load error or hands the bytes to the
 * chat model for upload.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

suspend fun loadAndUploadImage(
    context: Context,
    uri: Uri,
    chatModell: ChatModell,
    errorState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
) {
    val bytes = loadThumbnailBytes(context, uri)

    if (bytes == null) {
        AccountScreens.setImageError(errorState, "Das Bild ließ sich nicht laden.")
    } else {
        chatModell.uploadAttachment(bytes)
    }

    // Runs after either branch returns, so the loading flag is cleared on a failed load as well.
    AccountScreens.setImageLoading(loadingState, false)
}
