/*
 * Shuts down the wrapped executor when the Compose effect that returned it leaves composition.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.ExecutorService

class ExecutorDisposable(
    private val executor: ExecutorService,
) : DisposableEffectResult {
    override fun dispose() {
        executor.shutdown()
    }
}
