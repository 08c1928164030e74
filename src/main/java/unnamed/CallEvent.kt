package unnamed

/**
 * Was eine [CallSession] über die Anrufe meldet; der [com.eldano.dashboard.anruf.CallManager]
 * führt danach seine Einträge (Klingeln, Benachrichtigung, Telecom).
 */
abstract class CallEvent {
    /** Ein eigener Anruf wurde begonnen. */
    class Started(val status: CallStatus) : CallEvent()

    /** Der Anruf [id] hat sich geändert. */
    class Updated(val id: String) : CallEvent()

    /** Der Anruf [id] ist vorbei. */
    class Removed(val id: String) : CallEvent()

    /**
     * Der Stand aller Anrufe zum Zeitpunkt [timestamp] (ms): [calls] die laufenden, [extraIds]
     * weitere bekannte Anruf-Ids, [ringingIds] die, die bei mir noch klingeln.
     */
    class Snapshot(
        val calls: List<CallStatus>,
        val extraIds: List<String>,
        val ringingIds: Set<String>,
        val timestamp: Long,
    ) : CallEvent()

    /** Diese Sitzung ist dem Anruf [id] beigetreten. */
    class Joined(val id: String) : CallEvent()

    /** Diese Sitzung hat den Anruf [id] verlassen. */
    class Left(val id: String) : CallEvent()
}
