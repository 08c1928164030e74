/*
 * Reports presses from tap gestures to an optional MutableInteractionSource while forwarding taps
 * to a callback. tapPressModifier remembers a shared pending-press state, a coroutine scope and
 * the latest onTap, and builds a PressGestureHandler that emits Press on touch-down and Release or
 * Cancel once the gesture ends. PressDisposable shares the same pending state and cancels a press
 * still open when the effect leaves composition or the interaction source changes. The pending
 * state ensures each open Press is closed exactly once by whichever path runs first.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Meldet Press-Interaktionen an [interactionSource] und leitet Taps an [onTap] weiter.
 */
@Composable
fun Modifier.tapPressModifier(
    onTap: (Offset) -> Unit,
    interactionSource: MutableInteractionSource?,
): Modifier {
    // Interaction emissions are launched in this scope rather than awaited inside the gesture
    // callback.
    val scope = rememberCoroutineScope()
    val pending = remember { mutableStateOf<PressInteraction.Press?>(null) }
    // Lets the remembered handler call the newest onTap without being rebuilt on each
    // recomposition.
    val onTapState = rememberUpdatedState(onTap)

    // Keyed on the source, so switching sources disposes the old effect and cancels its open press
    // on the old source.
    DisposableEffect(interactionSource) {
        createDisposable(pending, interactionSource, this)
    }

    // A new handler together with the pointerInput keys restarts gesture detection when scope or
    // source changes.
    val handler = remember(scope, interactionSource, onTapState) {
        PressGestureHandler(scope, pending, interactionSource, onTapState)
    }

    return Modifier.pointerInput(interactionSource, handler)
}

/**
 * Wendet den Tap-/Press-Modifier nur an, wenn [enabled] gesetzt ist.
 */
fun Modifier.applyIfEnabled(
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    onTap: (Offset) -> Unit,
): Modifier = if (enabled) {
    // composed allows the remember-based modifier in a non-composable extension; when disabled,
    // the receiver is returned with no gesture handling.
    composed { tapPressModifier(onTap, interactionSource) }
} else this

/**
 * Returns the PressDisposable that cancels a leftover press on dispose.
 */
fun createDisposable(
    pending: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource?,
    scope: DisposableEffectScope,
): DisposableEffectResult = PressDisposable(pending, interactionSource)

/**
 * Bricht eine noch offene Press-Interaktion ab, meldet die neue und schließt sie beim
 * Loslassen mit Release oder Cancel ab.
 */
class PressGestureHandler(
    private val scope: CoroutineScope,
    private val pending: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTapState: State<(Offset) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Runs once per gesture; onTap reads the state on each tap, so the latest lambda is used.
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    // A press left open from an earlier gesture is cancelled first, so this
                    // handler never leaves two presses open on the source.
                    pending.value?.let { prev ->
                        interactionSource?.emit(PressInteraction.Cancel(prev))
                        pending.value = null
                    }
                    val outcome = PressInteraction.Press(offset)
                    interactionSource?.emit(outcome)
                    pending.value = outcome
                }
                // Warte bis der Finger losgelassen wird
                val released = tryAwaitRelease()
                scope.launch {
                    // released is true when the finger lifts normally and false when the gesture
                    // is cancelled; in both cases the pending press is closed and cleared.
                    pending.value?.let { prev ->
                        val interaction = if (released) PressInteraction.Release(prev) else PressInteraction.Cancel(prev)
                        interactionSource?.emit(interaction)
                        pending.value = null
                    }
                }
            },
            onTap = { onTapState.value.invoke(it) },
        )
    }
}

/**
 * Bricht eine noch offene Press-Interaktion ab, wenn der Effekt verlassen wird.
 */
class PressDisposable(
    private val pending: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
) : DisposableEffectResult {

    /**
     * dispose cannot suspend, so tryEmit is used instead of emit.
     */
    override fun dispose() {
        pending.value?.let { prev ->
            val cancel = PressInteraction.Cancel(prev)
            interactionSource?.tryEmit(cancel)
            pending.value = null
        }
    }
}
