/* Stand-in for org.webrtc.AudioTrack (see PeerConnection.java). */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
