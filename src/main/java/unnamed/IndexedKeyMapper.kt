/*
 * Turns an index into a value by passing items[index] to vergroesserer.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class IndexedKeyMapper(
    private val vergroesserer: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(value: Int): Any =
        vergroesserer(items[value])
}
