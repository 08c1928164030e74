/*
 * Renders one row of a lazy list of paired devices: an icon, the device name, a subtitle with the
 * pairing and last-active dates, and a remove button. invoke takes an index into the device list
 * captured at construction. The button does not remove anything itself; RemoveDeviceAction only
 * puts the device into entferntRef, and whatever reads that state decides what happens next. The
 * button is disabled while viewModel.eingabeHookAnwenden is true.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class DeviceListItemContent(
    private val geraete: List<PairedDevice>,
    private val colors: AppColors,
    private val viewModel: ChatViewModel,
    private val entferntRef: androidx.compose.runtime.MutableState<PairedDevice?>,
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        val geraet = geraete[index]
        val istDiesesGeraet = geraet.isThisDevice
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("geraet_${geraet.id}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = c23.a(p06.a),
                contentDescription = null,
                tint = colors.textSecondary,
            )
            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                // A blank name falls back to "Browser", and the current device gets a suffix, so
                // an unnamed current device reads "Browser (dieses Gerät)".
                val name = geraet.name.ifBlank { "Browser" }
                val bis =
                    if (istDiesesGeraet) " (dieses Gerät)" else ""
                Text(text = name + bis, color = colors.textPrimary)
                // Each date part is built only from a non-empty string, so no extra filter is
                // needed. With both present they are joined by " · ", and with neither the
                // subtitle is an empty string.
                val untertitel = listOfNotNull(
                    geraet.created
                        .takeIf { it.isNotEmpty() }
                        ?.let { "Gekoppelt ${DateFormat.format(it)}" },
                    geraet.lastUsed
                        .takeIf(
                            predicate = String::isNotEmpty,
                        )?.let {
                            "zuletzt aktiv ${DateFormat.format(it)}"
                        },
                ).joinToString(" · ")
                Text(
                    text = untertitel,
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.e(),
                )
            }
            TextButton(
                onClick = remember(geraet) {
                    RemoveDeviceAction(
                        geraet = geraet,
                        entferntRef = entferntRef,
                    )
                },
                enabled = !viewModel.eingabeHookAnwenden,
                modifier = Modifier.testTag(
                    "entfernen_${geraet.id}",
                ),
                content = { RemoveButtonContent(colors)(this) },
            )
        }
    }
}
