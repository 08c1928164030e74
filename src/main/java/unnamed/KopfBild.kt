package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Das runde Kopfbild unter dem Namen, den die Listen-Bausteine rufen (ImageHelper.drawHeaderImage):
 * mit [showLogo] das Zeichen der Agentur, sonst die Anfangsbuchstaben von [fullName]. Bilder vom
 * Server lädt es nicht; dafür steht ImageHelper.kt noch aus.
 */
object ImageHelper {
    @JvmStatic
    @Composable
    fun drawHeaderImage(fullName: String, imageUrl: String? = null, imageKey: String? = null, size: Float = 40f, showLogo: Boolean = false, modifier: Modifier? = null) {
        val initials = if (showLogo) "XYZ" else fullName.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }.uppercase()
        Box((modifier ?: Modifier).size(size.dp).background(if (showLogo) Color(0xFF1D5FE0) else ChatColors.accent, CircleShape), contentAlignment = Alignment.Center) {
            Text(initials, fontWeight = if (showLogo) FontWeight.ExtraBold else FontWeight.Bold, fontSize = (size * if (showLogo) 0.3f else 0.38f).sp, color = Color.White)
        }
    }
}
