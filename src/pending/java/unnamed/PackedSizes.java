/*
 * Packs four 15-bit size values and a flag bit into one long and reads them back. Companion.pack
 * places minWidth, minHeight, maxWidth and maxHeight in slots 0 to 3, and extract shifts and masks
 * a single slot back out. The static getters read those slots through the shared companion.
 * getStart and getEnd choose between the min and max width slots from the flag and the layout
 * direction.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class PackedSizes {
    public static final long ZERO = PackedSizesKt.createDefault(0, 0, 0, 0, 14, null);
    public static final PackedSizes.Companion companion = new PackedSizes.Companion(null);

    public static final long getZero() {
        return ZERO;
    }

    public static long of(long packed) {
        return packed;
    }

    public static final boolean hasFlag(long $this$hasFlag) {
        return ($this$hasFlag & Long.MIN_VALUE) != 0L;
    }

    public static final int getMinWidth(long $this$minWidth) {
        return Companion.extractFrom(companion, $this$minWidth, 0);
    }

    public static final int getMinHeight(long $this$minHeight) {
        return Companion.extractFrom(companion, $this$minHeight, 1);
    }

    public static final int getMaxWidth(long $this$maxWidth) {
        return Companion.extractFrom(companion, $this$maxWidth, 2);
    }

    public static final int getMaxHeight(long $this$maxHeight) {
        return Companion.extractFrom(companion, $this$maxHeight, 3);
    }

    public static final int getStart(long $this$start, mr6 layoutDirection) {
        // With the flag set and a direction other than Ltr, start reads maxWidth; otherwise it
        // reads minWidth. getEnd mirrors this.
        return hasFlag($this$start) && layoutDirection != mr6.Ltr
                ? getMaxWidth($this$start)
                : getMinWidth($this$start);
    }

    public static final int getEnd(long $this$end, mr6 layoutDirection) {
        return hasFlag($this$end) && layoutDirection != mr6.Ltr
                ? getMinWidth($this$end)
                : getMaxWidth($this$end);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final int extractFrom(PackedSizes.Companion $this$extractFrom, long packed, int index) {
            return $this$extractFrom.extract(packed, index);
        }

        public final long getZero() {
            return PackedSizes.getZero();
        }

        // Four 15-bit values at bit offsets 0, 15, 30 and 45; the sign bit holds the flag.
        public final long pack(int minWidth, int minHeight, int maxWidth, int maxHeight, boolean isUnspecified) {
            return packValue(minWidth, 0)
                    | packValue(minHeight, 1)
                    | packValue(maxWidth, 2)
                    | packValue(maxHeight, 3)
                    | (isUnspecified ? Long.MIN_VALUE : 0);
        }

        public final long packValue(int value, int index) {
            // Values are masked to 15 bits before shifting, so only 0 to 32767 round-trip; 32768
            // packs as 0 and -1 as 32767. Example: pack(10, 20, 30, 40, false) = 10 | 20<<15 |
            // 30<<30 | 40<<45.
            return (((long) value) & 0x7fff) << (index * 15);
        }

        public final int extract(long $this$extract, int index) {
            // The mask discards higher slots and the sign bits that the arithmetic shift copies in
            // from the flag. For example, index 1 shifts by 15 and returns 20 from the packed
            // example.
            return (int) ($this$extract >> (index * 15)) & 0x7fff;
        }

        public Companion() {
        }
    }
}
