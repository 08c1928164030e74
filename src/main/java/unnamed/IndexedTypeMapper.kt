/*
 * Casts the argument to Number, uses it as an index, and returns vergroesserer(items[index]).
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class IndexedTypeMapper(
    private val vergroesserer: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        vergroesserer(items[(value as Number).toInt()])
}
