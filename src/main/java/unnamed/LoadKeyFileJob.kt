/*
 * Reads a key file from the Uri and publishes the outcome into two Compose states. On success the
 * pair becomes the selection and the error is cleared. On failure an error text is set and the
 * selection is cleared.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

internal class LoadKeyFileJob(
    private val context: Context,
    private val uri: Uri,
    private val errorState: MutableState<String?>,
    private val selectedState: MutableState<Pair<String, ByteArray>?>,
) {
    suspend fun run() {
        val selected = readKeyFile(context, uri)
        if (selected == null) {
            errorState.setErrorMessage("Das ist keine Archiv-Schlüsseldatei.")
            selectedState.setSelectedFile(null)
        } else {
            selectedState.setSelectedFile(selected)
            errorState.setErrorMessage(null)
        }
    }
}
