/*
 * Cleans up when a Compose disposable effect ends. The offline flag is cleared on every dispose.
 * The jump target and loading flag are reset only on a real teardown, not on a configuration
 * change. A set date is cleared and ReloadDataCoroutine is launched.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActivityDisposable(
    private val platform: PlatformRepository,
    private val context: Context,
    private val chat: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        platform.setOffline(false)
        val activity = ActivityLookup.findActivity(context)
        // A null activity counts as a real teardown, so the reset still runs.
        if (activity == null ||
            !activity.isChangingConfigurations
        ) {
            platform.setJumpTarget(null)
            platform.setLoading(false)
        }
        if (platform.getDate() != null) {
            platform.clearDate()
            // Launching in viewModelScope lets the coroutine outlive this composable until the
            // view model is cleared.
            chat.viewModelScope
                .launch {
                    ReloadDataCoroutine(platform)
                }
        }
    }
}
