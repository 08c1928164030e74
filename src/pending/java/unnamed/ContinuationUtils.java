/*
 * Builds and starts coroutines from plain function objects that take a receiver, wrapping the
 * completion continuation so results and failures flow back through it. createCoroutine lets a
 * BaseContinuation build its own continuation. Otherwise it wraps the function in a small state
 * machine: a RestrictedContinuation for EmptyCoroutineContext, a ContinuationImpl for any other
 * context. createSafeContinuation makes the same split for a continuation that only passes results
 * through, and startCoroutine uses it to run the function at once. unwrapIntercepted returns the
 * intercepted form of a ContinuationImpl when one exists.
 */
package unnamed;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;
public abstract class ContinuationUtils {

    public static Continuation createCoroutine(final Function2 function2, final Object receiver, Continuation completion) {
        // The completion is intercepted first, so the created continuation resumes through the
        // interceptor of the completion's context.
        Continuation intercepted = CoroutineIntrinsics.intercepted(completion);
        // A function that is already a BaseContinuation creates its own continuation, and no
        // wrapper is built.
        if (function2 instanceof BaseContinuation) {
            return ((BaseContinuation) function2).create(receiver, intercepted);
        }
        CoroutineContext context = intercepted.getContext();
        // The empty context gets a RestrictedContinuation, which is given no context; any other
        // context is handed to ContinuationImpl.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedContinuation(intercepted) {
                public int label;

                @Override
                public Object invokeSuspend(Object obj) {
                    // label tracks progress. 0 means not started, 1 means the function has been
                    // invoked and its result is awaited, and 2 means done; any further resume
                    // fails with the completed message.
                    int i = this.label;
                    if (i == 0) {
                        this.label = 1;
                        // A failure passed in on the first resume is rethrown before the function
                        // runs.
                        ResultKt.throwOnFailure(obj);
                        function2.getClass();
                        // The function gets this continuation as its completion, so its eventual
                        // result comes back here with label 1 and is returned.
                        return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(receiver, this);
                    }
                    if (i != 1) {
                        CoroutineErrors.fail("This coroutine had already completed");
                        return null;
                    }
                    // Setting label 2 before returning makes any later resume hit the completed
                    // check.
                    this.label = 2;
                    ResultKt.throwOnFailure(obj);
                    return obj;
                }
            };
        }
        return new ContinuationImpl(intercepted, context) {
            public int label;

            @Override
            public Object invokeSuspend(Object obj) {
                // Same state machine as the restricted variant above; keep the two in step when
                // changing either.
                int i = this.label;
                if (i == 0) {
                    this.label = 1;
                    ResultKt.throwOnFailure(obj);
                    function2.getClass();
                    return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(receiver, this);
                }
                if (i != 1) {
                    CoroutineErrors.fail("This coroutine had already completed");
                    return null;
                }
                this.label = 2;
                ResultKt.throwOnFailure(obj);
                return obj;
            }
        };
    }

    public static final Continuation createSafeContinuation(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedContinuation(continuation) {
                @Override
                public Object invokeSuspend(Object obj) {
                    // Rethrows a failure and otherwise returns the result unchanged.
                    ResultKt.throwOnFailure(obj);
                    return obj;
                }
            };
        }
        return new ContinuationImpl(continuation, context) {
            @Override
            public Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                return obj;
            }
        };
    }

    public static Continuation unwrapIntercepted(Continuation continuation) {
        // Only a ContinuationImpl has an intercepted form. Any other continuation, or one whose
        // intercepted() is null, is returned as it is.
        ContinuationImpl contImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (contImpl != null) {
            Continuation intercepted = contImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    public static Object startCoroutine(Function2 function2, Object receiver, Continuation continuation) {
        function2.getClass();
        // Unlike createCoroutine, the function runs right away, and whatever it returns is handed
        // straight back to the caller.
        Continuation continuationIntercepted = createSafeContinuation(CoroutineIntrinsics.intercepted(continuation));
        return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(receiver, continuationIntercepted);
    }

    public static Object startCoroutine(Function3 function3, Object receiver, Object param, Continuation continuation) {
        function3.getClass();
        // Same as the two-argument start, with one extra parameter passed before the continuation.
        Continuation continuationIntercepted = createSafeContinuation(CoroutineIntrinsics.intercepted(continuation));
        return ((Function3) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function3, 3)).invoke(receiver, param, continuationIntercepted);
    }
}
