package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Ein Eintrag der Zusatz-Verifizierung, wie ihn GET [ApiPaths.recordPath] liefert. Das Objekt wird
 * so gehalten, wie der Server es schickt; [entryId] ist die angefragte Id (siehe
 * EncryptedImageShare.loadRecord).
 */
class ShareUpload private constructor(val json: JsonObject, private val entryId: String) {
    /** Ein Empfänger, dem der Schlüssel noch freigegeben werden muss: Id und öffentlicher Schlüssel. */
    class FileKey(private val fileId: String, private val wrappedKey: String) {
        fun fileId(): String = fileId
        fun wrappedKey(): String = wrappedKey
    }

    /** Id des Absenders (Teil des Umschlags, siehe ImageCrypto). */
    fun scope(): String = JsonReader.getString(json, "benutzerId")
    fun entryId(): String = entryId
    fun sourceId(): String = JsonReader.getString(json, "id")
    fun linkedId(): String = JsonReader.getString(json, "verknuepftId")
    /** Der für mich verpackte Bild-Schlüssel. */
    fun encryptedKey(): String = JsonReader.getString(json, "schluessel")
    fun submittedAt(): String = JsonReader.getString(json, "eingereichtAm")
    fun fileKeys(): List<FileKey> = JsonReader.asObjectList(json["freigabeOffen"]).map {
        FileKey(JsonReader.getString(it, "id"), JsonReader.getString(it, "oeffentlich"))
    }

    /** Derselbe Eintrag unter der angefragten Id. */
    fun withEntryId(entryId: String): ShareUpload = ShareUpload(json, entryId)

    override fun equals(other: Any?): Boolean = other is ShareUpload && other.json == json && other.entryId == entryId
    override fun hashCode(): Int = json.hashCode() * 31 + entryId.hashCode()
    override fun toString(): String = "ShareUpload($entryId, $json)"

    companion object {
        fun fromJson(json: JsonObject): ShareUpload = ShareUpload(json, JsonReader.getString(json, "id"))
    }
}
