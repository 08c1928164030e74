package unnamed;

import java.util.Arrays;

public abstract class CompactHashing {
    private static final int BYTE_MASK = 0xff;
    private static final int SHORT_MASK = 0xffff;

    // Number of buckets for the expected number of entries, never fewer than 4.
    public static int tableSize(int expectedSize) {
        // Asks for one more slot than expectedSize at load factor 1.0. The floor of 4 covers zero
        // and tiny sizes.
        return Math.max(4, HashMixing.tableSizeFor(expectedSize + 1, 1.0));
    }

    // Creates and returns a hash table with the as specified number of buckets. The type of the
    // hash table returned will depend on the specified number of buckets: Byte for 2^8 buckets,
    // Short for 2^16,or Int otherwise.
    //
    // @param tableSize number of hash buckets in the table to be created
    public static Object createTable(int tableSize) {
        // Only powers of two from 2 to 2^30 pass. For example, 6 is rejected because
        // highestOneBit(6) is 4.
        if (tableSize < 2 || tableSize > (1 << 30) || Integer.highestOneBit(tableSize) != tableSize) {
            ArgumentChecks.reject("must be power of 2 between 2^1 and 2^30: ", tableSize);
            return null;
        } else if (tableSize <= (1 << 8)) {
            // Up to 256 buckets fit in bytes and up to 65536 in shorts. tableGet reads these back
            // as unsigned values.
            return new byte[tableSize];
        } else if (tableSize <= (1 << 16)) {
            return new short[tableSize];
        }
        return new int[tableSize];
    }

    // Capacity after growing a table with the given mask: four times as large while the mask
    // is below 32, twice as large otherwise.
    public static int newCapacity(int mask) {
        // For example, mask 15 (16 buckets) grows to 64, while mask 63 grows to 128.
        return (mask < 32 ? 4 : 2) * (mask + 1);
    }

    // 'Next' pointer value associated with hash table bucket 'entry;.
    //
    // @param entry index in the 'next' array that represents hash table bucket.
    // @param entryMask mask value to separate hash table bucket entry from the 'next' pointer.
    public static int getNext(int entry, int entryMask) {
        return entry & entryMask;
    }

    // Combines the bits of 'prefix' above the mask with the bits of 'suffix' inside the mask.
    //
    // @param prefix value whose bits above the mask are kept.
    // @param suffix new 'next' pointer.
    // @param mask  mask value to separate hash table bucket entry from the 'next' pointer.
    public static int maskCombine(int prefix, int suffix, int mask) {
        return (prefix & ~mask) | (suffix & mask);
    }

    // Returns the hash bits of 'n' above the mask bits.
    //
    // @param n     raw hash data
    // @param mask  mask value to separate hash table bucket entry from the 'next' pointer.
    public static int getHashPrefix(int n, int mask) {
        return n & ~mask;
    }

    // Clears all bits in the 'table' of hash buckets.
    //
    // @param table hash table with 'next' pointers to maintain the linked list in the bucket.
    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    // Gets the hash bucket entry from 'table' at index 'tableIndex'.
    //
    // @param table hash table whose size should have been more than 'hashIndex'
    // @param tableIndex index in 'table' of the hash bucket
    public static int tableGet(Object table, int tableIndex) {
        if (table instanceof byte[]) {
            // The mask undoes sign extension, so a stored 200 reads back as 200 instead of -56.
            return ((byte[]) table)[tableIndex] & BYTE_MASK;
        } else if (table instanceof short[]) {
            return ((short[]) table)[tableIndex] & SHORT_MASK;
        }
        return ((int[]) table)[tableIndex];
    }

    // Updates the hash bucket value at index 'tableIndex' in the hash 'table' to 'newValue'.
    //
    // @param table hash table to be updated
    // @param tableIndex index in 'table' of the hash bucket
    // @param newValue new value to set hash bucket of 'table'
    public static void tableSet(Object table, int tableIndex, int newValue) {
        if (table instanceof byte[]) {
            ((byte[]) table)[tableIndex] = (byte) newValue;
        } else if (table instanceof short[]) {
            ((short[]) table)[tableIndex] = (short) newValue;
        } else {
            ((int[]) table)[tableIndex] = newValue;
        }
    }

    // Unlinks the entry matching 'key' (and 'value', where values are given) from its bucket
    // chain and returns its index, or -1 if there is none.
    public static int remove(
            Object key,
            Object value,
            int mask,
            Object table,
            int[] next,
            Object[] keys,
            Object[] values) {
        int h = HashMixing.smear(key);
        int tableIndex = h & mask;
        int entry = tableGet(table, tableIndex);
        // Bucket values are 1-based entry indexes, and 0 marks an empty bucket. That is why i is
        // entry - 1.
        if (entry == 0) {
            return -1;
        }
        int hashPrefix = getHashPrefix(h, mask);
        int lastEntry = -1;
        do {
            int i = entry - 1;
            int nextPointer = next[i];
            // The hash bits kept above the mask are compared first, which skips most equals calls
            // on keys. A null values array means the entry is matched on the key alone.
            if (getHashPrefix(nextPointer, mask) == hashPrefix
                    && ObjectUtils2.equal(key, keys[i])
                    && (values == null || ObjectUtils2.equal(value, values[i]))) {
                int newNext = getNext(nextPointer, mask);
                // Removing the chain head rewrites the bucket itself. Otherwise the predecessor is
                // relinked and keeps its own hash prefix bits.
                if (lastEntry == -1) {
                    tableSet(table, tableIndex, newNext); // we need to update the root link
                } else {
                    next[lastEntry] = maskCombine(next[lastEntry], newNext, mask);
                }
                return i;
            }
            lastEntry = i;
            entry = getNext(nextPointer, mask);
        } while (entry != 0);
        return -1;
    }

}
