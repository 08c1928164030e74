/*
 * Supplies wall-clock time in epoch milliseconds as a callable function.
 */
package unnamed

object CurrentTimeSupplier : Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()
}
