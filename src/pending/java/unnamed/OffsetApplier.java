/*
 * Wraps another applier and adds the offset b to indices only at the root level, that is while the
 * depth c is zero. c counts d calls minus h calls. Indices below the root pass through unchanged,
 * and clear is rejected.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
import unnamed.ComposerKt;
public final class OffsetApplier implements wz {
    public final wz a;
    public final int b;
    public int c;

    public OffsetApplier(wz applier, int i) {
        this.a = applier;
        this.b = i;
    }

    @Override
    public Object a() {
        return this.a.a();
    }

    @Override
    public void b(int i, int i2) {
        this.a.b(i + (this.c == 0 ? this.b : 0), i2);
    }

    @Override
    public void c(int i, Object obj) {
        this.a.c(i + (this.c == 0 ? this.b : 0), obj);
    }

    @Override
    public void clear() {
        ComposerKt.b("Clear is not valid on OffsetApplier");
    }

    @Override
    public void d(Object obj) {
        // The depth rises before delegating, so indices given after a d are no longer shifted
        // until the matching h.
        this.c++;
        this.a.d(obj);
    }

    @Override
    public void e() {
        this.a.e();
    }

    @Override
    public void g(int i, int i2, int i3) {
        int i4;
        if (this.c == 0) {
            i4 = this.b;
        } else {
            i4 = 0;
        }
        // Source and destination both get the same offset, but the count i3 does not.
        this.a.g(i + i4, i2 + i4, i3);
    }

    @Override
    public void h() {
        // An h without a matching d is reported through ComposerKt.b before the depth is
        // decremented.
        if (!(this.c > 0)) {
            ComposerKt.b("OffsetApplier up called with no corresponding down");
        }
        this.c--;
        this.a.h();
    }

    @Override
    public void i(int i, Object obj) {
        this.a.i(i + (this.c == 0 ? this.b : 0), obj);
    }

    @Override
    public void k(Function2 function, Object obj) {
        this.a.k(function, obj);
    }
}
