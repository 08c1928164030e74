/*
 * Read-only accessors for a layout item's position, index, line, extent and lane.
 */
package unnamed;

public interface LayoutCursor {
    long getPosition();

    int getIndex();

    int getLine();

    long getExtent();

    int getLane();
}
