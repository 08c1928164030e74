/*
 * Maps each upstream value to Selected or Unselected and sends it into a producer channel without
 * suspending.
 */
package unnamed

class StateEmitter(
    private val source: StateFlowSource,
    private val channel: kotlinx.coroutines.channels.ProducerScope<SelectionState>,
) : ValueListener {
    override fun onValue(value: Any?) {
        val result = if (source.isSelected(value)) SelectionState.Selected(source.selectionId)
            else SelectionState.Unselected
        channel.channel.trySend(result)
    }
}
