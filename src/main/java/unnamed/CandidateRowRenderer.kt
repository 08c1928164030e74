/*
 * Draws one candidate row of a lazy list as a checkbox toggle, with the label and role title on
 * the left and a checkbox on the right. The selection lives in the shared selectedIds state, a set
 * of session ids. Each row reads that set when it composes and replaces it on every toggle.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.sp
import unnamed.RowRenderer as ItemRenderer

internal class CandidateRowRenderer(
    private val candidates: List<GroupSelection>,
    private val selectedIds: MutableState<Set<String>>,
    private val colors: AppColors
) : ItemRenderer {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val candidate = candidates[index]
        val selected = candidate.sessionId in readSetState(selectedIds)
        // The whole row is the toggle target. The handler rereads the set at click time instead of
        // using selected, so it flips against the latest state, e.g. {a, b} tapped on a becomes
        // {b}.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = selected, role = Role.Checkbox, onValueChange = {
                    val current = readSetState(selectedIds)
                    selectedIds.value = if (candidate.sessionId in current) current - candidate.sessionId else current + candidate.sessionId
                })
                .testTag("kandidat_" + candidate.sessionId),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                MailText(candidate.label)
                MailText(candidate.roleTitle, color = colors.text, fontSize = 12.sp)
            }
            // onCheckedChange is null, so the box only mirrors the set and taps reach the row's
            // toggleable.
            SaveableState.checkbox(checked = candidate.sessionId in readSetState(selectedIds), onCheckedChange = null)
        }
    }

}
