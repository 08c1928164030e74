/*
 * Builds the lazy-list item for the group at index. It decides whether that group is expanded and
 * renders a GroupHeaderContent inside MailText, using the string vaGruppe_ plus the group id.
 * Every other dependency is forwarded unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ItemsContent(
    private val items: List<ArchiveGroup>,
    private val selectedIds: MutableSet<String>,
    private val searchState: MutableState<String>,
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
    operator fun LazyItemScope.invoke(index: Int) {
        val group = items[index]
        // A non-empty search query expands every group regardless of selection. With an empty
        // query, only groups whose id is in selectedIds are expanded.
        val expanded = searchState.readQuery().isNotEmpty() || group.id in selectedIds
        MailText("vaGruppe_${group.id}") {
            GroupHeaderContent(
                group,
                expanded,
                selectedIds,
                colors,
                pendingFiles,
                selectionMode,
                client,
                scope,
                fileState,
                pendingFilesB,
                errorState,
            )()
        }
    }
}
