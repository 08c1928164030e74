package unnamed

/**
 * Binds one Antrag and always reports it with the status text "genehmigt".
 */
class ApprovedAction(
    private val onApproved: (Antrag, String) -> Unit,
    private val antrag: Antrag,
) : () -> Unit {
    override fun invoke() {
        markApproved()
    }

    fun markApproved() {
        onApproved(antrag, "genehmigt")
    }
}
