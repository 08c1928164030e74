/*
 * Runs logout and session work as tasks on a TaskRunner, and each public method returns whether
 * tryLaunch accepted its task. tryExecute and tryRequest both start the logout on the committer
 * and run its cleanup with non-cancellation errors dropped. They then pass the request to
 * executeRequest, which commits or cancels and always reports the outcome. A failure count,
 * checked together with the session's own count, sets disqualify at three or more failures, and a
 * success resets it to zero.
 */
package unnamed

import com.eldano.dashboard.LogoutController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SessionController(
    scope: CoroutineScope,
    private val session: Labeled
) {
    private val runner = TaskRunner(scope)

    @Volatile
    private var attempts: Int = 0

    val isReady: Boolean get() = runner.isReady()

    fun hasToken(): Boolean = session.label != null

    fun tryExecute(
        committer: LogoutController,
        cancel: suspend () -> Unit,
        execution: suspend (String?) -> Unit
    ): Boolean {
        // With no label, nothing is launched and false is returned.
        if (!hasToken()) return false
        return runner.tryLaunch {
            // The label is read again inside the task, and if it is null the task ends quietly.
            val username = session.label ?: return@tryLaunch
            committer.startLogout()
            runGuarded { committer.runCleanupSteps() }
            // An empty label is passed on as null.
            executeRequest(
                username.takeUnless { it.isEmpty() },
                committer,
                execution,
                cancel
            )
        }
    }

    suspend fun flush() {
        runner.join()
    }

    fun tryRequest(
        username: String?,
        committer: LogoutController,
        activation: suspend () -> Unit,
        execution: suspend (String?) -> Unit,
        cancel: suspend () -> Unit
    ): Boolean {
        return runner.tryLaunch {
            // A null username is stored as an empty string, so hasToken becomes true either way.
            session.label = username ?: ""
            runGuarded { activation() }
            committer.startLogout()
            runGuarded { committer.runCleanupStepsAsync() }
            executeRequest(username, committer, execution, cancel)
        }
    }

    fun runOrFallback(
        block: suspend () -> Unit,
        rollback: suspend () -> Unit
    ): Boolean {
        return runner.tryLaunch {
            // Under NonCancellable, block and rollback run to the end, and any error is rethrown
            // after rollback.
            withContext(NonCancellable) {
                try {
                    block()
                } catch (error: Throwable) {
                    rollback()
                    throw error
                }
            }
        }
    }

    private suspend fun executeRequest(
        username: String?,
        committer: LogoutController,
        commit: suspend (String?) -> Unit,
        cancel: suspend () -> Unit
    ) = withContext(NonCancellable) {
        // failed starts true, so finally reports failure for any throwable from commit, including
        // ones the catch below does not handle.
        var failed = true
        var disqualify = false

        try {
            commit(username)
            session.clear()
            attempts = 0
            failed = false
        } catch (_: Exception) {
            try {
                cancel()
            } catch (_: Exception) { }
            attempts += 1
            // Gives up once three or more failures have been counted.
            disqualify = try {
                session.markFailure()
                // For example, a session count of 1 and 3 attempts gives 3, which disqualifies.
                maxOf(session.count, attempts) >= 3
            } catch (_: Exception) {
                true
            }
        } finally {
            committer.notifyLogoutResult(failed, disqualify)
        }
    }

    /**
     * CancellationException is rethrown so cancellation still propagates, and other exceptions are
     * ignored.
     */
    private suspend fun runGuarded(task: suspend () -> Unit) =
        try {
            task()
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) { }
}
