package unnamed;

/**
 * Calling a() runs erneut on the RetryHandler passed as receiver.
 */
public final class RetryFunction extends l85 implements i75 {
    public RetryFunction(Object receiver) {
        super(0, receiver, RetryHandler.class, "erneut", "erneut()V", 0);
    }

    @Override
    public Object a() {
        retry();
        return hzc.a;
    }

    public final void retry() {
        ((RetryHandler) s).erneut();
    }
}
