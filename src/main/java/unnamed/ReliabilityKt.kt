/*
 * Shows a person's monthly shift reliability bonus or deduction and lets a reviewer overrule
 * individual shift ratings. PersonReliabilityContent owns the loaded response and its failure
 * flag, and asks loadReliability to fill them; the result goes to ReliabilityCard, which renders
 * totals, per-account breakdown lines and one ReliabilityRow per shift. Rating choices and
 * justification drafts live in the card's state maps keyed by shift id, and ReliabilityRow only
 * reads them and reports edits through callbacks. A successful override calls back into
 * loadReliability so the card refreshes in place. Number and label formatting goes through the
 * BonusCalculator alias plus formatOneDecimal.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.ZuverlFormat as BonusCalculator

/**
 * Each pair is a rating key and its chip label. The selected key is what sendReason receives, and
 * "eingehalten" is also the fallback used whenever a shift has no chosen rating yet.
 */
val RATING_OPTIONS = listOf(
    "eingehalten" to "Eingehalten",
    "verfehlt" to "Nicht eingehalten",
    "neutral" to "Neutral (±0)",
    "automatisch" to "Automatisch (Discord)",
)

// Schicht-Zuverlässigkeit einer Person: lädt die Bewertung und zeigt sie als Karte,
// sonst einen Hinweis, eine Fehlerzeile mit erneutem Laden oder den Ladekreis.
@Composable
fun PersonReliabilityContent(viewModel: ChatViewModel, platformName: String, personName: String) {
    // Keyed on platform and person, so switching to another person discards the old response and
    // shows the spinner again instead of stale data.
    val reliability = remember(platformName, personName) { mutableStateOf<PersonReliabilityResponse?>(null) }
    val loadFailed = remember(platformName, personName) { mutableStateOf(false) }
    // A plain counter that exists only as a LaunchedEffect key. Incrementing it restarts the load
    // without resetting the remembered state, because it is not a key of the states above.
    var retry by remember { mutableStateOf(0) }

    // The effect restarts whenever any key changes, and Compose cancels the previous load
    // coroutine first.
    LaunchedEffect(platformName, personName, retry) {
        loadReliability(viewModel, platformName, personName, reliability, loadFailed)
    }

    // The order of the checks matters. A response with a null reliability means "nothing rated"
    // and is not an error, and loadFailed is consulted only while no response is held.
    val result = reliability.value
    val data = result?.reliability
    if (result != null) {
        if (data != null) {
            // The fourth argument turns on reviewer mode whenever the viewed platform name differs
            // from the current user's, including when there is no current user. The save callback
            // reloads directly rather than bumping retry, so the card stays on screen and a failed
            // reload keeps the old values.
            ReliabilityCard(
                viewModel,
                data,
                result.platformName,
                platformName != viewModel.currentUser?.platformName,
                { loadReliability(viewModel, platformName, personName, reliability, loadFailed) },
            )
        } else {
            Text(
                "Keine Bewertung vorhanden.",
                modifier = Modifier.testTag("zuverlaessigkeit_leer"),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    } else if (loadFailed.value) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Die Bewertungen ließen sich nicht laden.",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
            )
            Button(
                onClick = { retry += 1 },
                modifier = Modifier.testTag("zuverlaessigkeit_nochmal"),
            ) {
                Text("Erneut laden")
            }
        }
    } else {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

// Ein Fehlschlag zählt nur, solange noch nichts geladen ist: eingeblendete Werte bleiben.
private suspend fun loadReliability(
    viewModel: ChatViewModel,
    platformName: String,
    personName: String,
    reliability: MutableState<PersonReliabilityResponse?>,
    loadFailed: MutableState<Boolean>,
) {
    // A null result is treated as a failed fetch. A successful one replaces the response and
    // clears the failure flag together, so the content never shows data and the error row at the
    // same time.
    val result = viewModel.getPreferences().reliabilityApi.fetchReliability(platformName, personName)
    if (result != null) {
        reliability.value = result
        loadFailed.value = false
    } else if (reliability.value == null) {
        loadFailed.value = true
    }
}

/**
 * Renders one reliability response: a header with the signed total, optional provisional and
 * inactive notices, one breakdown line per account or period, and one row per shift. It runs
 * reviewer overrides in its own coroutine scope and then awaits onSaved so the caller can refresh
 * the data.
 */
@Composable
fun ReliabilityCard(
    viewModel: ChatViewModel,
    reliability: ReliabilityResponse,
    platformName: String,
    isReviewer: Boolean = false,
    onSaved: suspend () -> Unit = {},
) {
    val c = LocalColors.current
    // The sign of this value picks the colour of the total: good above zero, bad below, plain text
    // at exactly zero.
    val totalCents = reliability.reliabilityCents()
    // Je Schicht die gewählte Bewertung und der Begründungs-Entwurf
    val reasons = remember { mutableStateMapOf<String, String>() }
    val justifications = remember { mutableStateMapOf<String, String>() }
    // A single error line shared by all shifts, so a failure on one shift replaces any message
    // left from another.
    val justifyError = remember { mutableStateOf<String?>(null) }
    // While true, every shift's send button is disabled, not only the one being submitted.
    val justifying = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Validation uses the trimmed draft. For example "  ok  " trims to "ok", length 2, which sets
    // the error and returns without any network call. canSend applies the same 5-character
    // threshold.
    fun submitJustification(shift: WorkShift) {
        val reason = (justifications[shift.id] ?: "").trim()
        if (reason.length < 5) {
            justifyError.value = "Bitte eine Begründung angeben (mindestens 5 Zeichen)."
            return
        }
        justifying.value = true
        scope.launch {
            try {
                // The fallback rating matches the default shown in the row, so sending without
                // touching the chips sends the rating that appears selected.
                viewModel.getPreferences().reliabilityApi.sendReason(shift.id, reasons[shift.id] ?: "eingehalten", reason)
                justifyError.value = null
                // Clearing the draft empties the text field after success. The chosen rating stays
                // in reasons.
                justifications.remove(shift.id)
                // onSaved runs inside the try, so the buttons stay disabled until the refresh
                // returns.
                onSaved()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                justifyError.value = viewModel.errorMessageFor(e)
            } finally {
                // Runs after success, failure and cancellation alike, so the buttons never stay
                // locked.
                justifying.value = false
            }
        }
    }

    DashboardCard(Modifier.fillMaxWidth().testTag("zuverlaessigkeit")) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Schicht-Zuverlässigkeit ${BonusCalculator.platformLabel(platformName)}",
                    modifier = Modifier.weight(1f),
                    color = c.text,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    BonusCalculator.formatCentsSigned(totalCents),
                    modifier = Modifier.testTag("zuverlaessigkeit_summe"),
                    color = if (totalCents > 0) c.good else if (totalCents < 0) c.bad else c.text,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (reliability.isProvisional()) {
                Text(
                    "vorläufig – noch ohne Monatszahl der Agentur; in die Rechnung kommt der Betrag erst mit der Agenturzahl",
                    color = c.warning,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Server text wins; the fixed explanation appears only when the hint is an empty
            // string.
            Text(
                reliability.hint.ifEmpty { "Hältst du deine eingetragenen Schichten ein (Discord-Sprachkanal), gibt es bis zu 1 ct je IN des Monats dazu, sonst bis zu 1 ct Abzug – anteilig nach den Minuten der grünen und roten Schichten, gerechnet mit der Monatszahl der Agentur." },
                color = c.muted,
                style = MaterialTheme.typography.bodySmall,
            )
            // Accounts with zero evaluated minutes are skipped entirely, which also keeps the
            // formula line below from showing a division by 0 minutes.
            for ((account, score) in reliability.accountScores().filter { it.second.totalMinutes > 0 }) {
                val periods = account.periods
                // Accounts that deliver periods are listed per period. Otherwise a single formula
                // line is built from the account and its score.
                if (periods != null) {
                    // Only periods with non-zero cents get a line; zero periods are
                    // hidden.
                    for (period in periods.filter { it.cents > 0 || it.cents < 0 }) {
                        Text(
                            period.describe(account.platformName),
                            modifier = Modifier.testTag("zuverl_zeitraum_${account.key}_${period.id}"),
                            color = c.muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                } else {
                    val platform = account.platformName.ifEmpty { "–" }
                    val count = BonusCalculator.formatInteger(account.count)
                    // Marks whether the IN count is still provisional or already comes from the
                    // agency.
                    val source = if (account.provisional) " (vorläufig)" else " (Agentur)"
                    // IN × (grüne − rote Minuten) ÷ bewertete Minuten = Cent
                    Text(
                        "$platform: $count IN$source × (${score.keptMinutes} − ${score.missedMinutes} Min) ÷ ${score.totalMinutes} Min = ${BonusCalculator.formatCentsSigned(score.cents)}",
                        color = c.muted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            if (!reliability.active) {
                Text(
                    "Der Discord-Abgleich ist derzeit nicht eingerichtet – Schichten zählen ±0.",
                    color = c.muted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            justifyError.value?.let {
                Text(it, color = c.bad, style = MaterialTheme.typography.bodyMedium)
            }
            // Only a notice is added here; the loop below simply produces no rows.
            if (reliability.shifts.isEmpty()) {
                Text(
                    "Keine beendete Schicht in diesem Monat.",
                    color = c.muted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            for (shift in reliability.shifts) {
                val reason = reasons[shift.id] ?: "eingehalten"
                val justification = justifications[shift.id] ?: ""
                // canSend requires three things: no submission is running, the view model is not
                // read-only, and the trimmed draft has at least 5 characters.
                ReliabilityRow(
                    shift = shift,
                    isReviewer = isReviewer,
                    reason = reason,
                    onReason = { reasons[shift.id] = it },
                    justification = justification,
                    onJustification = { justifications[shift.id] = it },
                    canSend = !justifying.value && !viewModel.isReadOnly &&
                        (justifications[shift.id] ?: "").trim().length >= 5,
                    onSubmit = { submitJustification(shift) },
                )
            }
            Text(
                "Zu-/Abschlag erscheint für abgeschlossene Monate als eigene Zeile „Schicht-Zuverlässigkeit“ in der Rechnung über Acme, sobald die Monatszahl der Agentur vorliegt (die Rechnungssumme fällt nie unter 0 €).",
                color = c.muted,
                style = MaterialTheme.typography.labelSmall,
            )
            // Shown in addition to the numbers, not instead of them, so the values stay visible
            // while the user is told to reload.
            if (!reliability.isConsistent()) {
                Text(
                    "Hinweis: Die Zahlen des Servers weichen ab – bitte neu laden.",
                    color = c.warning,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Stateless row for one shift. The selected rating and the draft come from the card's maps, and
 * every edit goes back through onReason, onJustification and onSubmit, so the row keeps nothing
 * across recomposition.
 */
@Composable
fun ReliabilityRow(
    shift: WorkShift,
    isReviewer: Boolean,
    reason: String,
    onReason: (String) -> Unit,
    justification: String,
    onJustification: (String) -> Unit,
    canSend: Boolean,
    onSubmit: () -> Unit,
) {
    val c = LocalColors.current
    Column(
        Modifier.padding(vertical = 4.dp).testTag("zuverl_schicht_${shift.id}"),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Farbpunkt der aktuellen Bewertung
            Box(
                Modifier.padding(top = 5.dp).size(10.dp)
                    .background(ratingColor(c, shift.rating), CircleShape)
            )
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    shift.start,
                    color = c.text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                val platform = shift.platformName.ifEmpty { "–" }
                val count = shift.count
                // When the shift has no count, the platform name is shown alone.
                val countText = if (count != null) " · ${BonusCalculator.formatInteger(count)} IN" else ""
                Text(platform + countText, color = c.muted, style = MaterialTheme.typography.bodySmall)
                // Colour and text follow the server's shift.rating, not the locally selected chip,
                // so the row changes only after a reload.
                Text(
                    shift.text + (if (shift.overridden) " · überstimmt" else ""),
                    color = ratingColor(c, shift.rating),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Discord status, presence and stored justification are shown to reviewers only.
                if (isReviewer) {
                    if (shift.discordStatus.isNotEmpty()) {
                        val pct = shift.presencePercent
                        // For example, a presence of 87.46 is shown as " · 87,5 %".
                        val pctText = if (pct != null) " · ${formatOneDecimal(pct)} %" else ""
                        Text(
                            "Discord: ${shift.discordStatus}$pctText",
                            color = c.muted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    if (shift.justification.isNotEmpty()) {
                        // The overrider's name is appended in parentheses only when non-empty.
                        val overriddenBy = if (shift.overriddenByName.length != 0) " (${shift.overriddenByName})" else ""
                        Text(
                            "Begründung: ${shift.justification}$overriddenBy",
                            color = c.muted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            Text(
                "${shift.minutes} Min",
                color = c.text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (isReviewer) {
            // Settled shifts show a note instead of the chips and text field, so they cannot be
            // overruled here.
            if (shift.settled) {
                Text(
                    "abgerechnet – nicht mehr änderbar",
                    color = c.muted,
                    style = MaterialTheme.typography.labelSmall,
                )
            } else {
                // The chip row shows reason as the selection and reports the picked key through
                // onReason.
                FilterChipRow(
                    "Bewertung",
                    RATING_OPTIONS,
                    reason,
                    onReason,
                    modifier = Modifier.testTag("zuverl_wahl_${shift.id}"),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = justification,
                        onValueChange = onJustification,
                        modifier = Modifier.weight(1f).testTag("zuverl_begruendung_${shift.id}"),
                        placeholder = { Text("Begründung") },
                        singleLine = true,
                    )
                    Button(
                        onClick = onSubmit,
                        modifier = Modifier.testTag("zuverl_ueberstimmen_${shift.id}"),
                        enabled = canSend,
                    ) {
                        Text("Überstimmen")
                    }
                }
            }
        }
    }
}

/**
 * Only the two keys "eingehalten" and "verfehlt" get a colour of their own. Every other value,
 * including "neutral", "automatisch" and any unknown string, falls back to muted.
 */
fun ratingColor(colors: AppColors, rating: String): Color {
    if (rating == "eingehalten") {
        return colors.good
    }
    if (rating == "verfehlt") {
        return colors.bad
    }
    return colors.muted
}

/**
 * Locale.ROOT fixes the separator as a dot, which is then replaced by a comma. For example, 87.46
 * becomes "87.5" and then "87,5". %.1f adds no grouping, so the result contains only that one
 * separator.
 */
fun formatOneDecimal(value: Double): String = String.format(Locale.ROOT, "%.1f", value).replace(".", ",")
