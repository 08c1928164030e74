package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ClearFieldsDisposable(
    private val passwordText: MutableState<String>,
    private val linkText: MutableState<String>
) : DisposableEffectResult {
    /**
     * Blanks both fields on disposal so the entered password is not kept once the effect ends.
     */
    override fun dispose() {
        passwordText.value = ""
        linkText.value = ""
    }
}
