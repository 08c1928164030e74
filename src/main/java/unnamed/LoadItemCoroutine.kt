/*
 * Builds an envelope from the text and entries with ownId, options and the given instant.
 */
package unnamed

import java.time.Instant

internal suspend fun ChatRepository.loadItemCoroutine(text: String, entries: List<*>, options: Options?, instant: Instant) = ChatRepository.buildEnvelope(text, entries, ownId, options, instant)
