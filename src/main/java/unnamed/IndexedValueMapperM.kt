/*
 * Converts a numeric argument to an index and transforms that list element.
 */
package unnamed

class IndexedValueMapperM(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = mapAt((o as Number).toInt())

    fun mapAt(i: Int): Any? = transformer(list[i])
}
