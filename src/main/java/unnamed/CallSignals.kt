package unnamed

import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Die Medienverbindungen einer [CallSession] zu den anderen Teilnehmern und ihre Signale: wer
 * schon im Anruf ist, macht dem neu Beigetretenen ein Angebot (`angebot`), der antwortet
 * (`antwort`); die ICE-Kandidaten gehen als `weg`. Jedes Signal ist für das Gegenüber
 * verschlüsselt wie eine Chat-Nachricht ([CryptoLib], Inhalt JSON {art, anrufId, …}) und geht
 * an `POST /api/anrufe/<id>/signal {anId, umschlag}` (den Pfad nennen die Quellen nicht); der
 * Server reicht es als Ereignis `anrufsignal` {anrufId, vonId, umschlag} weiter.
 *
 * Die Verbindung selbst baut [CallMedia.createConnection] (WebRTC); lässt sie sich nicht bauen,
 * steht der Grund in [connectionError] und der Anruf läuft ohne Ton weiter.
 */
class CallSignals(private val session: CallSession, private val media: CallMedia) {
    private val mutex = Mutex()
    private val peers = HashMap<String, PeerSession>()
    private val publicKeys = HashMap<String, String>()
    private val seen = HashSet<String>()
    private var callId = ""

    /** Warum keine Medienverbindung gebaut werden konnte, oder null. */
    @Volatile
    var connectionError: String? = null
        private set

    /** Merkt sich die öffentlichen Schlüssel der Teilnehmer aus dem Anruf-Stand des Servers. */
    fun learnKeys(call: JsonElement?) {
        val list = (call as? JsonObject)?.get("teilnehmer") as? JsonArray ?: return
        synchronized(publicKeys) {
            for (p in list) {
                val o = p as? JsonObject ?: continue
                val id = (o["id"] as? JsonPrimitive)?.content ?: continue
                val key = (o["oeffentlich"] as? JsonPrimitive)?.content.orEmpty()
                if (key.isNotEmpty()) publicKeys[id] = key
            }
        }
    }

    /**
     * Gleicht die Verbindungen mit dem Stand [status] ab: wer nicht mehr dabei ist, wird getrennt;
     * wer neu dazukommt, während dieses Gerät schon dabei ist, bekommt ein Angebot.
     */
    suspend fun connectPeers(status: CallStatus) = mutex.withLock {
        val me = session.api.getName()
        val others = status.participants.filter { it.userId != me }
        val dabei = others.filter { it.status == "dabei" }.map { it.userId }.toSet()
        for (id in peers.keys.toList()) if (id !in dabei) peers.remove(id)?.connection?.close()
        // Wer gegangen ist, zählt beim nächsten Beitritt wieder als neu.
        seen.retainAll(dabei)
        if (status.id != callId) {
            // Wer beim eigenen Beitritt schon dabei ist, macht selbst das Angebot.
            callId = status.id
            seen.clear()
            seen.addAll(dabei)
            return@withLock
        }
        for (id in dabei) {
            if (seen.add(id)) offer(id, status)
        }
    }

    /**
     * Verarbeitet die zurückgelegten Signale mit [CallMessageHandler]: die zum Anruf, in dem dieses
     * Gerät dabei ist, sofort; die übrigen legt er wieder zurück.
     */
    suspend fun handlePending() = mutex.withLock {
        if (!session.isJoined) return@withLock
        val waiting = ArrayList(session.pendingSignals)
        session.pendingSignals.clear()
        for (signal in waiting) CallMessageHandler(signal, this).run()
        session.syncState()
    }

    /** Öffnet die Verbindung zu [id] und schickt ihm das Angebot; ein Fehler bleibt still. */
    private suspend fun offer(id: String, status: CallStatus) {
        val pc = open(id)?.connection ?: return
        try {
            sendPeerOffer(session, id, status, pc.createAndSetOffer())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
            if (peers[id]?.connection === pc) peers.remove(id)
            pc.close()
            seen.remove(id)
        }
    }

    /** Baut nach dem Wechsel zu [status] (gehalten, nun wieder laufend) die Verbindungen neu auf: dieses Gerät bietet allen an, die dabei sind. */
    suspend fun offerAll(status: CallStatus) = mutex.withLock {
        closeAll()
        callId = status.id
        val me = session.api.getName()
        for (id in status.participants.filter { it.userId != me && it.status == "dabei" }.map { it.userId }) {
            seen.add(id)
            offer(id, status)
        }
    }

