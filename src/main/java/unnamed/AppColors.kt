package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app palette under the names the Kotlin screens use: [MailColors], provided by ThemaKt. */
typealias AppColors = MailColors

/** ThemaKt.LocalColors, typed: AppThema provides the light or the dark palette through it. */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<AppColors> = ThemaKt.LocalColors as ProvidableCompositionLocal<AppColors>
