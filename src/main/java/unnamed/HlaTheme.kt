package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The palette as the administration's building blocks (VerwaltungBausteinKt.java) read it, each
 * colour as a raw long; [MailColors] is it.
 */
interface HlaColors {
    fun getText(): Long
    fun getTextMuted(): Long
    fun getAccent(): Long
    fun getOnAccent(): Long
}

/** The palette that AppThema provides, under the name the administration's files read. */
val LocalHlaColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
