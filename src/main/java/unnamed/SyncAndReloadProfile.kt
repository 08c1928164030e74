/*
 * Forces a full sync, reloads the profile, then clears the syncing flag; an exception skips that
 * last step.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun syncAndReloadProfile(
    chatModell: ChatModell,
    state: MutableState<Any?>,
) {
    chatModell.syncAll(forceFullSync = true)
    chatModell.loadProfile()
    AccountScreens.setSyncing(state, false)
}
