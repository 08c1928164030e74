package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File

/*
 * Die Typen, die VerwaltungApi (Plattformen, Modell-Rechnungen, Modell-Bank) schickt und liest.
 */

/** Die Anfragewege der VerwaltungApi über [api]: GET als JSON, andere Methoden, Formular mit Dateien. */
internal fun verwaltungApi(api: ApiClient2): VerwaltungApi = VerwaltungApi(
    { path -> ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody(path).ifBlank { "null" }) },
    { method, path, body -> api.requestWithBody(method, path, body) },
    { path, json, files ->
        api.postFormWithFiles(
            path,
            json.entries.map { (key, value) -> key to ((value as? kotlinx.serialization.json.JsonPrimitive)?.content ?: value.toString()) },
            files.map { Triple(it.prefix, it.name, it.file.readBytes()) },
            files.map { it.mimeType },
        )
    },
)

/**
 * Eine gewählte Datei, in den Cache der App kopiert: [prefix] ist das Formularfeld, [name] der
 * Dateiname beim Nutzer. [close] und [release] löschen die Kopie.
 */
data class PdfFile(val prefix: String, val name: String, val file: File, val mimeType: String) {
    fun close() {
        file.delete()
    }

    fun release() = close()

    /** Die Größe der Kopie in Bytes. */
    val size: Long get() = file.length()

    fun size(): Long = size

    fun isPdf(): Boolean = mimeType == "application/pdf" || name.endsWith(".pdf", ignoreCase = true)

    fun isVideo(): Boolean = mimeType.startsWith("video/") || name.substringAfterLast('.').lowercase() in setOf("mp4", "webm")
}

/** Kopiert die Datei hinter [uri] in den Cache; null, wenn sie sich nicht lesen lässt. */
fun copyUploadedFile(context: Context, uri: Uri, prefix: String): PdfFile? = runCatching {
    val resolver = context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: "datei"
    val target = File.createTempFile(prefix, ".upload", context.cacheDir)
    try {
        resolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
        PdfFile(prefix, name, target, resolver.getType(uri) ?: "application/octet-stream")
    } catch (e: Throwable) {
        target.delete()
        throw e
    }
}.getOrNull()

/** Die Körper und Antworten der Plattform-Verwaltung. */
object PlatformRecord {
    val deleteResponse = DeleteResponse

    fun enabledPatch(enabled: Boolean): JsonObject = buildJsonObject { put("aktiv", enabled) }

    fun lockedPatch(locked: Boolean): JsonObject = buildJsonObject { put("gesperrt", locked) }

    fun detailsPatch(description: String, account: String): JsonObject = buildJsonObject {
        put("rechnungText", description)
        put("rechnungKonto", account)
    }

    /** Was DELETE /api/verwaltung/plattformen/<name> meldet: der Hinweis des Servers, sonst null. */
    object DeleteResponse {
        fun parse(json: JsonObject?): String? = json?.let { JsonFields.getStringOrNull(it, "hinweis") }
    }
}

/**
 * Die Bankverbindung der Modell-Rechnungen (PUT /api/verwaltung/modell-bank): Empfänger, IBAN und
 * BIC, wie der Bogen der Finanzen sie sendet (ValidateAndSubmitAction; die Felder von
 * [VerwaltungApi.putModelBank] in dieser Folge).
 */
object ModelBankAssignment {
    fun body(empfaenger: String, iban: String, bic: String): JsonObject = buildJsonObject {
        put("empfaenger", empfaenger.trim())
        put("iban", DateParser.normalizeIban(iban))
        put("bic", bic.trim())
    }
}

/** Eine Modell-Rechnung (/api/verwaltung/modell-rechnungen). */
data class InvoiceRecord(
    val name: String,
    val model: String,
    val number: String,
    val period: String,
    val amountCent: Int,
    val note: String,
    val status: String,
) {
    val isPaid: Boolean get() = status == "bezahlt"

    companion object {
        /** Die Rechnungen eines Arrays oder der Liste "rechnungen". */
        fun listFrom(json: JsonElement): List<InvoiceRecord> =
            JsonFields.getObjects((json as? JsonObject)?.get("rechnungen") ?: json).map {
                InvoiceRecord(
                    JsonFields.getString(it, "name"), JsonFields.getString(it, "modell"),
                    JsonFields.getString(it, "nummer"), JsonFields.getString(it, "zeitraum"),
                    JsonFields.getInt(it, "betragCent"), JsonFields.getString(it, "notiz"),
                    JsonFields.getString(it, "status"),
                )
            }
    }
}

/** Die Angaben einer neuen Modell-Rechnung; der Betrag in Euro, wie eingegeben. */
data class InvoiceDraft(
    val model: String = "",
    val number: String = "",
    val period: String = "",
    val amount: String = "",
    val note: String = "",
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("modell", model.trim())
        put("nummer", number.trim())
        put("zeitraum", period.trim())
        put("betragCent", AmountParser.parse(amount).first ?: 0)
        put("notiz", note.trim())
    }
}
