/*
 * Static helpers, reached through the Companion, that lay out a paragraph, paint selection and
 * focus backgrounds, and pass rebuilt text values to callbacks and drawing sessions. createDrawing
 * wires a factory-built drawing back to drawLayout through a holder. Line results then flow
 * through emitLines to an optional session and after that to the callback.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ContentDrawing {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final stc layoutParagraph(k8c delegate, long layoutWidth, mr6 layoutDirection, mec previous) {
            mec layoutResult = delegate.l(layoutWidth, layoutDirection, previous);
            // Splits the long from B() into its upper and lower 32 bits: 0x0000006400000032 gives
            // 100 and 50.
            return new stc((int) (layoutResult.B() >> 32), (int) (layoutResult.B() & 4294967295L), layoutResult);
        }

        public static Unit drawLayout(na4 content, Function1 it, x0a drawing, List layout) {
            Companion.emitLines(layout, content, it, (aec) drawing.r);
            return Unit.INSTANCE;
        }

        public static db6 makePainter(k8c delegate) {
            return db6.b(c9c.b(delegate.j(), delegate.a(), delegate.b(), null, 0, 24, null));
        }

        public final mrc applyStyleRange(long range, mrc text) {
            // Both range ends are mapped through text.a().b and then sorted, so a reversed range
            // styles the same span.
            int from = text.a().b(qfc.n(range));
            int to = text.a().b(qfc.i(range));
            int sortedFrom = Math.min(from, to);
            int sortedTo = Math.max(from, to);
            hl.b styledText = new hl.b(text.b());
            styledText.b(new ekb(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, i8c.b.d(), null, null, null, 61439, null), sortedFrom, sortedTo);
            return new mrc(styledText.o(), text.a());
        }

        public final void drawBackground(pg1 canvas, edc it, long start, long end, kn8 density, mec layout, ux8 paint, long selectionColor) {
            // Only one branch draws: start wins over end, and end wins over it.j(). nfc.a.a then
            // runs in every case.
            if (!qfc.h(start)) {
                paint.s(selectionColor);
                drawSelectionPath(canvas, start, density, layout, paint);
            } else if (!qfc.h(end)) {
                jz1 color = jz1.i(layout.l().i().h());
                // A w() value of 16 is treated as no color, which falls back to jz1.b.a().
                if (color.w() == 16) {
                    color = null;
                }
                long focusedColor = color != null ? color.w() : jz1.b.a();
                // The chosen color is rebuilt with jz1.p of it scaled by 0.2 as the second
                // argument.
                paint.s(jz1.m(focusedColor, jz1.p(focusedColor) * 0.2f, 0.0f, 0.0f, 0.0f, 14, null));
                drawSelectionPath(canvas, end, density, layout, paint);
            } else if (!qfc.h(it.j())) {
                paint.s(selectionColor);
                drawSelectionPath(canvas, it.j(), density, layout, paint);
            }
            nfc.a.a(canvas, layout);
        }

        public final void drawSelectionPath(pg1 canvas, long range, kn8 density, mec layout, ux8 paint) {
            int startOffset = density.b(qfc.l(range));
            int endOffset = density.b(qfc.k(range));
            // An empty span, where both mapped offsets match, draws nothing.
            if (startOffset != endOffset) {
                canvas.g(layout.z(startOffset, endOffset), paint);
            }
        }

        public final void emitDrawing(edc it, k8c delegate, mec layout, kr6 paragraph, aec session, boolean emitPainter, kn8 density) {
            if (!emitPainter) {
                return;
            }
            int cursor = density.b(qfc.k(it.j()));
            // The painter is built lazily: makePainter runs only when the lambda is invoked.
            session.c(c9c.c(layout, paragraph, cursor, () -> makePainter(delegate)));
        }

        public final void emitEmpty(aec session, na4 content, Function1 it) {
            // The callback gets its copy before session.a() runs.
            it.b(edc.f(content.g(), (String) null, 0L, (qfc) null, 3, (Object) null));
            session.a();
        }

        public final void emitLines(List lines, na4 content, Function1 it, aec drawingRef) {
            edc emitted = content.b(lines);
            // drawingRef may be null. When it is set it is told first, and then the callback
            // receives the same value.
            if (drawingRef != null) {
                drawingRef.d(null, emitted);
            }
            it.b(emitted);
        }

        public final aec createDrawing(udc factory, edc text, na4 content, j46 constraints, Function1 canceled, Function1 replaced) {
            x0a drawing = new x0a();
            // The lambda reads the holder, which is filled only after factory.d returns.
            aec drawing2 = factory.d(text, constraints, lines -> drawLayout(content, canceled, drawing, (List) lines), replaced);
            drawing.r = drawing2;
            return drawing2;
        }

        public final aec buildDrawing(udc factory, edc it, na4 content, j46 constraints, Function1 replaced, Function1 emitContent) {
            // replaced is forwarded into createDrawing's canceled slot, and emitContent into its
            // replaced slot.
            return createDrawing(factory, it, content, constraints, replaced, emitContent);
        }

        public final void emitWidth(long constraints, nec metric, na4 content, kn8 density, Function1 emitContent) {
            int result = density.a(nec.e(metric, constraints, false, 2, null));
            emitContent.b(edc.f(content.g(), (String) null, rfc.a(result), (qfc) null, 5, (Object) null));
        }

        public final void drawDecoration(aec session, edc currentText, kn8 density, nec textInfo) {
            kr6 decorationPaint;
            kr6 paragraph = textInfo.c();
            // Draws only when a paragraph exists, its c() is true, and textInfo.b() is non-null.
            if (paragraph != null && paragraph.c() && (decorationPaint = textInfo.b()) != null) {
                session.e(currentText, density, textInfo.f(), new FloatArrayConsumer(paragraph), eza.p(paragraph), paragraph.j0(decorationPaint, false));
            }
        }
    }
}
