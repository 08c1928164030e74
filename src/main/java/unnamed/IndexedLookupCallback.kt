/*
 * Maps an index to the transformed list element; indexes outside the list throw.
 */
package unnamed

class IndexedLookupCallback(
    private val transform: Function1<Any?, Any?>,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(list[index])
    }
}
