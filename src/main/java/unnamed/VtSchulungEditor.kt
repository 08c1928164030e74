/*
 * Draws a hint text for admin pages in the theme's muted text colour and medium body style.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Ein leiser Hinweistext der Verwaltungsseiten. */
@Composable
fun HintText(text: String) {
    Text(text, color = LocalAppColors.current.textMuted, style = MaterialTheme.typography.bodyMedium)
}
