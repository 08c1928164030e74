package unnamed

/** Merkt sich, wann die letzte Anmeldung gelang. */
object Telemetry {
    @Volatile
    private var lastLoginSuccess: Long = 0L

    fun markLoginSuccess() {
        lastLoginSuccess = System.currentTimeMillis()
    }
}
