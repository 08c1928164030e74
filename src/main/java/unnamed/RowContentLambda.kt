/*
 * Draws one read-only entry of a lazy list: the shift line for the item at the given index,
 * followed by a divider inset 16 dp. It has no approve or reject buttons, unlike
 * ItemContentLambda.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RowContentLambda(
    private val items: List<Antrag>,
    private val entries: List<TabEntry>,
    private val enabled: Boolean,
    private val sinceMillis: Long,
    private val details: (Antrag) -> List<Join10>,
) {
    @Composable
    fun drawRow(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items. teamView is taken from enabled here, not fixed to true.
        val antrag = items[index]
        SchichtZeile(
            shift = antrag,
            platforms = entries,
            teamView = enabled,
            now = sinceMillis,
            actions = details(antrag),
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    }
}
