/*
 * Draws one clickable row of a lazy list for each entry, with a check icon and accent tint when
 * the entry's kind id is in the shared selection set, and a mail icon otherwise. A blank label
 * falls back to the kind's display name, and the Long is shown through formatValue.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class AttachmentPickRowContent(
private val list: List<Triple<AttachmentKind, AttachmentMeta, Long>>,
private val state: MutableState<Set<String>>
) {
@Composable
operator fun invoke(scope: LazyItemScope, index: Int) {
drawItem(scope, index)
}
@Composable
fun drawItem(scope: LazyItemScope, index: Int) {
// index must lie within list, or the lookup throws.
val (kind, meta, longValue) = list[index]
// Keyed on kind, so a new RowClickAction is built only when this row's kind changes.
val onClick = remember(kind) { RowClickAction(kind, state) }
Row(
modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
verticalAlignment = Alignment.CenterVertically
) {
val tint = if (getSelectionSet(state).contains(kind.id)) Icons.Filled.CheckCircle else Icons.Outlined.Mail
val iconTint = if (getSelectionSet(state).contains(kind.id)) {
AppColors.accent
} else {
AppColors.iconInactive
}
Icon(tint, null, tint = iconTint)
val label = meta.label
// The leading space keeps the text apart from the icon, and weight(1f) gives the label the
// leftover width, so a long label is cut to one line with an ellipsis while the value stays
// visible.
Text(
" " + (if (label.isBlank()) kind.displayName else label),
Modifier.weight(1f),
AppColors.textPrimary,
overflow = TextOverflow.Ellipsis,
maxLines = 1
)
Text(
formatValue(longValue),
color = AppColors.textSecondary
)
}
}
}
