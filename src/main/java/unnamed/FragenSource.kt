package unnamed

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fragt im sichtbaren Hauptfenster nach dem Mikrofon, wenn ein Anruf es braucht. Das Fenster setzt
 * [fragen] beim Start als Listener der Anrufsteuerung und nimmt ihn beim Stopp wieder heraus.
 */
class FragenSource(activity: ComponentActivity) {
    // Registered while the activity is being constructed, as registerForActivityResult requires.
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { erteilt ->
        val offen = laufend
        laufend = null
        offen?.complete(erteilt)
    }

    private var laufend: CompletableDeferred<Boolean>? = null

    /**
     * Asks for RECORD_AUDIO and returns whether it was granted. A question already open is
     * joined rather than asked twice. Already granted returns true without a dialog (the
     * contract answers synchronously).
     */
    suspend fun fragen(): Boolean = withContext(Dispatchers.Main.immediate) {
        val antwort = laufend ?: CompletableDeferred<Boolean>().also {
            laufend = it
            launcher.launch(Manifest.permission.RECORD_AUDIO)
        }
        antwort.await()
    }
}
