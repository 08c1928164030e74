/*
 * Keeps one record per call id for incoming and outgoing calls, and keeps the ringing tone, the
 * AnrufDienst state, the audio mode and the output routing in step with that map. Calls come in
 * through registerCall, through handleEvent and through the user actions acceptCall, setHeld and
 * leaveCall. Work that must wait for currentCall to become ready runs in coroutines on
 * repository.scope. Each record carries a random token, and every coroutine checks it again after
 * suspending, so one that belongs to a removed and re-registered call stops. Each removal goes
 * through removeEntry, which ends the media connection or cancels the timer job, then shows the
 * next record or resets audio when none are left.
 */
package com.eldano.dashboard.anruf

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.eldano.dashboard.HlaAnwendung
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AudioRoute
import unnamed.CallCoordinator
import unnamed.CallEvent
import unnamed.CallSession
import unnamed.CallStatus
import unnamed.CallStopwatch
import unnamed.CallTimer
import unnamed.MediaConnection
import unnamed.MediaState
import unnamed.SpeakerRouting
import unnamed.qg6
import unnamed.sk8

/**
 * Implements SpeakerRouting, so callers can switch output between speaker and the other routes
 * without knowing which call is active.
 */
class CallManager(
    val app: HlaAnwendung,
    val repository: CallCoordinator
) : SpeakerRouting {

    /**
     * Holds the state of one call. connected starts false for incoming calls and true for calls
     * added through addEntry.
     */
    class CallEntry(
        val id: String,
        val outgoing: Boolean,
        var connected: Boolean,
        var label: String,
        var flag: Boolean
    ) {
        val timer = CallStopwatch()
        /**
         * A new value for every record, so a call id registered again after removal gets a
         * different token, and older coroutines can tell their record is gone.
         */
        val token = UUID.randomUUID().toString()
        /**
         * Used as the start time in AnrufDienst states, and in Snapshot handling to spare records
         * newer than the event.
         */
        val startTime = System.currentTimeMillis()
        /**
         * When set, removeEntry ends this connection instead of cancelling job, and muting and
         * route choice go through it.
         */
        var mediaSession: MediaConnection? = null
        var job: Job? = null
        var audioOn = false
        /**
         * Read by notifyEntryChanged to decide whether to force communication audio mode.
         */
        var pending = false
    }

    companion object {
        // A ringing entry expires when it is still the same unanswered call and not the local one.
        fun isStaleRinging(token: String?, connected: Boolean, expectedToken: String, isLocal: Boolean): Boolean =
            token == expectedToken && !connected && !isLocal

        /**
         * An empty list gives false. [(a,false),(b,false)] gives true, but [(a,false),(b,true)]
         * gives false because one call is connected.
         */
        fun hasOnlyRinging(calls: List<Pair<String, Boolean>>): Boolean {
            if (calls.any { it.second }) return false
            return calls.any { !it.second }
        }

        /**
         * The call itself is left out, so only a different connected id makes this true.
         */
        fun hasOtherConnected(calls: List<Pair<String, Boolean>>, anrufId: String): Boolean =
            calls.any { (id, connected) -> connected && id != anrufId }
    }

    /**
     * Built on first access, which notifyEntryChanged also triggers. If the constructor throws,
     * this stays null and startTimer starts no timers.
     */
    private val callTimer: CallTimer? by lazy {
        try {
            CallTimer(app).also { it.setState(1) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Read from coroutines on repository.scope, so every read can see a newer session.
     */
    @Volatile
    var currentCall: CallSession? = null
    val entries = HashMap<String, CallEntry>()
    /**
     * updateEntry handles each id only once, until removeEntry drops it from this set.
     */
    private val handledIds = HashSet<String>()
    /**
     * Filled while leaveCall waits for the session to leave, so Updated events and
     * isRecentlyHandled ignore that id.
     */
    private val ignoredIds = HashSet<String>()
    /**
     * The time each call was left or expired. isRecentlyHandled treats ids within 30 s of it as
     * handled.
     */
    private val lastSeenTimes = HashMap<String, Long>()
    /**
     * Makes applyAudioMode change the system mode only on a real switch, not on every call.
     */
    private var audioModeSet = false
    val participantsFlow = MutableStateFlow<List<AudioRoute>>(emptyList())
    val activeCallFlow = MutableStateFlow<MediaState?>(null)
    val activeCallState: StateFlow<MediaState?> = activeCallFlow
    val participants: StateFlow<List<AudioRoute>> = participantsFlow

    /** The output the user picked in the audio choice, per call; it stays while Telecom offers it. */
    val chosenRoutes = HashMap<String, AudioRoute>()

    /**
     * Registers an incoming, unanswered call. A known id is ignored. If another call is connected,
     * only a notification is shown and no tone plays. Otherwise the ringing tone starts and the
     * state is applied directly.
     */
    fun registerCall(anrufId: String, displayName: String, audioOn: Boolean) {
        if (entries[anrufId] != null) return
        val entry = CallEntry(anrufId, false, false, displayName, audioOn)
        entries[anrufId] = entry
        val state = AnrufDienst.CallState(anrufId, displayName, true, entry.startTime)
        if (hasOtherConnected(entries.values.map { it.id to it.connected }, anrufId)) {
            AnrufDienst.showCallNotification(app, state)
        } else {
            repository.tonePlayer.startRinging()
            AnrufDienst.applyState(app, state)
        }
        startTimer(entry, 1)

        // The token is captured so the 60 s check below expires only this record. If the call was
        // removed and registered again in that minute, the tokens differ and the new record stays.
        val expectedToken = entry.token
        repository.scope.launch {
            delay(60000L)
            val current = entries[anrufId]
            if (isStaleRinging(current?.token, current?.connected ?: true, expectedToken, currentCall?.localId == anrufId)) {
                removeEntryWithCode(anrufId, 5)
                lastSeenTimes[anrufId] = System.currentTimeMillis()
                // The incoming screen goes with the ringing.
                currentCall?.setOverlayVisible(false)
            }
        }

        // Polling starts only when this check returns true or the app is in the foreground. The
        // callback stays true while the same record is still unanswered.
        if (sk8.d(app).a() || app.isInForeground) {
            runWithCallback(anrufId) { isActiveWith(anrufId, entry) }
        }
    }

    fun runWithCallback(anrufId: String, callback: () -> Boolean) {
        // Starts ringingPollCoroutine on the repository scope with this manager and the given
        // callback.
        repository.scope.launch { ringingPollCoroutine(callback, this@CallManager, anrufId) }
    }

    /**
     * Marks the record connected at once, so a repeated accept returns at the connected check.
     * Then it stops the tone and does the network and session work in a coroutine.
     */
    fun acceptCall(anrufId: String, expectedToken: String? = null) {
        val entry = entries[anrufId] ?: return
        if (expectedToken != null && entry.token != expectedToken) return
        if (entry.connected) return
        entry.connected = true
        repository.tonePlayer.stop()
        val token = entry.token
        repository.scope.launch {
            try {
                app.apiClient.api.requestWithBody("POST", "/api/anrufe/$anrufId/haelt", null)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops when the scope is
                // cancelled. Any other failure of the request is ignored.
                throw e
            } catch (e: Exception) {}

            // Waits up to about 30 s for a ready session. If none appears, the record is removed
            // with code 1.
            val session = awaitCallReadyLoop()
            if (session == null) {
                removeEntryWithCode(anrufId, 1)
                return@launch
            }
            // The session is already in this call, so no join is needed.
            if (session.accountId == anrufId) return@launch

            val current = entries[anrufId]
            // Checked again after the suspensions: a removed or replaced record, or a call that
            // was just left, must not be joined.
            if (current?.token != token) return@launch
            if (isRecentlyHandled(anrufId)) return@launch

            session.refresh()
            // The refresh may show the session already moved into this call.
            // Its snapshot may also have started joining it (an accepted incoming call).
            if (session.accountId == anrufId || session.localId == anrufId) return@launch

            val current2 = entries[anrufId]
            if (current2?.token != token) return@launch
            if (isRecentlyHandled(anrufId)) return@launch
            finishCallSuspend(anrufId, session)
        }
    }

    /**
     * Joins with the record's audioOn value. A CallStateException removes the record and starts
     * the call flow with the exception message as target, then opens AnrufAktivitaet. Other
     * failures keep the record only if a refreshed participant with this id has a status other
     * than "weg", and they set the message only when no status text is shown yet.
     */
    private suspend fun finishCallSuspend(anrufId: String, session: CallSession) {
        val audioOn = entries[anrufId]?.audioOn == true
        try {
            session.joinCall(anrufId, audioOn = audioOn)
        } catch (e: CallSession.CallStateException) {
            removeEntryWithCode(anrufId, 1)
            session.startCall(anrufId)
            session.setCallTarget(e.message)
            AnrufAktivitaet.start(app)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            session.refresh()
            val alive = session.participants.any { it.id == anrufId && it.status != "weg" }
            if (!alive) removeEntryWithCode(anrufId, 1)
            if (session.statusText == null) session.setCallTarget(e.message)
        }
    }

    /**
     * Asks the repository to resolve the active call if the session has no localId2 yet. Then it
     * reads currentCall again every 200 ms, 150 times (about 30 s), and returns the first session
     * whose localId2 is not empty.
     */
    private suspend fun awaitCallReadyLoop(): CallSession? {
        if (currentCall?.localId2.isNullOrEmpty()) {
            repository.scope.launch { repository.resolveActiveCall() }
        }
        repeat(150) {
            val session = currentCall
            if (session != null && session.localId2.isNotEmpty()) return session
            delay(200)
        }
        return null
    }

    fun setHeld(anrufId: String, held: Boolean) {
        val entry = entries[anrufId] ?: return
        val session = currentCall

        // Leaving the held state is refused while this call is the session's current call and
        // muted.
        if (!held && session?.currentCall?.let { it.id == anrufId && it.muted } == true) {
            return
        }

        entry.audioOn = held
        // Passed on to the session only when one of its three ids names this call.
        if (session != null && (session.accountId == anrufId || session.localId == anrufId || session.currentCall?.id == anrufId)) {
            session.updateActiveCall(audioOn = held)
        }
    }

    /**
     * Does nothing without a session. With a media connection for the session's current call,
     * muting goes through it in a coroutine. Otherwise the session mutes directly.
     */
    fun setMuted(muted: Boolean) {
        val session = currentCall ?: return
        val mediaSession = session.currentCall?.id?.let { entries[it] }?.mediaSession
        if (mediaSession == null) {
            session.setMuted(muted)
            return
        }
        repository.scope.launch { mediaSession.setMuted(muted) }
    }

    fun handleEvent(event: CallEvent) {
        when (event) {
            is CallEvent.Started -> {
                // A started call is added as outgoing and already connected.
                addEntry(event.status.id, describeCall(event.status), true)
            }
            is CallEvent.Updated -> {
                val entry = entries[event.id]
                // An update for an unknown id adds a record only when that id is the session's
                // current call and leaveCall is not currently leaving it.
                if (entry == null) {
                    if (!ignoredIds.contains(event.id)) {
                        val session = currentCall
                        val summary = session?.currentCall
                        if (summary?.id == event.id) {
                            addEntry(summary.id, describeCall(summary), true)
                        }
                    }
                    return
                }
                if (entry.audioOn) currentCall?.updateActiveCall(true)
                // An update for an incoming call that is still unanswered counts as answered, and
                // the media connection answers as well.
                if (!entry.outgoing && !entry.connected) {
                    entry.connected = true
                    repository.scope.launch { entry.mediaSession?.answer() }
                }
                notifyEntryChanged(entry)
            }
            is CallEvent.Removed -> removeEntryWithCode(event.id, 3)
            is CallEvent.Snapshot -> {
                for (summary in event.calls) {
                    // Registration runs first so the update loop below also covers new entries.
                    // A call this account is already in ("dabei", its own before the answer) does not ring.
                    if (entries[summary.id] == null && summary.status != "dabei" && !isRecentlyHandled(summary.id)) {
                        // Passes summary.room as the audioOn argument, which CallEntry stores in
                        // flag.
                        registerCall(summary.id, buildTitle(summary), summary.room)
                    }
                }
                for (summary in event.calls) {
                    updateEntry(summary)
                }

                // Join accepted incoming calls the session is not in yet
                val session = currentCall
                if (session != null) {
                    for (summary in event.calls) {
                        val entry = entries[summary.id]
                        // Only accepted incoming records are joined here. Outgoing ones and
                        // ringing ones are left alone.
                        if (entry != null && entry.connected && !entry.outgoing) {
                            if (summary.id != session.accountId && summary.id != session.localId && !isRecentlyHandled(summary.id)) {
                                val expectedToken = entry.token
                                repository.scope.launch {
                                    if (entries[summary.id]?.token != expectedToken || isRecentlyHandled(summary.id)) return@launch
                                    if (session.accountId == summary.id || session.localId == summary.id) return@launch
                                    finishCallSuspend(summary.id, session)
                                }
                            }
                        }
                    }
                }

                // Removes records the server no longer lists. A record is kept if its id is still
                // expected, if it started at or after the event time (for example startTime 1000
                // with timestamp 900), or if it is the outgoing call the session has joined.
                val serverIds = event.calls.map { it.id } + event.extraIds
                val allExpected = (serverIds + (currentCall?.localId ?: "")).toSet()
                // Filtering runs on a copy, so the removals below do not change the map while it
                // is being read.
                val toRemove = entries.toMap().filter { (entryId, entry) ->
                    if (entryId in allExpected) return@filter false
                    if (event.timestamp <= entry.startTime) return@filter false
                    if (entry.outgoing && currentCall?.isJoined == true && currentCall?.currentCall?.id == entryId) {
                        return@filter false
                    }
                    true
                }.keys

                for (entryId in toRemove) {
                    // Ids the event still lists as ringing are removed with code 11, and all
                    // others with code 3.
                    val code = if (entryId in event.ringingIds) 11 else 3
                    removeEntryWithCode(entryId, code)
                }
            }
        }
    }

    /**
     * The id is recorded before the title is compared, so a later summary with a new title for the
     * same record is skipped until removeEntry clears the id. A connected record only gets its new
     * label and flag. An unanswered one is shown again as ringing.
     */
    fun updateEntry(summary: CallStatus) {
        val entry = entries[summary.id] ?: return
        if (handledIds.contains(summary.id)) return
        handledIds.add(summary.id)
        val newTitle = buildTitle(summary)
        if (entry.label == newTitle) return
        entry.label = newTitle
        entry.flag = summary.room
        if (entry.connected) return
        val state = AnrufDienst.CallState(summary.id, newTitle, true, entry.startTime)
        if (hasOtherConnected(entries.values.map { it.id to it.connected }, summary.id)) {
            AnrufDienst.showCallNotification(app, state)
        } else {
            AnrufDienst.applyState(app, state)
        }
    }

    /**
     * Removes the record at once with code 2, but only when the token matches or none is given.
     * showNotification is taken before removal and marks a call that was never answered here.
     */
    fun leaveCall(anrufId: String, expectedToken: String? = null) {
        val entry = entries[anrufId]
        if (entry != null && expectedToken != null && entry.token != expectedToken) return

        val showNotification = entry != null && !entry.outgoing && !entry.connected
        if (entry != null) {
            removeEntry(anrufId, 2)
            lastSeenTimes[anrufId] = System.currentTimeMillis()
        }

        repository.scope.launch {
            val session = awaitCallReadyLoop()
            if (session == null) {
                // Without a ready session, the server is told directly that the call was left, and
                // any failure is ignored.
                try {
                    app.apiClient.api.requestWithBody("POST", "/api/anrufe/$anrufId/verlassen", qg6(emptyMap()))
                } catch (e: Exception) {}
                return@launch
            }
            // An unanswered call that the session has not joined locally needs no waiting.
            if (showNotification && session.localId != anrufId) {
                if (session.accountId == anrufId) session.handleCallEnded()
                else session.startCall(anrufId)
                return@launch
            }
            ignoredIds.add(anrufId)
            try {
                var i = 0
                // Waits up to 600 × 100 ms, so about 60 s, for the session to leave this call
                // before ending it.
                while (i < 600 && session.localId == anrufId) {
                    delay(100)
                    i++
                }
                if (session.accountId == anrufId) session.handleCallEnded()
                else session.startCall(anrufId)
            } finally {
                ignoredIds.remove(anrufId)
                // Stamped again in finally, so the 30 s window counts from when the leave
                // finished.
                lastSeenTimes[anrufId] = System.currentTimeMillis()
            }
        }
    }

    fun hasId(anrufId: String): Boolean = entries.containsKey(anrufId)

    fun getTitle(anrufId: String): String? = entries[anrufId]?.label

    /**
     * Ignores a value that is already set. Leaving the held state is allowed only while this call
     * is the session's account call.
     */
    fun setEntryHeld(anrufId: String, held: Boolean) {
        val entry = entries[anrufId] ?: return
        if (entry.audioOn == held) return

        if (!held && currentCall?.accountId != anrufId) return

        entry.audioOn = held
    }

    /**
     * A group call with a blank name gives "Gruppenanruf", and a non-group room gives "Raum". One
     * visible participant gives that name, or "" if it is null. Zero or two visible participants
     * give "Runde mit 0" or "Runde mit 2".
     */
    fun describeCall(summary: CallStatus): String {
        if (summary.groupCall) {
            return summary.groupName?.takeIf { it.isNotBlank() } ?: "Gruppenanruf"
        }
        if (summary.room) return "Raum"
        val visible = summary.participants.filter { !it.isHidden }
        if (visible.size == 1) return visible[0].displayName.orEmpty()
        return "Runde mit ${visible.size}"
    }

    fun clearEntries() {
        // The keys are copied first because removeEntryWithCode removes them from the map while
        // this loop runs.
        val snapshot: List<String> = entries.keys.toList()
        for (entryId in snapshot) removeEntryWithCode(entryId, 3)
        entries.clear()
        AnrufDienst.applyState(app, null)
    }

    override fun setSpeakerRouting(speaker: Boolean) {
        // Routes come from participantsFlow only while some record has a media connection. For
        // speaker, the first route with state 4 is used. Otherwise the route the user picked wins,
        // then states 2, 3 and 1 in that order.
        val session = entries.values.firstNotNullOfOrNull { it.mediaSession }
        if (session != null) {
            val devices = participantsFlow.value
            val target = if (speaker) {
                devices.firstOrNull { it.state == 4 }
            } else {
                // The output the user picked comes first, while Telecom still offers it.
                devices.firstOrNull { it == chosenRoutes[currentCall?.currentCall?.id] } ?:
                devices.firstOrNull { it.state == 2 }
                    ?: devices.firstOrNull { it.state == 3 }
                    ?: devices.firstOrNull { it.state == 1 }
            }
            if (target != null) {
                dispatchAudioDevice(target)
                return
            }
        }
        // Used when there is no media connection or no route matches. From API 31 a built-in
        // communication device is chosen, and below that the speakerphone flag is set.
        val manager = app.getSystemService(AudioManager::class.java)
        if (manager == null) return
        if (Build.VERSION.SDK_INT >= 31) {
            val deviceType = if (speaker) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER else AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            val device = manager.availableCommunicationDevices.find { it.type == deviceType }
            if (device != null) manager.setCommunicationDevice(device)
        } else {
            manager.isSpeakerphoneOn = speaker
        }
    }

    /**
     * Adds a record that is already connected. Known ids are ignored, and the timer runs with
     * state 2, where registerCall uses state 1.
     */
    private fun addEntry(anrufId: String, title: String, outgoing: Boolean) {
        if (entries[anrufId] != null) return
        val entry = CallEntry(anrufId, outgoing, true, title, false)
        entries[anrufId] = entry
        notifyEntryChanged(entry)
        startTimer(entry, 2)
    }

    private fun buildTitle(summary: CallStatus): String {
        if (summary.groupCall) {
            // A group call gives "groupName · caller", with "Gruppe" used for a blank or missing
            // group name.
            val groupName = summary.groupName?.takeIf { it.isNotBlank() } ?: "Gruppe"
            val title = resolveTitle(summary)
            return "$groupName · $title"
        }
        return resolveTitle(summary)
    }

    private fun resolveTitle(summary: CallStatus): String {
        // The caller is the participant whose userId equals displayCaller. Without one, the fixed
        // fallback label is returned.
        val target = summary.participants.firstOrNull { it.userId == summary.displayCaller }
        return target?.displayName ?: "Beispiel Portal"
    }

    /**
     * An id in ignoredIds always counts as handled. Otherwise, a call left at t = 0 counts until t
     * = 29.999 s and no longer at t = 30 s.
     */
    private fun isRecentlyHandled(anrufId: String): Boolean {
        if (ignoredIds.contains(anrufId)) return true
        val lastSeen = lastSeenTimes[anrufId] ?: return false
        return System.currentTimeMillis() - lastSeen < 30000L
    }

    private fun startTimer(entry: CallEntry, timerState: Int) {
        val ct = callTimer ?: return
        // The job is kept so removeEntry can cancel the timer when the record has no media
        // connection.
        entry.job = repository.scope.launch {
            ct.runCallSession(entry.id, timerState, entry.timer)
        }
    }

    private fun isActiveWith(anrufId: String, entry: CallEntry): Boolean =
        entries[anrufId]?.let { it.token == entry.token && !it.connected } == true

    fun dispatchAudioDevice(device: AudioRoute) {
        // Uses the first record with a media connection. HashMap order decides which one when
        // there are several.
        val session = entries.values.firstNotNullOfOrNull { it.mediaSession } ?: return
        repository.scope.launch { session.selectRoute(device) }
    }

    private fun notifyEntryChanged(entry: CallEntry) {
        // Shows the record as not ringing, with the session start time, or the current time when
        // there is no session.
        val timestamp = currentCall?.startedAt ?: System.currentTimeMillis()
        AnrufDienst.applyState(app, AnrufDienst.CallState(entry.id, entry.label, false, timestamp))
        // Communication mode is forced when there is no media connection and the timer is either
        // unavailable or the record is pending.
        val hasLiveSession = entry.mediaSession != null || (callTimer != null && !entry.pending)
        if (!hasLiveSession) applyAudioMode(true)
    }

    fun applyAudioMode(active: Boolean) {
        // Does nothing without an AudioManager. Switching off also clears the communication device
        // (API 31+) or the speakerphone flag before returning to normal mode.
        val manager = app.getSystemService(AudioManager::class.java) ?: return
        if (active) {
            if (!audioModeSet) {
                audioModeSet = true
                manager.mode = AudioManager.MODE_IN_COMMUNICATION
            }
        } else if (audioModeSet) {
            audioModeSet = false
            if (Build.VERSION.SDK_INT >= 31) manager.clearCommunicationDevice()
            else manager.isSpeakerphoneOn = false
            manager.mode = AudioManager.MODE_NORMAL
        }
    }

    fun removeEntryWithCode(anrufId: String, status: Int) {
        removeEntry(anrufId, status)
    }

    /**
     * An unknown id returns with no side effects. Otherwise the media connection is ended with the
     * status code in a coroutine, or, if there is none, the timer job is cancelled.
     */
    private fun removeEntry(anrufId: String, status: Int) {
        val entry = entries.remove(anrufId) ?: return
        handledIds.remove(anrufId)
        chosenRoutes.remove(anrufId)
        entry.mediaSession?.let { session ->
            repository.scope.launch { session.end(status) }
        } ?: entry.job?.cancel()

        // The tone stops when no records are left or all are connected. It starts again when only
        // unanswered ones remain.
        if (entries.isEmpty() || entries.values.all { it.connected }) {
            repository.tonePlayer.stop()
        } else if (hasOnlyRinging(entries.values.map { it.id to it.connected })) {
            repository.tonePlayer.startRinging()
        }

        if (AnrufDienst.currentCallId == anrufId) AnrufDienst.showCallNotification(app, null)

        // The next record to show is a connected one if any, otherwise any remaining record. With
        // none left, state, audio mode, routes and media state are all reset.
        val next = entries.values.firstOrNull { it.connected } ?: entries.values.firstOrNull()
        if (next == null) {
            AnrufDienst.applyState(app, null)
            applyAudioMode(false)
            participantsFlow.value = emptyList()
            activeCallFlow.value = null
            return
        }
        if (AnrufDienst.currentCallId == next.id) {
            AnrufDienst.showCallNotification(app, null)
        }
        val state = AnrufDienst.currentState
        // The state is applied again only when the shown id or its ringing flag differs from the
        // next record.
        if (state?.anrufId != next.id || state.ringing != !next.connected) {
            AnrufDienst.applyState(app, AnrufDienst.CallState(next.id, next.label, !next.connected, next.startTime))
        }
    }
}
