/*
 * Captures a fixed set of text-rendering arguments once and forwards them unchanged to
 * MailText.render each time invoke runs. All fields are final and set only by the constructor, so
 * every invoke passes the same stored values; only the composer and changed values differ between
 * calls. Because it implements Function2, it can be handed to any caller that expects a
 * two-argument function.
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Holds every render argument so the same call can be replayed on each invoke with a new composer.
 */
public final class DeferredLayoutInvoker implements Function2 {
    public final FontFamily $fontFamily;
    public final long $fontSize;
    public final ColorHolder $color;
    public final TextStyleHolder $fontWeight;
    public final Modifier2 $modifier;
    public final Function1 $onTextLayout;
    public final int $overflow;
    public final int $selectionEnd;
    public final int $selectionStart;
    public final StyleDefaults $textAlign;
    public final AnnotatedString $text;
    public final int $changed1;
    public final long $lineSpacing;
    public final FontStyle $fontStyle;
    public final long $fontSynthesis;
    public final TextDirection $textDirection;
    public final long $maxLines;
    public final boolean $softWrap;
    public final int $minLines;
    public final int $maxWidth;
    /**
     * Only the reference is stored, so changes the caller later makes to this map are seen by the
     * next invoke.
     */
    public final Map $spanStyles;
    public final FontResolver $resolver;

    /**
     * Arguments are stored for render in its own order. composer and changed come from each
     * invoke.
     */
    public DeferredLayoutInvoker(AnnotatedString annotatedString, Modifier2 modifier, long j, ColorHolder colorHolder, long j2, FontFamily fontFamily, TextStyleHolder textStyleHolder, FontStyle fontStyle, long j3, StyleDefaults styleDefaults, TextDirection textDirection, long j4, int i, boolean z, int i2, int i3, Map map, Function1 function1, FontResolver fontResolver, int i4, int i5, int i6) {
        // Parameters map by position, not by field declaration order: the third argument j becomes
        // $fontSize and the fifth, j2, becomes $lineSpacing.
        this.$text = annotatedString;
        this.$modifier = modifier;
        this.$fontSize = j;
        this.$color = colorHolder;
        this.$lineSpacing = j2;
        this.$fontFamily = fontFamily;
        this.$fontWeight = textStyleHolder;
        this.$fontStyle = fontStyle;
        this.$fontSynthesis = j3;
        this.$textAlign = styleDefaults;
        this.$textDirection = textDirection;
        this.$maxLines = j4;
        this.$overflow = i;
        this.$softWrap = z;
        this.$minLines = i2;
        this.$maxWidth = i3;
        this.$spanStyles = map;
        this.$onTextLayout = function1;
        this.$resolver = fontResolver;
        this.$selectionStart = i4;
        this.$selectionEnd = i5;
        // $changed1 is fixed here, while the changed value passed to render after the composer
        // comes fresh from each invoke.
        this.$changed1 = i6;
    }
    /**
     * composer is cast to Composer while render's arguments are built, so a non-Composer value
     * throws ClassCastException before render runs; null passes the cast.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer, so callers must pass an Integer or null. Any other type
        // throws ClassCastException.
        return MailText.render(this.$text, this.$modifier, this.$fontSize, this.$color, this.$lineSpacing, this.$fontFamily, this.$fontWeight, this.$fontStyle, this.$fontSynthesis, this.$textAlign, this.$textDirection, this.$maxLines, this.$overflow, this.$softWrap, this.$minLines, this.$maxWidth, this.$spanStyles, this.$onTextLayout, this.$resolver, this.$selectionStart, this.$selectionEnd, this.$changed1, (Composer) composer, (Integer) changed);
    }
}
