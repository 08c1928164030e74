/*
 * Holds a singleton with two float constants, built through h44.j from 120 and 152, and two
 * material3 typography tokens, TitleMedium and DisplaySmall. a() returns the first float and b()
 * the second.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public final class ry {
    public static final ry a = new ry();
    public static final float b = h44.j(120.0F);
    public static final TypographyKeyTokens c = TypographyKeyTokens.TitleMedium;
    public static final TypographyKeyTokens d = TypographyKeyTokens.DisplaySmall;
    public static final float e = h44.j(152.0F);

    public final float a() {
        return b;
    }

    public final float b() {
        return e;
    }
}
