// Joins more library names that the pending Kotlin files use to the real libraries (Compose runtime/ui/
// foundation/material3, material-icons 1.7.8): layout-node helpers and a divider under readable stand-ins, and
// icon getters under short names. Each forwards to the real member with the same meaning; no behaviour of its own.
@file:Suppress("unused")

package unnamed

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Bluetooth
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Headset
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy
import androidx.compose.ui.unit.dp

// ---- androidx.compose.runtime / ui (layout nodes in compiled shape, SchichtItemContent.kt) ----------------------

/** ColumnKt.columnMeasurePolicy / RowKt.rowMeasurePolicy under the name `measurePolicy` (SchichtItemContent.kt:
 *  `ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)`), the same as GlueCallScreens'
 *  `columnPolicy`/`rowPolicy`. */
fun ColumnLayout.measurePolicy(arrangement: RealArrangement.Vertical, alignment: RealAlignment.Horizontal, composer: RealComposer, changed: Int): RealMeasurePolicy =
    CallScreenLayouts.column(arrangement, alignment, composer, changed)
fun RowLayout.measurePolicy(arrangement: RealArrangement.Horizontal, alignment: RealAlignment.Vertical, composer: RealComposer, changed: Int): RealMeasurePolicy =
    CallScreenLayouts.row(arrangement, alignment, composer, changed)

/** ComposablesKt: getCurrentCompositeKeyHashCode and invalidApplier (as GlueCallScreens' CompositionKeys). */
object ComposeRuntime {
    @JvmStatic fun currentKeyHash(composer: RealComposer, changed: Int): Long = CompositionKeys.currentKeyHash(composer, changed)
    @JvmStatic fun invalidApplier() = CompositionKeys.invalidApplier()
}

/** ComposedModifierKt.materializeModifier (as GlueCallScreens' ModifierMaterializer). */
object ModifierSupport {
    @JvmStatic fun materialize(composer: RealComposer, modifier: RealModifier): RealModifier = ModifierMaterializer.materialize(composer, modifier)
}

/** ComposeUiNode.Companion's node setters read as properties on GlueCallScreens' `UiNode` (SchichtItemContent.kt):
 *  Constructor, SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion
 *  (`updateNode`, reconciled after the hash), SetModifier. */
val UiNode.factory get() = UiNode.Companion.factory()
val UiNode.setMeasurePolicy get() = UiNode.Companion.setMeasurePolicy()
val UiNode.setCompositionLocals get() = UiNode.Companion.setLocals()
val UiNode.setKeyHash get() = UiNode.Companion.setKeyHash()
val UiNode.updateNode get() = UiNode.Companion.applyKeyHash()
val UiNode.setModifier get() = UiNode.Companion.setModifier()

/** NodeUpdater.apply(updater, block): Updater.reconcile (GlueCallScreens' NodeUpdater calls it `reconcile`). */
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
