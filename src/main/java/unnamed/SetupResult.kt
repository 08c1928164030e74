package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Versionsstand der App beim Server (GET /api/app-version), für die Leiste über dem Passwortwechsel. */
class SetupResult(val notice: AppVersionNotice) {
    companion object {
        /** Fragt den Versionsstand ab; null, wenn der Server keinen meldet. */
        suspend fun fetch(api: ApiClient2): SetupResult? =
            AppVersionNotice.fromJson(api.getJson("/api/app-version"))?.let { SetupResult(it) }
    }
}

/** Zeigt die Meldung des Servers, wenn die App aktualisiert werden muss oder sollte; sonst nichts. */
@Composable
fun renderUpdateBar(result: SetupResult?) {
    val notice = result?.notice ?: return
    // A required update without a server text gets the same text as a 426 answer.
    val text = notice.message.ifEmpty { if (notice.updateRequired) "Bitte aktualisiere die App." else return }
    Text(
        text,
        color = if (notice.updateRequired) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.fillMaxWidth()
            .background(if (notice.updateRequired) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp)
            .testTag("appAktualisierung"),
    )
}
