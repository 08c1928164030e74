package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.StringAnnotation;

public abstract class RangeCopies {
    /**
     * item must be a non-null StringAnnotation. The copy keeps start, end and tag and replaces item with its
     * string.
     */
    public static final AnnotatedString.Range copyRange(AnnotatedString.Range $this$copy) {
        Object item = $this$copy.getItem();
        item.getClass();
        String string = ((StringAnnotation) item).getValue();
        int start = $this$copy.getStart();
        int end = $this$copy.getEnd();
        String tag = $this$copy.getTag();
        return new AnnotatedString.Range(string, start, end, tag);
    }
}
