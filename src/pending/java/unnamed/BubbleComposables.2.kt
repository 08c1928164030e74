package unnamed

import android.net.Uri
import android.util.LruCache
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.Regex
import kotlin.text.RegexOption

/** Long-press handler for chat bubbles, provided from further up the tree. */
val bubbleContent = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * Quotes, angle brackets and backticks end a match, and trailing punctuation is removed later in
 * findUrlMatch.
 */
val urlPattern = Regex(
    pattern = "\\b(?:https?://|www\\.)[^\\s<>\"'`]+",
    option = RegexOption.IGNORE_CASE
)

/**
 * LruCache counts each entry as 1 unless sizeOf is overridden, so this holds 1024 entries.
 */
val bitmapCache = LruCache<Any, Any>(1024)

@Composable
fun renderFileContent(
    viewModel: ChatViewModel,
    message: ChatMessage,
    contentColor: Color,
    secondaryColor: Color,
    onOpenFile: Function1<Any?, Unit>,
    onOpenMessage: Function1<Any?, Unit>
) {
    val attachment = message.attachment() ?: return

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val downloading = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val pendingFile = remember { mutableStateOf<File?>(null) }

    // Empty bytes are passed, so only the file name decides the kind. The save button appears only
    // when it is not recognised.
    val hasKnownType = detectFileKind(ByteArray(0), attachment.name()) != FileKind.KEINE

    val saveLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/octet-stream"),
        onResult = { uri ->
            val file = pendingFile.value
            pendingFile.value = null
            if (uri != null && file != null) {
                // Copy the downloaded file into the document the user picked
                scope.launch(Dispatchers.IO) {
                    try {
                        // A null stream writes nothing and shows no error.
                        context.contentResolver.openOutputStream(uri)?.use { out ->
                            file.inputStream().use { it.copyTo(out) }
                        }
                    } catch (e: Exception) {
                        errorText.value = e.message ?: e.toString()
                    } finally {
                        // The file is released after the copy whether it succeeded or failed. The
                        // else branch releases it when the picker was cancelled.
                        viewModel.downloads()?.release(file)
                    }
                }
            } else {
                viewModel.downloads()?.release(file)
            }
        }
    )

    Column {
        Row(
            modifier = Modifier
                .combinedClickable(
                    enabled = !downloading.value,
                    onLongClick = bubbleContent.current,
                    onClick = {
                        launchDownload(scope, viewModel, attachment, downloading, errorText) { file ->
                            onOpenFile(file)
                            onOpenMessage(message)
                        }
                    }
                )
                .testTag("dateiBlase"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (downloading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = contentColor,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    if (errorText.value != null) d1a.a(p06.a) else z86.a(m06.a),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = contentColor
                )
            }

            Spacer(Modifier.width(8.dp))

            Column(Modifier.widthIn(max = 220.dp)) {
                val name = attachment.name()
                Text(
                    text = displayFileName(if (name.isBlank()) "Datei" else name),
                    color = contentColor,
                    fontWeight = wy4.s.d(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Details
                val encoded = findEncodedInfo(viewModel, message)
                // Live progress wins over a stored error, and the error wins over the plain size.
                val detailText = when {
                    encoded != null && encoded.second > 0L -> {
                        // Integer division rounds down, so 512 of 2048 bytes shows 25 %. The check
                        // above avoids dividing by zero.
                        val pro = encoded.first * 100L / encoded.second
                        "$pro % · ${formatProgressBytes(encoded.first, encoded.second)}"
                    }
                    errorText.value != null -> "Nicht geladen, tippen zum Wiederholen"
                    else -> formatBytes(attachment.size())
                }
                Text(text = detailText, color = secondaryColor, fontSize = 12.sp)
            }

            if (!hasKnownType) {
                IconButton(onClick = {
                    launchDownload(scope, viewModel, attachment, downloading, errorText) { file ->
                        pendingFile.value = file
                        saveLauncher.launch(attachment.name())
                    }
                }) {
                    renderSaveFileButton(contentColor)
                }
            }
        }

        errorText.value?.let {
            Text(text = it, color = ChatColors.error, fontSize = 12.sp)
        }
    }
}

@Composable
fun renderVideoDialog(
    player: ExoPlayer,
    onDismiss: () -> Unit,
    videoFile: File?,
    errorText: String?,
    viewModel: ChatViewModel,
    attachment: AttachmentMeta
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("videoSpieler")
    ) {
        // The player fills the dialog once a file exists. Otherwise the spinner shows until an
        // error replaces it.
        if (videoFile != null) {
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        useController = true; this.player = player
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        } else if (errorText == null) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val prog = viewModel.downloads()?.progress()?.get(attachment.id())
                viewModel.downloadTick()

                // Ladeanzeige
                if (prog != null && prog.second > 0L) {
                    CircularProgressIndicator(
                        progress = { prog.first.toFloat() / prog.second },
                        color = Color.White
                    )
                } else {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }

        if (errorText != null) {
            Text(
                text = errorText, modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        Button(
            onClick = onDismiss,
            modifier = hxe.p(Modifier).padding(8.dp).testTag("fertig")
        ) {
            Text("Fertig")
        }
    }
}

@Composable
fun renderSaveFileButton(tint: Color) {
    Icon(f44.a(p06.a), "Datei sichern", tint = tint)
}

fun findUrlMatch(match: MatchResult): Pair<IntRange, String>? {
    var value = match.value
    // Strip trailing punctuation and unbalanced closing brackets
    while (value.length > 0) {
        val last = value.last()

        var unbalanced = false
        if (last == ')') {
            var closing = 0
            for (i in value.indices) {
                if (value[i] == ')') closing++
            }

            var opening = 0
            for (i in value.indices) {
                if (value[i] == '(') opening++
            }

            // A ")" is kept when the value has at least as many "(", so a link like "x.org/a_(b)"
            // keeps its closing bracket.
            unbalanced = closing > opening
        }
        if (last == ']') {
            var closing = 0
            for (i in value.indices) {
                if (value[i] == ']') closing++
            }

            var opening = 0
            for (i in value.indices) {
                if (value[i] == '[') opening++
            }

            unbalanced = closing > opening
        }

        if (!".,;:!?".contains(last) && !unbalanced) {
            break
        }
        value = value.dropLast(1)
    }

    var url = value

    val lower = value.lowercase()

    if (lower.startsWith("www.")) {
        url = "https://$value"
    }

    val parsed = runCatching { Uri.parse(url) }.getOrNull()
    val scheme = parsed?.scheme?.lowercase()
    val host = parsed?.host
    // Hosts without a dot, such as "localhost", are rejected.
    val valid = scheme in listOf("http", "https") && host != null && host.contains('.')
    if (!valid) return null

    return Pair(
        match.range.first until match.range.first + value.length,
        url
    )
}
