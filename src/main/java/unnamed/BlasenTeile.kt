package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import java.text.Normalizer

// Die Teile der Blase (BubbleComposables.kt, Blase) unter den Namen, die sie ruft: was die
// Gesprächsansicht vorher selbst zeichnete, und die Teile aus BubbleComposablesKt.kt.

/** Was die Blase öffnet oder sichert: die geladene Datei eines Anhangs. */
typealias Attachment = File

/** Das Farbschema des Chats unter dem Namen, den die Zeitzeile liest. */
typealias ChatTheme = ChatColors

fun ChatColors.readColor(): Color = text
fun ChatColors.errorColor(): Color = error
fun ChatColors.accentColor(): Color = accent
fun ChatColors.textColor(): Color = text

/** Die Uhrzeit einer Nachricht ([TextFormats.formatTime]). */
typealias TimeFormatter = TextFormats

/** Die Reaktionen, die eine Nachricht bekommen kann. */
private val REAKTIONEN = listOf("👍", "❤️", "😂")

/** Ein Anhang, der noch keine Kennung und keinen Schlüssel hat, ist noch nicht hochgeladen. */
val MessageAttachment.pending: Boolean get() = meta?.isDecryptable() == false

/** Die Nachrichten dieser App werden nicht weitergeleitet: keine trägt eine Herkunft. */
val ChatMessage.forwarded: String? get() = null

/** Eine Änderung geht sofort an den Server ([ChatStore.send]); keine wartet. */
val ChatMessage.pendingEdit: String? get() = null

/** Die Umschläge tragen keine Unterschrift (CryptoLib verschlüsselt mit einem Einmal-Schlüssel), also keine ungültige. */
val ChatMessage.hasInvalidSignature: Boolean get() = false

/** Die Schreibzeit laut Absender weicht mehr als 10 Minuten von der Ankunft beim Server ab. */
val ChatMessage.clockSkewed: Boolean
    get() {
        val geschrieben = writtenAt?.let { DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(it) } ?: return false
        val angekommen = DateTimeUtils.INSTANCE.parseIsoOffsetToEpochMillis(timestamp) ?: return false
        return kotlin.math.abs(geschrieben - angekommen) > 10 * 60 * 1000L
    }

/** Der offene Chat. */
val ChatViewModel.selectedChat: String? get() = chatStore.open?.id

/** Der offene Chat [chat], solange dort gesendet wird; sonst null. */
fun ChatViewModel.activeSend(chat: String?): ChatStore.Offen? = chatStore.open?.takeIf { chatStore.busy && it.id == chat }

/** Schickt die abgelehnte Nachricht [id] aus dem Ausgang neu. */
fun ChatViewModel.retrySend(id: String) {
    chatStore.wartend.firstOrNull { it.id == id }?.let { chatStore.dropWaiting(it, true) }
}

/** Reagiert mit [emoji] auf [message], wenn ich es nicht schon tat (der Server kennt kein Zurücknehmen einer Reaktion). */
fun ChatViewModel.toggleReaction(message: ChatMessage, emoji: String) {
    if (message.reactions.none { it.emoji == emoji && it.sender == chatStore.repository.ownId }) chatStore.react(message, emoji)
}

/** Der Name des Absenders [sender], wie die Nachrichten des offenen Chats ihn tragen. */
@Composable
fun displayName(sender: String): String {
    val store = viewModel<ChatViewModel>().chatStore
    return store.verlauf?.messages?.firstOrNull { it.sender == sender }?.senderName ?: store.memberName(sender)
}

/** Der Text mit unterstrichenen Links und dem hervorgehobenen Suchtext ([getOrCreateSpan]). */
fun highlightText(text: String, query: String): AnnotatedString = getOrCreateSpan(text, query)

fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFC)

/** Die Links in [text]: Bereich und Adresse ([urlPattern], [findUrlMatch]). */
fun findUrls(text: String): List<Pair<IntRange, String>> = urlPattern.findAll(text).mapNotNull(::findUrlMatch).toList()

@Composable
fun TimeLabel(message: ChatMessage, starred: Boolean, color: Color, showReadStatus: Boolean, viewModel: ChatViewModel, readColor: Color = ChatTheme.readColor()) =
    MessageBubble(message, starred, color, showReadStatus, viewModel, readColor)

@Composable
fun ZitatKasten(message: ChatMessage, @Suppress("UNUSED_PARAMETER") currentUser: String, outgoing: Boolean, color: Color, onQuoteClick: (String) -> Unit) =
    QuotedMessage(message, message.quote?.senderName.orEmpty(), outgoing, color, onQuoteClick)

@Composable
fun VoiceContent(viewModel: ChatViewModel, message: ChatMessage, outgoing: Boolean) = SprachInhalt(viewModel, message, outgoing)

