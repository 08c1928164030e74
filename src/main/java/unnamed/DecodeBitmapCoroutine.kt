package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Dekodiert Bild-Bytes synchron zur Bitmap. */
internal fun decodeBitmapCoroutine(bytes: ByteArray): Bitmap? =
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
