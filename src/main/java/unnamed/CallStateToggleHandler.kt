/*
 * Checkbox callback that adds this summary's id to the shared selection when checked and removes
 * it when unchecked.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class CallStateToggleHandler(
    private val caseSummary: CaseSummary,
    private val selectedSet: MutableState<Set<String>>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        selectedSet.value = if (p1) selectedSet.value + caseSummary.id else selectedSet.value - caseSummary.id
    }
}
