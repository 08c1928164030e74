package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * A static local recomposes the whole subtree when its value changes, not only the places that
 * read it.
 */
val LocalBubbleContent = staticCompositionLocalOf { emptyAction() }

// Shows the transfer progress of an attachment; an indeterminate spinner while the total is unknown.
@Composable
fun Ring(transfer: Pair2<Long, Long>?) {
    Column(
        modifier = Modifier
            .background(Color(0x99000000), RoundedCornerShape(10.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A total of zero or less counts as unknown, which also keeps the divisions below from
        // dividing by zero.
        if (transfer != null && transfer.second > 0L) {
            // The fraction is clamped to 0..1 in case the transferred count runs past the total.
            // For example, 512 of 2048 gives 0.25.
            val fraction = (transfer.first.toFloat() / transfer.second.toFloat()).coerceIn(0f, 1f)
            CircularProgressIndicator(
                progress = { fraction },
                modifier = Modifier.size(38.dp),
                color = Color.White,
            )
            // Integer division truncates, so 1023 of 2048 shows "49 %". Multiplying before
            // dividing keeps this from collapsing to 0.
            Text(
                text = "${(transfer.first * 100L / transfer.second).coerceIn(0L, 100L)} %",
                color = Color.White,
                fontSize = 11.sp,
            )
            Text(
                text = ByteFormat.progress(transfer.first, transfer.second),
                color = Color.White,
                fontSize = 10.sp,
            )
        } else {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = Color.White)
        }
    }
}

@Composable
fun SprachInhalt(viewModel: ChatViewModel, message: ChatMessage, isOwn: Boolean) {
    // A message without an attachment renders nothing.
    val attachment = message.attachment() ?: return
    val scope = rememberCoroutineScope()
    // This is read on every recomposition. The effect below is keyed on it, so a change cancels
    // the polling loop; the loop's own condition is the captured value and never turns false by
    // itself.
    val isPlaying = VoicePlayer.currentMessageId() == message.id()
    val errorText = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    // Refreshes the playback position while this message is playing.
    LaunchedEffect(isPlaying) { while (isPlaying) { VoicePlayer.refreshPosition(); delay(200) } }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The click is disabled while loading, so repeated taps cannot start a second dispatch
            // for the same message.
            Box(modifier = Modifier.size(36.dp)
                .background(if (isOwn) Color.White else AppColors.accent(), CircleShape)
                .clickable(enabled = !isLoading.value) { dispatchAction(isPlaying, scope, viewModel, attachment, message, isLoading, errorText) }
                .testTag("sprachKnopf"),
                contentAlignment = Alignment.Center) {
                if (isLoading.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                else Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying) "Anhalten" else "Abspielen",
                    tint = if (isOwn) AppColors.accent() else Color.White)
            }
            Spacer(Modifier.width(8.dp))
            LinearProgressIndicator(
                progress = { alphaIfVisible(isPlaying) },
                modifier = Modifier.width(140.dp),
                color = if (isOwn) Color.White else AppColors.progressColor(),
                trackColor = Color(0x40FFFFFF),
            )
        }
        Text("Sprachnachricht · ${TextFormats.formatLength(attachment.length())}",
            color = if (isOwn) AppColors.secondaryTextOwn() else AppColors.secondaryText(), fontSize = 12.sp)
        errorText.value?.let { Text(it, color = AppColors.error(), fontSize = 12.sp) }
    }
}

@Composable
fun AnrufBlase(message: ChatMessage, background: Color, contentColor: Color, secondaryColor: Color, shape: Shape) {
    Row(
        modifier = Modifier.background(background, shape).padding(12.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(36.dp).background(Color(0x33FFFFFF), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(if (message.isOutgoing()) a21.a(l06.a) else b21.a(l06.a), null, Modifier.size(18.dp), tint = contentColor)
        }
        Spacer(Modifier.width(10.dp))
        Column {
            Text("Sprachanruf", color = contentColor, fontSize = 15.sp, fontWeight = wy4.s.d())
            Text(if (message.isOutgoing()) "Keine Antwort" else "Verpasst", color = secondaryColor, fontSize = 13.sp)
        }
        Spacer(Modifier.width(10.dp))
        Text(TextFormats.formatTime(message.timestamp()), color = secondaryColor, fontSize = 11.sp)
    }
}

@Composable
fun AutoVorladen(viewModel: ChatViewModel, message: ChatMessage, attachment: AttachmentMeta) {
    val localContext = LocalContext.current
    // Keyed on the file key, so the preload reruns only for a different file and is cancelled when
    // this leaves the composition.
    androidx.compose.runtime.LaunchedEffect(attachment.fileKey()) {
        // The cheap message checks run first; outgoing and deleted messages are never preloaded.
        if (message.isOutgoing() || message.isDeleted() || !attachment.isPreloadable()) return@LaunchedEffect
        val loader = viewModel.attachmentLoader() ?: return@LaunchedEffect
        // A file that is already cached is not loaded again.
        if (loader.cached(attachment.fileKey()) != null) return@LaunchedEffect
        val category = AutoDownloadRules.categoryOf(attachment)
        // Auto-download permission is decided per attachment category and may depend on the device
        // context.
        if (!AutoDownloadRules.isAllowed(localContext, category)) return@LaunchedEffect
        // Preloading is best effort; failures other than cancellation are ignored.
        try { loader.load(attachment.fileKey()) } catch (e: CancellationException) { throw e } catch (_: Exception) { }
    }
}
