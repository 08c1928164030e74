/*
 * toInt truncates the Number argument, so 2.9 transforms the element at index 2.
 */
package unnamed

class IndexedValueMapperH(
    private val transformer: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = mapAt((o as Number).toInt())

    fun mapAt(i: Int): Any? = transformer(list[i])
}
