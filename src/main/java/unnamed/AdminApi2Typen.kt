package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Base64

/*
 * Die Typen, die AdminApi2 (Verträge, Schulungen, Verstöße) schickt und liest, unter den Namen
 * ihrer Aufrufer.
 */

/** Eine Anfrage, die nur mit Verbindung geht: dasselbe wie [ItemRenderer.request]. */
suspend fun ItemRenderer.requestOnline(method: String, url: String, body: JsonObject?): JsonObject = request(method, url, body)

/** Die Antwort eines Formulars mit Dateien. */
class RequestResult(val json: JsonObject)

/** Ein Formular mit Textfeldern und Dateien; [onProgress] bekommt die gesendeten Bytes, wo es sie gibt. */
fun interface FormClient {
    suspend fun submit(
        path: String,
        fields: List<Pair<String, String>>,
        file: List<PdfFile>,
        onProgress: (suspend (Long) -> Unit)?,
    ): RequestResult
}

/** Das Formular über [api] (multipart), wie VerwaltungApi es schickt. */
internal fun formClient(api: ApiClient2) = FormClient { path, fields, files, _ ->
    RequestResult(api.postFormWithFiles(path, fields, files.map { Triple(it.prefix, it.name, it.file.readBytes()) }, files.map { it.mimeType }))
}

/** Die Verwaltung II (Verträge, Schulungen, Verstöße) über die Sitzung der App. */
internal fun adminApi2(api: ApiClient2) = AdminApi2(
    { path -> ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody(path).ifBlank { "null" }) },
    ItemRenderer { method, path, body -> api.requestWithBody(method, path, body) },
    formClient(api),
)

/** Ein Beleg eines Verstoßes: Kennung, Dateiname, Link (leer: über die API) und Art. */
data class Evidence(val id: String, val name: String, val link: String, val mimeType: String) {
    companion object {
        fun fromJson(json: JsonObject): Evidence = Evidence(
            JsonFields.getString(json, "id"), JsonFields.getString(json, "name"),
            JsonFields.getString(json, "link"), JsonFields.getString(json, "typ"),
        )
    }
}

/** Die Angaben für die Verträge je Region (Name und Anschrift der Agentur). */
data class ContractInfo2(val ctaNord: String, val ctaMitte: String, val ctaSued: String) {
    companion object {
        fun parse(json: JsonElement): ContractInfo2? = (json as? JsonObject)?.let {
            ContractInfo2(JsonFields.getString(it, "ctaNord"), JsonFields.getString(it, "ctaMitte"), JsonFields.getString(it, "ctaSued"))
        }

        fun build(ctaNord: String, ctaMitte: String, ctaSued: String): JsonObject = buildJsonObject {
            put("ctaNord", ctaNord)
            put("ctaMitte", ctaMitte)
            put("ctaSued", ctaSued)
        }
    }
}

/** Die gültige Vorlage einer Vertragsart (GET /api/vertraege?art=…): Datei, Zeit, Plattform. */
data class DocumentEntry(val art: String, val name: String, val hochgeladen: String, val plattformId: String) {
    companion object {
        fun parse(json: JsonElement): DocumentEntry? = JsonFields.getObjectOrNull(json)?.let { root ->
            val it = JsonFields.getObjectOrNull(root["aktiv"]) ?: return null
            DocumentEntry(JsonFields.getString(root, "art"), JsonFields.getString(it, "name"),
                JsonFields.getString(it, "hochgeladen"), JsonFields.getString(it, "plattformId"))
        }
    }
}

/** Die Wege zu den Anhängen (Belegen) der Verwaltung. */
object AttachmentPaths {
    fun pathFor(id: String): String = "/api/verwaltung/anhaenge/${DateFormatter.encodeSegment(id)}"

    /** Der Körper eines Anhangs: Bezeichnung und Inhalt (Base64). */
    fun uploadBody(label: String, content: ByteArray): JsonObject = buildJsonObject {
        put("bezeichnung", label)
        put("inhalt", Base64.getEncoder().encodeToString(content))
    }
}

/** Eine Schulung der Verwaltung. */
data class Training(val id: String, val titel: String, val art: String, val aktiv: Boolean, val pflicht: Boolean) {
    companion object {
        fun parseList(json: JsonElement): List<Training> =
            JsonFields.getObjects((json as? JsonObject)?.get("schulungen") ?: json).map {
                Training(JsonFields.getString(it, "id"), JsonFields.getString(it, "titel"), JsonFields.getString(it, "art"),
                    JsonFields.getBooleanOrNull(it, "aktiv") ?: true, JsonFields.getBoolean(it, "pflicht"))
            }
    }
}

/** Wie weit eine Person mit einer Schulung ist: Stand, Frist, Versuche, bestes Ergebnis, Fortschritt. */
typealias TrainingStatus = VtStandZugang

/** Eine Quizfrage der gespeicherten Schulung. */
data class MediaQuestion(val frage: String, val antworten: List<String>, val richtig: Int)

/**
 * Die Datei einer gespeicherten Schulung: Art ("pdf", "video"), Seiten oder Sekunden, die Fragen;
 * [isThin], wenn dem Server die Länge fehlt.
 */
data class UploadedMedia(
    val fileType: String?,
    val pageCount: Int?,
    val durationSeconds: Double?,
    val questions: List<MediaQuestion>?,
) {
    val isThin: Boolean
        get() = if (fileType == "pdf") (pageCount ?: 0) <= 0 else (durationSeconds ?: 0.0) <= 0.0
}
