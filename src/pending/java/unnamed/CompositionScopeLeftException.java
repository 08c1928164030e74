package unnamed;

public final class CompositionScopeLeftException extends h59 {
    public CompositionScopeLeftException() {
        // The message is fixed, and no cause or extra state is attached.
        super("The coroutine scope left the composition");
    }
}
