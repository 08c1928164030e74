/*
 * Reads the list element at the argument's index, then applies transformer to it.
 */
package unnamed

class IndexedValueMapperC(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = mapAt((o as Number).toInt())

    fun mapAt(i: Int): Any? = transformer(list[i])
}
