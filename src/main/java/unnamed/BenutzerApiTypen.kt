package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.net.URLEncoder

/*
 * Die Anfragewege und Antworten der Verwaltung (BenutzerApi), wie ihre Aufrufer sie nennen.
 */

/** Eine Anfrage mit Methode, Pfad und JSON-Körper; die Antwort ist das JSON-Objekt des Servers. */
fun interface ItemRenderer {
    suspend fun request(method: String, url: String, body: JsonObject?): JsonObject

    /** Dasselbe wie [request], unter dem Namen der Schichtliste. */
    suspend fun send(method: String, url: String, body: JsonObject?): JsonObject = request(method, url, body)
}

/**
 * Ein GET, das JSON liefert. [alt] ist der Schlüssel, unter dem die letzte Antwort für den Fall
 * ohne Verbindung bleibt; null hält nichts fest.
 */
fun interface ComposableFunction3 {
    suspend fun fetchJson(path: String, alt: String?): JsonElement
}

/** Ein GET, das ein JSON-Objekt liefert. */
fun interface SuspendFunction2 {
    suspend fun getJson(path: String): JsonObject
}

/** Die Anfragewege der Verwaltung über [api]; [kopien] hält die Antworten für fetchJson(…, alt). */
class VerwaltungWege(private val api: ApiClient2) {
    private val kopien = java.util.concurrent.ConcurrentHashMap<String, JsonElement>()

    val fetch = ComposableFunction3 { path, alt ->
        try {
            ApiClient2.jsonConfig.parseToJsonElement(api.getRawBody(path).ifBlank { "null" })
                .also { if (alt != null) kopien[alt] = it }
        } catch (e: ApiException.Network) {
            alt?.let { kopien[it] } ?: throw e
        }
    }
    val get = SuspendFunction2 { path -> api.getJson(path) }
    val request = ItemRenderer { method, path, body -> api.requestWithBody(method, path, body) }
}

/** Ein Pfadstück, prozentkodiert. */
object PathEncoder {
    fun encodeSegment(text: String): String = DateFormatter.encodePathSegment(text)

    /** Dasselbe unter dem Namen, den Violation aufruft. */
    fun encode(text: String): String = encodeSegment(text)
}

/** Ein Wert einer Abfrage, prozentkodiert. */
object QueryEncoder {
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
}

/** Der Name, unter dem der Server einen Zugang in Pfaden führt. */
val UserAccount.loginName: String get() = username

/** Der angezeigte Name eines Zugangs. */
val UserAccount.name: String get() = displayName

/**
 * Eine Seite der Zugänge (/api/benutzer?anzahl=…): [users], [next] der Zeiger für die nächste
 * Seite; [withCountState], wenn die Seite ohne Zeiger neu geholt wurde.
 */
data class UserPage(val users: List<UserAccount>, val next: String?, val withCountState: Boolean = false) {
    companion object {
        /** Der Leser der Seite, wie ShiftService ihn ruft. */
        val parser: Companion get() = this

        /**
         * Ein Objekt {benutzer, nach} oder ein bloßes Array; ein Array enthält alle Zugänge, es wird
         * dann hier nach [term] gefiltert.
         */
        fun parse(element: JsonElement?, term: String): UserPage? {
            if (element is JsonArray) {
                val all = UserAccount.FACTORY.fromJsonArray(element)
                val hits = if (term.isEmpty()) all else all.filter {
                    it.displayName.contains(term, true) || it.username.contains(term, true)
                }
                return UserPage(hits, null)
            }
            val json = element as? JsonObject ?: return null
            val list = json["benutzer"] as? JsonArray ?: return null
            return UserPage(UserAccount.FACTORY.fromJsonArray(list), JsonFields.getStringOrNull(json, "nach"))
        }
    }
}

/** Die erste Seite, neu geholt, nachdem eine Folgeseite scheiterte (ShiftService nennt es cached). */
fun UserPage.copy(cached: Boolean): UserPage = copy(withCountState = cached)

/** Was PATCH /api/benutzer/<login> meldet. */
data class UpdateOutcome(val mailBlockFailed: Boolean, val refusedManualAccounts: List<*>)

/** Transformer wird mit apply gerufen; das ist apply2. */
fun Transformer.apply(input: Any?): Any? = apply2(input)

/** Das Ergebnis eines angelegten Zugangs oder eines zurückgesetzten Passworts. */
fun StartPasswordData(
    name: String,
    username: String,
    startPassword: String,
    discordTarget: Boolean? = null,
    discordNotice: String = "",
): StartPasswordData = StartPasswordData(name, username, startPassword, "", discordTarget, discordNotice)

