/*
 * Tracks which item a scroll is heading toward and keeps the animation handles that belong to that
 * item. onScroll and onLayout retarget when the edge target changes, replacing the handles with
 * those the provider returns for the new index. Direction reversals and cancelAll cancel the
 * handles, and scrolling past the edge settles them. A currentIndex of -1 means there is no
 * target, and a lastItemCount of -1 means no layout has been seen yet.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
public final class FocusTracker implements LayoutListener {
	public final int itemCount;
	public int currentIndex;
	public float lastOffset;
	public boolean reversed;
	/**
	 * Handles sit in a raw items array that is read up to size(); the buffer starts with room for
	 * 16.
	 */
	public final Buffer3 activeAnimations;
	public int lastItemCount;

	public FocusTracker(int itemCount) {
		this.itemCount = itemCount;
		this.currentIndex = -1;
		this.activeAnimations = new Buffer3(new AnimationScheduler.AnimationHandle[16], 0);
		this.lastItemCount = -1;
	}

	@Override
	public void onRemoved(ItemAccessor accessor, int count) {
		// An accessor size of -1 falls back to itemCount; with count 5 and itemCount 3, this
		// places 5, 6 and 7.
		int mCount = accessor.getSize() == -1 ? this.itemCount : accessor.getSize();

		for (int _i = 0; _i < mCount; ++_i) {
			accessor.place(count + _i);
		}

	}

	@Override
	public void onScroll(LayoutProvider provider, float offset, LayoutState state) {
		if (!state.getVisibleItems().isEmpty()) {
			boolean scrollForward = offset < 0.0F;
			int targetIndex = this.findTargetIndex(state, scrollForward);
			int nextIndex = this.findNextIndex(state, scrollForward);
			if (nextIndex >= 0 && nextIndex < state.getItemCount()) {
				if (targetIndex != this.currentIndex && targetIndex >= 0) {
					// Handles are cancelled only when the direction flips; otherwise the clear
					// below drops them without cancelling.
					if (this.reversed != scrollForward) {
						Buffer3 animations = this.activeAnimations;
						Object[] elements = animations.items;
						int i = 0;

						for (int end = animations.size(); i < end; ++i) {
							AnimationScheduler.AnimationHandle it = (AnimationScheduler.AnimationHandle) elements[i];
							it.cancel();
						}
					}

					this.reversed = scrollForward;
					this.currentIndex = targetIndex;
					this.activeAnimations.clear();
					Buffer3 animations = this.activeAnimations;
					// Inserting at size() right after clear() puts the new handles at position
					// zero.
					List items = provider.getLayoutItems(targetIndex);
					int index = this.activeAnimations.size();
					animations.addAll(index, items);
				}

				if (scrollForward) {
					LayoutCursor last = (LayoutCursor) CollectionsKt.last(state.getVisibleItems());
					int offset2 = LayoutMath.offsetOf(last, state.getOrientation()) + state.getAfterContentPadding();
					int size = LayoutMath.sizeOf(last, state.getOrientation());
					// Settles when the space left past the last item is smaller than this scroll's
					// distance. Example: a last item at 900 with size 200, no padding and a
					// viewport end of 1000 leaves 100, and a scroll of -150 gives 100 < 150, so
					// the handles settle.
					if (offset2 + size - state.getViewportEnd() < -offset) {
						Buffer3 animations = this.activeAnimations;
						Object[] elements = animations.items;
						int i = 0;

						for (int end = animations.size(); i < end; ++i) {
							AnimationScheduler.AnimationHandle it = (AnimationScheduler.AnimationHandle) elements[i];
							it.settle();
						}
					}
				} else {
					LayoutCursor first = (LayoutCursor) CollectionsKt.first(state.getVisibleItems());
					int startOffset = state.getViewportStart() - LayoutMath.offsetOf(first, state.getOrientation());
					// Backward case: settles when the viewport start minus the first item's offset
					// is below this scroll offset.
					if (startOffset < offset) {
						Buffer3 animations = this.activeAnimations;
						Object[] elements = animations.items;
						int i = 0;

						for (int end = animations.size(); i < end; ++i) {
							AnimationScheduler.AnimationHandle it = (AnimationScheduler.AnimationHandle) elements[i];
							it.settle();
						}
					}
				}
			}
		}

		// Recorded even when nothing is visible, so onLayout sees the latest direction.
		this.lastOffset = offset;
	}

	@Override
	public void onLayout(LayoutProvider provider, LayoutState state) {
		// Cancels when a relayout has moved the target away from the stored index, judged in the
		// stored direction.
		this.cancelIfIndexChanged(state, this.currentIndex, this.reversed);
		int itemCount = state.getItemCount();
		// Retargets only after an earlier layout, a nonzero last scroll and a change in item
		// count; unlike onScroll, it replaces the handles without cancelling them.
		if (this.lastItemCount != -1 && this.lastOffset != 0.0F && this.lastItemCount != itemCount && !state.getVisibleItems().isEmpty()) {
			boolean nearStart = this.lastOffset < 0.0F;
			int targetIndex = this.findTargetIndex(state, nearStart);
			int nextIndex = this.findNextIndex(state, this.lastOffset < 0.0F);
			if (nextIndex >= 0 && nextIndex < state.getItemCount() && targetIndex != this.currentIndex && targetIndex >= 0) {
				this.currentIndex = targetIndex;
				this.activeAnimations.clear();
				Buffer3 animations = this.activeAnimations;
				List items = provider.getLayoutItems(targetIndex);
				int index = this.activeAnimations.size();
				animations.addAll(index, items);
			}
		}

		this.lastItemCount = itemCount;
	}

	/**
	 * Forward gives the index after the last visible item and backward the one before the first;
	 * the visible list must be non-empty, which the callers here check first.
	 */
	public final int findNextIndex(LayoutState state, boolean nearStart) {
		return nearStart ? ((LayoutCursor) CollectionsKt.last(state.getVisibleItems())).getIndex() + 1 : ((LayoutCursor) CollectionsKt.first(state.getVisibleItems())).getIndex() - 1;
	}

	/**
	 * Reads getLevel under vertical orientation and getCount otherwise from the edge item, then
	 * steps one past it in the given direction.
	 */
	public final int findTargetIndex(LayoutState state, boolean nearStart) {
		int index;
		if (nearStart) {
			LayoutCursor last = (LayoutCursor) CollectionsKt.last(state.getVisibleItems());
			index = (state.getOrientation() == Orientation.Vertical ? last.getLevel() : last.getCount()) + 1;
		} else {
			LayoutCursor first = (LayoutCursor) CollectionsKt.first(state.getVisibleItems());
			index = (state.getOrientation() == Orientation.Vertical ? first.getLevel() : first.getCount()) - 1;
		}

		return index;
	}

	public final void cancelIfIndexChanged(LayoutState state, int prevIndex, boolean nearStart) {
		if (prevIndex != -1 && !state.getVisibleItems().isEmpty() && prevIndex != this.findTargetIndex(state, nearStart)) {
			this.cancelAll();
		}

	}

	/**
	 * Resets the target before cancelling, then empties the buffer so the next retarget starts
	 * from nothing.
	 */
	public final void cancelAll() {
		this.currentIndex = -1;
		Buffer3 animations = this.activeAnimations;
		Object[] elements = animations.items;
		int i = 0;

		for (int end = animations.size(); i < end; ++i) {
			AnimationScheduler.AnimationHandle it = (AnimationScheduler.AnimationHandle) elements[i];
			it.cancel();
		}

		this.activeAnimations.clear();
	}
}
