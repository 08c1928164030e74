/*
 * Exposes upstream values as a cold Flow of SelectionState, with each collection registering its
 * own emitter and unregistering it when collection ends.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose

abstract class StateFlowSource(private val upstream: Upstream) : FlowProvider {
    abstract val selectionId: Int
    abstract fun isSelected(value: Any?): Boolean

    override fun callbackFlow(params: SelectionParams): kotlinx.coroutines.flow.Flow<SelectionState> =
        kotlinx.coroutines.flow.callbackFlow {
            val emitter = StateEmitter(this@StateFlowSource, this)
            upstream.register(emitter)
            awaitClose { upstream.unregister(emitter) }
        }
}
