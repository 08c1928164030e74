package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ChatViewModel {
    fun syncNames(names: Collection<String>, starred: Boolean): suspend (MessageRepository) -> Unit = { repository ->
        // local names are never synced, and neither are names already in the wanted state
        val unique = names.filter { !it.startsWith("lokal-") && (it in selectedSessions) != starred }
        when (val current = state) {
            is ConnectionState.Busy -> {
                var last: ChatOptions? = null
                for (name in unique) {
                    last = repository.setUserStarred(current.session, name, starred)
                }
                // Only the options from the last call are applied; when no name was sent,
                // retryLastOp runs instead.
                if (last != null) applyUserOptions(current.session, last) else retryLastOp()
            }
            is ConnectionState.Ready -> {
                var last: Set<String>? = null
                for (name in unique) {
                    last = repository.setGroupStarred(current.session, name, starred)
                }
                // When no name was sent, the sessions are left unchanged.
                if (last != null) replaceSessions(last)
            }
            else -> {}
        }
    }

    private fun clearSession(session: String): suspend (MessageRepository) -> Unit = { repository ->
        repository.removeSession(session)
        if ((state as? ConnectionState.Pending)?.session == session) clearPending()
        reloadSessions()
    }

    private fun applyUserList(isReady: Boolean, repository: MessageRepository, newState: ConnectionState): suspend () -> Unit = {
        if (!isReady) {
            clearUserList()
        } else {
            // This cast relies on isReady meaning newState is Ready, and throws otherwise.
            val session = (newState as ConnectionState.Ready).session
            // Online loading is requested only when a token is present.
            val snapshot = repository.loadUserList(session, isOnline() && repository.token != null)
            val users = repository.moveUsers(snapshot.users)
            // the state may have changed while loading
            if ((state as? ConnectionState.Ready)?.session == session) applyUserListData(session, snapshot, users)
        }
    }

    private suspend fun connectWebSocket(updates: Flow<Unit>) {
        updates.collect { refreshAll() }
    }

    private fun applyChatOptions(repository: MessageRepository, session: String): suspend CoroutineScope.() -> Unit = {
        val cached = repository.cachedOptions(session)
        if (cached != null) applyUserOptions(session, cached)
        try {
            applyUserOptions(session, repository.fetchOptions(session))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; only other failures are
            // swallowed.
            throw e
        } catch (e: Exception) {
            // a failed refresh keeps the cached options
        }
    }
}
