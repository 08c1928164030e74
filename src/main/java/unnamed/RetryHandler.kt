package unnamed

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Brings a WebView back after its renderer process died. While [needsRestart] is true the screen shows
 * [RetryPanel] in the WebView's place; [erneut] clears it and changes [restartKey], so the WebView is created again.
 */
class RetryHandler {
    private var restart by mutableStateOf(false)
    private var key by mutableIntStateOf(0)

    fun needsRestart(): Boolean = restart

    fun restartKey(): Int = key

    /** The dead WebView can't be used again: it is destroyed and the retry panel takes its place. */
    fun onRenderProcessGone(view: WebView): Boolean {
        view.destroy()
        restart = true
        return true
    }

    /** Der Name, unter dem der WebView-Client von [DocumentSections] [onRenderProcessGone] ruft. */
    fun handleRenderProcessGone(view: WebView): Boolean = onRenderProcessGone(view)

    fun erneut() {
        restart = false
        key++
    }
}

@Composable
fun rememberRetryHandler(): RetryHandler = remember { RetryHandler() }

@Composable
fun RetryPanel(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp).testTag("erneutVersuchen"),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Die Anzeige wurde unterbrochen.")
        Button(onClick = onRetry) { Text("Erneut versuchen") }
    }
}
