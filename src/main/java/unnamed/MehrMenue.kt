package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Ein Eintrag eines Untermenüs: [id] wählt ihn aus, [badge] > 0 zeigt eine Zahl daneben. */
data class MenuEntry(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val iconTint: Color,
    val badge: Int = 0,
)

/** Eine Ebene im "Mehr"-Bereich: ihr Titel und was "Zurück" tut. */
class MehrEbene(title: String, onBack: () -> Unit) {
    var title by mutableStateOf(title)
    var onBack by mutableStateOf(onBack)
}

/**
 * Der "Mehr"-Bereich zeichnet eine Kopfzeile für alle Seiten darin; jede Seite meldet ihre Ebene
 * mit [renderMehrLevel], die tiefste steht oben.
 */
class MehrState {
    val ebenen = mutableStateListOf<MehrEbene>()

    val aktuell: MehrEbene? get() = ebenen.lastOrNull()
}

/** Innerhalb des "Mehr"-Bereichs dessen Zustand, sonst null. */
val mehrStateLocal = compositionLocalOf<MehrState?> { null }

/** Die Seiten mit Detailansicht fragen unter diesem Namen nach der Kopfzeile des Bereichs. */
val LocalTopBarHost = mehrStateLocal

/** Meldet [title] und [onBack] als Ebene des umgebenden "Mehr"-Bereichs; außerhalb nichts. */
@Composable
fun renderMehrLevel(title: String, onBack: () -> Unit) {
    val state = mehrStateLocal.current ?: return
    val ebene = remember { MehrEbene(title, onBack) }
    SideEffect {
        ebene.title = title
        ebene.onBack = onBack
    }
    DisposableEffect(state) {
        state.ebenen.add(ebene)
        onDispose { state.ebenen.remove(ebene) }
    }
}

/** Die Kopfzeile einer Detailansicht: im "Mehr"-Bereich dessen Ebene, sonst eine eigene Leiste. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailTopBar(title: String, onBack: () -> Unit) {
    if (LocalTopBarHost.current != null) {
        renderMehrLevel(title, onBack)
        return
    }
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zurück") }
        },
    )
}

/** Wählt im Untermenü: welche Kennung gilt und was gezeigt wird. */
object UntermenueState {
    sealed class Resolution {
        /** Die Liste ist (noch) ohne die Auswahl: die Seite der Auswahl ohne eigene Kopfzeile. */
        class Pending(val value: Any?) : Resolution()

        /** Die Auswahl steht in der Liste. */
        class Found(val id: String) : Resolution()

        /** Nichts gewählt: die Liste. */
        data object All : Resolution()
    }

    /** Die Kennung der Auswahl in [ids]; solange die Liste leer ist, die Auswahl selbst. */
    fun find(ids: List<String>, selected: Any?): Any? =
        if (ids.isEmpty()) selected else ids.firstOrNull { it == selected }

    fun resolve(ids: List<String>, selected: Any?): Resolution = when {
        selected == null -> Resolution.All
        selected is String && selected in ids -> Resolution.Found(selected)
        else -> Resolution.Pending(selected)
    }
}

/** Eine Gruppe von Menüzeilen auf einer Karte. */
@Composable
fun renderMenuGroup(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 8.dp)
            .background(LocalAppColors.current.card, RoundedCornerShape(14.dp)),
        content = content,
    )
}

@Composable
fun renderMenuDivider() {
    HorizontalDivider(Modifier.padding(start = 52.dp), color = LocalAppColors.current.divider)
}

/** Eine Menüzeile; [untertitel] kennzeichnet sie (Test-Tag). */
@Composable
fun renderMenuRow(icon: ImageVector, titel: String, farbe: Color, untertitel: String, onClick: () -> Unit, badge: Int) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp)
            .testTag(untertitel),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(icon, contentDescription = null, tint = farbe, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(14.dp))
        Text(titel, Modifier.weight(1f), color = colors.text, fontWeight = FontWeight.Medium)
        if (badge > 0) {
            Text(
                badge.toString(),
                Modifier.background(colors.accent, RoundedCornerShape(10.dp)).padding(horizontal = 7.dp, vertical = 1.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.textMuted)
    }
}
