package unnamed;

import android.view.KeyEvent;

public abstract class jj6 {
    /** Whether the event comes from the back key and is a key-up (Compose KeyEventType.KeyUp). */
    public static final boolean a(KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        return event.getKeyCode() == 4 && event.getAction() == KeyEvent.ACTION_UP;
    }

    public static final void b() {}
}
