/*
 * Builds the edited record for a conversation partner from new text. The text is encrypted once
 * for the sender's own key bundle and, when possible, once more for the partner's key. The result
 * carries ids and names read from the repository and the summary.
 */
package unnamed

import java.time.Instant
import unnamed.CryptoLib.KeyInfo

internal suspend fun BuildEditedSuspend(text: String, keyInfo: KeyInfo, repository: Conversation, summary: CaseSummary, instant: Instant, text2: String, list: List<Attachment>, integer: Int?): Attachment {
        val bundle = CryptoLib.loadKeyBundle(keyInfo.keyId)
        val forSenderBuild = CryptoLib.buildEncryptedText(text, bundle, repository.getOwnerId(), summary.id, keyInfo.senderId, false, instant)
        // A recipient copy is attempted only when publicFlag is non-empty; a CryptoException turns
        // it into null instead of failing the whole edit.
        val forRecipientBuild = if (summary.publicFlag.isEmpty()) null else try {
            CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(summary.publicFlag), repository.getOwnerId(), summary.id, keyInfo.senderId, false, instant)
        } catch (e: CryptoLib.CryptoException) {
            null
        }
        val userId = repository.getCurrentUserId()
        val ownerId = repository.getOwnerId()
        val id = summary.id
        val name = summary.name
        val currentUserName = repository.getCurrentUserName()
        // toKey is set only when the recipient copy was built, so it never names a key that has no
        // matching payload.
        val toKey = if (forRecipientBuild != null) summary.publicFlag else null
        val position = list.firstOrNull()
        // The first list element's previousCount wins, and integer is used only when the list is
        // empty or that count is null.
        return Attachment(userId = userId, ownerId = ownerId, partner = id, partnerName = name, format = currentUserName, forSender = forSenderBuild, forRecipient = forRecipientBuild, toKey = toKey, kind = "bearbeiten", extra = text2, position = position?.previousCount ?: integer)
    }
