/*
 * Click handler that passes its shift to the callback with the fixed string "storniert".
 */
package unnamed

class StornoAction(
    private val onStorno: (Shift, String) -> Unit,
    private val antrag: Shift,
) : () -> Unit {
    override fun invoke() {
        markCancelled()
    }

    fun markCancelled() {
        onStorno(antrag, "storniert")
    }
}
