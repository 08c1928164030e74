/*
 * Holds one fixed-size block of cells for a BufferedChannel, linked to the previous block through
 * Segment. Each cell's element and state share an AtomicReferenceArray, the element at index 2i
 * and the state at 2i + 1, and the accessors read, write, swap or compare-and-set them.
 * onCancellation clears a cancelled waiter's cell, marks it done or interrupted, frees the slot
 * and passes an undelivered sender element to the channel's onUndeliveredElement handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends Segment {
    public final BufferedChannel channel;
    public final AtomicReferenceArray data;

    public ChannelSegment(long id, ChannelSegment prev, BufferedChannel channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // Each slot uses two cells: the element and its state.
        this.data = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE << 1);
    }

    @Override
    public int segmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public final BufferedChannel getChannel() {
        return this.channel;
    }

    public final AtomicReferenceArray getDataArray() {
        return this.data;
    }

    public final Object getData(int index) {
        return getDataArray().get(index << 1);
    }

    public final void setData(int index, Object value) {
        getDataArray().set(index << 1, value);
    }

    public final void clearElement(int index) {
        setData(index, null);
    }

    public final void storeElement(int index, Object element) {
        setData(index, element);
    }

    public final Object takeElement(int index) {
        Object obj = getData(index);
        clearElement(index);
        return obj;
    }

    public final Object getState(int index) {
        return getDataArray().get((index << 1) + 1);
    }

    public final void setState(int index, Object state) {
        getDataArray().set((index << 1) + 1, state);
    }

    public final Object getAndSetState(int index, Object state) {
        return getDataArray().getAndSet((index << 1) + 1, state);
    }

    public final boolean casState(int index, Object from, Object to) {
        return getDataArray().compareAndSet((index << 1) + 1, from, to);
    }

    public final void releaseSlot(int index, boolean isSender) {
        if (isSender) {
            // The global cell number is id·SEGMENT_SIZE + index; e.g. cell 5 of segment 3 is
            // 3·SEGMENT_SIZE + 5.
            getChannel().onSlotClosed((this.id * ChannelConstants.SEGMENT_SIZE) + index);
        }
        tryRemoveSelf();
    }

    @Override
    public void onCancellation(int index, Throwable cause, Options context) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // Indices past the segment size mark a cancelled sender.
        boolean isSender = index >= segmentSize;
        if (isSender) {
            // E.g. SEGMENT_SIZE + 2 denotes a sender cancelled in cell 2.
            index -= segmentSize;
        }
        // Read before the loop so the element is still at hand for the handler after clearElement.
        Object element = getData(index);
        while (true) {
            Object state = getState(index);
            if (!(state instanceof SimpleWaiter) && !(state instanceof WaiterEbWrapper)) {
                if (state != ChannelConstants.getDoneMarker() && state != ChannelConstants.getInterruptedMarker()) {
                    if (state == ChannelConstants.getResumedMarker() || state == ChannelConstants.getCancelledMarker()) {
                        // The slot is being resumed concurrently; read the state again.
                        continue;
                    }
                    // Invalid, buffered and closed states need no cleanup; any other state goes to
                    // ChannelErrors.unexpectedState.
                    if (state != ChannelConstants.getInvalidMarker() && state != ChannelConstants.BUFFERED_MARKER && state != ChannelConstants.getChannelClosedMarker()) {
                        ChannelErrors.unexpectedState("unexpected state: ", state);
                        return;
                    }
                } else {
                    // The state already says done or interrupted: only the element is cleared and,
                    // for a sender, handed to the handler; the slot is not released here.
                    clearElement(index);
                    if (isSender) {
                        Transformer transformer = getChannel().onUndeliveredElement;
                        if (transformer != null) {
                            Handlers.invoke(transformer, element, context);
                            return;
                        }
                    }
                }
            } else {
                // A waiter still parked in the cell is swapped out by CAS; if another thread
                // changed the state first, the loop reads it again.
                if (!casState(index, state, isSender ? ChannelConstants.getDoneMarker() : ChannelConstants.getInterruptedMarker())) {
                    continue;
                }
                clearElement(index);
                // releaseSlot receives !isSender, so onSlotClosed is reported for a cancelled
                // receiver, not a sender; tryRemoveSelf runs in both cases.
                releaseSlot(index, !isSender);
                if (isSender) {
                    Transformer transformer = getChannel().onUndeliveredElement;
                    if (transformer != null) {
                        Handlers.invoke(transformer, element, context);
                    }
                }
            }
            return;
        }
    }
}
