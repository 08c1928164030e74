package unnamed

import java.util.UUID

/** Schlüssel eines Registrierungsversuchs (`clientId`), mit dem der Server einen wiederholten Versuch erkennt. */
object SessionKeys {
    /** Eine zufällige UUID; sie passt auf das Muster, das RegistrationViewModel beim Wiederherstellen prüft. */
    fun newSessionKey(): String = UUID.randomUUID().toString()
}
