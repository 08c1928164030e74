/*
 * Provides one shared key mapper that turns Alt and Alt+Shift with Left, Right, Home, End and, for
 * Alt alone, Backspace into line and selection commands, and hands every other event to the
 * default mapping.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class KeyEventMapper {

    /**
     * Created once when the class loads and shared by every getKeyMapper caller.
     */
    public static final KeyCommandMapper keyMapper = new KeyCommandMapper() {
        @Override
        public KeyCommand map(KeyEvent keyEvent) {
            int metaState = MetaStates.of(keyEvent);
            MetaState.Companion metaStates = MetaState.Companion;
            // Alt+Shift is tested before Alt alone, so an event that matches it never reaches the
            // Alt branch: Alt+Shift+Home gives SELECT_HOME.
            if (MetaState.matches(metaState, metaStates.altShift())) {
                long key = KeyCodes.of(keyEvent);
                KeyCode.Companion keys = KeyCode.Companion;
                if (KeyCode.matches(key, keys.left())) {
                    return KeyCommand.SELECT_LINE_LEFT;
                }
                if (KeyCode.matches(key, keys.right())) {
                    return KeyCommand.SELECT_LINE_RIGHT;
                }
                if (KeyCode.matches(key, keys.home())) {
                    return KeyCommand.SELECT_HOME;
                }
                // Alt+Shift+Backspace has no entry here and goes to the default mapping.
                if (KeyCode.matches(key, keys.end())) {
                    return KeyCommand.SELECT_END;
                }
            } else if (MetaState.matches(metaState, metaStates.alt())) {
                // Alt with Backspace gives DELETE_FROM_LINE_START; Alt with any other key, such as
                // Up, falls through to the default mapping.
                long key = KeyCodes.of(keyEvent);
                KeyCode.Companion keys = KeyCode.Companion;
                if (KeyCode.matches(key, keys.left())) {
                    return KeyCommand.LINE_LEFT;
                }
                if (KeyCode.matches(key, keys.right())) {
                    return KeyCommand.LINE_RIGHT;
                }
                if (KeyCode.matches(key, keys.home())) {
                    return KeyCommand.HOME;
                }
                if (KeyCode.matches(key, keys.end())) {
                    return KeyCommand.END;
                }
                if (KeyCode.matches(key, keys.backspace())) {
                    return KeyCommand.DELETE_FROM_LINE_START;
                }
            }
            // no platform-specific command: fall back to the default mapping
            return KeyMappings.defaultMapping().map(keyEvent);
        }
    };

    public static final KeyCommandMapper getKeyMapper() {
        return keyMapper;
    }
}
