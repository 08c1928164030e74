/*
 * Decides which hosts saved platform credentials may be filled into, and keeps two JSON strings:
 * one maps 64-hex page keys to hashes, the other maps page keys to allowed hosts. Approved pages
 * are matched to enabled logins by digest. Host lists are checked against a binding, and hosts
 * without one go through a user confirmation step. resolveHosts returns reason codes that
 * statusMessage turns into German texts. Every mutation parses the stored string, changes the map
 * and writes a new JSON string, keeping the most recently written pages.
 */
package unnamed

import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object LoginPageMatcher {

    /**
     * Only exactly 64 lowercase hex characters pass, so uppercase digests are rejected by every
     * parser and mutation.
     */
    private val HEX_HASH_REGEX = Regex("^[0-9a-f]{64}$")

    private val json = Json { explicitNulls = false }

    // ── Pure helpers ──────────────────────────────────────────────────────

    fun sha256Hex(siteBase: String, host: String): String {
        // The separator keeps pairs apart: without it, "ab"+"c" and "a"+"bc" would hash the same
        // input.
        val input = "$siteBase|$host"
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        // Each byte is masked to 0..255 and printed as two hex digits, so -1 becomes "ff". The
        // 32-byte digest gives 64 characters that pass HEX_HASH_REGEX.
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    fun confirmationPrompt(siteName: String): String =
        "Nur best\u00e4tigen, wenn du diese Anmeldeseite von " +
            (if (siteName.isEmpty()) "der Plattform" else siteName) + " kennst."

    fun fillPrompt(host: String): String = "Zugangsdaten auf $host eintragen?"

    /**
     * The two codes are the reasons resolveHosts can return; any other code gives an empty string.
     */
    fun statusMessage(code: String): String = when (code) {
        "nicht-gebunden" -> "Die freigegebenen Anmeldeseiten passen nicht zu den gespeicherten Zugangsdaten \u2013 aus Sicherheitsgr\u00fcnden nichts eingetragen. Bitte die Verwaltung, die Zugangsdaten neu zu speichern."
        "nicht-bestaetigt" -> "Keine Anmeldeseite best\u00e4tigt \u2013 es wurde nichts eingetragen."
        else -> ""
    }

    // ── Core predicates ───────────────────────────────────────────────────

    data class Abgleich(
        val domains: Set<String>,
        val pages: Map<String, List<String>>
    )

    /**
     * Pages whose digest matches no enabled login, or whose login shares no host with the
     * approval, go into domains. The others map to the shared hosts, in candidateHosts order.
     */
    fun matchLoginPages(
        approvals: Map<String, List<String>>,
        logins: List<PlatformAccount>,
        siteBase: String
    ): Abgleich {
        /**
         * When two enabled logins give the same digest, the later one wins.
         */
        val digestToLogin = mutableMapOf<String, PlatformAccount>()
        logins.filter { it.enabled }.forEach { login ->
            digestToLogin[AutoLoginHelper.computeDigest(siteBase, login.username, login.host)] = login
        }

        val schliessen = HashSet<String>()
        val erlaubt = HashMap<String, List<String>>()

        for ((page, hosts) in approvals) {
            val login = digestToLogin[page]
            val matched = login?.let { candidateHosts(it).filter { host -> hosts.contains(host) } } ?: emptyList()
            if (matched.isEmpty()) schliessen.add(page) else erlaubt[page] = matched
        }

        return Abgleich(schliessen, erlaubt)
    }

    fun findBlockedPages(pages: Set<String>, logins: List<PlatformAccount>, siteBase: String): Set<String> {
        // Digests are built from all logins, disabled ones included. Only pages passing isPzHash
        // and matching none of them are reported.
        val known = logins.map { AutoLoginHelper.withPzPrefix(AutoLoginHelper.computeDigest(siteBase, it.username, it.host)) }.toSet()
        return pages.filter { AutoLoginHelper.isPzHash(it) && !known.contains(it) }.toSet()
    }

    /**
     * An unreadable stored value counts as changed. A null value parses to an empty map, so an
     * unseen page counts as unchanged.
     */
    fun isPageChanged(stored: String?, page: String, hash: String): Boolean {
        val pairs = parseStoredPairs(stored) ?: return true
        val prev = pairs[page] ?: return false
        return prev != hash
    }

    fun getAllowedFor(stored: String?, page: String): List<String> =
        parseAllowedPages(stored)[page] ?: emptyList()

    /** Hosts of [hosts] that are also bound, or null when no binding is known. */
    fun boundAllowedHosts(hosts: List<String?>, boundHosts: List<String>?): List<String>? {
        // An empty binding is still a binding and yields an empty list, which resolveHosts reports
        // as "nicht-gebunden".
        if (boundHosts == null) return null
        return CredentialCodec.normalizeHosts(hosts).filter { boundHosts.contains(it) }
    }

    fun needsConfirmation(hosts: List<String?>, boundHosts: List<String>?): Boolean {
        val normalized = CredentialCodec.normalizeHosts(hosts)
        // No usable hosts means nothing to fill, so nothing to confirm.
        if (normalized.isEmpty()) return false
        if (boundHosts == null) return true
        return normalized.any { !boundHosts.contains(it) }
    }

    // ── Approval ──────────────────────────────────────────────────────────

    data class Freigabe(val hosts: List<String>, val reason: String?)

    suspend fun resolveHosts(
        hosts: List<String?>,
        boundHosts: List<String>?,
        confirmedHosts: List<String>,
        confirm: suspend (String) -> Boolean,
        remember: (String) -> Unit
    ): Freigabe {
        /**
         * A known binding decides alone, so confirm and remember are never called in that case.
         */
        val bound = boundAllowedHosts(hosts, boundHosts)
        if (bound != null) {
            return Freigabe(bound, if (bound.isEmpty()) "nicht-gebunden" else null)
        }
        val allowed = ArrayList<String>()
        /**
         * Hosts are asked one at a time in order, and each confirm call is awaited before the next
         * host.
         */
        for (host in CredentialCodec.normalizeHosts(hosts)) {
            if (confirmedHosts.contains(host)) {
                allowed.add(host)
                continue
            }
            // Unconfirmed hosts need the user's approval before they are remembered
            if (confirm(host)) {
                remember(host)
                allowed.add(host)
            }
        }
        return Freigabe(allowed, if (allowed.isEmpty()) "nicht-bestaetigt" else null)
    }

    // ── Core mutations ────────────────────────────────────────────────────

    fun addAllowedPage(stored: String?, page: String, host: String): String? {
        // Invalid input returns the stored value unchanged. An unreadable stored value parses as
        // empty, so the result then holds only this page.
        if (!page.matches(HEX_HASH_REGEX) || !CredentialCodec.isValidHost(host)) return stored
        val map = parseAllowedPages(stored)
        // Removing and reinserting moves the page to the end, so recently touched pages survive
        // the 200-page cap.
        val existing = map.remove(page) ?: emptyList()
        // take(10) keeps the first ten hosts. With ten already stored, a new eleventh host is
        // appended and then dropped.
        map[page] = (if (host !in existing) existing + host else existing).take(10)
        val trimmed = map.entries.toList().takeLast(200).associate { (k, v) ->
            k to JsonArray(v.map { JsonPrimitive(it) })
        }
        return JsonObject(trimmed).toString()
    }

    fun storePair(stored: String?, page: String, hash: String): String? {
        if (!page.matches(HEX_HASH_REGEX) || !hash.matches(HEX_HASH_REGEX)) return stored
        // An unreadable stored value starts a fresh map.
        val map = parseStoredPairs(stored) ?: LinkedHashMap()
        map.remove(page)
        map[page] = hash
        // At most 200 pages are written, the newest ones kept in insertion order.
        val trimmed = map.entries.toList().takeLast(200).associate { (k, v) ->
            k to JsonPrimitive(v)
        }
        return JsonObject(trimmed).toString()
    }

    // ── Parsing ───────────────────────────────────────────────────────────

    fun candidateHosts(login: PlatformAccount): List<String> =
        CredentialCodec.normalizeHosts(login.loginOptions?.allowedHosts)

    /** Returns null when [json] is present but not a readable JSON object. */
    fun parseStoredPairs(json: String?): LinkedHashMap<String, String>? {
        val map = LinkedHashMap<String, String>()
        if (json != null) {
            // Both malformed JSON and a non-object root give null here.
            val obj = try { LoginPageMatcher.json.parseToJsonElement(json) as? JsonObject } catch (_: Exception) { null }
                ?: return null
            obj.forEach { (key, v) ->
                val value = (v as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return@forEach
                if (key.matches(HEX_HASH_REGEX) && value.matches(HEX_HASH_REGEX)) {
                    map[key] = value
                }
            }
        }
        return map
    }

    fun parseAllowedPages(json: String?): LinkedHashMap<String, List<String>> {
        val map = LinkedHashMap<String, List<String>>()
        // Unlike parseStoredPairs, this never returns null. Null, malformed or non-object input
        // gives an empty map.
        val obj = try { json?.let { LoginPageMatcher.json.parseToJsonElement(it) as? JsonObject } } catch (_: Exception) { null }
            ?: return map
        obj.forEach { (key, value) ->
            if (key.matches(HEX_HASH_REGEX)) {
                val hosts = (value as? JsonArray)
                    ?.map { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }
                map[key] = CredentialCodec.normalizeHosts(hosts)
            }
        }
        return map
    }
}
