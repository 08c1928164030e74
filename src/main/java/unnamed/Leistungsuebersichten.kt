/*
 * Loads the user's own service overviews from /api/leistungsuebersichten, lists them, and opens
 * one in a full-screen dialog where its file can be viewed and an objection sent.
 * ServiceOverviewLoader is the only path to the server here: load returns the parsed entries or
 * null, and object_ posts the trimmed objection text and turns a failure into a user message. The
 * list only reports taps through onOpen. The detail dialog keeps its input, sending flag and
 * result message in remembered state, and shows the file through a document request that stays
 * open until its close callback clears it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * Die eigenen Leistungsübersichten der Unterlagen (/api/leistungsuebersichten): die Liste, die
 * Ansicht einer Übersicht mit ihrer Datei und dem Einwand, und was ServiceOverviewEntry dafür liest.
 */

/** Die Hinweise einer Übersicht: ohne Rechnung, zum Einwand, zur Rechnungsfrist. */
class Hinweise(val defaultKeineRechnung: String, val defaultEinwand: String, val defaultRechnungsfrist: String)

/** Ein Einwand gegen eine Übersicht ("einwaende": text, am, name). */
class EinwandParser(val text: String, val am: String, val name: String) {
    /**
     * Each object in the "einwaende" array becomes one item, read in array order, with its text,
     * date and name taken as strings.
     */
    companion object {
        fun parse(node: JsonObject): List<EinwandParser> = JsonFields.getObjects(node["einwaende"]).map {
            EinwandParser(JsonFields.getString(it, "text"), JsonFields.getString(it, "am"), JsonFields.getString(it, "name"))
        }
    }
}

/** Pfade, Zeiträume und Hinweise der Leistungsübersichten. */
object ServiceTexts {
    /**
     * The id goes through UrlEncoder before it is placed between the fixed segments; the
     * administration path differs from the user path only in its prefix.
     */
    fun buildUebersichtPath(id: String): String = "/api/leistungsuebersichten/" + UrlEncoder.encode(id) + "/datei"

    fun buildVerwaltungPath(id: String): String = "/api/verwaltung/leistungsuebersichten/" + UrlEncoder.encode(id) + "/datei"

    /** „von – bis“; leer, wenn beide fehlen. */
    fun formatPeriod(von: String, bis: String): String = listOf(von, bis).filter { it.isNotEmpty() }
        .joinToString(" – ") { Formats.date(it) }

    /** Die Hinweise, die gelten, wo der Server keinen eigenen Text schickt. */
    fun createHinweise(einwandBis: String, rechnungBis: String, fristVerlaengert: Boolean): Hinweise = Hinweise(
        "",
        if (einwandBis.isEmpty()) "" else "Einwände sind bis zum " + Formats.date(einwandBis) + " möglich.",
        if (rechnungBis.isEmpty()) "" else "Rechnung bis zum " + Formats.date(rechnungBis) +
            (if (fristVerlaengert) " (Frist verlängert)" else "") + ".",
    )

    /**
     * Only a non-string JSON number counts: 12.7 gives 12, because the fraction is cut off. A
     * quoted "5", a missing key or a non-primitive gives null.
     */
    fun readLong(node: JsonObject, key: String): Long? = (node[key] as? JsonPrimitive)?.takeIf { !it.isString }?.content?.toDoubleOrNull()?.toLong()
}

/** Zählt die Übersichten, die neu und noch nicht gelesen sind. */
object ServiceOverviewStats {
    /**
     * Counts the entries flagged isCurrentUnread; an empty list gives 0.
     */
    fun openCount(entries: List<ServiceOverviewEntry>): Int = entries.count { it.isCurrentUnread }
}

/** Lädt die eigenen Übersichten und gibt den Einwand gegen eine ab. */
class ServiceOverviewLoader(private val viewModel: ChatViewModel) {
    /** Die Übersichten; null, wenn sie sich nicht laden ließen. */
    suspend fun load(): List<ServiceOverviewEntry>? =
        viewModel.preferences.fetchResource("/api/leistungsuebersichten", false)
            ?.let { json -> ServiceOverviewEntry.parseList(json) }

    /** Gibt den Einwand [text] ab; null, wenn er angekommen ist, sonst der Fehlertext. */
    suspend fun object_(entry: ServiceOverviewEntry, text: String): String? = try {
        // The response body is ignored; only whether the call throws decides the result.
        viewModel.preferences.sendRequest(
            "POST",
            "/api/leistungsuebersichten/" + UrlEncoder.encode(entry.id) + "/einwand",
            JsonObject(mapOf("text" to JsonPrimitive(text.trim()))),
        )
        // null means success; the dialog then shows its own confirmation text.
        null
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a coroutine stopped by leaving the screen ends quietly
        // instead of showing an error message.
        throw e
    } catch (e: Exception) {
        // Any other exception becomes the text shown under the form.
        toUserMessage(e)
    }
}

