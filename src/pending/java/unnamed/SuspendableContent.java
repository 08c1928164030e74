package unnamed;

public interface SuspendableContent {
    /**
     * The continuation comes last and the return type is Object, the shape of a suspending call.
     */
    Object invoke(HandlerScope scope, ComposableFunction2 content, ContinuationHandle continuation);
}
