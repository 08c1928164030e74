package unnamed

/** Ver- oder Entschlüsselung ist fehlgeschlagen; die Nachricht ist für den Nutzer gedacht. */
class CryptoException(message: String, cause: Throwable? = null) : Exception(message, cause)
