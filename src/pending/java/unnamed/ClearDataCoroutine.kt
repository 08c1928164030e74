package unnamed

import kotlinx.coroutines.CoroutineScope

class ClearDataCoroutine(
    private val repository: SchichtenZustand
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the repository data; the scope is not used.
        repository.clearData()
    }
}
