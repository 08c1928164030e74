/*
 * Applies the transformer to the item at an index; out-of-range indexes throw.
 */
package unnamed

class MappedListFunction(
    private val transformer: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transformer(items[index])
}
