/*
 * Contract for handling an OkHttp Request in Kotlin continuation-passing style, returning an
 * untyped result.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import okhttp3.Request;
public interface RequestHandler {
   Object handle(Request request, Continuation continuation);
}
