/*
 * Draws the mail screen from a MailViewModel's state. It shows either the folder list, with
 * search, filter, selection and paging, or the open message, and draws the compose screen and
 * dialogs over both. Every action goes back to the view model (selectFolder, mark, move, delete,
 * answer, loadMore and so on), and the screen redraws from the view model's fields. Selection
 * mode, the picked uids and which menu or dialog is open are remembered locally, so they start
 * fresh whenever the folder list re-enters composition. Many labels and icons come as untyped
 * lambdas from MailListComposables and are cast and invoked through zeige and zeigeIn.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the list's text and icon lambdas; every L.xxxLambda below is read from here and drawn
 * through zeige, zeigeIn or a direct cast to the scope it needs.
 */
private val L = MailListComposables.instance

/** Ein Text- oder Symbol-Lambda der Liste als Inhalt. */
@Composable
private fun zeige(lambda: Any?) = uncheckedCast<@Composable () -> Unit>(lambda)()

/** Der Inhalt eines TextButton aus der Liste (RowScope). */
@Composable
private fun RowScope.zeigeIn(lambda: Any?) = uncheckedCast<@Composable RowScope.() -> Unit>(lambda)(this)

/**
 * An empty flow that is collected when the view model has no outbox, so eintraege is always a list
 * and the outbox count shows zero.
 */
private val keineEintraege = MutableStateFlow(emptyList<MailboxList.Item>())

/**
 * Die E-Mails: Postfach und Ordner wählen (auch den Ausgang), Ordner anlegen, die Liste mit
 * Suche, Filter und weiteren Seiten, Auswählen zum Markieren, Bewegen und Löschen, die offene
 * Nachricht mit Antworten, Weiterleiten, Bewegen, Archivieren und Löschen, "Im Browser öffnen"
 * und das Schreiben ([MailComposeScreen]).
 */
@Composable
fun MailListe(viewModel: ChatViewModel) {
    val mail = viewModel.mail
    val colors = LocalAppColors.current
    // Keyed on Unit, this calls mail.start() once when MailListe enters composition rather than on
    // every recomposition; leaving the screen and coming back runs it again.
    LaunchedEffect(Unit) { mail.start() }
    Box(Modifier.fillMaxSize().testTag("mailListe")) {
        // The open message replaces the folder list entirely. When closeMessage sets message back
        // to null, the list returns with its selection, menus and search text started fresh,
        // because MailOrdnerListe left composition.
        val message = mail.message
        if (message != null) {
            MailNachricht(mail, message)
        } else {
            MailOrdnerListe(mail)
        }
        // A notice from the view model shows as a dialog over whichever view is open; both
        // dismissing and OK set it to null, which removes the dialog.
        mail.notice?.let {
            AlertDialog(
                onDismissRequest = { mail.notice = null },
                confirmButton = { TextButton(onClick = { mail.notice = null }) { Text("OK") } },
                text = { Text(it, Modifier.testTag("mailHinweis")) },
            )
        }
    }
    // activeSend is drawn outside the Box, so the compose screen covers both the list and the open
    // message; onClose only calls closeCompose, while onSent also reloads the list.
    mail.activeSend?.let { template ->
        // A sent draft is gone from its folder, so the open draft closes with it.
        MailComposeScreen(viewModel, template, onSent = { if (template.reference?.type == "entwurf") mail.closeMessage(); mail.reload() }, onClose = { mail.closeCompose() })
    }
    // The error dialog comes last, so it lies above the compose screen as well; its text uses the
    // theme's error colour.
    mail.error?.let {
        AlertDialog(
            onDismissRequest = { mail.error = null },
            confirmButton = { TextButton(onClick = { mail.error = null }) { Text("OK") } },
            text = { Text(it, color = colors.error, modifier = Modifier.testTag("mailFehler")) },
        )
    }
}

