/*
 * Drains batched change notifications and applies them: it reloads queued chats, passes pending
 * item updates to the listener, and runs the sync that matches each topic. The seen set, pending
 * list and pendingItems are copied and emptied under the seen lock, so new notifications can keep
 * arriving while this runs.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun ChatViewModel.syncRefreshContinuation(
        seen: HashSet<String>,
        pending: ArrayList<Pair<String, List<Any>>>
) {
        // Waits 80 ms before draining, so later notifications can join this batch.
        delay(80)
        // Copying and clearing happen in one lock, so no entry can be added between the copy and
        // the clear and then lost.
        val (topics, updates) = synchronized(seen) {
                val pair = seen.toSet() to pending.toList()
                seen.clear(); pending.clear(); pair
        }
        val chatIds = synchronized(seen) { val copy = pendingItems.toSet(); pendingItems.clear(); copy }
        val repository = getRepository()
        if (repository != null) {
                // The chat that is currently open is left out of this refresh.
                for (chatId in chatIds) {
                        val state = getAuthState()
                        val busy = state as? ChatMode.Busy
                        // A chat is skipped only when the state is Busy for that same chatId.
                        if (busy?.chatId != chatId) runWithRepository { repository.loadChat(chatId) }
                }
        }
        val updateRepository = getRepository()
        if (updateRepository != null) {
                for ((chatId, items) in updates) {
                        MessageRepository.filterVerifiedRecipients(updateRepository, chatId, items)
                        getListener()?.onItemsUpdated(items)
                }
        }
        if (topics.contains("nachricht")) syncMessages(true)
        if (topics.contains("gruppen")) syncGroups()
        if (topics.contains("hlachat")) syncChats()
        // A notes sync needs both this topic and the Limited state.
        if (topics.contains("notizen") && getAuthState() == ChatMode.Limited) syncNotes()
        if (topics.contains("ich")) {
                conversationStore.loadGroupConfig()
                conversationStore.refreshIfCoupled()
                refreshData2()
                refreshAccount()
                getCurrentUser()?.let { UserTracker.setUserId(it.id) }
        } else if (topics.contains("hinweis")) loadProfile()
        if (topics.contains("mail")) {
                getStore2().reloadFolderCounts()
        }
        if (topics.contains("einstellungen")) LogoManager.fetchLogo(getAnwendung(), attachmentState.getApiClient())
        if (topics.contains("meldung")) refreshChat(
                true,
        )
        if (topics.contains("plattformzugang")) checkPlatformAccess()
        preferences.onTopicsUpdated(topics)
}
