package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object DocumentSender {

/**
 * Verschluesselt die Ausweisbilder fuer alle Empfaenger ausser dem Archiv
 * und speichert sie. Haben sich die Empfaenger inzwischen geaendert, wird
 * bei gesetztem [retry] einmal neu gesendet.
 */
suspend fun sendEncryptedDocuments(
api: OnboardingApi,
recipientId: String,
documents: Map<String, ByteArray>,
retry: Boolean = true,
) {
val recipients: AusweisEmpfaenger = api.getIdCardRecipients()
// Das Archiv wird bei den Empfaengern uebergangen.
val admins = recipients.recipients.filter { it.first != "archiv" }
// Fails with 409 before any keys or files are made if only the archive was listed.
if (admins.isEmpty()) {
throw ApiException.Conflict(
409,
"Gerade kann niemand aus der Verwaltung verschlüsselte Ausweisbilder empfangen. " +
"Bitte gib deiner Verwaltung Bescheid und versuche es später noch einmal.",
JsonObject(emptyMap()),
)
}
// Separate keys: stamped copies use schluesselK and originals use schluesselOriginal, so originals
// are readable only via recipients.archive.
val schluesselK = SettingsHolder.randomBytes(32)
val schluesselOriginal = SettingsHolder.randomBytes(32)
// One timestamp per call, so every stamped copy shows the same time.
val originalUhrzeit = ImageTimestamper.timestamp()
val dateien = mutableListOf<Triple<String, String, ByteArray>>()
for (schritt in IdDocumentSteps.INSTANCE.getRequiredSteps(recipientId)) {
val originalDaten = documents[schritt.key]
// A missing required document aborts with IllegalStateException before anything is sent.
if (originalDaten == null) {
error(IdDocumentSteps.INSTANCE.getMissingMessage(recipientId))
}
// Die Kopie wird gestempelt, das Original unveraendert mit eigenem
// Schluessel verschluesselt.
val stempeln: ByteArray = ImageTimestamper.stamp(originalDaten, originalUhrzeit)
dateien.add(Triple(schritt.key, "${schritt.key}.enc", SettingsHolder.encrypt(stempeln, schluesselK)))
// Same file name as the stamped copy. The first field tells the two apart.
dateien.add(Triple("${schritt.key}Original", "${schritt.key}.enc", SettingsHolder.encrypt(originalDaten, schluesselOriginal)))
}
// schluesselK is wrapped once per admin public key, keyed by keyId.
val schluesselMap = admins.map { (keyId, publicKey) ->
keyId to SettingsHolder.encryptField(schluesselK, publicKey, recipients.name, keyId)
}
val params = mutableListOf(
"art" to recipientId,
"schluessel" to encodeParams(schluesselMap),
)
// The originals key is sent only when recipients.archive is set.
recipients.archive?.let { (keyId, publicKey) ->
params.add(
"schluesselOriginal" to encodeParams(
listOf(keyId to SettingsHolder.encryptField(schluesselOriginal, publicKey, recipients.name, keyId)),
),
)
}
try {
api.saveIdCard(params, dateien)
} catch (exception: ApiException) {
// Nur wenn der Server geaenderte Empfaenger meldet, wird einmal neu gesendet.
val detail = (exception as? ApiException.Forbidden)?.details
?: (exception as? ApiException.Conflict)?.details
// The resend passes retry = false, so it happens at most once. It refetches recipients and makes
// new keys and a new timestamp.
if (!retry || detail?.get("empfaengerGeaendert")?.toString() != "true") {
throw exception
}
sendEncryptedDocuments(api, recipientId, documents, false)
}
}

	/**
	 * Example: [("a","x"),("a","y")] gives {"a":"y"}, because a repeated key keeps its last value.
	 */
	fun encodeParams(list: List<Pair<String, String>>): String {
		return buildJsonObject {
			list.forEach { put(it.first, JsonPrimitive(it.second)) }
		}.toString()
	}
}
