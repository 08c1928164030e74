/*
 * Holds fixed composable lambdas that the outbox screen reuses: a label and an icon for the
 * edit-and-send entry, a label and an icon for the retry entry, and the item shown when the outbox
 * list is empty.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Die festen Teile des Ausgangs (MailOfflineKt): Menüeinträge und der leere Ausgang. */
object MailOfflineSingletons {
    /** Öffnet den Eintrag wieder im Schreiben, von wo er gesendet wird. */
    val resendText: @Composable () -> Unit = { Text("Bearbeiten und senden") }
    /**
     * The content description is null, so accessibility services skip this icon and only the text
     * names the action.
     */
    val resendIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Edit, contentDescription = null) }
    val retryText: @Composable () -> Unit = { Text("Erneut versuchen") }
    val retryIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Refresh, contentDescription = null) }
    /**
     * Runs as an item inside a lazy list; the test tag lets UI tests find this empty state.
     */
    val emptyOutbox: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Im Ausgang wartet keine E-Mail.",
            Modifier.padding(16.dp).testTag("mailAusgangLeer"),
            color = LocalAppColors.current.textSecondary,
        )
    }
}
