/*
 * The group is created first, then the chat is reloaded, and only then is onCreated given the
 * returned GroupInfo. An exception from createGroup or reloadChat stops the sequence before the
 * callback runs.
 */
package unnamed

/** Creates the group from the field state, reloads the chat and reports the result. */
internal class SendMessagesCoroutine(
    val groupName: String,
    val viewModel: ChatViewModel,
    val onCreated: (GroupInfo) -> Unit,
    val nameState: MutableState<String>,
    val textState: MutableState<String>,
    val membersState: MutableState<Set<String>>,
) : suspend (ChatRepository) -> Unit {
    override suspend fun invoke(repo: ChatRepository) {
        val id =
            Sender.createGroup(
                repo,
                ChatScreenKt.readMuteText(nameState),
                ChatScreenKt.getText(textState),
                ChatScreenKt.readSetState(membersState).toList(),
                groupName,
            )
        viewModel.reloadChat()
        onCreated(id)
    }
}
