/*
 * Function0 bound to a RetryHandler receiver; invoking it calls that handler's erneut().
 * PrivacyContent remembers one as the retry panel's action.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
public final class RetryFunction extends FunctionReferenceImpl implements Function0 {
    public RetryFunction(Object receiver) {
        super(0, receiver, RetryHandler.class, "erneut", "erneut()V", 0);
    }

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        ((RetryHandler) receiver).erneut();
    }
}
