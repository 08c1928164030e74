/*
 * Asynchronous source of conversation state: suspend-style loading, refreshing, transforming and
 * event handling, plus a synchronous state accessor.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
public interface ConversationSource {

   Object loadInitial(Continuation continuation);

   Object refresh(Continuation continuation);

   Object transform(Transformer transform, Continuation continuation);

   Source getState();

   Object handleEvent(Function2 handler, Continuation continuation);
}
