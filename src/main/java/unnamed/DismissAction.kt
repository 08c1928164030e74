/*
 * Turns callback into a no-argument action that passes kind.id on each call.
 */
package unnamed

class DismissAction(
private val callback: Function1<Any?, Unit>,
private val kind: AttachmentKind
) : Function0<Unit> {
override fun invoke() {
dismiss()
}
fun dismiss() {
callback(kind.id)
}
}
