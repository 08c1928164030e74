/*
 * Click handler that calls the conversation store's setItemFlag with the entry's id and false.
 */
package unnamed

class UnblockAction(
    private val viewModel: ChatViewModel,
    private val eintrag: MembershipEntry,
) : () -> Unit {

    override fun invoke() {
        viewModel.conversationStore.setItemFlag(
            eintrag.id,
            false,
        )
    }
}
