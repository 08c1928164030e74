/*
 * Wraps the view model so that invoking it calls fehlerWeg.
 */
package unnamed

class FehlerWegAction(
    private val receiver: ChatViewModel,
) : () -> Unit {
    override fun invoke() = receiver.fehlerWeg()
}
