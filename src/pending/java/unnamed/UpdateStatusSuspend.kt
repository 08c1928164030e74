/*
 * Replaces the text of a stored transfer with new text, keeps part of the old decrypted text as a
 * prefix, and re-encrypts the result at the current session time.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun UpdateStatusSuspend(keyInfo: KeyInfo, transfer: Attachment, repository: Conversation, text: String): Attachment {
        val bundle = CryptoLib.loadKeyBundle(keyInfo.keyId)
        val oldText = CryptoLib.decryptPayload(transfer.forSender, keyInfo, repository.getOwnerId(), transfer.partner, bundle).text
        // base stays empty unless both checks on the old text succeed; it is then cut from the old
        // text at idx + 8.
        var base = ""
        if (oldText.startsWith("")) {
            val stripped = oldText.substring(4)
            val idx = stripped.indexOf("")
            if (idx >= 0) {
                base = oldText.substring(0, idx + 8)
            }
        }
        val newText = base + text
        val createdAt = repository.getUserSession().current()
        val formatted = CryptoLib.formatTimestamp(createdAt)
        val forSenderBuild = CryptoLib.buildEncryptedText(newText, bundle, repository.getOwnerId(), transfer.partner, keyInfo.senderId, false, createdAt)
        // A recipient copy is built only when toKey is set, and any failure while building it
        // yields null.
        val forRecipientBuild = transfer.toKey?.let { key -> runCatching { CryptoLib.buildEncryptedText(newText, CryptoLib.loadKeyBundle(key), repository.getOwnerId(), transfer.partner, keyInfo.senderId, false, createdAt) }.getOrNull() }
        // attachmentCount is cleared, and format gets the new timestamp text.
        return transfer.copy(format = formatted, forSender = forSenderBuild, forRecipient = forRecipientBuild, status = NoteStatus.WARTET, attachmentCount = null)
    }
