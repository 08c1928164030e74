/*
 * Compares Map.Entry objects only by their values, cast to String, using the wrapped comparator.
 * Keys play no part in the order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class LabelComparator implements Comparator {
   public final Comparator comparator;

   public LabelComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      return this.comparator.compare((String) ((Map.Entry) first).getValue(), (String) ((Map.Entry) second).getValue());
   }
}
