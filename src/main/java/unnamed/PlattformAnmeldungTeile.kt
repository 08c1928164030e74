package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.net.URI

// Die automatische Anmeldung einer Plattform in der Verwaltung (VPlattformAnmeldungAbschnitt)
// unter den Namen, mit denen der Abschnitt ihre Teile führt.

/** Die Adressen, auf denen die App die Anmeldedaten einer Plattform eintragen darf. */
object AutoLoginHosts {
    /** Die Zeilen des Textfelds als bereinigte Hosts (klein, gültig, ohne Doppelte, höchstens 10). */
    fun normalizeState(text: String): List<String> = CredentialCodec.normalizeHosts(text.lines())

    /** Der Host des Anmelde-Links, wenn er eine gültige https-Adresse ist; sonst null. */
    fun hostFromLink(link: String): String? {
        val uri = runCatching { URI(link.trim()) }.getOrNull() ?: return null
        if (!uri.scheme.equals("https", ignoreCase = true)) return null
        return CredentialCodec.normalizeHosts(listOf(uri.host.orEmpty())).firstOrNull()
    }

    /** Warum [config] so nicht gespeichert werden kann; null, wenn nichts fehlt. */
    fun validationHint(config: LoginConfig): String? =
        if (config.enabled && config.hosts.isEmpty()) "Für die automatische Anmeldung mindestens eine gültige Adresse angeben." else null
}

/** Die Aufrufe, mit denen der Abschnitt die Anmelde-Einstellungen speichert. */
fun createCredentialRepository(viewModel: ChatViewModel): AccountApi = viewModel.accountApi

/** Nur der Master ändert die automatische Anmeldung. */
val IchProfil.isMaster: Boolean get() = rolle == "master"
val IchProfil.role: String get() = rolle

val AppColors.primaryText: Color get() = text
val AppColors.secondaryText: Color get() = textSecondary

/** Eine Karte der Einstellungen mit Titel und Erklärung über ihrem Inhalt. */
@Composable
fun SettingsCard(title: String, text: String, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalAppColors.current
    Card(Modifier.fillMaxWidth().padding(16.dp), colors = CardDefaults.cardColors(containerColor = colors.card)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = colors.text, style = MaterialTheme.typography.titleMedium)
            Text(text, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
            content()
        }
    }
}
