package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Einmalige Einrichtung beim Prozessstart: legt die Benachrichtigungskanäle an, in die die App
 * meldet (`allgemein`, `nachrichten`, `anrufe`; siehe IntentFactory.resolveJumpTarget).
 */
object AppInitializer {
    fun initialize(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Creating an existing channel again only updates its name; user settings stay.
        manager.createNotificationChannels(
            listOf(
                NotificationChannel("allgemein", "Allgemein", NotificationManager.IMPORTANCE_DEFAULT),
                NotificationChannel("nachrichten", "Nachrichten", NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel("anrufe", "Anrufe", NotificationManager.IMPORTANCE_HIGH),
            )
        )
    }
}
