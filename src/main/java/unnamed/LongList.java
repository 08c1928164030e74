/*
 * Stores long values in a backing array whose first size slots are live. It offers bounds-checked
 * reads, text joining with an optional prefix, postfix and truncation, and value equality over the
 * live slots only. Capacity past size never affects get, equals, hashCode or the text.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class LongList {
    public long[] elements;
    public int size;

    /**
     * Allocates the array at the given capacity and leaves size at zero; a negative capacity makes
     * the array creation throw.
     */
    public LongList(int capacity) {
        long[] longArray;
        if (capacity == 0) {
            longArray = new long[0];
        } else {
            longArray = new long[capacity];
        }
        this.elements = longArray;
    }

    /**
     * Each set mask bit swaps its argument for a default: 1 gives separator ", ", 2 an empty
     * prefix, 4 an empty postfix, 8 limit -1, and 16 truncated "...". toString passes 25, so it
     * keeps "[" and "]" and takes the other defaults.
     */
    public static String joinToStringDefaults(LongList list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                separator = ", ";
            }
            if ((mask & 2) != 0) {
                prefix = "";
            }
            if ((mask & 4) != 0) {
                postfix = "";
            }
            if ((mask & 8) != 0) {
                limit = -1;
            }
            if ((mask & 0x10) != 0) {
                truncated = "...";
            }
            return list.joinToString(separator, prefix, postfix, limit, truncated);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
    }

    public final long get(int index) {
        // The check is against size, not array length, so slots beyond size count as out of range.
        if (index < 0 || index >= this.size) {
            ExceptionsKt.throwIndexOutOfBounds("Index must be between 0 and size");
        }
        return this.elements[index];
    }

    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
        separator.getClass();
        prefix.getClass();
        postfix.getClass();
        truncated.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        int index = 0;
        int count = this.size;
        long[] values = this.elements;
        while (index < count) {
            long value = values[index];
            if (index != 0) {
                stringBuilder.append(separator);
            }
            // When index reaches limit, the truncation text replaces the rest and follows the
            // separator; limit -1 never matches. Example: values 1, 2, 3 with limit 2 give "1, 2,
            // ..." before the postfix.
            if (index != limit) {
                stringBuilder.append(value);
                ++index;
                continue;
            }
            stringBuilder.append(truncated);
            break;
        }
        // the postfix is appended even after truncation
        stringBuilder.append(postfix);
        return stringBuilder.toString();
    }

    public boolean equals(Object other) {
        if (other instanceof LongList) {
            LongList otherList = (LongList) other;
            if (otherList.size == this.size) {
                long[] thisElements = this.elements;
                long[] otherElements = otherList.elements;
                kotlin.ranges.IntRange indices = RangeMath.until(0, this.size);
                int first = indices.getFirst();
                int last = indices.getLast();
                // An empty index range means both sizes are zero, so the lists are equal.
                if (first <= last) {
                    while (thisElements[first] == otherElements[first]) {
                        if (first != last) {
                            ++first;
                            continue;
                        }
                        return true;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        long[] values = this.elements;
        int count = this.size;
        int hash = 0;
        long index = 0L;
        while (index < (long)count) {
            // Sums each element's hash times 31, so element order does not change the result;
            // values 1 and 2 give 31 + 62 = 93.
            hash += Long.hashCode(values[(int)index]) * 31;
            ++index;
        }
        return hash;
    }

    public String toString() {
        return LongList.joinToStringDefaults(this, null, "[", "]", 0, null, 25, null);
    }

    public /* synthetic */ LongList(int capacity, DefaultConstructorMarker marker) {
        this(capacity);
    }
}
