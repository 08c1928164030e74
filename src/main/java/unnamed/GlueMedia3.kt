// Joins the media3 name the copied network monitor uses to the real library (androidx.media3.common.util.Util).
package unnamed

/** media3's BackgroundExecutor.get(): one shared background thread, created on first use. */
object ExecutorFactory {
    private val executor by lazy { androidx.media3.common.util.Util.newSingleThreadExecutor("ExoPlayer:BackgroundExecutor") }
    @JvmStatic fun createExecutor(): java.util.concurrent.Executor = executor
}
