package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Baue den Anruf-Status aus der Sitzung.
fun CallSession.toCallState(): CallState? {
    val call = currentCall ?: return null
    return CallStateMapper.toState(call, callerName)
}

// Lade die Personen, die zum Anruf hinzugefügt werden können.
suspend fun CallSession.loadAvailability(): List<Person> {
    val call = currentCall ?: return emptyList()
    val persons = PhoneCallPerson.parsePersons(api.getJson("/api/anrufe/${call.id}/hinzufuegbar"))
    return CallStateMapper.availability(persons, call, localId)
}

// Brich einen offenen Hinzufüge-Vorschlag ab und aktualisiere den Zustand.
suspend fun CallSession.cancelAddCall() {
    // Without a current call this returns quietly and sends nothing.
    val call = currentCall ?: return
    api.request("POST", "/api/anrufe/${call.id}/hinzufuegen/abbrechen", buildJsonObject {
        put("geraet", deviceId)
    })
    refresh()
}

// Sende die Ja/Nein-Antwort auf einen Hinzufüge-Vorschlag.
suspend fun CallSession.answerCall(proposalId: String, accepted: Boolean) {
    val call = currentCall ?: return
    // The name is set before the request. On failure it is reset only if no later answer has
    // replaced it.
    callerName = proposalId
    try {
        api.request("POST", "/api/anrufe/${call.id}/hinzufuegen/antwort", buildJsonObject {
            put("anfrageId", proposalId)
            put("ja", accepted)
            put("geraet", deviceId)
        })
    } catch (error: Exception) {
        if (callerName == proposalId) callerName = ""
        throw error
    }
    // The refresh is skipped when the request throws.
    refresh()
}

// Schlage eine neue Person für den Anruf vor.
suspend fun CallSession.addCall(targetId: String) {
    val call = currentCall ?: return
    api.request("POST", "/api/anrufe/${call.id}/hinzufuegen", buildJsonObject {
        put("anId", targetId)
        put("geraet", deviceId)
    })
    refresh()
}
