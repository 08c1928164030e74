// Joins the names that the compiled-shape Java screens (ComposableSingletonsMelden, ChatComposableSingletons,
// VAusweisArchivSingletons, SperrsichereFensterKt, PlatformAccessSingletons, DiscordDialogLambdas, MailOfflineKt)
// use to the real Compose libraries (runtime/ui/foundation 1.11.4, material3 1.4.0), next to GlueCompose.kt and with
// its helpers (emitComposable, readComposable, uncheckedCast, colorOf). Each member forwards to the real library member
// with the same meaning; none has behaviour of its own. Composables in compiled shape run the real composable inside a
// composable lambda invoked with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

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

/** androidx.compose.ui.text.style.TextOverflow: a = TextOverflow.Companion (its getters return the raw Int). */
object lfc {
    @JvmField val a = Companion()
    /** TextOverflow.Companion: b = getEllipsis. */
    class Companion { fun b(): Int = textOverflowUnbox.invokeWithArguments(TextOverflow.Ellipsis) as Int }
}

// ---- androidx.compose.foundation.layout ----------------------------------------------------------------------

/** androidx.compose.foundation.layout.RowScope: b = weight$default (synthetic, so Java cannot call it); bit 1 = fill
 *  takes its default true. */
object RowScopeWeight {
    @JvmStatic fun b(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, default: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (default.bit(1)) true else fill) }
}