/**
 * The folder view: a header with the mailbox and folder menu, the selection toggle and an overflow
 * menu, then the search field, the filter and bulk-action row, and the paged message list with the
 * outbox section and a new-mail button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MailOrdnerListe(mail: MailViewModel) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val location = mail.location
    // auswahl is selection mode and gewaehlt holds the uids picked in it; each change of mailbox,
    // folder or mode empties gewaehlt, so no uid from another folder reaches mark, move or delete.
    var auswahl by remember { mutableStateOf(false) }
    var gewaehlt by remember { mutableStateOf(emptySet<Int>()) }
    var ordnerMenue by remember { mutableStateOf(false) }
    var mehrMenue by remember { mutableStateOf(false) }
    var filterMenue by remember { mutableStateOf(false) }
    var markMenue by remember { mutableStateOf(false) }
    // Holds the uids to move while the target dialog is open, with null meaning closed; it is a
    // copy of gewaehlt taken at the click.
    var bewegen by remember { mutableStateOf<List<Int>?>(null) }
    var neuerOrdner by remember { mutableStateOf(false) }
    // The field starts from the view model's current search but is local after that: typing never
    // searches, only the keyboard's search action or the clear button calls applySearch.
    var suche by remember { mutableStateOf(mail.search) }
    // The flow is chosen anew on each composition, so when mail.outbox appears or changes, the new
    // flow is the one collected.
    val eintraege by (mail.outbox?.entries ?: keineEintraege).collectAsState()

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                TextButton(onClick = { ordnerMenue = true }, modifier = Modifier.testTag("mailOrdnerWahl")) {
                    // Shows the current folder's terminalName, or "E-Mail" while no location is
                    // chosen.
                    Text(location?.terminalName ?: "E-Mail", fontWeight = FontWeight.SemiBold, maxLines = 1)
                }
                DropdownMenu(expanded = ordnerMenue, onDismissRequest = { ordnerMenue = false }) {
                    // Picking a mailbox clears the selection before the view model switches;
                    // folders are then listed for that mailbox.
                    mail.mailboxes.forEach { box ->
                        DropdownMenuItem(
                            text = { Text(box.name, color = colors.textSecondary) },
                            onClick = { ordnerMenue = false; gewaehlt = emptySet(); mail.selectMailbox(box) },
                        )
                    }
                    HorizontalDivider()
                    // Only waehlbar folders are listed, indented two spaces per ebene. For
                    // example, ebene 2 with unreadBadge 5 reads "    Name (5)". A pick keeps the
                    // current location's key and label and swaps in only the folder; with no
                    // location the click just closes the menu.
                    mail.folders.filter { it.waehlbar }.forEach { folder ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    "  ".repeat(folder.ebene) + folder.displayName() + (folder.unreadBadge?.let { " ($it)" } ?: ""),
                                )
                            },
                            onClick = {
                                ordnerMenue = false
                                gewaehlt = emptySet()
                                location?.let { mail.selectFolder(MailLocation(it.key, it.label, folder)) }
                            },
                            modifier = Modifier.testTag("mailOrdner_" + folder.pfad),
                        )
                    }
                    // The outbox entry appears only when outboxLocation() returns one. Its count
                    // takes the entries of that account whose kind is SENDEN, so three queued
                    // sends plus one entry of another kind show "(3)".
                    mail.outboxLocation()?.let { ausgang ->
                        DropdownMenuItem(
                            text = { Text(ausgang.terminalName + " (${eintraege.count { it.accountId == ausgang.key && it.kind == MailboxList.Kind.SENDEN }})") },
                            onClick = { ordnerMenue = false; gewaehlt = emptySet(); mail.selectFolder(ausgang) },
                            modifier = Modifier.testTag("mailOrdner_ausgang"),
                        )
                    }
                }
            }
            // Toggling selection mode in either direction empties the picked uids.
            TextButton(
                onClick = { auswahl = !auswahl; gewaehlt = emptySet() },
                modifier = Modifier.testTag("mailAuswaehlen"),
            ) {
                zeigeIn(if (auswahl) L.doneButtonLambda else L.selectButtonLambda)
            }
            Box {
                IconButton(onClick = { mehrMenue = true }, modifier = Modifier.testTag("mailMehr")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "Mehr")
                }
                DropdownMenu(expanded = mehrMenue, onDismissRequest = { mehrMenue = false }) {
                    DropdownMenuItem(
                        text = { zeige(L.openInBrowserLambda) },
                        leadingIcon = { zeige(L.openIconLambda) },
                        onClick = { mehrMenue = false; mail.openWebmail(context) },
                        modifier = Modifier.testTag("mailImBrowser"),
                    )
                    // This item only opens the name dialog further down; nothing is created until
                    // that dialog is confirmed.
                    DropdownMenuItem(
                        text = { Text("Ordner anlegen") },
                        leadingIcon = { Icon(Icons.Filled.Add, contentDescription = null) },
                        onClick = { mehrMenue = false; neuerOrdner = true },
                        modifier = Modifier.testTag("mailOrdnerAnlegen"),
                    )
                }
            }
        }
        // The value is the local suche, so the list keeps its old results until a search is
        // applied.
        OutlinedTextField(
            value = suche,
            onValueChange = { suche = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).testTag("mailSuche"),
            label = { zeige(L.searchLabelLambda) },
            leadingIcon = { zeige(L.searchIconLambda) },
            trailingIcon = {
                if (suche.isNotEmpty()) {
                    // Clears the field and the applied search at once, without waiting for the
                    // search key.
                    IconButton(onClick = { suche = ""; mail.applySearch("") }, modifier = Modifier.testTag("mailSucheLeeren")) {
                        zeige(L.clearSearchLambda)
                    }
                }
            },
            singleLine = true,
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = { mail.applySearch(suche.trim()) }),
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Search),
        )
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box {
                TextButton(onClick = { filterMenue = true }, modifier = Modifier.testTag("mailFilter")) {
                    // The button shows the active filter's label, or the all-mails lambda while
                    // filter is null.
                    val aktiv = mail.filter
                    if (aktiv == null) zeige(L.allMailsLabelLambda) else Text(aktiv.label)
                }
                DropdownMenu(expanded = filterMenue, onDismissRequest = { filterMenue = false }) {
                    // The no-filter item applies null, the same state the button above shows as
                    // all mails.
                    DropdownMenuItem(text = { zeige(L.noFilterLambda) }, onClick = { filterMenue = false; mail.applyFilter(null) })
                    MailFilter.entries.forEach { f ->
                        DropdownMenuItem(
                            text = { Text(f.label) },
                            onClick = { filterMenue = false; mail.applyFilter(f) },
                            modifier = Modifier.testTag("mailFilter_" + f.key),
                        )
                    }
                }
            }
            Spacer(Modifier.weight(1f))
            // The bulk actions appear only in selection mode with at least one uid picked.
            if (auswahl && gewaehlt.isNotEmpty()) {
                Box {
                    TextButton(onClick = { markMenue = true }, modifier = Modifier.testTag("mailMarkieren")) {
                        zeigeIn(L.markSelectedLambda)
                    }
                    DropdownMenu(expanded = markMenue, onDismissRequest = { markMenue = false }) {
                        // A list copy of the picked uids, shared by the four mark items of this
                        // menu.
                        val ids = gewaehlt.toList()
                        // Each call sets one value: the second argument carries read or unread and
                        // the third the flag, with null passed for the other.
                        DropdownMenuItem(text = { zeige(L.markReadLabelLambda) }, leadingIcon = { zeige(L.readStatusIconLambda) },
                            onClick = { markMenue = false; mail.mark(ids, true, null) }, modifier = Modifier.testTag("mailAlsGelesen"))
                        DropdownMenuItem(text = { zeige(L.markUnreadLabelLambda) }, leadingIcon = { zeige(L.flagIconLambda) },
                            onClick = { markMenue = false; mail.mark(ids, false, null) }, modifier = Modifier.testTag("mailAlsUngelesen"))
                        DropdownMenuItem(text = { zeige(L.markTextLambda) }, leadingIcon = { zeige(L.deleteIconLambda) },
                            onClick = { markMenue = false; mail.mark(ids, null, true) }, modifier = Modifier.testTag("mailFahne"))
                        DropdownMenuItem(text = { zeige(L.unmarkTextLambda) }, leadingIcon = { zeige(L.unmarkIconLambda) },
                            onClick = { markMenue = false; mail.mark(ids, null, false) }, modifier = Modifier.testTag("mailFahneWeg"))
                    }
                }
                // Opens the target folder dialog with a snapshot of the selection; the move
                // happens only when a folder is picked.
                TextButton(onClick = { bewegen = gewaehlt.toList() }, modifier = Modifier.testTag("mailBewegen")) {
                    zeigeIn(L.moveTextLambda)
                }
                // Deletes at once, without asking, and empties the selection while selection mode
                // stays on.
                IconButton(
                    onClick = { mail.delete(gewaehlt.toList()); gewaehlt = emptySet() },
                    modifier = Modifier.testTag("mailLoeschen"),
                ) {
                    Icon(Icons.Filled.Delete, contentDescription = "Löschen", tint = colors.error)
                }
            }
        }
        // Outbox messages, and when cachedAt is set the offline notice built from it, sit between
        // the action row and the list.
        MailOfflineKt.MailAusgangMeldungen(mail, androidx.compose.runtime.currentComposer, 0)
        mail.cachedAt?.let { MailOfflineKt.MailOfflineHinweis(it, Modifier, "", androidx.compose.runtime.currentComposer, 0, 6) }
        Box(Modifier.weight(1f)) {
            LazyColumn(Modifier.fillMaxSize().testTag("mailNachrichten")) {
                // With a location, the outbox section for it heads the list, before the fetched
                // messages.
                if (location != null) MailOfflineKt.mailAusgangAbschnitt(this, mail, location, eintraege)
                // Rows are keyed by uid, so they keep their identity when pages load or messages
                // leave. In selection mode a click toggles the uid; otherwise it opens the
                // message. A long click turns selection on and adds the uid, so long-pressing uid
                // 7 with {3} picked gives {3, 7}.
                items(mail.messages, key = { it.uid }) { summary ->
                    MailZeile(
                        summary,
                        auswahl,
                        summary.uid in gewaehlt,
                        onClick = {
                            if (auswahl) {
                                gewaehlt = if (summary.uid in gewaehlt) gewaehlt - summary.uid else gewaehlt + summary.uid
                            } else {
                                mail.open(summary.uid)
                            }
                        },
                        onLongClick = { auswahl = true; gewaehlt = gewaehlt + summary.uid },
                    )
                }
                // Paging: while hasMore is true a trailing item is composed. Its effect, keyed on
                // messages.size, calls loadMore when the item appears and again whenever the count
                // changes while it is still composed. For example, a load that takes the list from
                // 50 to 100 messages fetches again only if the item is still in view.
                if (mail.hasMore) {
                    item {
                        LaunchedEffect(mail.messages.size) { mail.loadMore() }
                        uncheckedCast<@Composable LazyItemScope.() -> Unit>(L.markRowLambda)(this)
                    }
                }
                // One more item always ends the list, drawn by markIconLambda.
                item { uncheckedCast<@Composable LazyItemScope.() -> Unit>(L.markIconLambda)(this) }
            }
            // newMail() may return null, and then the button does nothing; otherwise the template
            // is handed to compose.
            FloatingActionButton(
                onClick = { mail.newMail()?.let { mail.compose(it) } },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).testTag("mailNeu"),
            ) {
                Icon(Icons.Filled.Add, contentDescription = "Neue E-Mail")
            }
        }
    }

    // Moves the stored uids to the picked folder's pfad, then empties the selection and closes;
    // dismissing keeps the selection as it was.
    bewegen?.let { uids ->
        OrdnerWahl(mail, onPick = { mail.move(uids, it.pfad); gewaehlt = emptySet(); bewegen = null }, onDismiss = { bewegen = null })
    }
    if (neuerOrdner) {
        // The name state lives inside the if, so it starts empty each time the dialog opens;
        // Anlegen is enabled only for a non-blank name, which is passed untrimmed with null as the
        // second argument.
        var name by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { neuerOrdner = false },
            title = { Text("Ordner anlegen") },
            text = {
                OutlinedTextField(name, { name = it }, label = { Text("Name") }, singleLine = true,
                    modifier = Modifier.testTag("mailOrdnerName"))
            },
            confirmButton = {
                TextButton(
                    onClick = { neuerOrdner = false; mail.createFolder(name, null) },
                    enabled = name.isNotBlank(),
                    modifier = Modifier.testTag("mailOrdnerAnlegenOk"),
                ) { Text("Anlegen") }
            },
            dismissButton = { TextButton(onClick = { neuerOrdner = false }) { Text("Abbrechen") } },
        )
    }
}

/** Eine Zeile der Liste: Absender, Datum, Betreff, Vorschau; fett, solange sie ungelesen ist. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MailZeile(summary: MailFilter2, auswahl: Boolean, gewaehlt: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The whole row takes both click and long click; the checkbox has no handler of its own, so a
    // tap on it reaches the row's onClick.
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 12.dp, vertical = 8.dp).testTag("mailZeile"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox appears only in selection mode and mirrors gewaehlt.
        if (auswahl) Checkbox(checked = gewaehlt, onCheckedChange = null)
        MailAvatar(summary.from, 36.dp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unread rows set the sender in bold and the subject in semi-bold; a flagged row
                // puts the flag icon between the name and the date.
                Text(
                    summary.from.anzeigeName(), Modifier.weight(1f), color = colors.text, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, fontWeight = if (summary.read) FontWeight.Normal else FontWeight.Bold,
                )
                if (summary.flagged) Icon(Icons.Filled.Flag, contentDescription = "Markiert", tint = colors.warning)
                // The date is formatted relative to the time of composition, so it changes only
                // when the row recomposes.
                Text(MailFormatter.INSTANCE.formatRelativeDate(summary.date, java.time.ZonedDateTime.now()),
                    color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
            // An empty subject shows as "Kein Betreff"; an empty preview leaves out the third line
            // entirely.
            Text(summary.subject.ifEmpty { "Kein Betreff" }, color = colors.text, maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (summary.read) FontWeight.Normal else FontWeight.SemiBold)
            if (summary.preview.isNotEmpty()) {
                Text(summary.preview, color = colors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Die wählbaren Ordner des Postfachs, als Ziel zum Bewegen. */
