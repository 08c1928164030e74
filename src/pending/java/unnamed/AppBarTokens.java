package unnamed;

/**
 * Resolved design tokens for {@code AppBar}.
 */
public final class AppBarTokens {
    /**
     * Shared instance; every getter returns the static constants, so it holds no state of its own.
     */
    public static final AppBarTokens INSTANCE = new AppBarTokens();

    /** Height of the app bar. */
    public static final float APP_BAR_HEIGHT = DpKt.dp(64.0f);

    /** Label style. */
    public static final TextStyleToken LABEL_STYLE = TextStyleToken.LabelMedium;

    /** Title style. */
    public static final TextStyleToken TITLE_STYLE = TextStyleToken.TitleLarge;

    /**
     * Returns the 64 dp constant, the same value as reading APP_BAR_HEIGHT directly.
     */
    public final float getAppBarHeight() {
        return APP_BAR_HEIGHT;
    }

    public final TextStyleToken getTitleStyle() {
        return TITLE_STYLE;
    }
}
