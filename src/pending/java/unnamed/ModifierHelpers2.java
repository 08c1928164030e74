package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
public abstract class ModifierHelpers2 {
    /** Last id handed out by {@link #nextId()}. */
    public static AtomicInteger lastId = new AtomicInteger(0);

    public static final Modifier withElement(Modifier modifier, Function1 block) {
        return modifier.d(new hw1(block));
    }

    public static final int nextId() {
        // addAndGet returns the new value, so the first id is 1. Ids are unique across threads
        // until the int wraps around.
        return lastId.addAndGet(1);
    }

    public static final Modifier withFlaggedElement(Modifier modifier, boolean flag, Function1 block) {
        return modifier.d(new vz(flag, block));
    }

    /** Calls {@link #withFlaggedElement} with {@code flag = false} when bit 1 of the mask is set. */
    public static Modifier withFlaggedElement$default(Modifier modifier, boolean flag, Function1 block, int mask, Object marker) {
        // Bit 1 makes flag default to false, while modifier and block are always passed through.
        return withFlaggedElement(modifier, (mask & 1) != 0 ? false : flag, block);
    }
}
