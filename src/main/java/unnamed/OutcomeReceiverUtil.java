/*
 * Casts any object to OutcomeReceiver and throws ClassCastException when the object is not one.
 */
package unnamed;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverUtil {
  public static OutcomeReceiver asOutcomeReceiver(Object value) {
    return ((OutcomeReceiver) value);
  }
}
