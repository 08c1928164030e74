/*
 * Static helpers that each throw one standard exception type with the given message. None of them
 * ever returns normally, despite the void return type.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class ExceptionsKt {
   public static final void throwIndexOutOfBounds(final String message) {
      throw new IndexOutOfBoundsException(message);
   }

   public static final void throwIllegalArgument(final String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void throwIllegalState(final String message) {
      throw new IllegalStateException(message);
   }

   public static final void throwNoSuchElement(final String message) {
      throw new NoSuchElementException(message);
   }
}
