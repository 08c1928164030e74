package unnamed;

import android.graphics.Rect;

/**
 * A region described by rectangular bounds.
 */
public interface Region {

    /**
     * @return the bounds of the region.
     */
    Rect getBounds();

    /**
     * @return true if the region is empty.
     */
    boolean isEmpty();

    /**
     * Takes a Rect, whereas overlaps takes another Region.
     */
    boolean contains(Rect region);

    boolean overlaps(Region region);

    void extendTo(Rect rect);
}
