/*
 * Implements the read side of an open-addressing hash map. Keys and values sit in parallel slot
 * arrays, and each slot has one metadata byte, packed eight to a long. A lookup mixes the key
 * hash, uses its low 7 bits as a tag and the remaining bits, masked by capacity, as the start
 * slot. It then tests eight metadata bytes at once against the tag and confirms each hit with
 * safeEquals. The walking methods (containsValue, equals, hashCode, toString) scan metadata word
 * by word and treat a byte below 128 as a full slot. asMap caches one wrapper view.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ScatterHashMap {
    /**
     * keys, values and metadata are indexed by the same slot number; capacity is used directly as
     * the bit mask for slot indexes.
     */
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int capacity;
    public int size;
    public Map mapView;

    public ScatterHashMap() {
        this.metadata = EmptyLongs.EMPTY;
        Object[] empty = EmptyObjects.EMPTY;
        this.keys = empty;
        this.values = empty;
    }

    public ScatterHashMap(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Creates the wrapper on the first call and stores it in mapView, so later calls return the
     * same object.
     */
    public final Map asMap() {
        Map mapView = this.mapView;
        if (mapView == null) {
            mapView = new ScatterMapWrapper(this);
            this.mapView = mapView;
        }
        return mapView;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * A null key hashes as 0, so it is looked up like any other key and can match a stored null
     * key.
     */
    public final boolean containsKey(Object key) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacity;
        int index = mixed >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            // read the 8 metadata bytes of the group starting at index
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Reads the eight bytes starting at any slot, even across a word boundary. Java takes
            // a long shift count modulo 64, so when shift is 0, 64 - shift would not clear the
            // next word. The mask -(long) shift >> 63 is 0 in that case and all ones otherwise.
            // This read of word + 1 needs one more metadata word than there are groups.
            long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
            long match = tag * 72340172838076673L ^ group;
            // XOR with the repeated tag turns each matching byte into zero, and this step sets the
            // high bit of each such byte. A set bit marks only a possible match, which is why each
            // one is checked with safeEquals.
            long candidates = match - 72340172838076673L & ~match & 0x8080808080808080L;
            while (true) {
                int found;
                if (candidates != 0L) {
                    // The byte position of the lowest candidate bit, plus index, gives the slot;
                    // masking lets a group wrap past the last slot back to slot 0.
                    found = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (!ObjectUtilsJvm.safeEquals(keys[found], key)) {
                        // Clears the lowest candidate bit so the next one is tried.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: continue probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 on every round. Starting at slot 3, the probe visits
                        // 11, then 27, then 51, each masked by capacity.
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    // Reaching an empty slot without a match means the key is absent.
                    found = -1;
                }
                return found >= 0;
            }
        }
    }

    /**
     * Does the same probe as containsKey; equals uses it to tell a key mapped to null from a
     * missing key.
     */
    public final boolean containsKeyCheck(Object key) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacity;
        int index = mixed >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
            long match = tag * 72340172838076673L ^ group;
            long candidates = match - 72340172838076673L & ~match & 0x8080808080808080L;
            while (true) {
                int found;
                if (candidates != 0L) {
                    found = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (!ObjectUtilsJvm.safeEquals(keys[found], key)) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    found = -1;
                }
                return found >= 0;
            }
        }
    }

    /**
     * Scans every full slot in order, so its cost grows with capacity and not with size; the first
     * equal value ends the scan.
     */
    public final boolean containsValue(Object value) {
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long slots = metadata[groupIndex];
                // skip groups without any full slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Evaluates to 8 for every word before the last and to 7 for the last one. For
                    // example, groupIndex 2 with lastIndex 2 gives ~0 >>> 31 = 1, so 7 slots are
                    // scanned.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte is the current slot's metadata; shifting slots right by 8
                        // brings the next slot's byte down.
                        if ((0xffL & slots) < 128L && ObjectUtilsJvm.safeEquals(value, values[(groupIndex << 3) + slot])) {
                            return true;
                        }
                        slots >>= 8;
                    }
                    // Only the last word has fewer than 8 slots, so a short count means the scan
                    // is complete.
                    if (slotCount != 8) {
                        return false;
                    }
                }
                if (groupIndex == lastIndex) {
                    return false;
                }
                groupIndex++;
            }
        }
        return false;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; the probe is the same as
     * in containsKey, with position masked at the top of each round.
     */
    public final Object get(Object key) {
        int probeOffset = 0;
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacity;
        int position = mixed >>> 7;
        while (true) {
            int index = position & mask;
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
            long match = tag * 72340172838076673L ^ group;
            long candidates = match - 72340172838076673L & ~match & 0x8080808080808080L;
            while (true) {
                int found;
                if (candidates != 0L) {
                    found = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (!ObjectUtilsJvm.safeEquals(keys[found], key)) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        position = index + probeOffset;
                        break;
                    }
                    found = -1;
                }
                if (found >= 0) {
                    return values[found];
                }
                return null;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScatterHashMap)) {
            return false;
        }
        ScatterHashMap other = (ScatterHashMap) obj;
        if (other.getSize() != getSize()) {
            return false;
        }
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int groupIndex = 0;
        while (true) {
            long slots = metadata[groupIndex];
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((0xffL & slots) < 128L) {
                        int index = (groupIndex << 3) + slot;
                        Object key = keys[index];
                        Object value = values[index];
                        if (value == null) {
                            if (other.get(key) != null || !other.containsKeyCheck(key)) {
                                return false;
                            }
                        } else if (!ObjectUtilsJvm.safeEquals(value, other.get(key))) {
                            return false;
                        }
                    }
                    slots >>= 8;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (groupIndex == lastIndex) {
                return true;
            }
            groupIndex++;
        }
    }

    @Override
    public int hashCode() {
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return 0;
        }
        int groupIndex = 0;
        int hash = 0;
        while (true) {
            long slots = metadata[groupIndex];
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((0xffL & slots) < 128L) {
                        int index = (groupIndex << 3) + slot;
                        Object key = keys[index];
                        Object value = values[index];
                        hash += (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
                    }
                    slots >>= 8;
                }
                if (slotCount != 8) {
                    return hash;
                }
            }
            if (groupIndex == lastIndex) {
                return hash;
            }
            groupIndex++;
        }
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long slots = metadata[groupIndex];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            if (key == this) {
                                key = "(this)";
                            }
                            sb.append(key);
                            sb.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            written++;
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return sb.append('}').toString();
    }
}
