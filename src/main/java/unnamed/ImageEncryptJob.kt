package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DocumentSender.sendEncryptedDocuments

/**
 * Coroutine body that sends the pending images. The image name and the pending
 * entries are read and sent on the IO dispatcher. On success the pending entries
 * and the confirmation flag are cleared and [onSuccess] is called. The busy flag
 * is cleared on every exit.
 */
suspend fun ImageEncryptJob(pendingFiles: PendingFileMap, onSuccess: Callback, onShareFailure: Callback, onboardingApi: OnboardingApi, imageNameState: MutableState<String>, confirmedState: MutableState<Boolean>, errorTextState: MutableState<String?>, busyState: MutableState<Boolean>) {
    try {
        try {
            withContext(Dispatchers.IO) {
                val note = readImageName(imageNameState)
                val slots = pendingFiles.toMap()
                // The image name and the copy of the entries are both taken on the IO dispatcher,
                // together with the send.
                sendEncryptedDocuments(onboardingApi, note, slots)
            }
            // Runs only after the send returned, so a failed send leaves the entries in place.
            pendingFiles.clear()
            setImagesConfirmed(confirmedState, false)
            onSuccess()
        } catch (cancelled: CancellationException) {
            // Rethrown first; otherwise the catch-all Exception handler below would swallow the
            // cancellation.
            throw cancelled
        } catch (e: ApiException.Unauthorized) {
            // Must precede the ApiException catch, which would otherwise take share failures.
            onShareFailure()
        } catch (e: ApiException) {
            setImageError(errorTextState, e.userMessage)
        } catch (t: Exception) {
            // Only the app's own exceptions carry a text meant for the user.
            setImageError(
                errorTextState,
                if (t::class.java.name.startsWith("com.eldano.")) t.toErrorText() else "Die Bilder ließen sich nicht verschlüsseln."
            )
        }
    } finally {
        setImageBusy(busyState, false)
    }
}
