/*
 * Ends a call when a broadcast arrives with either action string and a call id, by running the
 * call manager's leave request on the notification hub's coroutine scope while goAsync keeps the
 * broadcast open.
 */
package com.eldano.dashboard.anruf

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eldano.dashboard.HlaAnwendung
import kotlinx.coroutines.launch

/** Nimmt Anruf-Aktionen (Auflegen/Ablehnen) entgegen und beendet den Anruf. */
class AnrufAktionEmpfaenger : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext as HlaAnwendung
        // A broadcast without the "anrufId" extra is ignored before goAsync, so nothing is left
        // pending.
        val anrufId = intent.getStringExtra("anrufId") ?: return
        val pending = goAsync()
        app.notificationHub.scope.launch {
            try {
                when (intent.action) {
                    // Both actions lead to the same leave request; any other action does nothing
                    // but still finishes the broadcast.
                    ACTION_ENDE, ACTION_ABLEHNEN -> {
                        app.notificationHub.callManager.leaveCall(anrufId)
                    }
                }
            } finally {
                // Runs even if leaveCall throws, so the pending broadcast is always released.
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_ENDE = "com.eldano.dashboard.anruf.AUFLEGEN"
        const val ACTION_ABLEHNEN = "com.eldano.dashboard.anruf.ABLEHNEN"
    }
}
