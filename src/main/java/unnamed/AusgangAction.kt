/*
 * Wraps the view model so that invoking it calls ausgangAnstossen.
 */
package unnamed

class AusgangAction(
    private val receiver: ChatViewModel,
) : () -> Unit {
    override fun invoke() = receiver.ausgangAnstossen()
}
