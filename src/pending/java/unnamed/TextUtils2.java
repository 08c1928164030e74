/*
 * Checks the whole text, from index 0 to its length, with matchesRange.
 */
package unnamed;

public abstract class TextUtils2 {
    public static final boolean containsAllText(StyledText text) {
        return text.matchesRange(0, text.length());
    }
}
