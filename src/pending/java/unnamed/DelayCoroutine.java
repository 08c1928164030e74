/*
 * A coroutine that, when run as a Runnable, completes with the result of TimeoutKt.timeoutResult
 * for its stored timeMillis, using the delay scheduler and coroutine name found in its own
 * context.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public final class DelayCoroutine extends CoroutineBase implements Runnable {
	public final long timeMillis;

	public DelayCoroutine(long timeMillis, Continuation uCont) {
		super(uCont.getContext(), uCont);
		this.timeMillis = timeMillis;
	}

	@Override
	public String nameString() {
		return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
	}


	@Override
	public void run() {
		Scheduler scheduler = CoroutineDelayKt.findDelay(this.getContext());
		CoroutineName ctxName = (CoroutineName) this.getContext().get(CoroutineName.Key);
		// The name is null when the context carries no CoroutineName.
		String name = ctxName != null ? ctxName.getName() : null;

		complete(TimeoutKt.timeoutResult(timeMillis, scheduler, this, name));
	}
}
