/*
 * Turns a numeric index into items[index] and passes that item to block.
 */
package unnamed

internal class ListItemLambda(private val block: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        return block(items[position])
    }
}
