/*
 * InputConnection that adds a single flush operation with no arguments.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface ComposingInputConnection extends InputConnection {
   void flush();
}