/**
 * Builds a fresh loader on each call; it holds only the view model.
 */
fun serviceOverviewLoader(viewModel: ChatViewModel): ServiceOverviewLoader = ServiceOverviewLoader(viewModel)

/** Die Liste der eigenen Leistungsübersichten. */
@Composable
fun ServiceOverviewsSection(
    entries: List<ServiceOverviewEntry>,
    error: String?,
    loaded: Boolean,
    onOpen: (ServiceOverviewEntry) -> Unit,
) {
    val colors = LocalAppColors.current
    SectionCard("Leistungsübersichten", testTag = "leistungsuebersichten") {
        // A load error is shown above the list and does not hide the entries or the empty-state
        // text.
        error?.let { Text(it, color = colors.error, style = MaterialTheme.typography.bodySmall) }
        // With no entries, loaded tells "none yet" apart from "still loading".
        if (entries.isEmpty()) {
            Text(if (loaded) "Noch keine Leistungsübersichten." else "Wird geladen …", color = colors.textMuted)
        }
        // The divider is drawn only before the second and later entries, so none appears above the
        // first.
        entries.forEachIndexed { index, entry ->
            if (index > 0) HorizontalDivider(color = colors.divider)
            Column(Modifier.fillMaxWidth().clickable { onOpen(entry) }.padding(vertical = 6.dp).testTag("leistung_" + entry.id)) {
                // Unread current entries are set in semibold to stand out from read ones.
                Text(entry.heading, color = colors.text, fontWeight = if (entry.isCurrentUnread) FontWeight.SemiBold else FontWeight.Normal)
                Text(entry.statusLabel, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Eine Übersicht: Zeitraum, Status, Hinweise, die Datei und der Einwand, solange er möglich ist. */
@Composable
fun ServiceOverviewDetail(viewModel: ChatViewModel, loader: ServiceOverviewLoader, entry: ServiceOverviewEntry, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    // Holds the document to open; null means no document view is shown.
    var datei by remember { mutableStateOf<ErrorState?>(null) }
    var einwand by remember { mutableStateOf("") }
    // Set while an objection is being sent, so the send button stays disabled.
    var sendet by remember { mutableStateOf(false) }
    var meldung by remember { mutableStateOf<String?>(null) }
    // Turning off the platform default width lets the surface fill the whole screen.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize().testTag("leistungAnsicht"), color = colors.background) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth().background(colors.headerBackground).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onDismiss) { Text("Schließen") }
                    Text(entry.heading, color = colors.text, fontWeight = FontWeight.SemiBold)
                }
                // weight(1f) gives the scrolling content all the height left below the header row.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    InfoRow("Zeitraum", entry.zeitraumDisplay)
                    InfoRow("Status", entry.statusLabel)
                    // The credit row appears only when the entry has a cent amount.
                    entry.summeGuthabenCent?.let { InfoRow("Guthaben", GermanFormatter.INSTANCE.formatAmount(it.toInt())) }
                    // Notes are shown in the order objection, invoice deadline, no invoice; empty
                    // ones are dropped.
                    listOf(entry.hinweise.defaultEinwand, entry.hinweise.defaultRechnungsfrist, entry.hinweise.defaultKeineRechnung)
                        .filter { it.isNotEmpty() }
                        .forEach { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall) }
                    TextButton(
                        onClick = { datei = ErrorState(entry.heading, entry.resolveAdresse(false)) },
                        modifier = Modifier.testTag("leistungDatei"),
                    ) { Text("Übersicht ansehen") }
                    // An objection that is already recorded takes precedence and is shown
                    // read-only; the form appears only while an objection is still possible.
                    if (entry.hasEinwand()) {
                        Text("Dein Einwand: " + entry.einwandText, color = colors.text)
                    } else if (entry.isEinwandMoeglich) {
                        OutlinedTextField(
                            einwand,
                            { einwand = it },
                            Modifier.fillMaxWidth().testTag("einwandText"),
                            label = { Text("Einwand") },
                        )
                        // sendet is set before the coroutine starts, so a second tap cannot start
                        // another send while the first is running.
                        Button(
                            onClick = {
                                sendet = true
                                scope.launch {
                                    // A null result from the loader means success, so the
                                    // confirmation text is shown instead of an error.
                                    meldung = loader.object_(entry, einwand) ?: "Dein Einwand ist angekommen."
                                    sendet = false
                                }
                            },
                            enabled = einwand.isNotBlank() && !sendet,
                            modifier = Modifier.testTag("einwandSenden"),
                        ) { Text("Einwand senden") }
                    }
                    // The message stays visible until the dialog leaves composition.
                    meldung?.let { Text(it, color = colors.textSecondary, modifier = Modifier.testTag("einwandMeldung")) }
                }
            }
        }
    }
    // The document view is composed outside the dialog, so it opens as its own layer; its close
    // callback clears datei and removes it.
    datei?.let { renderDocumentView(viewModel, it) { datei = null } }
}
