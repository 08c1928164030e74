/*
 * Renders the full-screen mail editor and routes its send actions. RecipientField shows each
 * recipient line as chips plus an input with contact suggestions, and keeps the caller's string as
 * its only text state. MailComposeScreen holds the draft, the body, the attachments and the send
 * flags. The send button leads through sendWithSubjectCheck to sendMail, which either stores the
 * mail locally through sendOrSaveMail when offline, or sends it through dq.sender in a coroutine.
 * Caught exceptions become flags that enable the buttons in the error block. statusUnknown gates
 * the send button and the offline check, and focusedField drives both the suggestions and contact
 * loading.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CancellationException

/** Obergrenze für alle Anhänge einer E-Mail zusammen (20 MiB). */
private const val MAX_ATTACHMENT_BYTES = 20 * 1024 * 1024

private fun joinRecipients(chips: List<String>): String = if (chips.isEmpty()) "" else chips.joinToString(", ") + ", "

/**
 * Empfängerzeile mit Chips für bereits erkannte Adressen und einem Eingabefeld für die laufende Eingabe.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RecipientField(
    label: String,
    value: String,
    testTag: String,
    suggestions: MailRecipientCache?,
    excluded: Set<String>,
    focused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
) {
    // The value is split again on every composition, so chips and the current input come from the
    // caller's string alone; apart from each chip's menu flag, this composable keeps no copy of
    // the text.
    val colors = LocalAppColors.current
    // Bereits abgeschlossene Empfänger und der laufende Suchbegriff
    val (chips, current) = RecipientParser.splitInput(value)
    // Without a cache an empty flow is remembered, so collectAsState always receives the same flow
    // object across compositions and contacts is simply an empty list rather than a branch around
    // the call.
    val contacts by (suggestions?.contacts ?: remember { MutableStateFlow(emptyList<MailAddress>()) }).collectAsState()

    // Turns the current input into a chip by appending it to the finished ones; blank input is
    // ignored. With requireAt, which is used on focus loss, text without '@' stays as plain input,
    // so "max" is left alone. The Next key passes false, so "max" becomes a chip, shown in the
    // danger color if RecipientParser.address cannot read it.
    fun commitRecipient(requireAt: Boolean) {
        val text = current.trim()
        if (text.isEmpty()) {
            return
        }
        if (requireAt && !text.contains('@')) {
            return
        }
        onValueChange(joinRecipients(chips + text))
    }

    Column {
        // FlowRow wraps the label, chips and input across lines; the input fills the remaining
        // width through weight but never drops below 60 dp, so it moves to its own line when
        // little room is left.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                label,
                modifier = Modifier.align(Alignment.CenterVertically).padding(end = 2.dp),
                color = colors.textSecondary,
            )
            // The index, not the text, identifies the chip to remove, so two identical chips are
            // removed one at a time.
            chips.forEachIndexed { index, chip ->
                var menuOpen by remember(chip) { mutableStateOf(false) }
                // Accent when RecipientParser.address finds an address in the chip, danger
                // otherwise, so unreadable entries stand out before sending.
                val chipColor = if (RecipientParser.address(chip) != null) colors.accent else colors.danger
                Box {
                    // Tapping the chip opens its menu; the label is cut to one line at 260 dp with
                    // an ellipsis, and every chip of this field shares the same test tag built
                    // from testTag.
                    Text(
                        RecipientParser.label(chip),
                        modifier = Modifier
                            .background(chipColor.copy(alpha = 0.14f), RoundedCornerShape(50))
                            .clickable { menuOpen = true }
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                            .widthIn(max = 260.dp)
                            .testTag(testTag + "Marke"),
                        color = chipColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The menu header shows the parsed address, or the raw chip text when none can
                    // be read.
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        Text(
                            RecipientParser.address(chip) ?: chip,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = colors.textSecondary,
                        )
                        // Removal rebuilds the value from the remaining chips and keeps the
                        // unfinished input. Example: chips a, b, c with input "d", removing index
                        // 1 gives "a, c, d"; removing the only chip leaves just "d".
                        DropdownMenuItem(
                            text = { Text("Entfernen", color = colors.danger) },
                            onClick = {
                                menuOpen = false
                                val rest = chips.filterIndexed { i, _ -> i != index }
                                onValueChange(
                                    if (rest.isNotEmpty()) rest.joinToString(", ") + ", " + current else current,
                                )
                            },
                            leadingIcon = {
                                Icon(Icons.Default.Delete, contentDescription = null, tint = colors.danger)
                            },
                        )
                    }
                }
            }
            // The input edits only the part after the chips: each change puts the joined chips
            // back in front, so the stored value is always the chips followed by the typed text.
            BasicTextField(
                value = current,
                onValueChange = { typed -> onValueChange(joinRecipients(chips) + typed) },
                modifier = Modifier
                    .widthIn(min = 60.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .onFocusChanged { state ->
                        onFocusChange(state.isFocused)
                        // Leaving the field commits only text containing '@', so moving away from
                        // a half-typed name does not create a chip.
                        if (!state.isFocused) {
                            commitRecipient(requireAt = true)
                        }
                    }
                    .testTag(testTag),
                textStyle = TextStyle(
                    color = colors.textPrimary,
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = { commitRecipient(requireAt = false) }),
                singleLine = true,
                cursorBrush = SolidColor(colors.accent),
            )
        }
        // Suggestions appear only under the focused field and only when a cache exists.
        if (focused && suggestions != null) {
            // Liest die Kontakte, damit nachgeladene Einträge die Vorschläge neu aufbauen.
            contacts
            val query = current.trim().lowercase(Locale.ROOT)
            for (suggestion in suggestions.suggest(current, excluded + query)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A suggestion with a name is stored as the formatted name-and-address
                            // string, one without as the bare address; either way it replaces the
                            // current input and becomes a finished chip.
                            val entry = if (suggestion.name.isEmpty()) {
                                suggestion.address
                            } else {
                                MailAddress(suggestion.name, suggestion.address).toFormattedString()
                            }
                            onValueChange(joinRecipients(chips + entry))
                        }
                        .padding(horizontal = 16.dp, vertical = 7.dp)
                        .testTag("mailVorschlag"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MailAvatar(MailAddress(suggestion.name, suggestion.address), 30.dp)
                    Spacer(Modifier.width(10.dp))
                    Column {
                        Text(
                            suggestion.name.ifEmpty { suggestion.address },
                            color = colors.textPrimary,
                            maxLines = 1,
                        )
                        // The address line is added only under a name, because without a name the
                        // first line already shows the address.
                        if (suggestion.name.isNotEmpty()) {
                            Text(
                                suggestion.address,
                                color = colors.textSecondary,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Inset by 16 dp at the start to line up with the horizontal padding of the rows it separates.
 */
