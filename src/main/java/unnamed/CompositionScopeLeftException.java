/*
 * Cancellation signal, with fixed message, for a scope leaving the composition.
 */
package unnamed;

public final class CompositionScopeLeftException extends java.util.concurrent.CancellationException {
    public CompositionScopeLeftException() {
        super("The coroutine scope left the composition");
    }
}
