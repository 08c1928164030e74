package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

// Joins the names the files use for Compose's Android bitmap helpers to the real library
// (androidx.compose.ui.graphics.AndroidImageBitmap_androidKt).

typealias DisplayImage = ImageBitmap

object BitmapWrapper {
    @JvmStatic
    fun toDisplayImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
}

/** androidx.exifinterface's ExifInterface under the name the files use. */
typealias cj4 = androidx.exifinterface.media.ExifInterface

/** ExifInterface.getAttributeInt. */
fun cj4.j(tag: String, defaultValue: Int): Int = getAttributeInt(tag, defaultValue)
