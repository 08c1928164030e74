/*
 * A row-content composable that places a single text label, coloured with the destructive colour
 * from the given MailColors.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Renders the "Entfernen" label. */
class CandidateStatusContent(val colors: MailColors)
{
    @Composable
    operator fun invoke(scope: RowScope) {
        renderRemoveButton(scope)
    }

    @Composable
    fun renderRemoveButton(scope: RowScope) {
        // The label is a literal string, so it reads the same for every candidate.
        Text(
            text = "Entfernen",
            color = colors.destructive,
        )
    }
}