/** Ein Bewerber (/api/verwaltung/bewerber). */
data class Applicant(val id: String, val name: String, val email: String) {
    class Parser {
        /** Die Objekte eines Arrays oder der Liste "bewerber"; ein einzelnes Objekt gibt eine Liste mit ihm. */
        fun parseApplicants(element: JsonElement?): List<Applicant> {
            val objects = when (element) {
                is JsonArray -> JsonFields.getObjects(element)
                is JsonObject -> (element["bewerber"] as? JsonArray)?.let { JsonFields.getObjects(it) } ?: listOf(element)
                else -> emptyList()
            }
            return objects.map { Applicant(JsonFields.getString(it, "id"), JsonFields.getString(it, "name"), JsonFields.getString(it, "email")) }
        }
    }

    companion object {
        @JvmField val PARSER = Parser()
    }
}

/** Die Pfade eines Bewerbers. */
object ApplicantPaths {
    fun detailPath(id: String): String = "/api/verwaltung/bewerber/" + PathEncoder.encodeSegment(id)
}

/** Was der Server auf eine Zusage oder Absage an einen Bewerber meldet ("hinweis"). */
data class ApplicantDecision(val notice: String) {
    companion object {
        fun fromJson(json: JsonObject): ApplicantDecision = ApplicantDecision(JsonFields.getString(json, "hinweis"))
    }
}

/** Eine Formular-Bewerbung (/api/verwaltung/formular-bewerbungen/<uid>), wie der Server sie schickt. */
class PostResult(val json: JsonObject) {
    companion object {
        fun fromJson(json: JsonObject): PostResult = PostResult(json)
    }
}

/** Die Formular-Bewerbungen ("bewerbungen") und die Vermerke dazu ("vermerke"). */
class FormApplicationList(val applications: List<JsonObject>, val notes: List<ApplicationNote>) {
    companion object {
        fun fromJson(json: JsonObject): FormApplicationList = FormApplicationList(
            JsonFields.getObjects(json["bewerbungen"]),
            JsonFields.getObjects(json["vermerke"]).mapNotNull { ApplicationNote.factory.fromRecord(it) },
        )
    }
}

/** Ein gelöschter Zugang (/api/geloeschte), wie der Server ihn schickt. */
class DeletedUser(val json: JsonObject) {
    companion object {
        fun fromJsonArray(array: JsonArray): List<DeletedUser> = JsonFields.getObjects(array).map { DeletedUser(it) }
    }
}

/** Die Vertragsangaben eines Zugangs (/api/benutzer/<login>/vertrag), wie der Server sie schickt. */
class UserDetail(val json: JsonElement) {
    companion object {
        fun fromJson(json: JsonElement): UserDetail = UserDetail(json)
    }
}

/** Eine frei gebaute Anfrage: Methode und Pfad, ohne Körper. */
object CustomRequests {
    fun build(method: String, path: String): Triple<String, String, JsonObject?> = Triple(method, path, null)
}

/** Eine Plattform, wie /api/plattformen und die Verwaltung sie nennen. */
data class PlatformOption(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val color: String,
    /** Die automatische Anmeldung ("anmeldung"); null, wo der Server keine nennt. */
    val loginConfig: LoginConfig? = null,
    /** Der Link zur Anmeldeseite ("anmeldeLink"). */
    val loginLink: String = "",
    /** In einer Auswahl (VAuswahl) eine Kopfzeile: nur Text, nicht wählbar. */
    val isHeader: Boolean = false,
) {
    /** Schlüssel und Text, unter denen eine Auswahl (VAuswahl) sie führt. */
    val key get() = id
    val label get() = name

    companion object {
        /** Ein Objekt; alles andere gibt null. */
        fun fromJson(json: JsonElement): PlatformOption? = (json as? JsonObject)?.let {
            PlatformOption(
                JsonFields.getString(it, "id"), JsonFields.getString(it, "name"),
                JsonFields.getBooleanOrNull(it, "aktiv") ?: true, JsonFields.getString(it, "farbe"),
                LoginConfig.fromJson(it["anmeldung"]), JsonFields.getString(it, "anmeldeLink"),
            )
        }

        /** Die Plattformen eines Arrays oder der Liste "plattformen". */
        fun listFrom(json: JsonElement): List<PlatformOption> =
            JsonFields.getObjects((json as? JsonObject)?.get("plattformen") ?: json).mapNotNull { fromJson(it) }

        fun parseList(json: JsonElement): List<PlatformOption> = listFrom(json)
    }
}
