/*
 * Plain, non-suspending callback that ignores the summary and always returns null.
 */
package unnamed

private object NoOpSuspendCallback : (CaseSummary) -> Nothing? {
    override fun invoke(p1: CaseSummary): Nothing? = null
}
