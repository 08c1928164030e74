/*
 * Wraps one WebRTC PeerConnection behind the PeerConnection2 interface, turning its callback-based
 * SDP and ICE operations into suspend functions and its states into lowercase strings. The
 * peerConnection field is assigned from outside. Every operation reads it first and then returns,
 * returns null or throws when it is null, and close clears it so later calls behave as on a closed
 * session. Listeners registered through the set...Listener methods fire only when observer is the
 * observer that connection was created with. Local candidates leave through the candidate listener
 * as JSON, and the peer's JSON comes back in through setRemoteDescriptionFromJson and
 * addIceCandidate.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.webrtc.AddIceObserver
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

class WebRtcSession(
    private val trackFactory: MicrophoneTrackSource
) : PeerConnection2 {
    /**
     * Volatile so that close on one thread is seen by callbacks and coroutines on other threads;
     * null means not yet assigned or already closed.
     */
    @Volatile
    var peerConnection: PeerConnection? = null

    /**
     * Non-null only after addAudioTrack, and that method checks it so a second call adds no second
     * track; close disables it before disposal.
     */
    @Volatile
    var audioTrack: AudioTrack? = null

    /**
     * Kept so its encoding parameters can be adjusted after addTrack; cleared by close.
     */
    var audioSender: RtpSender? = null

    /**
     * Set by the first remote-media callback and never reset, not even by close, so the close
     * listener fires at most once per instance.
     */
    @Volatile
    var closed: Boolean = false

    /**
     * Receives each local ICE candidate as JSON; while it is unset, candidates are dropped.
     */
    private var candidateListener: ((qg6) -> Unit)? = null
    private var renegotiationListener: Callback? = null
    private var remoteSdpListener: Callback? = null
    private var connectionChangeListener: Callback? = null
    private var closeListener: Callback? = null

    /**
     * Three different remote-media callbacks all go through markClosed, whose flag lets only the
     * first of them reach the close listener.
     */
    val observer: PeerConnection.Observer = object : PeerConnection.Observer {
        override fun onAddStream(stream: MediaStream) {
            this@WebRtcSession.markClosed()
        }

        override fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>) {
            this@WebRtcSession.markClosed()
        }

        override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {
            connectionChangeListener?.invoke()
        }

        override fun onDataChannel(channel: DataChannel) {
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            // Passes the candidate's three fields to SdpJson; addIceCandidate reads a peer's
            // candidate back from the keys candidate, sdpMid and sdpMLineIndex.
            candidateListener?.invoke(SdpJson.candidateToJson(candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex))
        }

        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {
        }

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
            // Every ICE state change invokes the listener set by setRemoteSdpListener, whatever
            // the new state; the state is not passed on, so listeners call getIceConnectionState.
            remoteSdpListener?.invoke()
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
        }

        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
        }

        override fun onRemoveStream(stream: MediaStream) {
        }

        override fun onRenegotiationNeeded() {
            renegotiationListener?.invoke()
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState) {
        }

        override fun onTrack(transceiver: RtpTransceiver) {
            this@WebRtcSession.markClosed()
        }
    }

    /**
     * canonicalForm gives the lowercase type name, such as "offer", which
     * setRemoteDescriptionFromJson turns back with fromCanonicalForm.
     */
    private fun toJsonDescription(description: SessionDescription): qg6 {
        val s = description.type.canonicalForm()
        return SdpJson.toJson(s, description.description)
    }

    // Notifies the close listener only the first time remote media shows up.
    private fun markClosed() {
        if (!this.closed) {
            this.closed = true
            this.closeListener?.invoke()
        }
    }

    /**
     * Serves both local and remote setting; suspends until the observer resumes with success or
     * with the library's error text as a MicrophoneException.
     */
    private suspend fun setDescription(isLocal: Boolean, description: SessionDescription) {
        // Checked before suspending so that a closed session fails at once instead of waiting for
        // a callback.
        val pc = this.peerConnection ?: throw MicrophoneTrackSource.MicrophoneException("Verbindung ist zu.")
        return suspendCancellableCoroutine { cont ->
            val setObserver = SetSdpObserver(cont)
            if (isLocal) {
                pc.setLocalDescription(setObserver, description)
            } else {
                pc.setRemoteDescription(setObserver, description)
            }
        }
    }

    private suspend fun createSdp(isOffer: Boolean): SessionDescription {
        val pc = this.peerConnection ?: throw MicrophoneTrackSource.MicrophoneException("Verbindung ist zu.")
        val constraints = MediaConstraints()
        // Asks to receive audio even when no local track was added, so an offer still negotiates
        // incoming audio.
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        return suspendCancellableCoroutine { cont ->
            val createObserver = CreateSdpObserver(cont)
            if (isOffer) {
                pc.createOffer(createObserver, constraints)
            } else {
                pc.createAnswer(createObserver, constraints)
            }
        }
    }

    /**
     * Every resume is guarded by isActive, so a callback arriving after the coroutine was
     * cancelled is dropped instead of resuming the continuation a second time, which would throw.
     */
    class CreateSdpObserver(private val cont: CancellableContinuation<SessionDescription>) : SdpObserverAdapter() {
        override fun onCreateFailure(s: String?) {
            if (cont.isActive) {
                cont.resumeWith(Result.failure(MicrophoneTrackSource.MicrophoneException(if (s == null) "Kein SDP." else s)))
            }
        }

        override fun onCreateSuccess(description: SessionDescription) {
            if (cont.isActive) {
                cont.resumeWith(Result.success(description))
            }
        }
    }

    class SetSdpObserver(private val cont: CancellableContinuation<Unit>) : SdpObserverAdapter() {
        override fun onSetFailure(s: String?) {
            if (cont.isActive) {
                cont.resumeWith(Result.failure(MicrophoneTrackSource.MicrophoneException(if (s == null) "SDP abgelehnt." else s)))
            }
        }

        override fun onSetSuccess() {
            if (cont.isActive) {
                cont.resumeWith(Result.success(Unit))
            }
        }
    }

    class IceCandidateAddObserver(private val cont: CancellableContinuation<Unit>) : AddIceObserver {
        override fun onAddFailure(s: String?) {
            if (cont.isActive) {
                cont.resumeWith(Result.failure(MicrophoneTrackSource.MicrophoneException(if (s == null) "Weg abgelehnt." else s)))
            }
        }

        override fun onAddSuccess() {
            if (cont.isActive) {
                cont.resumeWith(Result.success(Unit))
            }
        }
    }

    override fun setConnectionChangeListener(listener: Callback) {
        this.connectionChangeListener = listener
    }

    /**
     * A null connection covers both the time before peerConnection is set and the time after
     * close, so both report "closed".
     */
    override fun getConnectionState(): String {
        val state = this.peerConnection?.connectionState()
        return when (state) {
            null, PeerConnection.PeerConnectionState.CLOSED -> "closed"
            PeerConnection.PeerConnectionState.NEW -> "new"
            PeerConnection.PeerConnectionState.CONNECTING -> "connecting"
            PeerConnection.PeerConnectionState.CONNECTED -> "connected"
            PeerConnection.PeerConnectionState.DISCONNECTED -> "disconnected"
            PeerConnection.PeerConnectionState.FAILED -> "failed"
        }
    }

    override fun getLocalDescriptionJson(): qg6? {
        val localDescription = this.peerConnection?.localDescription ?: return null
        return toJsonDescription(localDescription)
    }

    /**
     * Returns the connection's stored local description after setting it; the created one is used
     * only if that read gives null, for example when close cleared peerConnection during the
     * await.
     */
    override suspend fun createAndSetOffer(): qg6 {
        val u1 = createSdp(true)
        setDescription(true, u1)
        return getLocalDescriptionJson() ?: toJsonDescription(u1)
    }

    override fun getSignalingState(): String {
        val state = this.peerConnection?.signalingState()
        return when (state) {
            null, PeerConnection.SignalingState.CLOSED -> "closed"
            PeerConnection.SignalingState.STABLE -> "stable"
            PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> "have-local-offer"
            PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> "have-local-pranswer"
            PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> "have-remote-offer"
            PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> "have-remote-pranswer"
        }
    }

    /**
     * Clears the field first so concurrent operations see a closed session; an exception from
     * dispose is swallowed so close still clears the track and sender, and a second call returns
     * at once.
     */
    override fun close() {
        val pc = this.peerConnection ?: return
        this.peerConnection = null
        this.audioTrack?.setEnabled(false)
        try {
            pc.dispose()
        } catch (e1: Exception) {
        }
        this.audioTrack = null
        this.audioSender = null
    }

    override fun setCloseListener(listener: Callback) {
        this.closeListener = listener
    }

    override fun setCandidateListener(listener: (qg6) -> Unit) {
        this.candidateListener = listener
    }

    override suspend fun rollback() {
        // A ROLLBACK description with empty SDP, set as local, undoes a pending offer and returns
        // signaling to stable.
        setDescription(true, SessionDescription(SessionDescription.Type.ROLLBACK, ""))
    }

    override fun restartIce() {
        this.peerConnection?.restartIce()
    }

    override fun addAudioTrack() {
        // A no-op when closed or when a track already exists; the track is added under stream id
        // "ton".
        val pc = this.peerConnection ?: return
        if (this.audioTrack != null) return
        val track = this.trackFactory.createAudioTrack()
        this.audioTrack = track
        this.audioSender = pc.addTrack(track, listOf("ton"))
        // When the feature is on, every encoding of the sender is capped at 16000 bits per second;
        // any failure while reading or applying the parameters is ignored and the track keeps its
        // default bitrate.
        if (Features.lowBitrateAudio.isEnabled()) {
            try {
                audioSender?.let { sender ->
                    val parameters = sender.parameters
                    val encodings = parameters.encodings
                    encodings.forEach { encoding ->
                        encoding.maxBitrateBps = 16_000
                    }
                    // The edited encodings take effect only by handing the same parameters object
                    // back here.
                    sender.setParameters(parameters)
                }
            } catch (e1: Exception) {
            }
        }
    }

    /**
     * Same sequence as createAndSetOffer but for an answer, so the peer's offer must already be
     * set as the remote description or createSdp throws.
     */
    override suspend fun createAndSetAnswer(): qg6 {
        val u1 = createSdp(false)
        setDescription(true, u1)
        return getLocalDescriptionJson() ?: toJsonDescription(u1)
    }

    override fun getIceConnectionState(): String {
        val state = this.peerConnection?.iceConnectionState()
        return when (state) {
            null, PeerConnection.IceConnectionState.CLOSED -> "closed"
            PeerConnection.IceConnectionState.NEW -> "new"
            PeerConnection.IceConnectionState.CHECKING -> "checking"
            PeerConnection.IceConnectionState.CONNECTED -> "connected"
            PeerConnection.IceConnectionState.COMPLETED -> "completed"
            PeerConnection.IceConnectionState.FAILED -> "failed"
            PeerConnection.IceConnectionState.DISCONNECTED -> "disconnected"
        }
    }

    override suspend fun addIceCandidate(json: qg6) {
        val pc = this.peerConnection ?: return
        // A missing or empty candidate string returns without error and adds nothing.
        val candidate = SdpJson.getString(json, "candidate") ?: return
        if (candidate.isEmpty()) return
        // Missing fields get defaults: {"candidate":"x"} alone builds IceCandidate("", 0, "x").
        val sdpMid = SdpJson.getString(json, "sdpMid") ?: ""
        val sdpMLineIndex = SdpJson.getInt(json, "sdpMLineIndex") ?: 0
        val iceCandidate = IceCandidate(sdpMid, sdpMLineIndex, candidate)
        // Suspends until the add observer reports; a rejected candidate throws MicrophoneException
        // with the library's message.
        suspendCancellableCoroutine<Unit> { cont ->
            pc.addIceCandidate(iceCandidate, IceCandidateAddObserver(cont))
        }
    }

    override fun hasRemoteDescription(): Boolean {
        return this.peerConnection?.remoteDescription != null
    }

    override fun setRenegotiationListener(listener: Callback) {
        this.renegotiationListener = listener
    }

    override suspend fun setRemoteDescriptionFromJson(json: qg6) {
        // A missing type throws before anything is set; a missing sdp becomes an empty string.
        val type = SdpJson.getString(json, "type") ?: throw MicrophoneTrackSource.MicrophoneException("Beschreibung fehlt.")
        val sdp = SdpJson.getString(json, "sdp") ?: ""
        setDescription(false, SessionDescription(SessionDescription.Type.fromCanonicalForm(type), sdp))
    }

    override fun setRemoteSdpListener(listener: Callback) {
        this.remoteSdpListener = listener
    }
}
