/*
 * Encrypts text with the key bundle named by keyInfo, passing the owner id in both id positions
 * and the session's current time.
 */
package unnamed

import unnamed.CryptoLib.KeyInfo

internal suspend fun BuildTextSuspend(text: String, keyInfo: KeyInfo, repository: Conversation): String {
        val entryKeyId = keyInfo.keyId
        return CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(entryKeyId), repository.getOwnerId(), repository.getOwnerId(), keyInfo.senderId, false, repository.getUserSession().current())
    }
