/*
 * Builds a two-level menu in Compose: a scrollable list of entries and, once one is selected, a
 * page for that entry with a back action. UnterSeite shows page content either bare, when
 * mehrStateLocal provides a value, or under a top bar whose back button calls onBack. Untermenue
 * maps the entries to ids, lets UntermenueState resolve the current selection against them, and
 * shows pending content, an entry page or the list. The caller owns the selection: rows report ids
 * through onSelect, and the new value comes back in as selected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnterSeite(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // Inside the "Mehr" container the page renders without its own top bar
    val inMehr = mehrStateLocal.current != null
    // Called in both branches, before the choice, with the same title and back callback.
    renderMehrLevel(title, onBack)
    if (inMehr) {
        // No top bar here, so back navigation relies on what the surrounding container offers.
        Box(Modifier.fillMaxWidth()) { content() }
    } else
    Column(Modifier.fillMaxWidth()) {
        val kx = LocalAppColors.current
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier.testTag("untermenueTitel"),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.testTag("untermenueZurueck")
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = kx.surface,
                navigationIconContentColor = kx.onSurface,
                titleContentColor = kx.onSurface,
            )
        )
        // Weight gives the content the height left below the bar, which needs the Column itself to
        // get a bounded height.
        Box(Modifier.weight(1f)) {
            content()
        }
    }
}

@Composable
fun Untermenue(
    items: List<MenuEntry>,
    selected: Any?,
    onSelect: (Any?) -> Unit,
    title: String,
    subtitleOf: (MenuEntry) -> String = { title + "_" + it.label },
    listKey: String = title + "_liste",
    leading: @Composable ColumnScope.() -> Unit = {},
    trailing: @Composable ColumnScope.() -> Unit = {},
    itemContent: @Composable (Any?) -> Unit
) {
    // List equality makes these ids a usable effect key: the check below runs again when the ids
    // or the selection change.
    val ids = items.map { it.id }
    // Reset a selection that no longer exists in the list
    LaunchedEffect(ids, selected) {
        // A null selection never triggers a reset. Clearing happens after composition, so one
        // frame may still resolve the stale value.
        if (selected != null && UntermenueState.find(ids, selected) == null)
            onSelect(null)
    }
    // Exactly one of three branches renders, depending on how the selection resolves against the
    // current ids.
    when (val state = UntermenueState.resolve(ids, selected)) {
        is UntermenueState.Resolution.Pending -> {
            // Pending content gets no UnterSeite wrapper and therefore no title or back bar.
            itemContent(state.value)
        }
        is UntermenueState.Resolution.Found -> {
            // first throws if no entry has this id, so a Found result must name an id present in
            // items.
            val item = items.first { it.id == state.id }
            // Back clears the selection, which brings the list back on the next composition.
            UnterSeite(item.label, { onSelect(null) }) {
                itemContent(state.id)
            }
        }
        // The list scrolls as a whole, so leading, rows and trailing move together. The tag
        // defaults to title + "_liste".
        UntermenueState.Resolution.All -> Column(
            Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .verticalScroll(rememberScrollState())
                .padding(PaddingValues(16.dp, 8.dp, 16.dp, 28.dp))
                .testTag(listKey),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            leading()
            renderMenuGroup {
                // Dividers go only between rows: three entries give two dividers.
                items.forEachIndexed { i, item ->
                    if (i > 0) renderMenuDivider()
                    // With the default subtitleOf, title "Konto" and label "Name" give the
                    // subtitle "Konto_Name".
                    renderMenuRow(
                        icon = item.icon,
                        titel = item.label,
                        farbe = item.iconTint,
                        untertitel = subtitleOf(item),
                        onClick = { onSelect(item.id) },
                        badge = item.badge
                    )
                }
            }
            trailing()
        }
    }
}
