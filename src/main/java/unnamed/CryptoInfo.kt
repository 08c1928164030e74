package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Die Schlüssel des Zugangs aus "krypto": öffentlicher Schlüssel und der verschlüsselte private. */
class CryptoInfo(val publicKey: String, val encryptedPrivateKey: String) {
    companion object {
        /** null, wenn "krypto" fehlt. */
        fun parse(json: JsonObject?): CryptoInfo? = json?.let {
            CryptoInfo(
                (it["oeffentlich"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
                (it["privat"] as? JsonPrimitive)?.contentOrNull.orEmpty(),
            )
        }
    }
}
