/*
 * Base for suspend-function frames that pass results along a chain of completions. resumeWith runs
 * each frame's invokeSuspend in turn. A normal value, or a Throwable wrapped by
 * ResultKt.createFailure, becomes the input of the next frame. The first completion that is not a
 * BaseContinuationImpl receives the final result through its own resumeWith. A return equal to the
 * suspended marker stops the walk until the frame is resumed.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public abstract class BaseContinuationImpl implements Continuation, CoroutineStackFrame, Serializable {

    public final Continuation completion;

    public BaseContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public void C() {
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation completion = this.completion;
        // Only a completion that is also a stack frame counts as the caller; otherwise null ends
        // the frame chain.
        if (completion instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) completion;
        }
        return null;
    }

    public Continuation create(Object value, Continuation completion) {
        completion.getClass();
        // The base checks completion for null and then always throws, so frames meant to start
        // from a value must override it.
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        Continuation current = this;
        // A loop instead of recursion keeps the Java stack flat however long the chain of frames
        // is.
        do {
            CoroutineProbes.probeResumed(current);
            BaseContinuationImpl base = (BaseContinuationImpl) current;
            current = base.completion;
            // A null completion fails here, before the step runs.
            current.getClass();
            try {
                Object invokeResult = base.invokeSuspend(result);
                if (invokeResult == CoroutineSupport.suspendedMarker()) {
                    return;
                }
                result = Result.b(invokeResult);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                result = Result.b(ResultKt.createFailure(th));
            }
            // C is empty in this class and runs after every step that finishes; subclasses can
            // override it.
            base.C();
        } while (current instanceof BaseContinuationImpl);
        current.resumeWith(result);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("Continuation at ");
        Object obj = getStackTraceElement();
        // Without a debug element the class name is used instead, giving for example "Continuation
        // at a.b.Foo".
        if (obj == null) {
            obj = getClass().getName();
        }
        append.append(obj);
        return append.toString();
    }

    public final Continuation v() {
        return this.completion;
    }

    public StackTraceElement getStackTraceElement() {
        return ContinuationDebugInfo.stackTraceElementOf(this);
    }

    public abstract Object invokeSuspend(Object result) throws IOException, NoSuchAlgorithmException, ApiException, CopyFailedException, MicrophoneTrackSource.MicrophoneException, ProcessingException, CredentialCodec.CredentialException, AuthFlowException, MfaRequiredException, ActionFailedException, AppFailureException;
}
