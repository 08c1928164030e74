/*
 * Keeps the session context; the config argument is accepted but not stored.
 */
package unnamed;

public final class SessionHandle {
  public final SessionContext context;

  public SessionHandle(SessionContext context, SessionConfig config) {
    this.context = context;
  }
}
