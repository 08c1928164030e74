/*
 * Cuts pieces of a SelectionSource's annotated text relative to its selection: the selected span
 * itself, count characters from the selection start, or count characters ending at the selection
 * end. The end is capped at the raw text length, and the start is kept at 0 or above.
 */
package unnamed;

public abstract class TextRangeUtils {
    public static final AnnotatedString getRangeText(SelectionSource selectionSource) {
        return selectionSource.getText().subSequence(selectionSource.getSelection());
    }

    public static final AnnotatedString takeFrom(SelectionSource selectionSource, int count) {
        AnnotatedString text = selectionSource.getText();
        int selStart = SelectionKt.startOf(selectionSource.getSelection());
        int rawStart = SelectionKt.startOf(selectionSource.getSelection());
        // Example: start 5 and count 3 give end 8; with a raw text length of 6, the end becomes 6.
        int selEnd = rawStart + count;
        // an overflowing sum is clamped to the text length
        boolean overflow = ((rawStart ^ selEnd) & (count ^ selEnd)) < 0;
        return text.subSequence(selStart, Math.min(overflow ? selectionSource.getRawText().length() : selEnd, selectionSource.getRawText().length()));
    }

    public static final AnnotatedString takeLast(SelectionSource selectionSource, int count) {
        AnnotatedString text = selectionSource.getText();
        int selEnd = SelectionKt.endOf(selectionSource.getSelection());
        // Example: end 4 and count 10 give start -6, which Math.max raises to 0.
        int initialStart = selEnd - count;
        // an overflowing difference is clamped to zero
        return text.subSequence(Math.max(0, ((count ^ selEnd) & (selEnd ^ initialStart)) < 0 ? 0 : initialStart), SelectionKt.endOf(selectionSource.getSelection()));
    }
}
