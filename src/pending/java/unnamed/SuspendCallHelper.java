/*
 * Runs block in a scoped coroutine wrapping the caller's continuation and context, started
 * undispatched; a suspended result is reported to the coroutine probes and returned as the
 * suspension marker.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
public abstract class SuspendCallHelper {
    public static final Object runSuspend(Function2 block, Continuation continuation) {
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation.getContext(), continuation);
        Object result = CoroutineStarter.startUndispatchedOrReturn(coroutine, coroutine, block);
        if (result == CoroutineSupport.getCoroutineSuspended()) {
            CoroutineProbes.probeSuspended(continuation);
        }
        return result;
    }
}