@Composable
private fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp),
        color = LocalAppColors.current.divider,
    )
}

/**
 * Gibt an, ob die E-Mail statt direkt gesendet auf dem Gerät zwischengespeichert werden soll:
 * im Offline-Modus oder wenn das aktive Netz keinen Internetzugang meldet.
 */
private fun isOffline(
    gt: ChatViewModel,
    context: Context,
): Boolean {
    // Offline mode wins over any network state. Without a ConnectivityManager the check answers
    // false, so sending is attempted; with no active network it answers true.
    if (gt.isOfflineMode) return true
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val network = manager.activeNetwork ?: return true
    val caps = manager.getNetworkCapabilities(network)
    // A network counts as online only when capabilities exist and report internet access; missing
    // capabilities count as offline.
    return !(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
}

/** Vollbild-Dialog zum Schreiben einer E-Mail. */
@Composable
fun MailComposeScreen(
    gt: ChatViewModel,
    lq: MailTemplate,
    onSent: () -> Unit,
    onClose: () -> Unit,
) {
    // draft holds recipients, subject, sender and reference; body holds the text with its cursor.
    // sending, canResend, canDropReference and statusUnknown are written by sendMail and read by
    // the top bar and the error block.
    val dq = gt.mail
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val suggestions = dq.recipientCache

    // The draft survives recreation through the saver built from lq; on first creation the three
    // recipient lines are passed through RecipientParser.normalize so the fields start in a shape
    // they can split.
    var draft by rememberSaveable(stateSaver = MailSavers.templateSaver(lq)) {
        mutableStateOf(
            lq.copy(
                to = RecipientParser.normalize(lq.to),
                cc = RecipientParser.normalize(lq.cc),
                bcc = RecipientParser.normalize(lq.bcc),
            ),
        )
    }
    // Example for the cursor rule: a reply template with a 120-character quoted body starts at
    // position 0, while a template without a reference, or with reference type "entwurf", starts
    // at 120.
    var body by rememberSaveable(stateSaver = MailSavers.bodySaver()) {
        // Bei Antwort und Weiterleitung steht der Cursor vor dem übernommenen Text.
        val cursor = if (lq.reference != null && lq.reference?.type != "entwurf") 0 else lq.body.length
        mutableStateOf(TextFieldValue(lq.body, TextRange(cursor)))
    }
    // The MutableState object itself is kept so the picker coroutines can be handed it and write
    // the list after a pick; attachments reads and writes the same state. Unlike draft and body it
    // is held with remember, not rememberSaveable.
    val attachmentList = remember { mutableStateOf(lq.attachments) }
    var attachments by attachmentList
    // The copy fields start expanded only when the template already has cc or bcc; in this screen
    // the flag is only ever set to true afterwards.
    var showCopyFields by rememberSaveable { mutableStateOf(lq.cc.isNotEmpty() || lq.bcc.isNotEmpty()) }
    var sending by remember { mutableStateOf(false) }
    // Kept as a state object for the same reason as attachmentList: the import coroutines receive
    // it and can post their errors into the error block.
    val errorTarget = remember { mutableStateOf<String?>(null) }
    var error by errorTarget
    var canResend by remember { mutableStateOf(false) }
    var canDropReference by remember { mutableStateOf(false) }
    // Set after an unconfirmed send. While true, the send button stays disabled, "Status prüfen"
    // is offered, and sendMail skips its offline check.
    var statusUnknown by remember { mutableStateOf(false) }
    var result by remember { mutableStateOf<String?>(null) }
    var showCloseMenu by remember { mutableStateOf(false) }
    var showNoSubjectDialog by remember { mutableStateOf(false) }
    var showOfflineDialog by remember { mutableStateOf(false) }
    var showAttachMenu by remember { mutableStateOf(false) }
    var showIdentityMenu by remember { mutableStateOf(false) }
    // Names the input that has focus. Recipient fields clear it only while it still names them,
    // and subject and body set it when they gain focus.
    var focusedField by remember { mutableStateOf<MailField?>(null) }

    // A reference or inReplyTo marks a reply or forward, which locks the sender choice.
    val isFollowUp = draft.reference != null || draft.inReplyTo != null
    // Total attachment bytes, shown in the attachments header.
    val totalSize = attachments.sumOf { it.data.size }
    // Decides whether Abbrechen and the back gesture close at once or open the close menu; cc and
    // bcc are not part of this check.
    val isEmpty = draft.to.isBlank() && draft.subject.isBlank() && body.text.isBlank() && attachments.isEmpty()
    // A lambda, so each send reads draft and body as they are at that moment rather than as they
    // were when the screen first composed.
    val buildMail = { draft.copy(body = body.text) }

    // Runs once per entry of the screen and marks lq.draftId as open in the outbox; what
    // CancelSubscription returns is the effect's dispose step, run when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        dq.outbox?.markOpen(lq.draftId)
        CancelSubscription(dq, lq)
    }

    // Holds the flag that records whether the contacts permission was already requested.
    val preferences = remember { context.getSharedPreferences("hla-mail", Context.MODE_PRIVATE) }
    // On grant, contacts are loaded in the screen's coroutine scope; a refusal leads to nothing
    // further.
    val contactsPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            scope.launch { LoadEmailContactsCoroutine(suggestions, context)(this) }
        }
    }
    // Kontakte für die Vorschläge laden, sobald ein Empfängerfeld den Fokus hat.
    LaunchedEffect(focusedField) {
        // The effect restarts on every focus change, so moving to subject or body cancels a load
        // started here and returns early; only the three recipient fields trigger loading.
        if (!setOf(MailField.AN, MailField.KOPIE, MailField.BLIND).contains(focusedField)) {
            return@LaunchedEffect
        }
        val cache = suggestions
        // With no cache, or one that is already loaded, there is nothing to load.
        if (cache == null || cache.isLoaded) {
            return@LaunchedEffect
        }
        // With permission, loading runs inside this effect, so it lasts only as long as the focus
        // that started it.
        if (MailSupport.hasContactsPermission(context)) {
            LoadEmailContactsCoroutine(cache, context)(this)
        } else if (!preferences.getBoolean("kontakteGefragt", false)) {
            preferences.edit().putBoolean("kontakteGefragt", true).apply()
            contactsPermission.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    fun addAttachment(attachment: MailAttachment) {
        val total = attachments.sumOf { it.data.size }
        if (total + attachment.data.size > MAX_ATTACHMENT_BYTES) {
            error = "Die Anhänge dürfen zusammen höchstens ${MailSupport.maxAttachmentSize()} groß sein."
            return
        }
        attachments = attachments + attachment
        error = null
    }

    /** Legt die E-Mail in der Offline-Ablage ab (zum späteren Senden oder als Entwurf). */
    fun sendOrSaveMail(mode: MailboxList.Kind) {
        // Stores the built mail and its attachments in the local outbox under the given kind;
        // success counts as sent, so onSent and onClose run. A missing outbox or a false from
        // store keeps the screen open with an error.
        val outbox = dq.outbox
        if (outbox != null && outbox.store(buildMail(), attachments, mode)) {
            error = null
            onSent()
            onClose()
            return
        }
        error = "Ohne Verbindung ließ sich die E-Mail nicht auf dem Gerät sichern."
    }

    // asDraft is passed to sender.send and also picks the fallback: drafts fall back to the local
    // outbox, real sends to the offline dialog.
    fun sendMail(asDraft: Boolean) {
        // While statusUnknown is set, the offline check is skipped, so "Status prüfen" always
        // reaches the server instead of landing in the local outbox.
        if (isOffline(gt, context) && !statusUnknown) {
            if (asDraft) {
                sendOrSaveMail(MailboxList.Kind.ENTWURF)
                return
            }
            showOfflineDialog = true
            return
        }
        // The flags are reset before the coroutine starts; sending disables Abbrechen and the
        // attach button and swaps the send button for a spinner until finally clears it.
        sending = true
        canResend = false
        canDropReference = false
        scope.launch {
            try {
                // A missing sender is treated as a network failure and lands in the Network branch
                // below.
                val sender = dq.sender ?: throw ApiException.Network()
                val message = sender.send(buildMail(), attachments, asDraft)
                // Only real sends record the used addresses for suggestions; to, cc and bcc are
                // each passed as their raw strings.
                if (!asDraft) {
                    // Verwendete Adressen für spätere Vorschläge merken.
                    for (field in listOf(draft.to, draft.cc, draft.bcc)) {
                        suggestions?.recordUsed(field)
                    }
                }
                // After success the local copy of this draft, if it has an id, is removed.
                draft.draftId?.let { dq.outbox?.removeDraft(it) }
                onSent()
                error = null
                statusUnknown = false
                // A message from the server is shown in the Hinweis dialog, which closes the
                // screen on dismissal; without a message the screen closes at once.
                if (message != null) {
                    result = message
                } else {
                    onClose()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException.Unconfirmed) {
                error = "Die Antwort des Servers ist nicht angekommen. Bitte „Status prüfen“ – das sendet NICHT doppelt."
                statusUnknown = !asDraft
            } catch (e: ApiException.Network) {
                if (asDraft) {
                    sendOrSaveMail(MailboxList.Kind.ENTWURF)
                } else {
                    showOfflineDialog = true
                }
            } catch (e: ApiException) {
                error = e.userMessage
                if (e is ApiException.Network || (e is ApiException.Http && e.code == 504)) {
                    if (!asDraft && SendErrors.mayBeDuplicate(e)) {
                        canResend = true
                        statusUnknown = true
                    }
                    if (!asDraft && SendErrors.needsStatusCheck(e)) {
                        statusUnknown = true
                    }
                    canDropReference = SendErrors.referenceMissing(e)
                }
            } catch (e: Exception) {
                error = errorText(e)
            } finally {
                sending = false
            }
        }
    }

    // A blank subject opens the no-subject dialog; its confirm button calls sendMail(false)
    // directly, so the check runs only once.
    fun sendWithSubjectCheck() {
        if (draft.subject.isBlank()) {
            showNoSubjectDialog = true
            return
        }
        sendMail(false)
    }

    // Accepts any document type; the chosen URIs are imported in the screen scope by
    // ImportFilesCoroutine, which receives the attachment and error states.
    val documentPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        scope.launch { ImportFilesCoroutine(uris, context, attachmentList, errorTarget)(this) }
    }
    // Photo and video picker, limited to 10 items per pick.
    val mediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
        scope.launch { AttachPhotosCoroutine(uris, context, attachmentList, errorTarget)(this) }
    }

    // A back press closes empty mails directly and opens the close menu for the rest. Taps outside
    // do not dismiss, and the platform default width is off so the surface fills the screen.
    Dialog(
        onDismissRequest = {
            if (isEmpty) {
                onClose()
            } else {
                showCloseMenu = true
            }
        },
        properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize().imePadding().testTag("mailSchreiben"),
            color = colors.background,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).heightIn(min = 52.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box {
                        // Uses the same rule as the back press and is disabled while a send is
                        // running.
                        TextButton(
                            onClick = {
                                if (isEmpty) {
                                    onClose()
                                } else {
                                    showCloseMenu = true
                                }
                            },
                            modifier = Modifier.testTag("mailAbbrechen"),
                            enabled = !sending,
                        ) {
                            Text("Abbrechen")
                        }
                        DropdownMenu(expanded = showCloseMenu, onDismissRequest = { showCloseMenu = false }) {
                            // Removes the local draft if it has an id and closes without saving
                            // anything.
                            DropdownMenuItem(
                                text = { Text("Entwurf löschen", color = colors.danger) },
                                onClick = {
                                    showCloseMenu = false
                                    draft.draftId?.let { dq.outbox?.removeDraft(it) }
                                    onClose()
                                },
                                modifier = Modifier.testTag("mailEntwurfLoeschen"),
                            )
                            // Saves through sendMail(true), which goes to the server when online
                            // and into the outbox when offline; the screen closes only after a
                            // successful save.
                            DropdownMenuItem(
                                text = { Text("Entwurf sichern") },
                                onClick = {
                                    showCloseMenu = false
                                    sendMail(true)
                                },
                                modifier = Modifier.testTag("mailEntwurfSichern"),
                            )
                            // Only closes the menu and keeps the editor open.
                            DropdownMenuItem(
                                text = { Text("Weiter schreiben") },
                                onClick = { showCloseMenu = false },
                            )
                        }
                    }
                    // Shows the trimmed subject, or "Neue E-Mail" when the subject is blank.
                    Text(
                        draft.subject.trim().ifEmpty { "Neue E-Mail" },
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                    )
                    Box {
                        IconButton(
                            onClick = { showAttachMenu = true },
                            modifier = Modifier.testTag("mailAnhangHinzu"),
                            enabled = !sending,
                        ) {
                            Icon(Icons.Default.AttachFile, contentDescription = "Anhang", tint = colors.accent)
                        }
                        DropdownMenu(expanded = showAttachMenu, onDismissRequest = { showAttachMenu = false }) {
                            DropdownMenuItem(
                                text = { Text("Datei") },
                                onClick = {
                                    showAttachMenu = false
                                    documentPicker.launch(arrayOf("*/*"))
                                },
                                leadingIcon = { Icon(Icons.Default.Folder, contentDescription = null) },
                            )
                            DropdownMenuItem(
                                text = { Text("Foto oder Video") },
                                onClick = {
                                    showAttachMenu = false
                                    mediaPicker.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo),
                                    )
                                },
                                leadingIcon = { Icon(Icons.Default.Image, contentDescription = null) },
                            )
                        }
                    }
                    // While sending, the spinner takes the place of the send button.
                    if (sending) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp).padding(end = 8.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // Sending needs a non-blank An line and no pending status check; the tint
                        // follows the same condition.
                        IconButton(
                            onClick = { sendWithSubjectCheck() },
                            modifier = Modifier.testTag("mailSenden"),
                            enabled = draft.to.isNotBlank() && !statusUnknown,
                        ) {
                            Icon(
                                Icons.Default.Send,
                                contentDescription = "Senden",
                                tint = if (draft.to.isNotBlank() && !statusUnknown) colors.accent else colors.textDisabled,
                            )
                        }
                    }
                }
                HorizontalDivider(color = colors.divider)
                Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    // Collects the addresses from all three fields and drops entries
                    // RecipientParser.address cannot read; the set is passed to every
                    // RecipientField as excluded, so suggestions skip recipients already present
                    // in any field.
                    val known = (
                        RecipientParser.parseList(draft.to) +
                            RecipientParser.parseList(draft.cc) +
                            RecipientParser.parseList(draft.bcc)
                        )
                        .mapNotNull { RecipientParser.address(it) }
                        .toSet()
                    // On gain each field sets its own MailField; on loss it clears focusedField
                    // only if focusedField still names this field, so a loss that arrives after
                    // another field's gain does not erase that gain.
                    RecipientField(
                        "An:",
                        draft.to,
                        "mailAn",
                        suggestions,
                        known,
                        focusedField == MailField.AN,
                        onFocusChange = { focused ->
                            focusedField = if (focused) {
                                MailField.AN
                            } else if (focusedField == MailField.AN) {
                                null
                            } else {
                                focusedField
                            }
                        },
                        onValueChange = { draft = draft.copy(to = it) },
                    )
                    SectionDivider()
                    // Expanded state: cc, bcc and the sender row.
                    if (showCopyFields) {
                        RecipientField(
                            "Kopie:",
                            draft.cc,
                            "mailKopie",
                            suggestions,
                            known,
                            focusedField == MailField.KOPIE,
                            onFocusChange = { focused ->
                                focusedField = if (focused) {
                                    MailField.KOPIE
                                } else if (focusedField == MailField.KOPIE) {
                                    null
                                } else {
                                    focusedField
                                }
                            },
                            onValueChange = { draft = draft.copy(cc = it) },
                        )
                        SectionDivider()
                        RecipientField(
                            "Blindkopie:",
                            draft.bcc,
                            "mailBlind",
                            suggestions,
                            known,
                            focusedField == MailField.BLIND,
                            onFocusChange = { focused ->
                                focusedField = if (focused) {
                                    MailField.BLIND
                                } else if (focusedField == MailField.BLIND) {
                                    null
                                } else {
                                    focusedField
                                }
                            },
                            onValueChange = { draft = draft.copy(bcc = it) },
                        )
                        SectionDivider()
                        Box {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = !isFollowUp && dq.identities.size > 1) { showIdentityMenu = true }
                                    .padding(horizontal = 16.dp, vertical = 11.dp)
                                    .testTag("mailVon"),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text("Von:", color = colors.textSecondary)
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    draft.from,
                                    modifier = Modifier.weight(1f),
                                    color = colors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // Der Absender ist nur bei neuen E-Mails und mehreren Identitäten wählbar.
                                if (!isFollowUp && dq.identities.size > 1) {
                                    Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = colors.textSecondary)
                                }
                            }
                            // Picking an identity writes both fromId and the shown name; the check
                            // mark goes to the identity whose id equals fromId.
                            DropdownMenu(expanded = showIdentityMenu, onDismissRequest = { showIdentityMenu = false }) {
                                for (wk in dq.identities) {
                                    DropdownMenuItem(
                                        text = { Text(wk.name) },
                                        onClick = {
                                            showIdentityMenu = false
                                            draft = draft.copy(fromId = wk.id, from = wk.name)
                                        },
                                        trailingIcon = {
                                            if (wk.id == draft.fromId) {
                                                Icon(Icons.Default.Check, contentDescription = null)
                                            }
                                        },
                                    )
                                }
                            }
                        }
                        SectionDivider()
                    } else {
                        // Collapsed state: one row that shows the current sender and expands the
                        // copy fields when tapped.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { showCopyFields = true }
                                .padding(horizontal = 16.dp, vertical = 11.dp)
                                .testTag("mailKopieOeffnen"),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text("Kopie/Blindkopie, Von: ", color = colors.textSecondary, maxLines = 1)
                            Text(
                                draft.from,
                                color = colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        SectionDivider()
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Betreff:", color = colors.textSecondary)
                        Spacer(Modifier.width(6.dp))
                        // Focus here sets BETREFF, which hides the suggestions and restarts the
                        // contact effect, ending any load it started.
                        BasicTextField(
                            value = draft.subject,
                            onValueChange = { draft = draft.copy(subject = it) },
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged { if (it.isFocused) focusedField = MailField.BETREFF }
                                .testTag("mailBetreff"),
                            textStyle = TextStyle(
                                color = colors.textPrimary,
                                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            ),
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Next,
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(colors.accent),
                        )
                    }
                    SectionDivider()
                    // The attachments block is shown only when at least one attachment exists.
                    if (attachments.isNotEmpty()) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            Text(
                                "Anhänge (${RecipientParser.formatSize(totalSize)})",
                                color = colors.textSecondary,
                                style = MaterialTheme.typography.labelLarge,
                            )
                            for (attachment in attachments) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(colors.card, RoundedCornerShape(8.dp))
                                        .padding(8.dp)
                                        .testTag("mailAnhangZeile"),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Any MIME type starting with "image/" gets the image icon;
                                    // everything else gets the document icon.
                                    Icon(
                                        if (attachment.mimeType.startsWith("image/")) Icons.Default.Image else Icons.Outlined.Description,
                                        contentDescription = null,
                                        tint = colors.accent,
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    Text(
                                        attachment.name,
                                        modifier = Modifier.weight(1f),
                                        color = colors.textPrimary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                    Text(
                                        RecipientParser.formatSize(attachment.data.size),
                                        color = colors.textSecondary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                    // Filters by id, so every attachment with this id is removed.
                                    IconButton(
                                        onClick = { attachments = attachments.filter { it.id != attachment.id } },
                                        modifier = Modifier.size(32.dp),
                                    ) {
                                        Icon(Icons.Default.Close, contentDescription = "Anhang entfernen", tint = colors.textDisabled)
                                    }
                                }
                            }
                        }
                    }
                    val reference = draft.reference
                    // Offered only for types "weiterleiten" and "entwurf", and only when the
                    // template lq asked for attachments; because that part reads lq rather than
                    // draft, the row stays visible after unchecking and can be switched back on.
                    if (reference != null &&
                        setOf("weiterleiten", "entwurf").contains(reference.type) &&
                        lq.reference?.includeAttachments == true
                    ) {
                        // The whole row is toggleable; the Checkbox gets a null onCheckedChange so
                        // that taps go through the row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .toggleable(
                                    value = reference.includeAttachments,
                                    role = Role.Checkbox,
                                    onValueChange = {
                                        draft = draft.copy(reference = reference.copy(includeAttachments = it))
                                    },
                                )
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .testTag("mailBezugAnhaenge"),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label depends on whether the reference is a draft or a forwarded
                            // message.
                            Text(
                                if (reference.type == "entwurf") {
                                    "Anhänge des Entwurfs behalten"
                                } else {
                                    "Anhänge der Originalnachricht mitsenden"
                                },
                                modifier = Modifier.weight(1f),
                                color = colors.textPrimary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Checkbox(checked = reference.includeAttachments, onCheckedChange = null)
                        }
                        SectionDivider()
                    }
                    // A local copy, because error is a delegated property and cannot be smart-cast
                    // to non-null.
                    val errorMessage = error
                    if (errorMessage != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colors.errorBackground)
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                                .testTag("mailSchreibenFehler"),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            Row {
                                Icon(
                                    Icons.Default.ErrorOutline,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = colors.danger,
                                )
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    errorMessage,
                                    color = colors.danger,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // Resends the unchanged draft; with statusUnknown still true, the
                            // offline check is skipped.
                            if (statusUnknown) {
                                TextButton(
                                    onClick = { sendMail(false) },
                                    modifier = Modifier.testTag("mailStatusPruefen"),
                                ) {
                                    Text("Status prüfen")
                                }
                            }
                            // This path sets statusUnknown to false, which re-enables the send
                            // button and makes the offline check apply again.
                            if (canResend) {
                                TextButton(
                                    onClick = {
                                        // Neuer Sendeschlüssel, damit der Server die E-Mail erneut annimmt.
                                        draft = draft.copy(sendKey = MailTemplate.newSendKey())
                                        statusUnknown = false
                                        sendMail(false)
                                    },
                                ) {
                                    Text("Trotzdem neu senden", color = colors.danger)
                                }
                            }
                            // Clears reference and inReplyTo, which also makes isFollowUp false
                            // and unlocks the sender choice, then saves as a draft.
                            if (canDropReference) {
                                TextButton(
                                    onClick = {
                                        draft = draft.copy(reference = null, inReplyTo = null)
                                        sendMail(true)
                                    },
                                ) {
                                    Text("Ohne Bezug als Entwurf sichern")
                                }
                            }
                        }
                    }
                    // Remembered so the body field and the launched effect below share one
                    // requester across recompositions.
                    val focusRequester = remember { FocusRequester() }
                    // Focus here sets TEXT, which hides the suggestions in the same way the
                    // subject field does.
                    BasicTextField(
                        value = body,
                        onValueChange = { body = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 280.dp)
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged { if (it.isFocused) focusedField = MailField.TEXT }
                            .testTag("mailTextFeld"),
                        textStyle = TextStyle(
                            color = colors.textPrimary,
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        ),
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                        cursorBrush = SolidColor(colors.accent),
                    )
                    // Runs once. The body gets focus only when the template has a recipient.
                    LaunchedEffect(Unit) { RetryLoadCoroutine(lq, focusRequester)(this) }
                }
            }
        }
    }

    // A local copy, because result is a delegated property and cannot be smart-cast.
    val message = result
    if (message != null) {
        // Both OK and dismissal clear result and close the screen, since the send already
        // succeeded.
        AlertDialog(
            onDismissRequest = {
                result = null
                onClose()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        result = null
                        onClose()
                    },
                ) {
                    Text("OK")
                }
            },
            title = { Text("Hinweis") },
            text = { Text(message) },
        )
    }
    // The confirm button sends without repeating the subject check; Zurück only closes the dialog.
    if (showNoSubjectDialog) {
        AlertDialog(
            onDismissRequest = { showNoSubjectDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showNoSubjectDialog = false
                        sendMail(false)
                    },
                    modifier = Modifier.testTag("mailOhneBetreff"),
                ) {
                    Text("Ohne Betreff senden")
                }
            },
            dismissButton = {
                TextButton(onClick = { showNoSubjectDialog = false }) {
                    Text("Zurück")
                }
            },
            title = { Text("Kein Betreff") },
            text = { Text("Die E-Mail hat keinen Betreff.") },
        )
    }
    // "Später senden" stores the mail under SENDEN, "Als Entwurf sichern" under ENTWURF, and both
    // close the screen on success; Abbrechen only hides the dialog and keeps the editor open.
    if (showOfflineDialog) {
        AlertDialog(
            onDismissRequest = { showOfflineDialog = false },
            confirmButton = {
                Column(horizontalAlignment = Alignment.End) {
                    TextButton(
                        onClick = {
                            showOfflineDialog = false
                            sendOrSaveMail(MailboxList.Kind.SENDEN)
                        },
                        modifier = Modifier.testTag("mailSpaeterSenden"),
                    ) {
                        Text("Später senden")
                    }
                    TextButton(
                        onClick = {
                            showOfflineDialog = false
                            sendOrSaveMail(MailboxList.Kind.ENTWURF)
                        },
                        modifier = Modifier.testTag("mailAlsEntwurf"),
                    ) {
                        Text("Als Entwurf sichern")
                    }
                    TextButton(onClick = { showOfflineDialog = false }) {
                        Text("Abbrechen")
                    }
                }
            },
            title = { Text("Keine Verbindung") },
            text = { Text("Die E-Mail kann gerade nicht gesendet werden.") },
        )
    }
}
