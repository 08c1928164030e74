/*
 * Wraps the messenger's REST endpoints for disappearing-message timers, contact blocking, paired
 * devices, group calls and options, pairing confirmation, and privacy settings. Each method builds
 * a path, passing any id through ChatRepository2.LoadItemCoroutine.encodePath, and may build a
 * JSON body. It then hands both to the shared ApiClient2, using getJson for reads and sendRequest
 * with an explicit verb for writes. The returned JSON object becomes a result type through that
 * type's fromMap, or the method reads a single field from it. The class keeps no state besides the
 * client, so the calls need no particular order.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class MessengerApi(private val httpClient: ApiClient2) {
    // "Verschwindende Nachrichten" für einen Chat setzen (Sekunden).
    suspend fun setExpiry(chatId: String, seconds: Int): ExpiryInfo {
        // The body holds only the seconds value, and setGroupExpiry sends the same shape with only
        // the path prefix changed.
        val body = buildJsonObject {
            put("sekunden", seconds)
        }

        val path = "/api/nachrichten/" + ChatRepository2.LoadItemCoroutine.encodePath(chatId) + "/ablauf"
        return ExpiryInfo.fromMap(httpClient.sendRequest("PUT", path, body))
    }

    // Kontakt blockieren bzw. Block aufheben (PUT / DELETE /api/blockiert/<id>).
    // Liefert den neuen Blockstatus.
    suspend fun setBlocked(contactId: String, blocked: Boolean): Boolean {
        // Blocking and unblocking use the same path and differ only in the verb, and neither sends
        // a body.
        val method = if (blocked) "PUT" else "DELETE"
        val path = "/api/blockiert/" + ChatRepository2.LoadItemCoroutine.encodePath(contactId)
        val response = httpClient.sendRequest(method, path, body = null)
        val blockedValue = response.get("blockiert")
        val primitive = blockedValue as? JsonPrimitive
        val content = primitive?.content
        // Only a JSON primitive in "blockiert" counts: content exactly "true" gives true, and any
        // other primitive gives false, such as "false", "yes" or JSON null (whose content is
        // "null"). If the field is absent or is an object or array, the requested state is
        // returned instead.
        return if (primitive != null && content != null) {
            content == "true"
        } else {
            // Fallback: angeforderter Status
            blocked
        }
    }

    /**
     * Liste der blockierten Kontakte.
     * GET /api/blockiert
     */
    suspend fun getBlocked(): List<MembershipEntry> {
        val blockedValue = httpClient.getJson("/api/blockiert").get("blockiert")
        // A missing or non-array "blockiert" field gives an empty list, not an error.
        val items: Iterable<JsonElement> = (blockedValue as? JsonArray) ?: emptyList()
        val collection = ArrayList<MembershipEntry>()
        for (element in items) {
            // Elements that are not objects reach fromMap as null, and any element for which
            // fromMap returns null is skipped, so the list can be shorter than the server's array.
            val entry = MembershipEntry.fromMap(element as? JsonObject)
            if (entry != null) {
                collection.add(entry)
            }
        }
        return collection
    }

    /**
     * Gekoppeltes Gerät entfernen.
     * DELETE /api/kopplung/geraete/<id> → { sitzungenBeendet }
     */
    suspend fun endDeviceSessions(deviceId: String): Int {
        val path = "/api/kopplung/geraete/" + ChatRepository2.LoadItemCoroutine.encodePath(deviceId)
        val response = httpClient.sendRequest("DELETE", path, body = null)
        // The result is only the "sitzungenBeendet" field as converted by FormDataReaders.toInt,
        // and the rest of the response is ignored.
        return FormDataReaders.toInt(response.get("sitzungenBeendet"))
    }

    /**
     * Gekoppelte Geräte des Kontos.
     * GET /api/kopplung/geraete → { geraete: [...] }
     */
    suspend fun getDevices(): List<PairedDevice> {
        val devicesValue = httpClient.getJson("/api/kopplung/geraete").get("geraete")
        // Parsing is as tolerant as in getBlocked: a missing "geraete" array gives an empty list,
        // and entries that fromMap rejects are dropped.
        val items: Iterable<JsonElement> = (devicesValue as? JsonArray) ?: emptyList()
        val collection = ArrayList<PairedDevice>()
        for (element in items) {
            val device = PairedDevice.fromMap(element as? JsonObject)
            if (device != null) {
                collection.add(device)
            }
        }
        return collection
    }

    // "Verschwindende Nachrichten" für eine Gruppe setzen (Sekunden).
    suspend fun setGroupExpiry(groupId: String, seconds: Int): ExpiryInfo {
        val body = buildJsonObject {
            put("sekunden", seconds)
        }

        val path = "/api/gruppen/" + ChatRepository2.LoadItemCoroutine.encodePath(groupId) + "/ablauf"
        return ExpiryInfo.fromMap(httpClient.sendRequest("PUT", path, body))
    }

    /**
     * Gruppenanruf abfragen.
     * GET /api/gruppen/<id>/anruf
     */
    suspend fun getGroupCall(groupId: String): GroupCallState {
        val path = "/api/gruppen/" + ChatRepository2.LoadItemCoroutine.encodePath(groupId) + "/anruf"
        // The whole response object is passed to GroupCallState.fromMap, not a nested field.
        return GroupCallState.fromMap(httpClient.getJson(path))
    }

    // Gruppen-Optionen (fixiert/archiviert) setzen.
    suspend fun setGroupOptions(groupId: String, pinned: Boolean?, archived: Boolean?): GroupUpdate? {
        // When at least one option is set, the request is sent and its parsed result is returned
        // directly from inside the branch, so the outer assignment and the final return only
        // matter for the else branch.
        val path = if
                (pinned != null || archived != null) {
            val path = "/api/gruppen/" + ChatRepository2.LoadItemCoroutine.encodePath(groupId) + "/optionen"
            val body = buildJsonObject {
                // Only non-null options go into the body, so pinned=true with archived=null sends
                // just {"fixiert":true}.
                if (pinned != null) {
                    put("fixiert", pinned)
                }
                if (archived != null) {
                    put("archiviert", archived)
                }
            }
            return GroupUpdate.fromMap(httpClient.sendRequest("PUT", path, body))
        } else {
            // When both options are null, no request is made: Precondition.fail is called with the
            // empty-options message and the method then yields null.
            Precondition.fail("Leere Optionen")
            null
        }
        return path
    }

    /**
     * Geräte-Kopplung bestätigen oder ablehnen.
     * POST /api/kopplung/bestaetigen → { status }
     */
    suspend fun confirmPairing(code: String, deviceName: String? = null, reject: Boolean = false): String {
        val body = buildJsonObject {
            put("kennung", code)
            if (deviceName != null) {
                // A blank name such as "   " is left out of the body. A non-blank name is cut to
                // its first 80 characters, so a 100-character name sends only characters 1 to 80.
                val name = if (!deviceName.isBlank()) {
                    deviceName
                } else {
                    null
                }
                if (name != null) {
                    put("name", name.take(80))
                }
            }
            if (reject) {
                // The "ablehnen" flag is added only for a rejection, and a confirmation leaves it
                // out.
                put("ablehnen", true)
            }
        }
        val response = httpClient.sendRequest("POST", "/api/kopplung/bestaetigen", body)
        var status = JsonStrings.asString(response.get("status"))
        // If the response has no status string, the method returns a local outcome word:
        // "abgelehnt" when reject was requested, otherwise "bestaetigt".
        if (status == null) {
            status = if (reject) {
                "abgelehnt"
            } else {
                "bestaetigt"
            }
        }
        return status
    }

    // --------------------------------------------------------------------
    // Privatsphäre & Mitteilungen (GET/PUT /api/privatsphaere)
    // --------------------------------------------------------------------

    /**
     * Eigene Privatsphäre- und Mitteilungs-Einstellungen laden.
     * GET /api/privatsphaere
     */
    suspend fun getPrivacy(): PrivacySettings {
        return PrivacySettings.fromMap(httpClient.getJson("/api/privatsphaere"))
    }

    /**
     * Einstellungen ändern (Teil-Update). Nur nicht-null Felder werden gesendet.
     */
    suspend fun setPrivacy(
        readReceipts: Boolean?,
        typingIndicators: Boolean?,
        disappearingDefault: Int?,
        display: String?,
        whenMuted: String?,
        reactions: Boolean?
    ): PrivacySettings {
        val body = buildJsonObject {
            // Each top-level setting is sent only when it is non-null, which gives a partial
            // update. If every argument is null the body is an empty object, and the PUT is still
            // sent.
            if (readReceipts != null) {
                put("lesebestaetigungen", readReceipts)
            }
            if (typingIndicators != null) {
                put("tippIndikatoren", typingIndicators)
            }
            if (disappearingDefault != null) {
                put("verschwindenStandard", disappearingDefault)
            }
            // The three notification settings go into a nested "mitteilungen" object, which is
            // created only if at least one of them is set. For example, reactions=false alone
            // gives {"mitteilungen":{"reaktionen":false}}.
            if (display != null || whenMuted != null || reactions != null) {
                val notifications = buildJsonObject {
                    if (display != null) {
                        put("anzeige", display)
                    }
                    if (whenMuted != null) {
                        put("wennStumm", whenMuted)
                    }
                    if (reactions != null) {
                        put("reaktionen", reactions)
                    }
                }
                put("mitteilungen", notifications)
            }
        }
        // The returned PrivacySettings is parsed from the PUT response, not built from the
        // arguments.
        return PrivacySettings.fromMap(httpClient.sendRequest("PUT", "/api/privatsphaere", body))
    }
}
