package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SaveDraftPhoto(
    private val photo: PhotoDrafts.Source,
    private val file: File,
    private val fileName: String?,
    private val editState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val replyState: MutableState<Any?>,
    private val context: Context,
    private val chat: ChatModell,
    private val mediaState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Waits 1500 ms before persisting the photo and opening it as a draft.
        delay(1500L)
        // The draft records the current time and whether an edit target was set.
        val draft = PhotoDrafts.createDraft(
            PhotoDrafts.persist(photo, file),
            fileName.toString(),
            System.currentTimeMillis(),
            getEditTarget(editState) != null
        )
        // Passes true and the notice that the earlier photo waits to be sent or discarded.
        openPhotoDraft(
            photo, scope, replyState, context, chat, mediaState, draft, true,
            "Das Foto von vorhin liegt als Entwurf bereit \u2013 zum Senden tippen oder verwerfen."
        )
    }
}
