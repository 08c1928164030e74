package unnamed

import android.util.LruCache
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException

@Composable
fun MessageBubble(
    message: ChatMessage,
    starred: Boolean,
    color: Color,
    showReadStatus: Boolean,
    viewModel: ChatViewModel,
    readColor: Color = ChatTheme.readColor()
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (starred) {

            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "Mit Stern markiert",
                modifier = Modifier.size(10.dp),
                tint = color
            )
        }

        showAblaufSymbol(message, color)

        // The label also covers an edit that has not been sent yet.
        if (message.editedAt != null || message.pendingEdit != null) {

                Text(
                    text = "bearbeitet",
                    modifier = Modifier.testTag("bearbeitet_${message.id}"),
                    color = color,
                    fontSize = 11.sp
                )

            if (message.pendingEdit != null) {

                Icon(
                    imageVector = Icons.Outlined.Schedule,
                    contentDescription = "Änderung wartet auf Senden",
                    modifier = Modifier.size(11.dp),
                    tint = color
                )
            }
        }

        Text(
            text = TimeFormatter.formatTime(message.timestamp),
            color = color,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace
        )

        if (message.isOutgoing) {
            when (message.sendStatus) {
                // A null status means nothing is pending or failed; receipts show only when
                // enabled.
                null -> {
                    if (showReadStatus) {
                        ReadReceipt(message.delivered, message.read, color, readColor)
                    }
                }
                NoteStatus.FEHLGESCHLAGEN -> {

                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(14.dp)
                            .background(Color.White, CircleShape)
                            .clickable(enabled = viewModel.activeSend(viewModel.selectedChat) == null) {
                                viewModel.retrySend(message.id)
                            }
                            .testTag("erneutSenden")
                    ) {

                        Text(
                            text = "!",
                            color = ChatTheme.errorColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                NoteStatus.AUSSTEHEND,
                NoteStatus.WARTEND -> {

                    Icon(
                        imageVector = Icons.Outlined.Schedule,
                        contentDescription = "Wartet auf Versand",
                        modifier = Modifier
                            .size(11.dp)
                            .testTag("status_wartet"),
                        tint = color
                    )
                }
            }
        }
    }
}

@Composable
fun MessageNotices(message: ChatMessage, senderName: String, isOwn: Boolean) {
    val notices = buildList {
        // The signature warning is skipped for pending or failed sends and for NOTIZ messages.
        if (message.hasInvalidSignature && message.sendStatus == null && message.kind != ChatMessage.Kind.NOTIZ) {
            add(
                if (isOwn) {
                    "Diese Nachricht trägt keine gültige Unterschrift von dir – womöglich hast du sie nicht geschrieben."
                } else {
                    "Diese Nachricht trägt keine gültige Unterschrift. Frag im Zweifel nach, ob sie wirklich von " +
                        (if (senderName.isBlank()) "dem Absender" else senderName) + " kommt."
                }
            )
        }

        if (message.sendStatus == NoteStatus.FEHLGESCHLAGEN) {
            // Without a reason, "abgelehnt" is shown.
            add("Nicht gesendet: " + (message.errorReason ?: "abgelehnt"))
        }
    }

    for (notice in notices) {

            Text(
                text = notice,
                modifier = Modifier
                    .background(
                        ChatTheme.errorColor().copy(alpha = if (isOwn) 0.45f else 0.12f),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 5.dp)
                    .testTag("hinweisWarnung"),
                color = if (isOwn) Color.White else ChatTheme.errorColor(),
                fontSize = 12.sp
            )
    }

    // Shown separately from the notices, even when there are none.
    if (message.clockSkewed) {

            Text(
                text = "Laut ${if (isOwn) "deinem Gerät" else senderName} weicht die Schreibzeit um mehr als 10 Minuten von der Ankunft " +
                    "beim Server ab.",
                color = if (isOwn) ChatTheme.accentColor() else ChatTheme.textColor(),
                fontSize = 12.sp,
                fontStyle = FontStyle.Italic
            )
    }
}

val bubbleContent =

    staticCompositionLocalOf<() -> Unit> { {

    } }

val urlPattern =

    Regex(
    pattern = "\\b(?:https?://|www\\.)[^\\s<>\"'`]+",
    option = RegexOption.IGNORE_CASE
)

@Composable
fun LinkText(
    text: AnnotatedString,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    val uriHandler = LocalUriHandler.current
    val onLinkTap = bubbleContent.current
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Recomputed only when the text changes, not on every recomposition.
    val hasLinks = remember(text) {

            text.getStringAnnotations("URL", 0, text.length).isNotEmpty()
    }

    // Only texts that carry URL annotations listen for taps.
    val linkModifier = if (hasLinks) {

            // Keyed on the text so the gesture loop restarts with the new annotations;
            // layoutResult is read from state at tap time, not captured.
            Modifier.pointerInput(text) {
                awaitEachGesture {
                    awaitFirstDown()
                    // A null result means the gesture was cancelled, for example by the pointer
                    // leaving or by another handler consuming it, so no link opens.
                    val up = waitForUpOrCancellation() ?: return@awaitEachGesture
                    // Before the first layout pass there is no result to map the tap position to a
                    // character, so the tap is ignored.
                    val layout = layoutResult ?: return@awaitEachGesture
                    val offset = layout.getOffsetForPosition(up.position)
                    // The empty range at the tapped offset returns only annotations covering that
                    // character, so a tap on plain text falls through.
                    val url = text.getStringAnnotations("URL", offset, offset).firstOrNull()?.item
                        ?: return@awaitEachGesture
                    // Consuming the up event only when a URL was hit lets taps elsewhere in the
                    // text reach parent handlers.
                    up.consume()
                    // The tap callback runs before the URI opens, so it sees the tap even if
                    // opening fails.
                    onLinkTap()
                    uriHandler.openUri(url)
                }
            }
    } else {

            Modifier
    }
    val combinedModifier = modifier.then(linkModifier)

    Text(
        text = text,
        modifier = combinedModifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        onTextLayout = { layoutResult = it }
    )
}

val bitmapCache =

    LruCache<String, AnnotatedString>(1024)

fun getOrCreateSpan(text: String, highlight: String): AnnotatedString {
    val trimmedHighlight = highlight.trim()
    // Cache key: trimmed highlight and text, separated by a control character.
    val annotatedString = "${trimmedHighlight}\u0001$text"
    val cached: AnnotatedString? = bitmapCache.get(annotatedString)
    // The lookup and the put are separate calls, so a miss may compute the same span more than
    // once; the last put wins.
    return cached ?: highlightLinks(text, highlight).also {

            bitmapCache.put(annotatedString, it)
    }
}

fun launchFileLoad(
    scope: CoroutineScope,
    viewModel: ChatViewModel,
    attachment: Attachment2,
    busy: MutableState<Boolean>,
    status: MutableState<String?>,
    onLoaded: suspend (File) -> Unit
): Job {
    return scope.launch {
        updateDownloading(busy, true)
        // Clears an earlier error before a new attempt.
        status.updateStatusText(null)
        try {

                val session = viewModel.getSession()
            // With no session or no file, the load ends silently with no status text.
            if (session != null) {
                val file = session.loadAttachment(attachment)
                if (file != null) {

                        onLoaded(file)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            status.updateStatusText("Die Datei ließ sich nicht laden.")
        } finally {
            updateDownloading(busy, false)
        }
    }
}
