@file:Suppress("UNCHECKED_CAST", "ClassName", "FunctionName", "unused")

package unnamed

// Joins the static-holder names that the pending Java files use (compiled-shape Compose code) to the
// real library members: Compose runtime tracing, composable lambdas, snapshot state, Color's value-class
// helpers, the Android composition locals and the Dp constructor. Each member only forwards.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import android.content.Context
import android.view.View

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
