package unnamed

class LoadDataCoroutine(
    private val repository: PlatformRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Same call as ReloadDataCoroutine: both only refresh the shifts.
        repository.refreshShifts()
    }
}
