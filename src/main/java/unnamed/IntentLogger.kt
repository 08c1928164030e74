package unnamed

import android.content.Intent
import android.util.Log

/**
 * Schreibt auf, mit welchem Intent das Hauptfenster aufgerufen wurde. Der Link selbst wird nicht
 * protokolliert, weil ein Einladungslink sein Token trägt: nur Aktion, Schema, Host, Flags und die
 * Namen der Extras.
 */
object IntentLogger {
    fun log(intent: Intent?) {
        if (intent == null) {
            Log.i("HlaIntent", "Aufruf ohne Intent")
            return
        }
        val daten = intent.data
        val extras = intent.extras?.keySet()?.sorted().orEmpty()
        Log.i(
            "HlaIntent",
            "Aufruf: aktion=${intent.action} schema=${daten?.scheme} host=${daten?.host} " +
                "flags=0x${Integer.toHexString(intent.flags)} extras=$extras",
        )
    }
}
