/*
 * Decrypts the transfer's sender payload with the bundle for keyInfo's key and returns the plain
 * text.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun LoadTextSuspend(transfer: Attachment, keyInfo: KeyInfo, repository: Conversation): String {
        val entryKeyId = keyInfo.keyId
        val decrypted = CryptoLib.decryptPayload(transfer.forSender, keyInfo, repository.getOwnerId(), transfer.partner, CryptoLib.loadKeyBundle(entryKeyId))
        return decrypted.text
    }
