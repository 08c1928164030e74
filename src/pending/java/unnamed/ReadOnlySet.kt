package unnamed

/**
 * Read-only [Collection] over the elements held in [storage].
 */
class ReadOnlySet<E>(
    private val storage: cha<E, Any?>
) : Collection<E> {

    override val size: Int
        get() = storage.e

    override fun contains(element: E): Boolean = storage.d(element)

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { storage.d(it) }

    override fun isEmpty(): Boolean = storage.h()

    override fun iterator(): Iterator<E> = iterator {
        val elements = storage.c
        // Each metadata word describes eight slots, one byte each; a byte below 0x80 marks a used slot
        val metadata = storage.a
        val lastIndex = metadata.size - 2
        // Fewer than two metadata words means there is nothing to iterate.
        if (lastIndex < 0) return@iterator
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips a word whose every byte has the high bit set and bit 0 clear, so none of its
            // slots is used.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Eight slots per word but seven in the last scanned one, e.g. lastIndex 2 gives
                // 8, 8, 7; iteration stops after it.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        @Suppress("UNCHECKED_CAST")
                        yield(elements[(i shl 3) + j] as E)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return@iterator
            }
        }
    }
}
