package unnamed

/** Does nothing. */
internal class NoOpCoroutine : suspend (ChatRepository) -> Unit {
    /**
     * Completes at once, without suspending or using the repository.
     */
    override suspend fun invoke(repo: ChatRepository) = Unit
}
