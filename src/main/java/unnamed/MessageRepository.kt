package unnamed

import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Die Chat-Daten beim Server für das [ChatViewModel]: Sterne an Nachrichten, die Optionen eines
 * Einzelchats und die Mitglieder einer Gruppe. Optionen und Mitglieder bleiben je Chat im
 * Speicher, damit ein Chat ohne Verbindung mit dem letzten Stand öffnet.
 */
class MessageRepository(private val session: AccountSession) {
    private val api: ApiClient2 get() = session.api
    private val options = ConcurrentHashMap<String, ChatOptions>()
    private val userLists = ConcurrentHashMap<String, UserList>()
    private val users = ConcurrentHashMap<String, UserInfo>()

    /** Die Mitglieder einer Gruppe, wie der Server sie unter "empfaenger" meldet. */
    class UserList(val users: List<JsonObject>, val fromCache: Boolean)

    /** Das Sitzungs-Cookie; null ohne Sitzung. */
    val token: String?
        get() = session.currentToken()

    /** Setzt oder entfernt den Stern an einer Nachricht eines Einzelchats; liefert die neuen Optionen. */
    suspend fun setUserStarred(session: String, name: String, starred: Boolean): ChatOptions {
        val answer = api.requestWithBody(if (starred) "PUT" else "DELETE", "/api/nachrichten/${path(session)}/sterne/${path(name)}")
        return ChatOptions.Companion.fromMap(answer).also { options[session] = it }
    }

    /** Setzt oder entfernt den Stern an einer Nachricht einer Gruppe; liefert die Kennungen aller Sterne. */
    suspend fun setGroupStarred(session: String, name: String, starred: Boolean): Set<String> {
        val answer = api.requestWithBody(if (starred) "PUT" else "DELETE", "/api/gruppen/${path(session)}/sterne/${path(name)}")
        return (answer["sterne"] as? JsonArray).orEmpty().mapNotNull { star ->
            JsonStrings.stringOrNull((star as? JsonObject)?.get("id")) ?: JsonStrings.stringOrNull(star)
        }.toSet()
    }

    /** Vergisst, was zu diesem Chat im Speicher liegt. */
    fun removeSession(session: String) {
        options.remove(session)
        userLists.remove(session)
    }

    /**
     * Die Mitglieder einer Gruppe: mit [online] frisch vom Server (ohne die Gruppe als gelesen zu
     * markieren), sonst der letzte geladene Stand.
     */
    suspend fun loadUserList(session: String, online: Boolean): UserList {
        if (!online) return userLists[session]?.let { UserList(it.users, true) } ?: UserList(emptyList(), true)
        val answer = api.getJson("/api/gruppen/${path(session)}?lesen=0")
        val list = UserList((answer["empfaenger"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }, false)
        userLists[session] = list
        return list
    }

    /** Übernimmt die Mitglieder in die Namensliste des Repositorys und gibt sie zurück. */
    fun moveUsers(list: List<JsonObject>): List<UserInfo> =
        list.mapNotNull { UserInfo.parse(it) }.filter { it.id.isNotEmpty() }.onEach { users[it.id] = it }

    /** Die zuletzt geladenen Optionen eines Einzelchats; null, wenn noch keine geladen sind. */
    fun cachedOptions(session: String): ChatOptions? = options[session]

    /** Lädt die Optionen eines Einzelchats; das Lesen markiert den Chat nicht als gelesen. */
    suspend fun fetchOptions(session: String): ChatOptions =
        ChatOptions.Companion.fromMap(api.getJson("/api/nachrichten/${path(session)}/optionen")).also { options[session] = it }

    private fun path(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}
