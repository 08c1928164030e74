/*
 * Declares one render callback that takes a scope, two arguments, a transformer and a
 * continuation.
 */
package unnamed;

public interface SlotRenderer {
    Object render(final RenderScope scope, final Object firstArg, final Object secondArg, final Transformer transformer, final ContinuationCallback continuation);
}
