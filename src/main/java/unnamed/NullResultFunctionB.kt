/*
 * Ignores its single argument and hands back null every time.
 */
package unnamed

/** Returns null for any input. */
object NullResultFunctionB : Function1<Any?, Nothing?> {
    override fun invoke(input: Any?): Nothing? = null
}
