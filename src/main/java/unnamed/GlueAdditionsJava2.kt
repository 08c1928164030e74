// Joins names that the Java files use to the real libraries (Kotlin standard library, Compose,
// OkHttp, media3): each member forwards to the real member with the same meaning.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** androidx.compose.ui.graphics.Color members on the raw packed colour that Java cannot name
 *  (copy-wmQWz5c$default, equals-impl0) and ColorKt.toArgb-8_81llA (used by rzc). */
object ColorGlue {
    /** Color.copy(alpha = alpha) */
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    /** Color.equals-impl0 */
    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
    /** ColorKt.toArgb */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
