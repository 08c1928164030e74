package unnamed;

public abstract class PairPacking {
   // Places the value in the upper 32 bits of the packed long.
   public static final long toHighWord(int value) {
      return fj6.O((long)value << 32);
   }

   /**
    * Arithmetic shift keeps the sign of the upper 32 bits and drops the lower word.
    */
   public static final int fromHighWord(long packed) {
      return (int)(packed >> 32);
   }
}
