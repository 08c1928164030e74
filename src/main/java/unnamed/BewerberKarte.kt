/*
 * Renders the Compose UI for answering applicants: a card that lists open applicants loaded
 * through rowState, a multi-step reply flow shared by that card and a bottom sheet, and the sheet
 * itself with its link-invite dialog. Flow state lives in an ApplicantState
 * (viewModel.applicantCard or viewModel.applicantSheet). Each step computes a new state with a
 * BewerberAblauf function and stores it through setFlow, and the next recomposition picks it up.
 * Network work runs in LaunchedEffect blocks keyed on the fields it depends on, or in
 * viewModelScope. Each catch block rethrows CancellationException, so effect restarts and
 * cancelled scopes never turn into error messages.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.BewerberAblauf as Pair2

/**
 * Shows the open-applicants section in four states: loading, load error, empty and the list. Each
 * row has a take-over button that seeds the flow and a reminder button that first opens a
 * confirmation dialog. reminderSending allows at most one reminder in flight at a time. The OptIn
 * is needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VZBewerberKarte(viewModel: ChatViewModel, rowState: RowState) {
    val colors = LocalHlaColors.current
    val applicants = viewModel.applicantCard
    // null means no list has loaded yet. A failed reload leaves an earlier list in place, so the
    // old rows stay visible with the error shown beneath them.
    var entries by remember { mutableStateOf<List<ApplicantEntry>?>(null) }
    var loadError by remember { mutableStateOf<String?>(null) }
    // Address waiting for the reminder confirmation dialog
    var confirmReminderFor by remember { mutableStateOf<String?>(null) }
    // Address whose reminder is currently being sent
    var reminderSending by remember { mutableStateOf<String?>(null) }
    // Result of the last reminder: text and whether it succeeded
    var reminderMessage by remember { mutableStateOf<Pair<String, Boolean>?>(null) }

    // Reruns when reloadCounter changes or the connection generation changes, and the previous run
    // is cancelled. On success loadError is cleared; on failure entries keeps whatever it held
    // before.
    LaunchedEffect(applicants.reloadCounter, viewModel.connection.generation) {
        try {
            entries = rowState.loadApplicants()
            loadError = null
        } catch (cancellationException: CancellationException) {
            // Rethrown so a load cancelled by a key change is not shown as a load error.
            throw cancellationException
        } catch (exception: Exception) {
            loadError = ErrorFormatter.format(exception)
        }
    }

    renderSection(
        "Offene Bewerbung",
        "Offene Bewerber der Webseite. Jeder bekommt eine Antwort aus zugang@: Zusage = Link zum Anlegen eines Dashboard-Zugangs (\u00f6ffnet \u201ePer Link einladen\u201c), Discord-Einladung = Einladung auf den Discord-Server zum pers\u00f6nlichen Gespr\u00e4ch, Absage = h\u00f6fliche Absage nach dem Schreibtest. Adresse aus der Bewerbungsmail (\u201eAntwort an\u201c) \u00fcbernehmen.",
        "vzBewerber",
    ) {
        // The reply flow sits above the list. Choosing Zusage hands the address to
        // applicants.openLinkInvite with the view model's link-invite state.
        VZBewerberAblauf(viewModel, rowState, applicants) { email ->
            applicants.openLinkInvite(viewModel.linkInvite, email)
        }
        // Copied into a local val so the delegated state can be smart-cast after the null check.
        val message = reminderMessage
        if (message != null) {
            Text(
                message.first,
                Modifier.testTag("vzBewerberErinnernMeldung"),
                color = if (message.second) colors.textMuted else colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        val list = entries
        val error = loadError
        val needsConnection = "Braucht eine Verbindung."
        // The branches exclude each other. For example, if the first load fails, entries is still
        // null and loadError is set, so this first branch shows the error, or the offline hint
        // when offline.
        if (error != null && list == null) {
            Text(
                if (viewModel.isOffline) "Braucht eine Verbindung." else error,
                Modifier.testTag("vzBewerberLadeFehler"),
                color = colors.error,
            )
        } else if (list == null) {
            // When offline the spinner stays but the text changes to the connection hint, because
            // the load effect cannot succeed without a connection.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Text(
                    if (!viewModel.isOffline) "Wird geladen \u2026" else needsConnection,
                    color = colors.textMuted,
                )
            }
        } else if (list.isEmpty()) {
            Text("Keine offenen Bewerber.", color = colors.textMuted)
        } else {
            for (entry in list) {
                // The tag includes the email so each row can be found by its address.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .testTag("vzBewerber_" + entry.email),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(entry.email, color = colors.text, fontWeight = FontWeight.SemiBold)
                    // The name line is skipped when the name is empty.
                    if (entry.name.length > 0) {
                        Text(
                            entry.name,
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // details are label/value pairs, and chipColor picks each chip's colour
                        // from the value.
                        for ((label, value) in entry.details) {
                            InfoChip(label, chipColor(value))
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Disabled while offline. The positional arguments are label, enabled and
                        // test tag, with two unused slots passed as null.
                        renderSmallButton(
                            "\u00dcbernehmen",
                            null,
                            !viewModel.isOffline,
                            null,
                            "vzBewerberUebernehmen_" + entry.email,
                        ) {
                            // Replaces any flow in progress with one seeded from this applicant's
                            // address and name.
                            applicants.setFlow(Pair2.fromApplicant(entry.email, entry.name))
                        }
                        // Only the row whose address matches reminderSending shows a spinner.
                        // Every other row's button is disabled because reminderSending is
                        // non-null, so reminders cannot overlap.
                        if (reminderSending == entry.email) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        } else {
                            renderSmallButton(
                                "Erinnerung senden",
                                null,
                                !viewModel.isOffline && reminderSending == null,
                                null,
                                "vzBewerberErinnern_" + entry.email,
                            ) {
                                // Does not send yet; it only records the address, which opens the
                                // confirmation dialog below.
                                confirmReminderFor = entry.email
                            }
                        }
                    }
                }
            }
        }
        // Covers a reload that failed after an earlier success: the list stays and the error
        // appears in small text under it.
        if (error != null && entries != null) {
            Text(
                error,
                Modifier.testTag("vzBewerberLadeFehler"),
                color = colors.error,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    // Rendered outside renderSection and shown for as long as confirmReminderFor holds an address.
    val address = confirmReminderFor
    if (address != null) {
        AlertDialog(
            onDismissRequest = { confirmReminderFor = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmReminderFor = null
                        if (reminderSending == null) {
                            // The null check stops a second send from starting. Setting
                            // reminderSending before launching makes the spinner appear at once
                            // and disables the other rows.
                            reminderSending = address
                            // Runs in viewModelScope, so leaving the composition does not cancel
                            // the send.
                            viewModel.viewModelScope.launch {
                                // On success the returned text is paired with true; on failure the
                                // formatted error is paired with false. The Boolean picks the
                                // muted or the error colour for the message above.
                                reminderMessage = try {
                                    rowState.sendReminder(address) to true
                                } catch (cancellationException: CancellationException) {
                                    throw cancellationException
                                } catch (exception: Exception) {
                                    ErrorFormatter.format(exception) to false
                                }
                                // Runs after both a normal return and a caught exception, so the
                                // buttons re-enable in either case.
                                reminderSending = null
                            }
                        }
                    },
                    modifier = Modifier.testTag("vzBewerberErinnernJa"),
                ) { Text("Senden") }
            },
            dismissButton = {
                TextButton(onClick = { confirmReminderFor = null }) { Text("Abbrechen") }
            },
            title = { Text("Erinnerung senden?") },
            text = {
                Text("Jetzt eine Erinnerungsmail an " + address + " senden? Der Text richtet sich nach dem Stand der Person.")
            },
        )
    }
}

/**
 * Runs the step-by-step reply flow. Pair2.phaseOf(flow) picks what is shown: address entry, the
 * choice of reply, the optional Discord link, a spinner while the preview loads, or the preview
 * with a send button. Buttons build the next state with Pair2 functions and store it through
 * setFlow, and two effects load the applicant's status and the mail preview. Zusage leaves the
 * flow and goes through onSelect instead.
 */
