package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.text.NumberFormat
import java.util.Locale

/*
 * Der Verdienst je Plattform (VerdienstAbschnitt): die Anfragen, die Eingaben und die Leser der
 * Einstellungen, wie VerdienstPlattform.kt und EarningsSettings.java sie nennen.
 */

/** Die Anfragen der Verwaltung, wie die Seiten sie über viewModel.api rufen. */
class VerwaltungDienste(private val api: ApiClient2) {
    /** Der Verdienst einer Plattform (GET …/verdienst) als Text. */
    val earnings = EarningsFetcher(api)

    /** Speichert den Verdienst einer Plattform mit der Methode [action] (…/verdienst). */
    suspend fun savePlatformEarnings(id: String, action: String, request: JsonObject): JsonObject =
        api.requestWithBody(action, EarningsSettings.INSTANCE.buildEndpoint(id), request)

    class EarningsFetcher(private val api: ApiClient2) {
        suspend fun fetch(id: String): String = api.getRawBody(EarningsSettings.INSTANCE.buildEndpoint(id))
    }
}

val ChatViewModel.api: VerwaltungDienste get() = VerwaltungDienste(apiSession.api)

/** Laden und Speichern des Verdienstes; beide Antworten liest PlatformEarnings. */
class PlatformRequests(
    private val loader: suspend (String) -> JsonElement,
    private val saver: suspend (String, String, JsonObject) -> JsonElement?,
) {
    suspend fun load(id: String): PlatformEarnings? = PlatformEarnings.Companion().parse(loader(id))

    suspend fun save(id: String, request: JsonObject): PlatformEarnings? =
        saver(id, "PUT", request)?.let { PlatformEarnings.Companion().parse(it) }
}

/** Der leere Bogen: monatlich, eine Stufe ab 1 IN zu 8 ct, Teilungstag 15. */
fun PlatformEarningsInput(): PlatformEarningsInput =
    PlatformEarningsInput("monatlich", "", listOf("1" to "8"), "", "", "", "", "", "15")

/** Die gewählte Auszahlung ("monatlich" oder "halbmonat"). */
val PlatformEarningsInput.rhythmus: String get() = payout

/** Der Bogen mit einzelnen geänderten Werten. */
fun PlatformEarningsInput.copy(
    rhythmus: String = this.payout,
    tiers: List<Pair<String, String>> = this.tiers,
    nightFrom: String = this.nightFrom,
    nightTo: String = this.nightTo,
    nightCent: String = this.nightCent,
    effectiveFrom: String = this.effectiveFrom,
    minimumPayout: String = this.minimumPayout,
    partialDay: String = this.partialDay,
): PlatformEarningsInput =
    copy(rhythmus, periodStart, tiers, nightFrom, nightTo, nightCent, effectiveFrom, minimumPayout, partialDay)

/** Der Körper zum Speichern, oder null und der Grund (buildSettings). */
@Suppress("UNCHECKED_CAST")
fun EarningsSettings.validateSettings(state: PlatformEarningsInput, original: PlatformEarnings?): Pair<JsonObject?, String?> =
    buildSettings(state, original) as Pair<JsonObject?, String?>

fun EarningsSettings.withEffectiveFrom(state: PlatformEarningsInput, date: String): PlatformEarningsInput = withDate(state, date)

@Suppress("UNCHECKED_CAST")
fun EarningsSettings.frequencies(): List<String> = getFrequencies() as List<String>

/** Die geplanten Werte (Staffel, Nachtaufschlag), wenn welche geplant sind. */
fun EarningsSettings.describePlannedValues(earnings: PlatformEarnings): String? = describePlanned(earnings)

/** Zeiträume zeigen, wenn zweimal im Monat gewählt ist oder schon Zeiträume bestehen. */
fun EarningsSettings.showsPeriods(state: PlatformEarningsInput, original: PlatformEarnings): Boolean = hasChanges(state, original)

fun EarningsSettings.bonusLabel(state: PlatformEarningsInput, original: PlatformEarnings): String = describeFrequency(state, original)

val PlatformEarnings.currentPeriod: EarningsPeriod? get() = period
val PlatformEarnings.ownTiersOff: Boolean get() = tiersOff
val PlatformEarnings.tiersOffNote: String get() = tierNote
val PlatformEarnings.isEffectiveOwn: Boolean get() = ownTiers
val EarningsPeriod.label: String get() = periodLabel

/** Ein Abschnitt der Auszahlung: von, bis (leer: laufend), Rhythmus und Teilungstag. */
class PeriodPhase(val startDate: String, val endDate: String, val payoutMode: String, val partialDay: Int?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JsonObject?): PeriodPhase? = json?.let {
            PeriodPhase(
                JsonFields.getString(it, "von"), JsonFields.getString(it, "bis"),
                JsonFields.getString(it, "auszahlung"), JsonFields.getIntOrNull(it, "teilTag"),
            )
        }
    }
}

