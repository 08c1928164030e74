/*
 * Callback that forwards each call to personenMehr on the given view model.
 */
package unnamed

class PersonenMehrRef(
    private val receiver: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.personenMehr()
    }
}
