package com.eldano.dashboard.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eldano.dashboard.HlaAnwendung
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.listener

/**
 * Weckt die App für Hintergrundabfragen.
 * goAsync() hält den Receiver aktiv, bis der suspendierte Abruf im Listener beendet ist.
 */
class HintergrundWecker : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val anwendung = context.applicationContext as HlaAnwendung
        // Returns before goAsync(), so nothing is left pending.
        val abfrage = anwendung.listener ?: return
        val antwort = goAsync()
        anwendung.appScope.launch {
            try {
                abfrage()
            } catch (ex: CancellationException) {
                // Rethrown so cancelling appScope still stops the coroutine.
                throw ex
            } catch (ex: Exception) {
                // Fehler beim Abruf werden ignoriert
            } finally {
                // Runs in finally so the pending broadcast is released on success, error or
                // cancellation.
                antwort.finish()
            }
        }
    }
}
