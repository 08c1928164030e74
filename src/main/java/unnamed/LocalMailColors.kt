package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** ThemaKt.LocalColors as the Kotlin screens name it, typed so that `.current` is a MailColors. */
@Suppress("UNCHECKED_CAST")
val LocalMailColors: ProvidableCompositionLocal<MailColors>
    get() = ThemaKt.LocalColors as ProvidableCompositionLocal<MailColors>
