package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Das runde Kopfbild unter dem Namen, den die Listen-Bausteine rufen (ImageHelper.drawHeaderImage):
 * drawHeaderImage aus ImageHelper.kt mit dem Profilbild der Person [imageUrl] (ihre Id) im Stand
 * [imageKey], sonst mit [showLogo] das Zeichen der Agentur oder die Anfangsbuchstaben von [fullName].
 */
object ImageHelper {
    @JvmStatic
    @Composable
    fun drawHeaderImage(fullName: String, imageUrl: String? = null, imageKey: String? = null, size: Float = 40f, showLogo: Boolean = false, modifier: Modifier? = null) =
        unnamed.drawHeaderImage(fullName, imageUrl.orEmpty(), imageKey.orEmpty(), size.dp, showLogo, modifier ?: Modifier)
}

/** Die Profilbilder unter dem Namen, den drawHeaderImage ruft. */
typealias ImageRepository = ProfileImageCache

/** Steigt, wenn ein Profilbild ungültig wird; wer es liest, lädt dann neu. */
val ImageRepository.version: Int get() = version()

/** Das Profilbild der Person [url] im Stand [key]; null, wenn sie keins hat. */
suspend fun ImageRepository.loadImage(url: String, key: String) = loadProfileImage(url, key)

/** Die Farbe der Anfangsbuchstaben: ein fester Farbton je Name, ohne Namen [fallback]. */
fun colorForName(name: String, fallback: Color): Color =
    if (name.isBlank()) fallback else Color.hsv((name.hashCode().toLong() and 0xffffffffL) % 360f, 0.55f, 0.75f)
