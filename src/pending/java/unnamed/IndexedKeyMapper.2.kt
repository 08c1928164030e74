package unnamed

/**
 * Turns an item mapper into an index lookup. index must be within items.
 */
internal class IndexedKeyMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
