/*
 * Draws one entry of a lazy list of antrag items: the shift line from SchichtZeile, then a row
 * with an approve Button and a reject TextButton, then an inset divider. The class holds the list,
 * tab entries, time and callbacks. drawItem picks the item by index, so the list's item count must
 * match items.size.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class ItemContentLambda(
    private val items: List<Antrag>,
    private val entries: List<TabEntry>,
    private val sinceMillis: Long,
    private val details: (Antrag) -> List<Join10>,
    private val onApprove: (Antrag) -> Unit,
    private val enabled: Boolean,
    private val colors: MailColors,
    private val onReject: (Antrag) -> Unit,
) {
    @Composable
    fun drawItem(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items fails here instead of drawing a row.
        val antrag = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // teamView is always true here, while RowContentLambda takes it from its enabled flag.
            // details runs again on every recomposition of this item.
            SchichtZeile(
                shift = antrag,
                platforms = entries,
                teamView = true,
                now = sinceMillis,
                actions = details(antrag),
            )
            Row(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // remember keyed on the callback and the antrag keeps the same ApproveAction
                // across recompositions and builds a new one only when either key changes. The
                // test tag appends antrag.id, so an id of 42 gives schicht_genehmigen_42.
                Button(
                    onClick = remember(onApprove, antrag) { ApproveAction(onApprove, antrag) },
                    modifier =
                        Modifier.testTag(
                            "schicht_genehmigen_" + antrag.id,
                        ),
                    enabled = enabled,
                    content = getApproveButton(),
                )
                // Keyed like the approve button. It uses the error color from colors and shares
                // the enabled flag, so both buttons turn on and off together.
                TextButton(
                    onClick = remember(onReject, antrag) { RejectAction(onReject, antrag) },
                    modifier =
                        Modifier.testTag(
                            "schicht_ablehnen_" + antrag.id,
                        ),
                    enabled = enabled,
                    colors =
                        ButtonDefaults.textButtonColors(
                            contentColor = colors.error,
                        ),
                    content = getRejectButton(),
                )
            }
            // The divider starts 16 dp in, matching the start padding of the button row.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}
