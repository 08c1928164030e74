/*
 * When the class loads, it sets creationFrame from new o10().a() and fills two class-name strings.
 * Each name is read with getCanonicalName inside a try/catch, so a throw there cannot abort static
 * initialisation. unwrap returns the Throwable it is given.
 */
package unnamed;


import kotlin.ResultKt;
public abstract class CoroutineStackTraces {
    public static final StackTraceElement creationFrame = new o10().a();
    public static final String baseContinuationName;
    public static final String recoveryName;

    static {
        Object baseResult;
        try {
            Result.Companion companion = Result.Companion;
            baseResult = Result.b(BaseContinuationImpl.class.getCanonicalName());
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            baseResult = Result.b(ResultKt.createFailure(failure));
        }
        // The fixed literal replaces the name whenever Result.e of the stored value is non-null;
        // the same rule sets recoveryName below.
        baseContinuationName = (String) (Result.e(baseResult) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseResult);
        Object recoveryResult;
        try {
            recoveryResult = Result.b(CoroutineStackTraces.class.getCanonicalName());
        } catch (Throwable failure) {
            Result.Companion companion = Result.Companion;
            recoveryResult = Result.b(ResultKt.createFailure(failure));
        }
        recoveryName = (String) (Result.e(recoveryResult) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryResult);
    }

    public static final Throwable unwrap(Throwable cause) {
        return cause;
    }
}
