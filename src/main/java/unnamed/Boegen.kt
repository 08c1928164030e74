/*
 * Draws the sheets and dialogs around a chat: creating a group, viewing and managing the open
 * group, and a full-screen details dialog for a one-to-one chat. Each reads its data from
 * ChatStore (verlauf, conversations, error) and writes changes back only through store calls such
 * as createGroup, removeMember, dissolveGroup and setNotifications. Errors reach the user through
 * store.error, which these sheets both show and reset. Confirmation dialogs hang on local
 * remembered state: setting it shows the dialog, and each button clears it before acting. Many
 * labels and list entries are lambdas from ChatComposableSingletons, cast by uncheckedCast to the
 * composable type the slot expects.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Ein Abschnitt der Chat-Einstellungen: eine Karte, in der [content] untereinander steht. */
@Composable
fun renderChatSettings(content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here: the outer padding leaves a margin, the background is painted
    // inside that margin with rounded corners, and the inner 12dp padding keeps the content off
    // the card's edge.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).background(ChatColors.incomingBubble, RoundedCornerShape(14.dp)).padding(12.dp),
        content = content,
    )
}

/** Eine neue Gruppe (statt der Liste): Name und die Mitglieder aus den Personen mit Schlüssel (/api/gruppen/kandidaten). */
@Composable
fun NeueGruppeBogen(store: ChatStore, onClose: () -> Unit) {
    // The name and the chosen ids survive recomposition; gewaehlt is handed to
    // CandidateRowRenderer as the MutableState itself, not as a copy of the set.
    var name by remember { mutableStateOf("") }
    val gewaehlt = remember { mutableStateOf(emptySet<String>()) }
    var kandidaten by remember { mutableStateOf(emptyList<GroupSelection>()) }
    // Keyed on Unit, so the candidates load once when the sheet enters composition. On
    // ApiException the user message goes to store.error and the list stays empty; other exceptions
    // are not caught here.
    LaunchedEffect(Unit) {
        kandidaten = try {
            candidatesOf(store.candidates())
        } catch (e: ApiException) {
            store.error = e.userMessage
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize().background(ChatColors.background).padding(16.dp).testTag("neueGruppeBogen")) {
        Text("Neue Gruppe", color = ChatColors.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(name, { name = it }, label = uncheckedCast(ChatComposableSingletons.nameLabelLambda),
            singleLine = true, modifier = Modifier.fillMaxWidth().testTag("gruppeName"))
        // Je Kandidat die Zeile der ersten Fassung ("kandidat_<id>": Name, Rolle, Haken); "mitglied_<id>" umfasst sie.
        // Zeilen und Liste aus demselben Stand: die Liste kann ihre Einträge vor dem Bogen neu zeichnen.
        val liste = kandidaten
        // The renderer gets the same list object that supplies the LazyColumn keys, so index i in
        // renderItem always refers to liste[i]. It is rebuilt on every recomposition.
        val zeilen = CandidateRowRenderer(liste, gewaehlt, LocalAppColors.current)
        // weight(1f, fill = false) lets the list grow only as far as its rows need, within the
        // remaining height, so the error text and buttons below stay on screen.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            // Candidate ids serve as item keys, and LazyColumn rejects duplicate keys, so ids must
            // be unique within the list.
            items(liste.size, key = { liste[it].id }) { i ->
                Box(Modifier.testTag("mitglied_" + liste[i].id)) { zeilen.renderItem(this@items, i) }
            }
        }
        // store.error is shared: it can hold a failure from the candidate load above or a message
        // from createGroup.
        store.error?.let { Text(it, Modifier.testTag("chatFehler"), color = ChatColors.error) }
        // Both buttons clear store.error first, so an old message does not linger into the next
        // opening or the next attempt.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { store.error = null; onClose() }) { uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.cancelButtonLambda)(this) }
            // Ohne Namen bleibt der Bogen offen und zeigt den Hinweis von createGroup.
            TextButton(onClick = { store.error = null; if (name.isNotBlank()) onClose(); store.createGroup(name, gewaehlt.value.toList()) }, modifier = Modifier.testTag("gruppeAnlegen")) {
                uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.createButtonLambda)(this)
            }
        }
    }
}