    /** Trennt alle Verbindungen (der Anruf ist für dieses Gerät vorbei). */
    fun closeAll() {
        peers.values.forEach { it.connection.close() }
        peers.clear()
        seen.clear()
        callId = ""
    }

    /** true, wenn zu [peerId] eine Medienverbindung steht. */
    fun isConnected(peerId: String): Boolean = peers[peerId]?.connection?.getConnectionState() == "connected"

    private fun open(peerId: String): PeerSession? {
        val pc = try {
            media.createConnection(session.room, session.isMuted() || session.isOnHold())
        } catch (e: Throwable) {
            // Etwa ohne die native WebRTC-Bibliothek.
            connectionError = "Keine Tonverbindung möglich: ${e.message ?: e.javaClass.simpleName}"
            null
        } ?: return null
        connectionError = null
        pc.addAudioTrack()
        pc.setCandidateListener { candidate ->
            val call = session.currentCall?.id
            session.launchSignal { sendBye(session, peerId, call, candidate) }
        }
        // WebRTC meldet den Zustand auf seinem eigenen Thread; der Stand wird in der Sitzung gemeldet.
        pc.setConnectionChangeListener { session.launchSignal { session.syncState() } }
        return PeerSession(pc).also { peers[peerId] = it }
    }

    // ── Was CallMessageHandler von der Sitzung liest ──

    /** Der Anruf, in dem dieses Gerät ist, oder null. */
    val currentCall: CallStatus? get() = session.currentCall

    /** Die Id des Anrufs, in dem dieses Gerät dabei ist; leer, wenn keiner. */
    val activeCallId: String get() = session.accountId

    /** Meine Kennung (die des angemeldeten Kontos); an ihr entscheidet sich, wessen Angebot gilt. */
    val accountId: String get() = session.api.getName()

    /** Die zurückgelegten Signale (anderer Anrufe oder vor dem Beitritt), höchstens 50. */
    val calls: MutableList<JsonObject> get() = session.pendingSignals

    /** Die schon bearbeiteten Umschläge, damit ein doppelt zugestelltes Signal nur einmal gilt. */
    val queue = LinkedHashSet<String>()

    /** Die Schlüssel, mit denen die Signale geöffnet werden: die geöffneten eigenen der Anmeldung. */
    val api = Keys()

    inner class Keys {
        fun keyInfo(): SettingsHolder.Options? = session.api.ownKeys()
    }

    /** Bearbeitet die zurückgelegten Signale von [ids] zum laufenden Anruf jetzt, vor dem neuen. */
    suspend fun flushPending(ids: List<String>) {
        val call = currentCall?.id ?: return
        val waiting = calls.filter { FieldReader.read(it, "vonId") in ids && FieldReader.read(it, "anrufId") == call }
        calls.removeAll(waiting)
        for (signal in waiting) CallMessageHandler(signal, this).run()
    }

    /** Ist [peerId] im laufenden Anruf (nicht "weg")? Nur von dort nimmt der Anruf Signale an. */
    fun fetchStatus(peerId: String): Boolean =
        currentCall?.participants?.any { it.userId == peerId && it.status != "weg" } == true

    /** Der öffentliche Schlüssel von [peerId] aus dem Anruf-Stand; leer, wenn keiner bekannt ist. */
    fun lookupContactName(peerId: String): String = synchronized(publicKeys) { publicKeys[peerId] }.orEmpty()

    /**
     * Die Verbindung zu [peerId], neu aufgebaut, wenn es noch keine gibt; null, wenn sie sich nicht
     * bauen lässt. [higher] (meine Kennung ist die höhere) entscheidet der Aufrufer bei gleichzeitigen
     * Angeboten selbst; für die Verbindung gilt es nicht.
     */
    fun queryCallLive(peerId: String, @Suppress("UNUSED_PARAMETER") higher: Boolean): PeerSession? {
        // Wer mir schreibt, bekommt von mir kein eigenes Angebot mehr (connectPeers).
        seen.add(peerId)
        return peers[peerId] ?: open(peerId)
    }

    /** Schickt das Signal [signal] an [peerId] ([CallSession.postCallSignal]). */
    suspend fun postCallSignal(peerId: String, signal: JsonObject, callId: String?) {
        session.postCallSignal(peerId, signal, callId)
    }

