/*
 * No-argument action that hands kind.id to callback whenever invoked or released.
 */
package unnamed

class ReleaseAction(
private val callback: Function1<Any?, Unit>,
private val kind: AttachmentKind
) : Function0<Unit> {
override fun invoke() {
release()
}
fun release() {
callback(kind.id)
}
}
