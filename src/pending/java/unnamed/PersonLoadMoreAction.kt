/*
 * Wraps the view model so that invoking it calls personenMehr.
 */
package unnamed

class PersonLoadMoreAction(
    private val receiver: ChatViewModel,
) : () -> Unit {
    override fun invoke() = receiver.personenMehr()
}
