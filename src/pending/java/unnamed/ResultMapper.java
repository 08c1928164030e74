/*
 * Passes each value to TypeChecks.check, ignores it otherwise, and returns ActionHandler.dispatch
 * on the stored source with a null argument.
 */
package unnamed;

public final class ResultMapper implements Transformer {
   public final ActionSource store;

   public ResultMapper(ActionSource store) {
      this.store = store;
   }

   @Override
   public final Object apply2(Object value) {
      ActionSource store = this.store;
      TypeChecks.check(value);
      return ActionHandler.dispatch(store, null);
   }
}
