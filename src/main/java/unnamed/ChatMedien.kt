package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.eldano.dashboard.HlaAnwendung
import java.io.File
import java.util.WeakHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Die Vorschau eines Bildes ("vorschau"): ein eigener verschlüsselter Anhang mit Schlüssel, IV und Größe. */
data class AttachmentPreview(val id: String, val key: String, val iv: String, val size: Long)

/** Die Dauer einer Sprachnachricht als "m:ss". */
object DurationFormatter {
    fun format(seconds: Double): String {
        val gesamt = seconds.roundToLong()
        return "%d:%02d".format(gesamt / 60, gesamt % 60)
    }
}

/** Ein Anhang, der sich nicht laden oder öffnen lässt: der Hinweis geht als Fehler an die Oberfläche. */
object Notifier {
    fun show(message: String): Nothing = throw CryptoLib.CryptoException(message)
}

/** [CryptoLib.createCipher] mit Schlüssel und IV, wie sie im Anhang stehen (Base64). */
fun CryptoLib.createCipher(key: String, iv: String): Cipher {
    val schluessel = SettingsHolder.decodeBase64(key)
    val vektor = SettingsHolder.decodeBase64(iv)
    try {
        if (schluessel != null && vektor != null) return createCipher(schluessel, vektor)
    } catch (e: java.security.GeneralSecurityException) {
        throw CryptoLib.CryptoException("Der Anhang lässt sich nicht öffnen.", e)
    }
    throw CryptoLib.CryptoException("Der Anhang lässt sich nicht öffnen.")
}

/**
 * Verschlüsselt [source] nach [target] mit einem neuen Schlüssel (AES-256-GCM, der Tag am Ende,
 * wie [CryptoLib.decryptTo] ihn liest); Antwort: Schlüssel und IV als Base64.
 */
fun CryptoLib.encryptFile(source: File, target: File): Pair<String, String> {
    val key = SettingsHolder.randomBytes(32)
    val iv = SettingsHolder.randomBytes(12)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
    source.inputStream().buffered().use { input ->
        target.outputStream().buffered().use { output ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                cipher.update(buffer, 0, n)?.let(output::write)
            }
            output.write(cipher.doFinal())
        }
    }
    return SettingsHolder.encodeBase64(key) to SettingsHolder.encodeBase64(iv).also { key.fill(0) }
}

/** Lokale Anhänge ("lokal-…") hält dieser Chat nicht vor: es gibt keine Kopie auf dem Gerät. */
fun ChatStore.getCachedFile(id: String): File? = null

private val anhangSpeicher = WeakHashMap<HlaAnwendung, AttachmentCache>()

/** Der Anhang-Speicher des Chats: verschlüsselt in `cacheDir/anhaenge`, entschlüsselt in `cacheDir/hla-medien`. */
val HlaAnwendung.chatAttachments: AttachmentCache
    get() = synchronized(anhangSpeicher) {
        anhangSpeicher.getOrPut(this) { AttachmentCache(apiClient.api, attachmentDir, mediaDir) { null } }
    }

/** Lädt [file] verschlüsselt nach `/api/anhaenge`; Antwort: Kennung, Schlüssel und IV. */
private suspend fun HlaAnwendung.uploadEncrypted(file: File): Triple<String, String, String> {
    val teil = withContext(Dispatchers.IO) { File.createTempFile("anhang", ".teil", cacheDir) }
    try {
        val (key, iv) = withContext(Dispatchers.IO) { CryptoLib.encryptFile(file, teil) }
        val id = JsonFields.getString(apiClient.api.uploadFile("/api/anhaenge", teil), "id")
        return Triple(id, key, iv)
    } finally {
        teil.delete()
    }
}

/**
 * Lädt [file] verschlüsselt hoch (ein Bild mit [thumbnail] als Vorschau) und ergänzt [meta] um
 * Kennung, Schlüssel, IV und Größe; der Schlüssel geht nur im verschlüsselten Text der Nachricht.
 */
