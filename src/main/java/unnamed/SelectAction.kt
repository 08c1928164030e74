/*
 * No-argument action that sets the view model's boolean state for kind.id to false.
 */
package unnamed

class SelectAction(
private val viewModel: ChatViewModel,
private val kind: AttachmentKind
) : Function0<Unit> {
override fun invoke() {
select()
}
fun select() {
viewModel.setBooleanState(listOf(kind.id), false)
}
}
