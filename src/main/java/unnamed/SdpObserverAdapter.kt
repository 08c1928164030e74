package unnamed

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** Ein [SdpObserver], dessen Rückrufe nichts tun; Unterklassen überschreiben, was sie brauchen. */
abstract class SdpObserverAdapter : SdpObserver {
    override fun onCreateSuccess(description: SessionDescription) {}
    override fun onSetSuccess() {}
    override fun onCreateFailure(s: String?) {}
    override fun onSetFailure(s: String?) {}
}
