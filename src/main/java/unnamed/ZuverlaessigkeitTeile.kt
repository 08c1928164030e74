package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Die Schicht-Zuverlässigkeit (PersonReliabilityContent in ReliabilityKt.kt) unter den Namen, mit
// denen die Karte und ReliabilityResponse ihre Teile führen.

/**
 * Die Antwort auf die Abfrage der Zuverlässigkeit einer Person: [platformName] ist der Name, unter
 * dem die Karte sie nennt, [reliability] ihre Zahlen des Monats (null: keine Bewertung vorhanden).
 */
class PersonReliabilityResponse(val platformName: String, val reliability: ReliabilityResponse?) {
    companion object {
        /** Liest `{name, zuverlaessigkeit}`; ohne Namen gilt [fallbackName]. */
        fun parse(json: JsonObject, fallbackName: String): PersonReliabilityResponse =
            PersonReliabilityResponse(
                JsonFields.getString(json, "name").ifEmpty { fallbackName },
                JsonFields.asObject(json["zuverlaessigkeit"])?.let { ReliabilityResponse.Companion().parse(it) },
            )
    }
}

/**
 * Die Aufrufe der Zuverlässigkeit beim Server (die Quellen nennen keine Pfade; die App nimmt
 * `/api/zuverlaessigkeit`).
 */
class ReliabilityApi(private val api: ApiClient2) {
    /** Die Zahlen der Person [personId] im laufenden Monat; null, wenn sie sich nicht laden ließen. */
    suspend fun fetchReliability(personId: String, personName: String): PersonReliabilityResponse? = try {
        PersonReliabilityResponse.parse(api.getJson("/api/zuverlaessigkeit?benutzer=" + URLEncoder.encode(personId, "UTF-8")), personName)
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        null
    }

    /** Überstimmt die Bewertung der Schicht [shiftId] mit [rating] und der Begründung [reason]. */
    suspend fun sendReason(shiftId: String, rating: String, reason: String) {
        api.requestWithBody(
            "POST",
            "/api/zuverlaessigkeit/" + URLEncoder.encode(shiftId, "UTF-8"),
            JsonObject(mapOf("bewertung" to JsonPrimitive(rating), "begruendung" to JsonPrimitive(reason))),
        )
    }
}

val DataSyncManager.reliabilityApi: ReliabilityApi get() = ReliabilityApi(getApiClient())

/** Die Kennung, unter der die Karte die angemeldete Person mit der gezeigten vergleicht. */
val IchProfil.platformName: String get() = id

/** Die Farben der Karte (die Palette der App). */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors

/** Die Summe der Konten in Cent. */
fun ReliabilityResponse.reliabilityCents(): Int = totalCents
fun ReliabilityResponse.isProvisional(): Boolean = provisional

/** Jedes Konto mit seiner Bewertung des Monats. */
fun ReliabilityResponse.accountScores(): List<Pair<ReliabilityResponse.PlatformAccount, BonusCalculator.ZuverlMonat>> =
    uncheckedCast(buildAccountScores())

val ReliabilityResponse.PlatformAccount.key: String get() = platformId
val ReliabilityResponse.TimePeriod.id: String get() = from

val BonusCalculator.ZuverlMonat.keptMinutes: Int get() = greenMinutes
val BonusCalculator.ZuverlMonat.missedMinutes: Int get() = redMinutes
val BonusCalculator.ZuverlMonat.totalMinutes: Int get() = evaluatedMinutes

val WorkShift.presencePercent: Double? get() = percent
val WorkShift.justification: String get() = reason

/** Die Zahlen- und Betragstexte der Karte, wie BonusCalculator sie bildet. */
object ZuverlFormat {
    /** Der Name der gezeigten Person hinter dem Titel; leer ohne Namen. */
    fun platformLabel(name: String): String = if (name.isEmpty()) "" else "\u2013 $name"
    fun formatCentsSigned(cents: Int): String = BonusCalculator.INSTANCE.formatSignedCents(cents)
    fun formatInteger(value: Int): String = BonusCalculator.INSTANCE.formatInteger(value)
}

/** Die Datumsspanne eines Zeitraums ("01.12.–15.12.2026"). */
object LabelFormatter {
    @JvmStatic
    fun formatLabel(from: String, until: String): String = BonusCalculator.INSTANCE.formatDateRange(from, until)
}

/** Eine Karte der Übersicht. */
@Composable
fun DashboardCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    Card(modifier, colors = CardDefaults.cardColors(containerColor = colors.card)) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}

/** Eine Zeile von Wahl-Chips mit [label] davor; [options] sind Schlüssel und Beschriftung. */
@Composable
fun FilterChipRow(
    label: String,
    options: List<Pair<String, String>>,
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = LocalAppColors.current.textMuted)
        Row(Modifier.horizontalScroll(rememberScrollState()).wrapContentWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((key, text) in options) {
                FilterChip(
                    selected = key == selected,
                    onClick = { onSelect(key) },
                    label = { Text(text) },
                    modifier = Modifier.testTag("wahl_$key"),
                )
            }
        }
    }
}
