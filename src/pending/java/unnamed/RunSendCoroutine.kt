/*
 * Hands the send work, built as a SendMessagesCoroutine from the same fields, to launchSending
 * together with the busy and error states.
 */
package unnamed

internal class RunSendCoroutine(
    val groupName: String,
    val viewModel: ChatViewModel,
    val onFinished: (GroupInfo) -> Unit,
    val nameState: MutableState<String>,
    val textState: MutableState<String>,
    val membersState: MutableState<Set<String>>,
    val busyState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        ChatScreenKt.launchSending(
            viewModel,
            busyState,
            errorState,
            SendMessagesCoroutine(groupName, viewModel, onFinished, nameState, textState, membersState),
        )
    }
}
