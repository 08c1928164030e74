/*
 * Renders the Discord tab of the dashboard as one pull-to-refresh list. The list holds open
 * conversation channels, Betreuungs-Chats, channels queued for deletion, an optional settings
 * panel, a live section, a date-range shift comparison and an access list. DiscordScreen keeps all
 * screen state in remembered Compose state: reloadOverview fills the first three sections from
 * viewModel.services.discord, and reloadAbgleich fills the shift comparison, each triggered by
 * LaunchedEffect keys and by pull-to-refresh. Row actions go through runAction, which tracks busy
 * and error state per row id and reloads the overview afterwards; actions that carry a question
 * pass first through one shared confirmation dialog. The row composables only display data and
 * report clicks through callbacks, and picked dates take effect only when Anzeigen is pressed.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package unnamed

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.DiscordRueckfrage as Confirmation

// region Helpers
fun DiscordData.SetupStatus.toTextStyle(): ShiftReview.TextStyleLevel = when (this) {
    // Maps each setup status onto the text style level of the same name, so the row badges below
    // can use the shared StatusBadge colouring. The when expression has no else branch, so it
    // compiles only while it covers every SetupStatus value.
    DiscordData.SetupStatus.GUT -> ShiftReview.TextStyleLevel.GUT
    DiscordData.SetupStatus.WARN -> ShiftReview.TextStyleLevel.WARN
    DiscordData.SetupStatus.STOPP -> ShiftReview.TextStyleLevel.STOPP
    DiscordData.SetupStatus.LEISE -> ShiftReview.TextStyleLevel.LEISE
}

/**
 * runCatching discards any exception thrown by openUri, for example when no app can handle the
 * link, so a failed open does nothing instead of breaking the click handler.
 */
fun openUrl(uriHandler: UriHandler, url: String) {
    runCatching { uriHandler.openUri(url) }
}

/**
 * Pads day and month to two digits and the year to four, joined by dots; for example day 5 and
 * month 3 give the prefix "05.03.". This is only for display, while the range sent to loadAbgleich
 * uses LocalDate.toString().
 */
fun formatDate(value: LocalDate): String =
    "%02d.%02d.%04d".format(value.dayOfMonth, value.monthValue, value.year)
// endregion

