/*
 * Captures a scope, three states, the chat model, a password and success and cancel callbacks,
 * then replays them as one AccountScreens.loeschen call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoeschenReference(
    private val scope: CoroutineScope,
    private val state0: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val chatModell: ChatModell,
    private val password: String,
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit,
    private val state2: MutableState<Any?>,
) : Function0<Unit> {

    /**
     * Implementing Function0 lets this object stand in for a () -> Unit.
     */
    override fun invoke() {
        invokeLoeschen()
    }

    fun invokeLoeschen() {
        // The password is fixed at construction, so every invocation sends the same string.
        AccountScreens.loeschen(
            scope,
            state0,
            state1,
            chatModell,
            password,
            onSuccess,
            onCancel,
            state2,
        )
    }
}
