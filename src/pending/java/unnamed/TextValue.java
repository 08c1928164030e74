/*
 * Wraps one String; read builds a TextValue from reader.Q(reader.b()), and getType always returns
 * the same fixed int.
 */
package unnamed;

public final class TextValue implements qa0 {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 1852994675;
    }

    public static TextValue read(kz8 reader) {
        return new TextValue(reader.Q(reader.b()));
    }
}
