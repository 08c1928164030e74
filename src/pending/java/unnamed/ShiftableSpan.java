/*
 * Wraps a text style and an optional paragraph layout in a qd0 span, and can move its offset by
 * one visible-area height. computeShiftedOffset finds the cursor rectangle for an offset derived
 * from the style, adds or subtracts that height from its y coordinate, and maps the resulting
 * point back to an offset. shiftRight and shiftLeft pass that offset to U.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
public final class ShiftableSpan extends qd0 {

    public final nec paragraph;
    public final edc textStyle;

    public ShiftableSpan(edc textStyle, kn8 spanStyle, nec paragraph, pfc density) {
        super(textStyle.h(), textStyle.j(), paragraph != null ? paragraph.f() : null, spanStyle, density, null);
        this.textStyle = textStyle;
        this.paragraph = paragraph;
    }


    public final edc getStyle() {
        return edc.f(textStyle, e(), v(), null, 4, null);
    }

    public final List createInlineContent(Function1 spanToTextContent) {
        if (qfc.h(v())) {
            ia4 content = (ia4) spanToTextContent.invoke(this);
            if (content != null) {
                return zy1.e(content);
            }
            return null;
        } else {
            return az1.q(new ia4[]{new k12("", 0), new x3b(qfc.l(v()), qfc.l(v()))});
        }
    }

    /**
     * If the bounding box or the layout input is missing, or the kr6 call yields null, the
     * fallback e0a.e.a() is used. Example: y 100, height 40 and multiplier -1 give y 60.
     */
    public final int computeShiftedOffset(nec layoutResult, int multiplier) {
        kr6 currentBoundingBox = layoutResult.c();
        e0a selection;
        if (currentBoundingBox != null) {
            kr6 layoutInput = layoutResult.b();
            selection = null;
            if (layoutInput != null) {
                selection = kr6.o0(layoutInput, currentBoundingBox, false, 2, null);
            }
            if (selection == null) {
                selection = e0a.e.a();
            }
        } else {
            selection = e0a.e.a();
        }

        int cursorOffset = p().b(qfc.i(textStyle.j()));

        e0a cursorRect = layoutResult.f().e(cursorOffset);

        float x = cursorRect.l();
        // The low 32 bits of the packed size hold the height of the visible area.
        float y = cursorRect.o() + Float.intBitsToFloat((int) (selection.n() & 0xffffffffL)) * multiplier;

        // x fills the high 32 bits and y the low ones. Masking y with 0xffffffffL stops sign
        // extension from overwriting x.
        return p().a(layoutResult.f().x(dn8.e((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL)));
    }

    /**
     * Does nothing when x() is empty or no paragraph was given, and returns this for chaining.
     */
    public final ShiftableSpan shiftRight() {
        if (x().length() > 0 && paragraph != null) {
            U(computeShiftedOffset(paragraph, 1));
        }
        return this;
    }

    public final ShiftableSpan shiftLeft() {
        if (x().length() > 0 && paragraph != null) {
            U(computeShiftedOffset(paragraph, -1));
        }
        return this;
    }
}