@Composable
private fun OrdnerWahl(mail: MailViewModel, onPick: (MailFolder) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { zeige(L.moveMailTextLambda) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Lists waehlbar folders except the one open now, compared by pfad, so with no
                // location every waehlbar folder shows. The confirm button is empty, so picking a
                // row is the only way to choose.
                mail.folders.filter { it.waehlbar && it.pfad != mail.location?.terminal?.pfad }.forEach { folder ->
                    Text(
                        "  ".repeat(folder.ebene) + folder.displayName(),
                        Modifier.fillMaxWidth().clickable { onPick(folder) }.padding(vertical = 10.dp)
                            .testTag("mailZiel_" + folder.pfad),
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Abbrechen") } },
    )
}

/** Die offene Nachricht mit ihren Aktionen. */
@Composable
private fun MailNachricht(mail: MailViewModel, message: MailMessage) {
    val colors = LocalAppColors.current
    val location = mail.location
    // menue is the overflow menu and bewegen the move dialog, both local to the open message.
    var menue by remember { mutableStateOf(false) }
    var bewegen by remember { mutableStateOf(false) }
    // System back closes the message and returns to the list instead of leaving the screen.
    androidx.activity.compose.BackHandler { mail.closeMessage() }
    Column(Modifier.fillMaxSize().testTag("mailNachricht")) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { mail.closeMessage() }, modifier = Modifier.testTag("mailZurueck")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zurück")
            }
            Spacer(Modifier.weight(1f))
            // Draft editing is offered only in a folder whose art is "entwuerfe". answer takes a
            // mode string, which here is "entwurf", "antworten", "allen" or "weiterleiten".
            if (location?.terminal?.art == "entwuerfe") {
                IconButton(onClick = { mail.answer("entwurf") }, modifier = Modifier.testTag("mailEntwurfBearbeiten")) {
                    zeige(L.openBrowserIconLambda)
                }
            }
            IconButton(onClick = { mail.answer("antworten") }, modifier = Modifier.testTag("mailAntworten")) { zeige(L.replyIconLambda) }
            // Archive and delete act on this message's uid alone and ask nothing first.
            IconButton(onClick = { mail.archive(listOf(message.uid)) }, modifier = Modifier.testTag("mailArchivieren")) {
                zeige(L.archiveActionIconLambda)
            }
            IconButton(onClick = { mail.delete(listOf(message.uid)) }, modifier = Modifier.testTag("mailNachrichtLoeschen")) {
                Icon(Icons.Filled.Delete, contentDescription = "Löschen", tint = colors.error)
            }
            Box {
                IconButton(onClick = { menue = true }, modifier = Modifier.testTag("mailNachrichtMehr")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "Mehr")
                }
                DropdownMenu(expanded = menue, onDismissRequest = { menue = false }) {
                    if (location?.terminal?.art == "entwuerfe") {
                        DropdownMenuItem(text = { zeige(L.editDraftLambda) }, leadingIcon = { zeige(L.openBrowserIconLambda) },
                            onClick = { menue = false; mail.answer("entwurf") })
                    }
                    DropdownMenuItem(text = { zeige(L.replyTextLambda) }, leadingIcon = { zeige(L.replyIconLambda) },
                        onClick = { menue = false; mail.answer("antworten") })
                    DropdownMenuItem(text = { zeige(L.replyAllTextLambda) }, leadingIcon = { zeige(L.moveIconLambda) },
                        onClick = { menue = false; mail.answer("allen") })
                    DropdownMenuItem(text = { zeige(L.forwardTextLambda) }, leadingIcon = { zeige(L.forwardIconLambda) },
                        onClick = { menue = false; mail.answer("weiterleiten") }, modifier = Modifier.testTag("mailWeiterleiten"))
                    DropdownMenuItem(text = { zeige(L.moveMailTextLambda) }, leadingIcon = { zeige(L.mailIconLambda) },
                        onClick = { menue = false; bewegen = true }, modifier = Modifier.testTag("mailNachrichtBewegen"))
                    DropdownMenuItem(text = { zeige(L.archiveTextLambda) }, leadingIcon = { zeige(L.archiveActionIconLambda) },
                        onClick = { menue = false; mail.archive(listOf(message.uid)) })
                }
            }
        }
        HorizontalDivider(color = colors.divider)
        // Only the body scrolls; the action row and divider stay fixed above it.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(message.subject.ifEmpty { "Kein Betreff" }, style = MaterialTheme.typography.titleMedium, color = colors.text,
                modifier = Modifier.testTag("mailBetreffAnzeige"))
            Row(verticalAlignment = Alignment.CenterVertically) {
                MailAvatar(message.from, 36.dp)
                Spacer(Modifier.width(10.dp))
                Column {
                    // The sender in full, then the recipients joined by comma, then the date and
                    // time in the device's time zone.
                    Text(message.from.zuFormat(), color = colors.text)
                    Text("An: " + message.to.joinToString(", ") { it.anzeigeName() }, color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall)
                    Text(MailFormatter.INSTANCE.formatDateTime(message.date, java.time.ZoneId.systemDefault()),
                        color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
            // Shown only when the message has external images that are not loaded yet; it reopens
            // the same uid with loadImages, so a count of 4 reads "Externe Bilder laden (4)".
            if (message.externalImageCount > 0 && !message.isImagesLoaded) {
                TextButton(onClick = { mail.open(message.uid, loadImages = true) }, modifier = Modifier.testTag("mailBilderLaden")) {
                    Text("Externe Bilder laden (${message.externalImageCount})")
                }
            }
            HorizontalDivider(color = colors.divider)
            // HTML is shown only when it is present and not flagged too large, wrapped with the
            // image flag and the theme's dark flag; otherwise the plain text is shown, even when
            // it is empty.
            if (message.html.isNotEmpty() && !message.isHtmlTooLarge) {
                MailHtml(MailFormatter.INSTANCE.wrapHtmlDocument(message.html, message.isImagesLoaded, colors.dark))
            } else {
                Text(message.text, color = colors.text, modifier = Modifier.testTag("mailText"))
            }
            // Inline parts are skipped, so only separate attachments get a row; a click downloads
            // the part with an empty callback.
            message.attachments.filter { !it.inline }.forEach { part ->
                Row(
                    Modifier.fillMaxWidth().clickable { mail.download(part) {} }.padding(vertical = 6.dp).testTag("mailAnhang"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    zeige(L.pageIconLambda)
                    Spacer(Modifier.width(8.dp))
                    Text(part.name, Modifier.weight(1f), color = colors.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(MailFormatter.INSTANCE.formatFileSize(part.size), color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    // Moving the open message closes the dialog first, then moves its single uid.
    if (bewegen) {
        OrdnerWahl(mail, onPick = { bewegen = false; mail.move(listOf(message.uid), it.pfad) }, onDismiss = { bewegen = false })
    }
}

/** Der HTML-Teil einer Nachricht in einer WebView ohne Skripte. */
@Composable
private fun MailHtml(document: String) {
    // factory builds the WebView once, and update loads the document string into it with no base
    // or history URL, running again when the document changes.
    androidx.compose.ui.viewinterop.AndroidView(
        factory = { ctx ->
            android.webkit.WebView(ctx).apply {
                // Scripts and file access are turned off before any mail HTML is loaded.
                settings.javaScriptEnabled = false
                settings.allowFileAccess = false
            }
        },
        update = { it.loadDataWithBaseURL(null, document, "text/html", "utf-8", null) },
        modifier = Modifier.fillMaxWidth().testTag("mailHtml"),
    )
}
