package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Die Felder des Bogens "Bereitstellen": Monat, Zeitraum, die Zahlen der Abrechnung und die Anmerkung. */
data class LeistungBogen(
    val monat: String,
    val von: String,
    val bis: String,
    val einheiten: String = "",
    val verguetung: String = "",
    val uebertrag: String = "",
    val guthaben: String = "",
    val uebertragDanach: String = "",
    val anmerkung: String = "",
) {
    companion object {
        /** Ein leerer Bogen für den Monat [monat] (JJJJ-MM): Zeitraum vom ersten bis zum letzten Tag. */
        fun fuer(monat: String): LeistungBogen {
            val ym = runCatching { YearMonth.parse(monat) }.getOrNull()
            return LeistungBogen(monat, ym?.atDay(1)?.toString().orEmpty(), ym?.atEndOfMonth()?.toString().orEmpty())
        }
    }

    /**
     * Der Körper für POST /api/verwaltung/leistungsuebersichten, oder der Fehlertext: der Monat als
     * JJJJ-MM, Von und Bis als JJJJ-MM-TT (Bis nicht vor Von), Einheiten ganz, Beträge in Euro.
     */
    fun anfrage(benutzerId: String): Pair<JsonObject?, String?> {
        if (!Regex("\\d{4}-(0[1-9]|1[0-2])").matches(monat.trim())) return null to "Bitte den Monat als JJJJ-MM angeben."
        val start = runCatching { LocalDate.parse(von.trim()) }.getOrNull()
        val ende = runCatching { LocalDate.parse(bis.trim()) }.getOrNull()
        if (start == null || ende == null) return null to "Bitte Von und Bis als JJJJ-MM-TT angeben."
        if (ende.isBefore(start)) return null to "Bis liegt vor Von."
        val stueck = einheiten.trim().ifEmpty { "0" }.toLongOrNull()
        val cent = listOf(verguetung, uebertrag, guthaben, uebertragDanach)
            .map { if (it.isBlank()) 0L else NumberParser.INSTANCE.parse(it)?.toLong() }
        if (stueck == null || cent.any { it == null }) return null to "Bitte Einheiten und Beträge als Zahl angeben."
        val position = buildJsonObject {
            put("einheiten", stueck)
            put("verguetungCent", cent[0])
            put("uebertragCent", cent[1])
            put("guthabenCent", cent[2])
            put("uebertragDanachCent", cent[3])
        }
        return buildJsonObject {
            put("benutzerId", benutzerId)
            put("monat", monat.trim())
            put("zeitraumVon", start.toString())
            put("zeitraumBis", ende.toString())
            put("anmerkung", anmerkung.trim())
            put("positionen", JsonArray(listOf(position)))
        } to null
    }
}

/**
 * Die Leistung des Teams (Texte aus VtLeistungSingletons): je Freelancer die Leistungsübersichten
 * eines Monats (GET /api/verwaltung/leistungsuebersichten?monat=) und "Bereitstellen" einer neuen
 * mit Zeitraum, Einheiten, Vergütung, Übertrag und Guthaben; der Freelancer sieht sie unter Unterlagen.
 */
