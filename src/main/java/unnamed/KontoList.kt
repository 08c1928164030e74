package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The stored platform accesses of a platform for the administration
 * (GET /api/verwaltung/plattform-zugang/<platform>?konten=alle): the recipients whose keys the
 * credentials are encrypted for, the own wrapped data key and the login hosts per access.
 */
class KontoList(
    private val recipients: List<Recipient>,
    private val ownKey: String,
    private val hostsByAccess: Map<String, List<String>>,
) {
    /** One recipient: [name] (login), [value] (public key, Base64 X.509), [id] (its fingerprint). */
    class Recipient(private val name: String, private val value: String, private val id: String) {
        fun name(): String = name
        fun value(): String = value
        fun id(): String = id
    }

    /** The recipients ("empfaenger") the credentials are encrypted for. */
    fun fields(): List<Recipient> = recipients

    /** The data key wrapped for the own key ("schluessel"); empty when there is none. */
    fun secret(): String = ownKey

    /** The login hosts stored with the credentials of [name]; empty when none are known. */
    fun accountsFor(name: String): List<String> = hostsByAccess[name].orEmpty()

    companion object {
        fun fromJson(json: JsonObject): KontoList = KontoList(
            JsonFields.getObjectList(json, "empfaenger").map {
                Recipient(JsonFields.getString(it, "benutzername"), JsonFields.getString(it, "oeffentlich"), JsonFields.getString(it, "abdruck"))
            },
            JsonFields.getString(json, "schluessel"),
            JsonFields.getObjectList(json, "zugaenge").associate {
                JsonFields.getString(it, "benutzername") to JsonFields.getStringList(it, "hosts")
            },
        )
    }
}
