/*
 * Zero-argument callback that passes the stored composable content and the einstellungen state to
 * los each time it is invoked.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LosAction(
    private val content: @Composable ColumnScope.() -> Unit,
    private val einstellungen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = los(content, einstellungen)
}