@Composable
fun VZBewerberAblauf(
    viewModel: ChatViewModel,
    rowState: RowState,
    applicants: ApplicantState,
    onSelect: (String) -> Unit,
) {
    val colors = LocalHlaColors.current
    val flow = applicants.flow
    // Remembered per applicants so the same lambda is reused across recompositions.
    val setFlow: (Pair2.State) -> Unit = remember(applicants) { { next -> applicants.setFlow(next) } }
    // Local editable copies. They reset to the flow's values whenever that field or the
    // confirmation flag changes, for example after backTo or fromApplicant. Typing changes only
    // these locals until Weiter commits them.
    var address by remember(flow.address, flow.addressConfirmed) { mutableStateOf(flow.address) }
    var firstName by remember(flow.firstName, flow.addressConfirmed) { mutableStateOf(flow.firstName) }
    // Also keyed on kind, so choosing another reply resets the link field to the flow's value.
    var discordLink by remember(flow.discordLink, flow.kind) { mutableStateOf(flow.discordLink) }
    var status by remember { mutableStateOf<ApplicantEntry?>(null) }
    val sending = applicants.isSending
    val phase = Pair2.phaseOf(flow)
    // locked blocks forward actions while a send runs or while offline. The back buttons check
    // only sending, so they still work offline.
    val locked = sending || viewModel.isOffline

    // Clears the old error and sent confirmation so stale messages do not follow into an earlier
    // step. It reads applicants.flow rather than the captured flow so it builds on the newest
    // state.
    fun backTo(target: Pair2.Target) {
        applicants.error = null
        applicants.sent = null
        setFlow(Pair2.backTo(applicants.flow, target))
    }

    fun send() {
        // Passes viewModelScope, so a send is not tied to this composable's lifetime.
        applicants.send(viewModel.viewModelScope, rowState::bewerberSenden, ErrorFormatter::format)
    }

    // Loads the applicant's current state once the address is confirmed and valid
    LaunchedEffect(flow.address, flow.addressConfirmed) {
        // Cleared first so chips from a previous address never show next to a new one. The status
        // is loaded only for a confirmed address that EmailCheck accepts.
        status = null
        if (flow.addressConfirmed && EmailCheck.error(flow.address) == null) {
            status = rowState.loadStatus(flow.address)
        }
    }

    // Fetches the mail preview whenever the flow asks for one
    LaunchedEffect(flow.loadingPreview, flow.kind, flow.address, flow.discordLink) {
        // The effect is keyed on the preview inputs, but it does nothing unless the flow has asked
        // for a preview.
        if (!flow.loadingPreview) {
            return@LaunchedEffect
        }
        // request yields either a payload or a problem text. With no payload, the problem is shown
        // and the flow drops out of the loading state.
        val (payload, problem) = Pair2.request(flow, true)
        if (payload == null) {
            applicants.error = problem
            // Gets both the newest state and the flow this run started from.
            setFlow(Pair2.withoutPreview(applicants.flow, flow))
            return@LaunchedEffect
        }
        try {
            val preview = rowState.loadPreview(flow.kind, payload)
            // A null preview counts as a failure and is reported with a fixed message.
            if (preview == null) {
                applicants.error = "Keine Vorschau erhalten."
                setFlow(Pair2.withoutPreview(applicants.flow, flow))
            } else {
                setFlow(Pair2.withPreview(applicants.flow, flow, preview))
            }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Exception) {
            applicants.error = ErrorFormatter.format(exception)
            setFlow(Pair2.withoutPreview(applicants.flow, flow))
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().testTag("vzBewerberAblauf"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // In the address phase both fields edit only the locals, and Weiter commits them.
        if (phase == Pair2.Phase.ADRESSE) {
            renderTextField(
                "E-Mail-Adresse",
                address,
                { address = TextLimit.cut(it, 254) },
                254,
                "vzBewerberAdresse",
                keyboardType = KeyboardType.Email,
            )
            renderTextField(
                "Vorname (freiwillig, f\u00fcr die Anrede)",
                firstName,
                { firstName = TextLimit.cut(it, 60) },
                60,
                "vzBewerberName",
            )
            // withAddress returns the next state plus a problem. The error is always overwritten,
            // so a valid address clears an old error, while the sent notice is cleared only on
            // success. setFlow runs in both cases.
            Button(
                onClick = {
                    val (next, problem) = Pair2.withAddress(applicants.flow, address, firstName)
                    applicants.error = problem
                    if (problem == null) {
                        applicants.sent = null
                    }
                    setFlow(next)
                },
                modifier = Modifier.fillMaxWidth().testTag("vzBewerberWeiter"),
                enabled = !locked,
            ) { Text("Weiter") }
        } else {
            // Once an address is set, the recipient is shown with Ändern, which goes back to the
            // address step and is disabled only while sending.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    Pair2.recipientLabel(flow),
                    Modifier.weight(1f).testTag("vzBewerberAn"),
                    color = colors.text,
                    fontWeight = FontWeight.SemiBold,
                )
                TextButton(
                    onClick = { backTo(Pair2.Target.ADRESSE) },
                    modifier = Modifier.testTag("vzBewerberAendern"),
                    enabled = !sending,
                ) { Text("\u00c4ndern") }
            }
            val current = status
            // Status chips appear only after loadStatus has returned an entry.
            if (current != null) {
                Row(
                    modifier = Modifier.testTag("vzBewerberStand"),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for ((label, value) in current.details) {
                        InfoChip(label, chipColor(value))
                    }
                }
            }
            if (phase == Pair2.Phase.AUSWAHL) {
                // Zusage does not set a kind in the flow. It clears messages and passes the
                // address to onSelect.
                Button(
                    onClick = {
                        applicants.error = null
                        applicants.sent = null
                        onSelect(flow.address)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("vzBewerberZusage"),
                    enabled = !locked,
                ) { Text("Zusage") }
                Text(
                    "\u00d6ffnet \u201ePer Link einladen\u201c mit dieser Adresse.",
                    color = colors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The Discord invitation uses kind "zusage". The same value later shows the Link
                // ändern button.
                OutlinedButton(
                    onClick = {
                        applicants.error = null
                        applicants.sent = null
                        setFlow(Pair2.withKind(applicants.flow, "zusage"))
                    },
                    modifier = Modifier.fillMaxWidth().testTag("vzBewerberDiscord"),
                    enabled = !locked,
                ) { Text("Discord-Einladung") }
                OutlinedButton(
                    onClick = {
                        applicants.error = null
                        applicants.sent = null
                        setFlow(Pair2.withKind(applicants.flow, "absage"))
                    },
                    modifier = Modifier.fillMaxWidth().testTag("vzBewerberAbsage"),
                    enabled = !locked,
                ) {
                    // The error colour marks this reply as a refusal; it is muted while locked.
                    Text("Absage", color = if (locked) colors.textMuted else colors.error)
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Antwort: " + Pair2.kindLabel(flow.kind),
                        Modifier.weight(1f).testTag("vzBewerberArt"),
                        color = colors.textSecondary,
                    )
                    TextButton(
                        onClick = { backTo(Pair2.Target.ART) },
                        modifier = Modifier.testTag("vzBewerberAndereAntwort"),
                        enabled = !sending,
                    ) { Text("Andere Antwort") }
                }
                when (phase) {
                    Pair2.Phase.DISCORD_LINK -> {
                        // The input is trimmed before it is cut to 120 characters, so surrounding
                        // spaces do not count toward the limit.
                        renderTextField(
                            "Pers\u00f6nlicher Discord-Link (optional)",
                            discordLink,
                            { discordLink = TextLimit.cut(it.trim(), 120) },
                            120,
                            "vzBewerberLink",
                            keyboardType = KeyboardType.Uri,
                        )
                        Text(
                            "z. B. https://discord.gg/\u2026 \u2013 Leer lassen: der Bot erzeugt einen pers\u00f6nlichen Einmal-Link (1\u00d7 nutzbar, 7 Tage).",
                            color = colors.textMuted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // withDiscordLink checks the local link and returns the next state with a
                        // problem that replaces the current error.
                        Button(
                            onClick = {
                                val (next, problem) = Pair2.withDiscordLink(applicants.flow, discordLink)
                                applicants.error = problem
                                setFlow(next)
                            },
                            modifier = Modifier.fillMaxWidth().testTag("vzBewerberVorschau"),
                            enabled = !locked,
                        ) { Text("Vorschau") }
                    }
                    // Shown while the preview effect is running.
                    Pair2.Phase.VORSCHAU_LAEDT -> {
                        Row(
                            modifier = Modifier.testTag("vzBewerberVorschauLaedt"),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            Text("Vorschau wird geladen \u2026", color = colors.textMuted)
                        }
                    }
                    else -> {
                        // Covers every remaining phase. If there is no preview yet, nothing is
                        // drawn here.
                        val preview = flow.preview
                        if (preview != null) {
                            Column(
                                modifier = Modifier.fillMaxWidth().testTag("vzBewerberVorschauText"),
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        preview.subject,
                                        Modifier.weight(1f),
                                        color = colors.text,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                    Text(
                                        "Absender zugang@",
                                        Modifier.padding(start = 8.dp).testTag("vzBewerberAbsenderHinweis"),
                                        color = colors.textMuted,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                                Text(
                                    preview.body,
                                    color = colors.text,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // A refusal is sent with an outlined button in the error colour; every
                            // other kind uses a filled button.
                            if (flow.kind == "absage") {
                                OutlinedButton(
                                    onClick = { send() },
                                    modifier = Modifier.fillMaxWidth().testTag("vzBewerberSenden"),
                                    enabled = !locked,
                                ) {
                                    Text(
                                        Pair2.sendLabel(flow.kind),
                                        color = if (locked) colors.textMuted else colors.error,
                                    )
                                }
                            } else {
                                Button(
                                    onClick = { send() },
                                    modifier = Modifier.fillMaxWidth().testTag("vzBewerberSenden"),
                                    enabled = !locked,
                                ) {
                                    Text(Pair2.sendLabel(flow.kind))
                                }
                            }
                            // Only for kind "zusage": returns to the link step so the link can be
                            // edited. It is disabled only while sending.
                            if (flow.kind == "zusage") {
                                renderSmallButton(
                                    "Link \u00e4ndern",
                                    null,
                                    !sending,
                                    null,
                                    "vzBewerberLinkAendern",
                                ) {
                                    backTo(Pair2.Target.DISCORD)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The sending indicator, the sent confirmation and the error show below every phase.
        if (sending) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Text("Wird gesendet \u2026", color = colors.textMuted)
            }
        }
        val sent = applicants.sent
        if (sent != null) {
            Text(sent, Modifier.testTag("vzBewerberGesendet"), color = colors.success)
        }
        val error = applicants.error
        if (error != null) {
            Text(error, Modifier.testTag("vzBewerberFehler"), color = colors.error)
        }
    }
    // Drawn outside the column; dismissing it clears applicants.notice.
    renderNotice(applicants.notice) { applicants.notice = null }
}

/**
 * Draws nothing until applicants.openedFor is non-null. It then shows a sheet that holds the reply
 * flow, plus the link-invite dialog once its options are loaded and the invite is open.
 */
@Composable
fun VZBewerberBogen(viewModel: ChatViewModel, rowState: RowState) {
    val applicants = viewModel.applicantSheet
    if (applicants.openedFor == null) {
        return
    }
    // Remembered so the sheet's dismiss action and the Schließen button share one lambda.
    val close: () -> Unit = remember(applicants) { { applicants.closeSheet() } }
    var inviteOptions by remember { mutableStateOf<List<InviteOption>?>(null) }
    var optionsError by remember { mutableStateOf<String?>(null) }
    val inviteOpen = viewModel.linkInvite.isOpen
    // The options are only needed once the invite dialog opens
    LaunchedEffect(inviteOpen) {
        // Loads the options at most once. The load is skipped while the dialog is closed or once
        // options exist, and that includes the empty list set after a failure. So a first failure
        // sets a notice and reopening does not retry while this composable stays.
        if (!inviteOpen || inviteOptions != null) {
            return@LaunchedEffect
        }
        inviteOptions = try {
            // A null result is treated as no options.
            rowState.loadInviteOptions() ?: emptyList()
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Exception) {
            optionsError = "Plattformen konnten nicht geladen werden: " + ErrorFormatter.format(exception)
            emptyList()
        }
    }
    // The arguments are title, an unused slot, the dismiss action, the test tag, the action slot
    // with the close button, another unused slot, and content that receives the sheet padding.
    renderSheet(
        "Bewerber antworten",
        null,
        close,
        "vzBewerberBogen",
        {
            TextButton(
                onClick = close,
                modifier = Modifier.testTag("vzBewerberZu"),
            ) { Text("Schlie\u00dfen") }
        },
        null,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            // A single item, so the whole flow scrolls as one block.
            item {
                renderSection(
                    null,
                    "Antwort aus zugang@: Zusage \u00f6ffnet \u201ePer Link einladen\u201c, Discord-Einladung zum pers\u00f6nlichen Gespr\u00e4ch, Absage nach dem Schreibtest.",
                    null,
                ) {
                    VZBewerberAblauf(viewModel, rowState, applicants) { email ->
                        applicants.openLinkInvite(viewModel.linkInvite, email)
                    }
                }
            }
        }
    }
    val options = inviteOptions
    // Both conditions are required, so while the options are still loading the dialog stays hidden
    // even if the invite is open.
    if (options != null && viewModel.linkInvite.isOpen) {
        renderLinkInviteDialog(viewModel, rowState, options, viewModel.linkInvite.email) {
            viewModel.linkInvite.close()
        }
    }
    // A failure to load options appears as a notice, and dismissing it clears optionsError.
    renderNotice(optionsError) { optionsError = null }
}
