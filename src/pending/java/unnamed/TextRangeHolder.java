/*
 * Keeps a text that must be set before getText is called. createRange hands out start and end
 * offsets in one shared two-element array.
 */
package unnamed;

public abstract class TextRangeHolder implements TextHolder {
  public String text;
  public final int[] pair = new int[2];

  public final int[] createRange(int start, int endExclusive) {
    // Returns null for a negative bound or an empty range. Otherwise it reuses the same array, so
    // each call overwrites the previous result.
    if (start < 0 || endExclusive < 0 || start == endExclusive) {
      return null;
    }
    pair[0] = start;
    pair[1] = endExclusive;
    return pair;
  }

  public final String getText() {
    String r = text;
    if (r != null) {
      return r;
    }
    ObjectUtils.throwUninitialized("text");
    return null;
  }

  public void setText(String value) {
    storeText(value);
  }

  public final void storeText(String text) {
    this.text = text;
  }
}
