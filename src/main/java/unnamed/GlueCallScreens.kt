// Joins the names the call screens (AnrufOberflaechKt.kt, AnrufOberflaecheKt.kt, AnrufOberflaeche.2.kt,
// AnrufOberflaechKt.3.kt) and ContactRowContent.kt / LazyItemRenderer.kt use to the real Compose / Kotlin libraries
// (runtime/ui/foundation 1.11.4, material3 1.4.0, kotlinx.coroutines): a typealias per type name, a forwarding
// extension or small object per member called under another name (GUIDE §3.2/§3.3), next to GlueCompose.kt,
// GlueComposeShortNames.kt and GluePrivacy.kt (whose helpers emitComposable/readComposable/uncheckedCast/colorOf it
// uses). Only the names and members the files call; nothing here has behaviour of its own.
// Explicit imports only: package `unnamed` has its own Alignment/Arrangement/MeasurePolicy/Result/Metadata classes.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope as RealLazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier as RealModifier

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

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

/** Lambda builders under the KotlinAliases names (`i75 { … }`, `k75 { … }`, `a85 { … }`, `y75 { … }` as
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

/** Updater (constructor-impl `of`, set-impl `set`, reconcile-impl `apply`/`reconcile`), via GlueCompose's Updater. */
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

/** TextAlign under the readable name (`TextAlignment.COMPANION.center()`, `TextAlignment.box(raw)`): GlueCompose3's w5c
 *  (b = Companion, a = getCenter raw Int, h = box-impl). */
object TextAlignment {
    @JvmField val COMPANION: w5c.Companion = w5c.b
    @JvmStatic fun box(raw: Int): Any = w5c.h(raw)
}
fun w5c.Companion.center(): Int = a()

/** TextOverflow.getEllipsis (raw Int) under ContactRowContent.kt's name: GlueCompose3's lfc.a.b(). */
object Overflows { @JvmStatic fun ellipsis(): Int = lfc.a.b() }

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
 *  an interface cannot hold it, so those calls name this holder; `x9a.b` likewise names GlueCompose3's RowScopeWeight). */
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

/** SizeKt under its short name `gfb` (h fillMaxWidth$default, r size, w width in GlueCompose's SizeKt) and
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
/** BackgroundKt.background-bw27NRU$default on GlueCompose's wb0 (`wb0.d`: bit 1 shape = RectangleShape). */
fun wb0.d(modifier: RealModifier, color: Long, shape: Shape?, mask: Int, marker: Any?): RealModifier =
    wb0.c(modifier, color, if (mask.bit(1)) RectangleShape else shape!!)
object BackgroundModifiers { @JvmStatic fun background(modifier: RealModifier, color: Long, shape: Shape): RealModifier = wb0.c(modifier, color, shape) }

/** BorderKt.border-xT4_qwU (width dp, colour, shape). */
object Borders { @JvmStatic fun border(modifier: RealModifier, width: Float, color: Long, shape: Shape): RealModifier = tu0.h(modifier, width, color, shape) }

/** RoundedCornerShapeKt: getCircleShape; RoundedCornerShape-0680j_4 (dp). */
object Shapes { @JvmStatic fun circle(): Shape = CircleShape }
/** RoundedCornerShapeKt on GlueCompose's l9a: `e` = getCircleShape (the 8 dp live dot, twin AnrufOberflaechKt.2.kt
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

/** AlertDialog / DropdownMenu on GluePrivacy's ylb as the call screens call them: `o` = the same eight-slot AlertDialog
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
