/* Stand-in for org.webrtc.RtpParameters (see PeerConnection.java): one encoding. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public static class Encoding {
        public Integer maxBitrateBps;
    }

    public final List<Encoding> encodings = new ArrayList<>(List.of(new Encoding()));
}
