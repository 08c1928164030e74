package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class RemoveButtonContent(
    private val colors: AppColors,
) : @Composable RowScope.() -> Unit {
    /**
     * The row scope is received but unused; only the label is drawn, in danger colour.
     */
    @Composable
    override fun invoke(rowScope: RowScope): Unit = Text("Entfernen", color = colors.danger)
}
