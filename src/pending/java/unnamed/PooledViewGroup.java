/*
 * Keeps a small pool of PooledView children and hands them out to Items, with a ViewAssignments
 * map that ties each item to its view. obtainView reuses the item's current view, then a free
 * view, then grows the pool, and past that takes over existing views in turn. recycle returns an
 * item's view to the free list. The group itself measures to zero and does no layout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PooledViewGroup extends ViewGroup {
    public final List<PooledView> activeViews;
    public final List<PooledView> freeViews;
    public final int maxPoolSize;
    public int nextIndex;
    public final ViewAssignments viewMap;

    public PooledViewGroup(Context context) {
        super(context);
        // Caps growth: once nextIndex wraps to 0, no more views are created and existing views are
        // taken over round-robin.
        this.maxPoolSize = 5;
        this.activeViews = new ArrayList<>();
        this.freeViews = new ArrayList<>();
        this.viewMap = new ViewAssignments();
        setClipChildren(false);
        // One view exists from the start and is already free, so nextIndex starts at 1 as the next
        // slot to create.
        PooledView pooledView = new PooledView(context);
        addView(pooledView);
        this.activeViews.add(pooledView);
        this.freeViews.add(pooledView);
        this.nextIndex = 1;
        setTag(ViewIds.POOL_CONTAINER_TAG, Boolean.TRUE);
    }

    /**
     * requestLayout and onLayout do nothing and onMeasure reports 0 by 0, so layout requests from
     * children stop at this group.
     */
    @Override
    public void requestLayout() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public final void recycle(Item item) {
        // onViewReset runs even when the item holds no view. Only an assigned view is reset,
        // unmapped and made free again.
        item.onViewReset();
        PooledView viewForItem = this.viewMap.viewFor(item);
        if (viewForItem == null) {
            return;
        }
        viewForItem.reset();
        this.viewMap.remove(item);
        this.freeViews.add(viewForItem);
    }

    public final PooledView obtainView(Item item) {
        PooledView viewForItem;
        PooledView viewForItem2 = this.viewMap.viewFor(item);
        if (viewForItem2 != null) {
            return viewForItem2;
        }
        // Free views are reused last in, first out.
        PooledView viewForItem3 = (PooledView) ListExtensions.removeLastOrNull(this.freeViews);
        if (viewForItem3 == null) {
            // no free view: grow the pool, or take over the next view in round-robin order
            if (this.nextIndex > ListIndices.lastIndex(this.activeViews)) {
                PooledView pooledView = new PooledView(getContext());
                addView(pooledView);
                this.activeViews.add(pooledView);
                viewForItem = pooledView;
            } else {
                viewForItem = this.activeViews.get(this.nextIndex);
                Item previousItem = this.viewMap.itemFor(viewForItem);
                if (previousItem != null) {
                    previousItem.onViewReset();
                    this.viewMap.remove(previousItem);
                    viewForItem.reset();
                }
            }
            int i = this.nextIndex;
            this.nextIndex = i < this.maxPoolSize + (-1) ? i + 1 : 0;
            viewForItem3 = viewForItem;
        }
        this.viewMap.assign(item, viewForItem3);
        return viewForItem3;
    }
}
