/*
 * Decrypts the transfer's sender payload and parses it into an Attachment2.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun ParseResultSuspend(transfer: Attachment, keyInfo: KeyInfo, repository: Conversation): Attachment2? {
        val entryKeyId = keyInfo.keyId
        val decrypted = CryptoLib.decryptPayload(transfer.forSender, keyInfo, repository.getOwnerId(), transfer.partner, CryptoLib.loadKeyBundle(entryKeyId))
        return if (!decrypted.text.startsWith("")) {
            null
        } else {
            // The first four characters are dropped before the rest is handed to ApiClient2.parse.
            val trimmed = decrypted.text.substring(4)
            Attachment2.from(ApiClient2.parse(trimmed))
        }
    }
