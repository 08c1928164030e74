package unnamed

/**
 * Binds one Antrag and always reports it with the status text "storniert".
 */
class StornoAction(
    private val onStorno: (Antrag, String) -> Unit,
    private val antrag: Antrag,
) : () -> Unit {
    override fun invoke() {
        markCancelled()
    }

    fun markCancelled() {
        onStorno(antrag, "storniert")
    }
}
