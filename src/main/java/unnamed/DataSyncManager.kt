/*
 * Holds Compose state for the badge counters (pending changes, invoices, courses, applications,
 * notifications) and for the busy, refreshing and account flags, and sends requests and uploads
 * through the view model's API client. Each successful request or upload raises the pending count
 * and calls onRequestCompleted, which resets the counter throttle and may launch an invoice or
 * application recount. Counters come first from one throttled call to /api/zaehler in
 * refreshCounters. When that returns false, the refresh methods load lists through fetchResource
 * and count entries by status. Resource reads pass through fileCache in requestResource, which
 * sets the busy and online flags and may launch a logout; shouldSkipSync gates most sync work and
 * reset clears the state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Sends API requests, caches resources and keeps the badge counters of the
 * current account up to date.
 */
class DataSyncManager(val appContext: ChatViewModel) {
    /**
     * Created with no store; initStorage attaches a per-account store and reset detaches it again.
     */
    val fileCache = FileCache(getApiClient(), null)
    private val pendingCountState = mutableIntStateOf(0)
    private val busyState = mutableStateOf(false)
    private val invoiceCountState = mutableIntStateOf(0)
    private val courseCountState = mutableIntStateOf(0)
    private val applicationCountState = mutableIntStateOf(0)
    /**
     * Set once /api/zaehler answers 404; from then on refreshCounters returns false at once, so
     * every refresh falls back to list loading until reset clears it.
     */
    private var countersUnavailable: Boolean = false
    /**
     * Time in milliseconds of the last applied counter fetch; 0 forces the next refreshCounters
     * call to go to the server.
     */
    private var lastCountersFetch: Long = 0
    /**
     * Set by initStorage and cleared by reset.
     */
    private var storageAccountId: String? = null
    val platforms = PlatformRepository(this)
    val stateHelper = StateHelper(this)
    val memoryCache = MemoryCache()
    val invoiceState = InvoiceStateHolder()
    /**
     * The second lambda turns a blank text response into the JSON literal null, so parsing never
     * sees an empty string.
     */
    val discordClient = DiscordBetreuungClient(
        { path: String -> fetchResource(path) },
        { path: String -> Json.parseToJsonElement(getApiClient().fetchText(path).ifBlank { "null" }) },
        { method: String, path: String, body: JsonObject? -> getApiClient().request(method, path, body) },
    )
    /**
     * Raised by one for each topic update that carries a discord topic.
     */
    private val notificationCountState = mutableIntStateOf(0)   // notification count
    /**
     * Records the path and body of every request sent through sendRequest or
     * sendRequestWithTimeout and builds the item list for updateCachedItems.
     */
    private val requestTracker = RequestTracker()
    private val cachedItemsState = mutableStateOf<List<Any?>>(emptyList())
    private val refreshingState = mutableStateOf(false)
    private val accountNameState = mutableStateOf<String?>(null)
    private val accountIdState = mutableStateOf<String?>(null)
    private val subscriptionState = mutableStateOf<Subscription.Status?>(null)


    /**
     * One file for uploadFiles: form field, file name, content type and raw bytes.
     */
    data class DateiTeil(
        val feld: String,
        val name: String,
        val typ: String,
        val daten: ByteArray,
    )

    // ── Getters ────────────────────────────────────────────────────────────
    val isOnline: Boolean
        get() = !appContext.isOffline

    val isRefreshing: Boolean
        get() = refreshingState.value

    val cachedItems: List<Any?>
        get() = cachedItemsState.value

    val accountName: String?
        get() = accountNameState.value

    val accountId: String?
        get() = accountIdState.value

    val subscription: Subscription.Status?
        get() = subscriptionState.value

    fun getApiClient() = appContext.services.network.apiClient

    fun getCurrentAccount() = appContext.currentAccount

    fun getPendingCount(): Int = pendingCountState.intValue

    fun getInvoiceCount(): Int = invoiceCountState.intValue

    fun getCourseCount(): Int = courseCountState.intValue

    fun getApplicationCount(): Int = applicationCountState.intValue

    fun getNotificationCount(): Int = notificationCountState.intValue

    fun isLoggingIn(): Boolean = appContext.session.isLoggingIn

    /**
     * True only when an account exists and is active.
     */
    fun isAccountActive(): Boolean {
        val yz = getCurrentAccount()
        return yz != null && yz.isActive
    }

