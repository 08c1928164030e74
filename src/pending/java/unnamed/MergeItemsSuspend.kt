/*
 * Overlays freshly decrypted fields from matching attachments onto existing chat messages, matched
 * by id.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun MergeItemsSuspend(messages: List<ChatMessage>, map: Map<String, Attachment>, summary: CaseSummary, repository: Conversation, key: KeyInfo): List<ChatMessage> {
        return messages.map<ChatMessage, ChatMessage> { item ->
            val raw = map[item.id] ?: return@map item
            val msg = RecordSource(id = item.id, source = raw.forSender, seq = item.seq, isEncrypted = true, kind = "", isDeletedByOwner = false, isDeletedByPartner = false, timing = JsonMap(emptyMap()))
            val formatted = Formatter.toChatMessage(msg, summary, repository.getOwnerId(), key)
            // When the decoded type differs or decryption failed, only availableAfter is updated,
            // so the message's existing content is kept.
            if (formatted.type != item.type || !formatted.isDecrypted) {
                return@map item.copy(availableAfter = raw.status)
            }
            item.copy(lastSeenAt = formatted.lastSeenAt, peerLastSeenAt = formatted.peerLastSeenAt, state = formatted.state, mediaKind = formatted.mediaKind, availableAfter = raw.status)
        }
    }