/** Der Stand der Mindestauszahlung eines Zugangs ("mindestStand"): Name und übertragener Betrag. */
class Mindestbetrag(val userId: String, val name: String, val balance: String?) {
    companion object {
        @JvmStatic
        fun parseList(element: JsonElement?): List<Mindestbetrag> = JsonFields.getObjects(element).map {
            Mindestbetrag(
                JsonFields.getString(it, "benutzerId"), JsonFields.getString(it, "name"),
                JsonFields.getIntOrNull(it, "stand")?.let { cent -> MoneyFormatter.format(cent).ifEmpty { "0,00" } + " €" },
            )
        }
    }
}

/** Beträge in Cent als Euro-Text ("12,50"), wie der Bogen sie zeigt. */
object MoneyFormatter {
    fun format(cents: Int): String = if (cents == 0) "" else
        NumberFormat.getNumberInstance(Locale.GERMANY).apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }
            .format(cents / 100.0).replace(".", "")
}

/** Ein Euro-Betrag ("50", "12,50") in Cent; leer ist 0. */
object AmountParser {
    fun parse(text: String): Pair<Int?, String?> {
        val t = text.trim().replace(".", "").replace(" ", "")
        if (t.isEmpty()) return 0 to null
        val match = Regex("^(\\d{1,7})(?:,(\\d{1,2}))?$").matchEntire(t)
            ?: return null to "Bitte einen Betrag in Euro angeben, z. B. 50 oder 12,50."
        return (match.groupValues[1].toInt() * 100 + match.groupValues[2].padEnd(2, '0').toInt()) to null
    }
}

/** Der Teilungstag der halbmonatlichen Auszahlung. */
object PartialDayRules {
    val range = 1..28

    fun describe(day: Int?): String =
        if (day == null) "Ein Tag von ${range.first} bis ${range.last}: bis zu ihm reicht der erste Zeitraum des Monats."
        else "Erster Zeitraum 1.–$day., zweiter ${day + 1}.–Monatsende."
}

object DayParser {
    fun parseDay(text: String): Pair<Int?, String?> {
        val day = text.trim().toIntOrNull()?.takeIf { it in PartialDayRules.range }
        return if (day != null) day to null else null to "Teilungstag: eine Zahl von ${PartialDayRules.range.first} bis ${PartialDayRules.range.last}."
    }
}

/** Die Stufen der Staffel: aus dem JSON des Servers ({ab, cent}) und aus den Zeilen des Bogens. */
object StufenParser {
    fun parse(element: JsonElement?): List<BonusCalculator.Tier> = JsonFields.getObjects(element).map {
        BonusCalculator.Tier(JsonFields.getInt(it, "ab"), JsonFields.getInt(it, "cent"))
    }

    /** Jede Zeile braucht "ab IN" (aufsteigend) und Cent von 0 bis 999; sonst null und der Grund. */
    fun parse(rows: List<Pair<String, String>>): Pair<List<BonusCalculator.Tier>?, String?> {
        val tiers = mutableListOf<BonusCalculator.Tier>()
        rows.forEachIndexed { i, (from, cent) ->
            val amount = BonusCalculator.INSTANCE.parseAmount(from) ?: return null to "Stufe ${i + 1}: „ab IN“ ist keine Zahl."
            val cents = cent.trim().toIntOrNull()?.takeIf { it in 0..999 } ?: return null to "Stufe ${i + 1}: Cent je IN von 0 bis 999."
            if (tiers.isNotEmpty() && amount <= tiers.last().fromAmount) return null to "Stufe ${i + 1}: „ab IN“ muss größer sein als darüber."
            tiers += BonusCalculator.Tier(amount, cents)
        }
        return tiers to null
    }
}

object UrlEncoder {
    fun encode(text: String): String = DateFormatter.encodePathSegment(text)
}

/** Ein Abschnitt einer Verwaltungsseite: Titel, Erklärung, Inhalt (SectionCard). */
@Composable
fun renderSection(title: String?, subtitle: String?, testTag: String?, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(title, subtitle, testTag, content)

/** Eine Wahl unter wenigen Werten. */
data class FrequencyOption(val value: String, val label: String)

@Composable
fun choiceField(label: String, selected: String, options: List<FrequencyOption>, testTag: String, enabled: Boolean, onSelect: (String) -> Unit) {
    Text(label, color = LocalAppColors.current.textSecondary, style = MaterialTheme.typography.titleSmall)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            FilterChip(
                selected = option.value == selected, onClick = { onSelect(option.value) }, enabled = enabled,
                label = { Text(option.label) }, modifier = Modifier.testTag(testTag + "_" + option.value),
            )
        }
    }
}

@Composable
fun sectionButton(text: String, enabled: Boolean = true, testTag: String = "", onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().testTag(testTag)) { Text(text) }
}

/** Eine Meldung: Erfolg in Grün, sonst in der Fehlerfarbe. */
@Composable
fun statusMessage(text: String, ok: Boolean, testTag: String) = StatusMessage(text, ok, testTag)
