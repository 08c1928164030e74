package unnamed

import java.net.URLEncoder
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ShiftService(private val fetcher: SecureApiFetcher, private val client: ItemRenderer) {
    suspend fun loadUsers(query: String, cursor: String?, pageSize: Int = 100): UserPage? {
        val term = query.trim()
        val path = buildString {
            // The page size is clamped to 1–200, so 500 requests 200.
            append("/api/").append("benutzer?anzahl=").append(pageSize.coerceIn(1, 200))
            if (term.isNotEmpty()) append("&suche=").append(term.encode())
            if (cursor != null) append("&nach=").append(cursor.encode())
        }
        // Only the first page of an unfiltered list gets a cache key, because search and cursor
        // pages vary with their parameters.
        val cache = path.takeIf { term.isEmpty() && cursor == null }
        return try {
            UserPage.parser.parse(fetcher.get(path, cache), term)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop; the general catch below would
            // otherwise turn it into null.
            throw error
        } catch (error: ApiException) {
            if (cursor == null) return null
            // Scheitert eine Folgeseite, wird die erste Seite neu geladen und markiert.
            loadUsers(query, null, pageSize)?.copy(cached = true)
        } catch (error: Exception) {
            null
        }
    }

    suspend fun loadOpenShifts(limit: Int, shouldContinue: () -> Boolean): Zusatz = coroutineScope {
        // Ziel sind mindestens 100 Schichten, eine Seite umfasst höchstens 200;
        // nur der Standardpfad wird mit Cache-Schlüssel geladen.
        val target = maxOf(100, limit)
        val pageSize = minOf(200, target)
        val openPath = if (pageSize == 100) SHIFTS_OPEN_PATH else "$SHIFTS_PATH?offen=1&anzahl=$pageSize"
        // This starts alongside the open-shift pages. Because request turns failures into null,
        // await yields null instead of throwing.
        val nearDuePrefetch = async { request(SHIFTS_NEAR_DUE_PATH, null) }
        var current = ShiftPage.parser.parse(request(openPath, openPath.takeIf { pageSize == 100 }))
        if (current != null) {
            val first = current
            val shifts = ArrayList(current.items)
            val known = current.items.mapTo(HashSet()) { it.id }
            while (current.nextKey != null && shifts.size < target && shouldContinue()) {
                // For example, limit 350 gives a first page of 200, then nextLimit is 150. The
                // loop condition already keeps this at 1 or more.
                val nextLimit = minOf(200, maxOf(1, target - shifts.size))
                val nextPath = "$SHIFTS_PATH?offen=1&anzahl=$nextLimit&nach=${current.nextKey!!.encode()}"
                val page = ShiftPage.parser.parse(request(nextPath, null)) ?: break
                // known.add returns false for an ID already seen, so repeats from earlier pages
                // and within this page are dropped.
                val unique = page.items.filter { known.add(it.id) }
                shifts += unique
                current = page
                // Eine Seite ohne neue Einträge beendet das Nachladen, damit es nicht endlos weiterläuft.
                if (unique.isEmpty()) break
            }
            // Zahlen der zuletzt geladenen Seite, ersatzweise die der ersten.
            current = ShiftPage(shifts, current.nextKey, current.total ?: first.total, current.pageSize ?: first.pageSize)
        }
        // Keeps up to 50 shifts with a non-empty lateCancellation, in descending string order.
        val near = (nearDuePrefetch.await() as? JsonArray)
            ?.let { Antrag.parseList(it).filter { shift -> shift.lateCancellation.isNotEmpty() }
                .sortedWith(compareByDescending(Antrag::lateCancellation))
                .take(50) }
        Zusatz(
            seite = current,
            kurz = near
        )
    }

    suspend fun loadOpenShiftsAfter(cursor: String): ShiftPage? =
        ShiftPage.parser.parse(request("$SHIFTS_OPEN_PATH&nach=${cursor.encode()}", null))

    suspend fun fetchShifts(from: String, to: String?): List<Antrag>? =
        (request(from, to) as? JsonArray)?.let { Antrag.parseList(it) }

    suspend fun fetchAppointments(date: LocalDate): List<Appointment>? {
        val path = "/api/belegung?von=${"${date}T00:00".encode()}"
        // The request path also serves as the cache key.
        return (request(path, path) as? JsonArray)?.let { Appointment.parse(it) }
    }

    suspend fun fetchPlatforms(): List<Platform>? =
        (request(
            "/api/plattformen", "/api/plattformen"
        ) as? JsonArray)?.let { Platform.parseList(it) }

    suspend fun createShift(start: String, end: String, note: String, userId: String?, platformId: String?) {
        client.send("POST", "/api/schichten", buildJsonObject {
            put("beginn", start); put("ende", end); put("notiz", note)
            // A null user or an empty platform ID is left out of the body.
            userId?.let { put("benutzerId", it) }; platformId?.takeIf(String::isNotEmpty)?.let { put("plattformId", it) }
        })
    }

    suspend fun cancelShift(shift: Antrag, reason: String?): String? =
        JsonFields.field(client.send("PATCH", "/api/schichten/${shift.id.encode()}", buildJsonObject {
            // A null reason is written as JSON null, not left out.
            put("status", "stornoBeantragt"); put("grund", reason)
        }), "status")

    suspend fun updateStatus(shift: Antrag, status: String, reason: String, reload: suspend () -> Unit) {
        updateShift(
            shift,
            mapOf("status" to JsonPrimitive(status), "grund" to JsonPrimitive(reason)),
            reload
        )
    }

    suspend fun updateShift(shift: Antrag, fields: Map<String, JsonElement>, reload: suspend () -> Unit) {
        // If fields already holds "erwartet", the right side of the plus replaces it.
        val body = JsonObject(fields + ("erwartet" to buildJsonObject {
            put("status", shift.status); put("beginn", shift.start); put("ende", shift.end)
        }))
        try {
            client.send("PATCH", "/api/schichten/${shift.id.encode()}", body)
        } catch (error: ApiException.Http) {
            // Nach einem API-Fehler wird die Liste neu geladen und der Fehler mit einem Hinweis weitergereicht.
            reload()
            throw ApiException.Http(
                error.code,
                "${error.userMessage} Die Liste ist neu geladen – bitte prüfe die Schicht und entscheide noch einmal.",
                error.details
            )
        }
    }

    suspend fun deleteShift(shift: Antrag) {
        client.send("DELETE", "/api/schichten/${shift.id.encode()}", null)
    }

    fun buildEditBody(
        shift: Antrag,
        start: String,
        end: String,
        note: String,
        includeUser: Boolean,
        userId: String,
        platformId: String?
    ): Map<String, JsonElement> =
        buildMap {
            put("beginn", JsonPrimitive(start))
            put("ende", JsonPrimitive(end))
            put("notiz", JsonPrimitive(note))
            // User and platform are only sent when they differ from the loaded shift; a null
            // platformId means no change.
            if (includeUser && userId != shift.userId) put("benutzerId", JsonPrimitive(userId))
            if (platformId != null && platformId != shift.platformId) put("plattformId", JsonPrimitive(platformId))
        }

    private suspend fun request(path: String, cache: String?): JsonElement? = try {
        fetcher.get(path, cache)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Jeder andere Fehler ergibt schlicht keine Daten.
        null
    }

    data class Zusatz(val seite: ShiftPage?, val kurz: List<Antrag>?)

    // Die Namen, unter denen die Schichtliste (PlatformRepository) den Dienst ruft.

    /** Die Plattformen aus dem letzten [loadPlatforms]. */
    var platforms: List<Platform> = emptyList()
        private set

    suspend fun saveSelection(shift: Antrag, fields: Map<String, JsonElement>, reload: suspend () -> Unit) =
        updateShift(shift, fields, reload)

    /** Löscht die Schicht. */
    suspend fun selectTarget(shift: Antrag) = deleteShift(shift)

    suspend fun fetchPage(cursor: String): ShiftPage? = loadOpenShiftsAfter(cursor)

    /** Plant eine Schicht; eine leere Person oder Plattform bleibt weg. */
    suspend fun submitEntry(start: String, end: String, note: String, userId: String, platformId: String) =
        createShift(start, end, note, userId.ifEmpty { null }, platformId)

    suspend fun updateShift(shift: Antrag, status: String, reason: String, reload: suspend () -> Unit) =
        updateStatus(shift, status, reason, reload)

    suspend fun requestChange(shift: Antrag, reason: String): String? = cancelShift(shift, reason)

    suspend fun stopsFor(count: Int, shouldContinue: () -> Boolean): Zusatz = loadOpenShifts(count, shouldContinue)

    /** Die Plattformen mit ihrem Schalter "aktiv" (fehlt er: aktiv); null, wenn sie nicht zu laden sind. */
    suspend fun loadPlatforms(): List<PlattformStand>? {
        val array = request("/api/plattformen", "/api/plattformen") as? JsonArray ?: return null
        val list = Platform.parseList(array).zip(JsonFields.getObjects(array)) { platform, json ->
            PlattformStand(platform, JsonFields.getBoolean(json, "aktiv", true))
        }
        platforms = list.map { it.platform }
        return list
    }

    companion object {
        /** Unter dem Namen, den TerminationFormHelper aus Java aufruft. */
        @JvmField val companion: Companion = this

        fun shiftsPath(useDates: Boolean, range: Pair<String, String>): String =
            if (useDates) (ShiftUrls.buildShiftUrl(range)) else (API_ROOT + "schichten")
        fun String.encode(): String =
            (URLEncoder.encode(this, Charsets.UTF_8.name()).replace("+", "%20"))
    }
}

private const val API_ROOT = "/api/"
private const val SHIFTS_PATH = "${API_ROOT}schichten"
private const val SHIFTS_OPEN_PATH = "$SHIFTS_PATH?offen=1&anzahl=100"
private val SHIFTS_NEAR_DUE_PATH = "${SHIFTS_PATH}?kurzfristig=1"
