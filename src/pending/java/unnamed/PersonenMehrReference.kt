/*
 * Callable bound reference: invoke casts the stored receiver to ChatViewModel, throwing if it is
 * another type, then calls personenMehr.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

/** Bound reference to [ChatViewModel.personenMehr]. */
class PersonenMehrReference(
    receiver: Any?,
) : FunctionReference(0, receiver, ChatViewModel::class.java, "personenMehr", "personenMehr()V", 0), Function0<Unit> {
    override fun invoke() {
        callPersonenMehr()
    }

    fun callPersonenMehr() {
        (receiver as ChatViewModel).personenMehr()
    }
}
