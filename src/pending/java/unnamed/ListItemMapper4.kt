/*
 * Maps an index to a Card by applying transform to the Card at items[i].
 */
package unnamed

class ListItemMapper4(
    private val transform: (Card) -> Card,
    private val items: List<Card>,
) : (Int) -> Card {
    override fun invoke(i: Int): Card = mapItem(i)

    fun mapItem(i: Int): Card = transform(items[i])
}
