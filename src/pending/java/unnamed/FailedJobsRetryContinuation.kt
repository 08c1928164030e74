/*
 * Removes an attachment and clears the selection, retries that attachment's failed jobs for the
 * same account, then resyncs all members and reloads folder counts.
 */
package unnamed

private suspend fun ChatViewModel.failedJobsRetryContinuation(repository: ChatRepository2, attachment: Attachment) {
        // Read before the attachment is removed; the job filter below matches on this id.
        val accountId = repository.getAccountId(attachment)
        repository.removeAttachment(attachment.id)
        selectedEntry = null
        val jobs = getChatRepository()
        if (jobs != null) {
                jobs.getCache().filter { it.attachmentId == attachment.id && it.status == NoteStatus.FEHLGESCHLAGEN && it.accountId == accountId }.forEach { jobs.refreshEntry(it.id) }
        }
        syncAll(repository, getMembers().map { it.id }, getRetryCount())
        reloadFolderCounts()
}
