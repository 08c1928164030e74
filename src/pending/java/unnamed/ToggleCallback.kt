package unnamed

/** Adds or removes this member's key in the selected-set state when its checkbox toggles. */
class ToggleCallback(
    val selection: GroupSelection,
    val state: MutableState<Set<String>>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val selected = p1
        ChatScreenKt.writeSetState(
            state,
            if (selected) {
                // Set arithmetic makes adding a present key, or removing an absent one, a no-op.
                ChatScreenKt.readSetState(state) + selection.key()
            } else {
                ChatScreenKt.readSetState(state) - selection.key()
            },
        )
    }
}
