package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Resets the account map and selection whenever the effect leaves composition or its keys change.
 */
class ResetStatesDisposable(
    private val accountMap: MutableState<Map<String, String>>,
    private val selectedAccountIds: MutableState<Set<String>>
) : DisposableEffectResult {
    override fun dispose() {
        PlatformAccessScreens.setAccountMap(accountMap, emptyMap())
        PlatformAccessScreens.setSelectedAccountIds(selectedAccountIds, emptySet())
    }
}
