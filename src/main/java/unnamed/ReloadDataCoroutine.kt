/*
 * Suspending action calling refreshShifts on the repository; its scope argument goes unused.
 */
package unnamed

class ReloadDataCoroutine(
    private val repository: PlatformRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.refreshShifts()
    }
}
