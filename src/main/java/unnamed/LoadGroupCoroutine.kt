/*
 * Builds an envelope from text and entries without passing an instant.
 */
package unnamed

internal suspend fun ChatRepository.loadGroupCoroutine(text: String, entries: List<*>, options: Options?) = ChatRepository.buildEnvelope(text, entries, ownId, options)
