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
    private val peers = HashMap<String, PeerConnection2>()
    private val heldCandidates = HashMap<String, MutableList<JsonObject>>()
    private val publicKeys = HashMap<String, String>()
    private val seen = HashSet<String>()
    private var callId = ""

    /** Warum keine Medienverbindung gebaut werden konnte, oder null. */
    @Volatile
    var connectionError: String? = null
        private set

    /** Die zuletzt geöffneten Signale als "von:art", für die Anzeige des Verbindungsaufbaus. */
    val received = ArrayList<String>()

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
        for (id in peers.keys.toList()) if (id !in dabei) peers.remove(id)?.close()
        if (status.id != callId) {
            // Wer beim eigenen Beitritt schon dabei ist, macht selbst das Angebot.
            callId = status.id
            seen.clear()
            seen.addAll(dabei)
            return@withLock
        }
        for (id in dabei) {
            if (!seen.add(id)) continue
            val pc = open(id) ?: continue
            try {
                sendPeerOffer(session, id, status, pc.createAndSetOffer())
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (_: Exception) {
            }
        }
    }

    /** Verarbeitet die zurückgelegten Signale des Anrufs, in dem dieses Gerät dabei ist. */
    suspend fun handlePending() = mutex.withLock {
        val call = session.currentCall ?: return@withLock
        if (!session.isJoined) return@withLock
        val own = session.api.ownKeys() ?: return@withLock
        val me = session.api.getName()
        val mine = session.pendingSignals.filter { (it["anrufId"] as? JsonPrimitive)?.content == call.id }
        session.pendingSignals.removeAll(mine)
        for (signal in mine) {
            val von = (signal["vonId"] as? JsonPrimitive)?.content ?: continue
            val umschlag = (signal["umschlag"] as? JsonPrimitive)?.content ?: continue
            val inhalt = try {
                val text = CryptoLib.decryptPayload(
                    umschlag, CryptoLib.KeyInfo(own.key, own.label, own.privateKey), von, me, CryptoLib.loadKeyBundle(own.key),
                ).text
                ApiClient2.parseJsonObject(text)
            } catch (e: Exception) {
                continue
            }
            // Ein Signal zu einem anderen Anruf gehört nicht hierher.
            if ((inhalt["anrufId"] as? JsonPrimitive)?.content != call.id) continue
            val art = (inhalt["art"] as? JsonPrimitive)?.content.orEmpty()
            received.add("$von:$art")
            try {
                when (art) {
                    "angebot" -> {
                        val beschreibung = inhalt["beschreibung"] as? JsonObject ?: continue
                        seen.add(von)
                        val pc = peers[von] ?: open(von) ?: continue
                        pc.setRemoteDescriptionFromJson(beschreibung)
                        val antwort = pc.createAndSetAnswer()
                        session.postCallSignal(von, buildJsonObject { put("art", "antwort"); put("beschreibung", antwort) }, call.id)
                        flushCandidates(von, pc)
                    }
                    "antwort" -> {
                        val pc = peers[von] ?: continue
                        pc.setRemoteDescriptionFromJson(inhalt["beschreibung"] as? JsonObject ?: continue)
                        flushCandidates(von, pc)
                    }
                    "weg" -> {
                        val weg = inhalt["weg"] as? JsonObject ?: continue
                        val pc = peers[von]
                        // Vor der Beschreibung des Gegenübers wird der Kandidat zurückgehalten.
                        if (pc != null && pc.hasRemoteDescription()) pc.addIceCandidate(weg)
                        else heldCandidates.getOrPut(von) { ArrayList() }.add(weg)
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (_: Exception) {
            }
        }
        session.syncState()
    }

    /** Trennt alle Verbindungen (der Anruf ist für dieses Gerät vorbei). */
    fun closeAll() {
        peers.values.forEach { it.close() }
        peers.clear()
        heldCandidates.clear()
        seen.clear()
        callId = ""
    }

    /** true, wenn zu [peerId] eine Medienverbindung steht. */
    fun isConnected(peerId: String): Boolean = peers[peerId]?.getConnectionState() == "connected"

    private suspend fun flushCandidates(peerId: String, pc: PeerConnection2) {
        heldCandidates.remove(peerId)?.forEach { pc.addIceCandidate(it) }
    }

    private fun open(peerId: String): PeerConnection2? {
        val pc = try {
            media.createConnection(session.room, session.currentCall?.muted == true)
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
        peers[peerId] = pc
        return pc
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
