package unnamed

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.webkit.ProfileStore
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import java.security.MessageDigest
import kotlinx.coroutines.launch

/**
 * Keeps the WebViews that run the third-party login pages, one per account
 * profile ([ProfileEntry]), together with the state shown by the UI.
 *
 * When the WebView supports multiple profiles, every entry gets its own
 * isolated cookie/storage profile; otherwise all entries share the default
 * WebView storage.
 */
object ProfileManager {
    /**
     * Cancels JavaScript dialogs while [isLoggedIn] is set.
     */
    class JsDialogClient : WebChromeClient() {
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
            cancelIfBlocked(result)

        override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
            cancelIfBlocked(result)

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean =
            cancelIfBlocked(result)

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult,
        ): Boolean {
            // Returning false lets the WebView show its default prompt dialog; cancelling and
            // returning true suppresses the prompt entirely.
            if (!isLoggedIn) {
                return false
            }
            result.cancel()
            return true
        }
    }

    /**
     * A pending host confirmation: the host and the platform it belongs to.
     */
    class LoadKey(profile: String, kind: String) {
        /**
         * Holds the host awaiting confirmation, despite the name.
         */
        val profile: String = profile
        val kind: String = kind

        /** The host awaiting confirmation, under the name the window reads. */
        fun getProfileName(): String = profile

        /** The platform the host belongs to, under the name the window reads. */
        fun getOrigin(): String = kind
    }

    /**
     * A login profile tied to a user.
     *
     * Each profile has a unique key, the account it logs in with, the hosts the
     * login page may navigate to and a [cb] that fetches the credentials.
     */
    class ProfileEntry(
        val key: String,
        var account: PlatformAccount,
        var hosts: List<String>,
        val cb: () -> CredentialCodec.Credentials,
    ) {
        /**
         * The profile's host list overrides any allowedHosts in the account's own login options.
         */
        fun options(): WatcherOptions =
            (account.loginOptions ?: WatcherOptions()).copy(allowedHosts = hosts)

        val name: String get() = account.displayName

        /** Tab label, under the name the window reads. */
        fun getUserName(): String = name
    }

    // Value of loginStarted before a deferred login was requested.
    private var kind: Boolean = false

    /**
     * Read from WebView callbacks, so writes must be visible across threads.
     */
    @Volatile
    var isLoggedIn: Boolean = false
    private var jsScript: String? = null
    val profiles = mutableStateListOf<ProfileEntry>()
    var activeKey by mutableStateOf<String?>(null)
    var loginStarted by mutableStateOf(false)
    val loginStates = mutableStateMapOf<String, Any>()
    var deferredLogin by mutableStateOf<Pair<ChatViewModel, PlatformAccount>?>(null)
    var loadKey by mutableStateOf<LoadKey?>(null)
    /**
     * Pending host confirmations are exposed through loadKey for the UI to answer.
     */
    private val loadQueue = ProfileLoader { key: LoadKey? -> loadKey = key }
    val errors = mutableStateMapOf<String, Any>()
    private val running = HashSet<String>()
    private val loadingMap = HashMap<String, WebView>()
    private val contexts = HashMap<String, FormNavigationWatcher>()
    private val limiter = AutoLoginHelper.RateLimiter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Evaluated once; any failure of the feature check counts as no multi-profile support for the
     * rest of the process.
     */
    val profileFlag by lazy {
        try {
            WebViewFeature.isFeatureSupported("MULTI_PROFILE")
        } catch (e: Throwable) {
            false
        }
    }
    var syncCounter by mutableStateOf(0)
    private val backoffs: MutableMap<String, Backoff> = LinkedHashMap()
    val retrySignals = mutableStateMapOf<String, Boolean>()

    /**
     * Stops all watchers and destroys all WebViews, then forgets every profile.
     */
    fun releaseAll(clearCache: Boolean = !profileFlag) {
        for (watcher in contexts.values) {
            watcher.deactivate()
        }
        contexts.clear()
        for (view in loadingMap.values) {
            destroyWebView(view, clearCache)
        }
        loadingMap.clear()
        profiles.clear()
        loginStates.clear()
        activeKey = null
    }

    /**
     * Checks whether another account was the last one used on this platform.
     */
    private fun conflictsWithLastPlatform(context: Context, user: String, account: PlatformAccount, digest: String): Boolean {
        return LoginPageMatcher.isPageChanged(
            prefs(context).getString("pzZuletztJePlattform", null),
            LoginPageMatcher.sha256Hex(user, account.username),
            digest
        )
    }

    /**
     * Starts loading a profile.
     *
     * Cancels the profile's running watcher, respects the rate limit, attaches
     * a new watcher and loads the start page in the profile's [WebView].
     */
    fun startLoading(profile: ProfileEntry) {
        // The old watcher is dropped before the rate-limit check, so even a throttled or failed
        // start never leaves a stale watcher reporting into loginStates.
        contexts.remove(profile.key)?.deactivate()
        if (!limiter.tryAcquire(profile.key, System.currentTimeMillis())) {
            loginStates[profile.key] = AutoLoginHelper.describeState("gedrosselt")
            return
        }
        val script = jsScript
        if (script == null) {
            loginStates[profile.key] = AutoLoginHelper.describeState("fehler")
            return
        }
        loginStates[profile.key] = AutoLoginHelper.describeState("warten")
        val watcher = FormNavigationWatcher(script, profile.options(), profile.cb) { result: String ->
            contexts.remove(profile.key)
            loginStates[profile.key] = AutoLoginHelper.describeState(result)
        }
        contexts[profile.key] = watcher
        // Only reloads an existing view; a view created later loads the start page itself in
        // getOrCreateWebView.
        loadingMap[profile.key]?.let { view ->
            view.loadUrl(buildStartUrl(profile))
        }
    }

    /**
     * Returns the [WebView] for the given profile, creating it if needed.
     *
     * An existing view is detached from its parent and moved to [context].
     * A new view gets its own profile when supported, restrictive settings,
     * the login clients and no download handling.
     */
    fun getOrCreateWebView(context: Context, profile: ProfileEntry): WebView {
        val webView = loadingMap[profile.key]
        if (webView != null) {
            (webView.context as? MutableContextWrapper)?.setBaseContext(context)
            (webView.parent as? ViewGroup)?.removeView(webView)
            return webView
        }
        // Caches the script so startLoading does not report "fehler" for this profile.
        loadScript(context)
        // Runs only while no view exists, so a pending profile deletion finishes before a new
        // profile is bound.
        ensureCleanup(context)
        val w = WebView(MutableContextWrapper(context))
        if (profileFlag) {
            val profileName = AutoLoginHelper.withPzPrefix(profile.key)
            // The name is recorded before the profile is created, so cleanup can still find it if
            // the process dies later.
            saveProfileName(context, profileName)
            ProfileStore.getInstance().getOrCreateProfile(profileName)
            // The profile has to be set before the view loads anything, which is why this precedes
            // every other setup step and loadUrl.
            WebViewCompat.setProfile(w, profileName)
        }
        w.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val settings = w.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.safeBrowsingEnabled = false
        settings.setGeolocationEnabled(false)
        settings.setSupportMultipleWindows(false)
        (if (profileFlag) WebViewCompat.getProfile(w).cookieManager else CookieManager.getInstance())
            .setAcceptThirdPartyCookies(w, false)
        w.webViewClient = PlatformWebViewClient(
            { profile.hosts },
            "https:",
            { contexts[profile.key] },
            { view: WebView -> RenderCrashHandler.handle(view) { handleCrash(profile.key, view) } },
            { uri: Uri -> openExternal(context, uri) },
        )
        w.webChromeClient = JsDialogClient()
        // Downloads are swallowed; nothing is saved or opened.
        w.setDownloadListener { _, _, _, _, _ -> }
        // Registered before loading, so a render crash during the first load already finds the
        // view under its key.
        loadingMap[profile.key] = w
        w.loadUrl(buildStartUrl(profile))
        return w
    }

    private fun openExternal(context: Context, uri: Uri) {
        // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context; failures
        // such as no matching app are ignored.
        runCatching {
            context.applicationContext
                .startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Schedules the deletion of old profiles if one was requested earlier.
     */
    fun scheduleCleanup(context: Context) {
        val appCtx = context.applicationContext
        if (!appCtx.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE).getBoolean("profileLoeschen", false)) {
            return
        }
        // Deferred to the main looper; the deletion itself only happens with multi-profile
        // support.
        handler.post {
            if (profileFlag) {
                cleanUpProfiles(appCtx)
            }
        }
    }

    /**
     * Returns the hosts already confirmed for a profile key.
     */
    private fun getConfirmedHosts(context: Context, key: String): List<String> {
        val prefs = context.getSharedPreferences("plattform_bindung", Context.MODE_PRIVATE)
        return LoginPageMatcher.getAllowedFor(prefs.getString("hlaPzHostsBestaetigt", null), key)
    }

    /**
     * Persists a confirmed host for a profile key.
     */
    private fun saveConfirmedHost(context: Context, key: String, host: String) {
        val prefs = context.getSharedPreferences("plattform_bindung", Context.MODE_PRIVATE)
        // A null result means there is nothing new to store.
        val updated = LoginPageMatcher.addAllowedPage(prefs.getString("hlaPzHostsBestaetigt", null), key, host)
            ?: return
        prefs.edit().putString("hlaPzHostsBestaetigt", updated).apply()
    }

    /**
     * Asks the UI to confirm a host and suspends until it answers.
     */
    private suspend fun awaitConfirmation(host: String, platform: String) =
        loadQueue.request(LoadKey(host, platform))

    /**
     * Launches a login for a chat view-model.
     *
     * Fetches the credentials, lets the user confirm the hosts the login page may
     * use and then opens the profile, unless the user changed meanwhile or
     * another account has to be replaced first.
     */
    private fun launchLogin(context: Context, gt: ChatViewModel, pw: PlatformAccount, digest: String) {
        // At most one launch per digest at a time; the finally block frees the slot on every exit
        // path.
        if (!running.add(digest)) return
        errors.remove(digest)
        val appCtx = context.applicationContext
        // Captured before suspending so the check after host confirmation can detect a user
        // switch.
        val currentUser = gt.label
        gt.viewModelScope.launch {
            try {
                val accts = try {
                    CredentialRepositoryHolder.repo(gt).createClient(pw, gt.resolveAuthToken(), currentUser).hosts
                } catch (e: CredentialCodec.CredentialException) {
                    errors[digest] = e.reason
                    return@launch
                } catch (e: Exception) {
                    errors[digest] = AutoLoginHelper.describeState("fehler")
                    return@launch
                }
                val result = LoginPageMatcher.resolveHosts(
                    LoginPageMatcher.candidateHosts(pw),
                    accts,
                    getConfirmedHosts(appCtx, digest),
                    { host: String -> awaitConfirmation(host, pw.platformName) },
                    { host: String -> saveConfirmedHost(appCtx, digest, host) },
                )
                if (gt.label != currentUser) return@launch
                if (result.hosts.isEmpty()) {
                    errors[digest] = LoginPageMatcher.statusMessage(result.reason ?: "nicht-bestaetigt")
                    return@launch
                }
                // Checked again after the suspension, because another path may have added this
                // profile meanwhile.
                if (profiles.any { it.key == digest }) {
                    activeKey = digest
                    loginStarted = true
                    return@launch
                }
                // With shared storage only one profile may be open; this launch then ends
                // silently.
                if (!profileFlag && profiles.isNotEmpty()) {
                    return@launch
                }
                if (!profileFlag && conflictsWithLastPlatform(appCtx, currentUser, pw, digest)) {
                    deferredLogin = gt to pw
                    // Remembers the previous flag so resetLoginStateAll can restore it if the
                    // switch is declined.
                    kind = loginStarted
                    loginStarted = true
                    return@launch
                }
                login(appCtx, gt, pw, digest, result.hosts)
            } finally {
                running.remove(digest)
            }
        }
    }

    private fun clearWebData(context: Context) {
        runCatching {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        runCatching {
            WebStorage.getInstance().deleteAllData()
        }
        prefs(context).edit().remove("pzZuletztJePlattform").commit()
    }

    /**
     * Adds a profile for the account and starts loading it.
     */
    private fun login(
        context: Context,
        gt: ChatViewModel,
        pw: PlatformAccount,
        digest: String,
        hosts: List<String>,
    ) {
        // The last account per platform is only tracked while storage is shared, which is the only
        // case that needs the conflict check.
        if (!profileFlag) {
            saveLastPlatform(context, gt.label, pw, digest)
        }
        val client = CredentialRepositoryHolder.repo(gt)
        // The callback reads gt.label at call time, so each fetch uses the current label.
        val profile = ProfileEntry(digest, pw, hosts) {
            client.createClient(pw, gt.resolveAuthToken(), gt.label)
        }
        profiles.add(profile)
        activeKey = digest
        loginStarted = true
        startLoading(profile)
    }

    fun setLoaderPaused(paused: Boolean) {
        loadQueue.setPaused(paused)
    }

    private fun saveProfileName(context: Context, name: String) {
        val p = context.applicationContext.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
        // A new set is built with names + name rather than modifying the instance
        // SharedPreferences returned.
        val names = p.getStringSet("profilNamen", emptySet()) ?: emptySet()
        if (name !in names) {
            p.edit().putStringSet("profilNamen", names + name).commit()
        }
    }

    /**
     * Stores a hash of the signed-in user and clears all login data when a
     * different user signs in.
     */
    fun bindUser(context: Context, user: String) {
        if (user.isEmpty()) {
            return
        }
        val appCtx = context.applicationContext
        val prefs = appCtx.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
        val digest = MessageDigest.getInstance("SHA-256").digest(user.toByteArray(Charsets.UTF_8))
        // Lowercase hex, two digits per byte; byte -1 becomes "ff", giving 64 characters in total.
        val hash = digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
        val stored = prefs.getString("nutzerHash", null)
        if (stored == hash) {
            return
        }
        val hasData = if (profiles.isEmpty()) {
            val names = prefs.getStringSet("profilNamen", emptySet()) ?: emptySet()
            names.isNotEmpty() || prefs.contains("pzZuletztJePlattform")
        } else {
            true
        }
        // Data is cleared when a previous user hash existed or login data remains; a first run
        // without data only stores the hash.
        if (stored != null || hasData) {
            clearAllAsync(appCtx)
        }
        // commit is synchronous, so the new hash is on disk before returning even if the clearing
        // was only posted.
        prefs.edit().putString("nutzerHash", hash).commit()
    }

    /**
     * Triggers a login request for a given chat view-model and account.
     *
     * Disabled accounts and an empty user are ignored.  An already open profile
     * is shown again.  Without separate profiles an account switch has to be
     * confirmed first; otherwise the login is launched.
     */
    fun startLogin(context: Context, gt: ChatViewModel, pw: PlatformAccount) {
        if (!pw.enabled) return
        if (gt.label.isEmpty()) return
        loadScript(context)
        val digest = AutoLoginHelper.computeDigest(gt.label, pw.username, pw.host)
        if (profiles.any { it.key == digest }) {
            activeKey = digest
            loginStarted = true
            return
        }
        // Without separate profiles, any open profile or a different last account on this platform
        // holds the login back for confirmation.
        if (!profileFlag && (profiles.isNotEmpty() || conflictsWithLastPlatform(context, gt.label, pw, digest))) {
            deferredLogin = gt to pw
            kind = loginStarted
            loginStarted = true
            return
        }
        launchLogin(context, gt, pw, digest)
    }

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)

    /**
     * Clears cookies, storage and cache of a WebView profile.
     */
    private fun deleteProfile(context: Context, name: String) {
        try {
            val profile = ProfileStore.getInstance().getOrCreateProfile(name)
            runCatching {
                profile.cookieManager.removeAllCookies(null)
                profile.cookieManager.flush()
            }
            runCatching {
                profile.webStorage.deleteAllData()
            }
            runCatching {
                // A temporary view bound to the profile exists only to call clearCache for it,
                // then is destroyed.
                val view = WebView(context.applicationContext)
                WebViewCompat.setProfile(view, name)
                view.clearCache(true)
                view.destroy()
            }
        } catch (e: Throwable) {
            // Profiles are not available; nothing to delete.
        }
    }

    private fun ensureCleanup(context: Context) {
        if (profileFlag && loadingMap.isEmpty()) {
            cleanUpProfiles(context)
        }
    }

    /**
     * Deletes the stored login profiles once deletion was requested and no
     * WebView is open.
     */
    private fun cleanUpProfiles(context: Context) {
        // Deletion is only attempted while no view is open, so no profile is still bound to a
        // view.
        if (profileFlag && loadingMap.isEmpty()) {
            val prefs = context.applicationContext.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
            if (prefs.getBoolean("profileLoeschen", false)) {
                try {
                    val store = ProfileStore.getInstance()
                    val saved = prefs.getStringSet("profilNamen", emptySet()) ?: emptySet()
                    // Covers both recorded names and names the store knows about; only names
                    // passing isPzHash are deleted.
                    for (name in saved + store.allProfileNames) {
                        if (AutoLoginHelper.isPzHash(name)) {
                            runCatching { store.deleteProfile(name) }
                        }
                    }
                } catch (e: Throwable) {
                    // Profiles are not available; only the flags are reset.
                }
                // The flags are reset even when deletion failed or profiles were unavailable.
                prefs.edit().remove("profileLoeschen").remove("profilNamen").commit()
            }
        }
    }

    /**
     * Lets the user retry a profile whose page crashed.
     */
    fun retry(key: String) {
        backoffs[key]?.reset()
        retrySignals.remove(key)
        // Incrementing the counter is the signal observers react to; the value itself carries no
        // meaning.
        syncCounter = syncCounter + 1
    }

    /**
     * Marks a profile as failed after its render process went away.
     */
    private fun handleCrash(key: String, view: WebView) {
        // Identity check: a newer view already registered under the same key stays in place.
        if (loadingMap[key] === view) {
            loadingMap.remove(key)
        }
        contexts.remove(key)?.deactivate()
        loginStates[key] = AutoLoginHelper.describeState("fehler")
        val backoff = backoffs.getOrPut(key) { Backoff() }
        // When the backoff gives up, the retry signal is raised for the UI instead.
        if (!backoff.recordFailure()) {
            retrySignals[key] = true
        }
        syncCounter = syncCounter + 1
    }

    fun removeAccount(key: String) {
        contexts.remove(key)?.deactivate()
        loadingMap.remove(key)?.let { destroyWebView(it) }
        profiles.removeAll { it.key == key }
        loginStates.remove(key)
        retrySignals.remove(key)
        backoffs.remove(key)
        if (activeKey == key) {
            // Focus falls back to the first remaining profile, or null when none is left.
            activeKey = profiles.firstOrNull()?.key
        }
        if (profiles.isEmpty()) {
            loginStarted = false
        }
    }

    /**
     * Returning false leaves the dialog to the WebView's default handling; while isLoggedIn is set
     * the dialog is cancelled and the page gets the negative result.
     */
    private fun cancelIfBlocked(result: JsResult): Boolean {
        if (!isLoggedIn) {
            return false
        }
        result.cancel()
        return true
    }

    /**
     * Returns whether any profile is open or stored.
     */
    fun hasStoredSessions(context: Context): Boolean {
        if (profiles.isEmpty()) {
            val names = context.applicationContext.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
                .getStringSet("profilNamen", emptySet()) ?: emptySet()
            if (names.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Loads the login script from the assets.
     *
     * The script is cached in [jsScript] to avoid repeated file reads.
     */
    fun loadScript(context: Context): String = jsScript
        ?: context.applicationContext.assets.open("plattform-anmeldung.js").use { stream ->
            String(stream.readBytes(), Charsets.UTF_8)
        }.also { jsScript = it }

    /**
     * Aligns the open profiles with the current accounts on the main thread.
     */
    fun postSync(context: Context, user: String, accounts: List<PlatformAccount>) {
        val app = context.applicationContext
        val task = Runnable { syncProfiles(accounts, user, app) }
        // Runs inline on the main thread, otherwise posts, so profile state is only touched on the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            handler.post(task)
        }
    }

    private fun syncProfiles(accounts: List<PlatformAccount>, user: String, context: Context) {
        val availablePages = LoginPageMatcher.matchLoginPages(
            profiles.associate { it.key to it.hosts },
            accounts,
            user
        )
        val accountMap = accounts.associateBy { AutoLoginHelper.computeDigest(user, it.username, it.host) }
        // Profiles not listed in domains get their hosts and account refreshed; hosts stay
        // unchanged when no pages are returned for them.
        for (profile in profiles.toList()) {
            if (!availablePages.domains.contains(profile.key)) {
                profile.hosts = availablePages.pages[profile.key] ?: profile.hosts
                accountMap[profile.key]?.let { profile.account = it }
            }
        }
        // Only listed keys that are still open are removed.
        val removed = availablePages.domains.filter { id -> profiles.any { it.key == id } }
        removed.forEach { removeAccount(it) }
        // Drops errors for digests that no longer match any current account.
        errors.keys.toList().forEach { key ->
            if (!accountMap.containsKey(key)) errors.remove(key)
        }
        if (profileFlag) {
            val prefs = context.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
            val saved = prefs.getStringSet("profilNamen", emptySet()) ?: emptySet()
            val blocked = LoginPageMatcher.findBlockedPages(saved, accounts, user)
            val inUse = profiles.map { AutoLoginHelper.withPzPrefix(it.key) }.toSet()
            // Profiles still in use are never deleted.
            val toDelete = blocked - inUse
            toDelete.forEach { deleteProfile(context, it) }
            if (toDelete.isNotEmpty()) {
                prefs.edit().putStringSet("profilNamen", saved - toDelete).commit()
                return
            }
        } else if (removed.isNotEmpty()) {
            clearWebData(context)
            WebSessionManager.INSTANCE.logout()
        }
    }

    /**
     * Computes the start URL for a profile.
     */
    fun buildStartUrl(profile: ProfileEntry): String {
        val link = AccountLinks.INSTANCE.toValidLink(profile.account.link)
        if (link != null && AutoLoginHelper.isSafeUrl(link, profile.hosts, "https:")) {
            return link
        }
        // Requires a non-empty hosts list; first() throws NoSuchElementException otherwise.
        return "https://${profile.hosts.first()}/"
    }

    /**
     * Clears all profiles and login data on the main thread.
     */
    fun clearAllAsync(context: Context) {
        val app = context.applicationContext
        val task = Runnable { resetAll(app) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            handler.post(task)
        }
    }

    private fun resetAll(context: Context) {
        loginStarted = false
        deferredLogin = null
        loadQueue.reset()
        errors.clear()
        // Caches are cleared even when profiles are supported.
        releaseAll(true)
        limiter.clear()
        if (profileFlag) {
            val prefs = context.getSharedPreferences("plattform_fenster", Context.MODE_PRIVATE)
            val saved = prefs.getStringSet("profilNamen", emptySet()) ?: emptySet()
            val toDelete = saved.filter { AutoLoginHelper.isPzHash(it) }
            toDelete.forEach { deleteProfile(context, it) }
            if (toDelete.isNotEmpty()) {
                // Sets the deletion flag so cleanUpProfiles deletes these profiles later, once no
                // view is open.
                prefs.edit().putBoolean("profileLoeschen", true).commit()
            }
            return
        }
        clearWebData(context)
    }

    /**
     * Drops a pending account switch and restores the previous state.
     */
    fun resetLoginStateAll() {
        deferredLogin = null
        // Login stays shown only if it was shown before the deferred request and a profile
        // remains.
        loginStarted = kind && profiles.isNotEmpty()
    }

    /**
     * Performs a pending account switch: closes all profiles, clears the web
     * data and starts the login again.
     */
    fun retryPendingLogin(context: Context) {
        val pending = deferredLogin ?: return
        val gt = pending.first
        val pw = pending.second
        deferredLogin = null
        // Views are destroyed before the shared cookies and storage are cleared.
        releaseAll()
        clearWebData(context)
        WebSessionManager.INSTANCE.logout()
        loadScript(context)
        // The digest is recomputed from the current label.
        launchLogin(context, gt, pw, AutoLoginHelper.computeDigest(gt.label, pw.username, pw.host))
    }

    fun destroyWebView(view: WebView, clearCache: Boolean = !profileFlag) {
        runCatching {
            // The view is stopped and detached before destroy; any exception during teardown is
            // swallowed.
            view.stopLoading()
            (view.parent as? ViewGroup)?.removeView(view)
            if (clearCache) {
                view.clearCache(true)
            }
            view.destroy()
        }
    }

    private fun saveLastPlatform(context: Context, user: String, pw: PlatformAccount, digest: String) {
        val p = prefs(context)
        LoginPageMatcher.storePair(
            p.getString("pzZuletztJePlattform", null),
            LoginPageMatcher.sha256Hex(user, pw.username),
            digest
        )?.let { p.edit().putString("pzZuletztJePlattform", it).commit() }
    }

    // The names the platform window (PlattformFensterKt) reads and writes the state under.

    val entries: List<ProfileEntry> get() = profiles

    var currentProfile: String?
        get() = activeKey
        set(value) {
            activeKey = value
        }

    val statusMap: Map<String, Any> get() = loginStates

    val needsRetryMap: Map<String, Boolean> get() = retrySignals

    val retryCount: Int get() = syncCounter

    val pendingLoadKey: LoadKey? get() = loadKey

    val pendingCredentials: Pair<ChatViewModel, PlatformAccount>? get() = deferredLogin

    var isLoginPending: Boolean
        get() = loginStarted
        set(value) {
            loginStarted = value
        }

    /** Whether every entry has its own WebView profile ([profileFlag]). */
    fun isMultiProfileActive(): Boolean = profileFlag

    /**
     * Set from the lock-safe windows' local (SperrsichereFensterKt.fallbackLocal): while the app
     * draws no windows, the pages' JavaScript dialogs are cancelled too ([isLoggedIn]).
     */
    fun setMultiProfileActive(active: Boolean) {
        isLoggedIn = active
    }

    fun resetLoginState() = resetLoginStateAll()

    fun removeProfile(key: String) = removeAccount(key)

    fun retryProfile(key: String) = retry(key)
}
