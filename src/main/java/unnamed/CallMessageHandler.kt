/*
 * Processes one incoming call-signalling JSON message: it reads the call id, sender id and
 * envelope, and parks any message that is not for the call currently joined in session.calls.
 * Matching envelopes are deduplicated through session.queue, then decrypted and parsed. The
 * message is then applied to the live connection returned by queryCallLive, either as an offer or
 * answer, or as a removal notice. Removal notices that arrive before the connection is established
 * wait in the connection's participants list and are replayed after the next offer or answer. Most
 * failures end the method quietly, while cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Verarbeitet eine eingehende Signalnachricht zu einem Anruf.
class CallMessageHandler(
    private val json: JsonObject,
    private val session: CallSignals,
) {
    suspend fun run() {
                // A missing field becomes an empty string, so the single emptiness check below
                // covers absent and blank values alike.
                val anruf = FieldReader.read(json, "anrufId") ?: ""
                val von = FieldReader.read(json, "vonId") ?: ""
                val umschlag = FieldReader.read(json, "umschlag") ?: ""
                // Nachrichten ohne Anruf-Bezug gehören nicht hier hin.
                if (anruf.isEmpty() || von.isEmpty() || umschlag.isEmpty()) return
                // Nur Signale zu dem Anruf, an dem wir gerade teilnehmen, werden sofort
                // verarbeitet; alle anderen werden zurückgelegt.
                val call = session.currentCall
                // All four conditions must hold; for example, a matching call id with a status
                // other than "dabei" still sends the message to the parked list.
                val meineWaehl =
                    call != null &&
                        call.id == anruf &&
                        call.status == "dabei" &&
                        session.activeCallId == anruf
                if (!meineWaehl) {
                    session.calls.add(json)
                    // Begrenzt auf 50 Einträge: der älteste fällt heraus.
                    if (session.calls.size > 50) session.calls.removeAt(0)
                    return
                }
                if (!session.queue.add(umschlag)) return // schon bearbeitet
                // Begrenzt: der älteste Umschlag fällt heraus.
                if (session.queue.size > 300) session.queue.remove(session.queue.first())
                session.flushPending(listOf(von))
                // Processing continues only if the sender's status check succeeds; it runs after
                // pending items for this sender have been flushed.
                if (!session.fetchStatus(von)) return
                val ki = session.api.keyInfo() ?: return
                // Ohne lesbaren Kontaktschlüssel wird ohne ihn entschlüsselt.
                val schluessel =
                    try {
                        SettingsHolder.parseKey(session.lookupContactName(von))
                    } catch (_: Exception) {
                        null
                    }
                val v =
                    try {
                        // schluessel may be null here, either when parsing failed or when no key
                        // was found.
                        SettingsHolder.decrypt(umschlag, ki, von, session.accountId, schluessel)
                    } catch (_: Exception) {
                        return
                    }
                if (!v.valid()) return
                val vj =
                    try {
                        ApiClient.parseJson(v.data())
                    } catch (_: Exception) {
                        return
                    }
                // Die entschlüsselte Nachricht muss zum selben Anruf gehören.
                val vmId = FieldReader.read(vj, "anrufId")
                // A decrypted body without anrufId is accepted; only a differing, non-empty id
                // rejects it.
                if (!vmId.isNullOrEmpty() && vmId != anruf) return
                val verwoben =
                    try {
                        // The flag uses the same string comparison of account ids as the glare
                        // rule below, so both peers derive opposite roles from one ordering.
                        session.queryCallLive(von, session.accountId > von)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        null
                    }
                if (verwoben == null) return
                val art = FieldReader.read(vj, "art") ?: ""
                // Fehler bei der Verarbeitung werden verworfen, nur ein Abbruch wird weitergereicht.
                try {
                    // Any other art value falls through and the message is ignored.
                    when (art) {
                        "angebot", "antwort" -> {
                            val beschreibung = vj.get("beschreibung") as? JsonObject ?: return
                            // Glare: haben beide Seiten ein Angebot gemacht, entscheidet der Vergleich
                            // der Kennungen, wessen Angebot gilt.
                            if (art == "angebot" && verwoben.connection.signalingState() == "have-local-offer") {
                                // With accountId "b" and sender "a", "b" > "a" holds, so this side
                                // keeps its own offer and drops the incoming one; the peer, seeing
                                // "a" > "b" as false, rolls back and answers.
                                if (session.accountId > von) return
                                verwoben.connection.rollbackLocalOffer()
                            }
                            // The remote description is applied for both an offer and an answer,
                            // and only an offer triggers a reply.
                            verwoben.connection.handleAnswer(beschreibung)
                            if (art == "angebot") {
                                val antwort = verwoben.connection.buildAnswer()
                                session.postCallSignal(
                                    von,
                                    buildJsonObject { put("art", "antwort"); put("beschreibung", antwort) },
                                    anruf,
                                )
                            }
                            // Zurückgehaltene Meldungen jetzt nachreichen.
                            val zurueckgehalten = verwoben.participants.toList()
                            // The list is copied and cleared before the replay, and each removal
                            // is tried on its own, so one failing entry does not block the rest.
                            verwoben.participants.clear()
                            for (weg in zurueckgehalten) {
                                try {
                                    verwoben.connection.handleRemoval(weg)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (_: Exception) {
                                }
                            }
                        }
                        "weg" -> {
                            val weg = vj.get("weg") as? JsonObject ?: return
                            // Vor dem Verbindungsaufbau wird die Meldung zurückgehalten und später nachgereicht.
                            if (verwoben.connection.isEstablished()) verwoben.connection.handleRemoval(weg)
                            else verwoben.participants.add(weg)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
    }
}
