package unnamed

import androidx.compose.runtime.MutableState

class DeleteDraftTask(
    private val selectionState: MutableState<Any?>,
    private val draftCheck: MutableState<Any?>,
    private val replyState: MutableState<Any?>,
    private val previewState: MutableState<Any?>,
    private val mediaState: MutableState<Any?>,
    private val linkState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Without a pending draft the task returns at once.
        val draft = getPendingDraft(selectionState) ?: return
        // The pending draft is only applied when nothing else is being composed.
        if (getOpenDraft(draftCheck) == null && getReplyTo(replyState) == null) {
            val (text, attachment, preview) = draft.applyTo(
                getDraftText(previewState),
                getAttachment(mediaState),
                getLinkPreview(linkState),
                ::deleteFile
            )
            setDraftText(previewState, text)
            setAttachment(mediaState, attachment)
            setLinkPreview(linkState, preview)
            // The pending draft is cleared only after being applied; if it is blocked, it stays
            // for a later run.
            setPendingDraft(selectionState, null)
        }
    }

    /**
     * Given to applyTo to remove an attachment's file; the result of delete is ignored.
     */
    private fun deleteFile(attachment: DraftAttachment) {
        attachment.file.delete()
    }

}
