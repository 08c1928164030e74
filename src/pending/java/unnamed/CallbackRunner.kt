/*
 * Each invoke hands the message's id to the callback.
 */
package unnamed

class CallbackRunner(
    val callback: (String?) -> Unit,
    val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        callback(message.messageId())
    }
}
