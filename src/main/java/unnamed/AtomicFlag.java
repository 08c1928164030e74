/*
 * Holds a boolean as a volatile int, 1 for true and 0 for false, and changes it atomically through
 * a shared field updater. Each successful compareAndSet and each set sends a text description to
 * the Observer, unless the observer is the NoOp instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class AtomicFlag {

   public static final Companion Companion = new Companion(null);
   // Looks up the field "b" by name.
   public static final AtomicIntegerFieldUpdater INSTANCE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "b");
   public final Observer logger;
   /**
    * This field must stay a volatile int named exactly b, because INSTANCE_UPDATER resolves it by
    * name when the class is initialised.
    */
   public volatile int b;

   public AtomicFlag(boolean initialValue, Observer logger) {
      // Calling getClass rejects a null logger with a NullPointerException before any state is
      // set.
      logger.getClass();
      this.logger = logger;
      this.b = initialValue ? 1 : 0;
   }

   public final boolean compareAndSet(boolean expected, boolean newValue) {
      // The booleans map to 1 and 0 just as in set and the constructor. Because only 0 and 1 are
      // ever written, the swap succeeds exactly when the current value equals expected.
      boolean swapped = INSTANCE_UPDATER.compareAndSet(this, expected ? 1 : 0, newValue ? 1 : 0);
      if (swapped) {
         Observer observer = this.logger;
         if (observer != Observer.NoOp.INSTANCE) {
            observer.observe("CAS(" + expected + ", " + newValue + ")");
         }
      }

      return swapped;
   }

   public final boolean get() {
      return this.b != 0;
   }

   public final void set(boolean newValue) {
      this.b = newValue ? 1 : 0;
      Observer observer = this.logger;
      if (observer != Observer.NoOp.INSTANCE) {
         observer.observe("set(" + newValue + ")");
      }
   }

   @Override
   public String toString() {
      return String.valueOf(this.get());
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
