/*
 * Re-encrypts a transfer's text for a new recipient key while keeping its original creation time.
 */
package unnamed

import java.time.Instant
import unnamed.CryptoLib.KeyInfo

internal suspend fun ParseInstantSuspend(keyInfo: KeyInfo, transfer: Attachment, repository: Conversation, text: String): Attachment {
        val selfBundle = CryptoLib.loadKeyBundle(keyInfo.keyId)
        // The sender copy is decrypted with the sender's own bundle to recover the plain text and
        // its stored timestamp.
        val parsed = CryptoLib.decryptPayload(transfer.forSender, keyInfo, repository.getOwnerId(), transfer.partner, selfBundle)
        val timestamp = parsed.timestamp
        // falls back to the current time when the stored timestamp is missing or unparsable
        val createdAt = (if (timestamp == null) null else runCatching { Instant.parse(timestamp) }.getOrNull())
            ?: repository.getUserSession().current()
        val forRecipientBuild = CryptoLib.buildEncryptedText(parsed.text, CryptoLib.loadKeyBundle(text), repository.getOwnerId(), transfer.partner, keyInfo.senderId, false, createdAt)
        // The new key is recorded as toKey, and the status is reset to WARTET.
        return transfer.copy(forRecipient = forRecipientBuild, toKey = text, status = NoteStatus.WARTET)
    }
