/*
 * Keeps Compose-observable state for group settings, memberships, paired devices, group call state
 * and the current group's pinned and archived id sets, loading each through a DashboardApi built
 * from the current session's token. Suspending fetchers swallow ordinary failures but rethrow
 * cancellation, and the launcher methods run them on the repository's viewModelScope or its
 * background launcher. An expiry loop sleeps until the earliest known expiry, then purges expired
 * messages, deletes their files and cancels notifications. Pin and archive flags live in per-group
 * SharedPreferences until server items carrying those flags arrive; applyServerGroups then merges
 * in-flight changes and uploads earlier local flags once per group, so selectGroup must run first
 * to fix the prefs keys.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.eldano.dashboard.HlaAnwendung
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

/**
 * Owns no coroutine scope, session or app context of its own; all of these come from the given
 * ChatViewModel.
 */
class GroupViewModel(private val repository: ChatViewModel) {
    /**
     * Null until a fetch or update succeeds; reset sets it back to null.
     */
    var groupConfig by mutableStateOf<PrivacySettings?>(null)
        private set
    /**
     * Replaced only when a fetch succeeds, and also read by isBlocked.
     */
    var memberships by mutableStateOf<List<MembershipEntry>>(emptyList())
    var errorMessage by mutableStateOf<String?>(null)
    /**
     * Plain field, not observable state; replaced by the entries returned from a group setting
     * change.
     */
    var groups: List<GroupItem> = emptyList()
    /**
     * Loaded from prefs in selectGroup, replaced by the server merge, and changed optimistically
     * by setPinned.
     */
    var pinnedIds by mutableStateOf<Set<String>>(emptySet())
        private set
    var archivedIds by mutableStateOf<Set<String>>(emptySet())
        private set

    // true once the server's pin/archive state is known; until then changes are kept locally
    private var batchActive = false
    /**
     * Stops a second one-time upload from starting while one is running; cleared in that upload's
     * finally block.
     */
    private var uploadRunning = false
    /**
     * Empty means no group selected; it is part of every prefs key, and the upload coroutine
     * compares it to drop results after a group switch.
     */
    private var currentGroup: String = ""
    /**
     * Item id to the flag value of a request still in flight; both pending maps are guarded by
     * locking this one.
     */
    private val pendingPinChanges = HashMap<String, Boolean>()
    private val pendingArchiveChanges = HashMap<String, Boolean>()
    /**
     * Volatile so a value written by purgeExpired or loadNextExpiry is seen on the expiry loop's
     * next read.
     */
    @Volatile
    var nextPollTime: Long? = null
    var couplings by mutableStateOf<List<PairedDevice>?>(null)
    var statusMessage by mutableStateOf<String?>(null)
    /**
     * Bumped after each block change so callers of isBlocked, which read it, are refreshed.
     */
    var reloadCount by mutableStateOf(0)
        private set
    var linkResult by mutableStateOf<GroupCallState?>(null)

    /**
     * Looked up from the host app on every access, in private mode 0.
     */
    private val prefs: SharedPreferences
        get() = application().getSharedPreferences("hla_gruppen_lokal", 0)

    private fun application(): HlaAnwendung = repository.hostApplication()

    /**
     * Null when there is no session, in which case every caller does nothing; a new client is
     * built on each call.
     */
    fun dashboard(): DashboardApi? {
        val session = repository.currentSession() ?: return null
        return DashboardApi(session.authToken())
    }

    suspend fun fetchMemberships() {
        val api = dashboard() ?: return
        try {
            memberships = api.getMemberships()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // keep the previous list
        }
    }

    suspend fun fetchGroupConfig() {
        val api = dashboard() ?: return
        try {
            val settings = api.getGroupConfig()
            groupConfig = settings
            errorMessage = null
            // Stored locally under the key the server names, plus the muted value under its own
            // key.
            PrivacySettingsStore.save(application(), settings.storeKey, settings.storeValue)
            PrivacySettingsStore.save(application(), "wennStumm", settings.whenMuted)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage = repository.errorText(e)
        }
    }

