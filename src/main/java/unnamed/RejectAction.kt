/*
 * Wraps a reject callback and its shift as a no-argument click handler.
 */
package unnamed

class RejectAction(
    private val onReject: (Shift) -> Unit,
    private val antrag: Shift,
) : () -> Unit {
    override fun invoke() {
        invokeReject()
    }

    fun invokeReject() {
        onReject(antrag)
    }
}
