/*
 * Builds the shift page and the action menu of a single shift. `SchichtenSeite` reads the current
 * user and the repository from the view model's preferences, starts a refresh keyed on the user id
 * and, for admins, loads the appointments of the shown week. It then splits the repository's
 * shifts into running, requested, cancellation, upcoming and past lists. Server actions go through
 * the local `laufen` helper, which clears the error first and shows any `ApiException` message
 * above the list. A `ReasonQuestion` placed in `frage` opens the reason dialog, and confirming it
 * runs that question's block through `laufen`. While the form is available, only the form and a
 * back handler are shown.
 */
@file:JvmName("SchichtenSeiteUi")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/** Die Aktionen an einer Schicht, wie die Zeilen der Seite sie über ihre Referenzen holen. */
object SchichtenSeiteKt {
    /**
     * Die Aktionen an [schicht]: Bearbeiten und Löschen für die eigene offene Schicht oder mit
     * [canApprove]; Stornieren (mit Grund) für die eigene genehmigte, kommende Schicht mit
     * [canCancel]. [hinweis] steht unter der Storno-Frage. Rückfragen gehen in [dialogState],
     * das Bearbeiten öffnet das Formular [state].
     */
    @JvmStatic
    fun aktionen(
        canApprove: Boolean,
        canCancel: Boolean,
        hinweis: String,
        repository: SchichtenZustand,
        profile: IchProfil,
        dialogState: MutableState<Any?>,
        state: SchichtFormularStand,
        schicht: Schicht,
    ): List<Any?> {
        // The shift counts as the user's own when its user id equals the profile id.
        val eigene = schicht.userId == profile.id
        // A shift without an end timestamp gets Long.MIN_VALUE and so never counts as upcoming.
        // Example: end 10:00 and now 09:00 gives true; now 10:01 gives false.
        val kommend = (schicht.endTimestamp ?: Long.MIN_VALUE) >= System.currentTimeMillis()
        val aktionen = ArrayList<ShiftAction>()
        // Editing needs an upcoming shift that is still "beantragt" or "genehmigt", and either the
        // user owns it or has `canApprove`. The form opens with the shift's own times from
        // `formularZeiten`.
        if (kommend && schicht.status in setOf("beantragt", "genehmigt") && (eigene || canApprove)) {
            aktionen += ShiftAction("bearbeiten", "Bearbeiten") { state.begin(schicht, formularZeiten(schicht)) }
        }
        // Only the user's own approved, upcoming shift can be cancelled, and only with
        // `canCancel`. The question joins the fixed sentence and `hinweis` with a newline, and an
        // empty `hinweis` is dropped. `false` means a reason is asked for. The typed reason goes
        // to `StornoCoroutine` together with a dialog state whose submit calls `requestChange`.
        if (kommend && eigene && canCancel && schicht.status == "genehmigt") {
            aktionen += ShiftAction("storno", "Stornieren") {
                dialogState.value = ReasonQuestion(
                    listOf("Stornierung dieser Schicht beantragen?", hinweis).filter { it.isNotEmpty() }.joinToString("\n"),
                    false,
                    "Storno beantragen",
                ) { grund -> StornoCoroutine(StornoDialogState { repository.requestChange(schicht, it) }, grund) }
            }
        }
        // Deleting has no time check: with `canApprove` every shift gets it, past ones included,
        // and owners get it only while the shift is "beantragt". `skipReason` is true, so no
        // reason is asked for.
        if ((eigene && schicht.status == "beantragt") || canApprove) {
            aktionen += ShiftAction("loeschen", "Löschen", isDestructive = true) {
                dialogState.value = ReasonQuestion("Diese Schicht löschen?", true, "Löschen") { LoadCoroutine(repository, schicht) }
            }
        }
        // The list is built in the order edit, cancel, delete and may be empty.
        return aktionen
    }
}

