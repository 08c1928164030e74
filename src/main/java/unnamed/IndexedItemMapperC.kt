/*
 * Returns transformer(list[index]) for an index; an index beyond the list throws before
 * transforming.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapperC(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
