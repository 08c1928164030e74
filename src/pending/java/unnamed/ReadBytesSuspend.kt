package unnamed

import android.content.Context

/**
 * Turns raw bytes into a draft attachment via processImage. Compression is on unless the profile's
 * setting is false.
 */
private suspend fun readBytesSuspend(context: Context, viewModel: ChatViewModel, bytes: ByteArray): ChatDraftAttachment {
    val compress = viewModel.getProfile()?.chatImagesCompress ?: true
    return processImage(context, bytes, compress)
}