suspend fun HlaAnwendung.prepareAttachment(file: File, meta: AttachmentMeta, thumbnail: ByteArray?): AttachmentMeta {
    val (id, key, iv) = uploadEncrypted(file)
    val preview = if (thumbnail != null && meta.isImage) {
        val vorschau = withContext(Dispatchers.IO) { File.createTempFile("vorschau", ".jpg", cacheDir).apply { writeBytes(thumbnail) } }
        try {
            val (pid, pkey, piv) = uploadEncrypted(vorschau)
            AttachmentPreview(pid, pkey, piv, thumbnail.size.toLong())
        } finally {
            vorschau.delete()
        }
    } else {
        null
    }
    return meta.copy(meta.kind, meta.mimeType, id, key, iv, file.length(), meta.width, meta.height, meta.version,
        meta.fileName, meta.duration, meta.caption, preview, meta.hasMore)
}

/**
 * Sendet [file] als Anhang an [conversation]: hochgeladen ([prepareAttachment]), dann als Nachricht
 * verschlüsselt für das Gegenüber und mich. Ohne geöffnete Schlüssel null, sonst die Kennung der Nachricht.
 */
suspend fun ChatStore.uploadAttachment(file: File, meta: AttachmentMeta, thumbnail: ByteArray?, conversation: Conversation): String? {
    if (repository.options == null) return null
    val voll = app.prepareAttachment(file, meta, thumbnail)
    return repository.sendMessage(repository.buildMessageBody(conversation, voll.encodeForMessage(), null, null, null))
}

/** Die Art eines Anhangs nach seinem MIME-Typ: "bild", "video", "audio" oder "datei". */
fun anhangArt(mimeType: String): String = when {
    mimeType.startsWith("image/") -> "bild"
    mimeType.startsWith("video/") -> "video"
    mimeType.startsWith("audio/") -> "audio"
    else -> "datei"
}

/** Ein Anhang aus dem Text einer Nachricht ([AttachmentMeta.encodeForMessage]); null für Text. */
fun anhangAus(text: String): AttachmentMeta? {
    if (!text.startsWith(ANHANG_PRAEFIX)) return null
    val json = SettingsHolder.parseJsonObject(text.substring(ANHANG_PRAEFIX.length)) ?: return null
    return AttachmentMeta.Companion().fromMap(json)
}

private const val ANHANG_PRAEFIX = "\u0000A3\u0000"

/** Der Text einer Nachricht für die Liste: bei einem Anhang seine Beschreibung. */
fun anzeigeText(text: String): String = anhangAus(text)?.describe(true) ?: text

/** Kopiert den Inhalt von [uri] in den Cache; Antwort: die Kopie, ihr Name und ihr MIME-Typ. */
private suspend fun kopieVon(context: Context, uri: Uri): Triple<File, String, String> = withContext(Dispatchers.IO) {
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment ?: "Datei"
    val ordner = File(context.cacheDir, "senden").apply { mkdirs() }
    val kopie = File(ordner, System.nanoTime().toString() + "-" + name.replace('/', '_'))
    (context.contentResolver.openInputStream(uri) ?: throw java.io.IOException("kein Inhalt")).use { input ->
        kopie.outputStream().use { input.copyTo(it) }
    }
    val mime = context.contentResolver.getType(uri)
        ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"
    Triple(kopie, name, mime)
}

/**
 * Der Knopf "Anhang" im Eingabefeld: eine gewählte Datei geht verschlüsselt hoch und als
 * Nachricht an den offenen Chat ([ChatStore.sendAttachment]).
 */
