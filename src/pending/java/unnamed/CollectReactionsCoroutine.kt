/*
 * Builds chat messages from message records, fetched fresh when forced and online or else taken
 * from the cache, and joins each with an optional attachment. It publishes them only while the
 * connection state is Limited.
 */
package unnamed

class CollectReactionsCoroutine(
    private val force: Boolean,
    private val viewModel: ChatViewModel,
    private val repository: ChatRepository2
) {
    suspend fun run() {
        var list: List<MessageRecord> = if (force && !viewModel.isOffline()) {
            repository.fetchRecords()
        } else {
            repository.cachedRecords() ?: emptyList()
        }

        val chat = viewModel.chatRepository()
        var pairs: List<Pair<MessageRecord, Attachment?>>? = null
        if (chat != null) {
            pairs = chat.pairWithAttachments(list)
        }
        // With no chat repository, or when pairing yields null, every record gets a null
        // attachment.
        if (pairs == null) {
            pairs = list.map { it to null }
        }

        val collection = mutableListOf<ChatMessage>()
        for (element in pairs) {
            val record = element.first
            val attachment = element.second
            val reply = repository.toMessage(record)
            val updated = reply.copy(
                attachmentType = attachment?.type(),
                attachmentLabel = attachment?.label()
            )
            collection.add(updated)
        }

        // Checked after loading, so the results are dropped if the state left Limited in the
        // meantime.
        if (viewModel.connectionState() != ConnectionState.Limited) {
            return
        }
        viewModel.setMessages(collection)
        viewModel.setSelectedMessage(iz1.u0(collection))
        viewModel.setLoaded(true)
    }
}
