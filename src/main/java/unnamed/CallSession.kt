package unnamed

import com.eldano.dashboard.anruf.holdEntry
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Die Anrufe eines angemeldeten Kontos auf diesem Gerät: welche Anrufe laufen ([participants]),
 * in welchem das Gerät dabei ist ([currentCall]), Beitreten, Verlassen, Stummschalten und
 * Lautsprecher. Änderungen gehen als [CallEvent] an den State-Listener (den CallManager).
 *
 * [api] führt die Anfragen für das Konto aus, [media] ist Mikrofon/Lautsprecher, [storage] hält
 * die Geräte-Kennung (`geraet`) über Neustarts.
 */
class CallSession(
    val api: SearchProviderImpl,
    private val media: CallMedia,
    dispatcher: CoroutineDispatcher,
    private val storage: KeyValueStore,
) {
    /** Der Beitritt geht in diesem Zustand nicht: der Server lässt ihn nicht zu, oder das Mikrofon fehlt. */
    class CallStateException(message: String) : Exception(message)

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val statusParser = CallStatus.Companion()
    private var stateListener: ((CallEvent) -> Unit)? = null
    private var speakerListener: ((String, Boolean) -> Unit)? = null

    /** Die Kennung dieses Geräts für Anrufe (`geraet`); leer, bis [refresh] sie geladen hat. */
    var localId2: String = ""
        private set

    /** Der Anruf, dem dieses Gerät gerade beitritt; leer, wenn keiner. */
    var localId: String = ""
        private set

    /** Die Räume, die dieses Gerät nur bei sich geschlossen hat ([leaveCall]); es zeigt sie nicht mehr. */
    private val closedIds = mutableStateSetOf<String>()

    fun getClosedIds(): MutableSet<String> = closedIds

    /** Bis wann (ms) das Verlassen eines Raums ([leaveCall]) aussteht, je Anruf. */
    private val pendingRequests = HashMap<String, Long>()

    fun getPendingRequests(): MutableMap<String, Long> = pendingRequests

    /** Alle Anrufe des Kontos, wie der Server sie zuletzt gemeldet hat, ohne die hier geschlossenen Räume. */
    var participants: List<CallStatus> = emptyList()
        get() = field.filter { it.id !in closedIds }
        private set

    /** Der Anruf, in dem dieses Gerät ist, oder null. */
    var currentCall: CallStatus? = null
        private set

    /** true, sobald das Gerät im [currentCall] dabei ist. */
    var isJoined: Boolean = false
        private set

    /** Beginn des laufenden Anrufs in ms, oder null. */
    var startedAt: Long? = null
        private set

    /** Setzt den Beginn des laufenden Anrufs (ms). */
    fun setStartedAtValue(value: Long?) {
        startedAt = value
    }

    /** Ein Hinweis zum Anruf für die Oberfläche (etwa ein Fehler beim Beitreten), oder null. */
    var statusText: String? = null

    /** Die Id des Anrufs, in dem dieses Gerät dabei ist; leer, wenn keiner. */
    val accountId: String
        get() = if (isJoined) currentCall?.id.orEmpty() else ""

    fun hasAccountId(): Boolean = accountId.isNotEmpty()

    /** Klingelt bei mir gerade ein Anruf? */
    fun isRinging(): Boolean = participants.any { it.status == "gerufen" }

    fun setStateListener(listener: (CallEvent) -> Unit) {
        stateListener = listener
    }

    fun getListener(): ((CallEvent) -> Unit)? = stateListener

    /** Meldet für einen Anruf, ob der Lautsprecher an ist. */
    fun setTimeoutListener(listener: (String, Boolean) -> Unit) {
        speakerListener = listener
    }

    /**
     * Lädt die Geräte-Kennung (beim ersten Mal wird sie erzeugt und gespeichert) und meldet den
     * bekannten Stand aller Anrufe neu, damit der CallManager seine Einträge abgleicht.
     */
    suspend fun refresh() {
        if (localId2.isEmpty()) {
            localId2 = storage.read(KEY_DEVICE) ?: UUID.randomUUID().toString().also { storage.write(KEY_DEVICE, it) }
        }
        syncState()
    }

    /**
     * Nimmt ein Ereignis des Servers entgegen: `anruf` bringt den neuen Stand eines Anrufs oder
     * aller Anrufe; `anrufsignal` (WebRTC-Signal, verschlüsselt) wird zurückgelegt, höchstens 50.
     */
    fun dispatchCallAction(action: String, payload: JsonObject) {
        when (action) {
            "anruf" -> {
                anrufEreignisse++
                val list = payload["anrufe"] as? JsonArray
                if (list != null) {
                    participants = list.mapNotNull { statusParser.fromJsonOrNull(it) }
                } else {
                    signals.learnKeys(payload["anruf"] ?: payload)
                    val status = statusParser.fromJsonOrNull(payload["anruf"] ?: payload) ?: return
                    participants = participants.filter { it.id != status.id } + status
                    if (currentCall?.id == status.id) {
                        applyCurrent(status)
                        if (isJoined) stateListener?.invoke(CallEvent.Updated(status.id))
                    }
                    if (parkedCall?.id == status.id) parkedCall = status.takeIf { it.status == "dabei" }
                }
                syncState()
            }
            "anrufsignal" -> {
                pendingSignals.add(payload)
                if (pendingSignals.size > 50) pendingSignals.removeAt(0)
                scope.launch { signals.handlePending() }
            }
        }
    }

    /** Wie viele Ereignisse `anruf` kamen; eine Antwort, vor der eines kam, ist älter als dessen Stand ([takeAnswer]). */
    private var anrufEreignisse = 0

    /** Zurückgelegte Anruf-Signale, bis die Medienverbindung sie verarbeitet. */
    val pendingSignals = ArrayList<JsonObject>()

    /**
     * Tritt dem Anruf [id] bei: Mikrofon-Berechtigung, dann `POST /api/anrufe/<id>/beitreten`.
     * [audioOn] schaltet danach den Lautsprecher. Ohne Mikrofon geht es nicht ([CallStateException]).
     */
    suspend fun joinCall(id: String, audioOn: Boolean) {
        localId = id
        bildschirmSichtbar = true
        beitritte++
        try {
            try { media.startRecording() } catch (e: MicrophoneTrackSource.MicrophoneException) { throw CallStateException(e.message.orEmpty()) }
            if (isJoined && currentCall?.id != id) parkCurrent()
            val answer = api.request(
                "POST",
                "/api/anrufe/$id/beitreten",
                buildJsonObject {
                    put("geraet", localId2)
                    put("entstummen", true)
                },
            )
            signals.learnKeys(answer["anruf"])
            val joined = statusParser.fromJsonOrNull(answer["anruf"])
                ?: throw CallStateException("Der Anruf ist nicht mehr verfügbar.")
            participants = participants.filter { it.id != joined.id } + joined
            applyCurrent(joined)
            startedAt = System.currentTimeMillis()
            statusText = null
            media.setMuted(joined.muted || joined.selfMuted)
            updateActiveCall(audioOn)
            stateListener?.invoke(CallEvent.Joined(id))
            // Der CallManager zeigt den Anruf danach als verbunden (Benachrichtigung "Auflegen").
            stateListener?.invoke(CallEvent.Updated(id))
            syncState()
            scope.launch { signals.handlePending() }
        } catch (e: Throwable) {
            // Ging der Beitritt zum zweiten Anruf nicht, ist der gehaltene wieder der laufende.
            if (currentCall == null && parkedCall == null) media.stop()
            if (currentCall == null) resumeParked()
            throw e
        } finally {
            localId = ""
        }
    }

    /** Tritt dem laufenden Anruf [id] einer Gruppe bei (Streifen im Gruppenchat), ohne Lautsprecher. */
    suspend fun joinGroupCall(id: String) {
        if (localId2.isEmpty()) refresh()
        joinCall(id, false)
    }

    /** Wie oft dieses Gerät einem Anruf beizutreten begann ([joinCall]). */
    private var beitritte = 0

    /** Legt auf: verlässt den Anruf, in dem dieses Gerät dabei ist. */
    suspend fun handleCallEnded() {
        val id = accountId
        if (id.isEmpty()) return
        val beitritt = beitritte
        try {
            leaveRequest(id)
        } finally {
            // Kam der Stand "weg" vor der Antwort und trat das Gerät schon wieder bei, bleibt es dabei.
            if (beitritte == beitritt) closeLocally(id)
        }
    }

    /** Beendet den Anruf dieses Geräts hier, ohne den Server zu fragen (er ist schon verlassen). */
    fun disconnectCall() {
        closeLocally(currentCall?.id ?: return)
    }

    private fun closeLocally(id: String) {
        // Brachte "weg" schon den gehaltenen Anruf zurück, ist der laufende ein anderer und bleibt.
        if (currentCall?.id == id) endLocally()
        participants = participants.filter { it.id != id }
        stateListener?.invoke(CallEvent.Removed(id))
        resumeParked()
    }

    /** Lehnt den Anruf [id] ab, in dem dieses Gerät nicht dabei ist ([leaveCall]). */
    suspend fun startCall(id: String) {
        leaveCall(id)
    }

    /** Setzt den Anruf dieses Geräts ([currentCall]). */
    fun setCallRecord(call: CallStatus?) {
        currentCall = call
    }

    fun setCallTarget(text: String?) {
        statusText = text
    }

    /** Lautsprecher an/aus für den laufenden Anruf. */
    fun updateActiveCall(audioOn: Boolean) {
        lautsprecherAn = audioOn
        media.setRecordingEnabled(audioOn)
        currentCall?.id?.let { speakerListener?.invoke(it, audioOn) }
    }

    /**
     * Hält den laufenden Anruf oder setzt ihn fort (Telecom oder "Halten"/"Fortsetzen" über
     * [CallManager.setMuted]): gehalten ist das Mikrofon aus.
     */
    fun setMuted(muted: Boolean) {
        onHold = muted
        media.setMuted(micOff())
        stand.intValue++
    }

    /** Ob ich mich im laufenden Anruf selbst stummgeschaltet habe (`meinSelbstStumm`, [setOwnMuted]). */
    var stumm by mutableStateOf(false)

    fun isMuted(): Boolean = stumm || currentCall?.muted == true

    /** Ob der Anruf-Bildschirm gezeigt wird; ein begonnener oder beigetretener Anruf zeigt ihn. */
    var bildschirmSichtbar by mutableStateOf(true)
        private set

    fun setOverlayVisible(visible: Boolean) {
        bildschirmSichtbar = visible
    }

    /**
     * Lädt die Raum-Angaben (ICE-Server) für die Medienverbindung: `GET /api/anrufe/raum` (den
     * Pfad nennen die Quellen nicht; er ist der der App). Der Aufrufer ([CallCoordinator])
     * übergeht einen Fehler.
     */
    suspend fun fetchRouting() {
        room = CallSignals.parseRoom(api.request("GET", "/api/anrufe/raum", null))
    }

    /** Beendet Ton und Zustand dieses Geräts, ohne den Server zu fragen. */
    fun reset2() {
        endLocally()
        participants = emptyList()
        pendingSignals.clear()
    }

    /** Beendet alle Arbeiten der Sitzung; danach ist sie nicht mehr zu benutzen. */
    fun cancelScope() {
        scope.cancel()
    }

    private suspend fun leaveRequest(id: String) {
        api.request("POST", "/api/anrufe/$id/verlassen", buildJsonObject { put("geraet", localId2) })
    }

    private fun applyCurrent(status: CallStatus) {
        currentCall = status
        isJoined = status.status == "dabei"
        if (isJoined) {
            stumm = status.selfMuted
            media.setMuted(micOff())
        }
        if (!isJoined && status.status == "weg") {
            endLocally()
            resumeParked()
        }
        // Nach "weg" ist der gehaltene Anruf wieder der laufende (resumeParked bietet ihm an); dieser Stand ist der beendete.
        if (status.status == "dabei") scope.launch { signals.connectPeers(status) }
    }

    private fun endLocally() {
        stumm = false
        onHold = false
        connectedSince = null
        signals.closeAll()
        media.stop()
        currentCall = null
        isJoined = false
        startedAt = null
    }

    fun syncState() {
        stand.intValue++
        if (connectedSince == null && isJoined && currentCall?.participants?.any { signals.isConnected(it.userId) } == true) {
            connectedSince = System.currentTimeMillis()
        }
        val geparkt = parkedCall?.id
        stateListener?.invoke(
            CallEvent.Snapshot(
                calls = participants.filter { it.status != "weg" && it.id != geparkt },
                extraIds = listOfNotNull(geparkt),
                ringingIds = participants.filter { it.status == "gerufen" }.map { it.id }.toSet(),
                timestamp = System.currentTimeMillis(),
            )
        )
    }

    /** Zählt jede Änderung des Anruf-Stands, damit die Oberfläche neu zeichnet. */
    val stand = mutableIntStateOf(0)

    /** Die Raum-Angaben (ICE-Server) von [fetchRouting]; ohne sie gilt ein leerer Raum. */
    var room: CallRoom = CallRoom(emptyList(), false)

    /** Die Medienverbindungen zu den anderen Teilnehmern und ihre Signale. */
    val signals = CallSignals(this, media)

    /**
     * Ruft die Person [partnerId] an (`POST /api/anrufe {anId, geraet}`): Mikrofon-Berechtigung,
     * dann ist dieses Gerät im neuen Anruf dabei und die andere Seite klingelt.
     */
    suspend fun callPerson(partnerId: String) {
        if (localId2.isEmpty()) refresh()
        media.startRecording()
        startingCall { begin(api.request("POST", "/api/anrufe", buildJsonObject {
            put("anId", partnerId)
            put("geraet", localId2)
        })) }
    }

    /**
     * Beginnt den Anruf der Gruppe [groupId] (`POST /api/gruppen/<id>/anruf {geraet}`): dieses
     * Gerät ist dabei, bei den anderen Mitgliedern klingelt es; wer nicht abnimmt, kann später
     * beitreten, solange jemand im Anruf ist.
     */
    suspend fun callGroup(groupId: String) {
        if (localId2.isEmpty()) refresh()
        media.startRecording()
        startingCall { begin(api.request("POST", "/api/gruppen/${ChatRepository2.LoadItemCoroutine.encodePath(groupId)}/anruf", buildJsonObject {
            put("geraet", localId2)
        })) }
    }

    /**
     * Eröffnet einen Raum für [personIds] (`POST /api/anrufe {anIds, raum, geraet}`, der Pfad ist der
     * App eigener): dieses Gerät ist dabei; die anderen sehen ihn als "offen" und können beitreten,
     * solange jemand darin ist.
     */
    suspend fun openRoom(personIds: List<String>) {
        if (localId2.isEmpty()) refresh()
        media.startRecording()
        startingCall { begin(api.request("POST", "/api/anrufe", buildJsonObject {
            put("anIds", JsonArray(personIds.map { JsonPrimitive(it) }))
            put("raum", true)
            put("geraet", localId2)
        })) }
    }

    /** Übernimmt den eben begonnenen Anruf aus der Antwort des Servers. */
    private fun begin(answer: JsonObject) {
        signals.learnKeys(answer["anruf"])
        val started = statusParser.fromJsonOrNull(answer["anruf"])
            ?: throw CallStateException("Der Anruf ließ sich nicht beginnen.")
        participants = participants.filter { it.id != started.id } + started
        applyCurrent(started)
        startedAt = System.currentTimeMillis()
        statusText = null
        bildschirmSichtbar = true
        stateListener?.invoke(CallEvent.Started(started))
        syncState()
    }

    /** Beendet die Aufnahme, wenn der Anruf nicht begann und dieses Gerät in keinem anderen ist. */
    private inline fun startingCall(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            if (currentCall == null && parkedCall == null) media.stop()
            throw e
        }
    }

    /** Die Personen, die zum laufenden Anruf hinzugefügt werden können. */
    suspend fun addablePersons(): List<PhoneCallPerson> {
        val call = currentCall ?: return emptyList()
        return PhoneCallPerson.Companion().parsePersons(api.request("GET", "/api/anrufe/${call.id}/hinzufuegbar", null)).filterIsInstance<PhoneCallPerson>()
    }

    /** Schlägt [targetId] für den laufenden Anruf vor; die anderen Teilnehmer stimmen zu. */
    suspend fun proposePerson(targetId: String) {
        val call = currentCall ?: return
        val seit = anrufEreignisse
        takeAnswer(api.request("POST", "/api/anrufe/${call.id}/hinzufuegen", buildJsonObject {
            put("anId", targetId)
            put("geraet", localId2)
        }), seit)
    }

    /** Ja/Nein auf den Vorschlag [proposalId]. */
    suspend fun answerProposal(proposalId: String, accepted: Boolean) {
        val call = currentCall ?: return
        val seit = anrufEreignisse
        takeAnswer(api.request("POST", "/api/anrufe/${call.id}/hinzufuegen/antwort", buildJsonObject {
            put("anfrageId", proposalId)
            put("ja", accepted)
            put("geraet", localId2)
        }), seit)
    }

    /** Zieht den eigenen Vorschlag zurück. */
    suspend fun cancelProposal() {
        val call = currentCall ?: return
        api.request("POST", "/api/anrufe/${call.id}/hinzufuegen/abbrechen", buildJsonObject { put("geraet", localId2) })
    }

    /**
     * Schickt das WebRTC-Signal [signal] ({art: angebot/antwort/weg, …}) an [toId], für das
     * Gegenüber verschlüsselt ([CallSignals.post]), zum Anruf [callId] (ohne: der laufende).
     */
    suspend fun postCallSignal(toId: String, signal: JsonObject, callId: String?) {
        signals.post(toId, signal, callId)
    }

    /** Schickt ein Signal im Hintergrund der Sitzung; ein Fehler dabei geht verloren. */
    fun launchSignal(block: suspend () -> Unit) {
        scope.launch {
            try { block() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (_: Exception) { }
        }
    }

    /** Sendet [body] an [path] und übernimmt die Antwort ([takeAnswer]). */
    private suspend fun post(path: String, body: JsonObject) {
        val seit = anrufEreignisse
        takeAnswer(api.request("POST", path, body), seit)
    }

    /** Übernimmt den Stand aus der Antwort, außer ein Ereignis seit der Anfrage ([seit]) brachte schon einen neueren. */
    private fun takeAnswer(answer: JsonObject, seit: Int) {
        if (seit != anrufEreignisse) return
        signals.learnKeys(answer["anruf"])
        val status = statusParser.fromJsonOrNull(answer["anruf"]) ?: return
        participants = participants.filter { it.id != status.id } + status
        if (currentCall?.id == status.id) applyCurrent(status)
        syncState()
    }


    // ── Halten und Wechseln, Stummschalten, Lautsprecher, die Leitung (der Anruf-Bildschirm) ──

    /** Hält dieses Gerät den laufenden Anruf (Mikrofon aus)? Der Bildschirm liest es (Compose-State). */
    var onHold: Boolean by mutableStateOf(false)
        private set

    fun isOnHold(): Boolean = onHold

    /**
     * Ein zweiter Anruf, in dem dieses Gerät dabei ist und den es hält, während es im [currentCall]
     * spricht: beim Beitritt zu einem zweiten Anruf wird der erste gehalten; "Halten" wechselt.
     */
    var parkedCall: CallStatus? by mutableStateOf(null)
        private set

    /** Ob der Ton über den Lautsprecher geht ([updateActiveCall]). */
    var lautsprecherAn: Boolean by mutableStateOf(false)
        private set

    fun isSpeakerOn(): Boolean = lautsprecherAn

    fun setSpeakerOn(on: Boolean) {
        updateActiveCall(on)
        stand.intValue++
    }

    /** Seit wann (ms) eine Tonverbindung zu einem anderen Teilnehmer steht; null, solange keine. */
    var connectedSince: Long? by mutableStateOf(null)
        private set

    /** Der Raum, dessen Besetzung die Leitung gerade bearbeitet (RaumBesetzung); die Sitzung wirkt dann auf ihn ([id]). */
    var besetzung: CallStatus? = null

    /** Tritt dieses Gerät gerade einem Anruf bei? */
    fun isJoining(): Boolean = localId.isNotEmpty()

    private fun micOff(): Boolean = onHold || stumm || currentCall?.muted == true

    /** Hält den laufenden Anruf als zweiten, um einem anderen beizutreten (Telecom: der Anruf wird inaktiv). */
    private fun parkCurrent() {
        val call = currentCall ?: return
        api.coordinator.callManager.holdEntry(call.id, true)
        signals.closeAll()
        parkedCall = call
        currentCall = null
        isJoined = false
        onHold = false
        connectedSince = null
    }

    /** Nach dem Ende des laufenden Anrufs ist der gehaltene wieder der Anruf dieses Geräts, weiter gehalten. */
    private fun resumeParked() {
        val call = parkedCall ?: return
        parkedCall = null
        currentCall = call
        isJoined = true
        onHold = true
        stumm = call.selfMuted
        media.setMuted(micOff())
        scope.launch { signals.offerAll(call) }
        stateListener?.invoke(CallEvent.Updated(call.id))
        stand.intValue++
    }

    /**
     * "Halten"/"Fortsetzen": hält den laufenden Anruf oder setzt ihn fort ([CallManager.setMuted], über
     * Telecom); hält dieses Gerät einen zweiten Anruf, wechselt es zu ihm.
     */
    fun toggleHold(callManager: CallManager) {
        val other = parkedCall
        if (onHold || other == null) {
            callManager.setMuted(!onHold)
            return
        }
        val call = currentCall ?: return
        callManager.holdEntry(call.id, true)
        signals.closeAll()
        parkedCall = call
        currentCall = other
        isJoined = true
        onHold = false
        stumm = other.selfMuted
        connectedSince = null
        callManager.holdEntry(other.id, false)
        media.setMuted(micOff())
        scope.launch { signals.offerAll(other) }
        syncState()
    }

    /** Was Staende unter den Teilnehmern zeigt: der gehaltene zweite Anruf. */
    fun statusNote(): String = parkedCall?.let { "Gehalten: " + api.coordinator.callManager.describeCall(it) }.orEmpty()

    /** Der Stand eines Teilnehmers in Worten (Staende). */
    fun stateLabel(participant: CallParticipant): String = when (participant.status) {
        "dabei" -> if (participant.muted) "stumm" else "im Gespräch"
        "gerufen" -> "klingelt"
        "offen" -> "eingeladen"
        else -> "nicht dabei"
    }

    /** Der Name eines Kontos aus den Anrufen, die die Sitzung kennt (sonst die Kennung). */
    fun lookupDisplayName(userId: String): String =
        participants.flatMap { it.participants }.firstOrNull { it.userId == userId && !it.displayName.isNullOrEmpty() }?.displayName ?: userId

    /** Ein Text statt der Dauer, solange niemand sonst dabei ist: "Klingelt …", im Raum "Raum offen"; sonst null. */
    fun waitingText(status: CallStatus): String? {
        if (status.participants.any { !it.isHidden && it.status == "dabei" }) return null
        return if (status.room) "Raum offen" else "Klingelt …"
    }

    /** Die anderen Teilnehmer, die dabei sind. */
    fun getDabeiEntries(call: CallStatus): List<CallParticipant> =
        call.participants.filter { !it.isHidden && it.status == "dabei" }

    /** Ein Hinweis der Sitzung ("Ging nicht"), oder null. */
    fun setNotice(text: String?) {
        statusText = text
        stand.intValue++
    }

    /** Zeigt den Anruf-Bildschirm wieder. */
    fun open() = setOverlayVisible(true)

    /** Schaltet das eigene Mikrofon stumm oder laut: `POST /api/anrufe/<id>/stumm {geraet, stumm}` (der Pfad ist der App eigener). */
    suspend fun setOwnMuted(muted: Boolean) {
        val call = currentCall ?: return
        stumm = muted
        media.setMuted(micOff())
        stand.intValue++
        post("/api/anrufe/${call.id}/stumm", buildJsonObject {
            put("geraet", localId2)
            put("stumm", muted)
        })
    }

    /**
     * Die Leitung schaltet [userId] stumm ([muted]) oder gibt das Mikrofon wieder frei:
     * `POST /api/anrufe/<id>/fremdstumm {anId, stumm}` (der Pfad ist der App eigener).
     */
    suspend fun muteParticipant(userId: String, muted: Boolean) {
        val call = currentCall ?: return
        post("/api/anrufe/${call.id}/fremdstumm", buildJsonObject {
            put("anId", userId)
            put("stumm", muted)
        })
    }

    /**
     * Lässt es bei [userId] klingeln ([ring]) oder hört damit auf: `POST /api/anrufe/<id>/anklingeln
     * {anId, klingeln}` (der Pfad ist der App eigener).
     */
    suspend fun ringParticipant(userId: String, ring: Boolean) {
        val call = currentCall ?: return
        post("/api/anrufe/${call.id}/anklingeln", buildJsonObject {
            put("anId", userId)
            put("klingeln", ring)
        })
    }

    /** Die Leitung schließt den Raum [room] für alle: `POST /api/anrufe/<id>/schliessen` (der Pfad ist der App eigener). */
    suspend fun closeRoom(room: CallStatus) {
        api.request("POST", "/api/anrufe/${room.id}/schliessen", buildJsonObject { put("geraet", localId2) })
        if (currentCall?.id == room.id) disconnectCall() else syncState()
    }

    /** "Dort auflegen": das Konto verlässt den Anruf [call] auf dem anderen Gerät, das darin ist (`verlassen {ueberall}`). */
    suspend fun hangUpThere(call: CallStatus) {
        post("/api/anrufe/${call.id}/verlassen", buildJsonObject { put("ueberall", true) })
    }

    /**
     * Wer in den Raum [callId] darf: lädt [add] ein und lädt [remove] aus, `POST /api/anrufe/<id>/besetzung
     * {hinzu, weg}` (der Pfad ist der App eigener).
     */
    suspend fun inviteParticipants(callId: String, add: List<String>, remove: List<String>) {
        post("/api/anrufe/$callId/besetzung", buildJsonObject {
            put("hinzu", JsonArray(add.map { JsonPrimitive(it) }))
            put("weg", JsonArray(remove.map { JsonPrimitive(it) }))
        })
    }

    /** Ein Anruf, in dem das Konto auf einem anderen Gerät dabei ist (nicht auf diesem). */
    fun isElsewhere(call: CallStatus): Boolean =
        call.status == "dabei" && call.device != localId2 && !(isJoined && currentCall?.id == call.id) && parkedCall?.id != call.id

    companion object {
        private const val KEY_DEVICE = "geraet"

        /** Die Dauer seit [since] (ms) bis [now] als "m:ss" (ab einer Stunde "h:mm:ss"); ohne Beginn leer. */
        fun formatDuration(since: Long?, now: Long): String {
            if (since == null) return ""
            val s = ((now - since) / 1000).coerceAtLeast(0)
            return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
        }
    }
}
