package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Die Verbindung einer [CallSession] zum Konto, für das sie läuft: [name] ist die Kennung des
 * Kontos (der [CallCoordinator] erkennt daran, ob eine neue Sitzungsmeldung zum laufenden Anruf
 * gehört), [settings] die Schlüssel des Kontos für die verschlüsselten Anruf-Signale, [details]
 * das Profil. Anfragen gehen über den Server-Client der App.
 */
class SearchProviderImpl(
    val coordinator: CallCoordinator,
    private val name: String,
    @Volatile private var settings: CryptoInfo?,
    val details: UserInfo?,
) {
    fun getName(): String = name

    /** Neue Schlüssel derselben Anmeldung übernehmen. */
    fun setSettings(settings: CryptoInfo?) {
        this.settings = settings
    }

    /** Die Schlüssel des Kontos, oder null, solange keine vorliegen. */
    fun keyInfo(): CryptoInfo? = settings

    /** Die geöffneten eigenen Schlüssel der Anmeldung (zum Öffnen und Verschlüsseln der Signale). */
    fun ownKeys(): SettingsHolder.Options? = coordinator.app.apiClient.keys

    /** Eine Anfrage an den Server mit optionalem JSON-Körper; liefert die JSON-Antwort. */
    suspend fun request(method: String, path: String, body: JsonObject?): JsonObject =
        coordinator.app.apiClient.api.requestWithBody(method, path, body)
}
