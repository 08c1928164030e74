package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Die Bausteine der Unterlagen und Rechnungen (Karten, Felder, Status, Dokumentansicht), unter den
 * Namen, die ModellRechnungenAnsicht, die Unterlagen und die Rechnungen rufen.
 */

/** Ein Dokument zum Ansehen: Überschrift und Adresse; [signable], wo es unterschrieben werden kann. */
data class ErrorState(val title: String, val url: String, val signable: Boolean = false, val mimeType: String = "application/pdf")

/** Dieselbe Anfrage unter dem Namen, den die Unterlagen-Teile nutzen. */
typealias FileRequest = ErrorState

/** Die Seite ruft den Abruf des Servers unter diesem Namen (DataSyncManager.getApiClient). */
val DataSyncManager.apiClient: ApiClient2 get() = getApiClient()

/** Der Zähler, bei dessen Änderung die Seiten neu laden. */
val DataSyncManager.pendingCount: Int get() = getPendingCount()

/** Der Inhalt einer Antwort unter dem Namen, den die Rechnungsseiten lesen. */
val CachedResponse.body: JsonElement? get() = data

/** Lädt [path] als JSON. */
suspend fun ApiClient2.get(path: String): CachedResponse =
    CachedResponse(Json.parseToJsonElement(getRawBody(path).ifBlank { "null" }), false)

val AppColors.cardBackground get() = background
val AppColors.errorContainer get() = errorBg
val AppColors.warningContainer get() = warningBg

/**
 * Ein eigener Regelverstoß, wie /api/verstoesse ihn liefert: Stufe, Datum, Beschreibung, Belege,
 * die Entscheidung der Verwaltung und die eigene Stellungnahme (null, solange keine abgegeben ist).
 */
class ViolationRef(
    val id: String,
    val level: String,
    val date: String,
    val description: String,
    val attachments: List<Attachment>,
    val note: String?,
    val statement: String?,
) {
    /** Ein Beleg: Name, Adresse, Typ. */
    class Attachment(val id: String, val name: String, val url: String, val mimeType: String)

    /** Die Stufe als Text. */
    val category: String
        get() = when (level) {
            "hinweis" -> "Hinweis"
            "verwarnung" -> "Verwarnung"
            "schwer" -> "Schwerer Verstoß"
            else -> level.replaceFirstChar { it.uppercase() }.ifEmpty { "Verstoß" }
        }

    val isSevere: Boolean get() = level == "schwer"

    companion object {
        fun parseList(json: JsonElement?): List<ViolationRef> = JsonFields.getObjects(json).mapNotNull { obj ->
            val id = JsonFields.getString(obj, "id").ifEmpty { return@mapNotNull null }
            ViolationRef(
                id,
                JsonFields.getString(obj, "stufe"),
                JsonFields.getString(obj, "datum"),
                JsonFields.getString(obj, "beschreibung"),
                JsonFields.getObjects(obj["belege"]).map { beleg ->
                    val belegId = JsonFields.getString(beleg, "id")
                    Attachment(
                        belegId,
                        JsonFields.getString(beleg, "name"),
                        JsonFields.getString(beleg, "link").ifEmpty { "/api/verstoesse/" + UrlEncoder.encode(id) + "/beleg/" + UrlEncoder.encode(belegId) },
                        JsonFields.getString(beleg, "typ"),
                    )
                },
                JsonFields.getString(obj, "entscheidung").ifEmpty { null },
                JsonFields.getString(obj, "stellungnahme").ifEmpty { null },
            )
        }
    }
}

/** Die Regeln der Unterlagen-Texte. */
object DocumentTexts {
    /** Eine Stellungnahme hat Text und höchstens 4000 Zeichen. */
    fun isStatementValid(text: String): Boolean = text.isNotBlank() && text.length <= 4000
}

/**
 * Gibt die Stellungnahme zu einem Regelverstoß ab (POST /api/verstoesse/<id>/stellungnahme, wie
 * DocumentSections sie sendet); null, wenn sie angekommen ist, sonst der Fehlertext.
 */
suspend fun ChatViewModel.submitStatement(violationId: String, text: String): String? = try {
    preferences.sendRequest(
        "POST",
        "/api/verstoesse/${UrlEncoder.encode(violationId)}/stellungnahme",
        JsonObject(mapOf("text" to JsonPrimitive(text.trim()))),
    )
    null
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    toUserMessage(e)
}

