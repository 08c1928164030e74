package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

/**
 * Manages platform selection, shift loading, and persistence.
 */
class PlatformRepository(
    val host: DataSyncManager
) {

    val prefs: SharedPreferences
        get() = context.getSharedPreferences("hla_plattformwahl", Context.MODE_PRIVATE)

    val jobs = ConversationState()

    // MARK: - State
    var shifts: List<Shift> by mutableStateOf(emptyList())

    var displayedShifts: List<Shift> by mutableStateOf(emptyList())

    var stops: List<Shift> by mutableStateOf(emptyList())

    var entries: List<Shift> by mutableStateOf(emptyList())

    var platform: String? by mutableStateOf(null)

    var startIndex: Int? by mutableStateOf(null)

    var endIndex: Int? by mutableStateOf(null)

    var date: LocalDate? by mutableStateOf(null)

    var bookmarks: List<String> by mutableStateOf(emptyList())

    var jumpTarget: SprungZiel? by mutableStateOf(null)

    var revision by mutableIntStateOf(0)

    // MARK: - Private
    private var generation: Int = 0
    /**
     * Keys are nullable because a slot's platform can be null.
     */
    private val platformCache = HashMap<String?, String>()
    private var lastKey: Pair<List<Shift>, Any?>? = null
    private var offline = false

    val repository = ShiftService(
        { key, signature -> fetchRemote(key, signature) },
        { path, key, payload -> host.sendPayload(path, key, payload) }
    )

    var loading by mutableStateOf(false)

    // MARK: - Context
    private val context: Context
        get() = host.appContext.app

    // MARK: - Current Slot
    private val currentSlot: IchProfil?
        get() = host.currentUser

    /**
     * False when there is no slot or muted is null.
     */
    private val hasSession: Boolean
        get() = currentSlot?.muted == true

    // MARK: - Helper

    /**
     * Returns the platforms that can be chosen for the current slot.
     */
    fun availablePlatforms() =
        TextUtil.platformsFor(hasSession, bookmarks, currentSlot?.platforms ?: emptyList())

    /**
     * Returns the range of the selected date, or of today when no date is selected.
     */
    fun currentRange() = ShiftDates.rangeOf(date ?: ShiftDates.today())

    /**
     * Tells whether no reset happened and the slot is unchanged since a load started.
     */
    private fun checkPlatform(expectedGeneration: Int, platform: String?): Boolean =
        expectedGeneration == generation && currentSlot?.platform == platform

    /**
     * Formats the time range for a shift (start – end).
     */
    fun formatTimeRange(shift: Shift): String {
        // A shift missing either timestamp yields an empty string.
        val start = shift.startTimestamp ?: return ""
        val end = shift.endTimestamp ?: return ""
        return if (shift.isRunning) {
            "Läuft bis ${DateTimeUtils.INSTANCE.formatTime(end)}"
        } else {
            "${DateTimeUtils.INSTANCE.formatTime(start)} – ${DateTimeUtils.INSTANCE.formatTime(end)}"
        }
    }

    /**
     * Assigns shifts and refreshes widget content.
     */
    private fun applyShifts(items: List<Shift>) {
        // Assigning only on change avoids a needless state write; the widget is still checked,
        // unforced.
        if (items != shifts) {
            shifts = items
        }
        refreshWidget(force = false)
    }

    fun setOffline(value: Boolean) {
        offline = value
    }

    // MARK: - Platform Persistence

    /**
     * Persists the chosen platform for the current slot and notifies listeners.
     */
    fun savePlatform(platform: String) {
        val slot = currentSlot ?: return
        // The cache is written first so buildSummary sees the choice at once, while apply() writes
        // the preferences in the background.
        platformCache[slot.platform] = platform
        prefs.edit().putString("hla-plattform:${slot.platform}", platform).apply()
        revision = revision + 1
        host.revision = host.revision + 1
    }

    // MARK: - Reset

    /**
     * Clears all shift state and resets filters.
     */
    fun reset() {
        // Bumping the generation makes every load that started before this reset fail
        // checkPlatform, so its late results are dropped instead of refilling the cleared state.
        generation++
        shifts = emptyList()
        displayedShifts = emptyList()
        stops = emptyList()
        entries = emptyList()
        platform = null
        startIndex = null
        endIndex = null
        date = null
        bookmarks = emptyList()
        jumpTarget = null
        loading = false
        platformCache.clear()
        lastKey = null
        jobs.reset()

        // Cancel the shift reminders
        runCatching { ShiftReminderScheduler.INSTANCE.cancelAll(context) }
    }

    // MARK: - Widget Refresh

    /**
     * Refreshes widget content when forced or when shifts changed.
     */
    fun refreshWidget(force: Boolean = true) {
        val slot = currentSlot ?: return
        // The key pairs the list with the clock value, so the widget is rescheduled when the clock
        // value changes even if the shifts are equal.
        val key = shifts to RefreshClock.current()
        if (force || key != lastKey) {
            lastKey = key
            runCatching { ShiftReminderScheduler.INSTANCE.rescheduleAll(context, shifts, slot.platform, host.isRefreshing) }
        }
    }

    /**
     * Resolves the platform chosen for the current slot.
     */
    fun buildSummary(): String {
        // Reading revision registers a state read, so savePlatform's increment recomposes callers;
        // platformCache itself is not observable.
        revision // Access to track changes
        val slot = currentSlot ?: return ""
        // Only a cache miss reads the preferences; a missing entry becomes an empty string and is
        // cached as such.
        val saved = platformCache.getOrPut(slot.platform) {
            prefs.getString("hla-plattform:${slot.platform}", "") ?: ""
        }
        return TextUtil.resolvePlatform(saved, slot.muted, bookmarks, slot.platforms)
    }

    /**
     * Computes a count from the current shift state.
     */
    fun computeScore(): Int {
        val slot = currentSlot ?: return 0
        return ShiftUtils.countOpen(
            slot.muted,
            slot.platform,
            slot.mayContact,
            displayedShifts,
            stops,
            entries,
            buildSummary(),
            platform,
            startIndex
        )
    }

    /**
     * Clears the date filter.
     */
    fun clearDate() {
        if (date != null) {
            date = null
        }
    }

    /**
     * Stores a selection on the server and reloads shifts.
     */
    suspend fun rememberSelection(shift: Shift, session: Map<String, kotlinx.serialization.json.JsonElement>) {
        // The service gets a refresh callback and shifts are reloaded again afterwards.
        repository.saveSelection(shift, session) { refreshShifts() }
        refreshShifts()
    }

    /**
     * Initiates jump to selected destination date.
     */
    fun selectDestination(shift: Shift?) {
        loading = true
        if (shift != null) {
            shift.startTimestamp?.let { timestamp ->
                jumpTarget = SprungZiel(
                    id = shift.id,
                    tag = DateTimeUtils.INSTANCE.toBerlinZonedDateTime(timestamp).toLocalDate()
                )
            }
        }
    }

    // MARK: - Fetch

    /**
     * Fetches an item and records whether the server could be reached.
     */
    private suspend fun fetchRemote(key: String, signature: String?) = try {
        val result = host.shiftApi.fetch(key, signature).payload
        host.busy = false
        result
    } catch (failure: CancellationException) {
        // Cancellation is rethrown before the broad Exception catch, so a cancelled load never
        // changes busy or triggers a reset.
        throw failure
    } catch (failure: ApiException.Network) {
        host.busy = true
        // Launched in viewModelScope so the handling outlives this call; the failure is still
        // rethrown to the caller.
        host.appContext.viewModelScope.launch { host.appContext.handleConnectionLost() }
        throw failure
    } catch (failure: Exception) {
        if (ErrorClassifier.isRetryable(failure)) {
            // Refresh the login; without a loaded profile afterwards the state is cleared
            host.appContext.viewModelScope.launch {
                runCatching { host.appContext.refreshLogin() }
                val profile = host.appContext.currentProfile
                // Without a profile, or with one that is not loading, the state is cleared.
                if (profile == null || !profile.isLoading) {
                    reset()
                }
            }
        } else if (failure !is ApiException) {
            host.busy = true
        }
        throw failure
    }

    // MARK: - Kurzstorno

    /**
     * Shows a "kurzstorno" notification built from the given data.
     */
    fun handleStorno(data: JsonPayload) {
        val message = Notification2.build("kurzstorno", data)
        message?.let { host.appContext.app.stateHelper.notifyDiscord(it) }
    }

    // MARK: - Shift Loading

    /**
     * Reloads shifts for the active slot.
     */
    suspend fun refreshShifts() {
        val slot = currentSlot ?: return
        if (slot.isFinished || host.isRefreshing) return

        // A slot that is not loading gets its state cleared instead of a load.
        if (!slot.isLoading) {
            reset()
            return
        }

        val expectedGeneration = generation
        val slotPlatform = slot.platform
        val muted = slot.muted

        // A muted slot with no known platforms loads them before its shifts are requested.
        if (muted && bookmarks.isEmpty() && !host.isHost) {
            refreshConnection()
        }

        val currentDate = date
        val bounds = ShiftService.requestKey(muted, currentRange())
        // A muted slot with a selected date gets no path here; today's shifts are fetched by the
        // second request instead.
        val resolvedKey = if (muted && currentDate != null) {
            null
        } else {
            "/api/schichten"
        }
        val todayKey = ShiftDates.keyOf(ShiftDates.rangeOf(ShiftDates.today()))
        // With a selected date, today's shifts are loaded separately
        val latest = if (muted && currentDate != null) todayKey else null

        coroutineScope {
            // Stops load in parallel with the shift requests and are awaited before any result is
            // checked.
            val loadOperation = async { loadStops() }
            val fetchOperation = async {
                val key = latest ?: return@async null
                repository.fetchShifts(key, "/api/schichten")
            }
            val remoteItems = repository.fetchShifts(bounds, resolvedKey)
            loadOperation.await()
            val todayItems = fetchOperation.await()

            // A reset or a change of the slot's platform while awaiting means these results belong
            // to another slot, so none of them are applied.
            if (!checkPlatform(expectedGeneration, slotPlatform)) return@coroutineScope
            if (todayItems != null) {
                // Today's items count only if today is still the day used when the request
                // started, so a load that crosses midnight is ignored.
                if (latest == ShiftDates.keyOf(ShiftDates.rangeOf(ShiftDates.today()))) {
                    applyShifts(todayItems)
                }
            }
            // The key is rebuilt from the current session and date; if either changed during the
            // fetch, the result belongs to an outdated range and is discarded.
            if (remoteItems != null && bounds == ShiftService.requestKey(hasSession, currentRange())) {
                if (remoteItems != displayedShifts) {
                    displayedShifts = remoteItems
                }
                // With a muted slot and a selected date, shifts keep today's items for the widget,
                // while displayedShifts shows the chosen date.
                if (!muted || date == null) {
                    applyShifts(remoteItems)
                }
            }
        }
    }

    /**
     * Reloads the data named by the given change flags.
     */
    suspend fun processFlags(types: Set<String>) {
        val needsRefresh = types.contains("plattformen")
        if (needsRefresh) {
            refreshConnection()
        }

        // "daten" takes precedence because refreshShifts also loads the stops; "offen" alone
        // reloads only the stops.
        if (types.contains("daten")) {
            refreshShifts()
        } else if (types.contains("offen")) {
            loadStops()
        }
    }

    /**
     * Selects the given shift on the server and reloads shifts.
     */
    suspend fun selectTarget(shift: Shift) {
        repository.selectTarget(shift)
        refreshShifts()
    }

    /**
     * Builds a shift snapshot for the given time.
     */
    fun createSnapshot(value: Long = System.currentTimeMillis()): Shift {
        val items = shifts
        return ShiftUtils.create(items, currentSlot?.platform ?: "", value)
    }

    /**
     * Loads the next page of stops and appends the ones not yet known.
     */
    suspend fun loadNextPage() {
        // Without a cursor there is no further page.
        val cursor = platform ?: return
        val expectedGeneration = generation
        val slot = currentSlot ?: return
        val slotPlatform = slot.platform ?: return
        val page = repository.fetchPage(cursor) ?: return
        // The page is appended only if no other load replaced the cursor in the meantime; ids
        // already present are skipped, so a repeated page adds nothing.
        if (checkPlatform(expectedGeneration, slotPlatform) && platform == cursor) {
            val knownIds = stops.map { it.id }.toHashSet()
            stops = stops + page.items.filter { !knownIds.contains(it.id) }
            platform = page.platform
            // A page without indices keeps the previous ones.
            startIndex = page.startIndex ?: startIndex
            endIndex = page.endIndex ?: endIndex
        }
    }

    // MARK: - Stop Grouping

    /**
     * Converts shifts to stops for display.
     */
    fun collectStops() = ShiftUtils.combine(displayedShifts, stops, entries)

    /**
     * Submits an entry to the server and reloads shifts.
     */
    suspend fun submitEntry(first: String, second: String, third: String, fourth: String, fifth: String) {
        repository.submitEntry(first, second, third, fourth, fifth)
        refreshShifts()
    }

    /**
     * Maps a "daten" change to "offen" when it does not concern a shift of the current slot.
     */
    fun resolveFlag(type: String, data: JsonPayload): String {
        if (type == "daten" && hasSession && !offline) {
            val id = JsonHelper.string(data, "id")
            // Without an id the change cannot be matched, so it stays a full reload.
            if (id.isEmpty()) {
                return type
            }
            // Only a displayed shift owned by the current slot's platform needs a full reload; any
            // other change reloads just the stops.
            if (displayedShifts.any { it.id == id && it.owner == currentSlot?.platform }) {
                return type
            }
            return "offen"
        }
        return type
    }

    /**
     * Updates a shift on the server and reloads shifts.
     */
    suspend fun updateShift(shift: Shift, action: String, note: String = "") {
        repository.updateShift(shift, action, note) { refreshShifts() }
        refreshShifts()
    }

    /**
     * Requests a change for a shift, reloads shifts and returns the server's answer.
     */
    suspend fun requestChange(shift: Shift, text: String): String? {
        val result = repository.requestChange(shift, text)
        refreshShifts()
        return result
    }

    /**
     * Shifts the displayed shift to a new date and refreshes.
     */
    suspend fun shiftDate(day: LocalDate, amiss: LocalDate) {
        if (!hasSession) return
        val newDate = ShiftDates.resolve(date, day, amiss) ?: return
        date = newDate
        refreshShifts()
    }

    /**
     * Shifts the current date by a number of days and refreshes.
     */
    suspend fun shiftDays(offset: Int) {
        date = ShiftDates.offset(date, offset)
        refreshShifts()
    }

    /**
     * Loads stops and entries for the active slot.
     */
    suspend fun loadStops() {
        val slot = currentSlot ?: return
        // Stops exist only for muted slots.
        if (!slot.muted || slot.isFinished || host.isRefreshing) return

        val expectedGeneration = generation
        val slotPlatform = slot.platform

        // The callback lets the service check whether the slot is still the same while it loads.
        val content = repository.stopsFor(stops.size) { checkPlatform(expectedGeneration, slotPlatform) }

        if (!checkPlatform(expectedGeneration, slotPlatform)) return

        val page = content.page
        if (page != null) {
            stops = page.items
            platform = page.platform
            startIndex = page.startIndex
            endIndex = page.endIndex
        }

        // Entries are replaced only when the service returned some; null keeps the old list.
        content.entries?.let { entries = it }
    }

    /**
     * Reloads the enabled platforms.
     */
    suspend fun refreshConnection() {
        if (!hasSession || host.isRefreshing) return
        val items = repository.loadPlatforms() ?: return
        val filtered = items.filter { it.isEnabled }.map { it.name }
        if (filtered != bookmarks) {
            bookmarks = filtered
        }
    }

    // MARK: - Jump Target

    data class SprungZiel(
        val id: String,
        val tag: LocalDate
    )
}
