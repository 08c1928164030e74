/*
 * Produces the preview item for a conversation's last message from MessageInfo. The fake id
 * starting with "letzte|" keeps these entries in the shared cache apart from real message ids.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

internal suspend fun ChatRepository.lastItemCoroutine(conversation: Conversation, info: MessageInfo, options: Options?): AttachmentKind = info.let {
    // Synthetic message standing in for the conversation's last message
    val message = Message(
        id = "letzte|${conversation.id}",
        fromId = it.fromId,
        fromPublic = it.fromPublic,
        isFromMe = it.isFromMe,
        createdAt = it.envelope,
        false,
        false,
        envelope = JsonObject(emptyMap())
    )
    // Own messages use options.key, or an empty string when there are no options; all other
    // messages use the conversation's public key.
    val key = if (it.isFromMe) options?.key ?: "" else conversation.publicKey

    // The mapping runs only if the cache has no entry for these arguments.
    val cached = cache.getOrCompute(ownId, message.id, key, it.fromPublic, "${it.fromId}|${it.envelope}", options != null) { CallMessageMapper.fromRecord(message, conversation, ownId, options) }

    cached
}
