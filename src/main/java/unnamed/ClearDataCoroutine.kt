package unnamed

import kotlinx.coroutines.CoroutineScope

class ClearDataCoroutine(
    private val repository: PlatformRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the date filter; the scope is not used.
        repository.clearDate()
    }
}
