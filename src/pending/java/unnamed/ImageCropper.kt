/*
 * Captures one still image and returns JPEG bytes of a cropped, upright, scaled region.
 * cropCaptured waits for the camera callback's bitmap and rotation, runs cropAndRotate on the
 * default dispatcher, then recycles the bitmap. cropAndRotate finds the crop in the upright frame
 * via CropGeometry, maps it into the bitmap's stored orientation, and one createBitmap call cuts,
 * rotates and scales before encoding.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object ImageCropper {
    /**
     * Capture callbacks run on this one thread, one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()

    suspend fun cropCaptured(
        capture: ImageCapture,
        previewWidth: Double, previewHeight: Double,
        spec: CropGeometry.CropSpec, mirrored: Boolean,
    ): ByteArray? {
        val (bitmap, rotation) = suspendCancellableCoroutine<Pair<Bitmap, Int>> { cont ->
            capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    try {
                        cont.resume(image.toBitmap() to image.imageInfo.rotationDegrees)
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    } finally {
                        // Closing in finally frees the camera frame whether conversion succeeded
                        // or threw.
                        image.close()
                    }
                }
                override fun onError(exception: ImageCaptureException) {
                    cont.resumeWithException(exception)
                }
            })
        }
        // The bitmap is recycled even when cropping throws or returns null.
        return withContext(Dispatchers.Default) {
            try { cropAndRotate(bitmap, rotation, previewWidth, previewHeight, spec, mirrored) }
            finally { bitmap.recycle() }
        }
    }

    fun cropAndRotate(
        bitmap: Bitmap, rotation: Int,
        previewWidth: Double, previewHeight: Double,
        spec: CropGeometry.CropSpec, mirrored: Boolean,
    ): ByteArray? {
        val displayWidth: Int
        val displayHeight: Int
        // A 90 or 270 rotation swaps the sides: a 4000x3000 bitmap gives a 3000x4000 upright
        // frame.
        if (rotation == 90 || rotation == 270) {
            displayWidth = bitmap.height; displayHeight = bitmap.width
        } else {
            displayWidth = bitmap.width; displayHeight = bitmap.height
        }

        val rect = CropGeometry.computeCrop(
            width = displayWidth, height = displayHeight,
            previewWidth = previewWidth, previewHeight = previewHeight,
            spec = spec, mirrored = mirrored,
        ).let { CropGeometry.resolveRect(it, displayWidth, displayHeight) } ?: return null

        val left = rect[0]; val top = rect[1]; val right = rect[2]; val bottom = rect[3]

        // Map the crop from the upright display frame back into the bitmap's own frame.
        val srcRect = when (rotation) {
            // The third and fourth values act as width and height: rect 100,200,1000,2000 on that
            // bitmap gives x 200, y 3000-1100=1900, width 2000, height 1000.
            90 -> listOf(top, bitmap.height - (left + right), bottom, right)
            180 -> listOf(bitmap.width - (left + right), bitmap.height - (top + bottom), right, bottom)
            270 -> listOf(bitmap.width - (top + bottom), left, bottom, right)
            else -> listOf(left, top, right, bottom)
        }

        // Uniform scale that makes the crop width equal the first value from scaleFor, e.g. 800
        // over 2000 gives 0.4.
        val gisScale = CropGeometry.scaleFor(right, bottom).first.toFloat() / right

        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
            postScale(gisScale, gisScale)
        }

        // The origin is clamped into the bitmap and the size trimmed so the region stays inside
        // its edges.
        val cropped = Bitmap.createBitmap(
            bitmap,
            srcRect[0].coerceIn(0, bitmap.width - 1),
            srcRect[1].coerceIn(0, bitmap.height - 1),
            minOf(srcRect[2], bitmap.width - srcRect[0].coerceIn(0, bitmap.width - 1)),
            minOf(srcRect[3], bitmap.height - srcRect[1].coerceIn(0, bitmap.height - 1)),
            matrix, true,
        )
        return try {
            val out = ByteArrayOutputStream()
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.toByteArray()
        } finally {
            // createBitmap can return the source itself, which the caller recycles, so only a
            // distinct copy is recycled here.
            if (cropped !== bitmap) cropped.recycle()
        }
    }
}
