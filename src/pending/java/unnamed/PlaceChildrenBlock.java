/*
 * Places every child in a fixed list at offset 0,0, in list order, when given a placement scope;
 * apply adapts the generic Transformer call to placeChildren and returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
/**
 * Placement callback that puts every measured child at offset 0,0, in list order.
 */
public final class PlaceChildrenBlock extends IntValueBase implements Transformer {

    public final List children;

    public PlaceChildrenBlock(List list) {
        super(1);
        this.children = list;
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a MeasuredChild.PlacementScope, or the cast throws
        // ClassCastException.
        placeChildren((MeasuredChild.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void placeChildren(MeasuredChild.PlacementScope layout) {
        List list = this.children;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each element is cast to MeasuredChild, and an empty list places nothing.
            MeasuredChild.PlacementScope.place(layout, (MeasuredChild) list.get(i), 0, 0, 0.0f, 4, null);
        }
    }
}
