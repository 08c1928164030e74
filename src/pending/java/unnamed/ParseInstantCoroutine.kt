/*
 * Decrypts the ciphertext with the bundle derived from options.key and returns the decrypted body
 * paired with an Instant.
 */
package unnamed

import java.time.Instant

internal suspend fun parseInstantCoroutine(ciphertext: String, options: Options, ownId: String, kind: String, fallbackIso: String): Pair<String, Instant> {
    val bundle = CryptoRepository.bundleFor(options.key)
    val payload = CryptoRepository.decrypt(ciphertext, options, ownId, kind, bundle)

    // Prefer the payload's own timestamp, then the fallback, then the current time
    val instant = (payload.timestamp?.let { runCatching { Instant.parse(it) }.getOrNull() }) ?: runCatching { Instant.parse(fallbackIso) }.getOrNull() ?: Instant.now()

    // A timestamp that fails to parse never throws here; runCatching turns it into null, so the
    // next source is tried.
    return Pair(payload.body, instant)
}
