package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Function reference to the zero-argument invoke. q unboxes changed and returns hzc.a, discarding
 * the block's result.
 */
public final class ComposerInvoker extends k6 implements Function2 {
   public ComposerInvoker(Object lambda) {
      super(2, lambda, RestartableLambda.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8);
   }

   public final void invokeBlock(Composer composer, int changed) {
      ((RestartableLambda) r).invoke(composer, changed);
   }

   @Override
   public Object q(Object composer, Object changed) {
      this.invokeBlock((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
