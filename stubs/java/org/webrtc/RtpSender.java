/* Stand-in for org.webrtc.RtpSender (see PeerConnection.java): keeps the parameters it is given. */
package org.webrtc;

public class RtpSender {
    private RtpParameters parameters = new RtpParameters();

    public synchronized RtpParameters getParameters() {
        return parameters;
    }

    public synchronized boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }

    public void dispose() {
    }
}