/**
 * Die offene Gruppe: ihre Mitglieder (wer sie verwaltet, kann jemanden entfernen und, mit
 * [viewModel], Personen hinzufügen) und Auflösen.
 */
@Composable
fun GruppenBogen(store: ChatStore, viewModel: ChatViewModel? = null, onClose: () -> Unit) {
    // Without a loaded verlauf nothing is drawn and onClose is not called.
    val verlauf = store.verlauf ?: return
    // True only when a group exists and is marked editable; a null group counts as not manageable.
    val verwalten = verlauf.group?.editable == true
    // The member awaiting removal confirmation; null means the confirmation dialog is hidden.
    var entfernen by remember { mutableStateOf<GroupRecipient?>(null) }
    var aufloesen by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(verlauf.group?.name.orEmpty()) },
        text = {
            renderChatSettings {
                for (m in verlauf.members) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The user's own entry shows "Du"; everyone else is named through
                        // store.memberName.
                        val name = store.repository.let { if (m.id == it.ownId) "Du" else null } ?: store.memberName(m.id)
                        Text(name, Modifier.weight(1f).testTag("mitglied_${m.id}"))
                        // Managers get a remove button on every row except their own.
                        if (verwalten && m.id != store.repository.ownId) {
                            TextButton(onClick = { entfernen = m }, modifier = Modifier.testTag("entfernen_${m.id}")) { Text("Entfernen") }
                        }
                    }
                }
                // Adding people needs both manager rights and a viewModel; without the viewModel
                // the add section is left out.
                if (verwalten && viewModel != null) MitgliederHinzufuegen(store, viewModel, verlauf)
                if (verwalten) {
                    TextButton(onClick = { aufloesen = true }, modifier = Modifier.testTag("gruppeAufloesen")) { Text("Gruppe auflösen") }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onClose) { uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.closeButtonLambda)(this) }
        },
    )
    // Composed after the group dialog, so the confirmation appears on top. Confirming clears
    // entfernen before removeMember, which closes the confirmation while the group dialog stays
    // open.
    entfernen?.let { m ->
        AlertDialog(
            onDismissRequest = { entfernen = null },
            text = uncheckedCast(ChatComposableSingletons.removeMemberTextLambda),
            confirmButton = {
                TextButton(onClick = { entfernen = null; store.removeMember(m.id) }, modifier = Modifier.testTag("entfernenJa")) { Text("Entfernen") }
            },
            dismissButton = {
                TextButton(onClick = { entfernen = null }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.removeMemberCancelButtonLambda)(this)
                }
            },
        )
    }
    // Confirming runs three steps in order: hide the confirmation, close the group sheet through
    // onClose, then call dissolveGroup.
    if (aufloesen) {
        AlertDialog(
            onDismissRequest = { aufloesen = false },
            text = uncheckedCast(ChatComposableSingletons.dissolveGroupTextLambda),
            confirmButton = {
                TextButton(onClick = { aufloesen = false; onClose(); store.dissolveGroup() }, modifier = Modifier.testTag("aufloesenJa")) { Text("Auflösen") }
            },
            dismissButton = {
                TextButton(onClick = { aufloesen = false }) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.dissolveCancelButtonLambda)(this)
                }
            },
        )
    }
}

/** stummBis für "für immer": Conversation.isMutedForever erkennt das Jahr 9999. */
private const val STUMM_IMMER = "9999-12-31T23:59:59Z"

/** Die Wahl für Hinweiston, Fotos, Banner und Ton; "standard" folgt der Einstellung im Konto. */
private val STANDARD_WAHL = listOf("standard" to "Standard", "an" to "An", "aus" to "Aus")

