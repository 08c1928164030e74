/*
 * Attaches a pointer-input handler to a modifier; each time the handler runs, it passes its scope,
 * the given block and the continuation to PointerInputHandlerHelper.handle.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
public abstract class PointerInputModifiers {
    /**
     * The anonymous handler captures block, so every run of the returned modifier's handler uses
     * that same block.
     */
    public static final Modifier2 pointerInputHandler(Modifier2 modifier, final Transformer block) {
        return ModifierKt.pointerInput(
                modifier,
                PointerInputModifierUtils.INSTANCE,
                new PointerInputEventHandler() {
                    @Override
                    public final Object invoke(PointerInputScope it, Continuation continuation) {
                        Object object = PointerInputHandlerHelper.handle(it, block, continuation);
                        // The suspension marker is passed through so the caller suspends. Any
                        // finished result is reported as Unit.
                        return object == CoroutineSupport.getCOROUTINE_SUSPENDED() ? object : Unit.INSTANCE;
                    }
                }
        );
    }
}
