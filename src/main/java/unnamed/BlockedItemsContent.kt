/*
 * Renders one row of a lazy list of blocked membership entries: a header image, the title, a
 * subtitle built from the entry's subtitle and its since date, and a "Freigeben" button. The entry
 * list, view model and colors are fixed when the object is built, and each invoke call picks one
 * entry by index. The button's UnblockAction calls the conversation store's setItemFlag with the
 * entry id and false.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class BlockedItemsContent(
    private val eintraege: List<MembershipEntry>,
    private val viewModel: ChatViewModel,
    private val colors: AppColors,
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside eintraege throws IndexOutOfBoundsException, so the caller must pass
        // indices within the same list's size.
        val eintrag = eintraege[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("blockiert_${eintrag.id}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageHelper.drawHeaderImage(
                eintrag.title,
                eintrag.id,
                eintrag.imageUrl,
                40.dp,
            )
            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                Text(
                    text = eintrag.title,
                    color = colors.textPrimary,
                )
                // An empty since drops the date part, and the filter also drops an empty subtitle;
                // with both empty the second Text shows an empty string. With subtitle "Gruppe"
                // and a date set, the result is "Gruppe · seit " plus the formatted date.
                val untertitel = listOfNotNull(
                    eintrag.subtitle,
                    eintrag.since
                        .takeIf(
                            predicate = String::isNotEmpty,
                        )?.let { "seit ${DateFormat.format(it)}" },
                ).filter { it.isNotEmpty() }.joinToString(" · ")
                Text(
                    text = untertitel,
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.e(),
                )
            }
            TextButton(
                onClick = remember(viewModel, eintrag) {
                    UnblockAction(
                        viewModel = viewModel,
                        eintrag = eintrag,
                    )
                },
                enabled = !viewModel.eingabeHookAnwenden,
                modifier = Modifier.testTag(
                    "freigeben_${eintrag.id}",
                ),
            ) {
                Text("Freigeben")
            }
        }
    }
}
