/*
 * Draws one candidate row of a lazy list with an avatar, a name and a role title. In restricted
 * multi-select mode it also shows an action button. The row whose sessionId equals
 * chatViewModel.sessionId belongs to the viewer: it is marked with "(du)" and can't be tapped,
 * while other rows pass taps to onToggle. The action button writes straight into the shared
 * selectedIds set.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CandidateItemRenderer(
    private val candidates: List<GroupSelection>,
    private val chatViewModel: ChatViewModel,
    private val onToggle: (GroupSelection) -> Unit,
    private val isMultiSelect: Boolean,
    private val isRestricted: Boolean,
    private val colors: AppColors,
    private val selectedIds: MutableState<Set<String>>,
    private val restrictedState: MutableState<Boolean>
) : ItemRenderer {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val candidate = candidates[index]
        // The viewer's own row gets canSelect false, which switches its click handling off.
        val canSelect = !(candidate.sessionId == chatViewModel.sessionId)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = canSelect) {
                    // The same check runs again inside the handler, so onToggle never receives the
                    // viewer's own candidate.
                    if (candidate.sessionId != chatViewModel.sessionId) onToggle(candidate)
                }
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatar(candidate.label, candidate.sessionId, candidate.avatar, 30.dp)
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                MailText(if (candidate.sessionId == chatViewModel.sessionId) "${candidate.label} (du)" else candidate.label)
                MailText(candidate.roleTitle, color = colors.text, fontSize = 12.sp)
            }
            // The button appears only when both flags are true. It is enabled only while
            // readEnabled(restrictedState) and chatViewModel.enabled are both false. It only adds
            // the id, and adding one already in the set leaves the set unchanged.
            if (isMultiSelect && isRestricted) {
                TextButton(
                    onClick = { selectedIds.value = selectedIds.value + candidate.sessionId },
                    enabled = !readEnabled(restrictedState) && !chatViewModel.enabled
                ) {
                    CandidateActionLabel(colors)
                }
            }
        }
    }

}
