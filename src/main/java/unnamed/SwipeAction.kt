package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Eine Aktion hinter einer [SwipeRow]: Text und Zeichen auf [color], gesperrt, wenn nicht [enabled]. */
class SwipeAction(
    val label: String,
    val icon: ImageVector,
    val color: Color,
    val enabled: Boolean,
    val testTag: String,
    val onClick: () -> Unit,
)
