package unnamed

/**
 * Binds one Antrag so a no-argument click handler can pass it to onApprove.
 */
class ApproveAction(
    private val onApprove: (Antrag) -> Unit,
    private val antrag: Antrag,
) : () -> Unit {
    override fun invoke() {
        invokeApprove()
    }

    fun invokeApprove() {
        onApprove(antrag)
    }
}
