/*
 * Bundles threading pieces: an app scope, a background executor and dispatcher, a main-thread
 * handler, and a sequential scope. The sequential scope's dispatcher sends each task through a
 * wrapper built on the background executor. Every task run through dispatchExecutor has a
 * thread-local flag set while it runs. checkThread and isOnSequentialThread read that flag to tell
 * whether the caller is inside that scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;
public final class UseCaseThreads {
    public final CoroutineScope appScope;
    public final Executor backgroundExecutor;
    public final CoroutineDispatcher backgroundDispatcher;
    public final Handler mainHandler;
    public final Executor serialExecutor;
    /**
     * Set only while a dispatched command runs and removed afterwards, so a pooled thread later
     * reused for other work reads null.
     */
    public final ThreadLocal sequentialFlag;
    public final Executor dispatchExecutor;
    public final CoroutineDispatcher sequentialDispatcher;
    public CoroutineScope sequentialScope;

    public UseCaseThreads(CoroutineScope appScope, Executor backgroundExecutor, CoroutineDispatcher backgroundDispatcher) {
        appScope.getClass();
        backgroundExecutor.getClass();
        backgroundDispatcher.getClass();
        this.appScope = appScope;
        this.backgroundExecutor = backgroundExecutor;
        this.backgroundDispatcher = backgroundDispatcher;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Every task from dispatchExecutor passes through this wrapper of the background executor
        // before it runs.
        Executor executor = ExecutorUtils.sequential(backgroundExecutor);
        executor.getClass();
        this.serialExecutor = executor;
        this.sequentialFlag = new ThreadLocal();
        this.dispatchExecutor = (Runnable command) -> UseCaseThreads.dispatch(this, command);
        CoroutineDispatcher dispatcher = DispatcherFactory.fromExecutor(this.dispatchExecutor);
        this.sequentialDispatcher = dispatcher;
        // Takes the app scope's context and replaces its job with a supervisor job and its
        // dispatcher with the sequential one; later keys in plus override earlier ones.
        this.sequentialScope = CoroutineScopeFactory.create(appScope.getCoroutineContext().plus(JobFactory.supervisorJob(null, 1, null)).plus(dispatcher));
    }

    public final CoroutineScope getAppScope() {
        return this.appScope;
    }

    public final Executor getDispatchExecutor() {
        return this.dispatchExecutor;
    }

    public final CoroutineScope getSequentialScope() {
        return this.sequentialScope;
    }

    public static void dispatch(UseCaseThreads threads, Runnable command) {
        threads.serialExecutor.execute(() -> UseCaseThreads.runSequential(threads, command));
    }

    // Marks the current thread as running in the sequential scope while the command runs
    public static final void runSequential(UseCaseThreads threads, Runnable command) {
        // The finally block clears the flag even when the command throws, so the flag never
        // outlives the command.
        threads.sequentialFlag.set(Boolean.TRUE);
        try {
            command.run();
        }
        finally {
            threads.sequentialFlag.remove();
        }
    }

    /**
     * Passes silently on a flagged thread; on any other thread it reports the failure with the
     * current thread's name.
     */
    public final void checkThread() {
        if(this.isOnSequentialThread()) {
            return;
        }
        ThreadChecks.fail("Thread check failed: This method must be called from the UseCaseThreads sequential scope. Current thread: ", Thread.currentThread().getName());
    }

    public final boolean isOnSequentialThread() {
        return ObjectUtils.safeEquals(this.sequentialFlag.get(), Boolean.TRUE);
    }
}
