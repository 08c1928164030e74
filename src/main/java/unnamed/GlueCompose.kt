// The Compose family of the glue (runtime, ui, foundation, material3, material-icons): one section per vocabulary
// the files use (compiled-shape Java holders, short names, the call screens' readable names, the privacy and
// vector-icon builders, …), each section headed by what it joins.
// Joins the names that the compiled-shape files use (TextKt.h, ComposerKt.j, s32-style holders, nz1/jz1 colour
// helpers, h44/Dp, kx8 padding, …) to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Composables in compiled shape (explicit composer, $changed, $default) run the real composable inside a
// composable lambda invoked with the given composer (approach A, GLUE-FINDINGS §4.3); the $default mask is
// applied here, bit i = parameter i of the compiled signature. Value classes cross the Java boundary raw:
// Long for Color/TextUnit, Float for Dp, Int for TextOverflow/StrokeCap, Any? for nullable value classes.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused", "ObjectPropertyName", "NOTHING_TO_INLINE")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricPrompt
import android.os.IBinder
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScope as RealLazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.automirrored.outlined.Forward
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.automirrored.outlined.ReplyAll
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Bluetooth
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.GroupAdd
import androidx.compose.material.icons.outlined.Headset
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material.icons.outlined.MeetingRoom
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.outlined.OutlinedFlag
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater as RealUpdater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.Role as RealRole
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextAlign as RealTextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp as RealDp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// ---- helpers (GLUE-FINDINGS §4.3, §4.4, §5.4) ----------------------------------------------------------------

