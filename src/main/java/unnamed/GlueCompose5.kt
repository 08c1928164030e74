// Joins the names that SperrsichereFensterKt.java (the lock-safe window wrappers: alert dialog, dialog, bottom sheet,
// date picker, dropdown) uses to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0), next to
// GlueCompose.kt and with its helpers (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to
// the real library member with the same meaning; none has behaviour of its own. Composables in compiled shape run the
// real composable inside a composable lambda invoked with the given composer; bit i of the $default mask = parameter i
// of the compiled signature, and a set bit takes the library's own default.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

// DpOffset is a value class with a non-public constructor: its public static box-impl boxes the raw Long.
private val dpOffsetBox by lazy {
    MethodHandles.publicLookup().findStatic(DpOffset::class.java, "box-impl", MethodType.methodType(DpOffset::class.java, java.lang.Long.TYPE))
}
private fun dpOffsetOf(raw: Long): DpOffset = dpOffsetBox.invokeWithArguments(raw) as DpOffset

// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.CompositionLocalKt: create = compositionLocalOf$default (bit 0 = default policy
 *  structuralEqualityPolicy()), which Java cannot call (synthetic). */
object CompositionLocalFactory {
    @JvmStatic fun create(policy: SnapshotMutationPolicy<Any?>?, defaultFactory: () -> Any?, default: Int, marker: Any?): ProvidableCompositionLocal<Any?> =
        compositionLocalOf(if (default.bit(0)) structuralEqualityPolicy() else policy!!, defaultFactory)
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.AndroidAlertDialog_androidKt: alertDialog = AlertDialog-Oix01E0 (onDismissRequest,
 *  confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
 *  titleContentColor, textContentColor, tonalElevation, properties); properties arrive as the cx3 the files build. */
object AlertDialogHelper {
    @JvmStatic fun alertDialog(
        onDismissRequest: Any, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: cx3?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = emitComposable(composer) {
        AlertDialog(
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            confirmButton = uncheckedCast<@Composable () -> Unit>(confirmButton),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            dismissButton = if (default.bit(3)) null else uncheckedCast<(@Composable () -> Unit)?>(dismissButton),
            icon = if (default.bit(4)) null else uncheckedCast<(@Composable () -> Unit)?>(icon),
            title = if (default.bit(5)) null else uncheckedCast<(@Composable () -> Unit)?>(title),
            text = if (default.bit(6)) null else uncheckedCast<(@Composable () -> Unit)?>(text),
            shape = if (default.bit(7)) AlertDialogDefaults.shape else shape!!,
            containerColor = if (default.bit(8)) AlertDialogDefaults.containerColor else colorOf(containerColor),
            iconContentColor = if (default.bit(9)) AlertDialogDefaults.iconContentColor else colorOf(iconContentColor),
            titleContentColor = if (default.bit(10)) AlertDialogDefaults.titleContentColor else colorOf(titleContentColor),
            textContentColor = if (default.bit(11)) AlertDialogDefaults.textContentColor else colorOf(textContentColor),
            tonalElevation = if (default.bit(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
            properties = if (default.bit(13)) DialogProperties() else properties!!.properties,
        )
    }
}

/** androidx.compose.material3.ModalBottomSheetKt: rememberSheetState = rememberModalBottomSheetState
 *  (skipPartiallyExpanded, confirmValueChange), modalBottomSheet = ModalBottomSheet-YbuCTN8 (onDismissRequest,
 *  modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, tonalElevation,
 *  scrimColor, dragHandle, contentWindowInsets, properties, content). */
@OptIn(ExperimentalMaterial3Api::class)
object ModalSheetHelper {
    @JvmStatic fun rememberSheetState(
        skipPartiallyExpanded: Boolean, confirmValueChange: Any?, composer: Composer, changed: Int, default: Int,
    ): SheetState = readComposable(composer) {
        rememberModalBottomSheetState(
            skipPartiallyExpanded = if (default.bit(0)) false else skipPartiallyExpanded,
            confirmValueChange = if (default.bit(1)) ({ true }) else uncheckedCast<(SheetValue) -> Boolean>(confirmValueChange),
        )
    }

    @JvmStatic fun modalBottomSheet(
        onDismissRequest: Any, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?, properties: ModalBottomSheetProperties?,
        content: Any, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = emitComposable(composer) {
        val container = if (default.bit(6)) BottomSheetDefaults.ContainerColor else colorOf(containerColor)
        ModalBottomSheet(
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            modifier = if (default.bit(1)) Modifier else modifier!!,
            sheetState = if (default.bit(2)) rememberModalBottomSheetState() else sheetState!!,
            sheetMaxWidth = if (default.bit(3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            sheetGesturesEnabled = if (default.bit(4)) true else sheetGesturesEnabled,
            shape = if (default.bit(5)) BottomSheetDefaults.ExpandedShape else shape!!,
            containerColor = container,
            contentColor = if (default.bit(7)) contentColorFor(container) else colorOf(contentColor),
            tonalElevation = if (default.bit(8)) 0.dp else tonalElevation.dp,
            scrimColor = if (default.bit(9)) BottomSheetDefaults.ScrimColor else colorOf(scrimColor),
            dragHandle = if (default.bit(10)) ({ BottomSheetDefaults.DragHandle() })
                else uncheckedCast<(@Composable () -> Unit)?>(dragHandle),
            contentWindowInsets = if (default.bit(11)) ({ BottomSheetDefaults.windowInsets })
                else uncheckedCast<@Composable () -> WindowInsets>(contentWindowInsets),
            properties = if (default.bit(12)) ModalBottomSheetProperties() else properties!!,
            content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}

/** androidx.compose.material3.DatePickerDialog_androidKt: datePicker = DatePickerDialog-GmEhDVc (onDismissRequest,
 *  confirmButton, modifier, dismissButton, shape, tonalElevation, colors, properties, content); properties arrive as
 *  the cx3 the files build. */
object DatePickerHelper {
    @JvmStatic fun datePicker(
        onDismissRequest: Any, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, shape: Shape?,
        tonalElevation: Float, colors: DatePickerColors?, properties: cx3?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = emitComposable(composer) {
        DatePickerDialog(
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            confirmButton = uncheckedCast<@Composable () -> Unit>(confirmButton),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            dismissButton = if (default.bit(3)) null else uncheckedCast<(@Composable () -> Unit)?>(dismissButton),
            shape = if (default.bit(4)) DatePickerDefaults.shape else shape!!,
            tonalElevation = if (default.bit(5)) DatePickerDefaults.TonalElevation else tonalElevation.dp,
            colors = if (default.bit(6)) DatePickerDefaults.colors() else colors!!,
            properties = if (default.bit(7)) DialogProperties(usePlatformDefaultWidth = false) else properties!!.properties,
            content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}

/** androidx.compose.material3.AndroidMenu_androidKt: dropdownMenu = DropdownMenu-IlH_yew (expanded, onDismissRequest,
 *  modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, border,
 *  content). */
object MailListItemHost {
    @JvmStatic fun dropdownMenu(
        expanded: Boolean, onDismissRequest: Any, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = emitComposable(composer) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            offset = if (default.bit(3)) DpOffset(0.dp, 0.dp) else dpOffsetOf(offset),
            scrollState = if (default.bit(4)) rememberScrollState() else scrollState!!,
            properties = if (default.bit(5)) PopupProperties(focusable = true) else properties!!,
            shape = if (default.bit(6)) MenuDefaults.shape else shape!!,
            containerColor = if (default.bit(7)) MenuDefaults.containerColor else colorOf(containerColor),
            tonalElevation = if (default.bit(8)) MenuDefaults.TonalElevation else tonalElevation.dp,
            shadowElevation = if (default.bit(9)) MenuDefaults.ShadowElevation else shadowElevation.dp,
            border = if (default.bit(10)) null else border,
            content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}