// region UI
@Composable
fun DiscordScreen(viewModel: ChatViewModel) {
    val colors = LocalDashboardColors.current
    val scope = rememberCoroutineScope()
    val discord = viewModel.services.discord
    // The settings holder's uiState decides further down whether the settings panel is shown, and
    // the same holder is passed into DiscordSettingsPanel.
    val settings = rememberDiscordSettings(viewModel)
    val settingsUi by settings.uiState.collectAsState()

    // A null overview means nothing has loaded yet and shows a spinner. betreuung and
    // deletionOverview stay null whenever the bot is not configured, which hides their sections.
    var overview by remember { mutableStateOf<DiscordData.Overview?>(null) }
    var betreuung by remember { mutableStateOf<DiscordData.BetreuungOverview?>(null) }
    var deletionOverview by remember { mutableStateOf<DiscordData.DeletionOverview?>(null) }
    var loadError by remember { mutableStateOf<String?>(null) }
    var notice by remember { mutableStateOf("") }
    // errors and busyIds are keyed by row id and shared by the conversation, Betreuung and
    // deletion rows, so an id appearing in two sections shares one busy flag and one error text.
    var errors by remember { mutableStateOf(emptyMap<String, String>()) }
    var busyIds by remember { mutableStateOf(emptySet<String>()) }
    // While non-null, the AlertDialog at the end of this function is shown with this question and
    // action.
    var confirmation by remember { mutableStateOf<Confirmation?>(null) }
    var refreshing by remember { mutableStateOf(false) }
    // abgleich holds the shift comparison result. abgleichLoaded separates "not loaded yet"
    // (spinner) from "loaded but null" (a could-not-load text).
    var abgleich by remember { mutableStateOf<ShiftReview.Result?>(null) }
    var abgleichLoaded by remember { mutableStateOf(false) }
    // range is the applied date range as ISO text, and null means loadAbgleich is called without
    // bounds. fromDate and toDate are only the picker values and are copied here by Anzeigen.
    var range by remember { mutableStateOf<Pair<String, String>?>(null) }
    // The default window is 14 days inclusive: today minus 13 days through today.
    var fromDate by remember { mutableStateOf(DiscordData.today().minusDays(13)) }
    var toDate by remember { mutableStateOf(DiscordData.today()) }
    var rangeError by remember { mutableStateOf<String?>(null) }
    // Selects which date dialog is open: "von", "bis" or null for none.
    var pickerTarget by remember { mutableStateOf<String?>(null) }
    // Expanded rows are tracked by shift id, so they stay expanded across reloads and range
    // changes.
    var expandedIds by remember { mutableStateOf(emptySet<String>()) }
    // Incremented by Anzeigen so the comparison reloads even when the chosen range equals the
    // current one and range itself does not change.
    var abgleichTick by remember { mutableIntStateOf(0) }

    // Overview first; Betreuung and deletion list are loaded in parallel only when the bot is configured.
    suspend fun reloadOverview() {
        val session = viewModel.session
        // Without an active session nothing is loaded, and all state stays as it was.
        if (session == null || !session.isActive) return
        val result = try {
            discord.loadOverview()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled effect or refresh stops instead of
            // being shown as a load error.
            throw e
        } catch (e: Exception) {
            // A failed load shows an error only while nothing has been loaded yet. Otherwise the
            // previous overview stays visible and the error is dropped.
            if (overview == null) loadError = e.message ?: "Laden gescheitert."
            return
        }
        overview = result
        // A null result clears the overview and sets the generic error, which the first section
        // shows in place of the spinner.
        loadError = if (result != null) null else "Laden gescheitert."
        if (result != null && result.configured) {
            // coroutineScope waits for both loads. If either throws, the other is cancelled and
            // the exception leaves reloadOverview, where runAction records it as the row's error
            // and pull-to-refresh still clears its indicator.
            coroutineScope {
                val betreuungJob = async { discord.loadBetreuung() }
                val deletionJob = async { discord.loadDeletionOverview(viewModel) }
                // betreuung is assigned as soon as its own load is awaited, before the deletion
                // result is awaited.
                betreuung = betreuungJob.await()
                deletionOverview = deletionJob.await()
            }
        } else {
            // Clearing both hides the Betreuung and deletion sections when the bot is not
            // configured or the overview load returned null.
            betreuung = null
            deletionOverview = null
        }
    }

    suspend fun reloadAbgleich() {
        // With no applied range, both bounds are passed as null.
        val from = range?.first
        val to = range?.second
        abgleich = discord.loadAbgleich(from, to)
        // Set once loadAbgleich returns, even with a null result, so the list switches from the
        // spinner to the could-not-load text.
        abgleichLoaded = true
    }

    // The action returns an error text; an empty text means success.
    fun runAction(id: String, action: suspend () -> String) {
        // Launches in the screen's scope, so the work is cancelled when DiscordScreen leaves
        // composition.
        scope.launch {
            // Marking the id busy disables that row's buttons. The row's previous error is cleared
            // before the new attempt.
            busyIds = busyIds + id
            errors = errors - id
            try {
                val result = action()
                // The overview is reloaded after every completed action, whether it reported an
                // error or not, so the row reflects the new server state before its error text is
                // added.
                reloadOverview()
                if (result.isNotEmpty()) {
                    // For example, an action returning "Kanal fehlt" stores errors[id] = "Kanal
                    // fehlt" and the row shows it in red. An empty result adds no entry.
                    errors = errors + (id to result)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Exceptions from the action and from the reload both end here; a missing message
                // becomes "Gescheitert.".
                errors = errors + (id to (e.message ?: "Gescheitert."))
            } finally {
                // Runs on success, failure and cancellation alike, so a row is not left disabled
                // after its coroutine ends.
                busyIds = busyIds - id
            }
        }
    }

    // Runs on first composition and again whenever the shared refresh counter changes, cancelling
    // a load still in progress.
    LaunchedEffect(viewModel.services.refreshCounter) {
        reloadOverview()
    }

    // Restarts whenever either key changes. Anzeigen changes abgleichTick and may change range,
    // while Zurücksetzen changes only range.
    LaunchedEffect(abgleichTick, range) {
        reloadAbgleich()
    }

    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            scope.launch {
                // Overview and comparison load one after the other. The finally block hides the
                // indicator even if a load throws.
                refreshing = true
                try {
                    reloadOverview()
                    reloadAbgleich()
                } finally {
                    refreshing = false
                }
            }
        },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(Modifier.fillMaxSize().testTag("vDiscord")) {
            item {
                Section(title = "Discord: Gesprächskanäle", testTag = "vDiscordGespraeche") {
                    val current = overview
                    // The error text takes precedence over the spinner, and the spinner shows only
                    // until the first overview or error arrives.
                    if (loadError != null) {
                        Text(loadError ?: "", color = colors.error)
                    } else if (current == null) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else if (!current.configured) {
                        Text("Der Discord-Bot ist nicht eingerichtet.", color = colors.textMuted)
                    } else {
                        if (!current.welcomeEnabled) {
                            Text(
                                "Die Begrüßung neuer Mitglieder ist ausgeschaltet (Master: Einstellungen › Discord).",
                                color = colors.textMuted,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // notice is cleared just before a close action runs.
                        if (notice.isNotEmpty()) {
                            Text(notice, color = colors.warning, style = MaterialTheme.typography.bodySmall)
                        }
                        if (current.conversations.isEmpty()) {
                            Text("Keine offenen Gesprächskanäle.", color = colors.textMuted)
                        }
                        current.conversations.forEachIndexed { index, conversation ->
                            if (index > 0) {
                                HorizontalDivider()
                            }
                            // Retry runs at once, while closing always asks first. The
                            // confirmation is marked destructive when closeWarning is non-empty,
                            // the same condition that colours the close button red in
                            // GespraechRow.
                            GespraechRow(
                                conversation,
                                busy = conversation.id in busyIds,
                                errorMessage = errors[conversation.id],
                                onRetry = {
                                    runAction(conversation.id) { discord.welcomeAgain(conversation.id) }
                                },
                                onClose = {
                                    confirmation = Confirmation(
                                        conversation.closeQuestion,
                                        conversation.closeLabel,
                                        conversation.closeWarning.isNotEmpty()
                                    ) {
                                        // Runs the close through runAction, which also reloads the
                                        // overview afterwards.
                                        notice = ""
                                        runAction(conversation.id) { discord.closeConversation(conversation.id) }
                                    }
                                }
                            )
                        }
                    }
                }
            }

            val betreuungNow = betreuung
            // The section exists only when the overview reports a configured bot and the Betreuung
            // load returned a non-null result with enabled set.
            if (overview?.configured == true && betreuungNow != null && betreuungNow.enabled) {
                item {
                    Section(title = "Betreuungs-Chats", testTag = "vDiscordBetreuung") {
                        // A server message is shown red when flagged as an error, otherwise in the
                        // warning colour.
                        val message = betreuungNow.message
                        if (message != null) {
                            Text(
                                message.text,
                                color = if (message.isError) colors.error else colors.warning,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        if (betreuungNow.entries.isEmpty()) {
                            Text("Noch keine Betreuungs-Chats.", color = colors.textMuted)
                        }
                        betreuungNow.entries.forEachIndexed { index, entry ->
                            if (index > 0) {
                                HorizontalDivider()
                            }
                            BetreuungRow(
                                entry,
                                busy = entry.id in busyIds,
                                errorMessage = errors[entry.id],
                                onAction = { action ->
                                    val run: suspend () -> Unit = {
                                        runAction(entry.id) { discord.runBetreuungAction(entry.id, action) }
                                    }
                                    val question = action.question
                                    if (question != null) {
                                        // Actions with a question wait for the dialog, which
                                        // receives the action's destructive flag for the confirm
                                        // button colour.
                                        confirmation = Confirmation(question, action.label, action.destructive, run)
                                    } else {
                                        // Actions without a question run without confirmation.
                                        scope.launch { run() }
                                    }
                                }
                            )
                        }
                    }
                }
            }

            val deletionNow = deletionOverview
            // Unlike the Betreuung section there is no enabled flag; a non-null deletion overview
            // is enough.
            if (overview?.configured == true && deletionNow != null) {
                item {
                    Section(
                        title = "Löschfrist Discord-Kanäle gelöschter Zugänge" +
                            (if (deletionNow.retentionDays > 0) " (" + deletionNow.retentionDays + " Tage)" else ""),
                        testTag = "vDiscordLoeschung"
                    ) {
                        // A dueSoon count of zero hides the warning line.
                        if (deletionNow.dueSoon > 0) {
                            Text(
                                deletionNow.dueSoon.toString() + " Kanal/Kanäle würden in den nächsten 24 Stunden gelöscht.",
                                color = colors.warning,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        if (deletionNow.entries.isEmpty()) {
                            Text("Keine Kanäle vorgemerkt.", color = colors.textMuted)
                        }
                        deletionNow.entries.forEachIndexed { index, entry ->
                            if (index > 0) {
                                HorizontalDivider()
                            }
                            // Deletion retries run without confirmation.
                            DeletionRow(
                                entry,
                                busy = entry.id in busyIds,
                                errorMessage = errors[entry.id],
                                onRetry = {
                                    runAction(entry.id) { discord.retryDeletion(entry.id) }
                                }
                            )
                        }
                    }
                }
            }

            val settingsNow = settingsUi.settings
            // Shown only once settings have loaded and only when they may be edited.
            if (settingsNow != null && settingsNow.canEdit) {
                item {
                    Box(
                        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        DiscordSettingsPanel(viewModel, settings)
                    }
                }
            }

            // The fixed key keeps the live section's remembered state when items before it appear
            // or disappear.
            if (overview?.configured == true) item(key = "vDiscordLive") { DiscordLiveSection(discord) }

            item {
                Section(
                    title = "Discord-Abgleich",
                    subtitle = rangeError ?: "Höchstens 62 Tage auf einmal.",
                    testTag = "vDiscordZeitraum"
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Von", Modifier.weight(1f), color = colors.text)
                        TextButton(
                            onClick = { pickerTarget = "von" },
                            modifier = Modifier.testTag("vDiscordVon")
                        ) {
                            Text(formatDate(fromDate))
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Bis", Modifier.weight(1f), color = colors.text)
                        TextButton(
                            onClick = { pickerTarget = "bis" },
                            modifier = Modifier.testTag("vDiscordBis")
                        ) {
                            Text(formatDate(toDate))
                        }
                    }
                    Row {
                        // checkRange returns an error text or null, and only a valid range is
                        // applied. Applying clears the old result so the spinner shows, stores
                        // both dates as LocalDate.toString() text, and increments abgleichTick so
                        // the effect reloads even for an unchanged range.
                        TextButton(
                            onClick = {
                                val error = DiscordData.checkRange(fromDate, toDate)
                                rangeError = error
                                if (error == null) {
                                    abgleich = null
                                    abgleichLoaded = false
                                    range = fromDate.toString() to toDate.toString()
                                    abgleichTick++
                                }
                            },
                            modifier = Modifier.testTag("vDiscordAnzeigen")
                        ) {
                            Text("Anzeigen")
                        }
                        // Reset is offered only while a chosen range is applied.
                        if (range != null) {
                            // Reset restores the default 14-day picker values and sets range to
                            // null. That change alone restarts the effect, which reloads without
                            // bounds.
                            TextButton(
                                onClick = {
                                    rangeError = null
                                    range = null
                                    fromDate = DiscordData.today().minusDays(13)
                                    toDate = DiscordData.today()
                                    abgleich = null
                                    abgleichLoaded = false
                                },
                                modifier = Modifier.testTag("vDiscordZurueck")
                            ) {
                                Text("Zurücksetzen")
                            }
                        }
                    }
                }
            }

            val result = abgleich
            // Four outcomes follow: spinner while loading, a could-not-load text for a null
            // result, a not-configured text, or the evaluated shift list.
            if (result == null) {
                if (!abgleichLoaded) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Text(
                            "Der Abgleich ließ sich nicht laden.",
                            Modifier.padding(16.dp),
                            color = colors.textMuted
                        )
                    }
                }
            } else if (!result.configured) {
                item {
                    Text(
                        "Der Discord-Abgleich ist nicht eingerichtet.",
                        Modifier.padding(16.dp),
                        color = colors.textMuted
                    )
                }
            } else {
                // Shifts that are still open are not evaluated yet.
                val shifts = result.shifts.filter { it.evaluation.status != "offen" }
                // Example: four shifts with statuses "verfehlt", "offen", "verfehlt" and any other
                // value leave three shifts, of which missed counts two.
                val missed = shifts.count { it.evaluation.status == "verfehlt" }
                item {
                    // Falls back to 90 % and 10 minutes when the result omits thresholdPercent or
                    // graceMinutes. For example, null and 15 with two missed shifts read "… ab 90
                    // % …, 15 Min Kulanz am Anfang. 2 nicht eingehalten.".
                    Text(
                        "Genehmigte Schichten " + DiscordData.formatDay(result.from) + "–" +
                            DiscordData.formatDay(result.to) + ": eingehalten ab " + (result.thresholdPercent ?: 90) +
                            " % der Schichtzeit im Sprachkanal, " + (result.graceMinutes ?: 10) +
                            " Min Kulanz am Anfang." + (if (missed > 0) " " + missed + " nicht eingehalten." else ""),
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = colors.textMuted,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (shifts.isEmpty()) {
                    item {
                        Text(
                            "Noch keine auswertbaren Schichten.",
                            Modifier.padding(16.dp),
                            color = colors.textMuted
                        )
                    }
                }
                for (shift in shifts) {
                    // The "a-" prefix keeps shift keys apart from the fixed item keys, and per-id
                    // keys keep each row's state across reloads.
                    item(key = "a-" + shift.id) {
                        val expanded = shift.id in expandedIds
                        Column(Modifier.fillMaxWidth().testTag("discord_zeile_" + shift.id)) {
                            Row(
                                Modifier.fillMaxWidth()
                                    .clickable {
                                        // expanded is read at composition, so each click flips
                                        // this shift's current state in expandedIds.
                                        expandedIds = if (expanded) expandedIds - shift.id else expandedIds + shift.id
                                    }
                                    .padding(horizontal = 16.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(shift.name, color = colors.text, fontWeight = FontWeight.SemiBold)
                                    // The start is formatted by ShiftFormat, while the end shows
                                    // only the last five characters of its string; for example, a
                                    // string ending in "18:30" shows "18:30".
                                    Text(
                                        ShiftFormat.dateTime(shift.start) + "–" + shift.end.takeLast(5),
                                        color = colors.textFaint,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                                EvaluationBadge(shift.evaluation)
                                val correction = shift.correction
                                // The marker appears only when a correction exists and is flagged
                                // as corrected.
                                if (correction != null && correction.corrected) {
                                    Text(
                                        " · korrigiert",
                                        color = colors.textFaint,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                                Icon(
                                    if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                                    contentDescription = null,
                                    tint = colors.textMuted
                                )
                            }
                            if (expanded) {
                                Column(Modifier.padding(start = 28.dp, end = 16.dp, bottom = 10.dp)) {
                                    if (shift.evaluation.gaps.isEmpty()) {
                                        Text(
                                            "Keine Lücken.",
                                            color = colors.textMuted,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                    GapList(shift.evaluation.gaps)
                                    // Saving a correction reloads only the comparison, not the
                                    // overview.
                                    CorrectionEditor(
                                        viewModel,
                                        shift.id,
                                        shift.evaluation,
                                        shift.correction,
                                        onSaved = { reloadAbgleich() }
                                    )
                                }
                            }
                            HorizontalDivider(Modifier.padding(start = 16.dp))
                        }
                    }
                }
            }
            // The access list is the last item whatever the configuration state.
            item(key = "vDiscordZugaenge") { DiscordZugaenge(discord) }
        }
    }

    // The local copy keeps the action reachable after the state is cleared on confirm.
    val pending = confirmation
    if (pending != null) {
        // Confirming first clears the state so the dialog closes, then launches the stored action.
        // Dismissing or tapping outside only clears it.
        AlertDialog(
            onDismissRequest = { confirmation = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmation = null
                        scope.launch { pending.action() }
                    },
                    modifier = Modifier.testTag("vDiscordFrageJa")
                ) {
                    // Destructive questions get the error colour on the confirm label.
                    Text(
                        pending.confirmLabel,
                        color = if (pending.destructive) colors.error else colors.primary
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmation = null }) {
                    Text("Abbrechen")
                }
            },
            text = { Text(pending.question) }
        )
    }

    val target = pickerTarget
    if (target != null) {
        // The picker works in UTC-midnight milliseconds, so the date is converted at UTC both ways
        // and keeps the same calendar day regardless of the device time zone.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = (if (target == "von") fromDate else toDate)
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        // The picker state exists only while the dialog is composed, so each opening starts from
        // the current from or to date. Confirming with no selection leaves both dates unchanged
        // but still closes the dialog.
        DatePickerDialog(
            onDismissRequest = { pickerTarget = null },
            confirmButton = {
                TextButton(onClick = {
                    val millis = datePickerState.selectedDateMillis
                    if (millis != null) {
                        var date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        val today = DiscordData.today()
                        // No dates in the future.
                        if (date.isAfter(today)) {
                            // A future pick is clamped to today; for example, choosing tomorrow
                            // stores today. The order of from and to is not checked here, only by
                            // checkRange when Anzeigen is pressed.
                            date = today
                        }
                        // Any target other than "von" writes toDate.
                        if (target == "von") {
                            fromDate = date
                        } else {
                            toDate = date
                        }
                    }
                    pickerTarget = null
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { pickerTarget = null }) {
                    Text("Abbrechen")
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

@Composable
fun LinkButton(url: String) {
    if (!url.startsWith("https://")) return
    val uriHandler = LocalUriHandler.current
    TextButton(onClick = { openUrl(uriHandler, url) }) {
        Text("Öffnen")
    }
}

/**
 * Shows one conversation channel: name and channel, status badge, flags, join time, state text and
 * note, then link, retry and close buttons. Both buttons are disabled while busy, and the row's
 * last action error appears at the bottom.
 */
@Composable
fun GespraechRow(
    conversation: DiscordData.Conversation,
    busy: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit,
    onClose: () -> Unit
) {
    val colors = LocalDashboardColors.current
    Column(
        Modifier.fillMaxWidth().testTag("vDiscordGespraech_" + conversation.id),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The name may shrink but takes no extra space; the Spacer after the channel name
            // takes the rest and pushes the status badge to the end.
            Text(
                conversation.name,
                Modifier.weight(1f, fill = false),
                color = colors.text,
                fontWeight = FontWeight.SemiBold
            )
            if (conversation.channelName.isNotEmpty()) {
                Text(
                    "  #" + conversation.channelName,
                    color = colors.textFaint,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.weight(1f))
            // status pairs the badge text with a setup level, which is mapped to a text style.
            StatusBadge(conversation.status.first, conversation.status.second.toTextStyle())
        }
        // The flag row is composed only when at least one flag is set, so no empty row takes up
        // space.
        if (conversation.leftServer || conversation.linked) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (conversation.leftServer) {
                    StatusBadge("hat den Server verlassen", ShiftReview.TextStyleLevel.LEISE)
                }
                if (conversation.linked) {
                    StatusBadge("mit Zugang verknüpft", ShiftReview.TextStyleLevel.LEISE)
                }
            }
        }
        Text(
            "Beitritt " + DiscordData.formatTimestamp(conversation.joinedAt),
            color = colors.textMuted,
            style = MaterialTheme.typography.bodySmall
        )
        // The text is red only for state "fehler" and uses the warning colour for any other state.
        if (conversation.stateText.isNotEmpty()) {
            Text(
                conversation.stateText,
                color = if (conversation.state == "fehler") colors.error else colors.warning,
                style = MaterialTheme.typography.bodySmall
            )
        }
        val note = conversation.note
        if (note != null) {
            Text(note, color = colors.textMuted, style = MaterialTheme.typography.labelSmall)
        }
        FlowRow {
            LinkButton(conversation.link)
            // Retry appears only when canRetry is set, while the close button is always present.
            if (conversation.canRetry) {
                TextButton(
                    onClick = onRetry,
                    modifier = Modifier.testTag("vDiscordErneut_" + conversation.id),
                    enabled = !busy
                ) {
                    Text("Erneut senden")
                }
            }
            TextButton(
                onClick = onClose,
                modifier = Modifier.testTag("vDiscordSchliessen_" + conversation.id),
                enabled = !busy
            ) {
                // The close text turns red when closeWarning is non-empty, matching the
                // destructive flag of its confirmation.
                Text(
                    conversation.closeLabel,
                    color = if (conversation.closeWarning.isEmpty()) colors.primary else colors.error
                )
            }
        }
        if (errorMessage != null) {
            Text(errorMessage, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Shows one Betreuungs-Chat with its status, notices and one button per available action. All
 * buttons are disabled while the row is busy, and the row's last action error appears at the
 * bottom.
 */
@Composable
fun BetreuungRow(
    betreuung: DiscordData.Betreuung,
    busy: Boolean,
    errorMessage: String?,
    onAction: (DiscordData.BetreuungAction) -> Unit
) {
    val colors = LocalDashboardColors.current
    Column(
        Modifier.fillMaxWidth().testTag("vDiscordBetreuung_" + betreuung.id),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                betreuung.name,
                Modifier.weight(1f, fill = false),
                color = colors.text,
                fontWeight = FontWeight.SemiBold
            )
            if (betreuung.channelName.isNotEmpty()) {
                Text(
                    "  #" + betreuung.channelName,
                    color = colors.textFaint,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.weight(1f))
            val label = betreuung.statusLabel
            // Falls back to the raw status text when no label is given.
            StatusBadge(if (label.isEmpty()) betreuung.status else label, betreuung.statusLevel.toTextStyle())
        }
        if (betreuung.accessDeleted) {
            StatusBadge("Zugang gelöscht", ShiftReview.TextStyleLevel.LEISE)
        }
        // info uses the warning colour only for level WARN; every other level, including GUT,
        // shows red.
        if (betreuung.info.isNotEmpty()) {
            Text(
                betreuung.info,
                color = if (betreuung.infoLevel == DiscordData.SetupStatus.WARN) colors.warning else colors.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Only the first ten characters of the formatted timestamp are kept.
        if (betreuung.waitingUntil.isNotEmpty()) {
            Text(
                "wartet bis " + DiscordData.formatTimestamp(betreuung.waitingUntil).take(10) + " auf den Beitritt",
                color = colors.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A non-empty previousChannelId means a replaced channel still exists. Its name is
        // appended only when known.
        if (betreuung.previousChannelId.isNotEmpty()) {
            Text(
                "Abgelöster Kanal" +
                    (if (betreuung.previousChannelName.isEmpty()) "" else " #" + betreuung.previousChannelName) +
                    ": die bisher zugeordnete Person hat dort noch Zugriff.",
                color = colors.warning,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (betreuung.warning.isNotEmpty()) {
            Text(betreuung.warning, color = colors.warning, style = MaterialTheme.typography.bodySmall)
        }
        for (line in betreuung.notes) {
            Text(line, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        val hint = betreuung.hint
        if (hint != null) {
            Text(hint, color = colors.warning, style = MaterialTheme.typography.bodySmall)
        }
        if (betreuung.issue.isNotEmpty()) {
            Text(betreuung.issue, color = colors.warning, style = MaterialTheme.typography.bodySmall)
        }
        if (betreuung.detail.isNotEmpty()) {
            Text(betreuung.detail, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        FlowRow {
            LinkButton(betreuung.link)
            // The buttons come from BetreuungAction.forBetreuung. The test tag combines action key
            // and entry id so each button's tag is unique.
            for (action in DiscordData.BetreuungAction.forBetreuung(betreuung)) {
                TextButton(
                    onClick = { onAction(action) },
                    modifier = Modifier.testTag("vDiscordBt_" + action.key + "_" + betreuung.id),
                    enabled = !busy
                ) {
                    Text(action.label, color = if (action.destructive) colors.error else colors.primary)
                }
            }
        }
        if (errorMessage != null) {
            Text(errorMessage, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Shows one channel queued for deletion with status, schedule, warnings and a retry option. The
 * retry button is disabled while busy.
 */
@Composable
fun DeletionRow(
    entry: DiscordData.DeletionEntry,
    busy: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit
) {
    val colors = LocalDashboardColors.current
    Column(
        Modifier.fillMaxWidth().testTag("vDiscordLoesch_" + entry.id),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Falls back to the raw id when the channel name is empty.
            Text(
                if (entry.channelName.isEmpty()) entry.id else "#" + entry.channelName,
                color = colors.text,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.width(6.dp))
            Text(
                entry.description,
                Modifier.weight(1f),
                color = colors.textFaint,
                style = MaterialTheme.typography.bodySmall
            )
            val label = entry.statusLabel
            StatusBadge(if (label.isEmpty()) entry.status else label, entry.statusLevel.toTextStyle())
        }
        // The scheduled time is shown only while the status is "wartet".
        if (entry.status == "wartet" && entry.scheduledAt.isNotEmpty()) {
            Text(
                "am " + DiscordData.formatTimestamp(entry.scheduledAt),
                color = colors.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (entry.warning.isNotEmpty()) {
            Text(entry.warning, color = colors.warning, style = MaterialTheme.typography.bodySmall)
        }
        if (entry.error.isNotEmpty()) {
            Text(entry.error, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
        FlowRow(verticalArrangement = Arrangement.Center) {
            LinkButton(entry.link)
            // Retry and the next-attempt time appear only for retryable entries, and the next
            // attempt only when its timestamp is non-empty.
            if (entry.retryable) {
                TextButton(onClick = onRetry, enabled = !busy) {
                    Text("Erneut versuchen")
                }
                if (entry.nextAttempt.isNotEmpty()) {
                    // align centres the small text against the retry button within the FlowRow
                    // line.
                    Text(
                        "nächster Versuch " + DiscordData.formatTimestamp(entry.nextAttempt),
                        Modifier.align(Alignment.CenterVertically),
                        color = colors.textMuted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        if (errorMessage != null) {
            Text(errorMessage, color = colors.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
// endregion
