/*
 * Function1 adapter: b unwraps the argument's float array via s() and hands it to lr6.f for the
 * stored paragraph, but only while paragraph.c() is true.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class FloatArrayConsumer implements Function1 {
    public final kr6 paragraph;

    public FloatArrayConsumer(kr6 paragraph) {
        this.paragraph = paragraph;
    }

    @Override
    public Object b(Object obj) {
        applyFloats(((us7) obj).s());
        return Unit.INSTANCE;
    }

    public final void applyFloats(float[] floats) {
        if (this.paragraph.c()) {
            lr6.f(this.paragraph).O(this.paragraph, floats);
        }
    }
}
