/*
 * Frame created with the tag CHAP that holds a chapter id, a start and end time, start and end
 * offsets and an array of x06 sub-frames. The constructor also derives titleFrame from the first
 * tdc sub-frame with id TIT2 and a non-empty list. equals and hashCode are based on the plain
 * fields, never on titleFrame.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ChapterFrame extends x06 implements xk1 {
   public final String chapterId;
   public final int endTime;
   public final long endOffset;
   public final int startTime;
   public final long startOffset;
   public final x06[] subFrames;
   public final up6 titleFrame;

   public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, x06[] subFrames) {
      super("CHAP");
      boolean validRange;
      if (startTime <= endTime) {
         validRange = true;
      } else {
         validRange = false;
      }

      // The result of startTime <= endTime goes to ug9.d before any field is assigned; equal times
      // count as valid.
      ug9.d(validRange);
      this.chapterId = chapterId;
      this.startTime = startTime;
      this.endTime = endTime;
      String title = findTitle(subFrames);
      up6 frame;
      if (title != null) {
         frame = new up6((String)null, title);
      } else {
         frame = null;
      }

      this.titleFrame = frame;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.subFrames = subFrames;
   }

   /**
    * Returns the first element of d from the first tdc with id TIT2 and a non-empty d, or null for
    * an empty array or no match.
    */
   public static String findTitle(x06[] frames) {
      for(int index = 0; index < frames.length; ++index) {
         x06 frame = frames[index];
         if (frame instanceof tdc) {
            tdc textFrame = (tdc)frame;
            if (textFrame.a.equals("TIT2") && !textFrame.d.isEmpty()) {
               return (String)textFrame.d.get(0);
            }
         }
      }

      return null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || ChapterFrame.class != other.getClass()) {
         return false;
      } else {
         ChapterFrame that = (ChapterFrame)other;
         // subFrames are compared element by element with Arrays.equals; titleFrame is left out
         // because it is derived from subFrames.
         if (this.startTime != that.startTime || this.endTime != that.endTime || this.startOffset != that.startOffset || this.endOffset != that.endOffset || !Objects.equals(this.chapterId, that.chapterId) || !Arrays.equals(this.subFrames, that.subFrames)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = (this.startTime + 527) * 31 + this.endTime;
      // The cast keeps only the low 32 bits, so offsets 5 and 4294967301 hash alike, and subFrames
      // are not hashed at all. With startTime 0 and endTime 10, the first step gives 527 * 31 + 10
      // = 16347.
      int startHash = (int)this.startOffset;
      int endHash = (int)this.endOffset;
      String id = this.chapterId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      return ((result * 31 + startHash) * 31 + endHash) * 31 + idHash;
   }
}
