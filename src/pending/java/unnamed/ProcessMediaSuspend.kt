/*
 * Imports a picked image or video from a Uri into mediaState, choosing the importer by MIME type.
 * Errors go to errorState.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

private suspend fun processMediaSuspend(context: Context, uri: Uri, viewModel: ChatViewModel, mediaState: MutableState<MediaResult?>, errorState: MutableState<String?>) {
    try {
        // A null MIME type becomes an empty string.
        val type = context.contentResolver.getType(uri).orEmpty()
        // Compression is on when there is no profile or its setting is null.
        val compress = viewModel.getProfile()?.chatImagesCompress ?: true
        // For example, video/mp4 goes to importVideo, while image/png or an empty type goes to
        // importImageFromUri.
        val result = if (type.startsWith("video")) importVideo(context, uri, compress) else importImageFromUri(context, uri, compress)
        setMediaState(mediaState, result)
    } catch (e: CopyFailedException) { setErrorMessage(errorState, e.message) } catch (e: CancellationException) { throw e } catch (e: Exception) { setErrorMessage(errorState, "Das ließ sich nicht laden.") }
}
