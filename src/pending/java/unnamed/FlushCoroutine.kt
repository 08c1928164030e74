/*
 * Delegates to the chat repository's page loading and returns its result.
 */
package unnamed

// CoroutineScope lambda
class FlushCoroutine(private val chatRepository: ChatRepository) {
    suspend fun invokeInScope() = chatRepository.loadPages()
}
