package unnamed

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Die Kryptografie der App: was die Registrierung braucht (Salz, Ableitung aus dem Passwort,
 * Schlüsselpaar und dessen verschlüsselter privater Teil) und der Umschlag der
 * Plattform-Zugangsdaten (CredentialCodec): ein zufälliger Datenschlüssel verschlüsselt den Inhalt
 * (AES-256-GCM), und für jeden Empfänger wird er mit dessen öffentlichem Schlüssel verpackt
 * (ECDH auf P-256, HKDF-SHA256, AES-256-GCM).
 */
object SettingsHolder {
    private val random = SecureRandom()

    /** Ergebnis von [deriveKey]: der Passwort-Hash für den Server und der Schlüssel, der auf dem Gerät bleibt. */
    class DerivedKey(private val hash: String, private val key: ByteArray) {
        fun passwordHash(): String = hash

        /** Das Array selbst, keine Kopie: der Aufrufer überschreibt es nach Gebrauch mit Nullen. */
        fun keyBytes(): ByteArray = key
    }

    /** Ein neues Schlüsselpaar; der öffentliche Teil geht an den Server. */
    class GeneratedKeyPair(val keyPair: KeyPair) {
        /** Base64 des öffentlichen Schlüssels (X.509/SubjectPublicKeyInfo). */
        fun publicKey(): String = Base64.getEncoder().encodeToString(keyPair.public.encoded)
    }

    /** 16 Zufallsbytes in Base64, wie beim Passwortwechsel. */
    fun generateSalt(): String = Base64.getEncoder().encodeToString(ByteArray(16).also(random::nextBytes))

