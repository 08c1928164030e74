package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import java.time.LocalDate

/**
 * Eine Aktion im Menü einer Schichtzeile: [key] bildet das Test-Tag (schicht_<key>_<id>),
 * [isDestructive] färbt sie rot.
 */
class ShiftAction(val key: String, val label: String, val isDestructive: Boolean = false, val onClick: () -> Unit)

/**
 * Eine Rückfrage vor einer Aktion an einer Schicht: der Text, ob ein Grund erfragt wird, die
 * Beschriftung des Knopfs und was bei "OK" mit dem Grund geschieht.
 */
class ReasonQuestion(
    val question: String,
    val skipReason: Boolean,
    val confirmLabel: String,
    val run: suspend (String) -> Unit,
)

/** Beschriftung und Ton eines Schichtstands. */
object StatusStyle {
    enum class Tone { GUT, WARN, STOPP, FEIN, LEISE }

    fun of(status: String): Pair<String, Tone> = when (status) {
        "laeuft" -> "läuft" to Tone.GUT
        "genehmigt" -> "Genehmigt" to Tone.GUT
        "beantragt" -> (AppointmentStatus.label(status) ?: status) to Tone.WARN
        "stornoBeantragt" -> (AppointmentStatus.label(status) ?: status) to Tone.WARN
        "abgelehnt" -> (AppointmentStatus.label(status) ?: status) to Tone.STOPP
        "storniert" -> "Storniert" to Tone.LEISE
        "vorbei" -> "Vorbei" to Tone.FEIN
        else -> status to Tone.FEIN
    }
}

/** Die Kurztexte der Stände ("Wartet", "Abgelehnt", "Storno beantragt"). */
private object AppointmentStatus {
    fun label(status: String): String? = when (status) {
        "beantragt" -> "Wartet"
        "abgelehnt" -> "Abgelehnt"
        "stornoBeantragt" -> "Storno beantragt"
        else -> null
    }
}

/** Ein offener Dialog zum Stornieren: [submit] sendet den Grund. */
class StornoDialogState(val submit: suspend (String) -> Unit)

// Die Farben der Schichtseite unter den Namen ihrer Teile.

val AppColors.textSubtle: Color get() = textSecondary
val AppColors.accentBackground: Color get() = accentBg
val AppColors.good: Color get() = success
val AppColors.goodBackground: Color get() = successBg
val AppColors.warningBackground: Color get() = warningBg
val AppColors.dangerBackground: Color get() = errorBg
val AppColors.neutralBackground: Color get() = chipBg

/** Die Farbe des Storno-Grunds. */
fun AppColors.reasonColor(): Long = rawOf(textSecondary)

// Die Plattformwahl der Schichtliste unter den Namen des Umschalters.

/** Die wählbaren Plattformen: für alle Sehenden die aktiven aus /api/plattformen, sonst die eigenen. */
val PlatformRepository.available: List<Platform>
    get() {
        val ich = host.currentUser ?: return emptyList()
        if (!ich.seesAllPlatforms) return ich.platforms
        val ids = availablePlatforms()
        return repository.platforms.filter { it.id in ids }
    }

/** Die gewählte Plattform; leer: alle. */
val PlatformRepository.selectedId: String get() = buildSummary()

fun PlatformRepository.select(id: String) = savePlatform(id)

/** Setzt den Stand einer Schicht (genehmigt, abgelehnt, storniert …) mit [comment] als Grund. */
suspend fun PlatformRepository.selectStop(shift: Schicht, status: String, comment: String? = null) =
    updateShift(shift, status, comment.orEmpty())

// Kleine Setzer der Coroutinen der Schichtseite.

fun setRefreshFlag(flag: MutableState<Any?>, value: Boolean) {
    flag.value = value
}

fun setVisibleFlag(visible: MutableState<Boolean>, value: Boolean) {
    visible.value = value
}

// Die Knöpfe der Anfragen aus den Lambda-Haltern der Seite.

fun getApproveButton(): @Composable RowScope.() -> Unit = uncheckedCast(ShiftPageComposables.approveButton)

fun getRejectButton(): @Composable RowScope.() -> Unit = uncheckedCast(ShiftPageComposables.rejectButton)

/** Genehmigt die Stornierung einer Schicht. */
class ConfirmStornoClick(private val onStorno: (Any?, Any?) -> Any?, private val schicht: Schicht) : () -> Unit {
    override fun invoke() {
        onStorno(schicht, true)
    }
}

/** Lehnt die Stornierung einer Schicht ab. */
class DeclineStornoClick(private val onStorno: (Any?, Any?) -> Any?, private val schicht: Schicht) : () -> Unit {
    override fun invoke() {
        onStorno(schicht, false)
    }
}

/**
 * Die Knöpfe der Storno-Entscheidung in kompilierter Form (material3 Button und OutlinedButton):
 * Bit i von [default] heißt, Parameter i nimmt seinen Vorgabewert.
 */
object ActionButtons {
    @JvmStatic
    fun primary(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = uncheckedCast<@Composable RowScope.() -> Unit>(content))
    }

    @JvmStatic
    fun secondary(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = emitComposable(composer) {
        OutlinedButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = uncheckedCast<@Composable RowScope.() -> Unit>(content))
    }
}

/** Die Schichtzeile in kompilierter Form, wie die Listeneinträge der Stornos sie rufen. */
internal fun SchichtZeile(shift: Schicht, platforms: List<Any?>, teamView: Boolean, now: Long, actions: List<Any?>, composer: Composer, changed: Int) =
    emitComposable(composer) {
        SchichtZeile(shift, platforms.filterIsInstance<Platform>(), teamView, now, actions.filterIsInstance<ShiftAction>())
    }

/** Der Tag, an dem eine Schicht beginnt; null, wenn er sich nicht lesen lässt. */
fun startDay(shift: Schicht): LocalDate? =
    shift.startTimestamp?.let { DateTimeUtils.INSTANCE.toBerlinZonedDateTime(it).toLocalDate() }

// Die Zustände der Schichtliste unter den Namen, die die Aufräum-Wirkung der Seite setzt.

fun PlatformRepository.setJumpTarget(target: PlatformRepository.SprungZiel?) {
    jumpTarget = target
}

fun PlatformRepository.setLoading(value: Boolean) {
    loading = value
}

fun PlatformRepository.getDate(): LocalDate? = date
