/*
 * Wraps OkHttp for one server origin, and every call passes through an interceptor that adds the
 * stored cookie and app headers only to same-origin URLs, hands Set-Cookie replies to the cookie
 * store, and keeps an app-update notice in a StateFlow. The JSON helpers resolve paths against the
 * base URL, send the request, turn IO failures into network or unconfirmed errors, and throw
 * ApiException for non-2xx codes. GET requests to a fixed set of paths use an ETag cache keyed by
 * the full path. Each entry is bound to the cookie and session generation at send time, and
 * entries are evicted least-recently-used by count and size. Multipart, file upload and download
 * helpers use clients derived from the base client, so they keep its interceptors but get longer
 * timeouts.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * API-Klient (OkHttp + kotlinx.serialization).
 */
class ApiClient2(
    baseUrl: String = "https://api.example",
    private val settings: CookieStore = CookieStore(),
    client: OkHttpClient? = null,
    private val userAgent: String = "Example-Dashboard-Android",
    private val appBuild: Int? = null,
) {
    /** Ob ein Anlegen beim Server angekommen ist, ist offen: die Antwort brach nach dem Absenden ab. */
    class UncertainOutcome(cause: Throwable) : ApiException(ApiException.Unconfirmed(cause).userMessage, cause)

    /**
     * The result of one call: the status code, the body already read into a string, and the
     * headers. fromCache marks a 304 that requestCached answered from the ETag cache and reported
     * as 200.
     */
    class ApiResponse(
        val code: Int,
        val body: String,
        val headers: Headers,
        val fromCache: Boolean = false
    )

    companion object {
        /**
         * These are the cache bounds: at most 48 entries and 12 MiB of total body size. Any single
         * body over 4 MiB is never stored. All sizes are compared against String.length, so they
         * count characters.
         */
        private const val MAX_RESPONSE_CACHE_ENTRIES = 48
        private const val MAX_RESPONSE_CACHE_BYTES = 12 * 1024 * 1024
        private const val MAX_RESPONSE_CACHE_BODY_BYTES = 4 * 1024 * 1024

        /**
         * In invalidateSessionIfNeeded, a successful response on these paths does not clear the
         * update notice. /api/app-version and /api/ich are handled there before this set is
         * checked, so only the login and logout entries matter at that point.
         */
        private val PUBLIC_PATHS = setOf(
            "/api/app-version", "/api/ich", "/api/anmelden",
            "/api/anmelde-vorbereitung", "/api/abmelden"
        )

        /** GET-Pfade, deren Antworten per ETag zwischengespeichert werden. */
        private val CACHEABLE_PATHS = setOf(
            "/api/ich", "/api/nachrichten", "/api/schichten", "/api/gruppen",
            "/api/zaehler", "/api/benutzer"
        )

        /** Cache-Einträge (auch mit Query), die nach dem Lesen von Nachrichten verworfen werden. */
        private val INVALIDATED_PREFIXES = listOf("/api/nachrichten", "/api/gruppen", "/api/ich", "/api/zaehler")

        private val JSON_TYPE: MediaType = "application/json".toMediaType()

        /**
         * Shared parser. ignoreUnknownKeys only affects typed decoding; the parseToJsonElement
         * calls in this class build plain trees.
         */
        val jsonConfig: Json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Only the part before '?' is compared, so /api/benutzer?archiv=1 counts as cacheable and
         * gets its own cache entry under the full path with its query.
         */
        fun isCacheablePath(path: String): Boolean =
            CACHEABLE_PATHS.contains(path.substringBefore('?'))

        /** Liest ein JSON-Objekt; leere oder ungültige Texte ergeben ein leeres Objekt. */
        fun parseJsonObject(text: String): JsonObject {
            if (text.isBlank()) {
                return JsonObject(emptyMap())
            }
            return try {
                // A valid JSON array or primitive fails the cast and also yields an empty object,
                // so callers can read fields without type checks.
                jsonConfig.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
            } catch (e: Exception) {
                JsonObject(emptyMap())
            }
        }

        /** Die Hilfen unter dem Namen, mit dem OutgoingTransfer liest (`ApiClient2.helpers.parseObject`). */
        @JvmField val helpers = Helpers

        object Helpers {
            fun parseObject(text: String): JsonObject = parseJsonObject(text)
        }

        /** Der Fehlertext einer Antwort als JSON-Objekt (wie [parseJsonObject]). */
        fun parseErrorBody(text: String): JsonObject = parseJsonObject(text)

        /** Ob eine erfolgreiche GET-Antwort auf diesen Pfad Nachrichten als gelesen markiert. */
        fun isCacheableMessagePath(path: String): Boolean {
            // The query is split on '&' and matched as whole tokens.
            // /api/nachrichten/5?x=1&lesen=0 therefore returns false, but lesen=00 does not opt
            // out.
            val pathOnly = path.substringBefore('?')
            val query = if (path.contains('?')) path.substringAfter('?') else ""
            if (query.split('&').contains("lesen=0")) {
                return false
            }
            // && binds tighter than ||, so there are four alternatives: message subpaths except
            // those ending in /optionen, group subpaths except /api/gruppen/kandidaten,
            // /api/hla-chat itself, and its subpaths except zeile and faelle. /api/nachrichten
            // without a trailing slash returns false.
            return pathOnly.startsWith("/api/nachrichten/") && !pathOnly.endsWith("/optionen") ||
                pathOnly.startsWith("/api/gruppen/") && pathOnly != "/api/gruppen/kandidaten" ||
                pathOnly == "/api/hla-chat" ||
                pathOnly.startsWith("/api/hla-chat/") &&
                !setOf("/api/hla-chat/zeile", "/api/hla-chat/faelle").contains(pathOnly)
        }

        /** Ob der Fehler schon beim Verbindungsaufbau auftrat (Request hat den Server sicher nicht erreicht). */
        fun isNetworkError(error: Throwable): Boolean {
            // Walks the cause chain, and the first matching type decides. A SocketTimeoutException
            // ends the walk: it counts as connect-phase only if its message mentions "connect",
            // and otherwise the result is false even if a deeper cause would match.
            var current: Throwable? = error
            while (current != null) {
                if (current is UnknownHostException || current is ConnectException ||
                    current is NoRouteToHostException || current is PortUnreachableException ||
                    current is SSLHandshakeException || current is SSLPeerUnverifiedException
                ) {
                    return true
                }
                if (current is SocketTimeoutException) {
                    return current.message?.contains("connect", ignoreCase = true) == true
                }
                current = current.cause
            }
            return false
        }
    }

    init {
        if (appBuild != null) {
            // Accepts 1 through 999,999,999. Zero or a negative build throws
            // IllegalArgumentException at construction. A null build sends neither the build
            // header nor the platform header.
            require(appBuild in 1 until 1_000_000_000) { "Ungültiger App-Build: $appBuild" }
        }
    }

    // ── Interner HTTP-Client ──
    private val httpClient: OkHttpClient = (client?.newBuilder() ?: OkHttpClient.Builder())
        .cookieJar(CookieJar.NO_COOKIES)
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .addInterceptor(SessionInterceptor())
        .addInterceptor(BodyCaptureInterceptor)
        .build()

    /**
     * Trailing slashes are stripped before parsing. An unparsable base throws
     * IllegalArgumentException from toHttpUrl during construction.
     */
    private val baseUrl: HttpUrl = baseUrl.trimEnd('/').toHttpUrl()

    /** Der gemeinsame Basis-Client mit Session-Interceptor. */
    val client: OkHttpClient get() = httpClient

    /** Client mit 60-s-Read-Timeout; erbt die Interceptoren des Basis-Clients. */
    val mediumTimeoutClient: OkHttpClient by lazy {
        // newBuilder copies the interceptors, the empty cookie jar and the redirect settings, so
        // event streams opened with this client still carry session cookies and app headers.
        httpClient.newBuilder().readTimeout(60, TimeUnit.SECONDS).build()
    }

    /** Client für Inhalte/Uploads mit Session und explizitem 120-s-Read-Timeout. */
    val longTimeoutClient: OkHttpClient by lazy {
        httpClient.newBuilder().readTimeout(120, TimeUnit.SECONDS).build()
    }

    fun getSettings(): CookieStore = settings

    fun isSameOrigin(url: HttpUrl): Boolean =
        url.scheme == baseUrl.scheme &&
            url.host.equals(baseUrl.host, ignoreCase = true) &&
            url.port == baseUrl.port

    // ── Session ──
    private val _session = MutableStateFlow<AppVersionNotice?>(null)
    /**
     * Holds the current app-update notice, where null means no update is demanded. It is set from
     * 426 responses and cleared by later successful calls, as decided in
     * invalidateSessionIfNeeded.
     */
    val session: StateFlow<AppVersionNotice?> = _session.asStateFlow()

    /**
     * sessionToken is the Cookie header and sessionVersion is the store generation, both taken
     * when the request was sent. getCache drops the entry once either differs from the store.
     * lastAccess is a cacheCounter tick used for least-recently-used eviction.
     */
    private class CacheEntry(
        val etag: String,
        val body: String,
        val sessionToken: String?,
        val sessionVersion: Int,
        var lastAccess: Long
    )

    /**
     * All three fields are only touched while holding the lock on responseCache. cacheBytes must
     * equal the sum of the stored body lengths, so every removal subtracts the removed body.
     */
    private val responseCache = hashMapOf<String, CacheEntry>()
    private var cacheCounter = 0L
    private var cacheBytes = 0L

    // ── Interceptor ──
    private inner class SessionInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The generation is read before proceeding, and the send-time value is what
            // settings.update receives together with the response's Set-Cookie headers.
            val generation = settings.generation
            val request = chain.request()
            // Caller-supplied Origin and Cookie headers are stripped for every URL, including
            // other origins. Only the store's cookie is ever attached, and only for same-origin
            // URLs.
            val builder = request.newBuilder()
                .removeHeader("Origin")
                .removeHeader("Cookie")

            if (isSameOrigin(request.url)) {
                settings.cookieHeader?.let { builder.addHeader("Cookie", it) }
                builder.addHeader("X-HLA-Kann", "reaktion")
                appBuild?.let {
                    builder.addHeader("X-HLA-App-Build", it.toString())
                    builder.addHeader("X-HLA-App-Plattform", "android")
                }
            }

            val response = chain.proceed(builder.build())

            // Set-Cookie is only passed to the store from same-origin responses. A 426 replaces
            // the notice and returns at once, so the 2xx check below never runs for it.
            if (isSameOrigin(response.request.url)) {
                settings.update(response.headers("Set-Cookie"), generation)
                if (response.code == 426) {
                    updateSessionFromResponse(response)
                    return response
                }
                // The path checks and body peeks are skipped entirely while no notice is set.
                if (response.code in 200..299 && _session.value != null) {
                    invalidateSessionIfNeeded(response)
                }
            }
            return response
        }
    }

    /**
     * Übernimmt die Meldung einer 426-Antwort; ohne Meldung bleibt die bisherige stehen.
     */
    private fun updateSessionFromResponse(response: Response) {
        // peekBody copies at most 16 KiB without consuming the body, so the caller can still read
        // the 426 response. The message comes from the body if present, else from the previous
        // notice, else an empty string.
        val message = runCatching {
            ApiException.messageOf(parseJsonObject(response.peekBody(16 * 1024).string()))
        }.getOrNull()
        _session.value = AppVersionNotice.fromMessage(message ?: _session.value?.message ?: "")
    }

    /**
     * Setzt den Zustand zurück, sobald eine erfolgreiche Antwort zeigt,
     * dass keine Aktualisierung der App mehr verlangt wird.
     */
    private fun invalidateSessionIfNeeded(response: Response) {
        val path = response.request.url.encodedPath
        if (!path.startsWith("/api/")) return
        // For example, GET /api/schichten with 200 clears the notice, while POST /api/anmelden
        // with 200 and DELETE /api/app-geraet keep it.
        if (path != "/api/app-version" && path != "/api/ich") {
            if (path !in PUBLIC_PATHS &&
                !(path == "/api/app-geraet" && response.request.method == "DELETE")) {
                clearSession()
            }
            return
        }
        // For /api/app-version the whole body is read as the notice, and for /api/ich its "app"
        // object is. The notice is cleared only when that object parses and does not demand an
        // update, and an unreadable body leaves the notice unchanged.
        val bodyStr = runCatching {
            val body = response.peekBody(256 * 1024).string()
            parseJsonObject(body)
        }.getOrNull() ?: return
        val sessionJson = if (path == "/api/ich") bodyStr["app"] as? JsonObject else bodyStr
        if (sessionJson == null) return
        val newSession = AppVersionNotice.fromJson(sessionJson)
        if (newSession != null && !newSession.updateRequired) {
            clearSession()
        }
    }

    /**
     * Löscht den Session-Zustand.
     */
    private fun clearSession() {
        _session.value = null
    }

    private fun parseJsonResponse(response: ApiResponse): JsonObject {
        // The body is parsed before the status check, so an error response's JSON fields reach
        // ApiException.fromResponse. A non-JSON body gives an empty object there.
        val json = parseJsonObject(response.body)
        if (response.code !in 200..299) {
            throw ApiException.fromResponse(response.code, json, response.headers)
        }
        return json
    }

    // ── Hilfe-Methoden ──
    suspend fun getJson(path: String): JsonObject {
        // Because this goes through requestCached, a cacheable path can be answered from the ETag
        // cache after a 304.
        val response = requestCached("GET", path, null)
        return parseJsonResponse(response)
    }

    /**
     * On a 2xx the text is returned unparsed, and a 304 from the cache also arrives here as 200
     * with the cached body.
     */
    suspend fun getRawBody(path: String): String {
        val response = requestCached("GET", path, null)
        if (response.code !in 200..299) {
            throw ApiException.fromResponse(
                response.code,
                parseJsonObject(response.body),
                response.headers
            )
        }
        return response.body
    }

    suspend fun putJson(
        method: String,
        path: String,
        body: JsonObject,
        cacheable: Boolean,
        timeoutSeconds: Long
    ): JsonObject {
        // Unlike requestWithBody, this bypasses requestCached: there is no ETag lookup, no
        // stale-session check and no cache eviction. The request runs on a client with the given
        // read and write timeout.
        val url = resolveUrl(path)
        val requestBuilder = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)
        val json = body.toString().toByteArray(Charsets.UTF_8)
        val request = requestBuilder
            .method(method, json.toRequestBody(JSON_TYPE))
            .build()

        val response = executeWithTimeout(request, cacheable, timeoutSeconds)
        return parseJsonResponse(response)
    }

    private suspend fun requestCached(
        method: String,
        path: String,
        body: String?,
        cacheable: Boolean = false
    ): ApiResponse {
        // Sitzungs-Generation beim Absenden; ändert sie sich, wird die GET-Antwort verworfen
        val generation = settings.generation

        val url = resolveUrl(path)
        val requestBuilder = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)

        // ETag/If-None-Match für GET bei eindeutig sicheren Endpunkten
        val useEtag = method == "GET" && isCacheablePath(path)
        // The entry is only used when its cookie and generation still match the store. A
        // mismatching entry is dropped here, so no If-None-Match header is sent.
        val cached = if (useEtag) getCache(path) else null
        // The Cookie header is captured at send time so that putCache can refuse to store a body
        // fetched under a different cookie.
        val cookieAtRequest = if (useEtag) settings.cookieHeader else null
        cached?.let { requestBuilder.addHeader("If-None-Match", it.etag) }

        // POST, PUT and PATCH without a body get an empty JSON body, because OkHttp rejects those
        // methods with a null body. GET, DELETE and other methods send none.
        val methodBody = when {
            body != null -> body.toByteArray(Charsets.UTF_8).toRequestBody(JSON_TYPE)
            method in listOf("PUT", "POST", "PATCH") -> ByteArray(0).toRequestBody(JSON_TYPE)
            else -> null
        }
        requestBuilder.method(method, methodBody)

        val result = try {
            httpClient.newCall(requestBuilder.build()).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // cacheable is the caller's flag, not the ETag cache. For such requests, an IO failure
            // after the connection was set up means the server may have acted, so it becomes
            // Unconfirmed. Connect-phase failures and all other requests become Network.
            if (cacheable && !isNetworkError(e)) {
                throw ApiException.Unconfirmed(e)
            }
            throw ApiException.Network(e)
        }
        // Only a GET is dropped when the generation changes, because a mutating request may
        // already have taken effect. The CancellationException passes through the catch blocks
        // that rethrow it.
        if (method == "GET" && generation != settings.generation) {
            throw CancellationException("Antwort aus alter Sitzung")
        }
        // Nur GET-Antworten cachen
        if (method == "GET") {
            // A 304 becomes a cached 200 only when an entry was sent in If-None-Match. Any other
            // 304 is returned as it came.
            if (result.code == 304 && cached != null) {
                return ApiResponse(200, cached.body, result.headers, fromCache = true)
            }
            if (result.code == 200) {
                // A 200 on a path that marks messages read removes every cache entry under
                // INVALIDATED_PREFIXES, with or without a query.
                if (isCacheableMessagePath(path)) {
                    evictPrefixedCache()
                }
                if (useEtag) {
                    // putCache checks generation and cookie again. If the response has no ETag,
                    // the old entry for the path is removed and nothing new is stored.
                    putCache(path, result.headers["ETag"], result.body, cookieAtRequest, generation)
                }
            }
        }
        return result
    }

    /**
     * Führt einen API-Request mit optionalem JSON-Body durch.
     */
    suspend fun requestWithBody(
        method: String,
        path: String,
        body: JsonObject? = null,
        cacheable: Boolean = false
    ): JsonObject {
        val bodyStr = body?.toString()
        val response = requestCached(method, path, bodyStr, cacheable)
        return parseJsonResponse(response)
    }

    /** The address of the agency's web page at [path] (e.g. "/datenschutz"), on the server's origin. */
    fun getAgentPolicyUrl(path: String): HttpUrl = resolveUrl(path)

    /** Die Adresse von [path] beim Server (resolveUrl), für die Downloads außerhalb der Klasse. */
    fun buildUrl(path: String): HttpUrl = resolveUrl(path)

    private fun resolveUrl(path: String): HttpUrl {
        // resolve returns null for input it cannot turn into a URL, and that becomes
        // IllegalArgumentException naming the path. An absolute URL is accepted as given and may
        // point to another origin, where the interceptor adds no cookie.
        return requireNotNull(baseUrl.resolve(path)) { "Ungültiger Pfad: $path" }
    }

    /**
     * Liefert Statuscode und Rohtext des Abgleichs (200, 304 oder 404).
     */
    suspend fun fetchSync(since: String?): Pair<Int, String> {
        // The value is form-encoded, then '+' is replaced by %20. For example, "a b+c" becomes
        // a+b%2Bc and then a%20b%2Bc, so a literal plus stays encoded.
        val query = if (since.isNullOrEmpty()) {
            "/api/abgleich"
        } else {
            "/api/abgleich?stand=" + URLEncoder.encode(since, "UTF-8").replace("+", "%20")
        }
        val response = requestCached("GET", query, null)
        // /api/abgleich is not in CACHEABLE_PATHS, so a 304 here comes straight from the server
        // with its own body. 404 is also returned rather than thrown.
        if (setOf(200, 304, 404).contains(response.code)) {
            return response.code to response.body
        }
        // Gateway errors 502 to 504 become a Network error with no cause, the same as an
        // unreachable server.
        if (response.code in 502..504) {
            throw ApiException.Network()
        }
        throw ApiException.fromResponse(response.code, parseJsonObject(response.body), response.headers)
    }

    /** Öffnet einen Server-Sent-Events-Stream. */
    fun openEventStream(path: String): Call {
        // Returns a Call that has not been executed; the caller must execute or enqueue it and
        // close the response. The 60-second read timeout limits the gap between events.
        return mediumTimeoutClient.newCall(
            Request.Builder()
                .url(resolveUrl(path))
                .addHeader("Accept", "text/event-stream")
                .addHeader("User-Agent", userAgent)
                .build()
        )
    }

    // ── Öffentliche API-Methoden ──
    /**
     * Sendet ein multipart-Form mit Textfeldern und Dateien.
     */
    suspend fun postFormWithFiles(
        path: String,
        fields: List<Pair<String, String>>,
        files: List<Triple<String, String, ByteArray>>,  // Feldname, Dateiname, Daten
        contentTypes: List<String> = emptyList(),
        method: String = "POST"
    ): JsonObject {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { multipart.addFormDataPart(it.first, it.second) }
        files.forEachIndexed { index, (fieldName, fileName, data) ->
            val mediaType = (contentTypes.getOrNull(index) ?: "application/octet-stream").toMediaType()
            multipart.addFormDataPart(fieldName, fileName, data.toRequestBody(mediaType))
        }

        val requestBuilder = Request.Builder().url(resolveUrl(path))
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("User-Agent", userAgent)
        requestBuilder.method(method, multipart.build())

        // This method has no Unconfirmed mapping: every IO failure becomes Network.
        val result = try {
            longTimeoutClient.newCall(requestBuilder.build()).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw ApiException.Network(e)
        }
        return parseJsonResponse(result)
    }

    /**
     * Upload von Dateien aus dem Speicher unter einem gemeinsamen Feldnamen.
     */
    suspend fun uploadFiles(
        path: String,
        fields: List<Pair<String, String>>,
        listFieldName: String,
        files: List<Triple<String, String, ByteArray>>,  // Dateiname, Content-Type, Daten
        cacheable: Boolean,
        timeoutSeconds: Long
    ): JsonObject {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { multipartBuilder.addFormDataPart(it.first, it.second) }

        // The triple here is file name, content type, data, which differs from postFormWithFiles.
        // Every file goes under listFieldName, and an unparsable type falls back to octet-stream.
        files.forEach { (fileName, contentType, data) ->
            val mediaType = runCatching { contentType.toMediaType() }
                .getOrDefault("application/octet-stream".toMediaType())
            multipartBuilder.addFormDataPart(listFieldName, fileName, data.toRequestBody(mediaType))
        }

        val request = Request.Builder()
            .url(resolveUrl(path))
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)
            .post(multipartBuilder.build())
            .build()

        val response = executeWithTimeout(request, cacheable, timeoutSeconds)
        return parseJsonResponse(response)
    }

    /**
     * Upload von Anhängen mit optionaler Fortschrittsverfolgung.
     */
    suspend fun uploadAttachments(
        path: String,
        fields: List<Pair<String, String>>,
        files: List<UploadAttachment>,
        onProgress: ((Long, Long) -> Unit)?
    ): JsonObject {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { multipartBuilder.addFormDataPart(it.first, it.second) }

        files.forEach { attachment ->
            val mediaType = runCatching { attachment.mimeType.toMediaType() }
                .getOrDefault("application/octet-stream".toMediaType())
            multipartBuilder.addFormDataPart(
                attachment.fieldName,
                UploadAttachment.safeFileName(attachment.fileName),
                AttachmentRequestBody(mediaType, attachment)
            )
        }
        val multipart = multipartBuilder.build()
        // MultipartBody reports -1 when any part's length is unknown, and a thrown exception also
        // gives -1. In that case no progress wrapper is used, even if a callback was passed.
        val length = runCatching { multipart.contentLength() }.getOrDefault(-1L)
        val body: RequestBody = if (onProgress != null && length > 0L) {
            ProgressRequestBody(multipart, length, onProgress)
        } else {
            multipart
        }

        val requestBuilder = Request.Builder()
            .url(resolveUrl(path))
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)
            .post(body)
        // This client is built per call with a 120-second read and write timeout and a 6-hour
        // limit on the whole call. It shares httpClient's interceptors and connection pool.
        val client = httpClient.newBuilder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .callTimeout(6, TimeUnit.HOURS)
            .build()

        val response = try {
            client.newCall(requestBuilder.build()).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw ApiException.Network(e)
        }
        return parseJsonResponse(response)
    }

    /**
     * Lädt eine einzelne Datei als Request-Body hoch.
     */
    suspend fun uploadFile(
        path: String,
        file: File,
        cacheable: Boolean = false,
        onProgress: ((Long, Long) -> Unit)? = null
    ): JsonObject {
        val contentType = "application/octet-stream".toMediaType()
        // The length is read once, before the upload, and passed to FileRequestBody together with
        // the progress callback.
        val length = file.length()
        val body = FileRequestBody(contentType, length, file, onProgress)
        val requestBuilder = Request.Builder()
            .url(resolveUrl(path))
            .addHeader("Accept", "application/json")
            .addHeader("User-Agent", userAgent)
            .post(body)

        val response = try {
            longTimeoutClient.newCall(requestBuilder.build()).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // With cacheable set, a failure after the connection was set up is reported as
            // Unconfirmed, the same as in requestCached.
            if (cacheable && !isNetworkError(e)) {
                throw ApiException.Unconfirmed(e)
            }
            throw ApiException.Network(e)
        }
        return parseJsonResponse(response)
    }

    /**
     * Lädt eine Datei herunter und setzt einen abgebrochenen Download per Range fort.
     */
    suspend fun downloadFile(
        path: String,
        file: File,
        maxBytes: Long,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        // Each pass resumes from the current file length. When DownloadFileJob returns true,
        // another pass is requested. For example, attempt 0 returns true, so attempt 1 runs, and a
        // second true makes the next check throw 416.
        var attempt = 0
        while (true) {
            // Nach einem 416 mit verworfener Teildatei wird nur einmal von vorn begonnen
            if (attempt >= 2) {
                throw ApiException.Http(416, "Der Anhang ließ sich nicht laden.", JsonObject(emptyMap()))
            }
            // A missing file or a directory counts as zero bytes, so no Range header is sent and
            // the download starts from the beginning.
            val existingBytes = if (file.isFile) file.length() else 0L
            // Accept-Encoding identity keeps the Range byte offsets in line with the bytes written
            // to disk, which a compressed transfer would not.
            val requestBuilder = Request.Builder()
                .url(resolveUrl(path))
                .addHeader("User-Agent", userAgent)
                .addHeader("Accept-Encoding", "identity")
                .get()
            if (existingBytes > 0L) {
                requestBuilder.addHeader("Range", "bytes=$existingBytes-")
            }
            val call = longTimeoutClient.newCall(requestBuilder.build())
            val job = DownloadFileJob(call, attempt, file, existingBytes, onProgress, maxBytes)
            // The job does blocking IO, so it runs on Dispatchers.IO while the loop itself stays
            // on the caller's dispatcher.
            val restart = withContext(Dispatchers.IO) { job.invoke() }
            if (!restart) {
                break
            }
            attempt++
        }
    }

    /**
     * Lädt eine Datei vollständig herunter und liefert ihren Content-Type.
     */
    suspend fun downloadToFile(
        path: String,
        file: File,
        maxBytes: Long = 536_870_912L
    ): String? {
        // The default cap is 512 MiB. Without a Range or Accept-Encoding header, an existing
        // partial file is not resumed.
        val requestBuilder = Request.Builder()
            .url(resolveUrl(path))
            .addHeader("User-Agent", userAgent)
            .get()
        val call = longTimeoutClient.newCall(requestBuilder.build())
        return withContext(Dispatchers.IO) { DownloadToFileJob(call, file, maxBytes).invoke() }
    }

    /**
     * Führt einen API-Request mit eigenem Read-/Write-Timeout durch.
     */
    private suspend fun executeWithTimeout(
        request: Request,
        useCache: Boolean,
        timeoutSeconds: Long
    ): ApiResponse {
        // A client is derived per call. Only the read and write timeouts change, and the 15-second
        // connect timeout stays.
        val client = httpClient.newBuilder()
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()

        return try {
            client.newCall(request).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            if (useCache && !isNetworkError(e)) {
                throw ApiException.Unconfirmed(e)
            }
            throw ApiException.Network(e)
        }
    }

    // ── Antwort-Cache ──
    private fun putCache(path: String, etag: String?, body: String, sessionToken: String?, generation: Int) {
        synchronized(responseCache) {
            // The old entry is removed first. So a response without an ETag, or one fetched under
            // another generation or cookie, leaves nothing cached for the path.
            responseCache.remove(path)?.let { cacheBytes -= it.body.length }
            if (!etag.isNullOrEmpty() && generation == settings.generation &&
                sessionToken == settings.cookieHeader && body.length <= MAX_RESPONSE_CACHE_BODY_BYTES
            ) {
                responseCache[path] = CacheEntry(etag, body, sessionToken, generation, ++cacheCounter)
                cacheBytes += body.length
                // Am längsten unbenutzte Einträge verdrängen, bis Anzahl und Größe passen
                while (responseCache.size > MAX_RESPONSE_CACHE_ENTRIES || cacheBytes > MAX_RESPONSE_CACHE_BYTES) {
                    // The newly added entry has the highest tick, and its body is at most 4 MiB,
                    // below the 12 MiB total, so older entries are evicted before it. The break
                    // only guards an empty map.
                    val oldestKey = responseCache.entries.minByOrNull { it.value.lastAccess }?.key ?: break
                    responseCache.remove(oldestKey)?.let { cacheBytes -= it.body.length }
                }
            }
        }
    }

    private fun getCache(path: String): CacheEntry? {
        synchronized(responseCache) {
            val entry = responseCache[path]
            if (entry != null) {
                // An entry from another generation or cookie is deleted on lookup and never
                // returned.
                if (entry.sessionVersion == settings.generation && entry.sessionToken == settings.cookieHeader) {
                    // Reading moves lastAccess forward, so eviction removes the least recently
                    // used entry rather than the oldest inserted one.
                    entry.lastAccess = ++cacheCounter
                    return entry
                }
                responseCache.remove(path)
                cacheBytes -= entry.body.length
            }
            return null
        }
    }

    private fun evictPrefixedCache() {
        synchronized(responseCache) {
            // A key matches the prefix exactly or the prefix followed by a query, such as
            // /api/nachrichten?seite=2, but not /api/nachrichten/5 or /api/ichx.
            val keys = responseCache.keys.filter { key ->
                INVALIDATED_PREFIXES.any { prefix -> key == prefix || key.startsWith("$prefix?") }
            }
            for (key in keys) {
                responseCache.remove(key)?.let { cacheBytes -= it.body.length }
            }
        }
    }

    fun clearResponseCache() {
        synchronized(responseCache) {
            // The map and the byte counter are reset together so that cacheBytes keeps matching
            // the stored bodies.
            responseCache.clear()
            cacheBytes = 0L
        }
    }
}
