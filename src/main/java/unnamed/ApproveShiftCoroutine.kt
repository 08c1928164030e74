/*
 * Suspending action that passes its shift to selectStop with status "genehmigt".
 */
package unnamed

class ApproveShiftCoroutine(
    private val repository: SchichtenZustand,
    private val schicht: Schicht
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.selectStop(schicht, "genehmigt")
    }
}
