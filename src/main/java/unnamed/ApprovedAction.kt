/*
 * Click handler that passes its shift to the callback with the fixed string "genehmigt".
 */
package unnamed

class ApprovedAction(
    private val onApproved: (Shift, String) -> Unit,
    private val antrag: Shift,
) : () -> Unit {
    override fun invoke() {
        markApproved()
    }

    fun markApproved() {
        onApproved(antrag, "genehmigt")
    }
}
