package unnamed

/** Zeile der Nachrichtentabelle: die letzte Nachricht eines Chats. */
data class Message(val chatId: String, val details: String, val date: Long)