@Composable
internal fun VTLeistung(viewModel: ChatViewModel) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val api = viewModel.apiSession.api
    val texte = VtLeistungSingletons.INSTANCE
    var monat by rememberSaveable { mutableStateOf(YearMonth.now().minusMonths(1).toString()) }
    var personen by remember { mutableStateOf<List<UserAccount>>(emptyList()) }
    var uebersichten by remember { mutableStateOf<List<ServiceOverviewEntry>?>(null) }
    val neuLaden = remember { mutableIntStateOf(0) }
    var bogenFuer by remember { mutableStateOf<UserAccount?>(null) }
    var bogen by remember { mutableStateOf(LeistungBogen.fuer(monat)) }
    var sendet by remember { mutableStateOf(false) }
    var meldung by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    var bogenFehler by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(neuLaden.intValue, monat) {
        // Erst ein vollständiger Monat wird geladen; solange er getippt wird, bleibt die Liste.
        if (!Regex("\\d{4}-\\d{2}").matches(monat)) return@LaunchedEffect
        try {
            val antwort = ApiClient2.jsonConfig.parseToJsonElement(
                api.getRawBody("/api/verwaltung/leistungsuebersichten?monat=" + UrlEncoder.encode(monat)).ifBlank { "null" })
            uebersichten = ServiceOverviewEntry.parseList((antwort as? JsonObject)?.get("leistungsuebersichten") ?: antwort)
            personen = viewModel.benutzerApi.fetchUsers("", null)?.users.orEmpty()
                .filter { it.role != "admin" && it.role != "master" && it.role != "modell" }
            if (meldung?.second == false) meldung = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            meldung = fehlerText(e) to false
        }
    }

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("vLeistung"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { uncheckedCast<@Composable LazyItemScope.() -> Unit>(texte.leistungsUebersichtenLambda)(this) }
        item {
            OutlinedTextField(monat, { monat = it }, Modifier.fillMaxWidth().testTag("vLeistungMonat"),
                label = uncheckedCast<@Composable () -> Unit>(texte.monatLabelLambda), singleLine = true)
            meldung?.let { (text, ok) -> showMeldung(text, ok, "vLeistungMeldung") }
        }
        items(personen, key = { it.id }) { person ->
            val eigene = uebersichten.orEmpty().filter { it.benutzerId == person.id }
            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("vLeistungPerson_" + person.username)) {
                Text(UserListHelper.INSTANCE.displayName(person), color = colors.text, style = MaterialTheme.typography.titleSmall)
                if (eigene.isEmpty()) Text("Noch keine Übersicht für diesen Monat.", color = colors.textMuted)
                eigene.forEach { eintrag ->
                    val summe = eintrag.summeGuthabenCent?.let { " · Guthaben " + GermanFormatter.INSTANCE.formatAmount(it.toInt()) }.orEmpty()
                    Text(eintrag.heading, color = colors.text, modifier = Modifier.testTag("vLeistungUebersicht_" + eintrag.id))
                    Text(eintrag.statusLabel + summe, color = if (eintrag.isAktuell) colors.success else colors.textMuted,
                        style = MaterialTheme.typography.bodySmall)
                }
                if (bogenFuer?.id != person.id) {
                    TextButton(onClick = {
                        bogen = LeistungBogen.fuer(monat)
                        bogenFehler = null
                        bogenFuer = person
                    }, modifier = Modifier.testTag("vLeistungBereitstellen_" + person.username)) {
                        uncheckedCast<@Composable RowScope.() -> Unit>(texte.bereitstellenLambda)(this)
                    }
                } else {
                    LeistungBogenFelder(bogen, bogenFehler) { bogen = it }
                    Row {
                        TextButton(enabled = !sendet && !viewModel.isReadOnly, modifier = Modifier.testTag("vLeistungSenden"), onClick = {
                            val (body, problem) = bogen.anfrage(person.id)
                            if (body == null) {
                                bogenFehler = problem
                                return@TextButton
                            }
                            sendet = true
                            bogenFehler = null
                            scope.launch {
                                try {
                                    api.requestWithBody("POST", "/api/verwaltung/leistungsuebersichten", body)
                                    meldung = "Die Leistungsübersicht ist bereitgestellt." to true
                                    if (bogen.monat.trim() != monat) monat = bogen.monat.trim() else neuLaden.intValue++
                                    bogenFuer = null
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    bogenFehler = fehlerText(e)
                                } finally {
                                    sendet = false
                                }
                            }
                        }) { uncheckedCast<@Composable RowScope.() -> Unit>(texte.bereitstellenAltLambda)(this) }
                        TextButton(enabled = !sendet, onClick = { bogenFuer = null }) {
                            uncheckedCast<@Composable RowScope.() -> Unit>(texte.abbrechenLambda)(this)
                        }
                    }
                }
            }
        }
    }
}

/** Die Felder des Bogens "Bereitstellen" mit ihren Beschriftungen aus VtLeistungSingletons. */
@Composable
private fun LeistungBogenFelder(bogen: LeistungBogen, fehler: String?, aendern: (LeistungBogen) -> Unit) {
    val texte = VtLeistungSingletons.INSTANCE
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Feld(bogen.monat, "vLeistungBogenMonat", texte.monatLabelInSheetLambda) { aendern(bogen.copy(monat = it)) }
        Feld(bogen.von, "vLeistungVon", texte.vonLabelLambda) { aendern(bogen.copy(von = it)) }
        Feld(bogen.bis, "vLeistungBis", texte.bisLabelLambda) { aendern(bogen.copy(bis = it)) }
        Feld(bogen.einheiten, "vLeistungEinheiten", texte.einheitenLabelLambda) { aendern(bogen.copy(einheiten = it)) }
        Feld(bogen.verguetung, "vLeistungVerguetung", texte.verguetungLabelLambda) { aendern(bogen.copy(verguetung = it)) }
        Feld(bogen.uebertrag, "vLeistungUebertrag", texte.uebertragVormonatLabelLambda) { aendern(bogen.copy(uebertrag = it)) }
        Feld(bogen.guthaben, "vLeistungGuthaben", texte.guthabenLabelLambda) { aendern(bogen.copy(guthaben = it)) }
        Feld(bogen.uebertragDanach, "vLeistungUebertragDanach", texte.uebertragFolgemonatLabelLambda) { aendern(bogen.copy(uebertragDanach = it)) }
        OutlinedTextField(bogen.anmerkung, { aendern(bogen.copy(anmerkung = it)) }, Modifier.fillMaxWidth().testTag("vLeistungAnmerkung"),
            label = uncheckedCast<@Composable () -> Unit>(texte.anmerkungLabelLambda))
        fehler?.let { Text(it, color = LocalAppColors.current.error, modifier = Modifier.testTag("vLeistungBogenFehler")) }
    }
}

@Composable
private fun Feld(wert: String, tag: String, label: Any?, aendern: (String) -> Unit) =
    OutlinedTextField(wert, aendern, Modifier.fillMaxWidth().testTag(tag), label = uncheckedCast<@Composable () -> Unit>(label), singleLine = true)
