// Joins the names the files use for AndroidX core and exifinterface classes to the real libraries
// (androidx.core NotificationManagerCompat, androidx.exifinterface ExifInterface). Only called members.
@file:Suppress("ClassName")

package unnamed

// sk8 = androidx.core.app.NotificationManagerCompat (sk8.d = from, a = areNotificationsEnabled).
class sk8 private constructor(private val manager: androidx.core.app.NotificationManagerCompat) {
    fun a(): Boolean = manager.areNotificationsEnabled()

    companion object {
        @JvmStatic
        fun d(context: android.content.Context): sk8 = sk8(androidx.core.app.NotificationManagerCompat.from(context))
    }
}

/** androidx.exifinterface's ExifInterface under the name the files use. */
typealias cj4 = androidx.exifinterface.media.ExifInterface

/** ExifInterface.getAttributeInt. */
fun cj4.j(tag: String, defaultValue: Int): Int = getAttributeInt(tag, defaultValue)