    // ── Requests ───────────────────────────────────────────────────────────
    /**
     * Sends a request to the API and returns its response body.
     * Throws [ApiException.Offline] when the app is offline.
     */
    suspend fun sendRequest(method: String, path: String, data: JsonObject?): JsonObject? {
        // Checked before tracking, so a request refused while offline leaves no record and changes
        // no counter.
        if (!isOnline) throw ApiException.Offline()
        requestTracker.track(path, data)
        // If this throws, the pending count is not raised and onRequestCompleted is not called.
        val body = getApiClient().request(method, path, data)
        setPendingCount(getPendingCount() + 1)
        onRequestCompleted(path)
        return body
    }

    suspend fun sendRequestWithTimeout(
        method: String, path: String,
        data: JsonObject?, timeoutMs: Long = 160L,
    ): JsonObject? {
        if (!isOnline) throw ApiException.Offline()
        requestTracker.track(path, data)
        // A null body is replaced by an empty JSON object; true and timeoutMs (160 unless given)
        // are passed through to the client.
        val body = getApiClient().requestWithTimeout(method, path, data ?: JsonObject(emptyMap()), true, timeoutMs)
        setPendingCount(getPendingCount() + 1)
        onRequestCompleted(path)
        return body as JsonObject?
    }

    /**
     * Does nothing while offline; any other failure is swallowed, yet onHintRead still runs
     * afterwards.
     */
    suspend fun markHintRead() {
        if (!isOnline) return
        try {
            getApiClient().request("POST", "/api/hinweis-gelesen")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // treated as a failed acknowledgement.
            throw e
        } catch (e: Exception) {
            // a failed acknowledgement is ignored
        }
        appContext.onHintRead()
    }

    // ── Uploads ────────────────────────────────────────────────────────────
    /**
     * Uploads form fields together with files; each file is sent as
     * (field, name, bytes) plus its content type.
     */
    suspend fun uploadFiles(
        path: String,
        fields: List<Any?>,
        files: List<DateiTeil>,
        method: String = "POST",
    ): JsonObject? {
        if (!isOnline) throw ApiException.Offline()
        // Splits the parts into two parallel lists in the same order, so fileTypes[i] belongs to
        // fileMeta[i].
        val fileMeta = files.map { Triple(it.feld, it.name, it.daten) }
        val fileTypes = files.map { it.typ }
        val body = getApiClient().upload(path, fields, fileMeta, fileTypes, method)
        setPendingCount(getPendingCount() + 1)
        onRequestCompleted(path)
        return body
    }

    suspend fun uploadFilesWith(
        path: String,
        fields: List<Any?>,
        files: List<Any?>,
        onProgress: (suspend (Any?) -> Unit)?,
    ): JsonObject? {
        // Files and the progress callback are passed on unchanged; as in uploadFiles, nothing is
        // recorded in requestTracker.
        if (!isOnline) throw ApiException.Offline()
        val body = getApiClient().uploadWithProgress(path, fields, files, onProgress)
        setPendingCount(getPendingCount() + 1)
        onRequestCompleted(path)
        return body
    }

    // ── Topic updates ──────────────────────────────────────────────────────
    /**
     * Handles changed topics: bumps the pending count and refreshes the
     * counters that depend on them.
     */
    suspend fun onTopicsUpdated(topics: Set<String>) {
        // Topics that represent data changes
        val changed = listOf(
            "schulung", "rechnung", "modellrechnung", "vertrag", "verstoss",
            "ich", "gegenzeichnen", "hinweis", "meldung", "zugaenge",
            "plattformen", "einstellungen", "onboarding", "daten", "notizen",
            "verdienst", "plattformzugang", "leistungsuebersicht", "kuendigung",
        )
        // The pending count rises by at most one per call, even when several changed topics arrive
        // together.
        if (topics.any { it in changed }) setPendingCount(getPendingCount() + 1)

        // Counter refresh
        if (topics.any { it in listOf("rechnung", "modellrechnung") }) refreshInvoiceCount()
        // Only the "zugaenge" topic triggers an application recount.
        if ("zugaenge" in topics) refreshApplicationCount()
        if ("discord-live" in topics || "discord" in topics) setNotificationCount(getNotificationCount() + 1)

        // The platform repository receives the full topic set after the counters have been
        // handled.
        platforms.onTopicsUpdated(topics)
    }

