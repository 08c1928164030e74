/*
 * Stand-in for org.webrtc.PeerConnectionFactory (see PeerConnection.java beside it): initialize
 * loads no native library, the factory makes the in-memory PeerConnection and plain audio
 * sources and tracks. CONNECTIONS lists the connections made, for the tests.
 */
package org.webrtc;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    /** Every connection made, newest last. */
    public static final List<PeerConnection> CONNECTIONS = new CopyOnWriteArrayList<>();

    public static class InitializationOptions {
        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Builder {
        public Builder setAudioDeviceModule(AudioDeviceModule module) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        PeerConnection pc = new PeerConnection(configuration, observer);
        CONNECTIONS.add(pc);
        return pc;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public void dispose() {
    }
}
