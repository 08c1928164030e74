package unnamed

/**
 * Dispatched after members are added; its body ignores the repository.
 */
class NoOpCoroutine {
    suspend fun invokeWith(repo: ChatRepository2) {}
}
