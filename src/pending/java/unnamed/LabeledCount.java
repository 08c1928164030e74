/*
 * Carries a label and an optional count, and passes the first int to LabelBase.
 */
package unnamed;

public final class LabeledCount extends LabelBase {

    public final String label;

    public final boolean hasCount;

    public final int count;

    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    /**
     * Without a count, hasCount is false and getCount returns 0. The three-argument constructor
     * stores the count and sets hasCount true.
     */
    public LabeledCount(int count, String label) {
        super(count);
        this.label = label;
        this.hasCount = false;
        this.count = 0;
    }

    public LabeledCount(int index, String label, int count) {
        super(index);
        this.hasCount = true;
        this.count = count;
        this.label = label;
    }
}
