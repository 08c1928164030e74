/*
 * Maps an index to its ImportProgress by delegating to IndexTable.forIndex.
 */
package unnamed;

public abstract class Indexes {

    public static final ImportProgress byIndex(int index) {
        return IndexTable.forIndex(index);
    }
}
