/*
 * Provides stateless form building blocks: a single-line text field that truncates input, a masked
 * password field, a main button with a loading spinner, a coloured status message and an info
 * dialog. Callers own every value and flag and get changes back through callbacks, so nothing here
 * keeps state of its own. The second StatusMessage only maps a Boolean onto the first one's art
 * string.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/** Einzeiliges Eingabefeld der Formulare; längere Eingaben werden auf [maxLength] Zeichen gekürzt. */
@Composable
fun AppTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    testTag: String,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // Only the truncated text reaches the caller; with maxLength 5, pasting "abcdefg" passes
    // "abcde". A negative maxLength makes take throw.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** Passwortfeld: Eingabe verdeckt, gesperrt solange [enabled] falsch ist. */
@Composable
fun PasswordField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    testTag: String,
    enabled: Boolean = true,
) {
    // Unlike AppTextField, this field has no length cap and passes the value through unchanged.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        enabled = enabled,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    )
}

/** Hauptknopf eines Formulars; während [loading] ist er gesperrt und zeigt einen Ladekreis. */
@Composable
fun PrimaryButton(
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    testTag: String = "",
    onClick: () -> Unit,
) {
    // While loading, the button is disabled even if enabled is true, so taps cannot fire onClick
    // again. An empty testTag is still applied.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        enabled = enabled && !loading,
    ) {
        // The 8 dp gap separates the spinner from the label only while the spinner is shown.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (loading) {
                // A 16 dp spinner with a 2 dp stroke sits before the label.
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            }
            // The label stays visible during loading, so the button does not change its text.
            Text(text)
        }
    }
}

/** Meldung im Formular: [art] "gut" für Erfolg, sonst als Fehler. */
@Composable
fun StatusMessage(text: String, art: String = "fehler", testTag: String? = null) {
    // The colours come from LocalMailColors of the surrounding composition.
    val farben = LocalMailColors.current
    // Only the exact string "gut" counts as success; any other value, including "", gets the error
    // styling.
    val gut = art == "gut"
    // The background comes before the padding, so the 12 dp lies inside the coloured box. A null
    // testTag adds no tag.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (gut) farben.successBg else farben.errorBg, RoundedCornerShape(8.dp))
            .padding(12.dp)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        color = if (gut) farben.success else farben.error,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Dieselbe Meldung mit Erfolgskennzeichen statt [art]. */
@Composable
fun StatusMessage(text: String, ok: Boolean, testTag: String?) {
    // true maps to "gut" and false to "fehler"; testTag must be passed here even though it may be
    // null.
    StatusMessage(text, if (ok) "gut" else "fehler", testTag)
}

/** Hinweis „Mehr erfahren“ im Registrierungsformular; sichtbar, solange [offen] wahr ist. */
@Composable
fun InfoDialog(offen: Boolean, onSchliessen: () -> Unit) {
    // When offen is false, nothing is composed, so the caller alone decides whether the dialog is
    // shown.
    if (!offen) return
    // Back, outside taps and "Verstanden" all call onSchliessen; the dialog stays open until the
    // caller sets offen to false.
    AlertDialog(
        onDismissRequest = onSchliessen,
        confirmButton = { TextButton(onClick = onSchliessen) { Text("Verstanden") } },
        title = { Text("Dein Zugang") },
        text = {
            Text(
                "Mit dem Zugang meldest du dich im Dashboard an. Den Benutzernamen vergibt der Server aus deinem Namen. " +
                    "Aus deinem Passwort werden auf diesem Gerät deine Schlüssel abgeleitet; der Server bekommt es nicht im Klartext. " +
                    "Merk es dir gut – ohne das Passwort lassen sich deine verschlüsselten Inhalte nicht öffnen."
            )
        },
    )
}
