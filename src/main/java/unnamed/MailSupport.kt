package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonObject

// Die Namen, unter denen das Schreiben und die Liste der E-Mails die Mail-Teile rufen.

/** Die Vorlage einer E-Mail unter den Namen, die das Schreiben liest. */
val MailTemplate.from: String get() = sender

/** Das Postfach, von dem gesendet wird (die Kennung der gewählten Identität). */
val MailTemplate.fromId: String get() = mailbox

/** Der Schlüssel, an dem der Server ein doppeltes Senden erkennt ("clientId"). */
val MailTemplate.sendKey: String get() = clientId

/** Die Kennung des Eintrags im Ausgang, aus dem die Vorlage stammt. */
val MailTemplate.draftId: String? get() = outboxId

/** Die Anhänge vom Gerät. */
@Suppress("UNCHECKED_CAST")
val MailTemplate.attachments: List<MailAttachment> get() = localAttachments as List<MailAttachment>

/** Die Vorlage kennt kein eigenes In-Reply-To; ein Bezug steht in [MailTemplate.reference]. */
val MailTemplate.inReplyTo: String? get() = null

/** Eine geänderte Vorlage; die Felder heißen, wie das Schreiben sie nennt. */
fun MailTemplate.copy(
    to: String = this.to,
    cc: String = this.cc,
    bcc: String = this.bcc,
    subject: String = this.subject,
    body: String = this.body,
    reference: MailReference? = this.reference,
    fromId: String = this.mailbox,
    from: String = this.sender,
    sendKey: String = this.clientId,
    @Suppress("UNUSED_PARAMETER") inReplyTo: String? = null,
    attachments: List<MailAttachment> = this.attachments,
    draftId: String? = this.outboxId,
): MailTemplate = MailTemplate(fromId, from, to, cc, bcc, subject, body, reference, draftUid, sendKey, draftId, attachments, identifier)

/** Die Nachricht mit der Zeit des Zwischenspeichers, aus dem sie kommt ("ausLager"); null: frisch. */
fun MailMessage.copy(cachedAt: Long?): MailMessage = copy(
    uid, folder, subject, from, to, cc, bcc, replyTo, date, messageId, uidValidity, text, html, htmlTooLarge,
    externalImageCount, imagesLoaded, attachments, read, flagged, answered, draft, cachedAt, form,
)

/** Die Zeit des Zwischenspeichers, aus dem die Nachricht kommt; null bei frischen Daten. */
val MailMessage.cachedAt: Long? get() = fromArchive

// Die Aufrufe des Mail-Teils an den HTTP-Client, in der Form, in der sie geschrieben sind.

/** JSON senden; [authenticated] meldet einen Abbruch nach dem Absenden als unbestätigt. */
suspend fun ApiClient2.putJson(
    method: String,
    path: String,
    body: JsonObject,
    authenticated: Boolean = true,
    waitSeconds: Long = 30L,
): JsonObject = putJson(method, path, body, authenticated, waitSeconds)

suspend fun ApiClient2.sendRequest(method: String, path: String, body: JsonObject?): JsonObject =
    if (body == null) requestWithBody(method, path) else putJson(method, path, body, false, 30L)

suspend fun ApiClient2.uploadFiles(
    url: String,
    params: List<Pair<String, String>>,
    fileField: String,
    files: List<Triple<String, String, ByteArray>>,
    authenticated: Boolean,
    waitSeconds: Long,
): JsonObject = uploadFiles(url, params, fileField, files, authenticated, waitSeconds)

/** Sendet eine E-Mail oder sichert sie als Entwurf ([MailRepository.sendMessage]). */
suspend fun MailRepository.send(template: MailTemplate, attachments: List<MailAttachment>, draft: Boolean): String? =
    sendMessage(template, attachments, draft)

/** Liest einen gespeicherten Antworttext als JSON-Objekt. */
fun ApiClient2.Companion.parseQuery(text: String): JsonObject = parseJsonObject(text)

/** Der angezeigte Name einer Datei; leer, wenn der Anbieter keinen nennt. */
fun queryDisplayName(context: Context, uri: Uri): String =
    try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
    } catch (e: Exception) {
        uri.lastPathSegment.orEmpty()
    }

/** Dateinamen für gespeicherte Anhänge. */
object FileNameSanitizer {
    fun sanitize(name: String): String = MailFormatter.INSTANCE.sanitizeFileName(name)
}

