package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File

class PendingUploadCheck(
    private val input: MutableState<Any?>,
    private val context: Context,
    private val launcher: yq7,
    private val fileName: String,
    private val photo: PhotoDrafts.Source,
    private val file: File,
    private val launcher2: yq7,
    private val launcher3: yq7,
    private val selection: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Starts a capture only for a positive request count; zero or less does nothing.
        if (getCaptureRequests(input) > 0) {
            startPhotoCapture(context, launcher, fileName, photo, file, launcher2, launcher3, selection)
        }
    }
}