@Composable
fun AnhangKnopf(store: ChatStore) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var laedt by remember { mutableStateOf(false) }
    val waehlen = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            laedt = true
            scope.launch {
                try {
                    val (kopie, name, mime) = kopieVon(context, uri)
                    try {
                        val meta = AttachmentMeta(anhangArt(mime), mime, "", "", "", 0L, 0, 0, "", name, 0.0, "", null, false)
                        store.sendAttachment(kopie, meta, null)
                    } finally {
                        kopie.delete()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: ApiException) {
                    store.error = e.userMessage
                } catch (e: Exception) {
                    store.error = e.message ?: "Der Anhang ließ sich nicht senden."
                } finally {
                    laedt = false
                }
            }
        }
    }
    if (laedt) {
        CircularProgressIndicator(Modifier.widthIn(max = 24.dp).testTag("anhangSendet"), strokeWidth = 2.dp)
    } else {
        IconButton(onClick = { waehlen.launch(arrayOf("*/*")) }, modifier = Modifier.testTag("anhangWaehlen")) {
            Text("📎", fontSize = 20.sp)
        }
    }
}

/**
 * Ein Bild oder Video in der Blase ([MediaContent]): seine Beschreibung und "Laden", das es herunterlädt
 * (mit Range fortgesetzt, höchstens 100 MB) und entschlüsselt; ein Bild wird dann gezeigt.
 */
@Composable
fun AnhangInhalt(meta: AttachmentMeta, nachrichtId: String, farbe: Color) {
    val app = LocalContext.current.applicationContext as HlaAnwendung
    val scope = rememberCoroutineScope()
    var datei by remember(meta.id) { mutableStateOf<File?>(null) }
    var fehler by remember(meta.id) { mutableStateOf<String?>(null) }
    var laedt by remember(meta.id) { mutableStateOf(false) }
    var grossOffen by remember(meta.id) { mutableStateOf(false) }
    val viewModel = viewModel<ChatViewModel>()
    Text(meta.describe(true), Modifier.testTag("anhang_$nachrichtId"), color = farbe, fontSize = 15.sp)
    val geladen = datei
    when {
        geladen != null -> {
            val bild = if (meta.isImage) runCatching { BitmapFactory.decodeFile(geladen.path) }.getOrNull() else null
            if (bild != null) {
                Image(bild.asImageBitmap(), meta.fileName, Modifier.widthIn(max = 260.dp).heightIn(max = 260.dp).clickable { grossOffen = true }.testTag("anhangBild_$nachrichtId"))
                if (grossOffen) BildGrossDialog(viewModel, meta, bild.asImageBitmap()) { grossOffen = false }
            }
            Text(geladen.name, Modifier.testTag("anhangDatei_$nachrichtId"), color = farbe, fontSize = 12.sp)
        }
        laedt -> CircularProgressIndicator(Modifier.widthIn(max = 24.dp), strokeWidth = 2.dp)
        // Ein Video lädt und spielt der Spieler selbst (VideoDialog).
        meta.isVideo && meta.isDecryptable() -> {
            TextButton(onClick = { grossOffen = true }, modifier = Modifier.testTag("videoAbspielen_$nachrichtId")) { Text("Abspielen") }
            if (grossOffen) VideoDialog(viewModel, meta) { grossOffen = false }
        }
        meta.isDecryptable() -> TextButton(
            onClick = {
                laedt = true
                fehler = null
                scope.launch {
                    try {
                        datei = app.chatAttachments.loadAttachment(meta) as File
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: ApiException) {
                        fehler = e.userMessage
                    } catch (e: CryptoException) {
                        fehler = e.message
                    } finally {
                        laedt = false
                    }
                }
            },
            modifier = Modifier.testTag("anhangLaden_$nachrichtId"),
        ) { Text("Laden") }
    }
    fehler?.let { Text(it, Modifier.testTag("anhangFehler_$nachrichtId"), color = ChatColors.error, fontSize = 12.sp) }
}

/** Öffnet eine geladene Datei in einer App, die [mimeType] anzeigt; ohne eine solche App false. */
fun oeffneAnhang(context: Context, file: File, mimeType: String): Boolean = try {
    val uri = androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.dateien", file)
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(uri, mimeType.ifBlank { "*/*" })
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION))
    true
} catch (e: Exception) {
    false
}
