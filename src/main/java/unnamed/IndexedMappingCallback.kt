/*
 * Returns transform applied to the list element at the given index.
 */
package unnamed

class IndexedMappingCallback(
    private val transform: Function1<Any?, Any?>,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(list[index])
    }
}
