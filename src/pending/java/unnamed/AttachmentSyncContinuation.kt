/*
 * Uploads a prepared attachment along a path chosen by the chat mode, then records or sends the
 * result and reports success or failure through cont.apply2. Local-store, note, conversation and
 * group modes each take their own path. Any exception except cancellation becomes an error message
 * plus apply2(false). The temp file is deleted and loading cleared on every exit.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException

private suspend fun AttachmentSyncContinuation(
    mode: ChatMode,
    vm: ChatViewModel,
    tmp: File,
    meta: AttachmentMeta,
    prepared: ByteArray,
    repository: ChatRepository2,
    gson: AttachmentCache,
    cont: Transformer,
) {
    try {
        when (mode) {
            is ChatMode.Busy -> {
                // Returning here when the user or store is missing skips cont.apply2 entirely, so
                // only the finally block runs.
                val currentUser = vm.currentUser ?: return
                val store = vm.store ?: return
                store.uploadAttachment(tmp, meta, prepared, currentUser)
                // Refreshes the archived count from the store right after the upload, so it
                // includes the new attachment.
                vm.archivedChats = store.countNotes()
                vm.sendEncrypted(vm.retryAttachment(repository, currentUser))
                vm.startSync()
            }

            ChatMode.Empty -> {}
            ChatMode.Limited -> {
                // Throwing here is caught below, so the caller sees the message as an error and
                // gets apply2(false).
                if (vm.enabled) throw CopyFailedException("Dateien in Notizen brauchen eine Verbindung.")
                val result = ApiCalls.uploadAttachment(gson, vm.apiClient.jsonConfig, vm.label, tmp, meta, prepared)
                val local = vm.store ?: return
                val note = local.saveNote(result.kind.key, result.url, result.name)
                vm.processSaved(note)
            }

            is ChatMode.Text -> {
                val text = mode.text
                // A null text falls back to the label for the upload key only.
                val conversationId = text ?: vm.label
                val result = ApiCalls.uploadAttachment(gson, vm.apiClient.jsonConfig, "hla:$conversationId", tmp, meta, prepared)
                // Loads the chat only when no pending items are cached.
                if (vm.pendingItems.isEmpty()) vm.connectedState = ApiCalls.loadHlaChat(repository, text, refresh = false).value
                ApiCalls.sendHlaMessage(repository, text, result.kind.key, vm.pendingItems, ChatRepository2.utils.clientId(), result.url, result.name)
                vm.syncAll()
            }

            is ChatMode.Failed -> {
                val id = mode.id
                // Group uploads are keyed with a "gruppe:" prefix, and recipients are fetched only
                // while the cached list is empty.
                val result = ApiCalls.uploadAttachment(gson, vm.apiClient.jsonConfig, "gruppe:$id", tmp, meta, prepared)
                if (vm.participants.isEmpty()) vm.participants = repository.fetchGroup(id, refresh = false).recipients
                ApiCalls.sendGroupMessage(repository, id, result.kind.key, vm.participants, ChatRepository2.utils.clientId(), result.url, result.name)
                vm.syncAll()
            }

            else -> throw IllegalStateError()
        }
        cont.apply2(true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The error text is set before the caller is told of failure.
        vm.errorFlow2 = vm.errorMessageFor(e)
        cont.apply2(false)
    } finally {
        // Runs on every exit path, including early returns and cancellation, so the temp file is
        // removed and loading is cleared.
        tmp.delete()
        vm.setLoading5(false)
    }
}
