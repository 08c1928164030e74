package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Die Teile der Chat-Details (ChatDetailsBogen in Boegen.kt) unter den Namen, die ihre Zeilen der
// ersten Fassung rufen: ContactRowContent (die Sterne), LazyItemsComposable (die Links),
// LazyItemContent (die Dokumente) und LabelContent (das Bild des Chats).

/** Die Nachricht, wie die Aktionen der Zeilen sie nennen (DismissAction, ReleaseAction, SelectAction). */
typealias AttachmentKind = ChatMessage

/** "Stern entfernen" einer Zeile: [SelectAction] nimmt den Stern der Nachricht ([setBooleanState]). */
typealias RemoveStarAction = SelectAction

/** Tippen auf eine Stern-Zeile: [ReleaseAction] gibt die Kennung der Nachricht an [onSelect]. */
fun SelectRowAction(onSelect: (String) -> Unit, message: ChatMessage): ReleaseAction = ReleaseAction(uncheckedCast(onSelect), message)

/** Tippen auf eine Dokument-Zeile: [DismissAction] gibt die Kennung der Nachricht an [onSelect]. */
fun DismissAction(onSelect: (String) -> Unit, message: ChatMessage): DismissAction = DismissAction(uncheckedCast<Function1<Any?, Unit>>(onSelect), message as AttachmentKind)

/** Setzt oder nimmt ([on]) den Stern an den Nachrichten [ids] des offenen Chats (ChatViewModel.syncNames über [ChatViewModel.stern]). */
fun ChatViewModel.setBooleanState(ids: List<String>, on: Boolean) = ids.forEach { stern(it, on) }

/** "Ältere Nachrichten laden" (LoadOlderReference): der offene Einzelchat lädt die Seite vor seiner ältesten Nachricht. */
fun ChatViewModel.aeltereLaden() = chatStore.aeltereLaden()

/** Eine Zeile einer Liste nach ihrem Index, die selbst zeichnet (LazyItemsComposable). */
interface LazyItemSlot {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
}

/** Ein Teil, der sich selbst zeichnet (LabelContent: das Bild eines Chats). */
interface ComposableSlot {
    @Composable
    operator fun invoke()
}

/** Ob die Knöpfe einer Zeile zu sehen sind (ContactRowContent: "Stern entfernen"). */
object ChatScreenKt {
    @JvmStatic fun readFlag(state: MutableState<Boolean>): Boolean = state.value
}

// ── Die Nachricht und der Chat, wie die Zeilen sie lesen ──

fun ChatMessage.kind(): ChatMessage.Type = type
fun ChatMessage.text(): String = text
fun ChatMessage.senderName(): String = senderName

/** Was eine Zeile für eine Nachricht ohne Text zeigt: die Beschreibung ihres Anhangs. */
fun ChatMessage.summary(): String = attachment()?.describe(true) ?: text


/** Das Bild einer Person: ihre Kennung und der Stand ihres Bildes (drawHeaderImage). */
fun Conversation.avatarKey(): String = id
fun Conversation.avatarData(): String = imageState
fun IchProfil.avatarData(): String = imageStand

fun ChatViewModel.ownName(): String = chatStore.repository.ownName
fun ChatViewModel.ownAvatarKey(): String = userId
fun ChatViewModel.ownProfile(): IchProfil? = ich

/** Solange der Chat-Bereich sendet, bleiben die Knöpfe der Zeilen gesperrt. */
fun ChatViewModel.isBusy(): Boolean = chatStore.busy

// ── Bild, Farben und Zeiten der Zeilen ──

/** Das runde Bild in Zeilen der ersten Fassung (Name, Kennung, Stand, Größe; Logo und Modifier als Vorgabe): drawHeaderImage. */
object Avatars {
    @JvmStatic fun avatar(name: String, url: String, key: String, size: Float, showLogo: Boolean, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) {
            ImageHelper.drawHeaderImage(name, url, key, size, if ((default ushr 4) and 1 != 0) false else showLogo, if ((default ushr 5) and 1 != 0) null else modifier)
        }
}

/**
 * Das Bild eines Chats ([LabelContent]): drawHeaderImage mit seinem Namen, seiner Kennung und dem
 * Stand seines Bildes. [grayscale] (nur false) und [refreshImageRef] (nur null) ändern daran nichts.
 */
@Composable
fun ImageHelper.drawHeaderImage(name: String, id: String, imageState: String, size: Dp, grayscale: Boolean, refreshImageRef: Any?) =
    ImageHelper.drawHeaderImage(name, id, imageState, size.value)

/** Der Text in den Blasen der Stern-Zeilen. */
object BaseColors {
    @JvmStatic fun primaryText(): Long = rawOf(ChatColors.text)
}

fun ChatColors.nameColor(): Long = rawOf(text)
fun ChatColors.dateColor(): Long = rawOf(textSecondary)
fun ChatColors.metaColor(): Long = rawOf(incomingMeta)
fun ChatColors.ownBubble(): Long = rawOf(outgoingBubble)
fun ChatColors.otherBubble(): Long = rawOf(incomingBubble)

/** Die Farben der Link-Zeilen: die festen Farben des Chats ([ChatColors]). */
val MailColors.Companion.titleText: Color get() = ChatColors.text
val MailColors.Companion.bodyText: Color get() = ChatColors.textSecondary
val MailColors.Companion.captionText: Color get() = ChatColors.textSecondary

/** Ein ISO-Zeitpunkt als "dd.MM.yyyy, HH:mm" (die Zeit einer Link-Zeile). */
fun TextFormats.format(iso: String): String = DateFormatter.format(iso)
