/*
 * Pools fixed-size byte chunks behind the ChunkAllocator interface. Chunks can be preallocated as
 * slices of one shared backing array. allocate pops from a stack of free chunks or creates a fresh
 * array, and recycle and recycleAll push chunks back. trim drops free chunks beyond what the trim
 * level allows and keeps backing-array slices first. allocatedCount tracks chunks handed out and
 * not yet returned, and every method that changes state is synchronized.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayPool implements ChunkAllocator {

    public final boolean trimOnRelease;
    public final byte[] backingArray;
    public final int itemSize;
    public int allocatedCount;
    public int freeCount;
    /**
     * Stack of free chunks; slots below freeCount hold chunks, and allocate and trim null out the
     * slots they vacate.
     */
    public Chunk[] freeItems;
    public int trimLevel;

    public ByteArrayPool(boolean trimOnRelease, int itemSize) {
        this(trimOnRelease, itemSize, 0);
    }

    public ByteArrayPool(boolean trimOnRelease, int itemSize, int initialCount) {
        boolean validCount = true;
        Assertions.checkArgument(itemSize > 0);
        if (initialCount < 0) {
            validCount = false;
        }
        Assertions.checkArgument(validCount);
        this.trimOnRelease = trimOnRelease;
        this.itemSize = itemSize;
        this.freeCount = initialCount;
        // The 100 spare slots above the preallocated chunks leave room for recycled chunks before
        // any growth is needed.
        this.freeItems = new Chunk[initialCount + 100];
        if (initialCount > 0) {
            // Example: 4 chunks of 16 bytes share one 64-byte array at offsets 0, 16, 32 and 48.
            byte[] data = new byte[initialCount * itemSize];
            this.backingArray = data;
            int index = 0;
            while (index < initialCount) {
                this.freeItems[index] = new Chunk(data, index * itemSize);
                index++;
            }
            return;
        }
        this.backingArray = null;
    }

    public synchronized int getPooledByteCount() {
        return this.freeCount * this.itemSize;
    }

    /**
     * With trimOnRelease, the level drops to 0; if that lowers it, trim keeps at most the
     * backing-array chunks.
     */
    public synchronized void onRelease() {
        if (this.trimOnRelease) {
            setTrimLevel(0);
        }
    }

    public synchronized void setTrimLevel(int trimLevel) {
        // Only a lower level triggers a trim; a higher one just lets more chunks survive later
        // trims.
        boolean lowered = trimLevel < this.trimLevel;
        this.trimLevel = trimLevel;
        if (lowered) {
            trim();
        }
    }

    @Override
    public synchronized void trim() {
        // trimLevel is a byte budget turned into a chunk count, and handed-out chunks count
        // against it. Example: level 100 and size 16 give 7 if ceilDivide rounds up, and with 3
        // allocated, 4 free chunks are kept.
        int targetCount = Math.max(0, TimeUtil.ceilDivide(this.trimLevel, this.itemSize) - this.allocatedCount);
        int count = this.freeCount;
        if (targetCount >= count) {
            return;
        }
        if (this.backingArray != null) {
            // Move chunks that live in the shared backing array to the front so they are kept.
            int high = count - 1;
            int low = 0;
            while (low <= high) {
                Chunk lowChunk = (Chunk) Assertions.checkNotNull(this.freeItems[low]);
                if (lowChunk.data == this.backingArray) {
                    low++;
                } else {
                    Chunk highChunk = (Chunk) Assertions.checkNotNull(this.freeItems[high]);
                    if (highChunk.data != this.backingArray) {
                        high--;
                    } else {
                        Chunk[] items = this.freeItems;
                        items[low] = highChunk;
                        items[high] = lowChunk;
                        high--;
                        low++;
                    }
                }
            }
            // The first low slots now hold backing-array chunks, and those are kept even when the
            // budget asks for fewer.
            targetCount = Math.max(targetCount, low);
            count = this.freeCount;
            if (targetCount >= count) {
                return;
            }
        }
        // Clearing the dropped slots releases the pool's references to them.
        Arrays.fill(this.freeItems, targetCount, count, (Object) null);
        this.freeCount = targetCount;
    }

    @Override
    public synchronized void recycleAll(ChunkAllocator.Node node) {
        while (node != null) {
            int index = this.freeCount;
            this.freeCount = index + 1;
            this.freeItems[index] = node.getChunk();
            this.allocatedCount--;
            node = node.next();
        }
    }

    @Override
    public synchronized void recycle(Chunk chunk) {
        Chunk[] items = this.freeItems;
        int index = this.freeCount;
        this.freeCount = index + 1;
        items[index] = chunk;
        this.allocatedCount--;
    }

    @Override
    public synchronized Chunk allocate() {
        // Counting first makes allocatedCount include the chunk being returned, which the growth
        // check below uses.
        this.allocatedCount++;
        int count = this.freeCount;
        if (count > 0) {
            Chunk[] items = this.freeItems;
            int last = count - 1;
            this.freeCount = last;
            Chunk chunk = (Chunk) Assertions.checkNotNull(items[last]);
            // Nulling the popped slot stops the stack from still referencing a chunk that is in
            // use.
            this.freeItems[this.freeCount] = null;
            return chunk;
        }
        Chunk newChunk = new Chunk(new byte[this.itemSize], 0);
        int allocated = this.allocatedCount;
        Chunk[] items = this.freeItems;
        // The stack doubles once outstanding chunks exceed its length, so recycling every
        // handed-out chunk still fits, since recycle writes without a bounds check.
        if (allocated > items.length) {
            this.freeItems = (Chunk[]) Arrays.copyOf(items, items.length << 1);
        }
        return newChunk;
    }

    @Override
    public int getItemSize() {
        return this.itemSize;
    }
}
