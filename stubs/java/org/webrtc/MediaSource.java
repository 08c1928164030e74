/* Stand-in for org.webrtc.MediaSource (see PeerConnection.java). */
package org.webrtc;

public class MediaSource {
    public void dispose() {
    }
}
