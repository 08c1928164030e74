/*
 * Declares one method taking a HandlerScope, a two-argument content function and a continuation
 * handle.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public interface SuspendableContent {
    Object invoke(HandlerScope scope, Function2 content, ContinuationHandle continuation);
}
