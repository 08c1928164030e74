// Joins names that the Java files use to the real libraries (Kotlin standard library, Compose,
// OkHttp, media3): each member forwards to the real member, or does what it does where the
// library version here lacks it (media3 BackgroundExecutor, Guava hash mixing).
package unnamed

import androidx.compose.ui.graphics.setFrom

/** Kotlin's progression helper: a zero step is an IllegalArgumentException with this message. */
object by0 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Iterator.next() past the end. */
object j47 {
    @JvmStatic fun a(): Nothing = throw NoSuchElementException()
}

/** Compose's android.graphics.Matrix.setFrom(Matrix) (the 4x4 compose values into the 3x3 platform matrix). */
object MatrixUtils {
    @JvmStatic fun setValues(matrix: android.graphics.Matrix, values: FloatArray) {
        matrix.setFrom(androidx.compose.ui.graphics.Matrix(values))
    }
}

/** Compose's ColorMatrix(values) (a value class over the FloatArray; the JVM value is the array itself). */
object pz1 {
    @JvmStatic fun a(values: FloatArray): FloatArray = androidx.compose.ui.graphics.ColorMatrix(values).values
}

/** media3's BackgroundExecutor.get(): one shared background thread, created on first use. */
object ExecutorFactory {
    private val executor by lazy { androidx.media3.common.util.Util.newSingleThreadExecutor("ExoPlayer:BackgroundExecutor") }
    @JvmStatic fun createExecutor(): java.util.concurrent.Executor = executor
}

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

/** OkHttp's ResponseBody.charset(): the content type's charset, else UTF-8. */
object MediaTypes {
    @JvmStatic fun charset(contentType: okhttp3.MediaType?): java.nio.charset.Charset =
        contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
}

