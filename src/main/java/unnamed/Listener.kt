package unnamed

/**
 * Die angemeldete Sitzung, wie sie der Server bei der Anmeldung oder unter /api/ich meldet,
 * dazu der Stand des Passwortwechsels.
 */
data class Listener(
    val response: MyResponse,
    val isReadOnly: Boolean = response.isReadOnly,
    /** Die Schlüssel des Zugangs liegen vor, Anhänge lassen sich also öffnen. */
    val hasAttachmentAccess: Boolean = response.crypto != null,
    /** true, solange der Zugang ein neues eigenes Passwort braucht. */
    val passwordStatus: Boolean = response.isPasswordChangeRequired,
    val passwordChangeError: String? = null,
) {
    val requiresPasswordChange: Boolean
        get() = passwordStatus

    val account: UserInfo?
        get() = response.me

    fun profile(): UserInfo? = response.me
}
