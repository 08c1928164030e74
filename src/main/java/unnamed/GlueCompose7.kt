// Joins the names that the administration building blocks (VerwaltungBausteinKt) and the settings singletons
// (SignalSettingsComposables) use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0),
// next to GlueCompose.kt and with its helpers (emitComposable, uncheckedCast, colorOf). Each member forwards to the
// real library member with the same meaning; none has behaviour of its own. Members named `x$default` are the
// library's synthetic default-argument functions (javac cannot call them): bit i of the mask = value parameter i
// after the receiver; a set bit takes the library's own default.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused", "ObjectPropertyName")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import androidx.compose.ui.semantics.Role as RealRole
import androidx.compose.ui.text.style.TextAlign as RealTextAlign

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

/** box-impl / unbox-impl of an Int value class (not reachable from Java or Kotlin source). */
private fun intBox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findStatic(type, "box-impl", MethodType.methodType(type, Int::class.javaPrimitiveType))
private fun intUnbox(type: Class<*>): MethodHandle =
    MethodHandles.publicLookup().findVirtual(type, "unbox-impl", MethodType.methodType(Int::class.javaPrimitiveType))
private val roleBox = intBox(RealRole::class.java)
private val roleUnbox = intUnbox(RealRole::class.java)
private val textAlignBox = intBox(RealTextAlign::class.java)
private val textAlignUnbox = intUnbox(RealTextAlign::class.java)

// ---- androidx.compose.ui ---------------------------------------------------------------------------------------

/** androidx.compose.ui.semantics.Role (value class): box = box-impl, Companion getters = getSwitch-o7Vup1c /
 *  getRadioButton-o7Vup1c (raw Int). The files declare the boxed value with the fully qualified real type. */
object Role {
    @JvmField val Companion = RoleCompanion()
    class RoleCompanion {
        fun getSwitch(): Int = roleUnbox.invoke(RealRole.Switch) as Int
        fun getRadioButton(): Int = roleUnbox.invoke(RealRole.RadioButton) as Int
    }
    @JvmStatic @JvmName("box") fun box(raw: Int): RealRole? = roleBox.invoke(raw) as RealRole
}

/** androidx.compose.ui.text.style.TextAlign (value class): box = box-impl; `Companion.b` = getEnd-e0LSkKk (the
 *  selected value of VAuswahl sits right-aligned before the arrow; `w5c.b.a()` = Center is the getter before it). */
object TextAlign {
    @JvmField val Companion = TextAlignCompanion()
    class TextAlignCompanion { fun b(): Int = textAlignUnbox.invoke(RealTextAlign.End) as Int }
    @JvmStatic fun box(raw: Int): Any = textAlignBox.invoke(raw)
}

// ---- androidx.compose.foundation -----------------------------------------------------------------------------

/** foundation-layout PaddingKt: padding-VpY3zN4 (horizontal, vertical), its $default (bits 0/1 = 0.dp), and
 *  padding-qDBjuR0$default with named sides (each set bit = 0.dp, GlueCompose's kx8.q). */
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

/** runtime SnapshotStateKt: mutableStateOf$default (bit 1 = structural equality policy), GlueCompose's bib.k. */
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
