/*
 * Waits 300 milliseconds, then releases the tone generator it was given.
 */
package unnamed

import android.media.ToneGenerator
import kotlinx.coroutines.delay

class ReleaseToneCoroutine(private val generator: ToneGenerator) {
    suspend fun run() {
        delay(300L)
        generator.release()
    }
}
