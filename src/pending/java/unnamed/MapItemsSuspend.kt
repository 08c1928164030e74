/*
 * Turns each stored attachment into a chat message by decrypting its sender payload, keeping list
 * order.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun MapItemsSuspend(list: List<Attachment>, summary: CaseSummary, repository: Conversation, key: KeyInfo): List<ChatMessage> {
        return list.map<Attachment, ChatMessage> { entry ->
            val msg = RecordSource(id = entry.id, source = entry.forSender, seq = entry.created, isEncrypted = true, kind = "", isDeletedByOwner = false, isDeletedByPartner = false, timing = JsonMap(emptyMap()))
            // The attachment's status and error replace the ones that formatting produced.
            Formatter.toChatMessage(msg, summary, repository.getOwnerId(), key).copy(status = entry.status, error = entry.error)
        }
    }
