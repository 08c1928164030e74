// Joins the short names that PrivacyPolicyKt.java (the privacy-policy screen and dialog) uses to the real Compose
// libraries (runtime/ui/foundation 1.11.4, material3 1.4.0), next to GlueCompose.kt and with its helpers
// (emitComposable, uncheckedCast). Each member forwards to the real library member with the same meaning; none has
// behaviour of its own. Composables in compiled shape run the real composable inside a composable lambda invoked
// with the given composer; bit i of the $default mask = parameter i of the compiled signature.
// Explicit imports only: package `unnamed` has its own Alignment/MeasurePolicy/Result/Metadata classes.
@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import android.os.IBinder
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private fun Int.bit(i: Int): Boolean = (this ushr i) and 1 != 0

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
