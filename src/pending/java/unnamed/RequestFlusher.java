/*
 * Flushes the pending work of the scope that RequestScopes.of returns for the given requests.
 */
package unnamed;

public abstract class RequestFlusher {
   public static final void flushPending(PendingRequests requests) {
      RequestScopes.of(requests).flush();
   }
}
