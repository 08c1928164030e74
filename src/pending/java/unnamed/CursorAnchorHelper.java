/*
 * Reports the on-screen bounds of text lines to an input method's CursorAnchorInfo builder. It
 * walks each line that a non-empty selection touches and returns the same builder so the caller
 * can chain further calls.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import androidx.compose.ui.text.TextLayoutResult;

public final class CursorAnchorHelper {
   public static final CursorAnchorHelper INSTANCE = new CursorAnchorHelper();

   /** Adds the bounds of every line touched by the selection to the builder. */
   public static final CursorAnchorInfo.Builder addVisibleLines(CursorAnchorInfo.Builder builder, TextLayoutResult layout, Selection selection) {
      int lastLine;
      if (!selection.isEmpty()) {
         // With zero lines this is still 0, so the clamps below never give a negative index.
         lastLine = RangeMath.max(layout.getLineCount() - 1, 0);
         int line = RangeMath.clamp(layout.getLineForOffset(selection.getStartOffset()), 0, lastLine);
         lastLine = RangeMath.clamp(layout.getLineForOffset(selection.getEndOffset()), 0, lastLine);
         if (line <= lastLine) {
            while(true) {
               builder.addVisibleLineBounds(layout.getLineLeft(line), layout.getLineTop(line), layout.getLineBaseline(line), layout.getLineBottom(line));
               if (line == lastLine) {
                  break;
               }

               ++line;
            }
         }
      }

      return builder;
   }
}
