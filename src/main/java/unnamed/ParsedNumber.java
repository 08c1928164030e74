/*
 * Holds a parsed value together with the index just after its last digit. The static parsers read
 * hex or decimal digits from str between offset and end and stop at the first other character.
 * They return null when the range is empty, when no digit was read, or when the value leaves its
 * allowed range.
 */
package unnamed;

public class ParsedNumber {
   public long value;
   public int endIndex;

   public ParsedNumber(long value, int endIndex) {
      this.value = value;
      this.endIndex = endIndex;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   /**
    * Plain cast: a hex result above the int range wraps, so 0xFFFFFFFF gives -1.
    */
   public int getIntValue() {
      return (int)this.value;
   }

   /**
    * Example: "1aZ" from 0 to 3 reads 1 and then a, giving value 26 with endIndex 2, where Z
    * stopped the loop.
    */
   public static ParsedNumber parseHex(String str, int offset, int end) {
      long value = 0L;
      if (offset >= end) {
         return null;
      } else {
         int offset2;
         for(offset2 = offset; offset2 < end; ++offset2) {
            int c = str.charAt(offset2);
            if (c >= 48 && c <= 57) {
               value = (value << 4) + (long)(c - 48);
            } else {
               if (c >= 65 && c <= 70) {
                  // Letters A to F give 10 to 15; the same rule is used for lowercase below.
                  value = 10L + (value << 4) + (long)(c - 65);
               } else {
                  if (c < 97 || c > 102) {
                     break;
                  }

                  value = 10L + (value << 4) + (long)(c - 97);
               }
            }

            // Checked after every digit, so the value never goes above 0xFFFFFFFF and the long
            // cannot overflow.
            if (value > 4294967295L) {
               return null;
            }
         }

         return offset2 == offset ? null : new ParsedNumber(value, offset2);
      }
   }

   /**
    * signed allows one leading '+' or '-'. A sign with no digits after it returns null, because
    * offset has already moved past the sign.
    */
   public static ParsedNumber parseDecimal(String str, int offset, int end, boolean signed) {
      boolean neg = false;
      long value = 0L;
      if (offset >= end) {
         return null;
      } else {
         if (signed) {
            char sign = str.charAt(offset);
            if (sign == '-') {
               neg = true;
               ++offset;
            } else if (sign == '+') {
               ++offset;
            }
         }

         int offset2;
         for(offset2 = offset; offset2 < end; ++offset2) {
            char c = str.charAt(offset2);
            if (c < '0' || c > '9') {
               break;
            }

            // Negative numbers are built downward, so -2147483648 can be reached even though its
            // positive form is out of range. Example: "-12x" gives -12 with endIndex 3.
            if (neg) {
               value = 10L * value - (long)(c - 48);
               if (value < -2147483648L) {
                  return null;
               }
            } else {
               value = 10L * value + (long)(c - 48);
               if (value > 2147483647L) {
                  return null;
               }
            }
         }

         return offset2 == offset ? null : new ParsedNumber(value, offset2);
      }
   }
}
