/*
 * Maps an index to transformer(list[index]); an out-of-range index throws before the transformer
 * is called.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapper(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
