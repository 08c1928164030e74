/*
 * Wraps the account-related server calls for a platform: reads go through client.getJson, while
 * writes go through the injected httpClient function, which takes an HTTP method, a path and an
 * optional JSON body. saveConfiguration first fetches the account list, then encrypts the
 * credentials with that list's data and PUTs the payload. The createClient overloads only decrypt
 * stored credentials locally and make no request.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AccountApi(
    private val client: ApiClient2,
    private val httpClient: suspend (String, String, JsonObject?) -> JsonObject,
) {
    /**
     * The null second argument and the appended "?konten=alle" query select the whole account list
     * for the platform.
     */
    suspend fun fetchKonten(platformId: String): KontoList =
        KontoList.Companion.fromJson(client.getJson(AccountLinks.INSTANCE.platformAccessPath(platformId, null) + "?konten=alle"))

    @Throws(CredentialCodec.CredentialException::class)
    fun createClient(
        tw: KontoList,
        pw: PlatformAccount,
        g1: SettingsHolder.Options?,
        s: String,
    ): CredentialCodec.Credentials {
        // Both overloads reject missing options or an empty s before decrypting. This one takes
        // the secret from the KontoList, the other from the PlatformAccount itself.
        if (g1 == null || s.isEmpty()) {
            throw CredentialCodec.CredentialException("Deine Schlüssel sind gerade nicht geöffnet. Melde dich bitte einmal neu an.")
        }
        return CredentialCodec.INSTANCE.decryptCredentials(pw.encryptedData(), tw.secret(), pw.platformId(), pw.accountName(), g1, s, pw.metadata())
    }

    fun createClient(
        pw: PlatformAccount,
        g1: SettingsHolder.Options?,
        s: String,
    ): CredentialCodec.Credentials {
        if (g1 == null || s.isEmpty()) {
            throw CredentialCodec.CredentialException("Deine Schlüssel sind gerade nicht geöffnet. Melde dich bitte einmal neu an.")
        }
        return CredentialCodec.INSTANCE.decryptCredentials(pw.encryptedData(), pw.secret(), pw.platformId(), pw.accountName(), g1, s, pw.metadata())
    }

    @Throws(CredentialCodec.CredentialException::class)
    suspend fun saveConfiguration(
        platformId: String,
        name: String,
        username: String,
        password: String,
        link: String,
        createLink: Boolean,
        accountId: String,
        description: String?,
    ): List<String> {
        // An empty accountId is allowed. Any other value must pass isValidAccountId, otherwise an
        // IllegalArgumentException is thrown before any request.
        require(accountId.isEmpty() || AccountLinks.INSTANCE.isValidAccountId(accountId)) { "Ungültige kontoId" }
        // The fetch has to come first, because its account list and fields feed encryptCredentials
        // and the returned value.
        val tw = fetchKonten(platformId)
        val list = tw.accountsFor(name)
        val hosts = tw.fields().map { it.name() to it.value() }
        val c1 = CredentialCodec.INSTANCE.encryptCredentials(platformId, name, username, password, hosts, accountId, list)
        val map = LinkedHashMap<String, String>()
        // Fields with an empty name or value are skipped, and the first id seen per name wins: two
        // fields named "a" with ids 1 and 2 give a→1. LinkedHashMap keeps the field order.
        for (b1 in tw.fields()) {
            if (b1.name().isNotEmpty() && b1.value().isNotEmpty() && !map.containsKey(b1.name())) {
                map[b1.name()] = b1.id()
            }
        }
        val qg = AccountLinks.INSTANCE.buildCipherPayload(c1, link, map)
        // With an accountId or a description, the payload gains "bezeichnung" (normalized, or
        // empty when description is null) and goes to the account path. Otherwise the plain
        // payload goes to the platform access path for name.
        if (accountId.isNotEmpty() || description != null) {
            val qg1 = JsonObject(
                qg + ("bezeichnung" to JsonPrimitive(
                    AccountLinks.INSTANCE.normalizeWhitespace(description ?: "")
                ))
            )
            httpClient("PUT", AccountLinks.INSTANCE.accountPath(platformId, name, accountId), qg1)
        } else {
            httpClient("PUT", AccountLinks.INSTANCE.platformAccessPath(platformId, name), qg)
        }
        // The login link is a separate request made after the account write. If it throws, the
        // account data has already been stored.
        if (createLink && link.isNotEmpty()) {
            httpClient(
                "PUT",
                "/api/verwaltung/plattformen/" + AccountLinks.INSTANCE.urlEncode(platformId) + "/anmelde-link",
                buildJsonObject { put("link", link) },
            )
        }
        // Returns the account list for name as fetched before the save.
        return list
    }

    suspend fun getPlattformZugaenge(): List<PlatformAccount> {
        val rj = client.getJson("/api/plattform-zugaenge?konten=alle")
        return JsonFields.objectList(rj["eintraege"]).map(PlatformAccount.Companion::fromJson)
    }

    suspend fun deleteKonto(platformId: String, accountId: String, accountKey: String) {
        // With an empty accountKey, accountId fills the second slot of the platform access path
        // instead of the account path.
        val path = if (accountKey.isEmpty()) {
            AccountLinks.INSTANCE.platformAccessPath(platformId, accountId)
        } else {
            AccountLinks.INSTANCE.accountPath(platformId, accountId, accountKey)
        }
        httpClient("DELETE", path, null)
    }

    suspend fun putAnmeldung(
        platformId: String,
        registration: LoginConfig,
    ): LoginConfig {
        val reply = httpClient(
            "PUT",
            AccountLinks.INSTANCE.loginPath(platformId),
            registration.toJson(),
        )
        // Falls back to the sent registration when the reply has no "anmeldung" that fromJson can
        // read.
        return LoginConfig.Companion
            .fromJson(reply["anmeldung"])
            ?: registration
    }

    suspend fun updateKontoSettings(
        platformId: String,
        accountId: String,
        multipleAccounts: Boolean?,
        visible: Boolean?,
    ): Pair<Boolean, Boolean> {
        // At least one flag must be given. Only the non-null flags are written into the body.
        require(multipleAccounts != null || visible != null)
        val reply = httpClient(
            "PATCH",
            AccountLinks.INSTANCE.settingsPath(platformId, accountId),
            buildJsonObject {
                multipleAccounts?.let { put("mehrereKonten", it) }
                visible?.let { put("datenSichtbar", it) }
            },
        )
        // Each value prefers the reply, then the requested value, then false. For example,
        // visible=true alone with an empty reply gives (false, true).
        val multi = JsonFields.getBooleanOrNull(reply, "mehrereKonten")
            ?: multipleAccounts ?: false
        val data = JsonFields.getBooleanOrNull(reply, "datenSichtbar")
            ?: visible ?: false
        return multi to data
    }

    private companion object
}
