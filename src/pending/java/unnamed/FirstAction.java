/*
 * Stateless one-argument function that casts its argument to a DrawScopeHolder, calls
 * runFirstAction on it, and returns Unit.
 */
package unnamed;


import kotlin.Unit;
public final class FirstAction extends Lambda implements Transformer {
   public static final FirstAction instance = new FirstAction();

   public FirstAction() {
      super(1);
   }

   @Override
   public Object apply2(Object o) {
      // A non-holder argument throws ClassCastException here.
      invoke2((DrawScopeHolder) o);
      return Unit.INSTANCE;
   }

   public final void invoke2(DrawScopeHolder holder) {
      holder.runFirstAction();
   }
}
