/*
 * Reads list at the given index and returns the transformer applied to it; invalid indices throw
 * first.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapperA(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
