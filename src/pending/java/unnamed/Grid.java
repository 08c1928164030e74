/*
 * Holds an id, a column array and two x5a stops built from offsetId and bitShift, each paired with
 * dynamicMinSize as a float. Equality and the hash depend on id alone, so grids with the same id
 * but different columns are equal.
 */
package unnamed;

public final class Grid {
    public final int[] columns;
    public final int id;
    public final x5a[] stops;

    public Grid(int id, int[] columns, int offsetId, int bitShift, int dynamicMinSize) {
        this.id = id;
        this.columns = columns;
        float y = dynamicMinSize;
        this.stops = new x5a[]{new x5a(offsetId, y), new x5a(bitShift, y)};
    }

    public final x5a[] getStops() {
        return this.stops;
    }

    public final int[] getColumns() {
        return this.columns;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Grid)) {
            return false;
        }
        return ((Grid) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
