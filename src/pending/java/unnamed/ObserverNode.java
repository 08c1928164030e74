/*
 * Modifier element that creates a gp8 node holding its callback and, on update, rebinds an
 * existing node to the callback through I2.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
final class ObserverNode extends u78 {
    public final Function1 callback;

    public ObserverNode(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void i(Modifier.c cVar) {
        bindTo((gp8) cVar);
    }

    @Override
    public gp8 h() {
        return new gp8(this.callback);
    }

    public void bindTo(gp8 gp8Var) {
        gp8Var.I2(this.callback);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverNode)) {
            return false;
        }
        // Two elements are equal only when they hold the same callback object; an equal but
        // distinct lambda instance does not match.
        return this.callback == ((ObserverNode) obj).callback;
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }
}
