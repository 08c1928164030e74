/*
 * Lets the Compose runtime re-run a ComposableLambdaImpl as a plain two-argument function. The
 * lambda is held as the function reference's receiver, and each call is forwarded to its invoke.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Function reference to the zero-argument invoke. invoke unboxes changed and returns Unit.INSTANCE, discarding
 * the block's result.
 */
public final class ComposerInvoker extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
   /**
    * Arity 2 matches the composer and changed pair that invoke accepts.
    */
   public ComposerInvoker(Object lambda) {
      super(2, lambda, ComposableLambdaImpl.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8);
   }

   public final void invokeBlock(Composer composer, int changed) {
      ((ComposableLambdaImpl) receiver).invoke(composer, changed);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invokeBlock((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
