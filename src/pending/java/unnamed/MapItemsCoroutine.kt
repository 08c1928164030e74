/*
 * Turns each message into a display item by reusing a cached mapping, then overlays per-message
 * fields and the current status.
 */
package unnamed

internal suspend fun ChatRepository.mapItemsCoroutine(messages: List<Message>, options: Options?, conversation: Conversation): List<AttachmentKind> = messages.map { message ->
    val key = if (message.isFromMe) options?.key ?: "" else conversation.publicKey

    // The key is options.key for own messages, or an empty string when options is null, and the
    // conversation's public key otherwise.
    val cached = cache.getOrCompute(ownId, message.id, key, message.fromPublic, message.fromId, options != null) { CallMessageMapper.fromRecord(message, conversation, ownId, options) }
    // These fields come from the message on every call, even on a cache hit; for example, isPinned
    // is true whenever the text is non-empty.
    val item = cached.copy(isPinned = message.text.isNotEmpty(), read = message.isEdited, expirySeconds = message.expirySeconds, expiresAt = message.expiresAtMs, label = message.roleText)

    CallMessageMapper.withStatusIfChanged(item, message.status, message.statusCode)
}
