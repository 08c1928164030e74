/*
 * Function object that returns null for every input, ignoring its argument.
 */
package unnamed

object NullMapper : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