    /**
     * PBKDF2-HMAC-SHA256 über 512 Bit. Die ersten 256 Bit (Base64) sind der Passwort-Hash; sie
     * gleichen der 256-Bit-Ableitung bei der Anmeldung (AccountSession), weil PBKDF2 jeden Block
     * für sich rechnet. Die zweiten 256 Bit sind der Schlüssel für den privaten Schlüssel; der
     * Server kennt nur den Hash und kann daraus diesen Schlüssel nicht gewinnen.
     */
    fun deriveKey(password: String, salt: String, rounds: Int): DerivedKey {
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(), rounds, 512)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return DerivedKey(Base64.getEncoder().encodeToString(bytes.copyOfRange(0, 32)), bytes.copyOfRange(32, 64))
    }

    /** EC-Schlüsselpaar auf P-256 (secp256r1, auf allen Android-Versionen ab 26 vorhanden). */
    fun generateKeyPair(): GeneratedKeyPair {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"), random)
        return GeneratedKeyPair(generator.generateKeyPair())
    }

    /**
     * Der private Schlüssel (PKCS#8) mit AES-256-GCM unter [keyBytes] verschlüsselt, als Base64
     * von IV (12 Bytes) und Geheimtext samt Tag.
     */
    fun encryptPrivateKey(keyPair: GeneratedKeyPair, keyBytes: ByteArray): String {
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(keyPair.keyPair.private.encoded))
    }

    /** Kennung vor jedem Geheimtext aus [encrypt]. */
    private val MAGIC = byteArrayOf('P'.code.toByte(), 'Z'.code.toByte(), 'v'.code.toByte(), '1'.code.toByte())

    /** Länge des öffentlichen P-256-Schlüssels als X.509/SubjectPublicKeyInfo. */
    private const val EC_PUBLIC_KEY_LENGTH = 91

    /**
     * Die geöffneten eigenen Schlüssel der Sitzung: [key] ist der öffentliche Schlüssel (Base64,
     * X.509), [privateKey] der entschlüsselte private Teil.
     */
    class Options(val key: String, val privateKey: PrivateKey)

    /** Ergebnis des 5-stelligen [deriveKey]: der geöffnete Schlüssel als Base64, leer wenn er sich nicht öffnen ließ. */
    class OpenedKey(val encodedKey: String)

    /** [s] als JSON-Zeichenkette samt Anführungszeichen. */
    fun jsonQuote(s: String): String = JsonPrimitive(s).toString()

    fun randomBytes(n: Int): ByteArray = ByteArray(n).also(random::nextBytes)

    fun toUtf8Bytes(s: String): ByteArray = s.toByteArray(Charsets.UTF_8)

    fun bytesToUtf8(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    fun encodeBase64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /** null, wenn [s] kein gültiges Base64 ist. */
    fun decodeBase64(s: String): ByteArray? = try {
        Base64.getDecoder().decode(s)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Die 4 Bytes vor jedem Geheimtext aus [encrypt] (eine Kopie). */
    fun magicHeader(): ByteArray = MAGIC.copyOf()

    /**
     * AES-256-GCM unter [key]: Kennung (4 Bytes), IV (12 Bytes), Tag (16 Bytes), Geheimtext.
     */
    fun encrypt(plain: ByteArray, key: ByteArray): ByteArray = seal(plain, key, null)

    /** Öffnet, was [encrypt] nach Kennung und IV geschrieben hat (Tag, dann Geheimtext). */
    fun decrypt(key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray = open(key, iv, data, null)

    /** null, wenn [text] kein JSON-Objekt ist. */
    fun parseJsonObject(text: String): JsonObject? = try {
        Json.parseToJsonElement(text) as? JsonObject
    } catch (e: Exception) {
        null
    }

    /** Der Text unter [name]; null, wenn er fehlt oder keine Zeichenkette ist. */
    fun getStringField(json: JsonObject, name: String): String? =
        (json[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

    /**
     * Verpackt den Datenschlüssel [key] für einen Empfänger: ein Einmal-Schlüsselpaar, ECDH mit
     * [publicKey] (Base64, X.509), daraus per HKDF der Schlüssel für "ausweis|[aad]" und
     * [recipient]. Ergebnis (Base64): öffentlicher Einmal-Schlüssel, dann [encrypt]-Format mit
     * "ausweis|[aad]" als zusätzlichen Daten; Inhalt ist [key] als Base64.
     */
    fun encryptField(key: ByteArray, publicKey: String, aad: String, recipient: String): String {
        val context = "ausweis|$aad"
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"), random)
        val ephemeral = generator.generateKeyPair()
        val kek = agreeKey(ephemeral.private, parsePublicKey(publicKey), context, recipient)
        try {
            return encodeBase64(ephemeral.public.encoded + seal(toUtf8Bytes(encodeBase64(key)), kek, toUtf8Bytes(context)))
        } finally {
            kek.fill(0)
        }
    }

    /**
     * Öffnet einen mit [encryptField] verpackten Schlüssel [wrapped] mit dem eigenen privaten
     * Schlüssel aus [options], für [context] ("ausweis|…") und den eigenen Namen [recipient].
     * [senderPublicKey] null: der Schlüssel des Absenders ist der Einmal-Schlüssel am Anfang von
     * [wrapped]. Lässt er sich nicht öffnen, ist [OpenedKey.encodedKey] leer.
     */
    fun deriveKey(wrapped: String, options: Options, context: String, recipient: String, senderPublicKey: String?): OpenedKey {
        var kek: ByteArray? = null
        return try {
            val bytes = decodeBase64(wrapped) ?: return OpenedKey("")
            val split = if (senderPublicKey == null) EC_PUBLIC_KEY_LENGTH else 0
            val sender = senderPublicKey?.let(::parsePublicKey)
                ?: KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(bytes.copyOfRange(0, split)))
            kek = agreeKey(options.privateKey, sender, context, recipient)
            val sealed = bytes.copyOfRange(split, bytes.size)
            if (sealed.size < 33 || !sealed.copyOfRange(0, 4).contentEquals(MAGIC)) return OpenedKey("")
            val plain = open(kek, sealed.copyOfRange(4, 16), sealed.copyOfRange(16, sealed.size), toUtf8Bytes(context))
            OpenedKey(bytesToUtf8(plain))
        } catch (e: Exception) {
            OpenedKey("")
        } finally {
            kek?.fill(0)
        }
    }

    private fun parsePublicKey(base64: String): PublicKey =
        KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(base64.trim())))

    /** ECDH, dann HKDF-SHA256 (Salz aus Nullen) mit "[context]|[recipient]" als Info: 32 Bytes. */
    private fun agreeKey(own: PrivateKey, other: PublicKey, context: String, recipient: String): ByteArray {
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(own)
        agreement.doPhase(other, true)
        val shared = agreement.generateSecret()
        try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
            val prk = mac.doFinal(shared)
            mac.init(SecretKeySpec(prk, "HmacSHA256"))
            prk.fill(0)
            return mac.doFinal(toUtf8Bytes("$context|$recipient") + byteArrayOf(1))
        } finally {
            shared.fill(0)
        }
    }

    private fun seal(plain: ByteArray, key: ByteArray, aad: ByteArray?): ByteArray {
        val iv = randomBytes(12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        aad?.let(cipher::updateAAD)
        val out = cipher.doFinal(plain)
        // GCM liefert Geheimtext und Tag; geschrieben wird der Tag zuerst.
        val tag = out.copyOfRange(out.size - 16, out.size)
        return MAGIC + iv + tag + out.copyOfRange(0, out.size - 16)
    }

    private fun open(key: ByteArray, iv: ByteArray, data: ByteArray, aad: ByteArray?): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        aad?.let(cipher::updateAAD)
        return cipher.doFinal(data.copyOfRange(16, data.size) + data.copyOfRange(0, 16))
    }

    /**
     * Die Reiter der Unterlagen-Seite (UnterlagenSeite), in ihrer Reihenfolge; [titel] steht auf
     * dem Reiter. Die Regeln dazu (accessFor, tabs, …) stehen in UnterlagenSeiteTeile.kt.
     */
    enum class Tab(val titel: String) {
        VERTRAEGE("Verträge"),
        SCHULUNGEN("Schulungen"),
        DATENSCHUTZ("Datenschutz"),
        STAMMDATEN("Stammdaten"),
        RECHNUNGEN("Rechnungen"),
        LEISTUNG("Leistungsübersichten"),
        VERSTOESSE("Regelverstöße"),
        KUENDIGUNG("Kündigung"),
    }

    /** Die Arten der Dokumente, die die Unterlagen zeigen und zählen, in ihrer Reihenfolge. */
    val categories: List<String> = listOf("vertrag", "nda", "regeln")

    /** Der Titel einer Dokumentart, wie die Unterlagen ihn zeigen (CountersignEntry.getTitleOrKind). */
    fun getLabel(kind: String): String = DocumentTexts.titleFor(kind)
}
