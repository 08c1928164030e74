/*
 * Function reference that binds KeyProcessor.process as a one-argument Transformer, so a key
 * processor can be passed where a key handler is expected.
 */
package unnamed;

import android.view.KeyEvent;

public final class ProcessKeyEventFunction extends FunctionReferenceImpl implements Transformer {
   public ProcessKeyEventFunction(Object receiver) {
      super(1, receiver, KeyProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
   }

   @Override
   public Object apply2(Object p1) {
      // The argument must be a KeyEventWrapper; its platform KeyEvent is what reaches the
      // processor.
      KeyEventWrapper keyEvent = (KeyEventWrapper)p1;
      return this.processKeyEvent(keyEvent.getNativeKeyEvent());
   }

   public final Boolean processKeyEvent(KeyEvent event) {
      return ((KeyProcessor)this.receiver).process(event);
   }
}
