package unnamed

/** Ver- oder Entschlüsselung ist fehlgeschlagen; die Nachricht ist für den Nutzer gedacht. */
open class CryptoException(message: String, cause: Throwable? = null) : Exception(message, cause)
