/*
 * Turns an index into a string by applying transform to the pair at that position in items.
 */
package unnamed

class ItemMapper(
    private val transform: (Pair<String, String>) -> String,
    private val items: List<Pair<String, String>>,
) : (Int) -> String {
    override fun invoke(i: Int): String = mapItem(i)

    fun mapItem(i: Int): String = transform(items[i])
}