@Composable
fun Weitergeleitet(@Suppress("UNUSED_PARAMETER") from: String, @Suppress("UNUSED_PARAMETER") textColor: Color, metaColor: Color) = Weitergeleitet(metaColor)

/** Die Dateiblase; sie sichert über ihren eigenen Knopf. */
@Composable
fun FileContent(
    viewModel: ChatViewModel, message: ChatMessage, textColor: Color, metaColor: Color,
    onOpenAttachment: (Attachment) -> Unit, @Suppress("UNUSED_PARAMETER") onSaveAttachment: (Attachment) -> Unit,
) {
    Box(Modifier.testTag("datei_${message.id}")) {
        renderFileContent(viewModel, message, textColor, metaColor, { datei -> onOpenAttachment(datei as File) }, {})
    }
}

/** Bild oder Video ([AnhangInhalt]): laden, ansehen, abspielen. */
@Composable
fun MediaContent(
    @Suppress("UNUSED_PARAMETER") viewModel: ChatViewModel, message: ChatMessage, shape: Shape,
    @Suppress("UNUSED_PARAMETER") onOpenAttachment: (Attachment) -> Unit, @Suppress("UNUSED_PARAMETER") onSaveAttachment: (Attachment) -> Unit,
) {
    val meta = message.attachment() ?: return
    val farbe = if (message.outgoing) Color.White else ChatColors.incomingText
    Column(Modifier.widthIn(max = 260.dp).background(if (message.outgoing) ChatColors.outgoingBubble else ChatColors.incomingBubble, shape).padding(8.dp)) {
        AnhangInhalt(meta, message.id, farbe)
    }
}

/** Der Stand der Übertragung eines Anhangs ([Ring]), solange sie läuft. */
@Composable
fun AttachmentStatus(viewModel: ChatViewModel, message: ChatMessage, @Suppress("UNUSED_PARAMETER") attachment: MessageAttachment) {
    findEncodedInfo(viewModel, message)?.let { Ring(it) }
}

@Composable
fun ProgressIndicator(color: Color) {
    CircularProgressIndicator(Modifier.size(16.dp), color = color, strokeWidth = 2.dp)
}

/** Eine Notiz: ihr Text und die Uhrzeit. */
@Composable
fun NoteBubble(message: ChatMessage, bubbleColor: Color, textColor: Color, metaColor: Color, shape: Shape) {
    Column(Modifier.widthIn(max = 560.dp).background(bubbleColor, shape).padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 8.dp)) {
        Text(message.text, Modifier.testTag("text"), color = textColor, fontSize = 15.sp)
        Row(Modifier.align(androidx.compose.ui.Alignment.End), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (message.editedAt != null) Text("bearbeitet", Modifier.testTag("bearbeitet_${message.id}"), color = metaColor, fontSize = 11.sp)
            Text(TimeFormatter.formatTime(message.timestamp), color = metaColor, fontSize = 11.sp)
        }
    }
}

/** Die Reaktionen auf eine Nachricht. */
@Composable
fun ReactionChips(message: ChatMessage, @Suppress("UNUSED_PARAMETER") currentUser: String, @Suppress("UNUSED_PARAMETER") outgoing: Boolean) {
    if (message.reactions.isNotEmpty()) {
        Text(message.reactions.joinToString(" ") { it.emoji }, Modifier.testTag("reaktionen_${message.id}"), fontSize = 14.sp)
    }
}

/** Die Reaktionen zur Wahl, wo eine Nachricht sie bekommen kann (Einzelchats und Gruppen, gesendet, nicht zurückgenommen). */
@Composable
fun ReaktionenZeile(message: ChatMessage, @Suppress("UNUSED_PARAMETER") outgoing: Boolean, onPick: (String) -> Unit) {
    val art = viewModel<ChatViewModel>().chatStore.open?.art
    if (message.sendStatus != null || message.isDeleted || (art != ChatStore.Art.EINZEL && art != ChatStore.Art.GRUPPE)) return
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (emoji in REAKTIONEN) {
            Text(emoji, Modifier.clickable { onPick(emoji) }.testTag("reaktion_$emoji"), fontSize = 13.sp)
        }
    }
}

/** Das Zeichen einer verschwindenden Nachricht. */
@Composable
fun showAblaufSymbol(message: ChatMessage, color: Color) {
    if (message.expiresAtMs > 0L) Icon(Icons.Outlined.Timer, "Verschwindet", Modifier.size(10.dp), tint = color)
}

/** Der Lesestand einer eigenen Nachricht. */
@Composable
fun ReadReceipt(@Suppress("UNUSED_PARAMETER") delivered: Boolean, read: Boolean, color: Color, readColor: Color) {
    Text(if (read) "Gelesen" else "✓", color = if (read) readColor else color, fontSize = 11.sp)
}
