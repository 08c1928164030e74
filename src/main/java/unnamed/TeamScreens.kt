/*
 * Draws a page heading for the management screens: the title above its explanatory text, both
 * coloured from LocalAppColors.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Die Überschrift einer Seite der Verwaltung mit ihrem Erklärtext. */
@Composable
fun teamHeader(title: String, text: String, modifier: Modifier? = null) {
    val colors = LocalAppColors.current
    // Without a caller modifier the bare Modifier is used, so the 8 dp bottom gap is always
    // applied.
    Column((modifier ?: Modifier).padding(bottom = 8.dp)) {
        Text(title, color = colors.text, style = MaterialTheme.typography.titleMedium)
        Text(text, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
    }
}
