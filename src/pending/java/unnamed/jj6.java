package unnamed;

import android.view.KeyEvent;

public abstract class jj6 {
    /** Whether the event comes from the back key and has the type {@code kj6.a.b()}. */
    public static final boolean a(KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        return event.getKeyCode() == 4 && kj6.e(lj6.b(event), kj6.a.b());
    }

    public static final void b() {}
}
