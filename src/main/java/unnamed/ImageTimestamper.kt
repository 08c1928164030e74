package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stempelt Ausweisbilder als Kopie (§ 20 Abs. 2 PAuswG): unten ins Bild kommt ein Balken mit
 * „Kopie“ und der Aufnahmezeit. DocumentSender stempelt die Kopien, die Originale bleiben
 * unverändert.
 */
object ImageTimestamper {
    /** Die Uhrzeit für den Stempel, z. B. "16.12.2026 15:47". */
    fun timestamp(): String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(Date())

    /** Das Bild [bild] (JPEG/PNG) mit dem Stempel für [uhrzeit], als JPEG. */
    fun stamp(bild: ByteArray, uhrzeit: String): ByteArray {
        val gelesen = BitmapFactory.decodeByteArray(bild, 0, bild.size)
            ?: error("Das Foto ließ sich nicht lesen.")
        val bitmap = gelesen.copy(Bitmap.Config.ARGB_8888, true)
        if (bitmap !== gelesen) gelesen.recycle()
        try {
            val canvas = Canvas(bitmap)
            val text = "Kopie · $uhrzeit"
            val schrift = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = maxOf(bitmap.width, bitmap.height) / 28f
            }
            val hoehe = schrift.textSize * 1.8f
            val balken = Paint().apply { color = Color.argb(150, 0, 0, 0) }
            canvas.drawRect(0f, bitmap.height - hoehe, bitmap.width.toFloat(), bitmap.height.toFloat(), balken)
            canvas.drawText(text, schrift.textSize * 0.6f, bitmap.height - hoehe * 0.3f, schrift)
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            return out.toByteArray()
        } finally {
            bitmap.recycle()
        }
    }
}
