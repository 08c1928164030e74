/*
 * Packs two ints into one long, with the first in the upper 32 bits and the second in the lower 32
 * bits. It also provides static helpers that work on the raw long without boxing, and an IntPair
 * box whose equals, hashCode and toString delegate to those helpers.
 */
package unnamed;

/** Zwei Int-Werte in einem Long (hoechstwertig zuerst). */
public final class IntPair {
   public final long packed;

   public IntPair(final long packed) {
      this.packed = packed;
   }

   public static final IntPair box(final long packed) {
      return new IntPair(packed);
   }

   public static long pack(final int first, final int second) {
      long high = (long)first;
      // Masking stops a negative second value from sign-extending into the upper half. Example:
      // pack(1, -1) gives 0x00000001FFFFFFFF, and getSecond returns -1 again.
      long low = 4294967295L & (long)second;
      long v = high << 32 | low;
      long result = normalize(v);
      return result;
   }

   public static long normalize(final long v) {
      return v;
   }

   public static boolean equalsPacked(final long packed, final Object other) {
      if (!(other instanceof IntPair)) {
         return false;
      } else {
         return packed == ((IntPair)other).getPacked();
      }
   }

   public static final int getFirst(final long packed) {
      // The arithmetic shift keeps the sign, so a negative first value such as -2 comes back as
      // -2.
      return (int)(packed >> 32);
   }

   public static final int getSecond(final long packed) {
      return (int)(packed & 0xffffffffL);
   }

   public static int hashPacked(final long packed) {
      return Long.hashCode(packed);
   }

   public static String packedToString(final long packed) {
      return "(" + getFirst(packed) + ", " + getSecond(packed) + ")";
   }

   @Override
   public String toString() {
      return packedToString(this.packed);
   }

   @Override
   public boolean equals(final Object other) {
      return equalsPacked(this.packed, other);
   }

   @Override
   public int hashCode() {
      return hashPacked(this.packed);
   }

   public final long getPacked() {
      return this.packed;
   }
}
