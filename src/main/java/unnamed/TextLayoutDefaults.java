/*
 * Supplies fixed text-layout defaults: normal alignment, first-strong direction detection with
 * left-to-right fallback, and a line limit of eight.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextLayoutDefaults {

    public static final TextLayoutDefaults INSTANCE = new TextLayoutDefaults();

    public static final Layout.Alignment DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;

    /**
     * FIRSTSTRONG_LTR takes the direction from the first strongly directional character and uses
     * left-to-right when there is none.
     */
    public static final TextDirectionHeuristic DEFAULT_DIRECTION = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    public static final int MAX_LINES = 8;

    public final Layout.Alignment getAlignment() {
        return DEFAULT_ALIGNMENT;
    }

    public final TextDirectionHeuristic getTextDirection() {
        return DEFAULT_DIRECTION;
    }


}
