package unnamed

/** Der Server hat Benutzername oder Passwort abgelehnt. */
class CredentialsRejectedException(message: String? = null) : Exception(message)
