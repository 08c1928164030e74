/*
 * Runs loadContractsSuspend with loading set to true. The finally block sets it back to false,
 * even when loading throws or the coroutine is cancelled.
 */
package unnamed

suspend fun loadContractsWhileLoading(
    loading: pd8<Boolean>,
    api: AdminApi,
    team: ChatViewModel,
    filenames: List<String>,
    contracts: PendingFileMap,
    contractErrors: pd8<String?>,
    photos: pd8<String?>,
    photoErrors: pd8<String?>
) {
    loading.value = true
    try {
        loadContractsSuspend(
            api,
            team,
            filenames,
            contracts,
            contractErrors,
            photos,
            photoErrors
        )
    } finally {
        loading.value = false
    }
}
