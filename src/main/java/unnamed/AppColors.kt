@file:JvmName("AppColors")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app palette under the names the Kotlin screens use: [MailColors], provided by ThemaKt. */
typealias AppColors = MailColors

/** ThemaKt.LocalColors, typed: AppThema provides the light or the dark palette through it. */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<AppColors> = ThemaKt.LocalColors as ProvidableCompositionLocal<AppColors>

/**
 * The palette under the Java name AnrufComposables.java casts `LocalAppColors` to: [MailColors]
 * implements it. `emphasisColor` is the strong accent ("Trotzdem verbinden").
 */
interface ThemeColors {
    fun emphasisColor(): Long
}

/** The composition locals under the holder name AnrufComposables.java reads: `colors()` = [LocalAppColors]. */
object ThemeLocals {
    @JvmStatic fun colors(): ProvidableCompositionLocal<AppColors> = LocalAppColors
}

/** "Raum schließen" (AnrufComposables.java, `AppColors.closeRoomTextColor()` on this file's class): the call screen's red. */
fun closeRoomTextColor(): Long = highlightColor.value.toLong()
