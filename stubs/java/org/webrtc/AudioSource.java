/* Stand-in for org.webrtc.AudioSource (see PeerConnection.java). */
package org.webrtc;

public class AudioSource extends MediaSource {
}
