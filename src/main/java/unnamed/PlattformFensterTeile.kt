package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The texts of the platform window's host question (PlattformFensterKt). */
object PromptBuilder {
    /** Title: "Zugangsdaten auf <host> eintragen?" */
    fun buildSavePrompt(host: String): String = LoginPageMatcher.fillPrompt(host)

    /** Text: "Nur bestätigen, wenn du diese Anmeldeseite von <Plattform> kennst." */
    fun buildTrustPrompt(platformName: String): String = LoginPageMatcher.confirmationPrompt(platformName)
}

/** The button the platform window shows in place of a page whose render process kept dying. */
object ClearSessionKt {
    @JvmStatic
    fun clearSessionButton(onClick: Function0<kotlin.Unit>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) { SeiteNeuLaden(onClick, if (default and 2 != 0) Modifier else modifier ?: Modifier) }
}

/** Die Seite eines Plattform-Fensters ist mehrmals abgestürzt: erst auf Wunsch neu laden. */
@Composable
fun SeiteNeuLaden(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Die Seite wurde mehrmals unerwartet beendet.", color = LocalAppColors.current.textSecondary)
        Button(onClick = onClick, modifier = Modifier.testTag("pzNeuLaden")) { Text("Neu laden") }
    }
}
