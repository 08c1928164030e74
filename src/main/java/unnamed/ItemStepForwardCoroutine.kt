/*
 * Suspending action calling shiftDays(1) on the repository, ignoring the coroutine scope argument.
 */
package unnamed

class ItemStepForwardCoroutine(
    private val repository: PlatformRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.shiftDays(1)
    }
}