/** Runs a Unit composable with the caller's composer (its own restart group, ComposableLambda arity 2). */
fun emitComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Reads a value-returning composable with the caller's composer (no restart group: reads charge the caller). */
fun <T> readComposable(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/** Erased cast: never `as` to a composable function type (arity check throws for ComposableLambdaImpl). */
fun <T> uncheckedCast(value: Any?): T = value as T

/** Raw packed colour (Color.value bits) -> Color; `Color(Long)` would be the ARGB factory instead. */
internal fun colorOf(raw: Long): Color = Color(raw.toULong())

internal fun rawOf(color: Color): Long = color.value.toLong()

// TextUnit, TextOverflow and StrokeCap have non-public constructors: their public static box-impl boxes a raw value.
private fun boxer(type: Class<*>, raw: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findStatic(type, "box-impl", MethodType.methodType(type, raw))
private val textUnitBox by lazy { boxer(TextUnit::class.java, java.lang.Long.TYPE) }
private val textOverflowBox by lazy { boxer(TextOverflow::class.java, Integer.TYPE) }
private val strokeCapBox by lazy { boxer(StrokeCap::class.java, Integer.TYPE) }
internal fun textUnitOf(raw: Long): TextUnit = textUnitBox.invokeWithArguments(raw) as TextUnit
internal fun textOverflowOf(raw: Int): TextOverflow = textOverflowBox.invokeWithArguments(raw) as TextOverflow
internal fun strokeCapOf(raw: Int): StrokeCap = strokeCapBox.invokeWithArguments(raw) as StrokeCap

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.ComposerKt (tracing). */
object ComposerKt {
    @JvmStatic fun j(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun m(key: Int, dirty1: Int, dirty2: Int, info: String) = androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun l() = androidx.compose.runtime.traceEventEnd()
    /** The same three under their source names. */
    @JvmStatic fun isTraceInProgress(): Boolean = j()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = m(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = l()
}

/** androidx.compose.runtime.internal.ComposableLambdaKt. */
object ComposableLambdaKt {
    @JvmStatic fun b(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
}

/** androidx.compose.runtime.Updater (value class over Composer; T = ComposeUiNode, which Kotlin cannot name). */
object Updater {
    /** constructor-impl: the Updater is its composer. */
    @JvmStatic fun b(composer: Composer): Composer = composer
    /** constructor-impl, set-impl and reconcile-impl under their source names (VerwaltungBausteinKt). */
    @JvmStatic fun constructorImpl(composer: Composer): Composer = b(composer)
    @JvmStatic fun set(composer: Composer, value: Int, block: Any) = e(composer, value, block)
    @JvmStatic fun set(composer: Composer, value: Any?, block: Any) = e(composer, value, block)
    @JvmStatic fun reconcile(composer: Composer, block: Any) = d(composer, block)
    /** set-impl(Composer, int, Function2) */
    @JvmStatic fun e(composer: Composer, value: Int, block: Any) =
        RealUpdater<Any?>(composer).set(value, uncheckedCast<Any?.(Int) -> Unit>(block))
    /** set-impl(Composer, V, Function2) */
    @JvmStatic fun e(composer: Composer, value: Any?, block: Any) =
        RealUpdater<Any?>(composer).set(value, uncheckedCast<Any?.(Any?) -> Unit>(block))
    /** reconcile-impl(Composer, Function1) */
    @JvmStatic fun d(composer: Composer, block: Any) = RealUpdater<Any?>(composer).reconcile(uncheckedCast<Any?.() -> Unit>(block))
}

/** Same class as Updater under the short name the tree uses. */
object j5d {
    @JvmStatic fun b(composer: Composer): Composer = Updater.b(composer)
    @JvmStatic fun e(composer: Composer, value: Int, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun e(composer: Composer, value: Any?, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun d(composer: Composer, block: Any) = Updater.d(composer, block)
}

// ---- androidx.compose.ui -------------------------------------------------------------------------------------

/** androidx.compose.ui.unit.Dp: constructor-impl (a Dp is its Float). */
object Dp {
    @JvmStatic fun j(value: Float): Float = RealDp(value).value
    /** constructor-impl under its source name (VerwaltungBausteinKt). */
    @JvmStatic fun constructorImpl(value: Float): Float = j(value)
}

/** Same as Dp under the short name the tree uses. */
object h44 { @JvmStatic fun j(value: Float): Float = RealDp(value).value }

/** androidx.compose.ui.graphics.Color as a box that app code makes and reads (GLUE-FINDINGS §4.9): box-impl `i`,
 *  unbox-impl `w`, Color.Companion `b`. A real boxed Color is not a jz1. */
class jz1 private constructor(private val value: Long) {
    /** unbox-impl */
    fun w(): Long = value
    /** Color.Companion */
    class ColorCompanion { fun h(): Long = rawOf(Color.White) }
    companion object {
        @JvmField val b = ColorCompanion()
        /** box-impl */
        @JvmStatic fun i(value: Long): jz1 = jz1(value)
    }
}

/** androidx.compose.ui.Alignment (its Companion). */
object r7 {
    @JvmField val a_4 = AlignmentCompanion()
    class AlignmentCompanion {
        fun o(): RealAlignment = RealAlignment.TopStart
        /** getCenter */
        fun e(): RealAlignment = RealAlignment.Center
    }
}

/** androidx.compose.ui.platform.TestTagKt. */
object TestTagKt { @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag) }

// ---- androidx.compose.foundation -----------------------------------------------------------------------------

/** androidx.compose.foundation.layout.Arrangement (the object instance). */
object Arrangement {
    @JvmField val a = Instance()
    class Instance {
        /** spacedBy-0680j_4 */
        fun o(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
    }
    /** Arrangement.INSTANCE.spacedBy-0680j_4 / getStart under their source names (VerwaltungBausteinKt). */
    fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
    fun getStart(): RealArrangement.Horizontal = RealArrangement.Start
}

/** androidx.compose.foundation.layout.SizeKt. */
object SizeKt {
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** size-3ABfNKs (icon and spinner sizes) */
    @JvmStatic fun r(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** width-3ABfNKs */
    @JvmStatic fun w(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** fillMaxWidth$default: bit 0 = default fraction 1f */
    @JvmStatic fun h(modifier: Modifier, fraction: Float, default: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (default.bit(0)) 1f else fraction)
    /** fillMaxSize$default: bit 0 = default fraction 1f */
    @JvmStatic fun f(modifier: Modifier, fraction: Float, default: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (default.bit(0)) 1f else fraction)
    /** size-3ABfNKs and fillMaxWidth$default under their source names (VerwaltungBausteinKt). */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = r(modifier, size)
    @JvmStatic fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, default: Int, marker: Any?): Modifier =
        h(modifier, fraction, default, marker)
}

/** androidx.compose.foundation.layout.PaddingKt. */
object kx8 {
    /** padding(PaddingValues) */
    @JvmStatic fun l(modifier: Modifier, paddingValues: androidx.compose.foundation.layout.PaddingValues): Modifier =
        modifier.padding(paddingValues)
    /** padding-3ABfNKs */
    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** padding-VpY3zN4 */
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /** padding-qDBjuR0 */
    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /** padding-qDBjuR0$default: each set bit takes the default 0.dp */
    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int, marker: Any?): Modifier =
        modifier.padding(
            start = if (default.bit(0)) 0.dp else start.dp, top = if (default.bit(1)) 0.dp else top.dp,
            end = if (default.bit(2)) 0.dp else end.dp, bottom = if (default.bit(3)) 0.dp else bottom.dp,
        )
}

/** androidx.compose.foundation.BorderKt: border-xT4_qwU. */
object tu0 {
    @JvmStatic fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)
}

/** androidx.compose.foundation.BackgroundKt: background-bw27NRU. */
object wb0 {
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
    /** background-bw27NRU$default: bit 1 = shape takes RectangleShape */
    @JvmStatic fun d(modifier: Modifier, color: Long, shape: Shape?, default: Int, marker: Any?): Modifier =
        modifier.background(colorOf(color), if (default.bit(1)) androidx.compose.ui.graphics.RectangleShape else shape!!)
}

/** androidx.compose.foundation.shape.RoundedCornerShapeKt: RoundedCornerShape-0680j_4. */
object l9a { @JvmStatic fun c(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp) }

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.TextKt: Text-Nvy7gAk (String, 18 parameters, autoSize third). */
object TextKt {
    /** Text under its source name, same compiled shape as h. */
    @JvmStatic fun Text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = h(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    @JvmStatic fun h(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = emitComposable(composer) {
        Text(
            text = text!!,
            modifier = if (default.bit(1)) Modifier else modifier!!,
            color = if (default.bit(2)) Color.Unspecified else colorOf(color),
            autoSize = if (default.bit(3)) null else autoSize as TextAutoSize?,
            fontSize = if (default.bit(4)) TextUnit.Unspecified else textUnitOf(fontSize),
            fontStyle = if (default.bit(5)) null else fontStyle as FontStyle?,
            fontWeight = if (default.bit(6)) null else fontWeight,
            fontFamily = if (default.bit(7)) null else fontFamily,
            letterSpacing = if (default.bit(8)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            textDecoration = if (default.bit(9)) null else textDecoration,
            textAlign = if (default.bit(10)) null else (textAlign as? Int)?.let { w5c.h(it) as TextAlign } ?: textAlign as TextAlign?,
            lineHeight = if (default.bit(11)) TextUnit.Unspecified else textUnitOf(lineHeight),
            overflow = if (default.bit(12)) TextOverflow.Clip else textOverflowOf(overflow),
            softWrap = if (default.bit(13)) true else softWrap,
            maxLines = if (default.bit(14)) Int.MAX_VALUE else maxLines,
            minLines = if (default.bit(15)) 1 else minLines,
            onTextLayout = if (default.bit(16)) null else uncheckedCast<((TextLayoutResult) -> Unit)?>(onTextLayout),
            style = if (default.bit(17)) LocalTextStyle.current else style!!,
        )
    }
}

/** androidx.compose.material3.ProgressIndicatorKt: CircularProgressIndicator-4lLiAd8 (indeterminate, with gapSize). */
object ProgressIndicatorKt {
    @OptIn(ExperimentalMaterial3Api::class) // CircularIndicatorTrackGapSize, the library's own gapSize default
    @JvmStatic fun t(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        CircularProgressIndicator(
            modifier = if (default.bit(0)) Modifier else modifier!!,
            color = if (default.bit(1)) ProgressIndicatorDefaults.circularColor else colorOf(color),
            strokeWidth = if (default.bit(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (default.bit(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else colorOf(trackColor),
            strokeCap = if (default.bit(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCapOf(strokeCap),
            gapSize = if (default.bit(5)) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
        )
    }
}

/** androidx.compose.material3.MaterialTheme: `a` = the object, `a(composer, changed)` = getColorScheme; Java cannot
 *  call ColorScheme's mangled getters, so the scheme comes back as a view with the getters the files read. */
object MaterialTheme {
    @JvmField val a = Instance()
    class Instance {
        fun a(composer: Composer, changed: Int): ColorSchemeView = ColorSchemeView(readComposable(composer) { M3Theme.colorScheme })
    }
    class ColorSchemeView(val scheme: ColorScheme) {
        /** getError-0d7_KjU */
        fun r(): Long = rawOf(scheme.error)
    }
}

/** androidx.compose.runtime.SnapshotStateKt: `mutableStateOf$default` (bit 1 = default policy). */
object bib {
    /** collectAsState(StateFlow, CoroutineContext) (bit 0 = context takes EmptyCoroutineContext) */
    @JvmStatic
    fun b(flow: kotlinx.coroutines.flow.StateFlow<*>, context: kotlin.coroutines.CoroutineContext?, composer: Composer,
          changed: Int, default: Int): androidx.compose.runtime.State<*> =
        readComposable(composer) {
            flow.collectAsState(if (default.bit(0)) kotlin.coroutines.EmptyCoroutineContext else context!!)
        }
    @JvmStatic
    fun <T> k(value: T, policy: Any?, mask: Int, marker: Any?): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(
            value,
            if (mask and 2 != 0) androidx.compose.runtime.structuralEqualityPolicy() else uncheckedCast(policy),
        )
}

// --------------------------------------------------------------------------------------------------------------
// Joins more names that the compiled-shape files use (readable stand-ins such as ComposerTracing, MailText,
// ComposableLambdaFactory, TimePickerLayoutTypes …) to the real Compose libraries (runtime/ui/foundation 1.11.4,
// material3 1.4.0), with the helpers of this file (emitComposable, readComposable, uncheckedCast).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.ComposerKt (tracing) under its readable stand-in. */
object ComposerTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/** androidx.compose.runtime.internal.ComposableLambdaKt: composableLambda = composableLambdaInstance. */
object ComposableLambdaFactory {
    @JvmStatic fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
    @JvmStatic fun create(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambda(key, tracked, block)
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.TextKt: text = Text-Nvy7gAk (same compiled shape as TextKt.h). */
object MailText {
    /** The same as text, for the callers that call the holder itself. */
    operator fun invoke(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    /** Text and show: the same as text. */
    @JvmStatic fun Text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    @JvmStatic fun show(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
    @JvmStatic fun text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKt.h(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        default,
    )
}

/** material3 Text, as the readable rows (CandidateRowRenderer.kt) call the holder: text, colour and size. */
@Composable
operator fun MailText.invoke(text: String, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified) =
    Text(text, color = color, fontSize = fontSize)

/** material3 Checkbox under the holder's name (CandidateRowRenderer.kt). */
object SaveableState {
    @Composable
    fun checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) = androidx.compose.material3.Checkbox(checked, onCheckedChange)
}

/** androidx.compose.material3.TimePickerLayoutType.Companion (the value class crosses as its raw Int). */
@OptIn(ExperimentalMaterial3Api::class)
object TimePickerLayoutTypes {
    private val unbox by lazy {
        MethodHandles.publicLookup().findVirtual(TimePickerLayoutType::class.java, "unbox-impl", MethodType.methodType(Integer.TYPE))
    }
    fun getHorizontal(): Int = unbox.invokeWithArguments(TimePickerLayoutType.Horizontal) as Int
    fun getVertical(): Int = unbox.invokeWithArguments(TimePickerLayoutType.Vertical) as Int
}

/** androidx.compose.material3.IconKt: d = Icon-ww6aTOc(ImageVector, String?, Modifier, Color). */
object IconKt {
    /** Icon-ww6aTOc (ImageVector) under its source name (VerwaltungBausteinKt); same shape as d. */
    @JvmStatic fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = d(imageVector, contentDescription, modifier, tint, composer, changed, default)
    @JvmStatic fun d(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (default.bit(2)) Modifier else modifier!!,
            tint = if (default.bit(3)) LocalContentColor.current else colorOf(tint),
        )
    }
}

/** Same as IconKt.d under the readable stand-in some files use. */
object MailIconKt {
    @JvmStatic fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = IconKt.d(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** androidx.compose.material3.ProgressIndicatorKt under its short name: t = CircularProgressIndicator-4lLiAd8. */
object zm9 {
    @JvmStatic fun t(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = ProgressIndicatorKt.t(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)
}

// ---- androidx.compose.material.icons (Icons.Outlined getters under short names) -------------------------------
// The short names carry no trace of the icon: each is chosen from the label or description beside its use.

/** Icons.Outlined.AttachFile (attachment button next to "Foto anhängen"). */
object b30 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.AttachFile }
/** Icons.Outlined.Email (mail button of MailSchreiben). */
object b36 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Email }
/** Icons.Outlined.Close ("Verwerfen", "Leeren", "Reiter schließen"). */
object px1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Close }
/** Icons.Outlined.Draw ("Jetzt unterschreiben"). */
object f64 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Draw }
/** Icons.Outlined.PhotoCamera ("Foto aufnehmen"). */
object e39 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.PhotoCamera }
/** Icons.Outlined.Image (gallery, beside the camera and attachment icons). */
object f39 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Image }
/** Icons.Outlined.Search ("In Notizen suchen"). */
object bua { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Search }
/** Icons.Outlined.MoreVert (the overflow icon). */
object om0 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreVert }
/** Icons.Outlined.Mic ("Sprachnachricht aufnehmen"). */
object w38 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Mic }
/** Icons.AutoMirrored.Outlined.ArrowBack ("Zurück"). */
object zu1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.ArrowBack }
/** Icons.Outlined.KeyboardArrowUp ("Älterer Treffer"). */
object fk6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.KeyboardArrowUp }
/** Icons.Outlined.KeyboardArrowDown ("Neuerer Treffer"). */
object ck6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.KeyboardArrowDown }
/** Icons.Outlined.MoreHoriz ("Aktionen für die Auswahl", "Mehr"). */
object d88 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreHoriz }
/** Icons.Outlined.MoreVert ("Mehr"). */
object f88 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MoreVert }
/** Icons.Outlined.Star ("Mit Stern markiert"). */
object bob { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Star }
/** Icons.Outlined.Delete ("Verwerfen" in the error colour). */
object ru3 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Delete }
/** Icons.Outlined.StarBorder (icon-only, beside "Mit Stern markiert"). */
object cmc { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.StarBorder }

// --------------------------------------------------------------------------------------------------------------
// Joins the names that the compiled-shape Java screens (ComposableSingletonsMelden, ChatComposableSingletons,
// VAusweisArchivSingletons, SperrsichereFensterKt, PlatformAccessSingletons, DiscordDialogLambdas, MailOfflineKt)
// use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0), with the helpers of this file
// (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to the real library member
// with the same meaning; none has behaviour of its own. Composables in compiled shape run the real composable inside a
// composable lambda invoked with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.IconKt: labelledIcon = Icon-ww6aTOc(ImageVector, String?, Modifier, Color), as IconKt.d. */
object MailIcon {
    @JvmStatic fun labelledIcon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = IconKt.d(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

// ---- androidx.compose.ui.text.style ---------------------------------------------------------------------------

// TextAlign and TextOverflow have non-public constructors: their public static box-impl / unbox-impl cross raw Ints.
private fun valueClassBox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findStatic(type, "box-impl", MethodType.methodType(type, Integer.TYPE))
private fun valueClassUnbox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findVirtual(type, "unbox-impl", MethodType.methodType(Integer.TYPE))
private val textAlignBox by lazy { valueClassBox(TextAlign::class.java) }
private val textAlignUnbox by lazy { valueClassUnbox(TextAlign::class.java) }
private val textOverflowUnbox by lazy { valueClassUnbox(TextOverflow::class.java) }

/** androidx.compose.ui.text.style.TextAlign: h = box-impl (raw Int -> the boxed TextAlign, typed Any so the name is not
 *  mangled), b = TextAlign.Companion. */
object w5c {
    @JvmField val b = Companion()
    /** TextAlign.Companion: a = getCenter (raw Int). */
    class Companion { fun a(): Int = textAlignUnbox.invokeWithArguments(TextAlign.Center) as Int }
    @JvmStatic fun h(raw: Int): Any = textAlignBox.invokeWithArguments(raw)
}

/** androidx.compose.ui.text.style.TextOverflow: a = TextOverflow.Companion. */
object lfc {
    @JvmField val a = Companion()
    /** TextOverflow.Companion: b = getEllipsis (Java reads the raw Int, Kotlin the TextOverflow: LazyItemsComposable.kt). */
    class Companion { @JvmName("b") fun b(): TextOverflow = TextOverflow.Ellipsis }
}

// ---- androidx.compose.foundation.layout ----------------------------------------------------------------------

/** androidx.compose.foundation.layout.RowScope: b = weight$default (synthetic, so Java cannot call it); bit 1 = fill
 *  takes its default true. */
object RowScopeWeight {
    @JvmStatic fun b(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, default: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (default.bit(1)) true else fill) }
}

// --------------------------------------------------------------------------------------------------------------
// Joins more names that the compiled-shape Java screens (shift page and form, applicant card, team screens, mail
// and chat lists, platform window) use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3
// 1.4.0), with the helpers of this file (emitComposable, readComposable, uncheckedCast, colorOf).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.TextKt under the readable stand-in of SchichtFormComposables: text = Text-Nvy7gAk. */
object TextComposable {
    @JvmStatic fun text(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKt.h(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        default,
    )
}

/** androidx.compose.material3.MaterialTheme under the readable stand-in `AppTheme`: INSTANCE = the object,
 *  getTypography(composer, changed) / typography(…) = getTypography; the typography comes back as a view with the style getter
 *  the files read. */
object AppTheme {
    @JvmField val INSTANCE = Instance()
    @JvmStatic fun typography(composer: Composer, changed: Int): TypographyView = INSTANCE.getTypography(composer, changed)
    class Instance {
        fun getTypography(composer: Composer, changed: Int): TypographyView =
            TypographyView(readComposable(composer) { M3Theme.typography })
    }
    class TypographyView(val typography: Typography) {
        /** The button label style (getLabelLarge), on the "Neu laden" button label. */
        fun getTextStyle(): TextStyle = typography.labelLarge
        /** The small body style (getBodySmall), on a cancelled shift's "Grund: …" line. */
        fun bodyStyle(): TextStyle = typography.bodySmall
    }
}

// ---- androidx.compose.material.icons (Icons.Outlined getters under short names) -------------------------------

/** Icons.AutoMirrored.Outlined.ArrowForward ("Später", the counterpart of zu1 = ArrowBack beside "Früher"). */
object av1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.ArrowForward }

/** Icons.AutoMirrored.Outlined (`m06.a` = the object instance; "Zurück" through i10 shows which). */
object m06 { @JvmField val a: Icons.AutoMirrored.Outlined = Icons.AutoMirrored.Outlined }

// Chosen from the label on the same source line (MailListe.kt / ChatListe.kt trace lines); the method and field
// names of the Java files cross for some of them, the labels do not.
/** Icons.AutoMirrored.Outlined.ArrowBack ("Zurück"). */
object i10 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ArrowBack }
/** Icons.AutoMirrored.Outlined.Reply ("Antworten"). */
object r3a { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.Reply }
/** Icons.AutoMirrored.Outlined.ReplyAll ("Allen antworten"). */
object q3a { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ReplyAll }
/** Icons.AutoMirrored.Outlined.Forward ("Weiterleiten"). */
object s25 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.Forward }
/** Icons.AutoMirrored.Outlined.ExitToApp ("Freigeben": the case leaves this admin's list). */
object uyc { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ExitToApp }
/** Icons.AutoMirrored.Outlined.DriveFileMove ("E-Mail bewegen …"; the Outlined one is the deprecated mirror). */
object xx4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = Icons.AutoMirrored.Outlined.DriveFileMove }
/** Icons.Outlined.OpenInBrowser ("Im Browser öffnen"). */
object vo9 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.OpenInBrowser }
/** Icons.Outlined.Edit ("Entwurf bearbeiten"). */
object ka4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Edit }
/** Icons.Outlined.MarkEmailRead ("Als gelesen markieren"). */
object n44 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MarkEmailRead }
/** Icons.Outlined.MarkEmailUnread ("Als ungelesen markieren"). */
object yr7 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MarkEmailUnread }
/** Icons.Outlined.Flag ("Markieren"). */
object ss4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Flag }
/** Icons.Outlined.OutlinedFlag ("Markierung entfernen"). */
object ku8 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.OutlinedFlag }
/** Icons.Outlined.Archive ("E-Mail archivieren"; the chat list's archive swipe action). */
object l00 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Archive }
/** Icons.Outlined.Description (the mail page icon, MailListe.kt:286, no label beside it). */
object u3a { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Description }
/** Icons.Outlined.PushPin (chat list swipe action beside mute and archive; section "Fixiert"). */
object xp9 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.PushPin }
/** Icons.Outlined.NotificationsOff (chat list "Stummschalten"). */
object uk8 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.NotificationsOff }
/** Icons.Outlined.Settings ("Profilbild, Ton und Meldungen"). */
object t4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Settings }
/** Icons.Outlined.MeetingRoom ("Raum eröffnen"). */
object vm5 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.MeetingRoom }
/** Icons.Outlined.Campaign ("An alle schreiben"). */
object sf1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Campaign }
/** Icons.Outlined.GroupAdd ("Neue Gruppe"). */
object r6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.GroupAdd }