/** Ein Eintrag der Chat-Details aus den Lambdas der ersten Fassung. */
private fun eintrag(lambda: Any?): @Composable LazyItemScope.() -> Unit = uncheckedCast(lambda)

/**
 * Die Details eines Einzelchats (aus seiner Kopfzeile): sein Bild, die Mitteilungen des Chats
 * (stumm mit Ende oder für immer, Hinweiston, Fotos, Banner und Ton in der App), der Hinweis des
 * eingeschränkten Chats, die Nachrichten mit Stern ("Stern entfernen"), die Links und die
 * Dokumente seiner Nachrichten. Eine Zeile öffnet ihre Nachricht über [onOpen]. Solange es ältere
 * Seiten gibt, lädt "Mehr laden" sie dazu (aeltereLaden); erst ohne sie sagt eine leere Liste "noch keine".
 */
@Composable
fun ChatDetailsBogen(viewModel: ChatViewModel, partnerId: String, onOpen: (String) -> Unit, onClose: () -> Unit) {
    val store = viewModel.chatStore
    // The partner of the loaded verlauf comes first; otherwise the conversation with partnerId. If
    // neither exists the dialog is not shown.
    val kontakt = store.verlauf?.partner ?: store.conversations.firstOrNull { it.id == partnerId } ?: return
    val nachrichten = store.verlauf?.messages.orEmpty()
    // True also when no verlauf is loaded, so the empty-section texts then show at once.
    val alleGeladen = store.verlauf?.weiter == null
    // Only messages already loaded can appear as starred; those further back show up once older
    // pages load.
    val sterne = nachrichten.filter { it.id in viewModel.selectedSessions }
    // Every link in a text message becomes its own entry paired with that message, so a message
    // with two links gives two rows, both opening that message.
    val links = nachrichten.filter { it.type == ChatMessage.Type.TEXT }.flatMap { m -> findUrls(m.text).map { m to it.second } }
    val dokumente = nachrichten.filter { it.type == ChatMessage.Type.ANHANG }
    val knoepfe = remember { mutableStateOf(true) }
    // Read once per composition, so the current mute state and the end time of a newly chosen mute
    // are based on the same instant.
    val jetzt = Instant.now()
    // Im Dialog das dunkle Thema des Chats (ChatThema), wie die Farben der Chat-Seiten.
    val bogen: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().background(ChatColors.background).testTag("chatDetails")) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                LabelContent(kontakt)()
                Text(kontakt.name, Modifier.weight(1f).padding(start = 12.dp), color = ChatColors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                TextButton(onClick = onClose, modifier = Modifier.testTag("detailsSchliessen")) {
                    uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.closeButtonLambda)(this)
                }
            }
            LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
                item(content = eintrag(ChatComposableSingletons.messagesHeaderLambda))
                item {
                    // The forever check comes first, since a forever mute is also muted at the
                    // current time and would otherwise be shown as "Bis …".
                    val stumm = when {
                        kontakt.isMutedForever -> "Immer"
                        kontakt.isMutedAt(jetzt.toEpochMilli()) -> "Bis " + DateFormatter.format(kontakt.mutedUntil)
                        else -> "Aus"
                    }
                    Auswahl("Stummschalten", stumm, listOf("aus" to "Aus", "8h" to "8 Stunden", "woche" to "1 Woche", "immer" to "Immer"), "stumm") {
                        // The choice becomes stummBis: "8h" is now plus 8 hours, "woche" now plus
                        // 7 days, both as ISO instant strings; "immer" sends STUMM_IMMER; "aus" or
                        // any other key sends an empty string.
                        store.setNotifications(mapOf("stummBis" to when (it) {
                            "8h" -> jetzt.plus(8, ChronoUnit.HOURS).toString()
                            "woche" -> jetzt.plus(7, ChronoUnit.DAYS).toString()
                            "immer" -> STUMM_IMMER
                            else -> ""
                        }))
                    }
                    Wahl("Hinweiston", kontakt.notificationTone, "hinweiston", store)
                    Wahl("Fotos", kontakt.photos, "fotos", store)
                }
                item(content = eintrag(ChatComposableSingletons.inAppHeaderLambda))
                item {
                    Wahl("Banner", kontakt.inAppBanner, "inAppBanner", store)
                    Wahl("Ton", kontakt.inAppTone, "inAppTon", store)
                }
                item(content = eintrag(ChatComposableSingletons.defaultNotificationHintLambda))
                item(content = eintrag(ChatComposableSingletons.muteHintLambda))
                // A restricted chat adds four extra entries between the notification hints and the
                // starred section.
                if (kontakt.restricted) {
                    item(content = eintrag(ChatComposableSingletons.protectedChatTitleLambda))
                    item(content = eintrag(ChatComposableSingletons.restrictedChatDescriptionLambda))
                    item(content = eintrag(ChatComposableSingletons.restrictedChatCardLambda))
                    item(content = eintrag(ChatComposableSingletons.restrictedChatNoticeLambda))
                }
                item { Ueberschrift("Mit Stern markiert") }
                // An empty section only says "noch keine" when all pages are loaded; before that
                // it stays blank, as older pages could still fill it.
                if (sterne.isEmpty()) {
                    if (alleGeladen) item(content = eintrag(ChatComposableSingletons.starredEmptyStateLambda))
                } else {
                    items(sterne.size, itemContent = uncheckedCast(ContactRowContent(sterne, onOpen, viewModel, kontakt, knoepfe)))
                }
                item { Ueberschrift("Links") }
                if (links.isEmpty()) {
                    if (alleGeladen) item(content = eintrag(ChatComposableSingletons.noLinksTextLambda))
                } else {
                    // The row renderer is built once for the whole links section and called with
                    // each index.
                    val zeilen = LazyItemsComposable(links) { onOpen(it.id) }
                    items(links.size) { zeilen.invoke(this, it) }
                }
                item { Ueberschrift("Dokumente") }
                if (dokumente.isEmpty()) {
                    if (alleGeladen) item(content = eintrag(ChatComposableSingletons.noDocumentsTextLambda))
                } else {
                    items(dokumente.size, itemContent = uncheckedCast(LazyItemContent(dokumente, onOpen)))
                }
                // The load button and its spacer exist only while an older page remains.
                // aeltereLaden changes verlauf, which recomposes this dialog with the larger
                // message list.
                if (!alleGeladen) {
                    item {
                        TextButton(onClick = { viewModel.aeltereLaden() }, modifier = Modifier.testTag("detailsMehrLaden")) {
                            uncheckedCast<@Composable RowScope.() -> Unit>(ChatComposableSingletons.loadMoreButtonLambda)(this)
                        }
                    }
                    item(content = eintrag(ChatComposableSingletons.loadMoreSpacerLambda))
                }
            }
        }
    }
    // usePlatformDefaultWidth = false lets the dialog fill the screen width. The content is passed
    // through ChatThema with the current composer and 0 as its change flags.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ThemaKt.ChatThema(uncheckedCast(bogen), currentComposer, 0)
    }
}

/** Eine Überschrift der Chat-Details. */
@Composable
private fun Ueberschrift(text: String) {
    Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), color = ChatColors.text, fontWeight = FontWeight.SemiBold)
}

/** Eine Mitteilungs-Einstellung des Chats ([schluessel] der Optionen) mit der Wahl Standard, An, Aus. */
@Composable
private fun Wahl(titel: String, wert: String, schluessel: String, store: ChatStore) {
    // The label is the STANDARD_WAHL text for the stored value, or the raw value when none
    // matches: "an" shows "An", an unknown "x" shows "x". A pick sends only this one key to
    // setNotifications.
    Auswahl(titel, STANDARD_WAHL.firstOrNull { it.first == wert }?.second ?: wert, STANDARD_WAHL, schluessel) {
        store.setNotifications(mapOf(schluessel to it))
    }
}
