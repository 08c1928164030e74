// Joins more names that the compiled-shape Java screens (PlattformFensterKt: the platform window with its profile
// tabs; MailOfflineKt: the mail outbox rows, offline hint and delivery notices) use to the real libraries (Compose
// runtime/ui/foundation 1.11.4, material3 1.4.0, kotlinx.coroutines, kotlin), next to GlueCompose.kt and with its
// helpers (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to the real library member
// with the same meaning; none has behaviour of its own. Composables in compiled shape run the real composable inside a
// composable lambda invoked with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.material3.MaterialTheme as M3Theme

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

// ---- androidx.compose.foundation -----------------------------------------------------------------------------

/** androidx.compose.foundation.lazy.LazyListScope: e = item$default (bit 0 key, bit 1 contentType take null), called
 *  as a static (`cz6.e` in the files; cz6 is also the type, and an interface cannot hold it). */
object LazyListScopeItem {
    @JvmStatic fun e(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, default: Int, marker: Any?) =
        scope.item(
            key = if (default.bit(0)) null else key,
            contentType = if (default.bit(1)) null else contentType,
            content = uncheckedCast<@Composable LazyItemScope.() -> Unit>(content),
        )
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.MaterialTheme: `a` = the object, `e(composer, changed)` = getTypography; Java reads the
 *  styles through a view under the getter names the files call. */
object gs7 {
    @JvmField val a = Instance()
    class Instance {
        fun e(composer: Composer, changed: Int): TypographyView = TypographyView(readComposable(composer) { M3Theme.typography })
    }
    /** Typography getters: c = bodyMedium (the subject line), e = bodySmall (hints, dates, notices), s = labelLarge
     *  (section title), u = labelMedium (status line), w = labelSmall (attachment count). */
    class TypographyView(val typography: Typography) {
        fun c(): TextStyle = typography.bodyMedium
        fun e(): TextStyle = typography.bodySmall
        fun s(): TextStyle = typography.labelLarge
        fun u(): TextStyle = typography.labelMedium
        fun w(): TextStyle = typography.labelSmall
    }
}

/** androidx.compose.material3.IconButtonKt: c = IconButton (onClick, modifier, enabled, colors, interactionSource,
 *  shape, content). */
object e06 {
    @JvmStatic fun c(
        onClick: Any, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        shape: Shape?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        IconButton(
            onClick = uncheckedCast<() -> Unit>(onClick),
            modifier = if (default.bit(1)) Modifier else modifier!!,
            enabled = if (default.bit(2)) true else enabled,
            colors = if (default.bit(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            interactionSource = if (default.bit(4)) null else interactionSource,
            shape = if (default.bit(5)) IconButtonDefaults.standardShape else shape!!,
            content = uncheckedCast<@Composable () -> Unit>(content),
        )
    }
}

/** androidx.compose.material3.AndroidMenu_androidKt: e = DropdownMenuItem (text, onClick, modifier, leadingIcon,
 *  trailingIcon, enabled, colors, contentPadding, interactionSource). */
object kf {
    @JvmStatic fun e(
        text: Any, onClick: Any, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        DropdownMenuItem(
            text = uncheckedCast<@Composable () -> Unit>(text),
            onClick = uncheckedCast<() -> Unit>(onClick),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            leadingIcon = if (default.bit(3)) null else uncheckedCast<(@Composable () -> Unit)?>(leadingIcon),
            trailingIcon = if (default.bit(4)) null else uncheckedCast<(@Composable () -> Unit)?>(trailingIcon),
            enabled = if (default.bit(5)) true else enabled,
            colors = if (default.bit(6)) MenuDefaults.itemColors() else colors!!,
            contentPadding = if (default.bit(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            interactionSource = if (default.bit(8)) null else interactionSource,
        )
    }
}

/** androidx.compose.material3.TabKt: f = Tab-wqdebIU (selected, onClick, modifier, enabled, text, icon,
 *  selectedContentColor, unselectedContentColor, interactionSource). */
object e2c {
    @JvmStatic fun f(
        selected: Boolean, onClick: Any, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        val selectedColor = if (default.bit(6)) LocalContentColor.current else colorOf(selectedContentColor)
        Tab(
            selected = selected,
            onClick = uncheckedCast<() -> Unit>(onClick),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            enabled = if (default.bit(3)) true else enabled,
            text = if (default.bit(4)) null else uncheckedCast<(@Composable () -> Unit)?>(text),
            icon = if (default.bit(5)) null else uncheckedCast<(@Composable () -> Unit)?>(icon),
            selectedContentColor = selectedColor,
            unselectedContentColor = if (default.bit(7)) selectedColor else colorOf(unselectedContentColor),
            interactionSource = if (default.bit(8)) null else interactionSource,
        )
    }
}

/** androidx.compose.material3.TabRowKt: c = PrimaryScrollableTabRow-cx2KkNY (selectedTabIndex, modifier, scrollState,
 *  containerColor, contentColor, edgePadding, indicator, divider, minTabWidth, tabs). The library's own indicator and
 *  divider are kept by leaving those arguments out when their bits are set. */
object l2c {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun c(
        selectedTabIndex: Int, modifier: Modifier?, scrollState: ScrollState?, containerColor: Long, contentColor: Long,
        edgePadding: Float, indicator: Any?, divider: Any?, minTabWidth: Float, tabs: Any,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        val m = if (default.bit(1)) Modifier else modifier!!
        val scroll = if (default.bit(2)) rememberScrollState() else scrollState!!
        val container = if (default.bit(3)) TabRowDefaults.primaryContainerColor else colorOf(containerColor)
        val content = if (default.bit(4)) TabRowDefaults.primaryContentColor else colorOf(contentColor)
        val edge = if (default.bit(5)) TabRowDefaults.ScrollableTabRowEdgeStartPadding else edgePadding.dp
        val minWidth = if (default.bit(8)) TabRowDefaults.ScrollableTabRowMinTabWidth else minTabWidth.dp
        val tabsContent = uncheckedCast<@Composable () -> Unit>(tabs)
        val ownIndicator = uncheckedCast<(@Composable TabIndicatorScope.() -> Unit)?>(if (default.bit(6)) null else indicator)
        val ownDivider = uncheckedCast<(@Composable () -> Unit)?>(if (default.bit(7)) null else divider)
        when {
            ownIndicator == null && ownDivider == null -> PrimaryScrollableTabRow(
                selectedTabIndex, m, scroll, container, content, edge, minTabWidth = minWidth, tabs = tabsContent)
            ownIndicator == null -> PrimaryScrollableTabRow(
                selectedTabIndex, m, scroll, container, content, edge, divider = ownDivider!!, minTabWidth = minWidth, tabs = tabsContent)
            ownDivider == null -> PrimaryScrollableTabRow(
                selectedTabIndex, m, scroll, container, content, edge, indicator = ownIndicator, minTabWidth = minWidth, tabs = tabsContent)
            else -> PrimaryScrollableTabRow(
                selectedTabIndex, m, scroll, container, content, edge, ownIndicator, ownDivider, minWidth, tabsContent)
        }
    }
}

/** androidx.compose.material3.SurfaceKt: b = Surface-T9BRK9s (modifier, shape, color, contentColor, tonalElevation,
 *  shadowElevation, border, content). */
object mxb {
    @JvmStatic fun b(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        val surfaceColor = if (default.bit(2)) M3Theme.colorScheme.surface else colorOf(color)
        Surface(
            modifier = if (default.bit(0)) Modifier else modifier!!,
            shape = if (default.bit(1)) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (default.bit(3)) contentColorFor(surfaceColor) else colorOf(contentColor),
            tonalElevation = if (default.bit(4)) 0.dp else tonalElevation.dp,
            shadowElevation = if (default.bit(5)) 0.dp else shadowElevation.dp,
            border = if (default.bit(6)) null else border,
            content = uncheckedCast<@Composable () -> Unit>(content),
        )
    }
}

// ---- androidx.compose.material.icons (getters under short names, chosen from the text beside each use) ---------

/** Icons.Outlined.CloudOff ("Offline – zuletzt aktualisiert"). */
object gue { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.CloudOff }
/** Icons.Outlined.CloudUpload (draft "Noch nicht hochgeladen"). */
object by1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.CloudUpload }
/** Icons.Outlined.Schedule ("Wird gesendet, sobald Internet da ist"). */
object mha { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Schedule }
/** Icons.AutoMirrored.Outlined.Help ("Unklar, ob angekommen – wird geprüft"; receiver m06.a). */
object iw5 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.Help }
/** Icons.Outlined.Warning ("Fehlgeschlagen" in the error colour; "E-Mail nicht an alle zugestellt" in the warning
 *  colour). */
object pre { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Warning }
/** Icons.Outlined.Clear ("Hinweis schließen"; px1 is already Close in the same build). */
object xf1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Clear }

// ---- kotlinx.coroutines / kotlin ------------------------------------------------------------------------------

/** kotlinx.coroutines.flow.StateFlowKt: a = MutableStateFlow (MailOfflineKt's empty notices flow). */
object yob { @JvmStatic fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value) }

/** kotlin.NoWhenBranchMatchedException thrown by an exhaustive `when` that met no branch (the status switch). */
object kv6 { @JvmStatic fun a(): Unit = throw NoWhenBranchMatchedException() }
