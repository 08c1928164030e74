package unnamed

/**
 * Schaltet die Audio-Ausgabe eines Anrufs zwischen Lautsprecher und Hörer/Headset um. Der
 * [com.eldano.dashboard.anruf.CallManager] setzt es um; [MicrophoneTrackSource] reicht den Wunsch
 * der Sitzung daran weiter.
 */
interface SpeakerRouting {
    fun setSpeakerRouting(speaker: Boolean)
}
