package unnamed

/**
 * Die Medienseite einer [CallSession]: Mikrofon, Stummschaltung, Lautsprecher und die
 * Peer-Verbindungen zu den anderen Teilnehmern. [MicrophoneTrackSource] setzt sie mit WebRTC um.
 */
interface CallMedia {
    val isSupported: Boolean
    val isStarted: Boolean

    /** Fordert bei Bedarf die Mikrofon-Berechtigung an; ohne sie schlägt der Aufruf fehl. */
    suspend fun startRecording()

    fun stop()

    /** true = Lautsprecher. */
    fun setRecordingEnabled(enabled: Boolean)

    fun setActive(active: Boolean)

    fun setMuted(muted: Boolean)

    /** Eine neue Verbindung für den Raum, oder null, wenn sie sich nicht bauen lässt. */
    fun createConnection(room: CallRoom, muted: Boolean): PeerConnection2?
}
