/*
 * Decodes the sender's payload of one transfer and returns its lastSeenAt, or null when that value
 * can't be used.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun FetchFirstSuspend(transfer: Attachment, repository: Conversation, key: KeyInfo): String? {
                    val target = transfer.target
                    // When target is null, the transfer's own id is used as the message id.
                    val msg = RecordSource(id = target ?: transfer.id, source = transfer.forSender, seq = transfer.created, isEncrypted = true, kind = "", isDeletedByOwner = false, isDeletedByPartner = false, timing = JsonMap(emptyMap()))
                    val formatted = Formatter.toChatMessage(msg, CaseSummary(id = transfer.partner, name = transfer.partnerName), repository.getOwnerId(), key)
                    // Null comes back both when decryption failed and when lastSeenAt is blank.
                    return if (formatted.isDecrypted && !formatted.lastSeenAt.isBlank()) formatted.lastSeenAt else null
                }
