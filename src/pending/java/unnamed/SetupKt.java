package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.Unit;
public abstract class SetupKt {
    /**
     * Returns the modifier with applyDefaults passed to i0b.c as a callback.
     */
    public static final Modifier withDefaults(Modifier modifier) {
        return i0b.c(modifier, true, receiver -> applyDefaults((y0b) receiver));
    }

    public static Unit applyDefaults(y0b receiver) {
        v0b.c0(receiver, dm9.d.a());
        return Unit.INSTANCE;
    }
}