/** Ein kleines Schild mit Text und Farben. */
@Composable
fun StatusChip(text: String, color: Color, background: Color) {
    Text(
        text,
        color = color,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.background(background, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

/** Eine Zeile als Textknopf mit Symbol. */
@Composable
fun ActionRow(text: String, icon: ImageVector, testTag: String = "", enabled: Boolean = true, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag(testTag), enabled = enabled) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(text)
    }
}

/** Eine Karte der Unterlagen, mit Titel auf Wunsch. */
@Composable
fun DokumentKarte(title: String? = null, testTag: String? = null, content: @Composable ColumnScope.() -> Unit) {
    SectionCard(title = title, testTag = testTag, content = content)
}

/** Eine Zeile „Bezeichnung: Wert“. */
@Composable
fun DokumentFeld(label: String, value: String) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = colors.textMuted, modifier = Modifier.weight(0.4f), style = MaterialTheme.typography.bodySmall)
        Text(value, color = colors.text, modifier = Modifier.weight(0.6f).testTag("feld_$label"))
    }
}

/** Der Status einer Rechnung als kleines Schild. */
@Composable
fun StatusBadge(status: String) {
    val colors = LocalAppColors.current
    val (text, color) = when (status) {
        "bezahlt" -> "bezahlt" to colors.success
        "offen" -> "offen" to colors.warning
        "abgelehnt" -> "abgelehnt" to colors.error
        "entwurf" -> "Entwurf" to colors.textMuted
        "eingereicht" -> "eingereicht" to colors.accent
        "geprueft" -> "geprüft" to colors.accent
        else -> status to colors.textMuted
    }
    Text(
        text,
        color = color,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.background(colors.chipBg, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 2.dp).testTag("status_$status"),
    )
}

/** IBANs in Vierergruppen, wie sie auf Überweisungen stehen. */
object IbanFormatter {
    fun format(iban: String): String = iban.replace(" ", "").uppercase().chunked(4).joinToString(" ")
}

/**
 * Zeigt ein Dokument des Servers über der Seite: lädt es, prüft, dass es ein PDF ist, und zeigt
 * es mit dem PdfViewer; lässt es sich hier nicht zeichnen, öffnet „Als PDF öffnen“ es in einer
 * anderen App.
 */
@Composable
fun renderDocumentView(viewModel: ChatViewModel, document: ErrorState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    var datei by remember(document.url) { mutableStateOf<File?>(null) }
    var fehler by remember(document.url) { mutableStateOf<String?>(null) }
    var nichtDarstellbar by remember(document.url) { mutableStateOf(false) }
    LaunchedEffect(document.url) {
        try {
            val bytes = viewModel.preferences.apiClient.downloadFile(document.url)
            if (!DocumentFiles.instance.startsWithPdfHeader(bytes)) {
                fehler = "Das Dokument ist kein PDF."
                return@LaunchedEffect
            }
            val ordner = File(context.cacheDir, "herunterladen/dokumente").apply { mkdirs() }
            datei = File(ordner, DocumentFiles.instance.toPdfFileName(document.title)).apply { writeBytes(bytes) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fehler = toUserMessage(e)
        }
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize().testTag("dokumentAnsicht"), color = colors.background) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth().background(colors.surface).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onDismiss, modifier = Modifier.testTag("dokumentSchliessen")) { Text("Schließen") }
                    Text(document.title, color = colors.text, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f).testTag("dokumentTitel"))
                }
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    val file = datei
                    when {
                        fehler != null -> Text(fehler!!, color = colors.error, modifier = Modifier.padding(16.dp).testTag("dokumentFehler"))
                        file == null -> CircularProgressIndicator()
                        nichtDarstellbar -> Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("Das Dokument lässt sich hier nicht anzeigen.", color = colors.textMuted)
                            OutlinedButton(onClick = { openPdfIntent(context, file) }, modifier = Modifier.testTag("alsPdfOeffnen")) { Text("Als PDF öffnen") }
                        }
                        else -> PdfViewer(file, Modifier.fillMaxSize().testTag("dokumentPdf"), { if (it <= 0) nichtDarstellbar = true }, {})
                    }
                }
            }
        }
    }
}
