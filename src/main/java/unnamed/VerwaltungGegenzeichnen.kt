/*
 * Shows the countersignature overview and lets an admin countersign one open entry at a time. A
 * LaunchedEffect keyed on `laden` fetches the list. Each successful countersign increments
 * `laden`, which starts that effect again and reloads the list. The state `offen` records which
 * open entry currently shows the signature pad. One `Signature` object is shared by every entry
 * and is cleared whenever a different entry is opened. While a submission is running, `sendet`
 * disables the start buttons and the pad.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Das Gegenzeichnen (GET /api/gegenzeichnen über AdminApi2): die unterschriebenen Schriftstücke,
 * die offen, abgelaufen, Altverträge oder erledigt sind, die Personen mit Offenem und die
 * Mails, die nicht rausgingen. Ein offener Eintrag wird mit der Unterschrift im Feld
 * gegengezeichnet (POST /api/gegenzeichnen/<Kennung>), danach lädt die Liste neu.
 */
@Composable
internal fun VerwaltungGegenzeichnen(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    // Wrapped in remember, so every recomposition reuses the same AdminApi2 instance.
    val api = remember { adminApi2(viewModel.apiSession.api) }
    var liste by remember { mutableStateOf<CountersignatureList?>(null) }
    var fehler by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current.density
    val signature = remember { Signature() }
    // A reload counter and not data: it serves only as the effect key, and incrementing it
    // triggers a fresh fetch.
    var laden by remember { mutableStateOf(0) }
    // Holds the signatureKey of the entry whose pad is open, or null. Because it is a single
    // value, opening one entry closes any other.
    var offen by remember { mutableStateOf<String?>(null) }
    var sendet by remember { mutableStateOf(false) }
    var sendeFehler by remember { mutableStateOf<String?>(null) }
    // Runs once on entry and again each time `laden` changes. The previous fetch is cancelled if
    // the key changes first.
    LaunchedEffect(laden) {
        try {
            liste = api.countersign()
            // The error text is reset only after a successful fetch. After a failed reload, the
            // last loaded list stays on screen with the error above it.
            fehler = null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen or a key change is not reported
            // as an error.
            throw e
        } catch (e: Exception) {
            fehler = fehlerText(e)
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("vGegenzeichnen"),
        verticalArrangement = Arrangement.spacedBy(6.dp)) {
        teamHeader("Gegenzeichnen", "Unterschriebene Dokumente, die die Agentur gegenzeichnet.")
        fehler?.let { Text(it, color = colors.error) }
        // Until the first fetch succeeds, only the header and any error are drawn.
        val stand = liste ?: return@Column
        if (!stand.isMailConfigured) Text("Der Mailversand ist nicht eingerichtet.", color = colors.warning)
        stand.mailErrorMessage?.let { Text(it, color = colors.warning, modifier = Modifier.testTag("vGegenzeichnenMailFehler")) }
        // The names are built from the open entries together with the server's list of open
        // persons, and the line is hidden when the result is empty.
        val personen = CountersignMerger.merge(stand.open, stand.openPersons)
        if (personen.isNotEmpty()) {
            Text("Offen bei: " + personen.joinToString(", ") { it.name }, color = colors.text, modifier = Modifier.testTag("vGegenzeichnenPersonen"))
        }
        listOf("Offen" to stand.open, "Abgelaufen" to stand.expired, "Altverträge" to stand.legacyContracts, "Erledigt" to stand.done)
            .forEach { (titel, eintraege) ->
                Text(titel, color = colors.text, style = MaterialTheme.typography.titleSmall)
                // The "Keine." check counts every element in the group, while only
                // CountersignEntry elements are drawn by the next line.
                if (eintraege.isEmpty()) Text("Keine.", color = colors.textMuted)
                // Any element that is not a CountersignEntry is skipped silently.
                eintraege.filterIsInstance<CountersignEntry>().forEach { eintrag ->
                    Text(listOfNotNull(eintrag.signer?.name, eintrag.signedSummary, eintrag.countersignStatus).filter { it.isNotEmpty() }.joinToString(" · "),
                        color = colors.textSecondary, modifier = Modifier.fillMaxWidth().testTag("vGegenzeichnen_" + eintrag.signatureKey))
                    // An open entry shows a start button unless it is the one currently selected.
                    // Entries that are not open get no controls.
                    if (eintrag.isOpen && offen != eintrag.signatureKey) {
                        SecondaryButton("Gegenzeichnen", "vGegenzeichnenStart_" + eintrag.signatureKey, !sendet) {
                            // The shared pad may still hold strokes from another entry, so it is
                            // cleared before the new entry takes it over.
                            signature.clear()
                            sendeFehler = null
                            offen = eintrag.signatureKey
                        }
                    } else if (eintrag.isOpen) {
                        Text(eintrag.summaryText, color = colors.text)
                        SignaturePad(signature, !sendet)
                        // Wie beim eigenen Unterschreiben: ohne Unterschrift im Feld bleibt der Knopf gesperrt.
                        val hinweis = missingSignatureHint(signature, density)
                        // Enabled only when no hint is pending. The label switches while a request
                        // is in flight.
                        PrimaryButton(if (sendet) "Wird gesendet …" else "Gegenzeichnen", sendet, hinweis == null, "vGegenzeichnenSenden") {
                            sendet = true
                            sendeFehler = null
                            scope.launch {
                                try {
                                    // The image is exported with the same density that the hint
                                    // check used.
                                    api.countersign(eintrag, signature.toImageBytes(density))
                                    // On success the pad closes and the list reloads. On failure
                                    // `offen` keeps its value, so the pad and its strokes remain
                                    // for another try.
                                    offen = null
                                    laden++
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    sendeFehler = fehlerText(e)
                                } finally {
                                    // Runs after success, failure and cancellation alike, so the
                                    // controls never stay locked.
                                    sendet = false
                                }
                            }
                        }
                        (hinweis ?: sendeFehler)?.let { Text(it, color = colors.textMuted, modifier = Modifier.testTag("vGegenzeichnenHinweis")) }
                    }
                }
            }
    }
}
