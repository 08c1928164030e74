package unnamed

import kotlinx.serialization.json.JsonObject

/** Was der Zugangsbogen vom Postfach eines Zugangs wissen muss. */
interface MailHolder {
    /** Hat der Zugang ein Postfach? */
    val isAvailable: Boolean
}

/** Das Postfach eines Zugangs ("mail" eines Benutzers bei /api/benutzer). */
data class Mail2(val address: String, val externalAllowed: Boolean) : MailHolder {
    override val isAvailable: Boolean get() = address.isNotEmpty()

    class Factory {
        /** null, wenn der Benutzer kein "mail"-Objekt hat. */
        fun fromJson(json: JsonObject?): Mail2? = json?.let {
            Mail2(JsonFields.getString(it, "adresse"), JsonFields.getBoolean(it, "externFrei"))
        }
    }

    companion object {
        @JvmField val FACTORY = Factory()
    }
}
