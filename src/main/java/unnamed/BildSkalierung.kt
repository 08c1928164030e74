package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.ByteArrayInputStream
import kotlin.math.max

@Suppress("DEPRECATION")
fun decodeScaledBitmap(bytes: ByteArray, maxDim: Int): android.graphics.Bitmap? {
  val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
  BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
  // The first pass reads only the header, so non-image bytes return null here.
  if (opts.outWidth <= 0 || opts.outHeight <= 0) return null

  var sample = 1
  // Halves while the next step stays at or above maxDim. For a 3000 px side and maxDim 1000,
  // 3000/2=1500 keeps going and 3000/4=750 stops, so sample=2.
  while (max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxDim) {
    sample *= 2
  }

  val decodeOpts = BitmapFactory.Options().apply { inSampleSize = sample }
  val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOpts) ?: return null
  // Orientation is applied before the final size check, so the result is upright at any size.
  val oriented = rotateBitmap(decoded, readExifOrientation(bytes))
  
  val maxSide = max(oriented.width, oriented.height)
  if (maxSide <= maxDim) return oriented
  // Continuing the example, 1500 px gives s=1000/1500≈0.667.
  val s = maxDim / maxSide.toFloat()
  // A very thin image could round one side to 0, so each side is kept at least 1.
  return Bitmap.createScaledBitmap(oriented, (oriented.width * s).toInt().coerceAtLeast(1), (oriented.height * s).toInt().coerceAtLeast(1), true)
}

fun readExifOrientation(bytes: ByteArray) = try {
  // Any read failure falls back to 1, which leaves the bitmap unrotated.
  cj4(ByteArrayInputStream(bytes)).j("Orientation", 1)
} catch (_: Exception) { 1 }

@Suppress("DEPRECATION")
fun rotateBitmap(bitmap: android.graphics.Bitmap, o: Int): android.graphics.Bitmap {
  val m = Matrix()
  // EXIF orientations 2–8 mirror and/or rotate; any other value returns the same bitmap object.
  when (o) {
    2 -> m.postScale(-1f, 1f)
    3 -> m.postRotate(180f)
    4 -> m.postScale(1f, -1f)
    5 -> { m.postRotate(90f); m.postScale(-1f, 1f) }
    6 -> m.postRotate(90f)
    7 -> { m.postRotate(270f); m.postScale(-1f, 1f) }
    8 -> m.postRotate(270f)
    else -> return bitmap
  }
  return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
}
