/*
 * Static helpers for null-safe equality, three-way comparison and stack-trace trimming.
 * throwUninitialized builds a lateinit message and passes it to throwError. throwError cuts the
 * ObjectUtils frames from the new exception's trace before throwing, so the trace begins at the
 * caller.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;
public abstract class ObjectUtils {

  public static boolean safeEquals(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else {
      return a.equals(b);
    }
  }

  public static boolean doubleEquals(Double value, double other) {
    // Uses primitive ==, so NaN never matches and 0.0 matches -0.0; a null box never matches.
    return value != null && value.doubleValue() == other;
  }

  public static boolean floatEquals(Float value, float other) {
    return value != null && value.floatValue() == other;
  }

  public static int compareInts(int a, int b) {
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  public static int compareLongs(long a, long b) {
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  public static Throwable trimStackTrace(Throwable throwable) {
    return trimStackTraceAbove(throwable, ObjectUtils.class.getName());
  }

  public static void throwError(String message) {
    // The cast holds because trimStackTrace returns the same object it was given.
    throw (UninitializedPropertyAccessException) ObjectUtils.trimStackTrace(
            new UninitializedPropertyAccessException(message)
    );
  }

  // Drops every frame up to and including the last one of the given class.
  public static Throwable trimStackTraceAbove(Throwable throwable,
                                        String className) {
    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int lastIndex = stackTrace.length;
    int startIndex = -1;
    // The scan runs to the end, so startIndex lands on the last match. For frames [X, ObjectUtils,
    // ObjectUtils, Y] it ends at 2, and only [Y] is kept.
    for (int i = 0; i < lastIndex; ++i) {
      StackTraceElement element = stackTrace[i];
      if (className.equals(element.getClassName())) {
        startIndex = i;
      }
    }
    // With no match, -1 becomes 0 and the whole trace is kept.
    ++startIndex;
    StackTraceElement[] copy =
            Arrays.copyOfRange(stackTrace, startIndex, lastIndex);
    throwable.setStackTrace(copy);
    return throwable;
  }

  public static void throwUninitialized(String message) {
    ObjectUtils.throwError("lateinit property " + message
            + " has not been initialized");
  }

  public abstract static class Marker {
  }

}
