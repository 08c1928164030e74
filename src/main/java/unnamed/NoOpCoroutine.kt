/*
 * Both entry points return immediately and ignore the repository they receive.
 */
package unnamed

/** Does nothing. */
internal class NoOpCoroutine : suspend (ChatRepository) -> Unit {
    override suspend fun invoke(repo: ChatRepository) = Unit

    suspend fun invokeWith(repo: ChatRepository2) {}
}
