// Joins the names that the compiled-shape files use (TextKt.h, ComposerKt.j, s32-style holders, nz1/jz1 colour
// helpers, h44/Dp, kx8 padding, …) to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0).
// Each member forwards to the real library member with the same meaning; none has behaviour of its own.
// Composables in compiled shape (explicit composer, $changed, $default) run the real composable inside a
// composable lambda invoked with the given composer (approach A, GLUE-FINDINGS §4.3); the $default mask is
// applied here, bit i = parameter i of the compiled signature. Value classes cross the Java boundary raw:
// Long for Color/TextUnit, Float for Dp, Int for TextOverflow/StrokeCap, Any? for nullable value classes.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp as RealDp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.runtime.Updater as RealUpdater
import androidx.compose.ui.Alignment as RealAlignment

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
            textAlign = if (default.bit(10)) null else textAlign as TextAlign?,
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
    fun k(value: Any?, policy: Any?, mask: Int, marker: Any?): androidx.compose.runtime.MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(
            value,
            if (mask and 2 != 0) androidx.compose.runtime.structuralEqualityPolicy() else uncheckedCast(policy),
        )
}
