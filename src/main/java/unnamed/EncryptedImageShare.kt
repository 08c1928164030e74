package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiException

/**
 * Zusatz-Verifizierung mit verschlüsselten Bildern:
 *  - Einträge laden (GET /api/zusatz-verifizierung)
 *  - einen Eintrag laden, sein Bild herunterladen und lokal entschlüsseln
 *  - ein Bild für alle Empfänger verschlüsseln und absenden
 *  - eine Entscheidung zu einem Eintrag speichern
 *  - Datei-Schlüssel neu verschlüsselt zur Freigabe weiterreichen
 *
 * Ver- und Entschlüsselung laufen lokal über [ImageCrypto].
 */
class EncryptedImageShare(
    private val client: ApiClient2,
    private val session: ApiClient2,
) {
    /**
     * Lädt das verschlüsselte Bild eines Eintrags (GET .../bild) und
     * entschlüsselt es lokal. Der geöffnete Schlüssel wird danach immer
     * mit Nullen überschrieben.
     */
    suspend fun sendImage(upload: ShareUpload, options: SettingsHolder.Options, secret: String): ByteArray {
        // The opened file key must be zeroed even if the download or decryption throws, so
        // everything that uses it sits inside this try.
        val fileKey = ImageCrypto.openKey(upload.encryptedKey(), options, upload.scope(), secret)
        try {
            val path = ApiPaths.recordPath(upload.scope(), upload.entryId()) + "/bild"
            val bytes = java.io.File.createTempFile("bild", ".enc").let { datei -> try { client.downloadToFile(path, datei); datei.readBytes() } finally { datei.delete() } }
            // Decryption is CPU work, so it runs on the Default dispatcher instead of the caller's
            // thread.
            return withContext(Dispatchers.Default) { ImageCrypto.decrypt(fileKey, bytes) }
        } finally {
            fileKey.fill(0)
        }
    }

    /**
     * Lädt die Empfänger, verschlüsselt das Bild für alle Empfänger und legt
     * den Eintrag an (POST /api/zusatz-verifizierung, multipart). Meldet die
     * API, dass sich die Empfänger geändert haben, wird einmal neu geladen und
     * neu verschlüsselt.
     *
     * @param retryOnRecipientChange Schutz gegen eine Endlosschleife: nach der
     *   ersten Neuverschlüsselung wird der Fehler weitergeworfen.
     */
    suspend fun shareWithRecipients(
        art: String,
        imageData: ByteArray,
        imageExtra: ByteArray,
        platformId: String = "",
        retryOnRecipientChange: Boolean = true,
    ) {
        val recipientsJson = client.getJson("/api/zusatz-verifizierung/empfaenger")
        val recipientObjects = JsonReader.asObjectList(recipientsJson.get("empfaenger"))
        val recipients = recipientObjects.map { recipient ->
            JsonReader.getString(recipient, "id") to JsonReader.getString(recipient, "oeffentlich")
        }
        val ownId = JsonReader.getString(recipientsJson, "ich")
        // Without an own id or at least one recipient, nothing could be encrypted for anyone, so
        // this fails with 409 before any encryption starts.
        if (ownId.isEmpty() || recipients.isEmpty()) {
            throw ApiException.Conflict(
                409,
                "Gerade kann niemand aus der Verwaltung verschlüsselte Bilder empfangen. " +
                    "Bitte gib deiner Verwaltung Bescheid.",
                qg6(emptyMap()),
            )
        }

        // The archive recipient is optional and stays null when "archiv" is missing.
        val archiv = JsonReader.asObject(recipientsJson.get("archiv"))
        val archiveRecipient = archiv?.let {
            JsonReader.getString(it, "id") to JsonReader.getString(it, "oeffentlich")
        }

        val encrypted = withContext(Dispatchers.Default) {
            ImageCrypto.encrypt(
                ownId,
                recipients,
                archiveRecipient,
                listOf(ImageCrypto.Input("bild", "original", imageData, imageExtra)),
            )
        }
        val query = buildQuery(
            art,
            platformId,
            encrypted.key(),
            encrypted.originalKey(),
        )
        // Only the upload is caught here; errors from loading recipients or encrypting propagate
        // unchanged.
        try {
            val files = encrypted.files().map { pair -> Triple(pair.first, "${pair.first}.enc", pair.second) }
            client.postFormWithFiles(
                "/api/zusatz-verifizierung",
                query,
                files,
            )
        } catch (e: ApiException.Http) {
            // The recursive call passes false, so a second failure is rethrown and there are at
            // most two upload attempts.
            if (!retryOnRecipientChange) {
                throw e
            }
            val body = e.details
            if (!JsonReader.getBoolean(body, "empfaengerGeaendert")) {
                throw e
            }
            // The retry fetches the recipient list again and encrypts from scratch, so the new
            // upload matches the changed recipients.
            shareWithRecipients(art, imageData, imageExtra, platformId, false)
        }
    }

    /** Status samt Notiz zu einem Eintrag speichern (POST .../entscheidung). */
    suspend fun submitDecision(upload: ShareUpload, status: String, note: String) {
        val path = ApiPaths.recordPath(upload.scope(), upload.entryId()) + "/entscheidung"
        val builder = rg6()
        rf6.d(builder, "status", status)
        rf6.d(builder, "notiz", note)
        rf6.d(builder, "eingereichtAm", upload.submittedAt())
        val body = builder.a()
        session.requestWithBody("POST", path, body)
    }

    /**
     * Öffnet den Schlüssel des Eintrags, verschlüsselt jeden vorhandenen
     * Datei-Schlüssel neu und reicht sie zur Freigabe an die API weiter
     * (POST .../freigabe). Gibt die Anzahl der weitergereichten Schlüssel zurück.
     */
    suspend fun releaseKeys(upload: ShareUpload, options: SettingsHolder.Options, secret: String): Int {
        // File keys with an empty wrapped key are skipped and not counted. If none remain, this
        // returns 0 without opening the entry key or using the secret.
        val fileKeys = upload.fileKeys().filter { it.wrappedKey().isNotEmpty() }
        if (fileKeys.isEmpty()) {
            return 0
        }
        val key = ImageCrypto.openKey(upload.encryptedKey(), options, upload.scope(), secret)
        try {
            val keysBuilder = rg6()
            for (fileKey in fileKeys) {
                keysBuilder.b(
                    fileKey.fileId(),
                    sf6.c(ImageCrypto.wrapKey(key, fileKey.wrappedKey(), upload.scope(), fileKey.fileId()))
                )
            }
            val keys = keysBuilder.a()
            val path = ApiPaths.recordPath(upload.scope(), upload.entryId()) + "/freigabe"
            val bodyBuilder = rg6()
            bodyBuilder.b("schluessel", keys)
            val body = bodyBuilder.a()
            session.requestWithBody("POST", path, body)
            return fileKeys.size
        } finally {
            // The entry key is zeroed even when wrapping or the request fails.
            key.fill(0)
        }
    }

    /**
     * Lädt einen Eintrag. Ist [ShareUpload.linkedId] leer und weicht die
     * angefragte Id ab, wird eine Kopie mit der angefragten Id geliefert.
     */
    suspend fun loadRecord(scope: String, entryId: String): ShareUpload {
        val parser = ShareUpload
        val path = ApiPaths.recordPath(scope, entryId)
        val json = client.getJson(path)
        val record = parser.fromJson(json)
        // A copy is made only when linkedId is empty and the requested id differs from sourceId.
        // The copy carries the requested entryId.
        if (record.linkedId().isEmpty() && entryId != record.sourceId()) {
            return record.withEntryId(entryId)
        }
        return record
    }

    /** Lädt die Einträge der Zusatz-Verifizierung. */
    suspend fun listEntries(): List<Triad> {
        val json = client.getJson("/api/zusatz-verifizierung")
        return Triad.fromJsonList(json.get("eintraege"))
    }

    companion object {
        private val plugin = hg6.b(null, ::configurePlugin, 1, null)

        private fun configurePlugin(builder: lf6) {
            builder.c(true)
        }

        /** Baut die Formularfelder für das Anlegen eines Eintrags. */
        fun buildQuery(
            art: String,
            platformId: String,
            key: String,
            originalKey: String?
        ): List<Pair<String, String>> {
            return buildList {
                add("art" to art)
                // Optional fields are left out entirely rather than sent empty. For example,
                // ("foto", "", "k", null) gives [art=foto, schluessel=k].
                if (platformId.length > 0) {
                    add("plattformId" to platformId)
                }
                add("schluessel" to key)
                if (originalKey != null) {
                    add("schluesselOriginal" to originalKey)
                }
            }
        }
    }
}
