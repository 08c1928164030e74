/*
 * Ignores its input and returns null for every value passed in.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
object NullKeyMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Nothing? = null
}
