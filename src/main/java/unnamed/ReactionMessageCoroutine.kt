/*
 * Builds the JSON body for one outgoing conversation message, carrying the conversation id and
 * public key plus chatKey encrypted under two key bundles. Both encryptions use ownId, the
 * conversation id and options.label.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal suspend fun ChatRepository.reactionMessageCoroutine(conversation: Conversation, options: Options, chatKey: String, art: String?, reaktionZu: String?): JsonObject {
    // One bundle comes from the conversation's public key and the other from options.key.
    val recipientBundle = CryptoRepository.bundleFor(conversation.publicKey)
    val senderBundle = CryptoRepository.bundleFor(options.key)

    // The message is encrypted once for the recipient and once for the sender
    return buildJsonObject {
        put("anId", JsonPrimitive(conversation.id))
        put("anSchluessel", JsonPrimitive(conversation.publicKey))
        put("fuerEmpfaenger", JsonPrimitive(CryptoRepository.encryptFor(chatKey, recipientBundle, ownId, conversation.id, options.label)))
        put("fuerSender", JsonPrimitive(CryptoRepository.encryptFor(chatKey, senderBundle, ownId, conversation.id, options.label)))
        // The "art" field is written only when art is non-null.
        art?.let { put("art", JsonPrimitive(it)) }
        // reaktionZu is included only when art is exactly "reaktion"; for any other art it is
        // dropped even if supplied.
        if (art == "reaktion" && reaktionZu != null) {
            put("reaktionZu", JsonPrimitive(reaktionZu))
        }
    }
}
