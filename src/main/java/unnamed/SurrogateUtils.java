/*
 * Tests whether two chars form a UTF-16 high surrogate followed by a low surrogate.
 */
package unnamed;

public abstract class SurrogateUtils {

    public static final boolean isHighLowSurrogate(char high, char low) {
        return Character.isHighSurrogate(high) && Character.isLowSurrogate(low);
    }

    public static final boolean isSurrogatePair(char high, char low) {
        return isHighLowSurrogate(high, low);
    }

}