    companion object {
        /** Liest die Raum-Angaben: `iceServers[{urls, username, password}]`, `nurRelay`. */
        fun parseRoom(json: JsonObject): CallRoom {
            val servers = (json["iceServers"] as? JsonArray).orEmpty().mapNotNull { e ->
                val o = e as? JsonObject ?: return@mapNotNull null
                val urls = (o["urls"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
                    ?: listOfNotNull((o["urls"] as? JsonPrimitive)?.content)
                CallRoom.IceServer(
                    urls,
                    (o["username"] as? JsonPrimitive)?.content.orEmpty(),
                    (o["password"] as? JsonPrimitive)?.content.orEmpty(),
                )
            }
            return CallRoom(servers, (json["nurRelay"] as? JsonPrimitive)?.content == "true")
        }
    }

    /**
     * Verschlüsselt das Signal [signal] ({art, …}) zum Anruf [callId] (ohne: der laufende) für
     * [peerId] und schickt es über den Server; [CallSession.postCallSignal] ruft es.
     */
    suspend fun post(peerId: String, signal: JsonObject, callId: String?) {
        val call = callId ?: session.currentCall?.id ?: return
        val own = session.api.ownKeys() ?: throw CryptoLib.CryptoException("Deine Schlüssel sind nicht geöffnet.")
        val key = synchronized(publicKeys) { publicKeys[peerId] }
            ?: throw CryptoLib.CryptoException("Für diese Person ist kein Schlüssel hinterlegt.")
        val inhalt = JsonObject(signal + ("anrufId" to JsonPrimitive(call)))
        val me = session.api.getName()
        val umschlag = CryptoLib.buildEncryptedText(
            inhalt.toString(), CryptoLib.loadKeyBundle(key), me, peerId, own.label, false, Instant.now(),
        )
        session.api.request("POST", "/api/anrufe/$call/signal", buildJsonObject {
            put("anId", peerId)
            put("umschlag", umschlag)
        })
    }
}

/**
 * Die Verbindung eines Anrufs zu einem anderen Teilnehmer: [connection] und die ICE-Kandidaten
 * ([participants]), die vor der Beschreibung des Gegenübers kamen und danach nachgereicht werden.
 */
class PeerSession(val connection: PeerConnection2) {
    val participants = ArrayList<JsonObject>()
}

// Die Namen, unter denen CallMessageHandler die Verbindung bedient.
fun PeerConnection2.signalingState(): String = getSignalingState()

suspend fun PeerConnection2.rollbackLocalOffer() = rollback()

/** Setzt die Beschreibung des Gegenübers (Angebot oder Antwort). */
suspend fun PeerConnection2.handleAnswer(description: JsonObject) = setRemoteDescriptionFromJson(description)

suspend fun PeerConnection2.buildAnswer(): JsonObject = createAndSetAnswer()

/** Nimmt einen ICE-Kandidaten des Gegenübers (`weg`) auf. */
suspend fun PeerConnection2.handleRemoval(candidate: JsonObject) = addIceCandidate(candidate)

/** Steht die Beschreibung des Gegenübers schon? */
fun PeerConnection2.isEstablished(): Boolean = hasRemoteDescription()

/** Liest ein Textfeld eines JSON-Objekts, oder null. */
object FieldReader {
    fun read(json: JsonObject, key: String): String? = (json[key] as? JsonPrimitive)?.content
}

/** Ein Schlüssel als Bündel ([CryptoLib.loadKeyBundle]). */
fun SettingsHolder.parseKey(encoded: String): CryptoLib.KeyBundle = CryptoLib.loadKeyBundle(encoded)

/**
 * Öffnet den Umschlag [envelope] von [fromId] an [toId] mit den eigenen Schlüsseln [keys]. Zum
 * Öffnen genügt der eigene Schlüssel; den des Absenders ([senderKey]) braucht es dafür nicht.
 */
fun SettingsHolder.decrypt(
    envelope: String,
    keys: SettingsHolder.Options,
    fromId: String,
    toId: String,
    @Suppress("UNUSED_PARAMETER") senderKey: CryptoLib.KeyBundle?,
): CryptoLib.Payload =
    CryptoLib.decryptPayload(envelope, CryptoLib.KeyInfo(keys.key, keys.label, keys.privateKey), fromId, toId, CryptoLib.loadKeyBundle(keys.key))

/** Ein geöffnetes Signal hat einen Inhalt. */
fun CryptoLib.Payload.valid(): Boolean = text.isNotEmpty()

fun CryptoLib.Payload.data(): String = text

/** Liest ein JSON-Objekt ([ApiClient2.parseJsonObject]). */
fun ApiClient2.Companion.parseJson(text: String): JsonObject = parseJsonObject(text)
