/*
 * A token of a given length that carries one character; isDollar reports whether that character is
 * '$'.
 */
package unnamed;

public final class DollarToken extends Token {
    public final char symbol;

    public DollarToken(int length, char symbol) {
        super(length);
        this.symbol = symbol;
    }

    public char getSymbol() {
        return this.symbol;
    }

    public boolean isDollar() {
        return this.symbol == '$';
    }
}
