package unnamed

/**
 * Eine Peer-Verbindung eines Anrufs zu einem anderen Teilnehmer, mit SDP und ICE als JSON
 * (`{type, sdp}`, `{candidate, sdpMid, sdpMLineIndex}`) und Zuständen als kleingeschriebene
 * Namen ("new", "connected", "have-local-offer" …). [WebRtcSession] setzt sie mit WebRTC um.
 */
interface PeerConnection2 {
    fun setConnectionChangeListener(listener: Callback)
    fun getConnectionState(): String
    fun getLocalDescriptionJson(): qg6?
    suspend fun createAndSetOffer(): qg6
    fun getSignalingState(): String
    fun close()
    fun setCloseListener(listener: Callback)
    fun setCandidateListener(listener: (qg6) -> Unit)
    suspend fun rollback()
    fun restartIce()
    fun addAudioTrack()
    suspend fun createAndSetAnswer(): qg6
    fun getIceConnectionState(): String
    suspend fun addIceCandidate(json: qg6)
    fun hasRemoteDescription(): Boolean
    fun setRenegotiationListener(listener: Callback)
    suspend fun setRemoteDescriptionFromJson(json: qg6)
    fun setRemoteSdpListener(listener: Callback)
}