/** Beginn und Ende einer Schicht für das Formular; ohne lesbare Zeiten jetzt und in einer Stunde. */
internal fun formularZeiten(schicht: Schicht?): Pair<LocalDateTime, LocalDateTime> {
    // Both timestamps are read as wall-clock times in the Berlin zone.
    val zone = DateTimeUtils.INSTANCE.berlinZone
    val start = schicht?.startTimestamp?.let { LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(it), zone) }
    val end = schicht?.endTimestamp?.let { LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(it), zone) }
    // The shift's times are used only when both exist; if either is missing, both fall back to the
    // default.
    if (start != null && end != null) return start to end
    // The default is the next day from 10:00 to 14:00; called at 18:30, for example, it gives
    // tomorrow 10:00 to 14:00, whatever the current time.
    val begin = LocalDateTime.now(zone).plusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0)
    return begin to begin.plusHours(4)
}

/**
 * Die Schichtseite (Arbeit › Schichten): die Plattformwahl, die eigenen Schichten (kommend,
 * vergangen); für Admins die Schichten aller im gewählten Zeitraum, wer gerade arbeitet, die
 * offenen Anfragen und Stornierungen zum Entscheiden (seitenweise) und die Belegung; dazu das
 * Formular zum Planen und Bearbeiten.
 */
