/*
 * Builds user-administration paths and bodies and sends them through injected collaborators. Reads
 * go through apiService.fetchJson, which takes an optional second path, or requestService.getJson,
 * and writes go through the request method of client, sessionClient or adminClient. requestJson,
 * fetchUsers and fetchSelf turn ordinary exceptions into null and rethrow CancellationException,
 * while the other calls let failures propagate. Replies are converted by the model types' own
 * parsers, and several writes return only the mailSperrenFehlgeschlagen flag. Paths come from the
 * UserApi instance shared through the companion.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.DiscordLinkHelper.INSTANCE as DiscordLinkHelper
import unnamed.UserListHelper.INSTANCE as UserListHelper

class BenutzerApi(
    private val apiService: ComposableFunction3,
    private val requestService: SuspendFunction2,
    private val client: ItemRenderer
) {
    /**
     * Both start as the constructor's client. sessionClient is used only by respondToApplicant,
     * and adminClient by the applicant, invitation and form calls, so reassigning either one
     * reroutes only those calls.
     */
    var sessionClient: ItemRenderer = client
    var adminClient: ItemRenderer = client

    suspend fun fetchPlatforms(): PlatformOption? =
        requestJson("/api/plattformen")?.let { PlatformOption.fromJson(it) }

    suspend fun fetchUsers(
        search: String,
        nach: String?,
        limit: Int = 100,
        archived: Boolean = false,
        admin: String = ""
    ): UserPage? {
        val term = search.trim()
        // The untrimmed search is passed on, and buildUsersQuery trims it again.
        val path = userApi.buildUsersQuery(search, nach, limit, archived, admin)
        // The second path is only handed over for an unfiltered first page.
        val fallback = if (term.isEmpty() && nach == null && admin.isEmpty()) path else null
        try {
            return UserPage.parse(apiService.fetchJson(path, fallback), term)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException.Http) {
            // Retry without the paging cursor when the server rejects it.
            if (nach == null) return null
            return fetchUsers(search, null, limit, archived, admin)?.copy(withCountState = true)
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun fetchUser(): List<UserAccount>? {
        // No second path is given. Either a bare array of accounts or a paged object is accepted.
        val element = requestJson("/api/benutzer", null) ?: return null
        if (element is JsonArray) return UserAccount.FACTORY.fromJsonArray(element)
        return UserPage.parse(element, "")?.users
    }

    suspend fun deleteImmediately(loginName: String): Boolean {
        val path = userApi.userPath(loginName) + "/sofort-loeschen"
        // The body confirms the deletion with bestaetigt true. Request failures propagate to the
        // caller.
        val body = buildJsonObject {
            put("bestaetigt", true)
        }
        val response = client.request("POST", path, body)
        return JsonReader.readBoolean(response, "mailSperrenFehlgeschlagen")
    }

    suspend fun updateUser(loginName: String, body: JsonObject): UpdateOutcome {
        val path = userApi.userPath(loginName)
        val response = client.request("PATCH", path, body)
        return UpdateOutcome(
            mailBlockFailed = JsonReader.readBoolean(response, "mailSperrenFehlgeschlagen"),
            refusedManualAccounts = ManualAccount.fromJson(response["kontenManuellEntfernen"])
        )
    }

    suspend fun fetchContracts(): Contract? =
        requestJson("/api/vertraege")?.let { Contract.fromJson(it) }

    suspend fun deleteContracts() {
        client.request("DELETE", "/api/vertraege?art=vertrag", null)
    }

    suspend fun fetchAdmins(): List<UserAccount>? {
        // If the admin list yields null from parseUsers, the full user list is fetched instead and
        // its admins are deduplicated the same way.
        UserListHelper.parseUsers(requestJson("/api/verwaltung/zugehoerige-admins", null))?.let {
            return UserListHelper.distinctAdmins(it)
        }
        return fetchUser()?.let { UserListHelper.distinctAdmins(it) }
    }

    suspend fun createUser(body: JsonObject): StartPasswordData {
        val response = client.request("POST", "/api/benutzer", body)
        val user = response["benutzer"] as? JsonObject
        // Name and user name come from the server's benutzer object when present, otherwise from
        // the values that were sent in body.
        return StartPasswordData(
            name = JsonReader.readStringOrNull(user, "name") ?: JsonReader.readString(body, "name"),
            username = JsonReader.readStringOrNull(user, "benutzername") ?: JsonReader.readString(body, "benutzername"),
            startPassword = JsonReader.readString(response, "startpasswort"),
            discordTarget = DiscordLinkHelper.readDiscordLinked(response),
            discordNotice = JsonReader.readString(response, "discordHinweis")
        )
    }

    suspend fun archiveUser(loginName: String, archived: Boolean): Boolean {
        val path = userApi.userPath(loginName) + "/archiv"
        val body = buildJsonObject {
            put("archiviert", archived)
        }
        return JsonReader.readBoolean(client.request("POST", path, body), "mailSperrenFehlgeschlagen")
    }

    suspend fun fetchApplicants(): List<Applicant>? =
        Applicant.PARSER.parseApplicants(apiService.fetchJson("/api/verwaltung/bewerber", null))

    suspend fun sendApplicantReminder(address: String): JsonObject {
        val body = buildJsonObject {
            put("adresse", address)
        }
        return adminClient.request(
            "POST",
            "/api/verwaltung/bewerber-erinnerung/senden",
            body
        )
    }

    suspend fun sendApplicantDecision(decision: String, body: JsonObject): Any? {
        // Any decision other than "zusage" is sent as a rejection. respondToApplicant picks the
        // same path but uses sessionClient and parses the reply.
        val path = if (decision == "zusage") {
            "/api/verwaltung/bewerber/discord-einladung"
        } else {
            "/api/verwaltung/bewerber/absage"
        }
        return adminClient.request("POST", path, body)
    }

    suspend fun fetchApplication(id: String): Applicant? {
        val path = ApplicantPaths.detailPath(id)
        val element = requestJson(path, null) ?: return null
        return Applicant.PARSER.parseApplicants(element).firstOrNull()
    }

    suspend fun respondToApplicant(decision: String, body: JsonObject): Any? {
        val path = if (decision == "zusage") "/api/verwaltung/bewerber/discord-einladung" else "/api/verwaltung/bewerber/absage"
        return ApplicantDecision.fromJson(sessionClient.request("POST", path, body))
    }

    suspend fun findUserByName(loginName: String, search: String): UserAccount? {
        // Searches the first 50 matches. If none has exactly loginName, the full /api/benutzer
        // list is loaded and searched instead, and a non-array reply there gives null.
        var accounts = fetchUsers(search, null, 50)?.users ?: emptyList()
        if (accounts.none { account -> account.loginName == loginName }) {
            val element = requestJson("/api/benutzer")
            accounts = (if (element is JsonArray) UserAccount.FACTORY.fromJsonArray(element) else null) ?: emptyList()
        }
        return accounts.firstOrNull { account -> account.loginName == loginName }
    }

    suspend fun createInvitation(body: JsonObject): InvitationResult =
        InvitationResult.fromJson(adminClient.request("POST", "/api/verwaltung/einladungen", body))

    suspend fun deleteInvitation(token: String) {
        val path = "/api/verwaltung/einladungen/" + PathEncoder.encodeSegment(token)
        adminClient.request("DELETE", path, null)
    }

    suspend fun fetchInvitations(): List<Invitation>? =
        requestJson("/api/verwaltung/einladungen")?.let { Invitation.fromJsonList(it) }

    suspend fun submitForm(formId: String, body: JsonObject): Any? {
        return adminClient.request("POST", ApplicationActions.submitPath(formId), body)
    }

    suspend fun fetchFormResult(formId: String, token: String): PostResult? {
        val path = ApplicationActions.resultPath(formId, token)
        return PostResult.fromJson(requestService.getJson(path))
    }

    suspend fun fetchFormApplications(): FormApplicationList? =
        FormApplicationList.fromJson(requestService.getJson("/api/verwaltung/formular-bewerbungen"))

    suspend fun postAction(formId: String): Any? {
        val path = ApplicationActions.actionPath(formId)
        // Sends an empty JSON object rather than no body.
        val body = buildJsonObject { }
        return client.request("POST", path, body)
    }

    suspend fun fetchDeleted(): List<DeletedUser>? {
        val response = requestJson("/api/geloeschte") ?: return null
        // Only a JSON array is accepted, so an object reply gives null just like a failed request.
        if (response is JsonArray) return DeletedUser.fromJsonArray(response)
        return null
    }

    suspend fun fetchSelf(): GroupNotice? =
        try {
            GroupNotice.fromJson(requestService.getJson("/api/ich"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    suspend fun fetchNote(): String? =
        requestJson("/api/einstellungen")
            ?.let { JsonReader.asObject(it) }
            ?.let { JsonReader.readString(it, "hinweisText") }

    suspend fun clearMailBlock(loginName: String): Boolean {
        val path = userApi.userPath(loginName)
        // Sends DELETE to the user's own path and returns the reply's mailSperrenFehlgeschlagen
        // flag.
        val response = client.request("DELETE", path, null)
        return JsonReader.readBoolean(response, "mailSperrenFehlgeschlagen")
    }

    suspend fun cancelDeletion(loginName: String) {
        val path = userApi.userPath(loginName) + "/loeschen-abbrechen"
        client.request("POST", path, JsonObject(emptyMap()))
    }

    suspend fun sendCustomRequest(method: String, path: String) {
        val (requestMethod, requestPath, body) = CustomRequests.build(method, path)
        client.request(requestMethod, requestPath, body)
    }

    suspend fun fetchUserDetail(loginName: String): UserDetail? {
        val path = userApi.contractsPath(loginName)
        return requestJson(path)?.let { UserDetail.fromJson(it) }
    }

    suspend fun resetPassword(user: UserAccount): StartPasswordData? {
        val path = userApi.userPath(user.loginName) + "/passwort-zuruecksetzen"
        // No body is sent. The result is null when the reply has no startpasswort; otherwise the
        // password is paired with the name and user name already held in user.
        val response = client.request("POST", path, null)
        return JsonReader.readStringOrNull(response, "startpasswort")?.let { startPassword ->
            StartPasswordData(user.name, user.username, startPassword)
        }
    }

    /**
     * By default the same path is also passed as the second argument, and null means none.
     * CancellationException is rethrown so that coroutine cancellation is not turned into a null
     * result.
     */
    suspend fun requestJson(path: String, alt: String? = path): JsonElement? =
        try {
            apiService.fetchJson(path, alt)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    class UserApi {
        fun usersPath(archived: Boolean) = if (archived) "/api/benutzer?archiv=1" else "/api/benutzer"

        fun contractsPath(id: String) = "${userPath(id)}/vertrag"

        fun userPath(id: String) = "/api/benutzer/${PathEncoder.encodeSegment(id)}"

        fun usersSearchPath(archived: Boolean) = buildString {
            // Always asks for 100 results, independent of the limit used by buildUsersQuery.
            append("/api/benutzer?anzahl=100")
            if (archived) append("&archiv=1")
        }

        fun buildUsersQuery(
            search: String,
            nach: String?,
            limit: Int,
            archived: Boolean,
            admin: String
        ): String {
            val term = search.trim()
            return buildString {
                // The limit is clamped to 1 through 200, so 0 becomes 1 and 500 becomes 200. Each
                // later parameter is appended only when it is set.
                append("/api/benutzer?anzahl=${limit.coerceIn(1, 200)}")
                if (term.isNotEmpty()) append("&suche=${QueryEncoder.encode(term)}")
                nach?.let { append("&nach=${QueryEncoder.encode(it)}") }
                if (archived) append("&archiv=1")
                // admin is appended only when normalizeSelection returns a value other than null.
                UserListHelper.normalizeSelection(admin)?.let { append("&admin=${QueryEncoder.encode(it)}") }
            }
        }
    }

    companion object {
        val userApi = UserApi()

        /**
         * Tries the search path first and returns its users if UserPage.parse accepts the reply.
         * Otherwise it fetches the plain list and accepts only a JSON array. fetch must return a
         * JsonElement or null for either path.
         */
        fun fetchUserList(fetch: Transformer, archived: Boolean = false): List<UserAccount>? {
            (fetch.apply(userApi.usersSearchPath(archived)) as JsonElement?)?.let { response ->
                UserPage.parse(response, "")?.let { return it.users }
            }
            return (fetch.apply(userApi.usersPath(archived)) as JsonElement?)
                ?.takeIf { it is JsonArray }
                ?.let { UserAccount.FACTORY.fromJsonArray(it) }
        }
    }
}
