/*
 * Builds scroll modifiers on a ysa state and remembers that state in composition.
 * scrollableHorizontal and scrollableVertical differ only in the vertical flag, and both reach
 * scrollableCore with the default effect. scrollableCore picks an orientation, applies ata.d or
 * ata.c depending on useDefaultEffect, then chains a vta node built from the same state, reverse
 * flag and direction. rememberScrollState stores a factory lambda in the composer and hands it to
 * h2a.k.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposerKt;
public abstract class ScrollableModifiers {
    public static final Modifier scrollableCore(Modifier $this$scrollableCore, ysa state, boolean reverseScrolling, ct4 flingBehavior, boolean isScrollable, boolean vertical, boolean useDefaultEffect, xv8 effect) {
        vt8 orientation;
        Modifier scrollModifier;
        if (vertical) {
            orientation = vt8.Vertical;
        } else {
            orientation = vt8.Horizontal;
        }
        // Only the custom path passes effect on; the default path ignores it, so effect may be
        // null there.
        if (useDefaultEffect) {
            scrollModifier = ata.d($this$scrollableCore, state, orientation, isScrollable, reverseScrolling, flingBehavior, state.o(), null, 64, null);
        } else {
            scrollModifier = ata.c($this$scrollableCore, state, orientation, effect, isScrollable, reverseScrolling, flingBehavior, state.o(), null, 128, null);
        }
        // The vta node is added after the scroll modifier and receives the same reverse and
        // vertical values.
        return scrollModifier.d(new vta(state, reverseScrolling, vertical));
    }

    public static final Modifier scrollableHorizontal(Modifier $this$scrollableHorizontal, ysa state, boolean enabled, ct4 flingBehavior, boolean reverseScrolling) {
        // enabled becomes isScrollable. Mask 64 nulls effect, which is unused here because
        // useDefaultEffect is true.
        return scrollableCore$default($this$scrollableHorizontal, state, reverseScrolling, flingBehavior, enabled, false, true, null, 64, null);
    }

    public static Modifier scrollableHorizontal$default(Modifier modifier, ysa state, boolean enabled, ct4 flingBehavior, boolean reverseScrolling, int mask, Object marker) {
        // Bits 2, 4 and 8 mark enabled, flingBehavior and reverseScrolling as omitted. For
        // example, mask 6 gives enabled true and a null fling behavior, but keeps the caller's
        // reverseScrolling.
        if ((mask & 2) != 0) {
            enabled = true;
        }
        if ((mask & 4) != 0) {
            flingBehavior = null;
        }
        if ((mask & 8) != 0) {
            reverseScrolling = false;
        }
        return scrollableHorizontal(modifier, state, enabled, flingBehavior, reverseScrolling);
    }

    public static final Modifier scrollableVertical(Modifier $this$scrollableVertical, ysa state, boolean enabled, ct4 flingBehavior, boolean reverseScrolling) {
        // Same as scrollableHorizontal except that vertical is true, which selects the Vertical
        // orientation.
        return scrollableCore$default($this$scrollableVertical, state, reverseScrolling, flingBehavior, enabled, true, true, null, 64, null);
    }

    public static Modifier scrollableVertical$default(Modifier modifier, ysa state, boolean enabled, ct4 flingBehavior, boolean reverseScrolling, int mask, Object marker) {
        if ((mask & 2) != 0) {
            enabled = true;
        }
        if ((mask & 4) != 0) {
            flingBehavior = null;
        }
        if ((mask & 8) != 0) {
            reverseScrolling = false;
        }
        return scrollableVertical(modifier, state, enabled, flingBehavior, reverseScrolling);
    }

    public static Modifier scrollableCore$default(Modifier $this$scrollableCore, ysa state, boolean reverseScrolling, ct4 flingBehavior, boolean isScrollable, boolean vertical, boolean useDefaultEffect, xv8 effect, int mask, Object marker) {
        if ((mask & 64) != 0) {
            effect = null;
        }
        return scrollableCore($this$scrollableCore, state, reverseScrolling, flingBehavior, isScrollable, vertical, useDefaultEffect, effect);
    }

    public static final ysa rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        // Bit 1 of defaults marks initial as omitted and sets it to 0.
        if ((defaults & 1) != 0) {
            initial = 0;
        }
        // ComposerKt.m and ComposerKt.l bracket the body and run only when ComposerKt.j() is true.
        if (ComposerKt.j()) {
            ComposerKt.m(-1464256199, changed, -1, "androidx.compose.foundation.rememberScrollState (Scroll.kt:70)");
        }
        // invalid is 1 when (changed & 6) == 4, or when ((changed & 14) ^ 6) > 4 and
        // composer.h(initial) is true. For example, changed 4 gives 1, while changed 6 gives 0 and
        // reuses the remembered factory.
        int invalid = ((((changed & 14) ^ 6) <= 4 || !composer.h(initial)) && (changed & 6) != 4) ? 0 : 1;
        Object state = composer.rememberedValue();
        if (invalid != 0 || state == Composer.Companion.getEmpty()) {
            // The copy is needed because initial may be reassigned above, so the lambda cannot
            // capture it directly.
            int start = initial;
            state = (Function0) () -> newScrollState(start);
            composer.updateRememberedValue(state);
        }
        // h2a.k receives no keys, ysa.k.a() and the remembered factory; its result is cast to ysa.
        ysa saveable = (ysa) h2a.k(new Object[0], ysa.k.a(), (Function0) state, composer, 0);
        if (ComposerKt.j()) {
            ComposerKt.l();
        }
        return saveable;
    }

    /**
     * Plain constructor call, used as the body of the remembered factory.
     */
    public static final ysa newScrollState(int initial) {
        return new ysa(initial);
    }
}
