// Guava's hash mixing under the names CompactHashing.java uses (package-private in Guava, so written out here,
// as the library computes it).
package unnamed

/** Guava's Hashing.smear(Object) and Hashing.closedTableSize(int, double) (package-private in Guava, so written out here). */
object HashMixing {
    private const val C1 = -0x3361d2af // 0xcc9e2d51
    private const val C2 = 0x1b873593
    private const val MAX_TABLE_SIZE = 1 shl 30

    @JvmStatic fun smear(o: Any?): Int = C2 * Integer.rotateLeft((o?.hashCode() ?: 0) * C1, 15)

    @JvmStatic fun tableSizeFor(expectedEntries: Int, loadFactor: Double): Int {
        val expected = maxOf(expectedEntries, 2)
        var tableSize = Integer.highestOneBit(expected)
        if (expected > (loadFactor * tableSize).toInt()) {
            tableSize = tableSize shl 1
            return if (tableSize > 0) tableSize else MAX_TABLE_SIZE
        }
        return tableSize
    }
}
