package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/*
 * Was die Einstellungen (SignalSettings.kt, AccountScreens.kt) und ihre Bausteine
 * (BlockedItemsContent, DeviceListItemContent, UnblockAction, PairingCoroutine, LoadAndUploadImage,
 * SyncAndReloadProfile) von der App brauchen, unter den Namen, die sie rufen.
 */

/** Die Daten der Zeilen: ein ISO-Zeitpunkt des Servers für die Anzeige. */
typealias DateFormat = DateFormatter

/** Dieses Gerät selbst ("diesesGeraet"). */
val PairedDevice.isThisDevice: Boolean get() = thisDevice

/** Das Kopfbild mit der Größe als Dp, wie die Zeilen der Blockierten es rufen. */
@Composable
fun ImageHelper.drawHeaderImage(fullName: String, imageUrl: String?, imageKey: String?, size: Dp) =
    ImageHelper.drawHeaderImage(fullName, imageUrl, imageKey, size.value)

/** Ohne Internet bleiben die Knöpfe der Einstellungen gesperrt ("Ändern geht nur mit Internet."). */
val ChatViewModel.eingabeHookAnwenden: Boolean get() = isOfflineMode

// ── GroupViewModel unter den Namen, die die Bausteine rufen ──

/** Blockiert einen Kontakt bzw. gibt ihn frei (UnblockAction). */
fun GroupViewModel.setItemFlag(id: String, blocked: Boolean) = setBlocked(id, blocked)

/**
 * Bestätigt die Kopplung zum gescannten Code [sessionId] mit dem Namen [code] (leer: ohne Namen).
 * null bei Erfolg, sonst der Hinweis für den Nutzer (GroupViewModel.pair).
 */
suspend fun GroupViewModel.submitCoupling(sessionId: String, code: String?): String? = pair(sessionId, code.orEmpty())

/** Lehnt die Kopplung zum gescannten Code ab (MessengerApi.confirmPairing mit ablehnen). */
fun GroupViewModel.declineCoupling(viewModel: ChatViewModel, code: String) {
    viewModel.launchInBackground { session -> MessengerApi(session.authToken()).confirmPairing(code, null, reject = true) }
}

/** Stellt die Tipp-Anzeige um; GroupViewModel.updateGroupConfig reicht dieses Feld nicht weiter. Ein Fehler zeigt sich in den Einstellungen. */
fun GroupViewModel.setTypingIndicators(viewModel: ChatViewModel, on: Boolean) {
    viewModel.launchInBackground({ errorMessage = it }) {
        dashboard()?.updateGroupConfig(null, on, null, null, null, null)
        fetchGroupConfig()
    }
}

// ── Die Zustände der Kopplung (PairingCoroutine) ──

fun getInput(state: MutableState<String>): String = state.value

fun setInput(state: MutableState<String>, value: String) {
    state.value = value
}

fun setSending(senden: MutableState<Boolean>, value: Boolean) {
    senden.value = value
}

fun setError(state: MutableState<String?>, value: String?) {
    state.value = value
}

fun setInfoMessage(infoMessage: MutableState<String>, value: String) {
    infoMessage.value = value
}

fun setResult(state: MutableState<String?>, value: String?) {
    state.value = value
}

// ── Das eigene Profilbild ──

/**
 * Das Bild unter [uri] als kleines JPEG (höchstens 512 px an der längeren Seite) für das
 * Profilbild; null, wenn es sich nicht lesen lässt.
 */
suspend fun loadThumbnailBytes(context: Context, uri: Uri): ByteArray? = withContext(Dispatchers.IO) {
    try {
        val original = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return@withContext null
        val scale = minOf(1f, 512f / maxOf(original.width, original.height))
        val bild = if (scale < 1f) Bitmap.createScaledBitmap(original, (original.width * scale).toInt().coerceAtLeast(1), (original.height * scale).toInt().coerceAtLeast(1), true) else original
        ByteArrayOutputStream().use { out ->
            bild.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.toByteArray()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

/** Lädt [bytes] als eigenes Profilbild hoch (PUT /api/ich/bild, als data-URL wie die Unterschrift). */
suspend fun ChatViewModel.uploadAttachment(bytes: ByteArray) {
    val body = buildJsonObject { put("bild", "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)) }
    apiSession.api.sendRequest("PUT", "/api/ich/bild", body)
}

/** Nach einem neuen Profilbild: das alte aus dem Speicher, die Chats neu (ihre Bildstände). */
@Suppress("UNUSED_PARAMETER")
fun ChatViewModel.syncAll(forceFullSync: Boolean) {
    ProfileImageCache.invalidate(userId)
    chatStore.refreshList()
}

/** Die eigenen Angaben ("ich", mit dem Bildstand) neu vom Server. */
fun ChatViewModel.loadProfile() = toreErneutPruefen()
