/*
 * Shows a bottom sheet that sends shared files either as chat attachments to a chosen conversation
 * or as a mail draft. ShareSheet reads the pending share from IntentHelper, checks in the
 * background whether mail is available, and builds a filtered recipient list. RenderBogenContent
 * then draws the sheet from those values. The send and mail buttons set busy and launch a
 * coroutine; the sheet cannot be hidden until busy is cleared. Once a mail draft exists,
 * MailComposeScreen takes the sheet's place until the draft state is reset to null.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drops the pending share by clearing IntentHelper's state, the same call that clearAttachments
 * and clearPendingSend make; ShareSheet then returns at its first line and draws nothing.
 */
private fun clearChatSelection() {
    IntentHelper.clearState()
}

/**
 * Resetting the draft to null makes ShareSheet show the sheet again instead of the compose screen.
 */
private fun clearUiState(state: MutableState<MailTemplate?>) {
    state.value = null
}

@Composable
fun ShareSheet(viewModel: ChatViewModel) {
    // With no pending share there is nothing to draw; a share whose accountId is empty is accepted
    // for any account.
    val share = IntentHelper.state ?: return
    // A share that belongs to another account is discarded.
    if (share.accountId.isNotEmpty() && share.accountId != viewModel.accountId) {
        IntentHelper.clearState()
        return
    }
    val context = LocalContext.current
    val colors = LocalMailColors.current
    val scope = rememberCoroutineScope()
    // Only the search text is saveable, so it survives configuration changes; selection, busy,
    // error and progress start fresh.
    val query = rememberSaveable { mutableStateOf("") }
    val selected = remember { mutableStateOf<Conversation?>(null) }
    val busy = remember { mutableStateOf(false) }
    // Seeded once from the share's own error; later recompositions do not copy share.error again.
    val error = remember { mutableStateOf(share.error) }
    val progress = remember { mutableStateOf(0) }
    // Keyed on the query, so each edit cancels the running search and starts a new one.
    LaunchedEffect(query.value) {
        viewModel.searchConversations(query.value)
    }
    // Three states: null while the check is still running, true when mail can be offered, false
    // when it cannot.
    val mailAvailable = remember { mutableStateOf<Boolean?>(null) }
    val mailDraft = remember { mutableStateOf<MailTemplate?>(null) }
    // Mail counts as available only if a loader exists and returns a successful, non-empty result.
    // The accounts are stored only when the repository has none yet, so existing accounts are not
    // replaced.
    LaunchedEffect(Unit) {
        val available = try {
            val result = viewModel.mailRepository.accountLoader?.load()
            if (result != null && result.isSuccess && !result.accounts.isEmpty()) {
                if (viewModel.mailRepository.accounts.isEmpty()) {
                    viewModel.mailRepository.setAccounts(result.accounts)
                }
                true
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        mailAvailable.value = available
    }
    // Recomputed on every recomposition from the file sizes on disk; File.length gives 0 for a
    // file that does not exist.
    var totalSize = 0L
    for (file in share.files) {
        totalSize += file.file.length()
    }
    // The limit is compared in bytes, while the text shows the label from AttachmentUtils. The
    // result only disables the mail button; chat sending ignores it.
    val sizeError = if (totalSize > 20971520L) {
        "Die Anh\u00e4nge d\u00fcrfen zusammen h\u00f6chstens ${AttachmentUtils.getMaxSizeLabel()} gro\u00df sein."
    } else {
        null
    }
    val draft = mailDraft.value
    if (draft == null) {
        val chatAvailable = viewModel.chatIdentity?.keyPair != null && viewModel.chatError == null
        // Chat conversations are sorted by sortName and contacts are appended after them unsorted.
        // distinctBy keeps the first entry for an id, so a chat entry wins over a contact with the
        // same id.
        val fromChats = viewModel.chats
            .map { it.conversation }
            .filter { it.chatKey.isNotEmpty() }
            .sortedBy { it.sortName }
        val fromContacts = viewModel.contacts.filter { it.chatKey.isNotEmpty() }
        val recipients = (fromChats + fromContacts)
            .distinctBy { it.id }
            .filter { viewModel.blockedReason(it) == null && SearchMatcher.matches(query.value, it.displayName) }
        // The sheet state keeps the confirmValueChange lambda it was first given; reading busy
        // through this updated State lets that lambda see the current value.
        val busyState = rememberUpdatedState(busy.value)
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { isSendAllowed(busyState, it) }
        )
        ModalBottomSheet(
            onDismissRequest = { clearAttachments() },
            sheetState = sheetState
        ) {
            RenderBogenContent(
                share, colors, sizeError, viewModel, scope, context, chatAvailable, query, recipients,
                busy, selected, error, progress, mailAvailable, mailDraft
            )
        }
    } else {
        // The compose screen replaces the sheet. Its first callback discards the whole share; its
        // second clears only the draft, which returns to the sheet.
        MailComposeScreen(viewModel, draft, { clearChatSelection() }, { clearUiState(mailDraft) })
    }
}

private fun clearAttachments() {
    IntentHelper.clearState()
}

// The sheet may not be hidden while a send is running.
private fun isSendAllowed(state: State<Boolean>, mode: SheetValue): Boolean {
    // Only the change to Hidden is refused, and only while busy is true; for example, Expanded is
    // always allowed, and Hidden is allowed once a send has finished.
    return mode != SheetValue.Hidden || !state.value
}

private fun clearPendingSend() {
    IntentHelper.clearState()
}

// Reads an attachment for a mail, stripping location and camera data.
private suspend fun prepareSharedFile(context: Context, file: SharedFile): MailAttachment {
    // Only the first 512 bytes are read for type detection; an empty file gives -1 from read and
    // so an empty header.
    val header = FileInputStream(file.file).use {
        val buffer = ByteArray(512)
        val read = it.read(buffer)
        if (read > 0) buffer.copyOf(read) else ByteArray(0)
    }
    // Everything that is not detected as video, images and other files alike, goes through
    // AttachmentUtils. A failure there becomes a ShareException whose message ends up in the
    // sheet's error text.
    if (detectMediaType(header, file.name) != MediaKind.VIDEO) {
        try {
            val data = file.file.readBytes()
            val mime = file.mimeType
            return AttachmentUtils.buildAttachment(data, file.name, mime.ifEmpty { "application/octet-stream" })
        } catch (e: AttachmentUtils.AttachmentException) {
            throw ShareException(
                "\u201e" + file.name +
                    "\u201c lie\u00df sich nicht ohne Standort- und Begleitdaten anh\u00e4ngen. Bitte als JPEG, PNG oder HEIC teilen."
            )
        }
    }
    val videoUri = Uri.fromFile(file.file)
    // With keepOriginal false the video is imported in processed form into a new file. That file
    // is deleted in the finally block once its bytes are in memory, including when reading them
    // fails.
    val videoFile = importVideo(context, videoUri, false)
    try {
        // The attachment name takes its extension from the imported file. For example, "clip.MOV"
        // becomes "clip.mp4" if the output is mp4, while "clip.mp4" stays unchanged. A name with
        // an empty part before the last dot, such as ".mov", gets the stem "Video".
        val extension = videoFile.file.extension.ifEmpty { "mp4" }
        val stem = file.name.substringBeforeLast('.', file.name).ifEmpty { "Video" }
        val current = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val name = if (current == extension) file.name else "$stem.$extension"
        return MailAttachment(name, videoFile.info.mimeType, videoFile.file.readBytes())
    } finally {
        videoFile.file.delete()
    }
}

// Prepares a file for a chat message: images and videos are re-encoded, other files are copied.
private suspend fun preparePhotoOrVideo(context: Context, file: SharedFile, keepOriginal: Boolean): PreparedMedia {
    // The header read and the full file read run on the IO dispatcher; the import calls are left
    // on the caller's dispatcher.
    val header = withContext(Dispatchers.IO) {
        FileInputStream(file.file).use {
            val buffer = ByteArray(512)
            val read = it.read(buffer)
            if (read > 0) buffer.copyOf(read) else ByteArray(0)
        }
    }
    // The when covers BILD, VIDEO and KEINE, and keepOriginal is passed through unchanged to both
    // import calls.
    return when (detectMediaType(header, file.name)) {
        MediaKind.BILD -> {
            val data = withContext(Dispatchers.IO) {
                file.file.readBytes()
            }
            importImage(context, data, keepOriginal)
        }
        MediaKind.VIDEO -> {
            val videoUri = Uri.fromFile(file.file)
            importVideo(context, videoUri, keepOriginal)
        }
        MediaKind.KEINE -> {
            // Other files are copied next to the original with ".senden" appended, overwriting any
            // earlier copy. The copy is what gets sent, and the file name in its info is cut to
            // 120 characters.
            val target = File(file.file.parentFile, file.file.name + ".senden")
            withContext(Dispatchers.IO) {
                file.file.copyTo(target, true)
            }
            PreparedMedia(
                target,
                MediaInfo("datei", "application/octet-stream", fileName = file.name.take(120)),
                null,
                null
            )
        }
    }
}

@Composable
private fun RenderPrivacyNote(colors: MailColors) {
    Text(
        "Standort- und Kameradaten von Fotos und Videos werden vor dem Senden entfernt.",
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = colors.hint,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun RenderErrorText(colors: MailColors, message: String) {
    Text(
        message,
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp).testTag("teilenFehler"),
        color = colors.error
    )
}

@Composable
private fun RenderChatUnavailable(colors: MailColors) {
    Text(
        "Senden geht gerade nicht: Der Chat ist auf diesem Ger\u00e4t nicht eingerichtet und die Team-Mail ist nicht verf\u00fcgbar.",
        Modifier.padding(16.dp),
        color = colors.error
    )
}

/**
 * The message tells an empty source list apart from a search that matched nobody, using only
 * whether the query is blank.
 */
@Composable
private fun RenderNoRecipients(query: MutableState<String>) {
    Text(
        if (query.value.isBlank()) "Keine Gespr\u00e4che mit Chat-Schl\u00fcssel." else "Keine Person gefunden.",
        Modifier.padding(16.dp)
    )
}

@Composable
private fun RenderMessageField(query: MutableState<String>) {
    // Despite its name this is the recipient search box; each edit changes query, which restarts
    // the search effect in ShareSheet.
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp),
        placeholder = { Text("Suchen") },
        singleLine = true
    )
}