// --------------------------------------------------------------------------------------------------------------
// Joins the names that SperrsichereFensterKt.java (the lock-safe window wrappers: alert dialog, dialog, bottom sheet,
// date picker, dropdown) uses to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0),
// with the helpers of this file (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to
// the real library member with the same meaning; none has behaviour of its own. Composables in compiled shape run the
// real composable inside a composable lambda invoked with the given composer; bit i of the $default mask = parameter i
// of the compiled signature, and a set bit takes the library's own default.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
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

// --------------------------------------------------------------------------------------------------------------
// Joins more names that the compiled-shape Java screens (PlattformFensterKt: the platform window with its profile
// tabs; MailOfflineKt: the mail outbox rows, offline hint and delivery notices) use to the real libraries (Compose
// runtime/ui/foundation 1.11.4, material3 1.4.0, kotlinx.coroutines, kotlin), with the helpers of this file
// (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to the real library member
// with the same meaning; none has behaviour of its own. Composables in compiled shape run the real composable inside a
// composable lambda invoked with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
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

// --------------------------------------------------------------------------------------------------------------
// Joins the names that the administration building blocks (VerwaltungBausteinKt) and the settings singletons
// (SignalSettingsComposables) use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0),
// with the helpers of this file (emitComposable, uncheckedCast, colorOf). Each member forwards to the
// real library member with the same meaning; none has behaviour of its own. Members named `x$default` are the
// library's synthetic default-argument functions (javac cannot call them): bit i of the mask = value parameter i
// after the receiver; a set bit takes the library's own default.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
/** box-impl / unbox-impl of an Int value class (not reachable from Java or Kotlin source). */
private fun intBox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findStatic(type, "box-impl", MethodType.methodType(type, Int::class.javaPrimitiveType))
private fun intUnbox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findVirtual(type, "unbox-impl", MethodType.methodType(Int::class.javaPrimitiveType))
private val roleBox = intBox(RealRole::class.java)
private val roleUnbox = intUnbox(RealRole::class.java)
private val textAlignIntBox = intBox(RealTextAlign::class.java)
private val textAlignIntUnbox = intUnbox(RealTextAlign::class.java)

// ---- androidx.compose.ui ---------------------------------------------------------------------------------------

/** androidx.compose.ui.semantics.Role (value class): box = box-impl, Companion getters = getSwitch-o7Vup1c /
 *  getRadioButton-o7Vup1c (raw Int). The files declare the boxed value with the fully qualified real type. */
object Role {
    @JvmField val Companion = RoleCompanion()
    class RoleCompanion {
        fun getSwitch(): Int = roleUnbox.invokeWithArguments(RealRole.Switch) as Int
        fun getRadioButton(): Int = roleUnbox.invokeWithArguments(RealRole.RadioButton) as Int
    }
    @JvmStatic @JvmName("box") fun box(raw: Int): RealRole? = roleBox.invoke(raw) as RealRole
}

/** androidx.compose.ui.text.style.TextAlign (value class): box = box-impl; `Companion.b` = getEnd-e0LSkKk (the
 *  selected value of VAuswahl sits right-aligned before the arrow; `w5c.b.a()` = Center is the getter before it). */
object TextAlign {
    @JvmField val Companion = TextAlignCompanion()
    class TextAlignCompanion { fun b(): Int = textAlignIntUnbox.invokeWithArguments(RealTextAlign.End) as Int }
    @JvmStatic fun box(raw: Int): Any = textAlignIntBox.invoke(raw)
}

// ---- androidx.compose.foundation -----------------------------------------------------------------------------

/** foundation-layout PaddingKt: padding-VpY3zN4 (horizontal, vertical), its $default (bits 0/1 = 0.dp), and
 *  padding-qDBjuR0$default with named sides (each set bit = 0.dp, kx8.q). */
