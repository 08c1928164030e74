package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Der Stand der Geräte-Entsperrung ([DeviceUnlock]): ob gerade der Biometrie-Dialog oder der
 * Sperrbildschirm des Geräts offen ist.
 */
object DeviceAuthState {
    /** Läuft gerade eine Entsperrung; Compose-State. */
    var isAuthenticating by mutableStateOf(false)

    /** Eine Entsperrung ist zu Ende; ob sie gelang ([ok]), erfahren die Rückrufe der Entsperrung. */
    fun complete(@Suppress("UNUSED_PARAMETER") ok: Boolean) {
        isAuthenticating = false
    }
}
