package unnamed

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Die Kryptografie der App. Bisher nur, was die Registrierung braucht: Salz, Ableitung aus dem
 * Passwort, Schlüsselpaar und dessen verschlüsselter privater Teil.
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
}
