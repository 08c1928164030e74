package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Der Einladungslink, mit dem die App zuletzt geöffnet wurde, bis die Oberfläche ihn verarbeitet
 * hat. Compose-State: der Hauptbildschirm zeigt ihn, sobald er gesetzt ist, und setzt ihn mit
 * `setLink(null)` zurück ("OK" im Dialog "Einladungslink").
 */
object InvitationLinkStore {
    var link: String? by mutableStateOf(null)
}
