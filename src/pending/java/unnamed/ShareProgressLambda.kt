/*
 * Releases keys for an uploaded encrypted image to further recipients, shows how many were added
 * in the success colour, then reloads the photo. Any error other than cancellation becomes an
 * error-coloured message, and the loading flag is cleared on every exit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import java.util.concurrent.CancellationException

private suspend fun shareProgressLambda(
    share: EncryptedImageShare,
    upload: ShareUpload,
    chat: ChatViewModel,
    colors: ConstantsAppColors,
    errorPair: MutableState<Pair<String, Color>?>,
    target: ShareTarget,
    photo: MutableState<android.graphics.Bitmap?>,
    photoBytes: MutableState<ByteArray?>,
    flag: MutableState<Boolean?>,
    loading: MutableState<Boolean>,
) {
    try {
        val record = share.loadRecord(upload.fileId, upload.keyId)
        val info = resolveAuthToken(chat)
        val offen = share.releaseKeys(record, info, chat.ownEmail)
        // A count of zero means every recipient could already open the image, so a different
        // message is shown.
        val text = if (offen == 0) "Alle können das Bild schon öffnen."
                   else "Für $offen weitere Empfänger freigegeben."
        errorPair.value = Pairs.of(text, Color(colors.successColor))
        loadFotoAsync(share, target, chat, colors, photo, photoBytes, flag, errorPair)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorPair.value = Pairs.of(e.toUserMessage(), Color(colors.errorColor))
    } finally {
        loading.value = false
    }
}
