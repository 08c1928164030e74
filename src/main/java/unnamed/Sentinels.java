/*
 * Exposes one shared Object marker and a method that always throws UnsupportedOperationException
 * instead of returning.
 */
package unnamed;

public abstract class Sentinels {
   public static final Object SENTINEL = new Object();

   public static final Object getSENTINEL() {
      return SENTINEL;
   }

   public static final Void unsupported() {
      throw new UnsupportedOperationException();
   }
}
