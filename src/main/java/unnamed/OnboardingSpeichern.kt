package unnamed

import kotlinx.serialization.json.JsonObject

// Saving the onboarding forms from OnboardingScreen: the address check state [ValidationGate] sends
// the user's confirmation along, and a rejected address is shown under the address fields.

/** Saves the personal data step (POST /api/onboarding/daten); geburtsdatum is in [werte]. */
suspend fun OnboardingApi.datenSpeichern(werte: Map<String, String>, adresse: ValidationGate): JsonObject =
    adresseMelden(adresse) { saveOnboardingData(werte, werte["geburtsdatum"] ?: "", adresse.bestaetigt) }

/** Saves the billing step (POST /api/onboarding/abrechnung). */
suspend fun OnboardingApi.abrechnungSpeichern(werte: Map<String, String>, adresse: ValidationGate): JsonObject =
    adresseMelden(adresse) { submitOnboardingBilling(werte, adresse.bestaetigt) }

/**
 * Runs [senden]; a rejected address is put into [adresse] for the fields to show and comes back as
 * an [ApiException.Http] 400 with its message, which the form shows as its error.
 */
private suspend fun adresseMelden(adresse: ValidationGate, senden: suspend () -> JsonObject): JsonObject {
    try {
        val antwort = senden()
        adresse.pruefung = null
        return antwort
    } catch (e: ValidationException) {
        adresse.pruefung = e.result
        throw ApiException.Http(400, e.message ?: "Bitte prüfe die Anschrift.", JsonObject(emptyMap()))
    }
}
