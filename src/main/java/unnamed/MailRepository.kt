/*
 * Wraps the mail HTTP endpoints and keeps a local copy of read responses in CacheStore, so reads
 * still work when the server cannot be reached. Reads go through fetchWithFallback, which gets the
 * raw body through loadFolderCached, parses it, stores the raw text and returns it with a null
 * age. On a retryable failure it returns the stored copy instead, with that copy's age.
 * loadFolderCached shares one download among concurrent callers of the same URL, using a
 * mutex-guarded map of Deferreds that run in a private IO scope. Sends, flag changes and folder
 * creation go straight to the client. Moves and deletes also drop cached bodies, and attachments
 * are read from the cache first.
 */
package unnamed

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MailRepository(
    private val client: ApiClient,
    private val store: CacheStore,
) {
    /**
     * Guards every read and write of pendingJobs, including the removal done inside each download.
     */
    private val mutex = Mutex()
    /**
     * The SupervisorJob keeps one failed download from cancelling the other downloads running in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Keyed by the full URL, query included, so only identical requests share a download.
     */
    private val pendingJobs = HashMap<String, Deferred<String>>()

    suspend fun fetchInbox(): FolderPage {
        // cachedAt is the age of the fallback copy, and null when the server answered.
        return fetchWithFallback(
            url = "/api/mail/postfaecher",
            loadCache = { loadMailboxes() },
            parseValue = { FolderPage.parse(it) },
            saveCache = { page, raw -> saveMailboxes(page, raw) },
        ).let { it.first.copy(cachedAt = it.second) }
    }

    suspend fun fetchMessageList(
        location: MailLocation,
        before: Int? = null,
        search: String = "",
        filter: MailFilter? = null,
        limit: Int = 40,
    ): SyncResult {
        // A sorted map keeps the query order fixed, so equal parameters give the same URL and
        // therefore the same dedup key.
        val params = sortedMapOf(
            "ordner" to location.terminal.path,
            "anzahl" to limit.toString(),
        )
        if (before != null) params["vor"] = before.toString()
        if (search.isNotEmpty()) params["suche"] = search
        if (filter != null) params["filter"] = filter.key
        val mailboxKey = location.key
        val scope = location.terminal.path
        // For example, before = null and limit = 40 give "l-0-40", and before = 500 gives
        // "l-500-40".
        val cacheKey = "l-${before ?: 0}-$limit"
        // Only plain listings are written to the cache; search or filter results are never stored.
        val cacheable = search.isEmpty() && filter == null
        val (unfiltered, cacheAge) = fetchWithFallback(
            url = "/api/mail/${mailboxKey}/nachrichten?${buildQuery(params)}",
            loadCache = { loadPageCache(cacheable, mailboxKey, scope, cacheKey, before, limit) },
            parseValue = { SyncResult.parse(it) },
            saveCache = { page, raw ->
                cacheMessagePage(mailboxKey, scope, cacheable, cacheKey, before, page, raw)
            },
        )
        // Cached pages are unfiltered, so search and filter are applied locally
        if (cacheAge != null && !cacheable) {
            // total becomes the match count, and complete is false because only the cached first
            // page was searched.
            val filtered = unfiltered.messages.filter { MailSearch.matches(it, search, filter) }
            return unfiltered.copy(messages = filtered, total = filtered.size, complete = false, cachedAt = cacheAge)
        }
        return unfiltered.copy(cachedAt = cacheAge)
    }

    suspend fun fetchMessageBody(
        location: MailLocation,
        uid: Int,
        loadImages: Boolean,
    ): MailMessage {
        val params = sortedMapOf(
            "ordner" to location.terminal.path,
            "uid" to uid.toString(),
        )
        // Bodies fetched with this flag are never cached, but their fallback still reads the plain
        // stored body for the same uid.
        if (loadImages) params["bilder"] = "1"
        val mailboxKey = location.key
        val scope = location.terminal.path
        val (message, cacheAge) = fetchWithFallback(
            url = "/api/mail/${mailboxKey}/nachricht?${buildQuery(params)}",
            loadCache = { loadNumberedCache(mailboxKey, scope, uid) },
            parseValue = { MailMessage.parse(it) },
            saveCache = { body, raw ->
                cacheMessage(mailboxKey, scope, loadImages, uid, body, raw)
            },
        )
        return message.copy(cachedAt = cacheAge)
    }

    suspend fun sendMessage(
        template: MailTemplate,
        attachments: List<MailAttachment>,
        draft: Boolean,
    ): String? {
        // Both endpoints take the same payload.
        val url = "/api/mail/${template.mailbox}/${if (draft) "entwurf" else "senden"}"
        val params = buildMailParams(template)
        // Without attachments the params go as a JSON body. With attachments they are sent as a
        // serialized string in the "daten" field, next to one "anhang" file part per attachment.
        val json = if (attachments.isEmpty()) {
            client.putJson("POST", url, params, authenticated = true, waitSeconds = SMTP_WAIT_SECONDS)
        } else {
            client.uploadFiles(
                url = url,
                params = listOf("daten" to params.toString()),
                fileField = "anhang",
                files = attachments.map { Triple(it.name, it.mimeType, it.data) },
                authenticated = true,
                waitSeconds = SMTP_WAIT_SECONDS,
            )
        }
        // Returns null when no recipient was rejected. Otherwise it returns the server's "hinweis"
        // text, or a message listing the rejected addresses.
        val rejected = JsonFields.stringList(json, "abgelehnt")
        if (rejected.isEmpty()) return null
        return JsonFields.getStringOrNull(json, "hinweis") ?: "Gesendet, aber NICHT an: ${rejected.joinToString(", ")}"
    }

    suspend fun markMessages(
        location: MailLocation,
        uids: List<Int>,
        path: String,
        seen: Boolean?,
        flagged: Boolean?,
    ) {
        // A null seen or flagged leaves that field out of the request body entirely.
        client.sendRequest("POST", "/api/mail/${location.key}/markieren", buildJsonObject {
            put("ordner", location.terminal.path)
            put("uids", JsonArray(uids.map { JsonPrimitive(it) }))
            put("uidValidity", path)
            seen?.let { put("gelesen", it) }
            flagged?.let { put("markiert", it) }
        })
    }

    suspend fun moveMessages(location: MailLocation, uids: List<Int>, path: String, destination: String) {
        client.sendRequest("POST", "/api/mail/${location.key}/verschieben", buildJsonObject {
            put("ordner", location.terminal.path)
            put("uids", JsonArray(uids.map { JsonPrimitive(it) }))
            put("ziel", destination)
            put("uidValidity", path)
        })
        // Runs only after the request returned, so a failed move keeps the cached bodies.
        removeCachedMessages(location, uids)
    }

    suspend fun moveMessagesToPath(location: MailLocation, uids: List<Int>, path: String, targetPath: String) {
        client.sendRequest("POST", "/api/mail/${location.key}/verschieben", buildJsonObject {
            put("ordner", location.terminal.path)
            put("uids", JsonArray(uids.map { JsonPrimitive(it) }))
            put("zielPfad", targetPath)
            put("uidValidity", path)
        })
        removeCachedMessages(location, uids)
    }

    suspend fun deleteMessages(location: MailLocation, uids: List<Int>, path: String) {
        client.sendRequest("POST", "/api/mail/${location.key}/loeschen", buildJsonObject {
            put("ordner", location.terminal.path)
            put("uids", JsonArray(uids.map { JsonPrimitive(it) }))
            put("uidValidity", path)
        })
        removeCachedMessages(location, uids)
    }

    suspend fun fetchFolders(uuid: String): List<MailFolder> {
        val cacheKey = CacheStore.keyFor(uuid, "ordner")
        // The cache age is dropped, so callers cannot tell a fallback folder list from a fresh
        // one.
        return fetchWithFallback(
            url = "/api/mail/$uuid/ordner",
            loadCache = { loadFolderEntries(cacheKey) },
            parseValue = { MailFolder.parseList(it) },
            saveCache = { _, raw -> saveFolders(cacheKey, raw) },
        ).first
    }

    suspend fun createFolder(uuid: String, name: String, parent: String?): String? {
        val json = client.sendRequest("POST", "/api/mail/$uuid/ordner", buildJsonObject {
            put("name", name)
            parent?.let { put("eltern", it) }
        })
        // Returns the "pfad" value from the server's reply.
        return JsonFields.string(json, "pfad")
    }

    suspend fun fetchAttachment(location: MailLocation, uid: Int, part: AttachmentPart, path: String): ByteArray {
        val mailboxKey = location.key
        val scope = location.terminal.path
        // A stored attachment is returned with no server call and no age check.
        store.readBytes(mailboxKey, scope, uid, part.partId)?.let { return it }
        val params = sortedMapOf(
            "ordner" to scope,
            "uid" to uid.toString(),
            "teil" to part.partId,
            "uidValidity" to path,
        )
        // The size cap is 64 × 1024 × 1024 = 67,108,864 bytes.
        val data = client.downloadFile("/api/mail/${mailboxKey}/anhang?${buildQuery(params)}", MAX_ATTACHMENT_SIZE)
        store.writeBytes(data, mailboxKey, scope, uid, part.partId)
        return data
    }

    // Falls back to the cached response when the server is unreachable or overloaded
    private suspend fun <T> fetchWithFallback(
        url: String,
        loadCache: () -> Pair<ByteArray, Long>?,
        parseValue: (JsonObject) -> T,
        saveCache: (T, String) -> Unit,
    ): Pair<T, Long?> {
        // Only the transfer falls back to the cache; a body that arrives but cannot be parsed
        // fails below.
        val raw = try {
            loadFolderCached(url)
        } catch (error: ApiException) {
            // Non-retryable errors propagate unchanged and the cache is not consulted.
            if (!isRetryable(error)) throw error
            val fallback = loadCache()
            if (fallback != null) {
                val cachedJson = ApiClient.parseQuery(String(fallback.first, Charsets.UTF_8))
                // An empty parse of the stored bytes counts as no cache, so the original error is
                // rethrown.
                if (cachedJson.isNotEmpty()) {
                    return parseValue(cachedJson) to fallback.second
                }
            }
            throw error
        }
        // A root that is not an object, or any parser exception, becomes Http code 0, which
        // isRetryable rejects. An ApiException from the parser passes through unchanged.
        val json = try {
            JsonParser.parse(raw) as? JsonObject
                ?: throw ApiException.Http(0, "Die Antwort des Servers ließ sich nicht lesen.", JsonObject(emptyMap()))
        } catch (error: ApiException) {
            throw error
        } catch (_: Exception) {
            throw ApiException.Http(0, "Die Antwort des Servers ließ sich nicht lesen.", JsonObject(emptyMap()))
        }
        val value = parseValue(json)
        // The raw server text is stored, not a re-serialized value, so the fallback reparses
        // exactly what was received.
        saveCache(value, raw)
        return value to null
    }

    // Concurrent requests for the same URL share one running download
    private suspend fun loadFolderCached(url: String): String {
        // The mutex is held until getOrPut has stored the Deferred. Because of that, the cleanup
        // in finally, which needs the same lock, can never run before the entry exists.
        val deferred = mutex.withLock {
            pendingJobs.getOrPut(url) {
                scope.async {
                    try {
                        client.getRawBody(url)
                    } finally {
                        // Runs on success, failure and cancellation alike, so the next call for
                        // this URL starts a new download instead of reusing a finished one.
                        mutex.withLock { pendingJobs.remove(url) }
                    }
                }
            }
        }
        // Awaiting happens outside the lock, and every caller sharing the Deferred gets the same
        // body or the same exception.
        return deferred.await()
    }

    private fun loadNumberedCache(mailboxKey: String, scope: String, uid: Int): Pair<ByteArray, Long>? {
        return store.readEntry(mailboxKey, scope, "n-$uid")
    }

    private fun loadPageCache(
        cacheable: Boolean,
        mailboxKey: String,
        scope: String,
        cacheKey: String,
        before: Int?,
        limit: Int,
    ): Pair<ByteArray, Long>? {
        // A plain listing reads its own key. A search or filter on a later page has no fallback. A
        // search or filter on the first page falls back to the unfiltered first page with the same
        // limit, which the caller then filters.
        if (cacheable) return store.readEntry(mailboxKey, scope, cacheKey)
        if (before != null) return null
        return store.readEntry(mailboxKey, scope, "l-0-$limit")
    }

    private fun loadMailboxes(): Pair<ByteArray, Long>? {
        return store.readPath(listOf("postfaecher"))
    }

    private fun loadFolderEntries(cacheKey: List<String>): Pair<ByteArray, Long>? {
        return store.readPath(cacheKey)
    }

    private fun cacheMessage(
        mailboxKey: String,
        scope: String,
        loadImages: Boolean,
        uid: Int,
        body: MailMessage,
        raw: String,
    ) {
        // uidValidity is recorded from every fresh body, including ones fetched with images that
        // are not stored.
        store.updateUidValidity(mailboxKey, scope, body.uidValidity)
        if (!loadImages) {
            store.writeEntry(raw.toByteArray(Charsets.UTF_8), mailboxKey, scope, "n-$uid")
        }
    }

    fun removeCachedMessages(location: MailLocation, uids: List<Int>) {
        uids.forEach { uid ->
            store.removeEntry(location.key, location.terminal.path, "n-$uid")
        }
    }

    private fun cacheMessagePage(
        mailboxKey: String,
        scope: String,
        cacheable: Boolean,
        cacheKey: String,
        before: Int?,
        page: SyncResult,
        raw: String,
    ) {
        // uidValidity is updated before the cacheable check, so search results update it too.
        store.updateUidValidity(mailboxKey, scope, page.uidValidity)
        if (!cacheable) return
        store.writeEntry(raw.toByteArray(Charsets.UTF_8), mailboxKey, scope, cacheKey)
        val numbers = page.messages.map { it.uid }
        val oldest = numbers.firstOrNull()
        // The uid range is recorded only for the first page (no before).
        if (before == null) {
            if (oldest != null) {
                // For uids [50, 49, 48] with hasMore, the range is 48 to Long.MAX_VALUE. Without
                // hasMore it starts at 0, meaning the page covers the whole folder.
                val newest = if (page.hasMore) numbers.lastOrNull() ?: oldest else 0
                store.storeUidRange(mailboxKey, scope, numbers.toSet(), WindowRange(newest.toLong(), Long.MAX_VALUE))
            } else if (!page.hasMore) {
                // An empty, complete first page records an empty set over the full range. An empty
                // page with hasMore records nothing.
                store.storeUidRange(mailboxKey, scope, emptySet(), WindowRange(0L, Long.MAX_VALUE))
            }
        }
    }

    private fun saveMailboxes(page: FolderPage, raw: String) {
        // Incomplete pages return early and are never cached.
        val cacheKey = if (page.complete) listOf("postfaecher") else return
        store.writePath(raw.toByteArray(Charsets.UTF_8), cacheKey)
    }

    private fun saveFolders(cacheKey: List<String>, raw: String) {
        store.writePath(raw.toByteArray(Charsets.UTF_8), cacheKey)
    }

    companion object {
        private const val MAX_ATTACHMENT_SIZE = 64L * 1024L * 1024L
        private const val SMTP_WAIT_SECONDS = 160L

        /**
         * URLEncoder turns spaces into "+", and those are rewritten as %20. A literal "+" is
         * already "%2B" by then, so "a b+c" becomes "a%20b%2Bc".
         */
        fun buildQuery(params: Map<String, String>): String {
            return params.toSortedMap().entries.joinToString("&") { (key, value) ->
                "${URLEncoder.encode(key, "UTF-8").replace("+", "%20")}=${URLEncoder.encode(value, "UTF-8").replace("+", "%20")}"
            }
        }

        fun buildMailParams(template: MailTemplate): JsonObject {
            return buildJsonObject {
                put("an", template.to)
                put("kopie", template.cc)
                put("blindkopie", template.bcc)
                put("betreff", template.subject)
                put("text", template.body)
                put("clientId", template.clientId)
                // The reference object is added only when a reference exists, and its uidValidity
                // only when that is non-null.
                template.reference?.let { reference ->
                    put("bezug", buildJsonObject {
                        put("art", reference.kind)
                        put("ordner", reference.folder)
                        put("uid", reference.uid)
                        put("anhaenge", reference.withAttachments)
                        reference.uidValidity?.let { put("uidValidity", it) }
                    })
                }
                template.draftUid?.let { put("entwurfUid", it) }
            }
        }

        /**
         * Only network errors and HTTP 502, 503 or 504 allow the cache fallback. Any other status,
         * including the code 0 used for unreadable responses, does not.
         */
        fun isRetryable(error: Throwable): Boolean {
            return error is ApiException.Network ||
                (error is ApiException.Http && error.code in setOf(502, 503, 504))
        }
    }
}
