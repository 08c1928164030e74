package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Die Netzleiste über den Toren: ohne Verbindung ein Hinweis; kommt die Verbindung zurück,
 * prüft [viewModel] die Tore neu.
 */
@Composable
fun renderStatusBar(viewModel: ChatViewModel) {
    val online = netzOnline()
    var warOffline by remember { mutableStateOf(false) }
    LaunchedEffect(online) {
        if (!online) {
            warOffline = true
        } else if (warOffline) {
            warOffline = false
            viewModel.toreErneutPruefen()
        }
    }
    if (!online) {
        Hinweis("Du bist offline. Sobald die Verbindung zurück ist, wird dein Stand neu geprüft.")
    }
}
