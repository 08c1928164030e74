/*
 * Draws a group's symbol from group.h() at 36 dp; invoking the object renders it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class IconComposable(
    private val group: GroupItem,
) {
    @Composable
    fun renderIcon() {
        GroupSymbol(group.h(), 36.dp)
    }

    @Composable
    operator fun invoke() {
        renderIcon()
    }
}
