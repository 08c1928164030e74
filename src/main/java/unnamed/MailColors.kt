package unnamed

import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The app palette for the mail and office screens; ThemaKt holds a light and a dark one and
 * provides the chosen one through LocalColors. The constructor takes the 23 colours as raw
 * longs, in this order, plus the dark flag and a marker (Java builds it with null). Java reads
 * each colour as a long through getX(), Kotlin as a Color.
 */
class MailColors(
    accent: Long,
    accentStrong: Long,
    accentBg: Long,
    success: Long,
    successBg: Long,
    warning: Long,
    warningBg: Long,
    error: Long,
    errorBg: Long,
    danger: Long,
    background: Long,
    surface: Long,
    surfaceVariant: Long,
    card: Long,
    cardBorder: Long,
    border: Long,
    chipBg: Long,
    divider: Long,
    text: Long,
    textSecondary: Long,
    textMuted: Long,
    info: Long,
    pink: Long,
    @get:JvmName("isDark") val dark: Boolean,
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
) : HlaColors, ThemeColors {
    val accent = Color(accent.toULong())
    @get:JvmName("getAccentStrong") val accentStrong = Color(accentStrong.toULong())
    @get:JvmName("getAccentBg") val accentBg = Color(accentBg.toULong())
    @get:JvmName("getSuccess") val success = Color(success.toULong())
    @get:JvmName("getSuccessBg") val successBg = Color(successBg.toULong())
    @get:JvmName("getWarning") val warning = Color(warning.toULong())
    @get:JvmName("getWarningBg") val warningBg = Color(warningBg.toULong())
    @get:JvmName("getError") val error = Color(error.toULong())
    @get:JvmName("getErrorBg") val errorBg = Color(errorBg.toULong())
    @get:JvmName("getDanger") val danger = Color(danger.toULong())
    @get:JvmName("getBackground") val background = Color(background.toULong())
    @get:JvmName("getSurface") val surface = Color(surface.toULong())
    @get:JvmName("getSurfaceVariant") val surfaceVariant = Color(surfaceVariant.toULong())
    @get:JvmName("getCard") val card = Color(card.toULong())
    @get:JvmName("getCardBorder") val cardBorder = Color(cardBorder.toULong())
    @get:JvmName("getBorder") val border = Color(border.toULong())
    @get:JvmName("getChipBg") val chipBg = Color(chipBg.toULong())
    @get:JvmName("getDivider") val divider = Color(divider.toULong())
    val text = Color(text.toULong())
    @get:JvmName("getTextSecondary") val textSecondary = Color(textSecondary.toULong())
    val textMuted = Color(textMuted.toULong())
    @get:JvmName("getInfo") val info = Color(info.toULong())
    @get:JvmName("getPink") val pink = Color(pink.toULong())

    // The colours as HlaColors hands them to Java (accent, text and textMuted for every Java file).
    override fun getAccent() = accent.value.toLong()
    override fun getText() = text.value.toLong()
    override fun getTextMuted() = textMuted.value.toLong()
    /** An accent action's label on the surfaces (VRueckfrageDialog's confirm): the accent, as text buttons draw it. */
    override fun getOnAccent() = getAccent()
    override fun emphasisColor() = accentStrong.value.toLong()

    // Other names the Kotlin screens use for the same colours.
    val bg get() = background
    val muted get() = textMuted
    val hint get() = textMuted
    val destructive get() = danger
    val onSurface get() = text
    val textPrimary get() = text
    val textHint get() = textMuted
    val errorColor get() = error
    val successColor get() = success
    val bad get() = error
    val button get() = accent
    val textDisabled get() = textMuted
    val errorBackground get() = errorBg

    // The names the platform window (PlattformFensterKt) reads.
    @get:JvmName("getHeaderBackground") val headerBackground get() = surface
    @get:JvmName("getHeaderText") val headerText get() = text
    @get:JvmName("getWarningBackground") val warningBackground get() = warningBg
    @get:JvmName("getWarningText") val warningText get() = warning
    @get:JvmName("getStatusText") val statusText get() = textSecondary
    @get:JvmName("getIconTint") val iconTint get() = accent

    /** Die festen Farben der Chat-Blasen hängen hier an (`AppColors.accent()` … in Sprachblasen.kt). */
    companion object
}
