/*
 * Index-to-value adapter: looks up list[index] and passes it through transformer; bad indices fail
 * on lookup.
 */
package unnamed

/** Maps a list index to the transformer's result for the item at that index. */
class IndexedItemMapperB(
    val transformer: (Any?) -> Any?,
    val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapIndex(index)
    }

    fun mapIndex(i: Int): Any? = transformer(list[i])
}
