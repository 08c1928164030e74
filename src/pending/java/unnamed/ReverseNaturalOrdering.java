/*
 * A singleton ordering that sorts Comparables from largest to smallest; its reverse is the natural
 * ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends Ordering implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public int compare(Object left, Object right) {
        return compare((Comparable) left, (Comparable) right);
    }

    public int compare(Comparable left, Comparable right) {
        Preconditions.checkNotNull(left);
        // Identical references return 0 at once; otherwise the arguments are swapped. For example,
        // compare(1, 2) returns 2.compareTo(1), a positive value, so 2 sorts before 1.
        if (left == right) {
            return 0;
        }
        return right.compareTo(left);
    }

    @Override
    public Ordering reverse() {
        return Ordering.natural();
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
