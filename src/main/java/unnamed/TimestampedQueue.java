/*
 * Keeps values with increasing timestamps in a ring buffer of parallel times and values arrays,
 * where head is the oldest slot and size the count. Public entry points are synchronized; the
 * helpers they call are not. add discards everything on a non-increasing timestamp, doubles the
 * arrays when full and appends at (head + size) modulo capacity, while the poll methods remove
 * from head.
 */
package unnamed;

import java.util.Arrays;

public final class TimestampedQueue {
    public int head;
    public int size;
    public long[] times;
    public Object[] values;

    public TimestampedQueue(int capacity) {
        this.times = new long[capacity];
        this.values = createObjectArray(capacity);
    }

    public static Object[] createObjectArray(int capacity) {
        return new Object[capacity];
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Only values are nulled to drop their references; old times stay, since size decides
        // which slots count.
        Arrays.fill(this.values, null);
    }

    public synchronized void add(long timestamp, Object value) {
        // Order matters: eviction may empty the queue, grow then guarantees the free slot
        // appendUnchecked requires.
        evictStale(timestamp);
        grow();
        appendUnchecked(timestamp, value);
    }

    /**
     * Passes floorOnly true: returns the newest value at or before timestamp, dropping older
     * entries, or null if the head is already later.
     */
    public synchronized Object pollUpTo(long timestamp) {
        return pollUntil(timestamp, true);
    }

    /**
     * Passes floorOnly false: returns the entry nearest to timestamp, even one after it.
     */
    public synchronized Object pollAtOrBefore(long timestamp) {
        return pollUntil(timestamp, false);
    }

    public synchronized Object poll() {
        return this.size == 0 ? null : removeHead();
    }

    public synchronized int getSize() {
        return this.size;
    }

    public final void appendUnchecked(long timestamp, Object value) {
        int head = this.head;
        int size = this.size;
        Object[] values = this.values;
        int index = (head + size) % values.length;
        this.times[index] = timestamp;
        values[index] = value;
        this.size = size + 1;
    }

    // A timestamp not newer than the last one discards all queued values.
    public final void evictStale(long timestamp) {
        int size = this.size;
        if (size > 0 && timestamp <= this.times[((this.head + size) - 1) % this.values.length]) {
            clear();
        }
    }

    public final void grow() {
        int length = this.values.length;
        if (this.size < length) {
            return;
        }
        // Unrolls the ring while doubling: with capacity 4 and head 2, old slots 2, 3, 0, 1 become
        // new slots 0 to 3 and head resets to 0.
        int newCapacity = length << 1;
        long[] newTimes = new long[newCapacity];
        Object[] newValues = createObjectArray(newCapacity);
        int head = this.head;
        int tailLength = length - head;
        System.arraycopy(this.times, head, newTimes, 0, tailLength);
        System.arraycopy(this.values, this.head, newValues, 0, tailLength);
        if (this.head > 0) {
            System.arraycopy(this.times, 0, newTimes, tailLength, this.head);
            System.arraycopy(this.values, 0, newValues, tailLength, this.head);
        }
        this.times = newTimes;
        this.values = newValues;
        this.head = 0;
    }

    // With floorOnly the newest value not after the timestamp is returned,
    // otherwise the value closest to the timestamp.
    public final Object pollUntil(long timestamp, boolean floorOnly) {
        // Example with times 10, 20, 30 and timestamp 27: floorOnly removes 10 and 20 and returns
        // 20's value; otherwise 30 is removed too, being 3 away against 7, and its value is
        // returned. Every entry passed over is removed.
        Object result = null;
        long previousDiff = Long.MAX_VALUE;
        while (this.size > 0) {
            long diff = timestamp - this.times[this.head];
            if (diff < 0 && (floorOnly || -diff >= previousDiff)) {
                break;
            }
            result = removeHead();
            previousDiff = diff;
        }
        return result;
    }

    public final Object removeHead() {
        androidx.media3.common.util.Assertions.checkState(this.size > 0);
        Object[] values = this.values;
        int head = this.head;
        Object obj = values[head];
        values[head] = null;
        this.head = (head + 1) % values.length;
        this.size--;
        return obj;
    }

    public TimestampedQueue() {
        this(10);
    }
}
