/*
 * A stateless one-argument function object that ignores its input and always yields null.
 */
package unnamed

/** Returns null for any input. */
object NullResultFunction : Function1<Any?, Nothing?> {
    override fun invoke(input: Any?): Nothing? = null
}
