/*
 * Given an index, fetches the list element there and returns what transformer makes of it; invalid
 * indices throw.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapperE(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
