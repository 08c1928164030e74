/*
 * launchCancellable only forwards to launchWithCancelHook. That method starts the block in the
 * scope, attaches a completion handler to the job, registers a cancel listener on the signal, and
 * then returns the job. The signal and the job each hold a link to the other, so cancellation can
 * travel in either direction.
 */
package unnamed;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * Links a CancellationSignal with a launched job: cancelling the signal cancels the job, and a
 * job that completes with an error cancels the signal.
 */
public abstract class CancellationBridge {

  public static final ConnectionRef launchCancellable(
      CoroutineScope scope,
      CancellationSignal cancellationSignal,
      Function2 block
  ) {
    return launchWithCancelHook(scope, cancellationSignal, block);
  }

  public static final ConnectionRef launchWithCancelHook(
      CoroutineScope scope,
      final CancellationSignal cancellationSignal,
      Function2 block
  ) {
    final ConnectionRef job = RequestHelpersKt.launch(scope, null, null, block, 3, null);
    final class CancelOnError extends IntValueBase implements Transformer {
      public CancelOnError() {
        super(1);
      }

      @Override
      public Object apply2(Object o) {
        onCompleted((Throwable) o);
        return Unit.INSTANCE;
      }

      public final void onCompleted(Throwable error) {
        // Only a non-null error cancels the signal; a completion without an error leaves it
        // untouched.
        if (error != null) {
          cancellationSignal.cancel();
        }
      }
    }
    job.onCompletion(new CancelOnError());
    // Cancelling the signal later runs this listener, which cancels the job.
    cancellationSignal.setOnCancelListener(() -> {
      cancelJob(job);
    });
    return job;
  }

  public static void cancelJob(ConnectionRef job) {
    // Uses ConnectionRef's default cancel, so no cause of its own is given.
    ConnectionRef.DefaultImpls.cancel(job, null, 1, null);
  }
}
