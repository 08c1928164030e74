/*
 * When the attachment is a video, the message is removed from removeState. Otherwise it is added
 * to addState.
 */
package unnamed

class ConditionalActionRunner(
    val attachment: AttachmentMeta,
    val message: ChatMessage,
    val removeState: MutableState<List<ChatMessage>>,
    val addState: MutableState<List<ChatMessage>>,
) : () -> Unit {
    override fun invoke() {
        if (attachment.isVideo()) {
            ChatScreenKt.removeRecipient(removeState, message)
        } else {
            ChatScreenKt.addRecipient(addState, message)
        }
    }
}
