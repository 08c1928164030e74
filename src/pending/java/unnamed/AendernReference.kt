/*
 * Bundles a coroutine scope, six states and the chat model into a no-argument callback that
 * forwards them all to AccountScreens.aendern.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AendernReference(
    private val scope: CoroutineScope,
    private val state0: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val chatModell: ChatModell,
    private val state5: MutableState<Any?>,
) : Function0<Unit> {

    /**
     * Implementing Function0 lets this object be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        invokeAendern()
    }

    fun invokeAendern() {
        // Passes the fields in constructor order, with chatModell placed between state4 and
        // state5.
        AccountScreens.aendern(
            scope,
            state0,
            state1,
            state2,
            state3,
            state4,
            chatModell,
            state5,
        )
    }
}
