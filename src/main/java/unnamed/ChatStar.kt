package unnamed

/** Ein Stern an einer Nachricht eines Chats ("sterne" der Chat-Optionen): ihre [id] und wann er gesetzt wurde. */
data class ChatStar(val id: String, val setAt: String)
