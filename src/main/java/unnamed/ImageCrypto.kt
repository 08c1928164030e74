package unnamed

/**
 * Ver- und Entschlüsselung der Bilder der Zusatz-Verifizierung (EncryptedImageShare), im selben
 * Umschlag wie die Ausweisbilder (DocumentSender): ein zufälliger Schlüssel je Bildart verschlüsselt
 * die Bilder ([SettingsHolder.encrypt]), und für jeden Empfänger wird er mit dessen öffentlichem
 * Schlüssel verpackt ([SettingsHolder.encryptField], zusätzliche Daten "ausweis|<Absender-Id>").
 */
object ImageCrypto {
    /** Ein Bild: [data] wird unter [name] hochgeladen, das unveränderte [original] unter [originalName]. */
    class Input(val name: String, val originalName: String, val data: ByteArray, val original: ByteArray)

    /**
     * Ergebnis von [encrypt]: [key] die verpackten Bild-Schlüssel je Empfänger (JSON-Objekt
     * Id → Schlüssel), [originalKey] der verpackte Schlüssel der Originale für das Archiv (null ohne
     * Archiv), [files] die verschlüsselten Dateien (Feldname, Daten).
     */
    class Encrypted(private val key: String, private val originalKey: String?, private val files: List<Pair<String, ByteArray>>) {
        fun key(): String = key
        fun originalKey(): String? = originalKey
        fun files(): List<Pair<String, ByteArray>> = files
    }

    /**
     * Verschlüsselt [inputs] für [recipients] (Id, öffentlicher Schlüssel); die Originale kann nur
     * [archive] öffnen. [ownId] ist der Absender und Teil der zusätzlichen Daten jedes Umschlags.
     */
    fun encrypt(
        ownId: String,
        recipients: List<Pair<String, String>>,
        archive: Pair<String, String>?,
        inputs: List<Input>,
    ): Encrypted {
        val schluessel = SettingsHolder.randomBytes(32)
        val schluesselOriginal = SettingsHolder.randomBytes(32)
        try {
            val files = inputs.flatMap {
                listOf(
                    it.name to SettingsHolder.encrypt(it.data, schluessel),
                    it.originalName to SettingsHolder.encrypt(it.original, schluesselOriginal),
                )
            }
            val key = DocumentSender.encodeParams(
                recipients.map { (id, publicKey) -> id to SettingsHolder.encryptField(schluessel, publicKey, ownId, id) },
            )
            val originalKey = archive?.let { (id, publicKey) ->
                DocumentSender.encodeParams(listOf(id to SettingsHolder.encryptField(schluesselOriginal, publicKey, ownId, id)))
            }
            return Encrypted(key, originalKey, files)
        } finally {
            schluessel.fill(0)
            schluesselOriginal.fill(0)
        }
    }

    /**
     * Öffnet den für mich verpackten Schlüssel [wrapped] eines Eintrags von [scope] (Id des
     * Absenders) mit den eigenen Schlüsseln [options]; [secret] ist die eigene Schlüssel-Id.
     * Der Aufrufer überschreibt das Ergebnis nach Gebrauch mit Nullen.
     */
    fun openKey(wrapped: String, options: SettingsHolder.Options, scope: String, secret: String): ByteArray {
        val geoeffnet = SettingsHolder.deriveKey(wrapped, options, "ausweis|$scope", secret, null).encodedKey
        return SettingsHolder.decodeBase64(geoeffnet)?.takeIf { geoeffnet.isNotEmpty() }
            ?: throw CryptoException("Der Schlüssel dieses Eintrags ließ sich nicht öffnen.")
    }

    /** Entschlüsselt ein mit [SettingsHolder.encrypt] verschlüsseltes Bild. */
    fun decrypt(key: ByteArray, data: ByteArray): ByteArray {
        if (data.size < 32 || !data.copyOfRange(0, 4).contentEquals(SettingsHolder.magicHeader())) {
            throw CryptoException("Das Bild ist nicht lesbar verschlüsselt.")
        }
        return SettingsHolder.decrypt(key, data.copyOfRange(4, 16), data.copyOfRange(16, data.size))
    }

    /** Verpackt den geöffneten Schlüssel [key] neu für den Empfänger [fileId] mit dem öffentlichen Schlüssel [publicKey]. */
    fun wrapKey(key: ByteArray, publicKey: String, scope: String, fileId: String): String =
        SettingsHolder.encryptField(key, publicKey, scope, fileId)
}
