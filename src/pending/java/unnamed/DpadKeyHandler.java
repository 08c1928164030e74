/*
 * Adds a preview key handler to a Modifier2 so that directional keys move focus and the center key
 * triggers back handling. The handler first discards events that fail the device, source and
 * KeyEventFilters checks. It then maps key codes 19–22 to FocusMover moves and 23 to the
 * BackHandlerHost's current handler. The returned Boolean says whether the event was consumed;
 * false lets it continue to other handlers.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

public abstract class DpadKeyHandler {
    /**
     * Plain forwarder to matchesKey, called from the anonymous handler.
     */
    public static final boolean access$matchesKey(KeyEvent keyEvent, int keyCode) {
        return matchesKey(keyEvent, keyCode);
    }

    public static final Modifier2 dpadKeyInterceptor(Modifier2 modifier2, final BackHandlerHost backHandlerHost, final FocusMover focusMover) {
        return KeyEventModifiers.onPreviewKeyEvent(modifier2, new Transformer() {
            public final Boolean handleKey(KeyEvent ev) {
                InputDevice device = ev.getDevice();
                // Only key-down events from D-pad capable, non-keyboard sources are handled.
                boolean handled = device != null && device.supportsSource(513) && (!device.isVirtual() || ev.getSource() == 33554433) && KeyEventFilters.matches(KeyEventInfo.getKeyType(ev), KeyEventFilters.DEFAULT.getFilter()) && ev.getSource() != 257;
                if (!handled) {
                    return Boolean.valueOf(handled);
                }
                // Key codes 19-23: D-pad up, down, left, right and center.
                if (DpadKeyHandler.access$matchesKey(ev, 19)) {
                    handled = focusMover.moveFocus(MoveDirection.Companion.getUp());
                } else if (DpadKeyHandler.access$matchesKey(ev, 20)) {
                    handled = focusMover.moveFocus(MoveDirection.Companion.getDown());
                } else if (DpadKeyHandler.access$matchesKey(ev, 21)) {
                    handled = focusMover.moveFocus(MoveDirection.Companion.getLeft());
                } else if (DpadKeyHandler.access$matchesKey(ev, 22)) {
                    handled = focusMover.moveFocus(MoveDirection.Companion.getRight());
                } else if (DpadKeyHandler.access$matchesKey(ev, 23)) {
                    BackHandler backHandler = backHandlerHost.getBackHandler();
                    // The center key counts as handled even when no back handler is registered, so
                    // the event is consumed either way.
                    if (backHandler != null) {
                        backHandler.handleBack();
                    }
                } else {
                    // Any other key returns false so it can reach other handlers.
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }

            @Override
            public Object apply(Object event) {
                // Unwraps the Compose-side event to the platform KeyEvent before filtering.
                return handleKey(((KeyEventWrapper) event).getKeyEvent());
            }
        });
    }

    public static final boolean matchesKey(KeyEvent keyEvent, int keyCode) {
        // Compares the platform key code of the event's key with the given code.
        return KeyCodes.toNativeKeyCode(KeyEventInfo.getKey(keyEvent)) == keyCode;
    }
}
