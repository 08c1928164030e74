/*
 * Reads and changes Discord-related support data through fixed paths under /api/discord, using
 * three collaborators. Status, monthly Zugang and monthly Schichten reads go through publicHttp.
 * Gespraeche, Betreuung, live state, Kanal-Loeschung, filtered Schichten and user search go
 * through authHttp. Every POST, PUT and DELETE goes through requestClient, and its JSON answer
 * becomes an error text, a hint, a message or the raw betroffeneMonate value. Several reads turn
 * any failure except coroutine cancellation into null.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class DiscordBetreuungClient(
    private val publicHttp: JsonFetcher,
    private val authHttp: JsonFetcher,
    private val requestClient: ItemRenderer,
) {
    suspend fun fetchStatus() = DiscordModels.BotStatus.parse(publicHttp.fetch(UrlPaths.STATUS))

    suspend fun fetchZugang(
        monat: String,
    ) = DiscordModels.Zugang.parse(publicHttp.fetch(UrlPaths.zugangUrl(monat)))

    suspend fun fetchGespraeche() =
        BetreuungModels.Gespraeche.parse(authHttp.fetch(UrlPaths.GESPRAECHE))

    /**
     * CancellationException is caught and rethrown before the generic Exception clause, so
     * cancelling the coroutine still propagates; every other failure, including a parse error,
     * makes the result null.
     */
    suspend fun fetchBetreuung() = try {
        BetreuungModels.Betreuung.parse(authHttp.fetch(UrlPaths.BETREUUNG))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        null
    }

    suspend fun fetchSchichtenMonat(
        monat: String,
    ) = DiscordModels.SchichtMonat.parse(publicHttp.fetch(UrlPaths.schichtenUrl(monat)))

    suspend fun fetchSchichten(
        von: String?,
        bis: String?,
    ) = try {
        // A null or empty von or bis is dropped from the query by schichtenQueryUrl, so both empty
        // fetches the unfiltered path.
        DiscordModels.SchichtDaten.parse(authHttp.fetch(UrlPaths.schichtenQueryUrl(von, bis)))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        null
    }

    /**
     * Laedt den Live-Zustand. Bei Fehlern oder leerer Antwort wird [onFehler] aufgerufen und
     * [ShiftDisplayFormatter.LoadState.Failed] geliefert; ein Abbruch ergibt
     * [ShiftDisplayFormatter.LoadState.Cancelled].
     */
    suspend fun fetchLive(onFehler: () -> Unit): ShiftDisplayFormatter.LoadState = try {
        ShiftDisplayFormatter.Live.parse(authHttp.fetch(UrlPaths.LIVE))
            ?.let { ShiftDisplayFormatter.LoadState.Loaded(it) }
            ?: run { onFehler(); ShiftDisplayFormatter.LoadState.Failed.INSTANCE }
    } catch (cancellation: CancellationException) {
        // Unlike the other reads, cancellation is not rethrown here but mapped to a state, and
        // onFehler is not called for it.
        ShiftDisplayFormatter.LoadState.Cancelled.INSTANCE
    } catch (e: Exception) {
        onFehler(); ShiftDisplayFormatter.LoadState.Failed.INSTANCE
    }

    /**
     * Same null-on-failure pattern as fetchBetreuung; cancellation is rethrown.
     */
    suspend fun fetchKanalLoeschung() = try {
        BetreuungModels.KanalLoeschung.parse(authHttp.fetch(UrlPaths.KANAL_LOESCHUNG))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        null
    }

    suspend fun resendKanalLoeschung(betreuerId: String) {
        // The response object is discarded, so a reply with ok=false goes unnoticed by callers of
        // this method.
        requestClient.request(
            "POST",
            "${UrlPaths.KANAL_LOESCHUNG}/${UrlEncoder.encode(betreuerId)}/erneut",
            body = null,
        )
    }

    suspend fun postBetreuung(
        betreuerId: String,
        request: BetreuungModels.BetreuungRequest,
        discordId: String,
    ): String {
        // The body carries discordId only when the request type says it needs one; otherwise the
        // POST is sent with a null body.
        val objekt = if (request.needsDiscordId()) {
            buildJsonObject { put("discordId", JsonPrimitive(discordId)) }
        } else null
        // Returns an empty string on success, or the server's fehler text when ok is explicitly
        // false.
        return extractFehler(
            requestClient.request(
                "POST",
                "${UrlPaths.BETREUUNG}/${UrlEncoder.encode(betreuerId)}/${request.key()}",
                body = objekt,
            )
        )
    }

    suspend fun resendGespraech(betreuerId: String): String = extractFehler(
        requestClient.request("POST", "${UrlPaths.gespraechEintrag(betreuerId)}/erneut", body = null)
    )

    suspend fun deleteGespraech(betreuerId: String): String {
        val antwort = requestClient.request(
            "DELETE",
            UrlPaths.gespraechEintrag(betreuerId),
            body = null,
        )
        // The caller receives the hinweis field of the reply, not an ok/fehler evaluation.
        return JsonFields.stringField(antwort, "hinweis")
    }

    suspend fun updateZugang(
        betreuerId: String,
        neueDiscordId: String,
    ): Any? {
        val antwort = requestClient.request(
            "PUT",
            UrlPaths.zugangUrl(betreuerId),
            body = buildJsonObject { put("discordId", JsonPrimitive(neueDiscordId)) }
        )
        // The betroffeneMonate value is returned as-is without type checking, so callers must cast
        // it themselves.
        return JsonFields.fieldValue(antwort, "betroffeneMonate")
    }

    suspend fun deleteZugang(monat: String): Any? = JsonFields.fieldValue(
        requestClient.request(
            method = "DELETE",
            url = UrlPaths.zugangUrl(monat),
            body = null,
        ),
        "betroffeneMonate",
    )

    suspend fun searchUsers(query: String) = JsonFields.objectList(
        JsonFields.asObject(authHttp.fetch(UrlPaths.sucheUrl(query)))?.get("treffer")
    ).map { DiscordModels.SucheTreffer.parse(it) }

    suspend fun restoreAccess(
        betreuerId: String,
        mode: DiscordModels.ZugangWiederherstellung.RestoreMode,
    ): String {
        val antwort = requestClient.request(
            "POST",
            "${UrlPaths.zugangUrl(betreuerId)}/${mode.pathSuffix()}",
            body = buildJsonObject { },
        )
        // For EINLADEN the message names the address from field an, or a generic phrase when that
        // field is absent.
        return if (mode == DiscordModels.ZugangWiederherstellung.RestoreMode.EINLADEN) {
            "Einladung an ${
                JsonFields.optionalString(antwort, "an") ?: "die hinterlegte Adresse"
            } verschickt."
        } else {
            "Rollen und Chat wurden wiederhergestellt."
        }
    }

    fun extractFehler(objekt: JsonObject): String {
        // Only an explicit false counts as an error: {"ok":false,"fehler":"x"} yields "x", while
        // {"ok":true} or a missing ok yields "".
        if (JsonFields.boolField(objekt, "ok") != false) return ""
        return JsonFields.stringField(objekt, "fehler")
    }

    private object UrlPaths {
        const val STATUS = "/api/discord/status"
        const val BETREUUNG = "/api/discord/betreuung"
        const val GESPRAECHE = "/api/discord/gespraeche"
        const val LIVE = "/api/discord/live"
        const val KANAL_LOESCHUNG = "/api/discord/kanal-loeschung"
        private const val SCHICHTEN = "/api/discord/schichten"
        private const val ZUGANG = "/api/discord/zugang"
        private const val SUCHE = "/api/discord/suche"

        fun zugangUrl(monat: String) = "$ZUGANG/${UrlEncoder.encode(monat)}"
        fun schichtenUrl(monat: String) = "$SCHICHTEN/${UrlEncoder.encode(monat)}"
        fun sucheUrl(name: String) =
            "$SUCHE?name=${UrlEncoder.encode(name)}"

        /** Leere oder fehlende Grenzen werden nicht als Parameter angehaengt. */
        fun schichtenQueryUrl(von: String?, bis: String?): String {
            // Example: von="a", bis="" gives "/api/discord/schichten?von=a"; with both values set
            // the two parts are joined with &.
            val teile = buildList {
                von?.takeIf { it.isNotEmpty() }?.let { add("von=${UrlEncoder.encode(it)}") }
                bis?.takeIf { it.isNotEmpty() }?.let { add("bis=${UrlEncoder.encode(it)}") }
            }
            return if (teile.isEmpty()) SCHICHTEN else "$SCHICHTEN?${teile.joinToString("&")}"
        }

        fun gespraechEintrag(betreuerId: String) =
            "$GESPRAECHE/${UrlEncoder.encode(betreuerId)}"
    }

    companion object
}
