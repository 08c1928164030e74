// Joins the short names that the package's compiled-shape Kotlin files (AnrufOberflaeche*.kt, LazyItemRenderer.kt,
// RechnungenSeite.kt, BubbleComposables*.kt, PendingUploadCheck.kt …) use to the real Compose / AndroidX libraries:
// a typealias per type name and a forwarding extension per member called under another name (GUIDE §3.2), so the
// files compile unchanged. Only names and members the files use; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/Result/Metadata classes.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.Empty, ScopeUpdateScope.updateScope
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused", "NOTHING_TO_INLINE")

package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.foundation.layout.Arrangement as RealArrangement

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