@Composable
fun SchichtenSeite(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    // The repository of this page is the `platforms` member of the view model's preferences.
    val sync = viewModel.getPreferences()
    val repository = sync.platforms
    // Without a current user the page renders nothing.
    val ich = viewModel.currentUser ?: return
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val formular = remember { SchichtFormularStand() }
    // Holds the open `ReasonQuestion`, or null; `Any?` because the action builders share this
    // state.
    val frage = remember { mutableStateOf<Any?>(null) }
    // Holds a Boolean as `Any?`; it is handed to the refresh, and `frei` below treats only `true`
    // as loading.
    val laedt = remember { mutableStateOf<Any?>(false) }
    var fehler by remember { mutableStateOf<String?>(null) }
    var belegung by remember { mutableStateOf<List<Appointment>>(emptyList()) }
    // One `now` value is used for every split below, so all sections of a frame agree on which
    // shifts are running, upcoming or past.
    val now = jetztAlle(30_000L)

    // Runs an action on the server; its error shows above the lists, and the lists reload.
    fun laufen(block: suspend () -> Unit) {
        // The old error disappears as soon as a new action starts.
        fehler = null
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the scope can stop the coroutine; only
                // `ApiException` becomes visible text, and other exceptions are not caught here.
                throw e
            } catch (e: ApiException) {
                fehler = e.userMessage
            }
        }
    }

    // Keyed on the user id: the refresh runs when the page first appears and again if the user
    // changes; a failure is shown as the error.
    LaunchedEffect(ich.id) {
        try {
            refreshShiftsAndCount(repository, sync, laedt)
        } catch (e: ApiException) {
            fehler = e.userMessage
        }
    }
    // Only for users with `muted` set: appointments reload when the shown date, the user or the
    // displayed shifts change. A null date means today, and a null result becomes an empty list.
    LaunchedEffect(repository.date, ich.id, repository.displayedShifts) {
        if (ich.muted) belegung = repository.repository.fetchAppointments(repository.date ?: ShiftDates.today()).orEmpty()
    }
    // The effect is rebuilt whenever the repository instance changes, and its cleanup object comes
    // from `ActivityDisposable`.
    DisposableEffect(repository) { ActivityDisposable(repository, context, viewModel) }

    val admin = ich.muted
    // The selected platform id; empty stands for all platforms.
    val plattform = repository.buildSummary()
    // Admins get the legend of every platform in the repository, other users only their own
    // platforms.
    val plattformen = if (admin) repository.repository.platforms else ich.platforms
    val teile = AntragUtils.INSTANCE.split(repository.displayedShifts, repository.stops, emptyList<Shift>(), repository.entries, plattform, true)
    val alle = uncheckedCast<List<Shift>>(teile.alle)
    // Splits the filtered shifts by their end relative to `now` into the upcoming list (first) and
    // the past list (second).
    val getrennt = AntragUtils.INSTANCE.splitByEnd(alle, now)
    val kommend = uncheckedCast<List<Shift>>(getrennt.first)
    val vergangen = uncheckedCast<List<Shift>>(getrennt.second)
    val laufend = uncheckedCast<List<Shift>>(AntragUtils.INSTANCE.filterActive(alle, now))
    val anfragen = uncheckedCast<List<Shift>>(teile.anfragen)
    val stornos = uncheckedCast<List<Shift>>(teile.stornos)
    // The short-notice hint appears only when the minimum lead time is positive. Example: 24 gives
    // "Weniger als 24 Stunden vor Beginn gilt sie als kurzfristig."
    val hinweis = if (ich.shiftMinLeadHours > 0) "Weniger als ${ich.shiftMinLeadHours} Stunden vor Beginn gilt sie als kurzfristig." else ""
    val kannStornieren = !ich.readOnly
    // Each section gets its own action builder over the same inputs; `zeilenAktionen` needs
    // `frage` cast to its expected type.
    val aktionen = ActionListReference(admin, kannStornieren, hinweis, repository, ich, frage, formular)
    val zeilenAktionen = AktionenFunction(admin, kannStornieren, hinweis, repository, ich, uncheckedCast(frage), formular)
    val anfrageAktionen = ActionListReferenceAlt(admin, kannStornieren, hinweis, repository, ich, frage, formular)
    val stornoAktionen = ActionListReferenceExtra(admin, kannStornieren, hinweis, repository, ich, frage, formular)
    // Buttons that change data stay disabled when offline or while the refresh flag is `true`.
    val frei = !viewModel.isOfflineMode && laedt.value != true

    // The form replaces the whole page, so the reason dialog at the end is not reached while the
    // form is open. Back closes the form only when it is not loading.
    if (formular.isAvailable) {
        BackHandler { if (!formular.isLoading) formular.stop() }
        SchichtFormular(formular, repository, plattform, scope)
        return
    }
    Column(Modifier.fillMaxSize().testTag("schichten")) {
        PlattformUmschalter(viewModel)
        KalenderLegende(plattformen)
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // Week navigation is for admins only. "Back to today" appears only when a date is set;
            // it clears the date, then reloads, in that order within one coroutine.
            if (admin) {
                TextButton(onClick = { scope.launch { ItemStepBackCoroutine(repository)(this) } }, modifier = Modifier.testTag("schicht_frueher"),
                    content = uncheckedCast<@Composable RowScope.() -> Unit>(ShiftPageComposables.earlierButton))
                if (repository.date != null) {
                    TextButton(onClick = { scope.launch { ClearDataCoroutine(repository)(this); ReloadDataCoroutine(repository)(this) } },
                        content = uncheckedCast<@Composable RowScope.() -> Unit>(ShiftPageComposables.backToTodayButton))
                }
                TextButton(onClick = { scope.launch { ItemStepForwardCoroutine(repository)(this) } }, modifier = Modifier.testTag("schicht_spaeter"),
                    content = uncheckedCast<@Composable RowScope.() -> Unit>(ShiftPageComposables.laterButton))
            }
            // Planning starts an empty form with the default times from `formularZeiten(null)`;
            // read-only users cannot plan.
            Button(
                onClick = { formular.begin(null, formularZeiten(null)) },
                enabled = frei && !ich.readOnly,
                modifier = Modifier.testTag("schicht_planen"),
            ) { Text("Schicht planen") }
        }
        fehler?.let {
            Text(it, color = colors.error, style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp).testTag("schicht_fehler"))
        }
        LazyColumn(Modifier.fillMaxSize().testTag("schicht_liste")) {
            // The admin sections come first in this order: on duty, open requests, cancellations,
            // the "load more" row, then the appointments.
            if (admin) {
                item { holder(ShiftPageComposables.currentlyOnDutyTab)(this) }
                if (laufend.isEmpty()) item { holder(ShiftPageComposables.noCurrentShiftText)(this) }
                items(laufend.size, itemContent = uncheckedCast(SchichtItemPlainContent(laufend, plattformen, true, now, aktionen)))
                item { holder(ShiftPageComposables.openRequestsTab)(this) }
                if (anfragen.isEmpty()) item { holder(ShiftPageComposables.noOpenRequestsText)(this) }
                // Approving runs at once. Rejecting first asks for a reason (`skipReason` false)
                // and passes it to `RejectShiftCoroutine`.
                items(anfragen.size) { index ->
                    ItemContentLambda(anfragen, plattformen, now, { anfrageAktionen.buildActions(it).filterIsInstance<ShiftAction>() },
                        { antrag -> laufen { ApproveShiftCoroutine(repository, antrag)() } }, frei, colors,
                        { antrag ->
                            frage.value = ReasonQuestion("Diese Anfrage ablehnen?", false, "Ablehnen") { RejectShiftCoroutine(repository, antrag)(it) }
                        }).drawItem(this, index)
                }
                item { holder(ShiftPageComposables.cancellationsTab)(this) }
                if (stornos.isEmpty()) item { holder(ShiftPageComposables.noCancellationsText)(this) }
                // `ok == true` grants the cancellation ("storniert"); any other value puts the
                // shift back to "genehmigt".
                items(stornos.size, itemContent = uncheckedCast(SchichtItemContent(stornos, plattformen, now, stornoAktionen, colors, { schicht, ok ->
                    laufen { SetShiftStatusCoroutine(repository, schicht as Schicht, if (ok == true) "storniert" else "genehmigt")() }
                }, frei)))
                // The "load more" row appears only while `repository.platform` is not null.
                if (repository.platform != null) {
                    item {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                            TextButton(onClick = { laufen { repository.loadNextPage() } }, modifier = Modifier.testTag("schicht_mehr"),
                                content = uncheckedCast<@Composable RowScope.() -> Unit>(ShiftPageComposables.loadMoreButton))
                        }
                    }
                }
                if (belegung.isNotEmpty()) {
                    // The appointment week is seven ISO date strings starting at the shown date,
                    // or at today when none is set; each person is grouped over those days.
                    val woche = repository.date ?: ShiftDates.today()
                    val tage = (0L until 7L).map { woche.plusDays(it).toString() }
                    val personen = uncheckedCast<List<ResultGroup>>(AppointmentFormatter.instance.groupByUser(belegung, tage))
                    item { AbschnittKopf("Belegung") }
                    items(personen.size) { index -> BelegungZeile(personen[index]) }
                }
            }
            item { holder(ShiftPageComposables.upcomingTab)(this) }
            if (kommend.isEmpty()) item { holder(ShiftPageComposables.noUpcomingShiftsText)(this) }
            items(kommend.size) { index ->
                RowContentLambda(kommend, plattformen, admin, now, zeilenAktionen).drawRow(this, index)
            }
            item { holder(ShiftPageComposables.pastTab)(this) }
            // Past shifts get an empty action list, so their rows offer no actions.
            items(vergangen.size) { index ->
                RowContentLambda(vergangen, plattformen, admin, now) { emptyList() }.drawRow(this, index)
            }
            item { Column(Modifier.padding(16.dp)) { PersonReliabilityContent(viewModel, ich.platformName, ich.name) } }
            item { holder(ShiftPageComposables.spacer)(this) }
        }
    }

    (frage.value as? ReasonQuestion)?.let { offen ->
        GrundDialog(offen, onDismiss = { frage.value = null }) { question, grund -> laufen { question.run(grund) } }
    }
}

/** Ein Abschnittskopf oder eine leere Zeile aus dem Lambda-Halter der Seite. */
private fun holder(lambda: Any): @Composable LazyItemScope.() -> Unit = uncheckedCast(lambda)

/** Eine Zeile der Belegung: wer eingetragen ist und an welchen Tagen von wann bis wann. */
@Composable
private fun BelegungZeile(person: ResultGroup) {
    val format = AppointmentFormatter.instance
    // Days are sorted, and each becomes its weekday abbreviation, a date text and its time ranges.
    // Example: "Mo … 08:00–12:00, 14:00–16:00". Days are joined with " · ".
    val tage = person.slotsByDate.keys.sorted().joinToString(" \u00b7 ") { tag ->
        format.weekdayAbbrev(tag) + " " + format.formatYearMonth(tag) + " " +
            person.slotsByDate.getValue(tag).joinToString(", ") { it.startTime + "\u2013" + it.endTime }
    }
    // The test tag is "belegung_" followed by the person key with any leading NUL characters
    // removed.
    LeiseZeile(person.name + ": " + tage, Modifier.testTag("belegung_" + person.key.trimStart('\u0000')))
}
