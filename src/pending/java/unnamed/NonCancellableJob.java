package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
public final class NonCancellableJob extends s0 implements Job {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob();

   public NonCancellableJob() {
      super(Job.Key);
   }

   @Override
   public DisposableHandle C1(Function1 handler) {
      // The handler is dropped, so it is never invoked.
      return zj8.r;
   }

   @Override
   public DisposableHandle I(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
      return zj8.r;
   }

   @Override
   public Object P1(Continuation continuation) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public boolean c() {
      return true;
   }

   @Override
   public CancellationException i0() {
      // Unlike P1 and m1, this throws IllegalStateException rather than
      // UnsupportedOperationException.
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public boolean isCancelled() {
      return false;
   }

   @Override
   public void m(CancellationException cause) {
   }

   @Override
   public rva m1() {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public boolean start() {
      return false;
   }

   @Override
   public String toString() {
      return "NonCancellable";
   }

   @Override
   public dv1 x1(gv1 child) {
      return zj8.r;
   }
}
