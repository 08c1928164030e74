/*
 * When invoked, it first calls onDone with null, then opens the note editor in the view model with
 * group.b().
 */
package unnamed

class FinishCallback(
    private val onDone: Function1<Unit?, Unit>,
    private val chatViewModel: ChatViewModel,
    private val group: GroupSelection,
) : Function0<Unit> {
    override fun invoke() {
        runAndFinish()
    }

    fun runAndFinish() {
        onDone(null)
        chatViewModel.showNoteEditor(group.b())
    }
}
