/*
 * Sends an applicant reminder through the API and reports the outcome in selected as a message
 * paired with a success flag, clearing errorState either way.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonPrimitive

internal suspend fun sendReminder(
    api: BenutzerApi,
    name: String,
    selected: MutableState<Pair<String, Boolean>?>,
    errorState: MutableState<String?>,
) {
  try {
    val result = api.sendApplicantReminder(name)
    val stufe = (result["stufeText"] as? JsonPrimitive)?.let { jsonStr(it) }
    val hint = stufe?.let { " ($it)" } ?: ""
    selected.value = "Erinnerung an $name gesendet$hint." to true
    errorState.value = null
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    selected.value = fehlerText(e) to false
    errorState.value = null
  }
}
