/*
 * Renders one chat message as a Compose column, and the message type picks the layout: NOTIZ,
 * emoji-only text, a regular bubble, or media with an attachment. Colors and corner radii for the
 * message's side are worked out first from message.outgoing and grouped, then used by the branches
 * that draw a bubble. Quote and attachment callbacks are handed down to child composables, while
 * reaction toggles go straight to ChatViewModel.toggleReaction. The composition local declared
 * here supplies a no-op action unless a caller provides one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default is a lambda that does nothing, so reading it without a provider does nothing when
 * invoked; being static, changing a provided value recomposes everything under the provider, not
 * just the readers.
 */
val LocalOnItemAction = staticCompositionLocalOf<() -> Unit> { {} }

/*
 * Draws one chat message bubble: sender name, the content for the message
 * type, quote, reactions and the time label.
 */
@Composable
fun Blase(
    viewModel: ChatViewModel,
    message: ChatMessage,
    currentUser: String,
    showSender: Boolean,
    grouped: Boolean,
    showStatus: Boolean,
    highlightQuery: String,
    highlighted: Boolean,
    compact: Boolean,
    onQuoteClick: (String) -> Unit,
    onOpenAttachment: (Attachment) -> Unit,
    onSaveAttachment: (Attachment) -> Unit
) {
    val outgoing = message.outgoing
    val colors = ChatColors
    val bubbleColor: Color
    val textColor: Color
    val metaColor: Color
    val topStart: Dp
    val topEnd: Dp
    // Outgoing bubbles get a small top-end corner and incoming ones mirror this. For example,
    // outgoing and not grouped gives topStart 20, topEnd 8, bottomEnd 8, bottomStart 20.
    if (outgoing) {
        bubbleColor = colors.outgoingBubble
        textColor = Color.White
        metaColor = colors.outgoingMeta
        topStart = 20.dp
        topEnd = 8.dp
    } else {
        bubbleColor = colors.incomingBubble
        textColor = colors.incomingText
        metaColor = colors.incomingMeta
        topStart = 8.dp
        topEnd = 20.dp
    }
    // The bottom corner on the sender's side stays small unless the bubble is grouped
    val shape = RoundedCornerShape(
        topStart = topStart,
        topEnd = topEnd,
        bottomEnd = if (outgoing && !grouped) 8.dp else 20.dp,
        bottomStart = if (!outgoing && !grouped) 8.dp else 20.dp
    )
    // The background is applied before the 1dp padding, so a highlighted message shows a thin gray
    // frame around all of its content.
    val outerModifier = if (highlighted) Modifier.background(Color.Gray).padding(1.dp) else Modifier

    Column(
        modifier = outerModifier.testTag("blase"),
        horizontalAlignment = if (outgoing) Alignment.End else Alignment.Start
    ) {
        if (showSender) {
            Text(
                displayName(message.sender),
                Modifier.padding(start = 8.dp, bottom = 2.dp),
                color = colors.accent,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Branch order matters: NOTIZ is tested first, so a message of that type never reaches the
        // emoji or bubble checks.
        if (message.type == ChatMessage.Type.NOTIZ) {
            NoteBubble(message, bubbleColor, textColor, metaColor, shape)
        } else if (message.type == ChatMessage.Type.TEXT && message.quote == null && isEmojiOnly(message.text)) {
            // Emoji-only text with no quote is drawn large and with no bubble behind it; the time
            // label gets its own pill background instead.
            Text(message.text, Modifier.testTag("text"), fontSize = 46.sp, letterSpacing = 2.sp)
            Row(
                Modifier.background(colors.timePill, CircleShape).padding(horizontal = 8.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TimeLabel(message, showStatus, colors.accent, compact, viewModel, colors.timePillContent)
            }
        } else if (message.type != ChatMessage.Type.BILD && message.type != ChatMessage.Type.VIDEO || message.attachment == null) {
            // Because && binds tighter than ||, this branch takes every type other than BILD and
            // VIDEO, plus BILD or VIDEO whose attachment is null. Only media that has an
            // attachment reaches the else branch.
            Column(
                Modifier.widthIn(max = 560.dp)
                    .background(bubbleColor, shape)
                    .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                val attachment = message.attachment
                // A pending attachment shows a progress indicator at the top of the bubble, before
                // the quote and the content.
                if (attachment != null && attachment.pending) {
                    ProgressIndicator(metaColor)
                }
                if (message.quote != null) {
                    ZitatKasten(message, currentUser, outgoing, textColor, onQuoteClick)
                }
                // For AUDIO and ANHANG the attachment status sits inside the bubble. VIDEO shows
                // it below the media in the else branch, and BILD shows none.
                if (message.type == ChatMessage.Type.AUDIO || message.type == ChatMessage.Type.ANHANG) {
                    message.attachment?.let { AttachmentStatus(viewModel, message, it) }
                }
                // Any type not listed here falls to else and shows the message text with search
                // highlighting. This includes TEXT, and BILD or VIDEO without an attachment.
                when (message.type) {
                    ChatMessage.Type.AUDIO -> VoiceContent(viewModel, message, outgoing)
                    ChatMessage.Type.ANHANG ->
                        FileContent(viewModel, message, textColor, metaColor, onOpenAttachment, onSaveAttachment)
                    ChatMessage.Type.VERSCHLUESSELT -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Lock, null, Modifier.size(14.dp), tint = metaColor)
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "Verschl\u00fcsselt",
                            Modifier.testTag("text"),
                            color = metaColor,
                            fontStyle = FontStyle.Italic
                        )
                    }
                    ChatMessage.Type.KAPUTT -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Warning, null, Modifier.size(14.dp), tint = metaColor)
                        Spacer(Modifier.width(4.dp))
                        Text("L\u00e4sst sich nicht \u00f6ffnen", Modifier.testTag("text"), color = metaColor)
                    }
                    else -> {
                        // The forwarded label is drawn above the text only when forwarded is
                        // non-null.
                        message.forwarded?.let { Weitergeleitet(it, textColor, metaColor) }
                        LinkText(
                            highlightText(message.text, highlightQuery),
                            textColor,
                            15.sp,
                            Modifier.testTag("text"),
                            20.sp
                        )
                    }
                }
                // Reactions and the time close the bubble, and the time row is aligned to the end
                // edge on both sides.
                ReactionChips(message, currentUser, outgoing)
                Row(Modifier.align(Alignment.End)) {
                    TimeLabel(message, showStatus, metaColor, compact, viewModel)
                }
            }
        } else {
            val attachment = message.attachment
            if (attachment != null && attachment.pending) {
                ProgressIndicator(colors.accent)
            }
            if (message.quote != null) {
                ZitatKasten(message, currentUser, outgoing, textColor, onQuoteClick)
            }
            // Media is drawn with the same corner shape, and no bubble background wraps it.
            MediaContent(viewModel, message, shape, onOpenAttachment, onSaveAttachment)
            if (message.type == ChatMessage.Type.VIDEO) {
                message.attachment?.let { AttachmentStatus(viewModel, message, it) }
            }
            // A caption bubble appears only for non-blank text. It is capped at 260dp instead of
            // 560dp and carries the TimeLabel, so media without a caption gets no TimeLabel from
            // this function.
            if (message.text.isNotBlank()) {
                Column(
                    Modifier.widthIn(max = 260.dp)
                        .padding(top = 3.dp)
                        .background(bubbleColor, shape)
                        .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 8.dp)
                ) {
                    LinkText(highlightText(message.text, highlightQuery), textColor, 15.sp, Modifier.testTag("text"))
                    Row(Modifier.align(Alignment.End)) {
                        TimeLabel(message, showStatus, metaColor, compact, viewModel)
                    }
                }
            }
            // In the media layout, reactions follow the caption outside any bubble.
            ReactionChips(message, currentUser, outgoing)
        }
        // This runs for every branch, including NOTIZ and emoji-only. Choosing an emoji toggles
        // that reaction on this message through the view model.
        ReaktionenZeile(message, outgoing) { emoji -> viewModel.toggleReaction(message, emoji) }
    }
}
