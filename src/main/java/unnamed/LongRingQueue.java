/*
 * Keeps a first-in-first-out queue of primitive longs in a ring buffer whose length is a power of
 * two. head indexes the first element, tail indexes the last, and size counts the live elements.
 * mask, which is length minus one, wraps both indices with a bitwise AND. addLast doubles the
 * buffer through grow when it is full, and removeFirst and peekFirst go through
 * Exceptions.throwEmpty when the queue is empty.
 */
package unnamed;

public final class LongRingQueue {
    public long[] elements;
    public int head;
    public int mask;
    public int size;
    public int tail;

    public LongRingQueue(int initialCapacity) {
        int capacity;
        // The upper limit of 2^30 keeps the rounded capacity a positive int.
        Conditions.assertTrue(initialCapacity >= 0 && initialCapacity <= 1073741824);
        capacity = initialCapacity == 0 ? 1 : initialCapacity;
        // Round up to a power of two so indices can wrap with the mask.
        if (Integer.bitCount(capacity) != 1) {
            // Example: 10 becomes highestOneBit(9) << 1 = 16. A request for 16 is kept as is, and
            // 0 has already become 1.
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }
        this.head = 0;
        // tail starts at -1 so the first addLast writes index 0.
        this.tail = -1;
        this.size = 0;
        long[] array = new long[capacity];
        this.elements = array;
        this.mask = array.length - 1;
    }

    public LongRingQueue() {
        this(16);
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public void addLast(long value) {
        if (this.size == this.elements.length) {
            grow();
        }
        int next = this.tail + 1;
        this.tail = next;
        long[] array = this.elements;
        int currentMask = this.mask;
        // Example: with capacity 16 and tail 15, next is 16, and 16 & 15 wraps it to 0.
        this.tail = next & currentMask;
        array[currentMask & next] = value;
        this.size++;
    }

    public long removeFirst() {
        if (this.size == 0) {
            Exceptions.throwEmpty();
            return 0L;
        }
        long first = this.elements[this.head];
        this.head = (this.head + 1) & this.mask;
        this.size--;
        return first;
    }

    public long peekFirst() {
        if (this.size == 0) {
            Exceptions.throwEmpty();
            return 0L;
        }
        return this.elements[this.head];
    }

    public void clear() {
        // Resetting the indices is enough; old values stay in the array but can no longer be
        // reached.
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    // Doubles the capacity and moves the elements so the head starts at index 0.
    public final void grow() {
        long[] array = this.elements;
        int length = array.length;
        int newLength = length << 1;
        // Doubling a length of 2^30 overflows to a negative int, which is caught here.
        if (newLength < 0) {
            IllegalStates.fail();
            return;
        }
        long[] grown = new long[newLength];
        int start = this.head;
        // grow runs only when size equals the length, so every slot is live. Example: length 8 and
        // head 5 copy slots 5–7 to 0–2 and then slots 0–4 to 3–7. tail then becomes size - 1.
        int headPart = length - start;
        System.arraycopy(array, start, grown, 0, headPart);
        System.arraycopy(this.elements, 0, grown, headPart, start);
        this.head = 0;
        this.tail = this.size - 1;
        this.elements = grown;
        this.mask = grown.length - 1;
    }
}
