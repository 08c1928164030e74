/*
 * An exception type that adds nothing to BaseAppException; each constructor forwards its message
 * and/or cause.
 */
package unnamed;

public final class AppException extends BaseAppException {

   public AppException(String message, Throwable cause) {
      super(message, cause);
   }

   public AppException(String message) {
      super(message);
   }

   public AppException(Throwable cause) {
      super(cause);
   }
}
