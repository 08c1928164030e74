package unnamed

/** Schalter für Funktionen, die sich zur Laufzeit ein- und ausschalten lassen. */
object Features {
    class Feature(@Volatile var enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** Begrenzt die Bitrate des eigenen Anruf-Tons auf 16 kbit/s (WebRtcSession); aus, bis es jemand einschaltet. */
    @JvmField
    val lowBitrateAudio = Feature(false)
}
