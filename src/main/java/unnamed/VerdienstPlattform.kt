/*
 * Shows an editable earnings section for one platform. It loads the stored settings, lets the user
 * change the payout rhythm, tier rates, night bonus and minimum payout, and saves them through the
 * view model's API. VerdienstAbschnitt keeps two copies side by side: the server copy (verdienst),
 * which drives the read-only descriptions, and the editable copy (draft), which backs the input
 * fields. Every successful load or save that returns earnings overwrites both copies. A save error
 * carrying a next possible date turns into a prompt that saves again with that date as the
 * effective start. While a request runs, or in read-only mode, the inputs and action buttons are
 * disabled.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException
import unnamed.EarningsSettings.INSTANCE as EarningsSettings

/**
 * Passes two lambdas positionally to PlatformRequests. The first fetches the raw earnings text for
 * an id and parses it as JSON. The second forwards id, action and request to savePlatformEarnings.
 * Callers below use only load(id) and save(id, request).
 */
fun createVerdienstActions(viewModel: ChatViewModel): PlatformRequests = PlatformRequests(
    // Eine leere Antwort wird als JSON-null gelesen
    { id -> Json.parseToJsonElement(viewModel.api.earnings.fetch(id).ifBlank { "null" }) },
    { id, action, request -> viewModel.api.savePlatformEarnings(id, action, request) }
)

