/*
 * Single-argument function that never uses its input and returns null.
 */
package unnamed

/** Returns null for any input. */
object NullResultFunctionC : Function1<Any?, Nothing?> {
    override fun invoke(input: Any?): Nothing? = null
}
