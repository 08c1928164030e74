/*
 * Wraps an approve callback and its shift as a no-argument click handler.
 */
package unnamed

class ApproveAction(
    private val onApprove: (Shift) -> Unit,
    private val antrag: Shift,
) : () -> Unit {
    override fun invoke() {
        invokeApprove()
    }

    fun invokeApprove() {
        onApprove(antrag)
    }
}