object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun `padding$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (mask.bit(0)) 0.dp else horizontal.dp,
            vertical = if (mask.bit(1)) 0.dp else vertical.dp,
        )
    @JvmStatic fun `paddingStartTopEndBottom$default`(
        modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?,
    ): Modifier = kx8.q(modifier, start, top, end, bottom, mask, marker)
}

/** foundation ToggleableKt: toggleable-oSLSa3U$default (value, enabled = true, role = null, interactionSource =
 *  null, onValueChange). */
object ToggleableKt {
    @JvmStatic @JvmName("toggleable\$default") fun `toggleable$default`(
        modifier: Modifier, value: Boolean, enabled: Boolean, role: RealRole?, interactionSource: MutableInteractionSource?,
        onValueChange: Any, mask: Int, marker: Any?,
    ): Modifier = modifier.toggleable(
        value = value,
        enabled = if (mask.bit(1)) true else enabled,
        role = if (mask.bit(2)) null else role,
        interactionSource = if (mask.bit(3)) null else interactionSource,
        onValueChange = uncheckedCast<(Boolean) -> Unit>(onValueChange),
    )
}

/** foundation SelectableKt: selectable-oSLSa3U$default (selected, enabled = true, role = null, interactionSource =
 *  null, onClick). */
object SelectableKt {
    @JvmStatic @JvmName("selectable\$default") fun `selectable$default`(
        modifier: Modifier, selected: Boolean, enabled: Boolean, role: RealRole?, interactionSource: MutableInteractionSource?,
        onClick: Any, mask: Int, marker: Any?,
    ): Modifier = modifier.selectable(
        selected = selected,
        enabled = if (mask.bit(1)) true else enabled,
        role = if (mask.bit(2)) null else role,
        interactionSource = if (mask.bit(3)) null else interactionSource,
        onClick = uncheckedCast<() -> Unit>(onClick),
    )
}

/** foundation ClickableKt: clickable-oSLSa3U$default (enabled = true, onClickLabel = null, role = null,
 *  interactionSource = null, onClick; bits 0..3 defaults). */
object ClickableKt {
    @JvmStatic @JvmName("clickable\$default") fun `clickable$default`(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: RealRole?, interactionSource: MutableInteractionSource?,
        onClick: Any, mask: Int, marker: Any?,
    ): Modifier = modifier.clickable(
        enabled = if (mask.bit(0)) true else enabled,
        onClickLabel = if (mask.bit(1)) null else onClickLabel,
        role = if (mask.bit(2)) null else role,
        interactionSource = if (mask.bit(3)) null else interactionSource,
        onClick = uncheckedCast<() -> Unit>(onClick),
    )
}

// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** runtime SnapshotStateKt: mutableStateOf$default (bit 1 = structural equality policy), bib.k. */
object SnapshotStateKt {
    @JvmStatic fun `mutableStateOf$default`(value: Any?, policy: Any?, mask: Int, marker: Any?): androidx.compose.runtime.MutableState<Any?> =
        bib.k(value, policy, mask, marker)
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** material3 DividerKt: HorizontalDivider-9IZ8Weo (modifier, thickness dp, colour; bits 0..2 defaults). */
object DividerKt {
    @JvmStatic fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) {
            HorizontalDivider(
                modifier = if (default.bit(0)) Modifier else modifier!!,
                thickness = if (default.bit(1)) DividerDefaults.Thickness else thickness.dp,
                color = if (default.bit(2)) DividerDefaults.color else colorOf(color),
            )
        }
}

// ---- androidx.compose.material.icons (Icons.Outlined getters under short names) -------------------------------

/** Icons.Outlined.ArrowDropDown (VAuswahl: the arrow right of the selected value that opens the menu). */
object zyc { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.ArrowDropDown }
/** Icons.Outlined.LockOpen ("Entsperren"). */
object q87 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.LockOpen }
/** Icons.Outlined.Security ("Sicherheitseinstellungen"). */
object h4b { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Security }
/** Icons.Outlined.QrCodeScanner ("Neues Gerät koppeln": pairing goes through the QR scanner, QrScannerKt). */
object cq9 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.QrCodeScanner }

// --------------------------------------------------------------------------------------------------------------
// Joins the static-holder names that ChatComposables and DeviceUnlock use to the real library members
// (Compose Color constants, androidx.activity's compose launcher, android.hardware.biometrics). Each member
// only forwards.


/** androidx.compose.ui.graphics.Color.Companion (reached as IdGenerator.shared): contentColor = getWhite-0d7_KjU. */
object ColorCompanionGlue {
    @JvmStatic fun contentColor(): Long = Color.White.value.toLong()
}

/** androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult in compiled shape;
 *  onResult is the file's Transformer. */
object ActivityResultComposables {
    @JvmStatic fun rememberLauncherForActivityResult(
        contract: ActivityResultContract<*, *>, onResult: Transformer, composer: Composer, changed: Int,
    ): ManagedActivityResultLauncher<Any?, Any?> = readComposable(composer) {
        rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult.apply2(it) }
    }
}

/** android.hardware.biometrics.BiometricPrompt.Builder's constructor (D8 API outline). */
object BiometricPromptBuilders {
    @JvmStatic fun create(context: Context): BiometricPrompt.Builder = BiometricPrompt.Builder(context)
}

/** D8 API outline: hands the BiometricPrompt.AuthenticationCallback on as that type. */
object BiometricCallbacks {
    @JvmStatic fun wrap(callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt.AuthenticationCallback = callback
}

// --------------------------------------------------------------------------------------------------------------
// Joins the short names that the package's compiled-shape Kotlin files (AnrufOberflaeche*.kt, LazyItemRenderer.kt,
// RechnungenSeite.kt, BubbleComposables*.kt, PendingUploadCheck.kt …) use to the real Compose / AndroidX libraries:
// a typealias per type name and a forwarding extension per member called under another name (GUIDE §3.2), so the
// files compile unchanged. Only names and members the files use; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/Result/Metadata classes.
// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.Composer; its members below under the names the files call. */
typealias l03 = Composer

/** Composer.Companion (`l03.a_4`) and its getEmpty (`a()`). */
val Composer.Companion.a_4: Composer.Companion get() = this
fun Composer.Companion.a(): Any = Composer.Empty

fun Composer.D(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.B() = skipToGroupEnd()
fun Composer.f(): Any? = rememberedValue()
fun Composer.L(value: Any?) = updateRememberedValue(value)
fun Composer.H(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.u(): Any? = applier
fun Composer.r() = startReusableNode()
fun Composer.m(): Boolean = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.J() = useNode()
fun Composer.S() = endNode()
fun Composer.p(key: Int): Composer = startRestartGroup(key)
fun Composer.x(): ScopeUpdateScope? = endRestartGroup()
fun Composer.k(value: Any?): Boolean = changedInstance(value)
fun Composer.U(value: Any?): Boolean = changed(value)
fun Composer.c(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Int): Boolean = changed(value)
fun Composer.i(value: Long): Boolean = changed(value)
fun Composer.V(key: Int) = startReplaceGroup(key)
fun Composer.K() = endReplaceGroup()
fun <T> Composer.A(key: CompositionLocal<T>): T = consume(key)

/** androidx.compose.runtime.ComposerKt (tracing: j isTraceInProgress, m traceEventStart, l traceEventEnd). */
typealias o03 = ComposerKt

/** androidx.compose.runtime.ScopeUpdateScope; `a` = updateScope. */
typealias pra = ScopeUpdateScope
fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)

// ---- androidx.compose.ui -------------------------------------------------------------------------------------

/** androidx.compose.ui.Modifier; `m78.a_4` = Modifier.Companion (the empty modifier). */
typealias m78 = Modifier
val Modifier.Companion.a_4: Modifier get() = this

/** Alignment.Companion getters the files call on the glue holder r7.a_4 (o = TopStart is in GlueCompose). */
fun r7.AlignmentCompanion.g(): RealAlignment.Horizontal = RealAlignment.CenterHorizontally
fun r7.AlignmentCompanion.i(): RealAlignment.Vertical = RealAlignment.CenterVertically

/** androidx.compose.ui.graphics.Brush; `yx0.a` / `yx0.b` = Brush.Companion,
 *  `d` = verticalGradient-8A-3gB4$default (bit 1 startY = 0, bit 2 endY = +Inf, bit 3 tileMode = Clamp).
 *  The colours come as boxed colours (jz1) or raw colour longs. */
typealias yx0 = Brush
val Brush.Companion.a: Brush.Companion get() = this
val Brush.Companion.b: Brush.Companion get() = this
fun Brush.Companion.d(companion: Brush.Companion, colors: List<*>, startY: Float, endY: Float, tileMode: Int,
                      mask: Int, marker: Any?): Brush =
    companion.verticalGradient(
        colors.map(::colorOfBoxed),
        if ((mask ushr 1) and 1 != 0) 0.0f else startY,
        if ((mask ushr 2) and 1 != 0) Float.POSITIVE_INFINITY else endY,
        if ((mask ushr 3) and 1 != 0) TileMode.Clamp else tileModeOf(tileMode),
    )

private fun colorOfBoxed(c: Any?): Color = when (c) {
    is Color -> c
    is jz1 -> colorOf(c.w())
    is Long -> colorOf(c)
    else -> throw IllegalArgumentException("not a colour: $c")
}

private fun tileModeOf(raw: Int): TileMode =
    listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal).first { it.hashCode() == raw }

/** androidx.compose.ui.text.font.FontWeight; `wy4.s` = FontWeight.Companion. */
typealias wy4 = FontWeight
val FontWeight.Companion.s: FontWeight.Companion get() = this

// ---- androidx.compose.foundation -----------------------------------------------------------------------------

/** androidx.compose.foundation.lazy.LazyItemScope (trace "androidx.compose.foundation.lazy.items.<anonymous>"). */
typealias iv6 = LazyItemScope

/** androidx.compose.foundation.layout.RowScope; `a` = weight (RowScope.weight(modifier, weight, fill)). */
typealias x9a = RowScope
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** androidx.compose.foundation.layout.Arrangement under its short name (the glue object; `a` = the instance). */
typealias n00 = Arrangement
/** Arrangement.getStart (Row's default) and getTop (Column's default). */
fun Arrangement.Instance.g(): RealArrangement.Horizontal = RealArrangement.Start
fun Arrangement.Instance.h(): RealArrangement.Vertical = RealArrangement.Top

// ---- androidx.compose.material.icons -------------------------------------------------------------------------

/** Icons.Outlined / Icons.Filled; `.a` = the object instance. */
typealias p06 = Icons.Outlined
val Icons.Outlined.a: Icons.Outlined get() = this
typealias o06 = Icons.Filled
val Icons.Filled.a: Icons.Filled get() = this

// ---- androidx.activity.compose -------------------------------------------------------------------------------

/** androidx.activity.compose.ManagedActivityResultLauncher (same constructor shape as StartCameraReference.kt). */
typealias yq7 = ManagedActivityResultLauncher<*, *>

// ---- readable names used without import ----------------------------------------------------------------------

/** androidx.compose.runtime.MutableState, used without import by ConditionalActionRunner.kt, ContactRowContent.kt,
 *  LeaveNotifyCoroutine.kt, RunSendCoroutine.kt, SendMessagesCoroutine.kt … */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** TextAlign / TextOverflow as the files pass them (raw Int): `w5c` = TextAlign (b = Companion, a = getCenter,
 *  h = box-impl), `lfc` = TextOverflow (a = Companion, b = getEllipsis). */
// TextAlign / TextOverflow short names (w5c, lfc) are not joined here; see the report.

/** androidx.compose.material3.TextKt under the short name the Kotlin files use (`hec.h` = Text, same shape as TextKt.h). */
typealias hec = TextKt

/** Alignment.Companion getStart / getTop on the glue holder r7.a_4 (Column / Row defaults). */
fun r7.AlignmentCompanion.k(): RealAlignment.Horizontal = RealAlignment.Start
fun r7.AlignmentCompanion.l(): RealAlignment.Vertical = RealAlignment.Top

/** Color.copy-wmQWz5c$default on raw colour longs (`jz1.m`, `ColorValue.copyDefault`): bit 0 alpha … bit 3 blue keep
 *  the colour's own component. */
fun jz1.Companion.m(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
    val c = colorOf(color)
    return rawOf(
        c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha, red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green, blue = if (mask and 8 != 0) c.blue else blue,
        )
    )
}

// ---- the readable alias vocabulary of the call screens (AnrufOberflaechKt.kt) ---------------------------------

/** androidx.compose.runtime.Composer under a readable name, with its members under the names the file calls. */
typealias UiComposer = Composer
val Composer.Companion.COMPANION: Composer.Companion get() = this
fun Composer.Companion.emptyMarker(): Any = Composer.Empty
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.startRestart(key: Int): Composer = startRestartGroup(key)
fun Composer.endRestart(): ScopeUpdateScope? = endRestartGroup()
fun Composer.changedObject(value: Any?): Boolean = changedInstance(value)
fun Composer.changedValue(value: Any?): Boolean = changed(value)
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.readSlot(): Any? = rememberedValue()
fun Composer.writeSlot(value: Any?) = updateRememberedValue(value)
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.endGroup() = endReplaceGroup()
fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.applier(): Any? = applier
fun Composer.isInserting(): Boolean = inserting

/** androidx.compose.runtime.ComposerKt tracing under readable names. */
object TraceHooks {
    @JvmStatic fun isTracing(): Boolean = ComposerKt.j()
    @JvmStatic fun traceStart(key: Int, dirty1: Int, dirty2: Int, info: String) = ComposerKt.m(key, dirty1, dirty2, info)
    @JvmStatic fun traceEnd() = ComposerKt.l()
}

/** material3 Text in compiled shape (`TextViews.text` = TextKt.h). */
typealias TextViews = TextKt
fun TextKt.text(
    text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
    fontWeight: FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = h(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
      textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

/** foundation-layout PaddingKt (`padding` = padding-VpY3zN4, `paddingDefault` = padding-qDBjuR0$default). */
typealias Paddings = kx8
fun kx8.padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = kx8.n(modifier, horizontal, vertical)
fun kx8.paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
    kx8.q(modifier, start, top, end, bottom, mask, marker)

/** androidx.compose.ui.Modifier under a readable name; `BASE` = Modifier.Companion. */
typealias UiModifier = Modifier
val Modifier.Companion.BASE: Modifier get() = this

/** Dp constructor (`Dimensions.dp` = h44.j): a Dp is its Float. */
typealias Dimensions = h44
fun h44.dp(value: Float): Float = h44.j(value)

/** Color as the files box it (`ColorValue` = jz1: box = box-impl, COMPANION = Color.Companion, copyDefault = copy$default). */
typealias ColorValue = jz1
fun jz1.Companion.box(value: Long): jz1 = jz1.i(value)
val jz1.Companion.COMPANION: jz1.ColorCompanion get() = jz1.b
fun jz1.ColorCompanion.white(): Long = h()
fun jz1.Companion.copyDefault(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
    m(color, alpha, red, green, blue, mask, marker)

/** ColorKt.Color(long) (`ColorFactory.color` = nz1.d). */
object ColorFactory {
    @JvmStatic fun color(argb: Long): Long = nz1.d(argb)
}

/** androidx.compose.ui.graphics.Brush; `Factory` / `FACTORY` = Brush.Companion, verticalGradientDefault = yx0's `d`. */
typealias PaintBrush = Brush
val Brush.Companion.Factory: Brush.Companion get() = this
val Brush.Companion.FACTORY: Brush.Companion get() = this
fun Brush.Companion.verticalGradientDefault(companion: Brush.Companion, colors: List<*>, startY: Float, endY: Float,
                                            tileMode: Int, mask: Int, marker: Any?): Brush =
    d(companion, colors, startY, endY, tileMode, mask, marker)

/** kotlin.Unit; `UnitValue.INSTANCE` = Unit. */
typealias UnitValue = Unit
val Unit.INSTANCE: Unit get() = Unit

/** androidx.compose.runtime.MutableState<Any?> (raw, as the file uses it) with getValue/setValue. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
fun <T> androidx.compose.runtime.MutableState<T>.getValue(): T = value
fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) { value = newValue }

/** rememberComposableLambda (`ComposableLambdas.remembered` = s32.d). */
object ComposableLambdas {
    @JvmStatic fun remembered(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int) =
        s32.d(key, tracked, block, composer, changed)
}

// --------------------------------------------------------------------------------------------------------------
// Joins the names the call screens (AnrufOberflaechKt.kt, AnrufOberflaecheKt.kt, AnrufOberflaeche.2.kt,
// AnrufOberflaechKt.3.kt) and ContactRowContent.kt / LazyItemRenderer.kt use to the real Compose / Kotlin libraries
// (runtime/ui/foundation 1.11.4, material3 1.4.0, kotlinx.coroutines): a typealias per type name, a forwarding
// extension or small object per member called under another name (GUIDE §3.2/§3.3), using the helpers of this file
// (emitComposable/readComposable/uncheckedCast/colorOf). Only the names and members the files call; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/MeasurePolicy/Result/Metadata classes.
// ---- Kotlin function types under the names the files use ---------------------------------------------------------

/** () -> Unit (click handlers, onDismiss); `Action0 { … }` builds one. */
typealias Action0 = () -> Unit
fun Action0(block: () -> Unit): Action0 = block

/** (Any?) -> Any? (task launchers, joinToString transforms); `call` = invoke. */
typealias Action1 = (Any?) -> Any?
fun Action1(block: (Any?) -> Any?): Action1 = block
fun Action1.call(arg: Any?): Any? = invoke(arg)

/** (Composer, Int) -> Unit as the files build it (restart lambdas, composable-lambda blocks). */
typealias Action2 = (Any?, Any?) -> Unit
fun Action2(block: (Any?, Any?) -> Unit): Action2 = block

/** (scope, Composer, Int) -> Unit (slot content); `call` = invoke. */
typealias Action3 = (Any?, Any?, Any?) -> Unit
fun Action3(block: (Any?, Any?, Any?) -> Unit): Action3 = block
fun Action3.call(scope: Any?, composer: Any?, changed: Any?) = invoke(scope, composer, changed)

/** Lambda builders under the short names of KotlinGlue.kt (`i75 { … }`, `k75 { … }`, `a85 { … }`, `y75 { … }` as
 *  AnrufOberflaeche.2.kt writes them); `y75 { … }` gives the Unit-returning (Composer, Int) block that
 *  ScopeUpdateScope.updateScope takes. */
fun i75(block: () -> Any?): i75 = block
fun k75(block: (Any?) -> Any?): k75 = block
fun a85(block: (Any?, Any?, Any?) -> Any?): a85 = block
fun y75(block: (Any?, Any?) -> Unit): (Any?, Any?) -> Unit = block

// ---- readable type names ----------------------------------------------------------------------------------------

/** androidx.compose.runtime.Composer / ui.Modifier / foundation.lazy.LazyItemScope, used without import
 *  (ContactRowContent.kt). */
typealias Composer = RealComposer
typealias Modifier = RealModifier
typealias LazyItemScope = RealLazyItemScope

/** LazyItemScope of the item lambdas (twin AnrufOberflaeche.2.kt passes iv6 = LazyItemScope at the same trace). */
typealias ItemScope = RealLazyItemScope

/** RowScope of the button content slots (material3 Button content: RowScope.() -> Unit). */
typealias ButtonRowScope = RowScope

/** androidx.compose.ui.graphics.vector.ImageVector (the icon passed to Icon). */
typealias IconVector = ImageVector

/** LazyListScope: the LazyColumn content lambdas' scope (`ListScope` in contactListItemsLambda, `cz6` in
 *  roomOccupancyListLambda; readable twin AnrufOberflaeche.kt: LazyListScope.callAddItems(candidates, …)). */
typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
typealias cz6 = androidx.compose.foundation.lazy.LazyListScope

/** kotlinx.coroutines.CoroutineScope (receiver of launch). */
typealias TaskScope = CoroutineScope

/** Runtime tracing used without qualifier (ContactRowContent.kt). */
fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

// ---- androidx.compose.runtime ------------------------------------------------------------------------------------

/** ComposablesKt: getCurrentCompositeKeyHashCode (`compoundHash`, `currentKeyHash`) and invalidApplier. */
object ComposeChecks {
    @JvmStatic fun compoundHash(composer: RealComposer, changed: Int): Long = hz2.b(composer, changed)
    @JvmStatic fun invalidApplier() = hz2.d()
}
object CompositionKeys {
    @JvmStatic fun currentKeyHash(composer: RealComposer, changed: Int): Long = hz2.b(composer, changed)
    @JvmStatic fun invalidApplier() = hz2.d()
}

/** RecomposeScopeImplKt.updateChangedFlags. */
object ChangedFlags { @JvmStatic fun update(flags: Int): Int = lz9.a(flags) }

/** Updater (constructor-impl `of`, set-impl `set`, reconcile-impl `apply`/`reconcile`), via Updater. */
object Updaters {
    @JvmStatic fun of(composer: RealComposer): RealComposer = Updater.b(composer)
    @JvmStatic fun set(composer: RealComposer, value: Int, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun set(composer: RealComposer, value: Any?, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun apply(composer: RealComposer, block: Any) = Updater.d(composer, block)
}
object NodeUpdater {
    @JvmStatic fun of(composer: RealComposer): RealComposer = Updater.b(composer)
    @JvmStatic fun set(composer: RealComposer, value: Int, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun set(composer: RealComposer, value: Any?, block: Any) = Updater.e(composer, value, block)
    @JvmStatic fun reconcile(composer: RealComposer, block: Any) = Updater.d(composer, block)
}

/** ComposeUiNode.Companion (the pass-through e03.e_2): Constructor, SetMeasurePolicy, SetResolvedCompositionLocals,
 *  SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion (reconciled after the hash), SetModifier. */
object NodeSetters { @JvmField val COMPANION: ComposeUiNode.Companion = e03.e_2 }
object UiNode { @JvmField val Companion: ComposeUiNode.Companion = e03.e_2 }
fun ComposeUiNode.Companion.factory() = b()
fun ComposeUiNode.Companion.policySetter() = d()
fun ComposeUiNode.Companion.localsSetter() = f()
fun ComposeUiNode.Companion.hashSetter() = c()
fun ComposeUiNode.Companion.hashApplier() = a()
fun ComposeUiNode.Companion.modifierSetter() = e()
fun ComposeUiNode.Companion.setMeasurePolicy() = d()
fun ComposeUiNode.Companion.setLocals() = f()
fun ComposeUiNode.Companion.setKeyHash() = c()
fun ComposeUiNode.Companion.applyKeyHash() = a()
fun ComposeUiNode.Companion.setModifier() = e()

/** Composer.startReusableNode under the name AnrufOberflaechKt.kt calls. */
fun RealComposer.startNode() = startReusableNode()

/** SnapshotStateKt.mutableStateOf$default (bit 1 = default policy), via bib.k. */
object States {
    @JvmStatic fun mutableStateDefault(value: Any?, policy: Any?, mask: Int, marker: Any?) = bib.k(value, policy, mask, marker)
}

// ---- androidx.compose.ui -----------------------------------------------------------------------------------------

/** ComposedModifierKt.materializeModifier. */
object Modifiers { @JvmStatic fun materialize(composer: RealComposer, modifier: RealModifier): RealModifier = k03.e(composer, modifier) }
object ModifierMaterializer { @JvmStatic fun materialize(composer: RealComposer, modifier: RealModifier): RealModifier = k03.e(composer, modifier) }

/** Alignment.Companion (`COMPANION`) and the getters the files call on it or on the holder. */
object Alignments {
    @JvmField val COMPANION: RealAlignment.Companion = RealAlignment.Companion
    @JvmStatic fun start(): RealAlignment.Horizontal = RealAlignment.Start
    @JvmStatic fun centerVertically(): RealAlignment.Vertical = RealAlignment.CenterVertically
}
fun RealAlignment.Companion.center(): RealAlignment = RealAlignment.Center
fun RealAlignment.Companion.centerHorizontally(): RealAlignment.Horizontal = RealAlignment.CenterHorizontally
fun RealAlignment.Companion.centerVertically(): RealAlignment.Vertical = RealAlignment.CenterVertically

/** platform TestTagKt.testTag. */
object TestTags { @JvmStatic fun tag(modifier: RealModifier, tag: String): RealModifier = n5c.a(modifier, tag) }

/** TextAlign under the readable name (`TextAlignment.COMPANION.center()`, `TextAlignment.box(raw)`): w5c
 *  (b = Companion, a = getCenter raw Int, h = box-impl). */
object TextAlignment {
    @JvmField val COMPANION: w5c.Companion = w5c.b
    @JvmStatic fun box(raw: Int): Any = w5c.h(raw)
}
fun w5c.Companion.center(): Int = a()

/** TextOverflow.getEllipsis (raw Int) under ContactRowContent.kt's name: lfc.a.b(). */
object Overflows { @JvmStatic fun ellipsis(): Int = textOverflowUnbox.invokeWithArguments(TextOverflow.Ellipsis) as Int }

/** Dp constructor under the name ContactRowContent.kt uses; TextUnit sp likewise. */
object Dimens { @JvmStatic fun dp(value: Float): Float = h44.j(value) }
object FontSizes { @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value) }

// ---- androidx.compose.foundation.layout --------------------------------------------------------------------------

/** Arrangement (`INSTANCE`) with spacedBy-0680j_4 (Float dp) and the Top / Start getters. */
object Arrangements {
    @JvmField val INSTANCE: RealArrangement = RealArrangement
    @JvmStatic fun top(): RealArrangement.Vertical = RealArrangement.Top
    @JvmStatic fun start(): RealArrangement.Horizontal = RealArrangement.Start
}
fun RealArrangement.spacedBy(space: Float): RealArrangement.HorizontalOrVertical = spacedBy(space.dp)

/** ColumnKt.columnMeasurePolicy / RowKt.rowMeasurePolicy (CallScreenLayouts.java), BoxKt.maybeCachedBoxMeasurePolicy. */
object s02 {
    @JvmStatic fun a(arrangement: RealArrangement.Vertical, alignment: RealAlignment.Horizontal, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.column(arrangement, alignment, composer, changed)
}
object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: RealArrangement.Vertical, alignment: RealAlignment.Horizontal, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.column(arrangement, alignment, composer, changed)
}
object ColumnLayout {
    @JvmStatic fun columnPolicy(arrangement: RealArrangement.Vertical, alignment: RealAlignment.Horizontal, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.column(arrangement, alignment, composer, changed)
}
object u9a {
    @JvmStatic fun b(arrangement: RealArrangement.Horizontal, alignment: RealAlignment.Vertical, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.row(arrangement, alignment, composer, changed)
}
object RowPolicies {
    @JvmStatic fun rowPolicy(arrangement: RealArrangement.Horizontal, alignment: RealAlignment.Vertical, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.row(arrangement, alignment, composer, changed)
}
object RowLayout {
    @JvmStatic fun rowPolicy(arrangement: RealArrangement.Horizontal, alignment: RealAlignment.Vertical, composer: RealComposer, changed: Int): RealMeasurePolicy =
        CallScreenLayouts.row(arrangement, alignment, composer, changed)
}
object BoxPolicies {
    @JvmStatic fun boxPolicy(alignment: RealAlignment, propagateMinConstraints: Boolean): RealMeasurePolicy = gw0.h(alignment, propagateMinConstraints)
}

/** ColumnScopeInstance (`w02.a`, `ColumnScopeImpl.INSTANCE`), RowScopeInstance (`RowScopeImpl`), BoxScopeInstance. */
object w02 { @JvmField val a: ColumnScope = CallScreenLayouts.COLUMN_SCOPE }
object ColumnScopeImpl { @JvmField val INSTANCE: ColumnScope = CallScreenLayouts.COLUMN_SCOPE }
object RowScopeImpl : RowScope by y9a.a { @JvmField val INSTANCE: RowScope = y9a.a }
object BoxScopeImpl { @JvmField val INSTANCE = nw0.a }

/** ColumnScope under its short name (`v02`: the Column content lambda's scope, CallContent's `column`). */
typealias v02 = ColumnScope

/** ColumnScope.weight$default (bit 1 = fill true), called as a static: the files' `v02.c` (v02 is also the type, and
 *  an interface cannot hold it, so those calls name this holder; `x9a.b` likewise names RowScopeWeight). */
object ColumnScopeWeight {
    @JvmStatic fun c(scope: ColumnScope, modifier: RealModifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): RealModifier =
        with(scope) { modifier.weight(weight, if (mask.bit(1)) true else fill) }
}

/** SpacerKt.Spacer(modifier) (twin AnrufOberflaechKt.2.kt: Spacer(Modifier.weight(1f)), Spacer(Modifier.width(…))). */
object bkb {
    @JvmStatic fun a(modifier: RealModifier, composer: RealComposer, changed: Int) = emitComposable(composer) { Spacer(modifier) }
}

/** RowScope.weight (ContactRowContent.kt: `WeightModifiers.weight(scope, modifier, weight)`, fill = true). */
object WeightModifiers {
    @JvmStatic fun weight(scope: RowScope, modifier: RealModifier, weight: Float): RealModifier = with(scope) { modifier.weight(weight) }
}

/** SizeKt under its short name `gfb` (h fillMaxWidth$default, r size, w width in SizeKt) and
 *  t = size-VpY3zN4 (width, height); readable `Sizes` / `SizeModifiers`. */
typealias gfb = SizeKt
fun SizeKt.t(modifier: RealModifier, width: Float, height: Float): RealModifier =
    modifier.size(width.dp, height.dp)
object Sizes {
    @JvmStatic fun size(modifier: RealModifier, size: Float): RealModifier = SizeKt.r(modifier, size)
    @JvmStatic fun fillMaxSizeDefault(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): RealModifier = SizeKt.f(modifier, fraction, mask, marker)
    @JvmStatic fun fillMaxWidthDefault(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): RealModifier = SizeKt.h(modifier, fraction, mask, marker)
}
object SizeModifiers { @JvmStatic fun fillWidth(modifier: RealModifier): RealModifier = modifier.fillMaxWidth() }

/** PaddingKt: padding-3ABfNKs (all) and padding-qDBjuR0 with named sides. */
object PaddingModifiers {
    @JvmStatic fun paddingAll(modifier: RealModifier, all: Float): RealModifier = kx8.m(modifier, all)
    @JvmStatic fun paddingSides(modifier: RealModifier, start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): RealModifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

// ---- androidx.compose.foundation ---------------------------------------------------------------------------------

/** BackgroundKt: background-bw27NRU (colour, shape) and background$default (brush, shape, alpha; bit 1 shape =
 *  RectangleShape, bit 2 alpha = 1f). */
object Backgrounds {
    @JvmStatic fun solid(modifier: RealModifier, color: Long, shape: Shape): RealModifier = wb0.c(modifier, color, shape)
    @JvmStatic fun gradientDefault(modifier: RealModifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): RealModifier =
        modifier.background(brush, if (mask.bit(1)) RectangleShape else shape!!, if (mask.bit(2)) 1f else alpha)
}
/** BackgroundKt.background-bw27NRU$default on wb0 (`wb0.d`: bit 1 shape = RectangleShape). */
fun wb0.d(modifier: RealModifier, color: Long, shape: Shape?, mask: Int, marker: Any?): RealModifier =
    wb0.c(modifier, color, if (mask.bit(1)) RectangleShape else shape!!)
object BackgroundModifiers { @JvmStatic fun background(modifier: RealModifier, color: Long, shape: Shape): RealModifier = wb0.c(modifier, color, shape) }

/** BorderKt.border-xT4_qwU (width dp, colour, shape). */
object Borders { @JvmStatic fun border(modifier: RealModifier, width: Float, color: Long, shape: Shape): RealModifier = tu0.h(modifier, width, color, shape) }

/** RoundedCornerShapeKt: getCircleShape; RoundedCornerShape-0680j_4 (dp). */
object Shapes { @JvmStatic fun circle(): Shape = CircleShape }
/** RoundedCornerShapeKt on l9a: `e` = getCircleShape (the 8 dp live dot, twin AnrufOberflaechKt.2.kt
 *  Box(Modifier.size(8.dp).background(…, CircleShape)); the round call button), `a` = RoundedCornerShape(percent). */
fun l9a.e(): Shape = CircleShape
fun l9a.a(percent: Int): Shape = RoundedCornerShape(percent)
object CornerShapes { @JvmStatic fun rounded(size: Float): Shape = l9a.c(size) }

/** ClickableKt.clickable-oSLSa3U$default (enabled, onClickLabel, role, interactionSource, onClick; bits 0..3 defaults). */
object Clickables {
    @JvmStatic fun clickableDefault(modifier: RealModifier, enabled: Boolean, onClickLabel: String?, role: Role?,
                                    interactionSource: MutableInteractionSource?, onClick: Any, mask: Int, marker: Any?): RealModifier =
        modifier.clickable(
            enabled = if (mask.bit(0)) true else enabled,
            onClickLabel = if (mask.bit(1)) null else onClickLabel,
            role = if (mask.bit(2)) null else role,
            interactionSource = if (mask.bit(3)) null else interactionSource,
            onClick = uncheckedCast<() -> Unit>(onClick),
        )
}
object ow1 {
    /** u = combinedClickable-hoGz1lA$default (enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick,
     *  hapticFeedbackEnabled, interactionSource, onClick; bits 0..7 defaults); role typed Any? so the name is not mangled. */
    @JvmStatic fun u(
        modifier: RealModifier, enabled: Boolean, onClickLabel: String?, role: Any?, onLongClickLabel: String?,
        onLongClick: Any?, onDoubleClick: Any?, hapticFeedbackEnabled: Boolean, interactionSource: MutableInteractionSource?,
        onClick: Any, mask: Int, marker: Any?,
    ): RealModifier = modifier.combinedClickable(
        enabled = if (mask.bit(0)) true else enabled,
        onClickLabel = if (mask.bit(1)) null else onClickLabel,
        role = if (mask.bit(2)) null else role as Role?,
        onLongClickLabel = if (mask.bit(3)) null else onLongClickLabel,
        onLongClick = if (mask.bit(4)) null else uncheckedCast<(() -> Unit)?>(onLongClick),
        onDoubleClick = if (mask.bit(5)) null else uncheckedCast<(() -> Unit)?>(onDoubleClick),
        hapticFeedbackEnabled = if (mask.bit(6)) true else hapticFeedbackEnabled,
        interactionSource = if (mask.bit(7)) null else interactionSource,
        onClick = uncheckedCast<() -> Unit>(onClick),
    )
    @JvmStatic fun q(modifier: RealModifier, enabled: Boolean, onClickLabel: String?, role: Role?,
                     interactionSource: MutableInteractionSource?, onClick: Any, mask: Int, marker: Any?): RealModifier =
        Clickables.clickableDefault(modifier, enabled, onClickLabel, role, interactionSource, onClick, mask, marker)
}
object ClickModifiers { @JvmStatic fun clickable(modifier: RealModifier, onClick: () -> Unit): RealModifier = modifier.clickable(onClick = onClick) }

/** ScrollKt: horizontalScroll$default (state, enabled, flingBehavior, reverseScrolling; bits 1..3 defaults) and
 *  rememberScrollState (bit 0 initial = 0). */
object Scrolls {
    @JvmStatic fun horizontalScrollDefault(modifier: RealModifier, state: ScrollState, enabled: Boolean,
                                           flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
                                           reverseScrolling: Boolean, mask: Int, marker: Any?): RealModifier =
        modifier.horizontalScroll(
            state,
            if (mask.bit(1)) true else enabled,
            if (mask.bit(2)) null else flingBehavior,
            if (mask.bit(3)) false else reverseScrolling,
        )
    @JvmStatic fun rememberScrollDefault(initial: Int, composer: RealComposer, changed: Int, mask: Int): ScrollState =
        readComposable(composer) { rememberScrollState(if (mask.bit(0)) 0 else initial) }
}

/** SemanticsModifierKt.semantics$default (bit 0 mergeDescendants = false); `y0b` = its receiver. */
typealias y0b = SemanticsPropertyReceiver
object i0b {
    @JvmStatic fun d(modifier: RealModifier, mergeDescendants: Boolean, properties: Any, mask: Int, marker: Any?): RealModifier =
        modifier.semantics(if (mask.bit(0)) false else mergeDescendants, uncheckedCast<SemanticsPropertyReceiver.() -> Unit>(properties))
}

/** TextUnitKt.getSp(Int) (twin AnrufOberflaechKt.2.kt: the caller name at 28.sp = `wgc.f(28)` in AnrufOberflaechKt.3.kt). */
object wgc { @JvmStatic fun f(value: Int): Long = TextUnits.sp(value) }

/** FontWeight.Companion.getSemiBold (`wy4.s.d()`): the caller name in AnrufOberflaechKt.3.kt (white, 28 sp, d(),
 *  TextAlign.Center) is the twin of AnrufOberflaechKt.2.kt's Text(…, fontWeight = FontWeight.SemiBold, …). */
fun FontWeight.Companion.d(): FontWeight = FontWeight.SemiBold

/** ImageVector under its short name (the icon values the call buttons pass to Icon). */
typealias y36 = ImageVector

// ---- androidx.compose.material3 ----------------------------------------------------------------------------------

/** material3 Icon-ww6aTOc under its short name (`j06.d` = IconKt.d). */
typealias j06 = IconKt

/** material3 Text in compiled shape under ContactRowContent.kt's name (`Texts.text` = TextKt.h). */
object Texts {
    @JvmStatic fun text(
        text: String?, modifier: RealModifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: androidx.compose.ui.text.TextStyle?, composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = TextKt.h(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                 textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/** ButtonKt: TextButton (= tz0.i) and OutlinedButton, compiled shape (10 parameters, default mask). */
object Buttons {
    @JvmStatic fun textButton(
        onClick: Any, modifier: RealModifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: RealComposer, changed: Int, default: Int,
    ) = tz0.i(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

    @JvmStatic fun outlinedButton(
        onClick: Any, modifier: RealModifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: RealComposer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        OutlinedButton(
            onClick = uncheckedCast<() -> Unit>(onClick),
            modifier = if (default.bit(1)) RealModifier else modifier!!,
            enabled = if (default.bit(2)) true else enabled,
            shape = if (default.bit(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.bit(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.bit(5)) null else elevation,
            border = if (default.bit(6)) ButtonDefaults.outlinedButtonBorder(if (default.bit(2)) true else enabled) else border,
            contentPadding = if (default.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.bit(8)) null else interactionSource,
            content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
        )
    }
}

/** ContactRowContent.kt's `IconButtons.iconButton`: the ten-parameter Button shape (onClick, modifier, enabled, shape,
 *  colors, elevation, border, contentPadding, interactionSource, RowScope content; masks 805306368 / 506 as tz0.i's
 *  callers), content = the text "Stern entfernen" (ChatComposableSingletons.removeStarButton): TextButton = tz0.i. */
object IconButtons {
    @JvmStatic fun iconButton(
        onClick: Any, modifier: RealModifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: RealComposer, changed: Int, default: Int,
    ) = tz0.i(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)
}

/** AlertDialog (onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape) as the file calls
 *  it: the first eight parameters, bits 2/4/6/7 of the mask = modifier/icon/text/shape defaults; the rest default. */
object Dialogs {
    @JvmStatic fun alertDialog(
        onDismissRequest: Any, confirmButton: Any, modifier: RealModifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Shape?, composer: RealComposer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        AlertDialog(
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            confirmButton = uncheckedCast<@Composable () -> Unit>(confirmButton),
            modifier = if (default.bit(2)) RealModifier else modifier!!,
            dismissButton = if (default.bit(3)) null else uncheckedCast<(@Composable () -> Unit)?>(dismissButton),
            icon = if (default.bit(4)) null else uncheckedCast<(@Composable () -> Unit)?>(icon),
            title = if (default.bit(5)) null else uncheckedCast<(@Composable () -> Unit)?>(title),
            text = if (default.bit(6)) null else uncheckedCast<(@Composable () -> Unit)?>(text),
            shape = if (default.bit(7)) AlertDialogDefaults.shape else shape!!,
        )
    }
}

/** AlertDialog / DropdownMenu on ylb as the call screens call them: `o` = the same eight-slot AlertDialog
 *  shape as Dialogs.alertDialog (confirm/dismiss/title/text slots, mask 148 = modifier/icon/shape defaults), (`s`, the
 *  DropdownMenu, is a member of ylb). */
fun ylb.o(onDismissRequest: Any, confirmButton: Any, modifier: RealModifier?, dismissButton: Any?, icon: Any?, title: Any?,
          text: Any?, shape: Shape?, composer: RealComposer, changed: Int, default: Int) =
    Dialogs.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, composer, changed, default)

// ---- androidx.compose.runtime.saveable ---------------------------------------------------------------------------

/** RememberSaveableKt.rememberSaveable(Object[], Function0, Composer, int) (`h2a.j`; the call screen's search text). */
object h2a {
    @JvmStatic fun j(inputs: Array<Any?>, init: Any, composer: RealComposer, changed: Int): Any =
        readComposable(composer) { rememberSaveable(*inputs, init = uncheckedCast<() -> Any>(init)) }
}

// ---- kotlin / kotlinx.coroutines ---------------------------------------------------------------------------------

/** CollectionsKt.joinToString$default (bits 1..5: prefix "", postfix "", limit -1, truncated "...", transform null). */
object ListJoins {
    @JvmStatic fun joinToStringDefault(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
                                       limit: Int, truncated: CharSequence?, transform: Any?, mask: Int, marker: Any?): String =
        items.joinToString(
            if (mask.bit(0)) ", " else separator,
            if (mask.bit(1)) "" else prefix!!,
            if (mask.bit(2)) "" else postfix!!,
            if (mask.bit(3)) -1 else limit,
            if (mask.bit(4)) "..." else truncated!!,
            if (mask.bit(5) || transform == null) null else uncheckedCast<(Any?) -> CharSequence>(transform),
        )
}

/** BuildersKt.launch$default (bit 0 context = Empty, bit 1 start = DEFAULT). */
object Tasks {
    @JvmStatic fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any,
                                 mask: Int, marker: Any?): Job =
        scope.launch(
            if (mask.bit(0)) EmptyCoroutineContext else context!!,
            if (mask.bit(1)) CoroutineStart.DEFAULT else start!!,
            uncheckedCast<suspend CoroutineScope.() -> Unit>(block),
        )
}

/** Color.Companion under the stand-in `UiColor.CONSTANTS` (AnrufComposables.java); `standard()` = Color.White, read as
 *  the label colour on the call screens' buttons (the code names no colour). */
object UiColor {
    @JvmField val CONSTANTS = Constants()
    class Constants { fun standard(): Long = androidx.compose.ui.graphics.Color.White.value.toLong() }
}

/** FontWeight.Companion under the stand-in `TextWeight.weights` (AnrufComposables.java); `emphasized()` = Bold, the
 *  weight of the call strip's 13-sp label (CallUi.kt). */
object TextWeight {
    @JvmField val weights = Weights()
    class Weights { fun emphasized(): FontWeight = FontWeight.Bold }
}

// --------------------------------------------------------------------------------------------------------------
// Joins the short names that PrivacyPolicyKt.java (the privacy-policy screen and dialog) uses to the real Compose
// libraries (runtime/ui/foundation 1.11.4, material3 1.4.0), with the helpers of this file
// (emitComposable, uncheckedCast). Each member forwards to the real library member with the same meaning; none has
// behaviour of its own. Composables in compiled shape run the real composable inside a composable lambda invoked
// with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
// FabPosition is a value class with a non-public constructor: its public static box-impl boxes the raw Int.
private val fabPositionBox by lazy {
    MethodHandles.publicLookup().findStatic(FabPosition::class.java, "box-impl", MethodType.methodType(FabPosition::class.java, Integer.TYPE))
}
private fun fabPositionOf(raw: Int): FabPosition = fabPositionBox.invokeWithArguments(raw) as FabPosition

// ---- androidx.compose.runtime --------------------------------------------------------------------------------

/** androidx.compose.runtime.EffectsKt: a = DisposableEffect(key1, effect). */
object kc4 {
    /** SideEffect(effect) */
    @JvmStatic fun i(effect: Any, composer: Composer, changed: Int) = emitComposable(composer) {
        androidx.compose.runtime.SideEffect(uncheckedCast<() -> Unit>(effect))
    }
    @JvmStatic fun a(key1: Any?, effect: Any, composer: Composer, changed: Int) = emitComposable(composer) {
        DisposableEffect(key1, uncheckedCast<DisposableEffectScope.() -> DisposableEffectResult>(effect))
    }
    /** LaunchedEffect(key1, block) */
    @JvmStatic fun e(key1: Any?, block: Any, composer: Composer, changed: Int) = emitComposable(composer) {
        androidx.compose.runtime.LaunchedEffect(key1, uncheckedCast<suspend kotlinx.coroutines.CoroutineScope.() -> Unit>(block))
    }
    /** LaunchedEffect(vararg keys, block) */
    @JvmStatic fun h(keys: Array<Any?>, block: Any, composer: Composer, changed: Int) = emitComposable(composer) {
        androidx.compose.runtime.LaunchedEffect(*keys, block = uncheckedCast<suspend kotlinx.coroutines.CoroutineScope.() -> Unit>(block))
    }
    /** createCompositionCoroutineScope (the scope rememberCoroutineScope remembers; the caller remembers it) */
    @JvmStatic fun k(context: kotlin.coroutines.CoroutineContext, composer: Composer): kotlinx.coroutines.CoroutineScope =
        CompositionScopes.create(context, composer)
}

// ---- androidx.compose.ui -------------------------------------------------------------------------------------

/** androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: c = getLocalContext. */
object oc { @JvmStatic fun c(): ProvidableCompositionLocal<Context> = LocalContext }

/** androidx.compose.ui.platform.TestTagKt under its short name: a = testTag. */
object n5c { @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag) }

/** androidx.compose.ui.draw.AlphaKt: a = alpha. */
object a8 { @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha) }

/** androidx.compose.ui.viewinterop.AndroidView_androidKt: a = AndroidView(factory, modifier, update). */
object dj {
    /** AndroidView(factory, modifier, onReset, onRelease, update) */
    @JvmStatic fun b(factory: Any, modifier: Modifier?, onReset: Any?, onRelease: Any?, update: Any?, composer: Composer,
                     changed: Int, default: Int) = emitComposable(composer) {
        AndroidView(
            factory = uncheckedCast<(Context) -> View>(factory),
            modifier = if (default.bit(1)) Modifier else modifier!!,
            onReset = if (default.bit(2)) null else uncheckedCast<((View) -> Unit)?>(onReset),
            onRelease = if (default.bit(3)) ({}) else uncheckedCast<(View) -> Unit>(onRelease),
            update = if (default.bit(4)) ({}) else uncheckedCast<(View) -> Unit>(update),
        )
    }
    @JvmStatic fun a(factory: Any, modifier: Modifier?, update: Any?, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) {
            AndroidView(
                factory = uncheckedCast<(Context) -> View>(factory),
                modifier = if (default.bit(1)) Modifier else modifier!!,
                update = if (default.bit(2)) ({}) else uncheckedCast<(View) -> Unit>(update),
            )
        }
}

/** androidx.compose.ui.window.DialogProperties as the files make it: the `$default` constructor (bit 0
 *  dismissOnBackPress, bit 1 dismissOnClickOutside, bit 2 usePlatformDefaultWidth take the library's default),
 *  which Java cannot call (synthetic); ylb.q reads the real properties from it. */
class cx3 private constructor(val properties: DialogProperties) {
    constructor(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean, default: Int, marker: Any?) :
        this(DialogProperties(
            dismissOnBackPress = if (default.bit(0)) true else dismissOnBackPress,
            dismissOnClickOutside = if (default.bit(1)) true else dismissOnClickOutside,
            usePlatformDefaultWidth = if (default.bit(2)) true else usePlatformDefaultWidth,
        ))
    /** The full `$default` constructor (dismissOnBackPress, dismissOnClickOutside, securePolicy, usePlatformDefaultWidth,
     *  decorFitsSystemWindows, windowTitle, windowType, windowToken): each set bit takes the library's default. */
    constructor(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: SecureFlagPolicy?,
                usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean, windowTitle: String?, windowType: Int,
                windowToken: IBinder?, default: Int, marker: Any?) : this(DialogProperties().let { d ->
        val backPress = if (default.bit(0)) d.dismissOnBackPress else dismissOnBackPress
        val clickOutside = if (default.bit(1)) d.dismissOnClickOutside else dismissOnClickOutside
        val secure = if (default.bit(2)) d.securePolicy else securePolicy!!
        val platformWidth = if (default.bit(3)) d.usePlatformDefaultWidth else usePlatformDefaultWidth
        val decorFits = if (default.bit(4)) d.decorFitsSystemWindows else decorFitsSystemWindows
        // With title, type and token all default, the five-argument constructor keeps the library's own defaults.
        if (default and 0xe0 == 0xe0) DialogProperties(backPress, clickOutside, secure, platformWidth, decorFits)
        else DialogProperties(backPress, clickOutside, secure, platformWidth, decorFits,
            if (default.bit(5)) d.windowTitle!! else windowTitle!!,
            if (default.bit(6)) d.windowType else windowType,
            if (default.bit(7)) d.windowToken else windowToken)
    })
}

/** androidx.compose.ui.window.AndroidDialog_androidKt: q = Dialog(onDismissRequest, properties, content). */
object ylb {
    /** s = DropdownMenu(expanded, onDismissRequest, modifier, ColumnScope content); bit 2 = modifier default. */
    @JvmStatic fun s(expanded: Boolean, onDismissRequest: Any, modifier: Modifier?, content: Any, composer: Composer,
                     changed: Int, default: Int) = emitComposable(composer) {
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
            modifier = if (default.bit(2)) Modifier else modifier!!,
            content = uncheckedCast<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content),
        )
    }
    @JvmStatic fun q(onDismissRequest: Any, properties: cx3?, content: Any, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) {
            Dialog(
                onDismissRequest = uncheckedCast<() -> Unit>(onDismissRequest),
                properties = if (default.bit(1)) DialogProperties() else properties!!.properties,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
}

// ---- androidx.compose.material3 ------------------------------------------------------------------------------

/** androidx.compose.material3.AppBarKt: k = TopAppBar-GHTll3U (title, modifier, navigationIcon, actions,
 *  expandedHeight, windowInsets, colors, scrollBehavior). */
object qy {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun k(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        TopAppBar(
            title = uncheckedCast<@Composable () -> Unit>(title),
            modifier = if (default.bit(1)) Modifier else modifier!!,
            navigationIcon = if (default.bit(2)) ({}) else uncheckedCast<@Composable () -> Unit>(navigationIcon),
            actions = if (default.bit(3)) ({}) else uncheckedCast<@Composable RowScope.() -> Unit>(actions),
            expandedHeight = if (default.bit(4)) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
            windowInsets = if (default.bit(5)) TopAppBarDefaults.windowInsets else windowInsets!!,
            colors = if (default.bit(6)) TopAppBarDefaults.topAppBarColors() else colors!!,
            scrollBehavior = if (default.bit(7)) null else scrollBehavior,
        )
    }
}

/** androidx.compose.material3.ButtonKt: i = TextButton (onClick, modifier, enabled, shape, colors, elevation,
 *  border, contentPadding, interactionSource, content). */
object tz0 {
    @JvmStatic fun i(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        TextButton(
            onClick = uncheckedCast<() -> Unit>(onClick),
            modifier = if (default.bit(1)) Modifier else modifier!!,
            enabled = if (default.bit(2)) true else enabled,
            shape = if (default.bit(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.bit(4)) ButtonDefaults.textButtonColors() else colors!!,
            elevation = if (default.bit(5)) null else elevation,
            border = if (default.bit(6)) null else border,
            contentPadding = if (default.bit(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            interactionSource = if (default.bit(8)) null else interactionSource,
            content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
        )
    }
}

/** androidx.compose.material3.ScaffoldKt: f = Scaffold-TvnljyQ (modifier, topBar, bottomBar, snackbarHost,
 *  floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content). */
object wga {
    @JvmStatic fun f(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        val container = if (default.bit(6)) MaterialTheme.colorScheme.background else colorOf(containerColor)
        Scaffold(
            modifier = if (default.bit(0)) Modifier else modifier!!,
            topBar = if (default.bit(1)) ({}) else uncheckedCast<@Composable () -> Unit>(topBar),
            bottomBar = if (default.bit(2)) ({}) else uncheckedCast<@Composable () -> Unit>(bottomBar),
            snackbarHost = if (default.bit(3)) ({}) else uncheckedCast<@Composable () -> Unit>(snackbarHost),
            floatingActionButton = if (default.bit(4)) ({}) else uncheckedCast<@Composable () -> Unit>(floatingActionButton),
            floatingActionButtonPosition = if (default.bit(5)) FabPosition.End else fabPositionOf(floatingActionButtonPosition),
            containerColor = container,
            contentColor = if (default.bit(7)) contentColorFor(container) else colorOf(contentColor),
            contentWindowInsets = if (default.bit(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            content = uncheckedCast<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}

// --------------------------------------------------------------------------------------------------------------
// Joins the names that the compiled-shape icon files (ExpandMoreIcon, ForumIconKt, CasinoIconHolder, …) use for
// Compose's ImageVector builder to the real library (ui-graphics 1.11.4): the members Java cannot call directly —
// the synthetic default constructors of ImageVector.Builder and SolidColor, the mangled Color/StrokeCap/StrokeJoin
// Companion getters and ImageVector.Builder.addPath-oIyEayM$default. The rest (PathBuilder, ImageVector,
// VectorKt.getDefaultFillType, Builder.build) the files call on the real classes. Value classes cross raw:
// Long for Color, Float for Dp, Int for PathFillType/StrokeCap/StrokeJoin/BlendMode. No behaviour of its own.
private val F = java.lang.Float.TYPE
private val I = Integer.TYPE

// The $default members are public but synthetic (javac does not see them) or carry a mangled name: called as they are,
// so the library applies its own defaults for the mask bits.
private val builderDefault by lazy {
    MethodHandles.publicLookup().findConstructor(
        ImageVector.Builder::class.java,
        MethodType.methodType(Void.TYPE, String::class.java, F, F, F, F, java.lang.Long.TYPE, I, java.lang.Boolean.TYPE, I,
            DefaultConstructorMarker::class.java),
    )
}
private val addPathDefault by lazy {
    MethodHandles.publicLookup().findStatic(
        ImageVector.Builder::class.java, "addPath-oIyEayM\$default",
        MethodType.methodType(ImageVector.Builder::class.java, ImageVector.Builder::class.java, List::class.java, I,
            String::class.java, Brush::class.java, F, Brush::class.java, F, F, I, I, F, F, F, F, I, Any::class.java),
    )
}

// StrokeCap/StrokeJoin: the raw Int of a value (unbox-impl is public, the value field is not).
private fun unboxInt(value: Any): Int = value.javaClass.getMethod("unbox-impl").invoke(value) as Int

/** androidx.compose.ui.graphics.vector.ImageVector.Builder and the graphics values its icons are built from. */
object VectorIcons {
    /** ImageVector.Builder(name, defaultWidth: Dp, defaultHeight: Dp, viewportWidth, viewportHeight, tintColor,
     *  tintBlendMode, autoMirror) — its synthetic `$default` constructor (mask 96: tintColor, tintBlendMode default). */
    @JvmStatic fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int, marker: Any?,
    ): ImageVector.Builder = builderDefault.invokeWithArguments(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask, null,
    ) as ImageVector.Builder

    /** Color.Companion.getBlack. */
    @JvmStatic fun black(): Long = rawOf(Color.Black)

    /** SolidColor(value: Color) (its constructor is synthetic for Java). */
    @JvmStatic fun solidColor(value: Long, marker: Any?): SolidColor = SolidColor(colorOf(value))

    /** StrokeCap.Companion.getButt. */
    @JvmStatic fun butt(): Int = unboxInt(StrokeCap.Butt)

    /** StrokeJoin.Companion.getBevel. */
    @JvmStatic fun bevel(): Int = unboxInt(StrokeJoin.Bevel)

    /** ImageVector.Builder.addPath-oIyEayM$default (mask 14336: trimPathStart/End/Offset default). */
    @JvmStatic fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: Int, name: String?, fill: Brush?,
        fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int,
        strokeLineJoin: Int, strokeLineMiter: Float, trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float,
        mask: Int, marker: Any?,
    ): ImageVector.Builder = addPathDefault.invokeWithArguments(
        builder, pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap,
        strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset, mask, marker,
    ) as ImageVector.Builder
}

// --------------------------------------------------------------------------------------------------------------
// Joins the static-holder names that the pending Java files use (compiled-shape Compose code) to the
// real library members: Compose runtime tracing, composable lambdas, snapshot state, Color's value-class
// helpers, the Android composition locals and the Dp constructor. Each member only forwards.


/** androidx.compose.runtime.ComposerKt (tracing): isEnabled/start/end (AnrufComposables). */
object Tracing {
    @JvmStatic fun isEnabled(): Boolean = isTraceInProgress()
    @JvmStatic fun start(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun end() = traceEventEnd()
}

/** androidx.compose.runtime.ComposerKt (tracing) under the names of FinanzenComposableSingletons/BackHandlerLocals. */
object ComposeTracing {
    @JvmStatic fun isTracing(): Boolean = isTraceInProgress()
    @JvmStatic fun traceStart(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEnd() = traceEventEnd()
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/** androidx.compose.runtime.ComposerKt (tracing) under ChatComposables' names. */
object CompositionTrace {
    @JvmStatic fun isTracing(): Boolean = isTraceInProgress()
    @JvmStatic fun traceStart(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEnd() = traceEventEnd()
}

/** androidx.compose.runtime.ComposerKt (tracing) under LocalActivityResultRegistry's name. */
object CompositionTracing {
    @JvmStatic fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/** androidx.compose.runtime.internal.ComposableLambdaKt: create = composableLambdaInstance (AnrufComposables). */
object LambdaRegistry {
    @JvmStatic fun create(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
}

/** androidx.compose.ui.graphics.Color's value-class statics on the packed Long: valueOf/toColor = box-impl,
 *  hash/colorHash = hashCode-impl, areEqual/colorEquals/isSameColor = equals-impl0. */
object IdGenerator {
    /** The Color companion as the chat screens reach it (IdGenerator.shared). */
    @JvmField val shared = ColorCompanionGlue
    @JvmStatic fun valueOf(color: Long): Any = colorOf(color)
    @JvmStatic fun toColor(color: Long): Any = colorOf(color)
    @JvmStatic fun hash(color: Long): Int = colorOf(color).hashCode()
    @JvmStatic fun colorHash(color: Long): Int = colorOf(color).hashCode()
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = colorOf(a) == colorOf(b)
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = colorOf(a) == colorOf(b)
    @JvmStatic fun isSameColor(a: Long, b: Long): Boolean = colorOf(a) == colorOf(b)
}

/** androidx.compose.runtime.SnapshotStateKt: createState/mutableStateOf = mutableStateOf$default (bit 1 = default
 *  policy), create = mutableStateOf, defaultPolicy = structuralEqualityPolicy, newStateList = mutableStateListOf,
 *  rememberUpdatedState in compiled shape. */
object StateFactory {
    @JvmStatic fun createState(value: Any?, policy: Any?, mask: Int, marker: Any?): MutableState<Any?> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else uncheckedCast(policy))
    @JvmStatic fun mutableStateOf(value: Any?, policy: Any?, mask: Int, marker: Any?): MutableState<Any?> =
        createState(value, policy, mask, marker)
    @JvmStatic fun create(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)
    @JvmStatic fun <T> defaultPolicy(): SnapshotMutationPolicy<T> = structuralEqualityPolicy()
    @JvmStatic fun newStateList(): SnapshotStateList<Any?> = mutableStateListOf()
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Composer, changed: Int): State<Any?> =
        readComposable(composer) { androidx.compose.runtime.rememberUpdatedState(value) }
}

/** androidx.compose.ui.platform.AndroidCompositionLocals_androidKt. */
object AndroidCompositionLocals {
    @JvmStatic fun getLocalContext(): ProvidableCompositionLocal<Context> = LocalContext
    @JvmStatic fun getLocalView(): ProvidableCompositionLocal<View> = LocalView
}

/** androidx.compose.ui.unit.DpKt / Dp constructor: a Dp is its Float. */
object DpKt {
    @JvmStatic fun dp(value: Float): Float = value
}

// --------------------------------------------------------------------------------------------------------------
// Joins more library names that the pending Kotlin files use to the real libraries (Compose runtime/ui/
// foundation/material3, material-icons 1.7.8): layout-node helpers and a divider under readable stand-ins, and
// icon getters under short names. Each forwards to the real member with the same meaning; no behaviour of its own.
// ---- androidx.compose.runtime / ui (layout nodes in compiled shape, SchichtItemContent.kt) ----------------------

/** ColumnKt.columnMeasurePolicy / RowKt.rowMeasurePolicy under the name `measurePolicy` (SchichtItemContent.kt:
 *  `ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)`), the same as
 *  `columnPolicy`/`rowPolicy`. */
fun ColumnLayout.measurePolicy(arrangement: RealArrangement.Vertical, alignment: RealAlignment.Horizontal, composer: RealComposer, changed: Int): RealMeasurePolicy =
    CallScreenLayouts.column(arrangement, alignment, composer, changed)
fun RowLayout.measurePolicy(arrangement: RealArrangement.Horizontal, alignment: RealAlignment.Vertical, composer: RealComposer, changed: Int): RealMeasurePolicy =
    CallScreenLayouts.row(arrangement, alignment, composer, changed)

/** ComposablesKt: getCurrentCompositeKeyHashCode and invalidApplier (as CompositionKeys). */
object ComposeRuntime {
    @JvmStatic fun currentKeyHash(composer: RealComposer, changed: Int): Long = CompositionKeys.currentKeyHash(composer, changed)
    @JvmStatic fun invalidApplier() = CompositionKeys.invalidApplier()
}

/** ComposedModifierKt.materializeModifier (as ModifierMaterializer). */
object ModifierSupport {
    @JvmStatic fun materialize(composer: RealComposer, modifier: RealModifier): RealModifier = ModifierMaterializer.materialize(composer, modifier)
}

/** ComposeUiNode.Companion's node setters read as properties on `UiNode` (SchichtItemContent.kt):
 *  Constructor, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion
 *  (`updateNode`, reconciled after the hash), SetModifier. */
val UiNode.factory get() = UiNode.Companion.factory()
val UiNode.setMeasurePolicy get() = UiNode.Companion.setMeasurePolicy()
val UiNode.setCompositionLocals get() = UiNode.Companion.setLocals()
val UiNode.setKeyHash get() = UiNode.Companion.setKeyHash()
val UiNode.updateNode get() = UiNode.Companion.applyKeyHash()
val UiNode.setModifier get() = UiNode.Companion.setModifier()

/** NodeUpdater.apply(updater, block): Updater.reconcile (NodeUpdater calls it `reconcile`). */
fun NodeUpdater.apply(composer: RealComposer, block: Any) = NodeUpdater.reconcile(composer, block)

// ---- androidx.compose.foundation.layout ------------------------------------------------------------------------

/** PaddingKt.padding-VpY3zN4 (horizontal, vertical; named arguments, 0 dp when left out): LazyItemContent.kt. */
fun PaddingModifiers.paddingSymmetric(modifier: RealModifier, horizontal: Float = 0f, vertical: Float = 0f): RealModifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

// ---- androidx.compose.material3 --------------------------------------------------------------------------------

/** material3 DividerKt.HorizontalDivider-9IZ8Weo (modifier, thickness, colour, composer, changed, default mask):
 *  `Separators.horizontal(…)` below the shift rows, `b24.c(null, 0f, 0L, composer, 0, 7)` below a report row. */
object Separators {
    @JvmStatic fun horizontal(modifier: RealModifier?, thickness: Float, color: Long, composer: RealComposer, changed: Int, default: Int) =
        DividerKt.HorizontalDivider(modifier, thickness, color, composer, changed, default)
}
object b24 {
    @JvmStatic fun c(modifier: RealModifier?, thickness: Float, color: Long, composer: RealComposer, changed: Int, default: Int) =
        DividerKt.HorizontalDivider(modifier, thickness, color, composer, changed, default)
}

// ---- androidx.compose.material.icons (call screen icons; twins CallUi.kt and AnrufOberflaechKt.2.kt) ------------

/** Icons.AutoMirrored.Filled.VolumeUp ("Lautsprecher"; CallUi.kt shows VolumeUp for the speaker). */
object tqe { @JvmStatic fun a(o: Icons.AutoMirrored.Filled): ImageVector = o.VolumeUp }
/** Icons.Filled.MicOff (muted call, label "Ton an"; CallUi.kt: muted = MicOff). */
object y38 { @JvmStatic fun a(o: Icons.Filled): ImageVector = o.MicOff }
/** Icons.Filled.Mic (unmuted call, label "Stumm"). */
object x38 { @JvmStatic fun a(o: Icons.Filled): ImageVector = o.Mic }
/** Icons.Filled.PlayArrow (held call, label "Fortsetzen"). */
object sb9 { @JvmStatic fun a(o: Icons.Filled): ImageVector = o.PlayArrow }
/** Icons.Filled.Pause (active call, label "Halten"). */
object o09 { @JvmStatic fun a(o: Icons.Filled): ImageVector = o.Pause }
/** Icons.Filled.CallEnd ("Auflegen"/"Verlassen"; twins CallUi.kt and AnrufOberflaechKt.2.kt use CallEnd). */
object s11 { @JvmStatic fun a(o: Icons.Filled): ImageVector = o.CallEnd }
/** Icons.Outlined.Call ("Anrufen"; AnrufOberflaechKt.2.kt's accept button uses Call). */
object y11 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Call }
/** audioIconForType (Telecom endpoint types, AudioRoute.kt: 1 earpiece, 2 Bluetooth, 3 wired headset, 4 speaker;
 *  CallUi.kt: 4 = VolumeUp, else Phone): 4 Icons.AutoMirrored.Outlined.VolumeUp, 2 Bluetooth, 3 Headset, else Phone. */
object sqe { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.VolumeUp }
object um0 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Bluetooth }
object xv5 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Headset }
object d39 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Phone }

// --------------------------------------------------------------------------------------------------------------
// Joins the remaining short names that the package's Kotlin files (RechnungenSeite.kt, BubbleComposables*.kt,
// DeviceListItemContent.kt, LazyItemRenderer.kt …) use to the real Compose libraries (foundation-layout 1.11.4,
// material3 1.4.0, material-icons-extended 1.7.8): forwarding extensions for members called under other names and
// small holders under the code's names (GUIDE §3.2/§3.3), next to wy4, p06, m06 … above.
// Only names the files use; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/Result/Metadata classes.
// ---- kotlin ----------------------------------------------------------------------------------------------------

/** kotlin.Pair under a readable stand-in (`Pair2<Long, Long>` with first/second: the transfer progress;
 *  InvoiceForm.java/ConversationState.java build it with PairFactory.of and read getFirst/getSecond). */
typealias Pair2<A, B> = Pair<A, B>

// ---- androidx.compose.material3 / ui.text ---------------------------------------------------------------------

/** androidx.compose.ui.text.TextLayoutResult under a readable stand-in (the value of Text's onTextLayout callback). */
typealias TextLayout = TextLayoutResult

/** Typography.getBodySmall (`MaterialTheme.typography.e()`): the secondary lines (dates, subtitles, "Grund: …"). */
fun Typography.e(): TextStyle = bodySmall

/** FontWeight.Companion.getMedium (`wy4.s.b()`): the invoice row title, as the other list-row titles
 *  (`color = colors.text, fontWeight = FontWeight.Medium` in VKontenKt.kt, UnterlagenTeile.kt). */
fun FontWeight.Companion.b(): FontWeight = Medium

// ---- androidx.compose.foundation.layout -----------------------------------------------------------------------

/** androidx.compose.foundation.layout.WindowInsetsPadding_androidKt: p = statusBarsPadding (the "fertig" button of
 *  the video dialog, as the image viewer's "fertig" row: `.statusBarsPadding().padding(8.dp)`). */
object hxe { @JvmStatic fun p(modifier: Modifier): Modifier = modifier.statusBarsPadding() }

// ---- androidx.compose.material.icons --------------------------------------------------------------------------

/** Icons.AutoMirrored.Filled (`l06.a` = the object instance; the call bubble and call screen icons). */
object l06 { @JvmField val a: Icons.AutoMirrored.Filled = Icons.AutoMirrored.Filled }

// Chosen from the label or status beside each use (the short names carry no trace of the icon).
/** Icons.Outlined.CheckCircle (status "erledigt"; the invoice confirmation in the success colour). */
object ju1 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.CheckCircle }
/** Icons.Outlined.Refresh ("Erneut automatisch anmelden"; the file bubble after a failed download). */
object d1a { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Refresh }
/** Icons.Outlined.Save ("Datei sichern"). */
object f44 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Save }
/** Icons.AutoMirrored.Outlined.InsertDriveFile (the file bubble's file icon; an uploaded, non-portal invoice). */
object z86 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.InsertDriveFile }
/** Icons.Outlined.People (invoices tab "Mitarbeiter"). */
object rm5 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.People }
/** Icons.AutoMirrored.Outlined.ReceiptLong (invoices tab "Meine"). */
object n10 { @JvmStatic fun a(o: Icons.AutoMirrored.Outlined): ImageVector = o.ReceiptLong }
/** Icons.Outlined.Upload (invoices tab "Einreichen"). */
object la4 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Upload }
/** Icons.Outlined.EditNote (button "Rechnung schreiben"). */
object p6 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.EditNote }
/** Icons.Outlined.Warning (open invoices notice, in the warning colour). */
object j76 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Warning }
/** Icons.Outlined.Receipt (an invoice the portal made, beside z86 for an uploaded one). */
object wv3 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Receipt }
/** Icons.Outlined.Devices (a signed-in device of the devices list). */
object c23 { @JvmStatic fun a(o: Icons.Outlined): ImageVector = o.Devices }

/** FontWeight under the readable stand-in the chat and call rows use; `strong` = SemiBold, the app's weight for names. */
object FontWeights {
    @JvmField val COMPANION = this
    @JvmStatic fun strong(): FontWeight = FontWeight.SemiBold
}

/** foundation's LazyListState (the chat list's state handed to the delayed send). */
typealias lz6 = LazyListState

// --------------------------------------------------------------------------------------------------------------
// Joins names that the Kotlin files use to the real libraries (Compose, kotlinx.coroutines):
// typealiases and forwarding members, only those the files use.
/** Compose `MutableState` under its shrunk name (`pd8<T>`, `.value` read and written). */
typealias pd8<T> = androidx.compose.runtime.MutableState<T>

/** Compose `MutatePriority` (Default < UserInput < PreventUserInput) under its shrunk name. */
typealias Priority = androidx.compose.foundation.MutatePriority

// --------------------------------------------------------------------------------------------------------------
// Joins the names the files use for Compose's Android bitmap helpers to the real library
// (androidx.compose.ui.graphics.AndroidImageBitmap_androidKt).

typealias DisplayImage = ImageBitmap

object BitmapWrapper {
    @JvmStatic
    fun toDisplayImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
}

/** Compose's android.graphics.Matrix.setFrom(Matrix) (the 4x4 compose values into the 3x3 platform matrix). */
object MatrixUtils {
    @JvmStatic fun setValues(matrix: android.graphics.Matrix, values: FloatArray) {
        matrix.setFrom(androidx.compose.ui.graphics.Matrix(values))
    }
}

/** Compose's ColorMatrix(values) (a value class over the FloatArray; the JVM value is the array itself). */
object pz1 {
    @JvmStatic fun a(values: FloatArray): FloatArray = androidx.compose.ui.graphics.ColorMatrix(values).values
}

/** androidx.compose.ui.graphics.Color members on the raw packed colour that Java cannot name
 *  (copy-wmQWz5c$default, equals-impl0) and ColorKt.toArgb-8_81llA (used by rzc). */
object ColorGlue {
    /** Color.copy(alpha = alpha) */
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    /** Color.equals-impl0 */
    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
    /** ColorKt.toArgb */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

// ---- the call screen (AnrufOberflaeche*.kt): the names it uses that the glue above does not hold -----------------

/** SemanticsPropertiesKt: R = setContentDescription. */
object v0b {
    @JvmStatic fun R(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}

/** ButtonKt: h = OutlinedButton (the ten-parameter shape of tz0.i). */
fun tz0.h(
    onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

/** Color.Companion: a = Black. */
fun jz1.ColorCompanion.a(): Long = rawOf(Color.Black)

/** WindowInsetsPadding: the call screen keeps clear of the system bars (inner) and the navigation bar (outer). */
object WindowPadding {
    @JvmStatic fun innerInset(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    @JvmStatic fun outerInset(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

/** kotlin.coroutines.jvm.internal: a resumed coroutine that was never started. */
object qua {
    @JvmStatic fun a(message: String): Nothing = throw IllegalStateException(message)
}
