package com.eldano.dashboard.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.eldano.dashboard.HlaAnwendung
import unnamed.listener
import unnamed.startSyncTrigger

/**
 * Hintergrundabfragen, solange jemand angemeldet ist: ein wiederholter Wecker ruft
 * [HintergrundWecker], der die Abfrage der Anwendung ausführt. [start] nach dem Anmelden,
 * [stop] beim Abmelden; der Zustand liegt in den SharedPreferences, damit [initialize] den
 * Wecker nach einem Neustart des Prozesses wieder stellt.
 */
object HintergrundDienst {
    private const val INTERVALL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES

    fun initialize(app: HlaAnwendung) {
        if (istAktiv(app)) planen(app)
        // Kommt das Netz zurück, geht, was im Ausgang wartet.
        startSyncTrigger(app)
    }

    fun start(context: Context) {
        prefs(context).edit().putBoolean("aktiv", true).apply()
        planen(context)
    }

    fun stop(context: Context) {
        prefs(context).edit().remove("aktiv").apply()
        context.getSystemService(AlarmManager::class.java)?.cancel(weckerIntent(context))
        // Die Abfrage gehörte der beendeten Sitzung.
        (context.applicationContext as? HlaAnwendung)?.listener = null
    }

    /** Die Oberfläche ist weg: die erste Abfrage kommt ein Intervall danach. */
    fun onAppBackgrounded(context: Context) {
        if (istAktiv(context)) planen(context)
    }

    private fun planen(context: Context) {
        val alarme = context.getSystemService(AlarmManager::class.java) ?: return
        // Setting the same PendingIntent again replaces the earlier alarm.
        alarme.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + INTERVALL_MS,
            INTERVALL_MS,
            weckerIntent(context),
        )
    }

    private fun istAktiv(context: Context): Boolean = prefs(context).getBoolean("aktiv", false)

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("hla_hintergrund", Context.MODE_PRIVATE)

    private fun weckerIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            Intent(context.applicationContext, HintergrundWecker::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
}
