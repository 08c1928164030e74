/*
 * Draws one archive group as a clickable header showing title, subtitle, every label and an arrow.
 * When expanded, one row per entry follows. The expanded flag comes from the caller, so a click
 * only flips the group's id in selectedIds, and the new state appears once the caller recomputes
 * the flag. Each entry is drawn by pendingFiles or by pendingFilesB, depending on its type.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class GroupHeaderContent(
    private val group: ArchiveGroup,
    private val expanded: Boolean,
    private val selectedIds: MutableSet<String>,
    private val colors: MailColors,
    private val pendingFiles: PendingFileMap,
    private val selectionMode: Boolean,
    private val client: AusweisArchive,
    private val scope: CoroutineScope,
    private val fileState: MutableState<String>,
    private val pendingFilesB: PendingFileMap,
    private val errorState: MutableState<String>,
) {
    @Composable
    operator fun ContentScope.invoke() {
        // Clicking the header toggles the group's id in selectedIds, which expands or collapses it
        val toggle = remember(group) { ToggleSelectionAction(selectedIds, group) }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = toggle).testTag("vaGruppeKopf_${group.id}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the remaining width and leaves the icon at its own
            // size at the end of the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    group.title,
                    color = colors.titleColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(group.subtitle, color = colors.subtitleColor, style = MaterialTheme.typography.bodySmall)
                group.labels.forEach { label ->
                    Text(label, color = colors.labelColor, style = MaterialTheme.typography.bodySmall)
                }
            }
            // Shows ExpandLess while expanded and ExpandMore while collapsed, following the flag
            // passed in.
            Icon(
                if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                null,
                tint = colors.iconColor,
            )
        }
        // A collapsed group emits only its header; entries are emitted only for an expanded group.
        if (expanded) {
            group.entries.forEach { entry ->
                if (entry.isDiscordLog()) {
                    // Entries whose isDiscordLog is true use the protocol row of pendingFiles,
                    // which takes no errorState; all other entries use pendingFilesB.renderEntry.
                    pendingFiles.renderProtocolRow(colors, selectionMode, client, scope, fileState, entry)
                } else {
                    pendingFilesB.renderEntry(selectionMode, client, scope, colors, fileState, errorState, entry)
                }
            }
        }
    }
}