/** Die Kontakte und zuletzt verwendeten Adressen als Vorschläge beim Schreiben. */
typealias MailRecipientCache = RecentAddressCache

/** Die Kontakte des Telefons, sobald sie geladen sind. */
val RecentAddressCache.contacts get() = flow

/** Die Kontakte sind geladen. */
val RecentAddressCache.isLoaded: Boolean get() = sorted

fun RecentAddressCache.suggest(query: String, excluded: Set<String>): List<RecentAddressCache.Entry> = search(query, excluded)

/** Merkt die Adressen eines Empfängerfelds für spätere Vorschläge. */
fun RecentAddressCache.recordUsed(field: String) = importText(field)

/** Die Empfängerzeilen des Schreibens: Marken, Adressen, Namen. */
object RecipientParser {
    /** Die abgeschlossenen Empfänger und die laufende Eingabe. */
    @Suppress("UNCHECKED_CAST")
    fun splitInput(value: String): Pair<List<String>, String> =
        MailFormatter.INSTANCE.splitFirstAddress(value) as Pair<List<String>, String>

    fun address(entry: String): String? = MailFormatter.INSTANCE.extractAddress(entry)

    fun label(entry: String): String = MailFormatter.INSTANCE.extractDisplayName(entry)

    /** Schließt vorhandene Empfänger mit einem Trenner ab, damit sie als Marken erscheinen. */
    fun normalize(field: String): String = MailFormatter.INSTANCE.appendAddressSeparator(field)

    @Suppress("UNCHECKED_CAST")
    fun parseList(field: String): List<String> = MailFormatter.INSTANCE.splitAddressList(field, false) as List<String>

    fun formatSize(bytes: Int): String = MailFormatter.INSTANCE.formatFileSize(bytes.toLong())
}

/** Was das Schreiben zum Speichern seiner Eingaben über eine Neuerstellung braucht. */
object MailSavers {
    /** Die Eingaben der Vorlage; Anhänge und Bezug kommen aus [base]. */
    fun templateSaver(base: MailTemplate): Saver<MailTemplate, Any> = listSaver(
        save = { listOf(it.to, it.cc, it.bcc, it.subject, it.mailbox, it.sender, it.clientId) },
        restore = {
            base.copy(to = it[0], cc = it[1], bcc = it[2], subject = it[3], fromId = it[4], from = it[5], sendKey = it[6])
        },
    )

    fun bodySaver(): Saver<TextFieldValue, Any> = TextFieldValue.Saver
}

/** Die Kontakte des Telefons mit E-Mail-Adresse, wie LoadEmailContactsCoroutine sie lädt. */
suspend fun AttachmentUtils.loadEmailContacts(context: Context): List<RecentAddressCache.Entry> = loadContactAddresses(context)

/** Anhänge und Kontakte für das Schreiben. */
object MailSupport {
    fun hasContactsPermission(context: Context): Boolean = AttachmentUtils.hasContactsPermission(context)

    fun maxAttachmentSize(): String = AttachmentUtils.maxSizeLabel()
}

/** Wie das Schreiben auf einen Fehler beim Senden antwortet. */
object SendErrors {
    /** Der Server meldet, dass die Nachricht, auf die sich die E-Mail bezieht, fehlt. */
    fun referenceMissing(e: ApiException): Boolean =
        e is ApiException.Http && JsonFields.getString(e.details, "code") == "bezug_fehlt"

    /** Die E-Mail kann schon angekommen sein: die Antwort blieb aus, ohne dass der Bezug fehlte. */
    fun mayBeDuplicate(e: ApiException): Boolean = needsStatusCheck(e) && !referenceMissing(e)

    /** Ob gesendet wurde, ist offen (Zeitüberschreitung am Übergang, 504). */
    fun needsStatusCheck(e: ApiException): Boolean = e is ApiException.Http && e.code == 504
}

/** Die Anfangsbuchstaben eines Absenders im Kreis. */
@Composable
fun MailAvatar(address: MailAddress, size: Dp) {
    val colors = LocalAppColors.current
    Box(
        Modifier.size(size).background(colors.accent.copy(alpha = 0.18f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            MailFormatter.INSTANCE.formatInitials(address),
            color = colors.accent,
            fontWeight = FontWeight.SemiBold,
            fontSize = (size.value * 0.4f).sp,
        )
    }
}

/** Die Fehlermeldung für die Oberfläche. */
fun errorText(e: Throwable): String = fehlerText(e)
