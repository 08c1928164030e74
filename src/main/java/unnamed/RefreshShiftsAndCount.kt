/*
 * Holds the refresh flag true while shifts refresh and the pending count rises by one.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun refreshShiftsAndCount(
    repository: PlatformRepository,
    dataSync: DataSyncManager,
    flag: MutableState<Any?>,
) {
    setRefreshFlag(flag, true)
    try {
        repository.refreshShifts()
        dataSync.setPendingCount(dataSync.getPendingCount() + 1)
    } catch (error: Throwable) {
        // Clears the flag before rethrowing, so a failed refresh or count update does not leave it
        // set.
        setRefreshFlag(flag, false)
        throw error
    }
    setRefreshFlag(flag, false)
}
