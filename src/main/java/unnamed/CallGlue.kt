// Joins the function-type names that the call files use to Kotlin's function types (belongs in
// the other Kotlin aliases; the call files are its only users).
package unnamed

typealias Callback = () -> Unit

// sk8 = androidx.core.app.NotificationManagerCompat (sk8.d = from, a = areNotificationsEnabled).
class sk8 private constructor(private val manager: androidx.core.app.NotificationManagerCompat) {
    fun a(): Boolean = manager.areNotificationsEnabled()

    companion object {
        @JvmStatic
        fun d(context: android.content.Context): sk8 = sk8(androidx.core.app.NotificationManagerCompat.from(context))
    }
}
