package unnamed

/** Ein bei Telecom angemeldeter Anruf, über den Annehmen, Ton und Ende laufen. */
interface MediaConnection : r11 {
    suspend fun setMuted(muted: Boolean)

    suspend fun answer()

    suspend fun selectRoute(route: AudioRoute)

    /** Beendet den Anruf mit dem Telecom-Trennungsgrund [code]. */
    suspend fun end(code: Int)
}
