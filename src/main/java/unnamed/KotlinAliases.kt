package unnamed

// Joins the short names that the package's Kotlin (.kt) files use to the real Kotlin standard
// library / kotlinx.coroutines types: a typealias per type name and an extension per member that
// the files read under another name. Only names the .kt files use are listed. (The static holders
// az1, iz1, c4b, gd6, cu3, yy0, ed6, u5a used by the .kt files are the objects in stdlib-glue.kt.)

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** kotlin.Unit; `hzc.a` = Unit.INSTANCE */
typealias hzc = Unit
val hzc.a: hzc get() = Unit

/** kotlin.jvm.functions.Function0..3 (raw, as the compiled-shape code uses them) */
typealias i75 = Function0<Any?>
typealias k75 = Function1<Any?, Any?>
typealias y75 = Function2<Any?, Any?, Any?>
typealias a85 = Function3<Any?, Any?, Any?, Any?>

/** kotlin.coroutines.Continuation */
typealias v63 = Continuation<Any?>

/** kotlinx.coroutines.CoroutineScope */
typealias z93 = CoroutineScope

/** kotlin.coroutines.EmptyCoroutineContext; `hf4.r` = EmptyCoroutineContext (INSTANCE) */
typealias hf4 = EmptyCoroutineContext
val EmptyCoroutineContext.r: EmptyCoroutineContext get() = EmptyCoroutineContext

