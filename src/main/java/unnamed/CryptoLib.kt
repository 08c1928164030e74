package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Die Ende-zu-Ende-Verschlüsselung der Chat-Nachrichten. Jede Nachricht geht in zwei Umschlägen an
 * den Server: einer für den Empfänger ("fuerEmpfaenger", mit dessen öffentlichem Schlüssel) und
 * einer für den Absender selbst ("fuerSender", mit dem eigenen), damit der eigene Verlauf auf jedem
 * Gerät lesbar bleibt. Der Server sieht nur die Umschläge.
 *
 * Ein Umschlag (Base64): öffentlicher Einmal-Schlüssel (P-256, X.509), dann Kennung, IV, Tag und
 * Geheimtext wie bei [SettingsHolder.encrypt]. Den Schlüssel gibt ECDH zwischen Einmal-Schlüssel und
 * Empfänger-Schlüssel, daraus HKDF-SHA256 mit "nachricht|<von>|<an>|<Empfänger-Schlüssel>"; die
 * zusätzlichen Daten sind "nachricht|<von>|<an>". Inhalt ist JSON {text, zeit, absender, notiz}.
 */
object CryptoLib {
    /** Länge des öffentlichen P-256-Schlüssels als X.509/SubjectPublicKeyInfo. */
    private const val EC_PUBLIC_KEY_LENGTH = 91

    /** Ver- oder Entschlüsseln ging nicht; die Nachricht ist für den Nutzer gedacht. */
    class CryptoException(message: String, cause: Throwable? = null) : unnamed.CryptoException(message, cause)

    /**
     * Die geöffneten eigenen Schlüssel: [keyId] ist der eigene öffentliche Schlüssel (Base64,
     * X.509), [senderId] die Kennung dieses Schlüssels (Options.label), [privateKey] der private Teil.
     */
    class KeyInfo(val keyId: String, val senderId: String, val privateKey: PrivateKey)

    /** Ein öffentlicher Schlüssel, für den verschlüsselt wird: [encoded] wie vom Server (Base64). */
    class KeyBundle(val encoded: String, val publicKey: PublicKey)

    /** Der geöffnete Inhalt eines Umschlags; [timestamp] ist die Schreibzeit laut Absender (ISO). */
    class Payload(val text: String, val timestamp: String?, val senderId: String, val note: Boolean)