    suspend fun fetchCouplings() {
        val api = dashboard() ?: return
        try {
            couplings = api.getGroupList()
            statusMessage = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statusMessage = repository.errorText(e)
        }
    }

    /**
     * Refetches only if the list was loaded before, so screens that never showed it trigger no
     * request.
     */
    fun reloadCouplings() {
        if (couplings != null) {
            repository.viewModelScope.launch { fetchCouplings() }
        }
    }

    fun loadCouplings() {
        repository.viewModelScope.launch { fetchCouplings() }
    }

    /**
     * Removal and refresh are skipped when there is no session, since dashboard() then returns
     * null.
     */
    fun removeCoupling(id: String) {
        repository.launchInBackground {
            dashboard()?.removeCoupling(id)
            fetchCouplings()
        }
    }

    suspend fun fetchGroupCallState(groupId: String) {
        val api = dashboard() ?: return
        try {
            linkResult = api.getGroupCallState(groupId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the state is cleared rather than left stale.
            linkResult = null
        }
    }

    /**
     * Returns null on success, otherwise a user-facing message; the code is parsed before the
     * session is checked, and couplings are refreshed after any server response before the status
     * is judged.
     */
    suspend fun pair(input: String, deviceName: String): String? {
        val code = PairingCode.parse(input) ?: return "Das ist kein Kopplungs-Code des Beispielportals."
        val api = dashboard() ?: return "Nicht angemeldet."
        return try {
            val status = api.confirmPairing(code, deviceName)
            fetchCouplings()
            if (status == "bestaetigt") null else "Die Kopplung wurde abgelehnt."
        } catch (e: CancellationException) {
            throw e
        } catch (e: DashboardHttp.StatusException) {
            // A 404 gets its own message; any other HTTP status shows the detail the server sent.
            if (e.statusCode == 404) {
                "Dieser Code ist abgelaufen oder gehört zu einem anderen Zugang. Lade die Seite im Browser neu."
            } else {
                e.detail
            }
        } catch (e: Exception) {
            repository.errorText(e)
        }
    }

    /**
     * Evicts the paths from the media cache when one exists, then deletes the files themselves.
     */
    fun notifyListeners(items: Collection<String>) {
        repository.mediaCache()?.evict(items)
        AttachmentFiles.delete(items)
    }

    /**
     * Drops expired messages, normalizes and arranges the rest; only when notices exist are system
     * messages added and everything re-sorted by time.
     */
    fun buildMessageList(
        messages: List<ChatMessage>,
        notices: List<SystemNotice>,
        now: Long = System.currentTimeMillis()
    ): List<ChatMessage> {
        val visible = MessageSorter.arrange(
            MessageNormalizer.normalize(messages.filter { !Expiry.isExpired(it.expiresAt, now) })
        )
        if (notices.isEmpty()) return visible
        val systemMessages = notices.map { notice ->
            ChatMessage(
                "sys-${notice.id}", false, "", "", notice.text, ChatMessage.Type.SYSTEM,
                notice.timestampFor(currentGroup), read = true
            )
        }
        // messages without a valid time go last
        return (visible + systemMessages).sortedWith(
            compareBy { parseMillis(it.sentAt).takeIf { time -> time > 0L } ?: Long.MAX_VALUE }
        )
    }

    /**
     * The session purges stored expired messages and reports the affected chat ids and removed
     * file paths; in-memory expired messages add their attachment and thumbnail paths to that
     * list.
     */
    private suspend fun purgeExpired() {
        val session = repository.currentSession() ?: return
        val now = System.currentTimeMillis()
        val (chatIds, removedPaths) = session.purgeExpiredMessages(now) { id: String -> repository.chatKeyFor(id) }
        val expired = repository.allMessages().filter { Expiry.isExpired(it.expiresAt, now) }
        val paths = removedPaths + expired.flatMap {
            listOfNotNull(it.attachment?.localPath, it.attachment?.thumbnail?.path)
        }
        if (paths.isNotEmpty()) notifyListeners(paths)
        if (chatIds.isNotEmpty() || expired.isNotEmpty()) {
            // Chats are refreshed when either the store or the in-memory list had expired
            // messages.
            repository.refreshChats(chatIds)
        }
        if (chatIds.isNotEmpty()) {
            // A failure to cancel notifications is ignored so the next expiry is still recorded.
            runCatching {
                application().notifications().cancel(chatIds.map { "nachricht|$it" })
            }
        }
        nextPollTime = session.nextExpiry()
    }

    /**
     * Runs until the repository scope is inactive or the coroutine is cancelled, and survives
     * failures of individual purges.
     */
    suspend fun runExpiryLoop() {
        while (true) {
            if (!repository.viewModelScope.isActive) return
            val now = System.currentTimeMillis()
            val nextMessageExpiry = repository.allMessages()
                .mapNotNull { it.expiresAt.takeIf { time -> time > 0L } }
                .minOrNull()
            val next = listOfNotNull(nextMessageExpiry, nextPollTime).minOrNull()
            // No known expiry waits 30000 ms; one 5 s ahead waits 5000 ms; one already past or 100
            // ms ahead waits 200 ms; one 2 minutes ahead is capped at 30000 ms.
            val wait = if (next == null) 30000L else (next - now).coerceIn(200L, 30000L)
            delay(wait)
            try {
                purgeExpired()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // keep polling after a failed purge
            }
        }
    }

    suspend fun loadNextExpiry() {
        nextPollTime = repository.currentSession()?.nextExpiry()
    }

    /**
     * Ids must be 1 to 80 letters, digits, underscores or dashes, and at most 1000 are taken;
     * without a partner the payload is a group deletion, or is ignored if it has no group id
     * either.
     */
    suspend fun handleRemoteDeletion(payload: JsonObject) {
        val session = repository.currentSession() ?: return
        val ids = ((payload["ids"] as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonPrimitive)?.content }
            .filter { Regex("^[A-Za-z0-9_-]{1,80}$").matches(it) }
            .take(1000)
        if (ids.isEmpty()) return
        val partner = (payload["partner"] as? JsonPrimitive)?.content
        val groupId = (payload["gruppeId"] as? JsonPrimitive)?.content
        if (partner == null) {
            if (groupId != null) {
                val idSet = ids.toSet()
                // Attachment paths are gathered from the in-memory messages before those messages
                // are removed.
                val paths = repository.allMessages()
                    .filter { idSet.contains(it.id) }
                    .flatMap { listOfNotNull(it.attachment?.localPath, it.attachment?.thumbnail?.path) }
                notifyListeners(paths)
                repository.removeGroupMessages(groupId, idSet)
                runCatching {
                    application().notifications().cancel(listOf("gruppe|$groupId"))
                }
            }
            return
        }
        // For a partner chat the session deletes the messages and returns the file paths to clean
        // up.
        val removed = session.deleteMessages(partner, ids, repository.chatKeyFor(partner))
        notifyListeners(removed)
        repository.refreshChats(setOf(partner))
        runCatching {
            application().notifications().cancel(listOf("nachricht|$partner"))
        }
    }

    /**
     * A Contact updates the stored contact, a Group replaces groups and applies the returned
     * setting, and any other target only reloads chats.
     */
    fun setChatSetting(target: ChatTarget, value: Int) {
        repository.launchInBackground { session ->
            val api = dashboard() ?: return@launchInBackground
            if (target is ChatTarget.Contact) {
                val result = api.updateContactSetting(target.id, value)
                session.updateContact(target.id) { it.copy(result.setting, result.entries) }
            } else if (target is ChatTarget.Group) {
                val result = api.updateGroupSetting(target.id, value)
                groups = result.entries
                repository.applyGroupSetting(result.setting)
            }
            repository.reloadChats()
        }
    }

    fun setBlocked(id: String, blocked: Boolean) {
        repository.launchInBackground { session ->
            val api = dashboard() ?: return@launchInBackground
            // The server call comes first, so if it throws, the local contact is left unchanged.
            api.setBlocked(id, blocked)
            session.updateContact(id) { it.copy(blocked = blocked) }
            reloadCount += 1
            fetchMemberships()
            // Uses the refreshed list's size, or the previous list if that fetch failed quietly.
            groupConfig = groupConfig?.copy(membershipCount = memberships.size)
        }
    }

    /**
     * True if the stored contact is flagged as blocked or the id appears in memberships.
     */
    fun isBlocked(id: String): Boolean {
        // read so observers of this check refresh when the count changes
        reloadCount
        if (repository.currentSession()?.contact(id)?.blocked == true) return true
        return memberships.any { it.id == id }
    }

    fun updateGroupConfig(
        enabled: Boolean? = null,
        amount: Int? = null,
        name: String? = null,
        text: String? = null,
        option: Boolean? = null
    ) {
        // The settings page shows its own error (errorMessage), not the chat.
        repository.launchInBackground({ errorMessage = it }) {
            val api = dashboard() ?: return@launchInBackground
            // The second argument is always passed as null.
            val settings = api.updateGroupConfig(enabled, null, amount, name, text, option)
            groupConfig = settings
            errorMessage = null
            PrivacySettingsStore.save(application(), settings.storeKey, settings.storeValue)
            PrivacySettingsStore.save(application(), "wennStumm", settings.whenMuted)
            // Settings are refreshed only when the enabled flag was part of the change.
            if (enabled != null) {
                repository.refreshSettings(true)
            }
        }
    }

    fun selectGroup(groupId: String) {
        currentGroup = groupId
        // Copied because the set returned by getStringSet must not be modified.
        pinnedIds = prefs.getStringSet("fixiert-$groupId", null)?.toSet() ?: emptySet()
        archivedIds = prefs.getStringSet("archiviert-$groupId", null)?.toSet() ?: emptySet()
    }

    /**
     * With clearLocal the current group's three prefs keys are removed; in-memory state and
     * pending changes are always cleared and batchActive goes back to false.
     */
    fun reset(clearLocal: Boolean) {
        groupConfig = null
        memberships = emptyList()
        couplings = null
        linkResult = null
        groups = emptyList()
        nextPollTime = null
        if (clearLocal && currentGroup.isNotEmpty()) {
            prefs.edit()
                .remove("fixiert-$currentGroup")
                .remove("archiviert-$currentGroup")
                .remove("hochgeladen-$currentGroup")
                .apply()
        }
        pinnedIds = emptySet()
        archivedIds = emptySet()
        batchActive = false
        synchronized(pendingPinChanges) {
            pendingPinChanges.clear()
            pendingArchiveChanges.clear()
        }
        currentGroup = ""
    }

    /**
     * Returns early when no item carries a flag, so batchActive stays false and changes keep going
     * to prefs. The local sets are taken only on the first merge. Example: local pinned {a},
     * server a unpinned and editable, b pinned: pinnedIds becomes {b}, then the upload sends a as
     * pinned.
     */
    fun applyServerGroups(items: List<GroupItem>) {
        if (items.none { it.pinned != null || it.archived != null }) return
        val localPinned = if (batchActive) emptySet() else pinnedIds
        val localArchived = if (batchActive) emptySet() else archivedIds
        batchActive = true
        val serverPinned = items.filter { it.pinned == true }.map { it.id }.toMutableSet()
        val serverArchived = items.filter { it.archived == true }.map { it.id }.toMutableSet()
        // changes still on their way to the server win over the server's state
        synchronized(pendingPinChanges) {
            for ((key, value) in pendingPinChanges) {
                if (value) serverPinned.add(key) else serverPinned.remove(key)
            }
            for ((key, value) in pendingArchiveChanges) {
                if (value) serverArchived.add(key) else serverArchived.remove(key)
            }
        }
        pinnedIds = serverPinned
        archivedIds = serverArchived
        if (currentGroup.isNotEmpty()) {
            // Once a group is marked uploaded, its local flags are never sent again.
            if (prefs.getBoolean("hochgeladen-$currentGroup", false)) return
            uploadLocalChanges(items, localPinned, localArchived)
        }
    }

    /**
     * Sends only editable items that are flagged locally but not on the server, and only true
     * values; null means leave unchanged. Example: g pinned locally and on the server, archived
     * only locally, gives (g, null, true). Local unflags are never sent.
     */
    private fun uploadLocalChanges(
        groups: List<GroupItem>,
        pinned: Set<String>,
        archived: Set<String>
    ) {
        if (uploadRunning) return
        val dataGroup = currentGroup
        val changed = groups
            .filter { it.editable && (pinned.contains(it.id) || archived.contains(it.id)) }
            .mapNotNull { g ->
                val pin = pinned.contains(g.id)
                val pinValue = if (!pin || g.pinned == true) null else pin
                val arc = archived.contains(g.id)
                val arcValue = if (!arc || g.archived == true) null else arc
                if (pinValue != null || arcValue != null) Triple(g.id, pinValue, arcValue) else null
            }
        // Set before launching so a call made during the run returns early.
        uploadRunning = true
        repository.viewModelScope.launch {
            try {
                val api = dashboard() ?: return@launch
                for (t in changed) {
                    val update = api.setGroupOwnerActivity(t.first, t.second, t.third)
                    if (currentGroup == dataGroup) applyGroupUpdate(t.first, update)
                }
                // After every item succeeds, the group is marked uploaded and its local sets are
                // dropped.
                if (currentGroup == dataGroup) {
                    prefs.edit().putBoolean("hochgeladen-$dataGroup", true).remove("fixiert-$dataGroup").remove("archiviert-$dataGroup").apply()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // fall back to keeping the local state
                if (currentGroup == dataGroup) {
                    pinnedIds = pinnedIds + pinned
                    archivedIds = archivedIds + archived
                    batchActive = false
                }
            } finally {
                uploadRunning = false
            }
        }
    }

    fun setArchived(item: String, archived: Boolean) = applyItemFlags(item, archived = archived)

    fun setPinned(item: String, pinned: Boolean) = applyItemFlags(item, pinned = pinned)

    /**
     * Changes the sets optimistically; before the server merge it only saves them to prefs.
     * Afterwards it records a pending change, sends it, and on failure reverts only this item
     * before rethrowing; pending entries are cleared in finally.
     */
    private fun applyItemFlags(
        item: String,
        pinned: Boolean? = null,
        archived: Boolean? = null
    ) {
        val oldPinned = pinnedIds
        val oldArchived = archivedIds
        if (pinned != null) pinnedIds = if (pinned) pinnedIds + item else pinnedIds - item
        if (archived != null) archivedIds = if (archived) archivedIds + item else archivedIds - item

        if (!batchActive) {
            prefs.edit().putStringSet("fixiert-$currentGroup", pinnedIds).putStringSet("archiviert-$currentGroup", archivedIds).apply()
            return
        }

        synchronized(pendingPinChanges) {
            if (pinned != null) pendingPinChanges[item] = pinned
            if (archived != null) pendingArchiveChanges[item] = archived
        }

        repository.launchInBackground {
            try {
                val api = dashboard()
                if (api != null) {
                    val update = api.setGroupOwnerActivity(item, pinned, archived)
                    applyGroupUpdate(item, update)
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    // Reverts just this item's flag, so changes made to other items in the
                    // meantime are kept.
                    if (pinned != null) pinnedIds = if (oldPinned.contains(item)) pinnedIds + item else pinnedIds - item
                    if (archived != null) archivedIds = if (oldArchived.contains(item)) archivedIds + item else archivedIds - item
                }
                throw e
            } finally {
                synchronized(pendingPinChanges) {
                    if (pinned != null) pendingPinChanges.remove(item)
                    if (archived != null) pendingArchiveChanges.remove(item)
                }
            }
        }

        // Without a configured API, pending entries are dropped and both sets are restored at
        // once.
        if (!repository.isApiConfigured()) {
            synchronized(pendingPinChanges) {
                if (pinned != null) pendingPinChanges.remove(item)
                if (archived != null) pendingArchiveChanges.remove(item)
            }
            pinnedIds = oldPinned
            archivedIds = oldArchived
        }
    }

    /**
     * The server's reply sets both flags for the item, overriding any optimistic value.
     */
    private fun applyGroupUpdate(item: String, update: GroupUpdate) {
        pinnedIds = if (update.pinned) pinnedIds + item else pinnedIds - item
        archivedIds = if (update.archived) archivedIds + item else archivedIds - item
    }
}
