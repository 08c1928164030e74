/*
 * Function object that ignores its argument and always returns null.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
object NullConverter : (Any?) -> Any? {
    override fun invoke(value: Any?): Nothing? = null
}
