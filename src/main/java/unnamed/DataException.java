/*
 * Unchecked exception carrying either a message or a wrapped cause.
 */
package unnamed;

public final class DataException extends RuntimeException {
  public DataException(String msg) {
    super(msg);
  }

  public DataException(Throwable cause) {
    super(cause);
  }
}
