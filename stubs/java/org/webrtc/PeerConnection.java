/*
 * Stand-in for org.webrtc.PeerConnection (stream-webrtc-android), whose native library does not
 * load on the JVM that runs the Robolectric tests. On the test class path it comes before the
 * library's classes. A plain in-memory connection: offers and answers are made up from the
 * connection's id, setting the local description gathers one host candidate (handed to the
 * observer), and the connection counts as connected once both descriptions are set, signalling is
 * stable and a candidate of the peer has been added. No media and no network.
 * Only the members the app calls (WebRtcSession, MicrophoneTrackSource) are here.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer and SdpObserver callbacks run inline on the calling thread after the instance lock is
 * released, while the library delivers them asynchronously from its own threads. The connection
 * reaches CONNECTED at most once, and only dispose changes it after that, setting every state to
 * CLOSED.
 */
public class PeerConnection {
    public enum AdapterType { UNKNOWN, ETHERNET, WIFI, CELLULAR, VPN, LOOPBACK, ADAPTER_TYPE_ANY, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G }
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }
    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }
    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }
    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(List.of(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        default void onStandardizedIceConnectionChange(IceConnectionState newState) {}
        default void onConnectionChange(PeerConnectionState newState) {}
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
        default void onTrack(RtpTransceiver transceiver) {}
    }

    private static int nextId = 1;

    public final RTCConfiguration configuration;
    private final Observer observer;
    private final String id;
    private SessionDescription local;
    private SessionDescription remote;
    private SignalingState signaling = SignalingState.STABLE;
    private PeerConnectionState state = PeerConnectionState.NEW;
    private IceConnectionState ice = IceConnectionState.NEW;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    public final List<MediaStreamTrack> tracks = new ArrayList<>();

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
        synchronized (PeerConnection.class) {
            this.id = "stand-in-" + nextId++;
        }
    }

    public synchronized SessionDescription getLocalDescription() {
        return local;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remote;
    }

    /**
     * Constraints are ignored and the offer text is fixed for each connection, whereas the library
     * builds its SDP from the added tracks and the constraints.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp("offer")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription r = getRemoteDescription();
        if (r == null || r.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp("answer")));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        boolean gather;
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED) {
                sdpObserver.onSetFailure("Closed.");
                return;
            }
            if (description.type == SessionDescription.Type.ROLLBACK) {
                local = null;
                signaling = SignalingState.STABLE;
                gather = false;
            } else {
                gather = local == null;
                local = description;
                signaling = description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE;
            }
        }
        observer.onSignalingChange(signalingState());
        sdpObserver.onSetSuccess();
        // Gathering happens only when no local description was set before, and the single host
        // candidate is emitted inline after onSetSuccess; the library gathers asynchronously.
        if (gather) {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + id + ".invalid 9 typ host"));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        }
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED) {
                sdpObserver.onSetFailure("Closed.");
                return;
            }
            remote = description;
            signaling = description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE;
        }
        observer.onSignalingChange(signalingState());
        sdpObserver.onSetSuccess();
        checkConnected();
    }

    public void addIceCandidate(IceCandidate candidate, AddIceObserver addObserver) {
        synchronized (this) {
            if (remote == null) {
                addObserver.onAddFailure("The remote description was null.");
                return;
            }
            remoteCandidates.add(candidate);
        }
        addObserver.onAddSuccess();
        checkConnected();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            if (remote == null) return false;
            remoteCandidates.add(candidate);
        }
        checkConnected();
        return true;
    }

    /**
     * Stream ids are ignored and the returned sender is not tied to the track, unlike the
     * library's sender, whose track() returns it.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        synchronized (this) {
            tracks.add(track);
        }
        return new RtpSender();
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        return addTrack(track, List.of());
    }

    public synchronized SignalingState signalingState() {
        return signaling;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return ice;
    }

    public synchronized PeerConnectionState connectionState() {
        return state;
    }

    /**
     * Does nothing here; in the library it makes the next offer restart ICE.
     */
    public void restartIce() {
    }

    public void dispose() {
        synchronized (this) {
            state = PeerConnectionState.CLOSED;
            ice = IceConnectionState.CLOSED;
            signaling = SignalingState.CLOSED;
        }
    }

    private void checkConnected() {
        synchronized (this) {
            if (state != PeerConnectionState.NEW || local == null || remote == null
                    || signaling != SignalingState.STABLE || remoteCandidates.isEmpty()) return;
            state = PeerConnectionState.CONNECTED;
            ice = IceConnectionState.CONNECTED;
        }
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    private String sdp(String kind) {
        return "v=0\r\no=- 0 0 IN IP4 0.0.0.0\r\ns=" + id + " " + kind + "\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\n";
    }
}