    /** Liest einen öffentlichen Schlüssel (Base64, X.509) wie der Server ihn unter "oeffentlich" meldet. */
    fun loadKeyBundle(encoded: String): KeyBundle {
        if (encoded.isBlank()) throw CryptoException("Für diesen Chat ist kein Schlüssel hinterlegt.")
        val bytes = SettingsHolder.decodeBase64(encoded.trim())
            ?: throw CryptoException("Der Schlüssel dieses Chats ist ungültig.")
        return try {
            KeyBundle(encoded.trim(), KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(bytes)))
        } catch (e: Exception) {
            throw CryptoException("Der Schlüssel dieses Chats ist ungültig.", e)
        }
    }

    /**
     * Verschlüsselt [text] von [fromId] an [toId] für den Schlüssel [bundle]; [senderId] und
     * [note] (eine Notiz an sich selbst) stehen mit im Inhalt, [createdAt] ist die Schreibzeit.
     */
    fun buildEncryptedText(
        text: String,
        bundle: KeyBundle,
        fromId: String,
        toId: String,
        senderId: String,
        note: Boolean,
        createdAt: Instant,
    ): String {
        val inhalt = buildJsonObject {
            put("text", text)
            put("zeit", formatTimestamp(createdAt))
            put("absender", senderId)
            put("notiz", note)
        }.toString()
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val einmal = generator.generateKeyPair()
        val key = agreeKey(einmal.private, bundle.publicKey, fromId, toId, bundle.encoded)
        try {
            return SettingsHolder.encodeBase64(einmal.public.encoded + seal(SettingsHolder.toUtf8Bytes(inhalt), key, aad(fromId, toId)))
        } finally {
            key.fill(0)
        }
    }

    /**
     * Öffnet einen Umschlag von [fromId] an [toId], der für [bundle] verschlüsselt wurde, mit den
     * eigenen Schlüsseln [keyInfo]. Wirft [CryptoException], wenn er sich nicht öffnen lässt.
     */
    fun decryptPayload(envelope: String, keyInfo: KeyInfo, fromId: String, toId: String, bundle: KeyBundle): Payload {
        val bytes = SettingsHolder.decodeBase64(envelope.trim())
        if (bytes == null || bytes.size < EC_PUBLIC_KEY_LENGTH + 33) throw CryptoException("Die Nachricht lässt sich nicht öffnen.")
        var key: ByteArray? = null
        try {
            val einmal = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(bytes.copyOfRange(0, EC_PUBLIC_KEY_LENGTH)))
            key = agreeKey(keyInfo.privateKey, einmal, fromId, toId, bundle.encoded)
            val sealed = bytes.copyOfRange(EC_PUBLIC_KEY_LENGTH, bytes.size)
            if (!sealed.copyOfRange(0, 4).contentEquals(SettingsHolder.magicHeader())) throw CryptoException("Die Nachricht lässt sich nicht öffnen.")
            val plain = open(key, sealed.copyOfRange(4, 16), sealed.copyOfRange(16, sealed.size), aad(fromId, toId))
            val json = SettingsHolder.parseJsonObject(SettingsHolder.bytesToUtf8(plain))
                ?: throw CryptoException("Die Nachricht lässt sich nicht öffnen.")
            return Payload(
                SettingsHolder.getStringField(json, "text").orEmpty(),
                SettingsHolder.getStringField(json, "zeit"),
                SettingsHolder.getStringField(json, "absender").orEmpty(),
                (json["notiz"] as? JsonPrimitive)?.content == "true",
            )
        } catch (e: CryptoException) {
            throw e
        } catch (e: Exception) {
            throw CryptoException("Die Nachricht lässt sich nicht öffnen.", e)
        } finally {
            key?.fill(0)
        }
    }

    /** Die Schreibzeit, wie sie im Inhalt steht (ISO-8601, UTC). */
    fun formatTimestamp(instant: Instant): String = instant.toString()

    /** AES-256-GCM zum Entschlüsseln eines Anhangs mit [key] und [iv]. */
    fun createCipher(key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }

    /** Entschlüsselt [length] Bytes aus [input] mit [cipher] nach [output]; prüft am Ende den Tag. */
    fun decryptTo(input: InputStream, length: Long, output: OutputStream, cipher: Cipher) {
        val buffer = ByteArray(64 * 1024)
        var rest = length
        while (rest > 0) {
            val n = input.read(buffer, 0, minOf(buffer.size.toLong(), rest).toInt())
            if (n < 0) break
            rest -= n
            cipher.update(buffer, 0, n)?.let(output::write)
        }
        try {
            output.write(cipher.doFinal())
        } catch (e: Exception) {
            throw CryptoException("Der Anhang lässt sich nicht öffnen.", e)
        }
    }

    private fun aad(fromId: String, toId: String): ByteArray = SettingsHolder.toUtf8Bytes("nachricht|$fromId|$toId")

    /** ECDH, dann HKDF-SHA256 (Salz aus Nullen) mit "nachricht|von|an|Empfänger-Schlüssel": 32 Bytes. */
    private fun agreeKey(own: PrivateKey, other: PublicKey, fromId: String, toId: String, recipientKey: String): ByteArray {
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
            return mac.doFinal(SettingsHolder.toUtf8Bytes("nachricht|$fromId|$toId|$recipientKey") + byteArrayOf(1))
        } finally {
            shared.fill(0)
        }
    }

    private fun seal(plain: ByteArray, key: ByteArray, aad: ByteArray): ByteArray {
        val iv = SettingsHolder.randomBytes(12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad)
        val out = cipher.doFinal(plain)
        // Wie SettingsHolder.encrypt: der Tag steht vor dem Geheimtext.
        return SettingsHolder.magicHeader() + iv + out.copyOfRange(out.size - 16, out.size) + out.copyOfRange(0, out.size - 16)
    }

    private fun open(key: ByteArray, iv: ByteArray, data: ByteArray, aad: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad)
        return cipher.doFinal(data.copyOfRange(16, data.size) + data.copyOfRange(0, 16))
    }
}
