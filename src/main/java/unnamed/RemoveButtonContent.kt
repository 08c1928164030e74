/*
 * Draws the remove button's label, "Entfernen", in the danger color of the given colors.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class RemoveButtonContent(
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke(rowScope: RowScope): Unit = Text("Entfernen", color = colors.danger)
}
