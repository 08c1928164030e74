/*
 * Wraps two injected suspend functions: transport, which fetches a path and returns parsed JSON,
 * and requests, which sends a method, path and optional JSON body. Each account operation builds
 * its path, mostly through AccountFormHelper, calls one of these functions and maps the JSON reply
 * into AccountList, AccountAccessEntry, AccountCredentials or SocialAccount. The Factory wires
 * both functions to a ChatApiClient, and tests or other callers can pass their own lambdas
 * instead.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.AccountFormHelper.INSTANCE as AccountFormHelper

class AccountService(
    val transport: suspend (String) -> JsonElement,
    val requests: suspend (String, String, JsonObject?) -> JsonElement,
) {
    companion object Factory {
        /**
         * defaultError is computed per call from the method and path, so POST, PATCH and DELETE
         * can each get a different value.
         */
        fun create(client: ChatApiClient): AccountService = AccountService(
            transport = { path ->
                val body = client.getJson(path)
                // A blank response body is read as JSON null
                Json.parseToJsonElement(if (body.isBlank()) "null" else body)
            },
            requests = { method, path, payload ->
                client.requestWithBody(method, path, payload = payload, defaultError = AccountFormHelper.isCreateRequest(method, path))
            }
        )
    }

    suspend fun fetchAccounts() = AccountList.fromJson(transport("/api/verwaltung/konten"))

    suspend fun deleteAccount(accountId: String) {
        val path = AccountFormHelper.buildAccountPath(accountId)
        requests("DELETE", path, null)
    }

    suspend fun fetchAuthorizations(accountId: String): List<AccountAccessEntry> {
        val source = transport(AccountFormHelper.buildLogPath(accountId))
        // If the "abrufe" key is absent, null is passed on to asArray.
        val abrufe = JsonFields.asObject(source)?.get("abrufe")
        return JsonFields.asArray(abrufe).map {
            AccountAccessEntry(
                werId = JsonFields.getString(it, "werId"),
                werName = JsonFields.getStringOrNull(it, "werName"),
                werRolle = JsonFields.getStringOrNull(it, "werRolle"),
                zeit = JsonFields.getStringOrNull(it, "zeit"),
                art = JsonFields.getStringOrNull(it, "art")
            )
        }
    }

    suspend fun createCredentials(accountId: String, mode: String): AccountCredentials {
        val path = AccountFormHelper.buildDetailPath(accountId)
        val payload = buildJsonObject {
            // Any mode other than exactly "kopieren" sends "anzeigen", so an empty or misspelled
            // mode still yields a valid request.
            put("art", if (mode == "kopieren") "kopieren" else "anzeigen")
        }
        val response = requests("POST", path, payload)
        // The cast throws ClassCastException if the reply is not a JSON object, for example
        // JsonNull or an array.
        val json = response as JsonObject
        // An empty id in the reply falls back to the requested accountId.
        val credentialsId = JsonFields.getString(json, "id").ifEmpty { accountId }
        val username = JsonFields.getStringOrNull(json, "benutzername")
        val password = JsonFields.getStringOrNull(json, "passwort")
        return AccountCredentials(credentialsId, username, password)
    }

    suspend fun createAccount(payload: JsonObject): SocialAccount? {
        val path = "/api/verwaltung/konten"
        val response = requests("POST", path, payload)
        val json = response as JsonObject
        // This returns null when "konto" is missing or is not a JSON object, and the same rule
        // applies to updateAccount.
        return (json["konto"] as? JsonObject)?.let { SocialAccount.fromJson(it) }
    }

    suspend fun updateAccount(accountId: String, payload: JsonObject): SocialAccount? {
        val path = AccountFormHelper.buildAccountPath(accountId)
        val response = requests("PATCH", path, payload)
        val json = response as JsonObject
        return (json["konto"] as? JsonObject)?.let { SocialAccount.fromJson(it) }
    }
}
