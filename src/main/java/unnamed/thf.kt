package unnamed

/** Die gespeicherte Nachricht eines Chats: Inhalt und Datum. */
data class thf(val details: String, val date: Long)
