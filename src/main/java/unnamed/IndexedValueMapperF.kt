/*
 * Uses the numeric argument as an index and returns the transformer's result for that element.
 */
package unnamed

class IndexedValueMapperF(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = mapAt((o as Number).toInt())

    fun mapAt(i: Int): Any? = transformer(list[i])
}
