/*
 * Provides two strings built once at class load: lineBreak is ten "H" characters, and
 * doubleLineBreak is two copies of it joined by a newline.
 */
package unnamed;

public abstract class LineBreaks {

    public static final String lineBreak;

    public static final String doubleLineBreak;

    static {
        lineBreak = "H".repeat(10);
        doubleLineBreak = lineBreak + "\n" + lineBreak;
    }

    public static final String getLineBreak() {
        return lineBreak;
    }

    public static final String getDoubleLineBreak() {
        return doubleLineBreak;
    }
}
