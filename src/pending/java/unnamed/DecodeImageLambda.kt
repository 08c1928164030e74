/*
 * Turns raw image bytes into a downsampled bitmap wrapper, first stamping them with a time label
 * unless the original is wanted. A bounds-only decode reads the size, then the full decode uses a
 * power-of-two sample size; any failure other than cancellation yields null.
 */
package unnamed

import android.graphics.BitmapFactory
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlin.math.max

private fun decodeImageLambda(
    useOriginal: Boolean,
    imageBytes: ByteArray,
    timestamp: Instant,
    label: String,
): BitmapWrapper? {
    return try {
        val stamped =
            if (useOriginal) imageBytes
            else ImageTimestamper.stamp(
                imageBytes,
                ImageTimestamper.stampText(timestamp.atZone(ZoneId.of("Europe/Berlin")), label),
            )
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(stamped, 0, stamped.size, bounds)
        var samples = 1
        // The sample size doubles while the halved side stays at or above 1200; a 5000 px side
        // gives 2500, 1250, then 625, so samples ends at 4.
        while (max(bounds.outWidth, bounds.outHeight) / (samples * 2) >= 1200) {
            samples *= 2
        }
        BitmapFactory.decodeByteArray(stamped, 0, stamped.size, BitmapFactory.Options().apply {
            inSampleSize = samples
        })?.let { BitmapWrapper.wrap(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }
}
