/*
 * Unbinds every CameraX use case from the process camera provider when the owning effect ends, and
 * runCatching swallows any failure in fetching the provider or unbinding.
 */
package unnamed

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class UnbindCameraDisposable(
    private val callback: DisposableEffectScope,
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching {
            ProcessCameraProvider.getInstance(context).get().unbindAll()
        }
    }
}
