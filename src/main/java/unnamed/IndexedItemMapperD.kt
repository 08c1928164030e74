/*
 * Turns a position into a value by fetching that list element and applying transformer;
 * out-of-range throws.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapperD(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
