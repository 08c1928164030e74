/*
 * Truncates any Number index to Int and returns block applied to that list item.
 */
package unnamed

internal class ListItemLambdaAlt(private val block: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        return block(items[position])
    }
}
