/*
 * withDefaults passes the modifier, true and a lambda to i0b.c. The lambda runs applyDefaults on
 * the receiver, which calls v0b.c0 and returns Unit.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
public abstract class SetupKt {
    public static final Modifier withDefaults(Modifier modifier) {
        return i0b.c(modifier, true, receiver -> applyDefaults((SemanticsPropertyReceiver) receiver));
    }

    public static Unit applyDefaults(SemanticsPropertyReceiver receiver) {
        v0b.c0(receiver, dm9.d.a());
        return Unit.INSTANCE;
    }
}
