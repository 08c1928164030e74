/*
 * Function object that discards whatever it receives and returns null.
 */
package unnamed

/** Returns null for any input. */
object NullResultFunctionA : Function1<Any?, Nothing?> {
    override fun invoke(input: Any?): Nothing? = null
}
