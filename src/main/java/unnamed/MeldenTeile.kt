package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Eine Meldung zu einem Konto: Stand "offen", "uebernommen" (bei [bearbeiterName]) oder "erledigt". */
data class Meldung(
    val id: String,
    val status: String,
    val konto: String,
    val beschreibung: String,
    val gemeldetVon: String,
    val bearbeiterId: String,
    val bearbeiterName: String,
    val eingegangenAm: String,
    val erledigtAm: String,
    val dateiName: String?,
    val dateiGroesse: Long,
) {
    companion object {
        fun parse(json: JsonObject) = Meldung(
            JsonFields.getString(json, "id"),
            JsonFields.getString(json, "status"),
            JsonFields.getString(json, "konto"),
            JsonFields.getString(json, "beschreibung"),
            JsonFields.getString(json, "gemeldetVon"),
            JsonFields.getString(json, "bearbeiterId"),
            JsonFields.getString(json, "bearbeiterName"),
            JsonFields.getString(json, "eingegangenAm"),
            JsonFields.getString(json, "erledigtAm"),
            JsonFields.getStringOrNull(json, "dateiName"),
            JsonFields.getDoubleOrNull(json, "dateiGroesse")?.toLong() ?: 0L,
        )
    }
}

/** Ein Konto, das sich melden lässt. */
data class Konto(val name: String)

/** Die Reiter der Meldungen: Admins bearbeiten offene und sehen das Register, alle melden. */
object MeldenTabs {
    fun tabs(isAdmin: Boolean): List<String> =
        if (isAdmin) listOf("Offen", "Register", "Neu melden") else listOf("Meine", "Neu melden")

    fun standardTab(isAdmin: Boolean): String = if (isAdmin) "Offen" else "Neu melden"
}

/** Zeitpunkte des Servers als "dd.MM.yyyy, HH:mm" in Berlin ([DateFormatter.format]). */
object ZeitFormat {
    fun formatiere(iso: String): String = DateFormatter.format(iso)
}

/** z. B. "812 B", "4,2 KB", "1,5 MB". */
fun formatDateigroesse(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(Locale.GERMANY, "%.1f KB", bytes / 1024.0)
    else -> String.format(Locale.GERMANY, "%.1f MB", bytes / (1024.0 * 1024.0))
}

/** Ein Abschnitt der Detailansicht: Überschrift, darunter der Inhalt. */
@Composable
fun DetailSection(titel: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(titel, color = LocalAppColors.current.textSecondary, fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium)
        content()
    }
}

/** Eine Datei ließ sich nicht übernehmen; [message] sagt es dem Nutzer. */
class CopyFailedException(override val message: String) : Exception(message)

/** Der Context, mit dem [sendMeldungAsync] die gewählte Datei liest; [MeldungenApi.meldungSenden] setzt ihn. */
class DateiKontext(val context: Context) : AbstractCoroutineContextElement(DateiKontext) {
    /** Warum die gesendete Meldung ohne die gewählte Datei hinausging (zu groß, nicht lesbar); null, wenn nichts fehlt. */
    var hinweis: String? = null

    companion object Key : CoroutineContext.Key<DateiKontext>
}

/**
 * Sendet die Meldung mit ReportSubmitter, der die Eingaben danach leert; ein Fehler, nach dem nichts gesendet ist, wird geworfen.
 * Ging sie ohne die Datei hinaus, steht sein Text in [DateiKontext.hinweis].
 */
suspend fun sendMeldungAsync(
    client: ApiClient,
    meldungText: pd8<String>,
    kontoSelection: pd8<Pair<String, Uri>?>,
    betreff: pd8<String>,
    kontoName: pd8<String>,
) = coroutineScope {
    val gesendet = mutableStateOf<String?>(null)
    val fehler = mutableStateOf<String?>(null)
    ReportSubmitter(client, {}, kontoSelection, coroutineContext[DateiKontext]!!.context, betreff, meldungText, kontoName,
        gesendet, fehler, mutableStateOf(true)).invoke(this)
    if (gesendet.value == null) throw ApiException.Http(0, fehler.value.orEmpty(), JsonObject(emptyMap()))
    coroutineContext[DateiKontext]!!.hinweis = fehler.value
}

/** Die Meldungen beim Server, über die Sitzung der App. */
class MeldungenApi(private val client: ApiClient) {
    /** Die eigenen bzw. (Admins) die offenen Meldungen; [register]: alle. */
    suspend fun ladeMeldungen(register: Boolean): List<Meldung> =
        JsonFields.getObjectList(client.getJson(if (register) "$PFAD?register=1" else PFAD), "meldungen")
            .map { Meldung.parse(it) }

    suspend fun ladeKonten(): List<Konto> =
        JsonFields.getObjectList(client.getJson("$PFAD/konten"), "konten").map { Konto(JsonFields.getString(it, "name")) }

    /**
     * Sendet eine Meldung mit ReportPersistFlow; ein Fehler, nach dem nichts gesendet ist, wird geworfen.
     * Ging sie ohne die gewählte Datei hinaus, ist das Ergebnis der Grund ([DateiKontext.hinweis]), sonst null.
     */
    suspend fun meldungSenden(context: Context, konto: String, betreff: String, text: String, anhang: Pair<String, Uri>?): String? =
        DateiKontext(context).let { kontext ->
            withContext(kontext) {
                ReportPersistFlow(client, mutableStateOf(text), mutableStateOf(anhang), mutableStateOf(betreff), mutableStateOf(konto))
                    .invoke(this)
            }
            kontext.hinweis
        }

    /** "annehmen", "freigeben" oder "erledigen". */
    suspend fun meldungAktion(id: String, aktion: String): JsonElement =
        client.requestWithBody("POST", "$PFAD/${AccountLinks.INSTANCE.urlEncode(id)}/$aktion", JsonObject(emptyMap()))

    private companion object {
        const val PFAD = "/api/meldungen"
    }
}
