package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.ByteArrayOutputStream
import java.io.Serializable

/**
 * Liest das PDF über den ContentResolver synchron ein und prüft den Header `%PDF-`.
 * Liefert bei Fehlern eine Meldung, sonst den Dateinamen zusammen mit dem Inhalt.
 */
internal fun readPdfFileCoroutine(context: Context, uri: Uri): Serializable {
    val name = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
            ?: "vertrag.pdf"
    } catch (_: Exception) {
        return "Die Datei konnte nicht gelesen werden."
    }
    val input = try {
        context.contentResolver.openInputStream(uri)
    } catch (_: Exception) {
        return "Die Datei konnte nicht gelesen werden."
    } ?: return "Die Datei konnte nicht gelesen werden."
    try {
        val bytes = input.use { stream ->
            val out = ByteArrayOutputStream()
            val buf = ByteArray(65536)
            var total = 0L
            while (true) {
                val n = stream.read(buf)
                if (n < 0) break
                // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; checking before write keeps
                // the buffer from ever holding more.
                total += n
                // Früh abbrechen statt riesige Dateien komplett in den Speicher zu lesen.
                if (total > 20L * 1024 * 1024) return "Die PDF ist zu groß (höchstens 20 MB)."
                out.write(buf, 0, n)
            }
            out.toByteArray()
        }
        // Files shorter than five bytes fail this check rather than throwing.
        val looksLikePdf = bytes.size >= 5 &&
            String(bytes, 0, 5, Charsets.UTF_8) == "%PDF-"
        if (!looksLikePdf) return "Das ist keine PDF-Datei."
        // Errors return as a String and success as a Pair, both Serializable; the caller tells
        // them apart by type.
        return name to bytes
    } catch (_: Exception) {
        return "Die Datei konnte nicht gelesen werden."
    }
}