@Composable
internal fun VerdienstAbschnitt(viewModel: ChatViewModel, id: String, istLa: Boolean = true) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // This is remembered without a key, so it is built once and reused after id changes. That
    // works because each call receives the id as an argument.
    val actions = remember { createVerdienstActions(viewModel) }
    // Keyed on id, so switching platforms resets to null. That brings back the spinner until the
    // new load finishes.
    val verdienst = remember(id) { mutableStateOf<PlatformEarnings?>(null) }
    // Also keyed on id, so edits made for one platform never carry over to another.
    val draft = remember(id) { mutableStateOf(PlatformEarningsInput()) }
    // busy, meldung and fehler are not keyed on id, so a running request flag, a message or a date
    // prompt survive a platform switch.
    val busy = remember { mutableStateOf(false) }
    // The pair holds the text and a success flag. true marks a confirmation, false an error, and
    // the pair is passed on to statusMessage.
    val meldung = remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    // This holds a date string from extractNextDate, not an error text. When it is non-null, the
    // confirmation prompt at the end of the section is shown.
    val fehler = remember { mutableStateOf<String?>(null) }

    // The draft is rebuilt from the server values, so unsaved edits are discarded whenever fresh
    // earnings arrive.
    fun applyVerdienst(p: PlatformEarnings) {
        verdienst.value = p
        draft.value = PlatformEarningsInput.fromEarnings(p)
    }

    // Validation runs before any request, against both the draft and the current server copy. Only
    // a non-null request is sent. Otherwise the validator's error, or a generic hint, is shown and
    // nothing is launched.
    fun speichern() {
        val (req, err) = EarningsSettings.validateSettings(draft.value, verdienst.value)
        if (req == null) {
            meldung.value = (err ?: "Eingabe prüfen.") to false
            return
        }
        // Old messages and any pending date prompt are cleared before the request, so stale
        // feedback never sits next to the new result.
        busy.value = true; meldung.value = null; fehler.value = null
        scope.launch {
            try {
                val neu = actions.save(id, req)
                // A null result leaves both copies unchanged, but describeSavedMessage(null) still
                // produces the success message.
                neu?.let { v -> applyVerdienst(v) }
                meldung.value = EarningsSettings.describeSavedMessage(neu) to true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The date prompt is filled whenever the error yields a date. The error text is
                // suppressed only when a date exists and isConfirmRequired is also true. If a date
                // exists but confirmation is not required, both the prompt and the error text
                // appear.
                fehler.value = EarningsSettings.extractNextDate(e)
                meldung.value =
                    if (fehler.value == null || !EarningsSettings.isConfirmRequired(e))
                        e.toUserMessage() to false
                    else null
            } finally {
                // The flag is reset on success, on error and on cancellation, so the inputs never
                // stay locked after a request.
                busy.value = false
            }
        }
    }

    // This skips validation and sends a fixed cancel request built by buildCancelPlannedRequest.
    // Like speichern, it adopts any returned earnings.
    fun cancelGeplanteAenderung() {
        busy.value = true; meldung.value = null; fehler.value = null
        scope.launch {
            try {
                actions.save(id, EarningsSettings.buildCancelPlannedRequest())?.let { v -> applyVerdienst(v) }
                meldung.value = "Geplante Änderung zurückgenommen." to true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                meldung.value = e.toUserMessage() to false
            } finally {
                busy.value = false
            }
        }
    }

    // The suggested date is written into the draft and the prompt is cleared. The save then runs
    // again through full validation, so an invalid draft still stops here.
    fun confirmTerminWechsel(datum: String) {
        draft.value = EarningsSettings.withEffectiveFrom(draft.value, datum)
        fehler.value = null
        speichern()
    }

    // This runs on first composition and on every id change. A newer id cancels a load still in
    // flight for the old one.
    LaunchedEffect(id) {
        try {
            actions.load(id)?.let { applyVerdienst(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // After a failed load, verdienst stays null, so only this message and no form is
            // shown.
            meldung.value = e.toUserMessage() to false
        }
    }

    val v = verdienst.value
    renderSection(
        "Verdienst",
        "Bonus = alle IN des Zeitraums × Satz der erreichten Stufe dieser Plattform. Änderungen wirken nur auf noch nicht abgerechnete Monate bzw. Zeiträume.",
        "vpVerdienst"
    ) {
        if (v == null) {
            // The spinner appears only while there is neither data nor a message. After a load
            // error, the message replaces it.
            if (meldung.value == null) CircularProgressIndicator(modifier = Modifier.size(20.dp))
        } else {
            // Every editable input and every button in the loaded form uses this flag.
            val dauerhaftG = !busy.value && !viewModel.isReadOnly
            choiceField(
                "Auszahlung",
                draft.value.rhythmus,
                EarningsSettings.frequencies().map { FrequencyOption(it, EarningsSettings.describeInterval(it)) },
                "vpvRhythmus",
                dauerhaftG,
                { draft.value = draft.value.copy(rhythmus = it) }
            )
            // The effective-from field appears only when the draft switches to monthly from a
            // different stored payout mode. The input is capped at 10 characters.
            if (draft.value.rhythmus == "monatlich" && v.payoutMode != "monatlich") {
                OutlinedTextField(
                    draft.value.effectiveFrom,
                    { draft.value = draft.value.copy(effectiveFrom = it.take(10)) },
                    modifier = Modifier.fillMaxWidth().testTag("vpvWirksamAb"),
                    enabled = dauerhaftG,
                    label = { Text("Wirksam ab") },
                    singleLine = true
                )
                Text(
                    "Nur an einem Monatsersten nach dem letzten Zeitraum mit erfassten Zahlen.",
                    color = colors.muted, style = MaterialTheme.typography.bodySmall
                )
            }
            EarningsSettings.describeValidFrom(v)?.let { l ->
                Text(l, modifier = Modifier.testTag("vpvGeplant"), color = colors.accent, style = MaterialTheme.typography.bodyMedium)
            }
            EarningsSettings.describePlannedValues(v)?.let { l ->
                Text(l, modifier = Modifier.testTag("vpvWerteGeplant"), color = colors.accent, style = MaterialTheme.typography.bodyMedium)
            }
            // The withdraw button depends on the server copy, not on the draft.
            if (EarningsSettings.hasValidPlannedChange(v, istLa))
                sectionButton(
                    "Geplante Änderung zurücknehmen",
                    enabled = dauerhaftG,
                    testTag = "vpvGeplantZuruecknehmen"
                ) { cancelGeplanteAenderung() }
            EarningsSettings.describeMonthlyFrom(v)?.let { l ->
                Text(l, modifier = Modifier.testTag("vpvMonatlichAb"), color = colors.accent, style = MaterialTheme.typography.bodyMedium)
            }
            EarningsSettings.describeSections(v)?.let { l ->
                Text(l, modifier = Modifier.testTag("vpvPhasen"), color = colors.secondary, style = MaterialTheme.typography.bodyMedium)
            }
            // In half-month mode, the split-day field keeps only digits and at most two of them.
            if (draft.value.rhythmus == "halbmonat") {
                OutlinedTextField(
                    draft.value.partialDay,
                    { draft.value = draft.value.copy(partialDay = it.filter { c -> c.isDigit() }.take(2)) },
                    modifier = Modifier.fillMaxWidth().testTag("vpvTeilTag"),
                    enabled = dauerhaftG,
                    label = { Text("Teilungstag") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                // Nur ein Tag innerhalb des erlaubten Bereichs wird erklärt
                val teilTag = draft.value.partialDay.toIntOrNull()?.takeIf { it in PartialDayRules.range }
                // describe is still called when teilTag is null, which covers empty, non-numeric
                // and out-of-range entries.
                Text(
                    PartialDayRules.describe(teilTag),
                    modifier = Modifier.testTag("vpvTeilTagErklaerung"),
                    color = colors.muted, style = MaterialTheme.typography.bodySmall
                )
            }
            // showsPeriods receives both the draft and the server copy. The period labels always
            // come from the server copy.
            if (EarningsSettings.showsPeriods(draft.value, v)) {
                v.currentPeriod?.let { p ->
                    Text(
                        "Aktueller Zeitraum: ${p.label}",
                        modifier = Modifier.testTag("vpvZeitraum"),
                        color = colors.accent, style = MaterialTheme.typography.labelLarge
                    )
                }
                // Only the first six period labels are listed, joined with " · ".
                if (v.periods.isNotEmpty()) Text(
                    "Zeiträume: ${v.periods.take(6).joinToString(" · ") { it.label }}",
                    color = colors.secondary, style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                "Bonusbezeichnung: ${EarningsSettings.bonusLabel(draft.value, v)}",
                color = colors.secondary, style = MaterialTheme.typography.bodyMedium
            )
            // This notice is driven by the server flag, and the tier editor below stays editable
            // even when it is shown.
            if (v.ownTiersOff) Text(
                "Eigene Verdienststaffelung ist ausgeschaltet. Für diese Plattform wird kein Nordwind-Bonus berechnet; Freelancer sehen: „${v.tiersOffNote}“ Die Staffel unten bleibt gespeichert und gilt wieder, sobald du den Schalter oben einschaltest.",
                modifier = Modifier.testTag("pvStaffelAus"),
                color = colors.warning, style = MaterialTheme.typography.bodyMedium
            )
            Text(
                "Staffel${if (v.isEffectiveOwn) "" else " (übernommen)"} – heute gültig; Änderungen gelten ab der nächsten Abrechnungsperiode",
                color = colors.secondary, style = MaterialTheme.typography.titleSmall
            )
            // Each tier is a pair of a starting IN count and a cent rate, both kept as strings.
            // Rows are indexed by position, so deleting a row shifts the indices of all later
            // rows.
            draft.value.tiers.forEachIndexed { i, (vAb, tAns) ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedTextField(
                        if (i == 0) "1" else vAb,
                        {
                            // The edited pair at index i is replaced in a copied list, keeping the
                            // rate and capping the start value at 9 characters. The copy is needed
                            // so that assigning a new draft value triggers recomposition.
                            draft.value = draft.value.copy(
                                tiers = draft.value.tiers.toMutableList().also { list -> list[i] = it.take(9) to tAns }
                            )
                        },
                        modifier = Modifier.weight(1f).testTag("vpvAb_$i"),
                        enabled = dauerhaftG && i > 0,
                        label = { Text("Ab IN") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    OutlinedTextField(
                        tAns,
                        {
                            draft.value = draft.value.copy(
                                tiers = draft.value.tiers.toMutableList().also { list -> list[i] = vAb to it.take(3) }
                            )
                        },
                        modifier = Modifier.width(96.dp).testTag("vpvCt_$i"),
                        enabled = dauerhaftG,
                        label = { Text("Cent/IN") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    // Row 0 has no delete button, so the UI can never remove the first tier.
                    if (i > 0)
                        IconButton(
                            {
                                draft.value = draft.value.copy(
                                    tiers = draft.value.tiers.toMutableList().also { list -> list.removeAt(i) }
                                )
                            },
                            enabled = dauerhaftG
                        ) { Icon(Icons.Default.Delete, contentDescription = null) }
                }
            }
            // The add button disappears once 20 rows exist. Each new row starts with two empty
            // strings, which validation has to handle.
            if (draft.value.tiers.size < 20)
                sectionButton("Stufe hinzufügen", enabled = dauerhaftG, testTag = "vpvStufeNeu") {
                    draft.value = draft.value.copy(tiers = draft.value.tiers + ("" to ""))
                }
            Text(
                "Die erste Stufe beginnt immer bei 1 IN.",
                color = colors.muted, style = MaterialTheme.typography.bodySmall
            )
            Text("Nachtschichtbonus", color = colors.secondary, style = MaterialTheme.typography.titleSmall)

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both night times are capped at 5 characters, which fits a value such as "22:00".
                OutlinedTextField(
                    draft.value.nightFrom,
                    { draft.value = draft.value.copy(nightFrom = it.take(5)) },
                    modifier = Modifier.weight(1f).testTag("vpvNachtVon"),
                    enabled = dauerhaftG,
                    label = { Text("Nacht von") },
                    singleLine = true
                )
                OutlinedTextField(
                    draft.value.nightTo,
                    { draft.value = draft.value.copy(nightTo = it.take(5)) },
                    modifier = Modifier.weight(1f).testTag("vpvNachtBis"),
                    enabled = dauerhaftG,
                    label = { Text("Nacht bis") },
                    singleLine = true
                )
                OutlinedTextField(
                    draft.value.nightCent,
                    { draft.value = draft.value.copy(nightCent = it.take(3)) },
                    modifier = Modifier.width(96.dp).testTag("vpvNachtCent"),
                    enabled = dauerhaftG,
                    label = { Text("Cent/IN") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }
            Text(
                "Ohne Aufschlag gibt es keine Rechnungszeile „Nachtschichtbonus“. Die Nacht-IN je Zugang trägt die Verwaltung unter Verdienst ein.",
                color = colors.muted, style = MaterialTheme.typography.bodySmall
            )

            Text("Mindestauszahlung", color = colors.secondary, style = MaterialTheme.typography.titleSmall)
            // The minimum payout is capped at 13 characters and uses the decimal keyboard. The
            // help text below treats an empty value or 0 as no minimum.
            OutlinedTextField(
                draft.value.minimumPayout,
                { draft.value = draft.value.copy(minimumPayout = it.take(13)) },
                modifier = Modifier.fillMaxWidth().testTag("vpvMindest"),
                enabled = dauerhaftG,
                label = { Text("Mindestbetrag") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
            Text(
                "Liegt der Verdienst eines Zeitraums darunter, wird nicht ausgezahlt, sondern auf den nächsten Zeitraum übertragen, bis die Summe erreicht ist. Leer oder 0 = keine Mindestauszahlung.",
                color = colors.muted, style = MaterialTheme.typography.bodySmall
            )
            // Entries with a null balance are skipped, and an empty name falls back to "Zugang".
            if (v.minimumLevels.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth().testTag("vpvMindestStand")) {
                    Text("Stand je Zugang", color = colors.secondary, style = MaterialTheme.typography.titleSmall)
                    v.minimumLevels.forEach { lv ->
                        val sum = lv.balance
                        if (sum != null) Text(
                            "${lv.name.ifEmpty { "Zugang" }}: $sum",
                            color = colors.accent, style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // The label switches while busy. The button is disabled at the same time, so double
            // submits cannot start.
            sectionButton(
                if (busy.value) "Wird gespeichert …" else "Verdienst speichern",
                enabled = dauerhaftG,
                testTag = "vpvSpeichern"
            ) { speichern() }
        }
        // This sits outside the loaded branch, so load errors show even when no data exists.
        val aktuelleMeldung = meldung.value
        if (aktuelleMeldung != null) statusMessage(aktuelleMeldung.first, aktuelleMeldung.second, "vpvMeldung")
        val datum = fehler.value
        // The prompt offers to save from the suggested date. Its button checks busy and read-only
        // directly because dauerhaftG exists only inside the loaded branch.
        if (datum != null) {
            Text(
                "Der Wechsel gilt frühestens ab " + EarningsSettings.formatDate(datum) + ". " +
                        "Ab diesem Tag speichern?",
                modifier = Modifier.testTag("vpvTerminFrage"),
                color = colors.accent, style = MaterialTheme.typography.bodyMedium
            )
            sectionButton(
                "Ab " + EarningsSettings.formatDate(datum) + " speichern",
                enabled = !busy.value && !viewModel.isReadOnly,
                testTag = "vpvTermin"
            ) { confirmTerminWechsel(datum) }
        }
    }
}