    // ── refreshCounters — polls GET /api/zaehler ───────────────────────────
    /**
     * Refreshes invoice / training / application counters in one request.
     * Returns true when the counters are current, false when the caller
     * has to load the lists itself.
     */
    suspend fun refreshCounters(): Boolean {
        // Without an account the caller gets false; model accounts, a missing endpoint and skipped
        // sync also return false so callers count from lists.
        val yz = getCurrentAccount() ?: return false
        if (countersUnavailable || yz.isModel || shouldSkipSync()) return false
        // Throttle: within 2000 ms of the last applied fetch it reports the counters as current
        // without a request, e.g. fetched at 10000 and asked at 11500.
        if (System.currentTimeMillis() - lastCountersFetch < 2_000) return true

        return try {
            val qg = getApiClient().fetchObject("/api/zaehler")
            // Only apply counters if the account hasn't changed meanwhile
            val yz2 = appContext.currentAccount
            val currentId = yz2?.id
            val me = yz.id
            // The account captured before the request is compared with the current one; after a
            // switch nothing is applied and the timestamp stays unchanged.
            if (currentId != me) return false
            // invoiceCount = open drafts; + submitted invoices for admin
            val drafts = JsonUtils.getInt(qg, "rechnungenEntwurf")
            val submitted = if (yz.isAdmin) JsonUtils.getInt(qg, "rechnungenEingereicht") else 0
            // Example: 3 drafts and 2 submitted give 5 for an admin; a non-admin gets 3 because
            // submitted is taken as 0.
            val newInvoice = drafts + submitted
            if (getInvoiceCount() != newInvoice) setInvoiceCount(newInvoice)
            val newTraining = JsonUtils.getInt(qg, "schulungenOffen")
            if (getCourseCount() != newTraining) setCourseCount(newTraining)
            // Non-admin accounts keep their application count unchanged.
            if (yz.isAdmin) {
                val newApplication = JsonUtils.getInt(qg, "bewerbungenPruefung")
                if (getApplicationCount() != newApplication) setApplicationCount(newApplication)
            }
            // Stamped only after all counters were applied, so a failed parse leaves the next call
            // free to retry.
            lastCountersFetch = System.currentTimeMillis()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (err: ApiException.Http) {
            // the server has no counter endpoint
            if (err.statusCode == 404) countersUnavailable = true
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * When the counter call succeeds it covers everything; otherwise invoices and applications are
     * counted separately, while the course count is not touched here.
     */
    suspend fun refreshAllCounts() {
        val yz = getCurrentAccount()
        if (yz != null && !yz.isModel && refreshCounters()) return
        refreshInvoiceCount()
        refreshApplicationCount()
    }

    /**
     * Model accounts take offenAnzahl from a summary object; other accounts count their own
     * drafts, and admins also count submitted managed invoices. Any failed load returns without
     * changing the count.
     */
    suspend fun refreshInvoiceCount() {
        val yz = getCurrentAccount() ?: return
        if (shouldSkipSync()) return
        if (!yz.isModel && refreshCounters()) return
        val count: Int
        if (yz.isModel) {
            val summary = JsonUtils.asObject(fetchResource("/api/modell/rechnungen", false)) ?: return
            count = JsonUtils.getInt(summary, "offenAnzahl")
        } else {
            val own = fetchResource("/api/rechnungen", false) ?: return
            // Example: statuses entwurf, entwurf and bezahlt give 2.
            var open = JsonUtils.asObjectList(own).count { JsonUtils.getString(it, "status") == "entwurf" }
            if (yz.isAdmin) {
                val managed = fetchResource("/api/verwaltung/rechnungen", false) ?: return
                open += JsonUtils.asObjectList(managed).count { JsonUtils.getString(it, "status") == "eingereicht" }
            }
            count = open
        }
        if (getInvoiceCount() != count) setInvoiceCount(count)
    }

    /**
     * Counts courses that are neither finished nor archived; unlike the other recounts, the value
     * is set even when unchanged.
     */
    suspend fun refreshCourseCount() {
        if (getCurrentAccount() == null || shouldSkipSync()) return
        val yz = getCurrentAccount()
        if (yz != null && !yz.isModel && refreshCounters()) return
        val value = fetchResource("/api/schulungen", false) ?: return
        val count = JsonUtils.asObjectList(value).count {
            JsonUtils.getString(it, "status") != "abgeschlossen" && !JsonUtils.getBoolean(it, "archiviert")
        }
        setCourseCount(count)
    }

    /**
     * refreshCounters is tried before the admin check, so a non-admin call can still refresh all
     * counters in one request.
     */
    suspend fun refreshApplicationCount() {
        val yz = getCurrentAccount()
        if (yz != null && !yz.isModel && refreshCounters()) return
        val account = getCurrentAccount()
        if (account == null || !account.isAdmin || shouldSkipSync()) return
        val value = fetchResource("/api/verwaltung/bewerbungen", false) ?: return
        val count = JsonUtils.asObjectList(value).count {
            // onboardingStatus wins; only an empty value falls back to status, e.g. "" with status
            // "pruefung" counts.
            val status = JsonUtils.getString(it, "onboardingStatus").ifEmpty { JsonUtils.getString(it, "status") }
            status == "pruefung"
        }
        if (getApplicationCount() != count) setApplicationCount(count)
    }

    // ── syncAll ────────────────────────────────────────────────────────────
    suspend fun syncAll(includeDiscord: Boolean, includeFiles: Boolean) {
        // Nothing runs without an account or while logging in.
        if (getCurrentAccount() == null || isLoggingIn()) return

        // Courses are recounted here only for inactive accounts, and only when files are included.
        if (includeFiles && !isAccountActive() && !shouldSkipSync()) refreshCourseCount()

        if (!shouldSkipSync()) {
            val yz = getCurrentAccount()
            // An account that cannot use platforms gets its platform list cleared. Otherwise the
            // list is loaded only when includeDiscord is set and is left as it is when that flag
            // is false.
            val isNewApartment = yz != null && !yz.canUsePlatforms
            if (!isNewApartment) {
                if (includeDiscord) platforms.load()
            } else {
                platforms.clear()
            }
        } else {
            // Skipped sync always clears the platform list.
            platforms.clear()
        }

        if (includeFiles) refreshAllCounts()
    }

    /**
     * Sets both flags only on the first call; nothing shown here sets them back except
     * setRefreshing and reset.
     */
    fun beginSync() {
        if (!isRefreshing) {
            setRefreshing(true)
            requestTracker.setActive(true)
        }
    }

    // ── Resource cache ─────────────────────────────────────────────────────
    /** Returns a cached item if available, else null. */
    fun getCachedResponse(type: String): JsonElement? = fileCache.cached(type)?.data

    /**
     * Returns null whenever requestResource handled a failure, so callers treat null as "no data".
     */
    suspend fun fetchResource(path: String, useCache: Boolean = true): JsonElement? =
        requestResource(path, useCache)?.data

    /**
     * Loads a resource through the file cache and updates the busy and
     * online flags. An unauthorized response may log the user out.
     */
    suspend fun requestResource(path: String, useCache: Boolean): CachedResponse? {
        try {
            // The path doubles as the cache key when useCache is set; null disables the cache for
            // this load.
            val result = fileCache.load(path, if (useCache) path else null)
            setBusy(false)
            // A result served from the cache marks the app offline, while a fresh one marks it
            // online.
            appContext.setOnline(!result.fromCache)
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException.Offline) {
            setBusy(true)
            appContext.setOnline(false)
            return null
        } catch (e: ApiException.Unauthorized) {
            setBusy(true)
            // An expired session keeps the user logged in while the session is being renewed or
            // the account is active; in every other unauthorized case logout is launched.
            if (e.sessionExpired) {
                val authState = appContext.authState
                if (authState != null && authState.isRenewing) return null
                val account = appContext.currentAccount
                if (account != null && account.isActive) return null
            }
            // Launched rather than awaited, so this method returns null right away.
            appContext.viewModelScope.launch { appContext.logout() }
            return null
        } catch (e: Exception) {
            // Other failures set busy but leave the online flag unchanged.
            setBusy(true)
            return null
        }
    }

    // ── Setters ────────────────────────────────────────────────────────────
    fun setPendingCount(i: Int) {
        pendingCountState.intValue = i
    }

    fun setBusy(value: Boolean) {
        busyState.value = value
    }

    fun setInvoiceCount(value: Int) {
        invoiceCountState.intValue = value
    }

    fun setCourseCount(value: Int) {
        courseCountState.intValue = value
    }

    fun setApplicationCount(value: Int) {
        applicationCountState.intValue = value
    }

    fun setNotificationCount(value: Int) {
        notificationCountState.intValue = value
    }

    fun setRefreshing(value: Boolean) {
        refreshingState.value = value
    }

    fun setCachedItems(items: List<Any?>) {
        cachedItemsState.value = items
    }

    fun setAccountName(value: String?) {
        accountNameState.value = value
    }

    fun setAccountId(value: String?) {
        accountIdState.value = value
    }

    fun clearCachedItems() {
        requestTracker.setItems(emptyList())
        setCachedItems(emptyList())
    }

    fun updateCachedItems(showAll: Boolean) {
        // Builds from the account's notices and tells the tracker whether sync is currently
        // allowed.
        setCachedItems(requestTracker.build(documentList, showAll, !shouldSkipSync()))
    }

    /**
     * Opens the per-account store under filesDir/zwischenstand and attaches it to the file cache.
     */
    fun initStorage(context: Context, accountId: String) {
        val cacheRoot = File(context.filesDir, "zwischenstand")
        val dir = FileStore(cacheRoot)
        dir.open(accountId)
        fileCache.setStore(dir)
        storageAccountId = accountId
    }

    // ── notifyDiscord — shows a notification from a topic ─────────────────
    fun notifyDiscord(topic: JsonObject) {
        // A payload that yields no notification shows nothing.
        val n = TopicNotification.fromPayload("discord", topic)
        n?.let { appContext.services.notifications.show(it) }
    }

    // ── onRequestCompleted — reset throttle, refresh related counter ─────────
    fun onRequestCompleted(url: String) {
        // Clearing the timestamp makes the next refreshCounters call fetch again instead of
        // hitting the 2-second throttle.
        lastCountersFetch = 0
        // Re-fetch counters for related resources
        if (url.contains("rechnungen")) appContext.viewModelScope.launch { refreshInvoiceCount() }
        if (url.contains("bewerbungen")) appContext.viewModelScope.launch { refreshApplicationCount() }
    }

    fun setSubscription(b: Subscription.Status) { subscriptionState.value = b }

    // ── reset ──────────────────────────────────────────────────────────────
    /**
     * Clears all in-memory and file caches and counters.
     * With [disconnect] the running cache task is cancelled first.
     */
    fun reset(disconnect: Boolean) {
        // The running cache task is cancelled before its files are deleted; only the dokumente
        // folder is removed, not the whole zwischenstand directory.
        if (disconnect) fileCache.activeTask()?.cancel()
        File(appContext.context.filesDir, "zwischenstand/dokumente").deleteRecursively()
        fileCache.setStore(null)
        storageAccountId = null
        setPendingCount(0)
        setInvoiceCount(0)
        setCourseCount(0)
        setApplicationCount(0)
        // Cleared so the next account tries /api/zaehler again. Account name, account id and
        // subscription are left as they are.
        countersUnavailable = false
        lastCountersFetch = 0
        setBusy(false)
        requestTracker.clear()
        setCachedItems(emptyList())
        setRefreshing(false)
        setNotificationCount(0)
        platforms.clear()
        memoryCache.clear()
        invoiceState.clear()
    }

    /**
     * True during login, for a restricted session or for a locked account; with no account it
     * returns false.
     */
    fun shouldSkipSync(): Boolean {
        if (isLoggingIn() || appContext.session.isRestricted) return true
        val yz = getCurrentAccount()
        return yz?.isLocked == true
    }

    // ── documentList — OpenNotice entries from account profile ────────────
    val documentList: List<OpenNotice>
        get() = OpenNotice.parse(getCurrentAccount()?.notices)

    // ── Names the view model and the shift list (PlatformRepository) use ──
    /** False once a response came from the cache because the server could not be reached. */
    var serverOnline by mutableStateOf(true)

    /**
     * The JvmName annotations keep these accessors from clashing with the setBusy function at the
     * JVM level.
     */
    var busy: Boolean
        @JvmName("isBusyFlag") get() = busyState.value
        @JvmName("setBusyFlag") set(value) = setBusy(value)

    /** Rises with each saved platform choice, so the shift page reads it again. */
    var revision by mutableIntStateOf(0)
}
