package unnamed

/** Welcher Chat im [ChatViewModel] offen ist; [session] ist die Kennung des Chats. */
sealed class ConnectionState {
    /** Kein Chat offen. */
    object None : ConnectionState()

    /** Ein Einzelchat ist offen. */
    data class Busy(val session: String) : ConnectionState()

    /** Eine Gruppe ist offen. */
    data class Ready(val session: String) : ConnectionState()

    /** Ein Chat ist gewählt, aber noch nicht geladen. */
    data class Pending(val session: String) : ConnectionState()
}