@Composable
private fun RenderSendButton(busy: MutableState<Boolean>) {
    // While a send runs, the button label becomes a small spinner.
    if (busy.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text("Senden")
    }
}

@Composable
private fun RenderAttachmentInfo(viewModel: ChatViewModel) {
    // Asks the view model to load the next page of conversations; it is only shown when a
    // next-page cursor exists.
    Button(onClick = viewModel::loadMoreConversations) {
        Text("Mehr laden")
    }
}

@Composable
private fun RenderShareByMail(
    sizeError: String?,
    viewModel: ChatViewModel,
    scope: CoroutineScope,
    share: ShareUiState,
    context: Context,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    mailDraft: MutableState<MailTemplate?>,
    colors: MailColors
) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Button(
            onClick = { shareByMail(viewModel, scope, busy, error, share, context, mailDraft) },
            modifier = Modifier.testTag("teilenAlsMail"),
            enabled = !busy.value && sizeError == null
        ) { Text("Als Mail teilen") }
        if (sizeError != null) {
            Text(sizeError, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

private fun shareByMail(
    viewModel: ChatViewModel,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    share: ShareUiState,
    context: Context,
    mailDraft: MutableState<MailTemplate?>
) {
    // Uses the repository's first mail account; if there is none, the click does nothing and busy
    // stays false.
    val account = viewModel.mailRepository.accounts.firstOrNull() ?: return
    // Busy is set before launching, so both buttons are disabled at once and the sheet cannot be
    // dismissed while the job starts.
    busy.value = true
    error.value = null
    scope.launch { AttachmentsLoader(viewModel, account, share, context, mailDraft, error, busy)(this) }
}

private suspend fun composeMailDraft(
    viewModel: ChatViewModel,
    account: Any,
    share: ShareUiState,
    context: Context,
    mailDraft: MutableState<MailTemplate?>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>
) {
    try {
        // Files are prepared one after another. Any failure aborts the whole draft and shows the
        // exception's message, or the fallback text when it has none.
        val attachments = share.files.map { prepareSharedFile(context, it) }
        mailDraft.value = viewModel.createMailDraft(account, attachments)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = e.message ?: "Das ging nicht."
    } finally {
        // Busy is reset in every case, including cancellation, so the buttons and sheet dismissal
        // are enabled again.
        busyState.value = false
    }
}

private fun sendToConversation(
    scope: CoroutineScope,
    selected: MutableState<Conversation?>,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    share: ShareUiState,
    context: Context,
    viewModel: ChatViewModel,
    progress: MutableState<Int>
) {
    // Without a selected conversation the click does nothing.
    val conversation = selected.value ?: return
    busy.value = true
    error.value = null
    scope.launch { SendPendingFilesJob(share, context, viewModel, conversation, progress, error, busy)(this) }
}

private suspend fun sendPendingFiles(
    state: ShareUiState,
    context: Context,
    conversation: Conversation,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
    viewModel: ChatViewModel,
    progress: MutableState<Int>
) {
    try {
        state.files.forEachIndexed { index, file ->
            progress.value = index + 1
            val attachment = preparePhotoOrVideo(context, file, false)
            viewModel.sendAttachment(attachment, conversation)
        }
        // The share is cleared only after every file has been sent; after an error it stays so the
        // user can try again.
        IntentHelper.clearState()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = e.message ?: "Das ging nicht."
    } finally {
        busyState.value = false
    }
}

@Composable
private fun RenderBogenContent(
    share: ShareUiState,
    colors: MailColors,
    sizeError: String?,
    chat: ChatViewModel,
    scope: CoroutineScope,
    context: Context,
    chatAvailable: Boolean,
    query: MutableState<String>,
    recipients: List<Conversation>,
    busy: MutableState<Boolean>,
    selected: MutableState<Conversation?>,
    error: MutableState<String?>,
    progress: MutableState<Int>,
    mailAvailable: MutableState<Boolean?>,
    mailDraft: MutableState<MailTemplate?>
) {
    Column(Modifier.fillMaxWidth().testTag("teilenBogen")) {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Closing discards the share and is disabled while busy, in line with the sheet
            // refusing to hide.
            Button(onClick = { clearPendingSend() }, enabled = !busy.value) { Text("Schlie\u00dfen") }
            Text(
                "Teilen",
                Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Button(
                onClick = { sendToConversation(scope, selected, busy, error, share, context, chat, progress) },
                modifier = Modifier.testTag("teilenSenden"),
                enabled = chatAvailable && selected.value != null && !busy.value && share.files.isNotEmpty()
            ) { RenderSendButton(busy) }
        }
        // The list is capped in height so that long recipient lists scroll inside the sheet.
        LazyColumn(Modifier.heightIn(max = 560.dp)) {
            items(share.files) { file ->
                Text(file.name, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = colors.hint)
            }
            if (share.files.isNotEmpty()) {
                item { RenderPrivacyNote(colors) }
            }
            val errorText = error.value
            if (errorText != null) {
                item { RenderErrorText(colors, errorText) }
            }
            // Checking for true hides the mail option while availability is still null.
            if (mailAvailable.value == true && share.files.isNotEmpty()) {
                item { RenderShareByMail(sizeError, chat, scope, share, context, busy, error, mailDraft, colors) }
            }
            if (!chatAvailable) {
                // The error about nothing being available appears only once mail is known to be
                // false; while the mail check runs, the section stays empty.
                if (mailAvailable.value == false) {
                    item { RenderChatUnavailable(colors) }
                }
            } else if (share.files.isNotEmpty()) {
                item { HorizontalDivider() }
                item { RenderMessageField(query) }
                if (recipients.isEmpty()) {
                    item { RenderNoRecipients(query) }
                }
                items(recipients, key = { it.id }) { conversation ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = selected.value?.id == conversation.id,
                            onClick = ClearDraftAction(conversation, selected)
                        )
                        Text(conversation.displayName)
                    }
                }
                // A non-null cursor means more conversations can be loaded, so the load-more
                // button is shown.
                if (chat.nextPageCursor != null) {
                    item { RenderAttachmentInfo(chat) }
                }
            }
            item { Spacer(Modifier.height(16.dp)) }
        }
    }
}

/** Liest eine geteilte Datei als Anhang einer E-Mail (für [LoadAttachmentsJob]). */
suspend fun prepareFileContinuation(context: Context, file: SharedFile): MailAttachment = prepareSharedFile(context, file)

/**
 * Bereitet eine geteilte Datei für eine Chat-Nachricht vor (für [SendPendingFilesJob]): mit
 * [compress] werden Bilder und Videos neu kodiert, sonst unverändert übernommen.
 */
suspend fun prepareAttachment(context: Context, file: SharedFile, compress: Boolean): PreparedMedia =
    preparePhotoOrVideo(context, file, !compress)
