/*
 * Wraps an admin HTTP API. Plain reads go through requestClient, JSON PATCH/PUT/DELETE calls go
 * through apiClient, and multipart uploads of a PdfFile go through postClient. Settings responses
 * are parsed into VmSettings, while other changing calls return apiClient's or postClient's result
 * unparsed.
 */
package unnamed

class AdminApi(val requestClient: RequestClient, val apiClient: ItemRenderer, val postClient: FormPoster) {

    suspend fun updateSettings(body: JsonObject): VmSettings =
        VmSettings.parse(apiClient("PATCH", "/api/einstellungen", body) as JsonElement)

    suspend fun getSettings(): VmSettings? = requestClient("/api/einstellungen")?.let { VmSettings.parse(it) }

    suspend fun deleteLogo(): Any? = apiClient("DELETE", "/api/logo", null)

    suspend fun uploadLogo(logo: PdfFile): Any? = postClient("/api/logo", emptyList(), listOf(logo))

    suspend fun setLogoReversed(reversed: Boolean): Any? =
        buildJsonObject {
            put("logoUmkehren", reversed)
        }.let { body -> apiClient("PATCH", "/api/einstellungen", body) }

    suspend fun setMailboxPassword(intern: String, passwort: String): VmSettings? =
        if (intern !in Postfach.mailboxes.names()) {
            Logger.warn("Für ", intern, " gibt es kein eigenes Passwort mehr.")
            null
        } else {
            val url = "/api/einstellungen/$intern-postfach"
            val body =
                buildJsonObject {
                    putString("passwort", passwort)
                }
            (apiClient("PUT", url, body) as JsonElement).let { VmSettings.parse(it) }
        }

    suspend fun getServer(): ServerStatus? = requestClient("/api/server")?.let { ServerStatus.parser.parse(it) }

    suspend fun deleteSession(benutzer: String): Any? =
        apiClient("DELETE", "/api/server/sitzungen/" + DateFormatter.encodePathSegment(benutzer), null)

    suspend fun deleteDevice(gerät: String): Any? =
        apiClient("DELETE", "/api/server/geraete/" + DateFormatter.encodePathSegment(gerät), null)

    suspend fun getContracts(): VmContract? = requestClient("/api/vertraege")?.let { VmContract.parse(it) }

    suspend fun deleteContracts(): Any? = apiClient("DELETE", "/api/vertraege", null)

    suspend fun postContracts(unterschriften: String?, arbeitsvertrag: PdfFile): Any? {
        val params =
            if (unterschriften.isNullOrEmpty()) emptyList()
            else listOf("unterschriften" to unterschriften)
        return postClient("/api/vertraege", params, listOf(arbeitsvertrag))
    }
}
