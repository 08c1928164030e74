/*
 * Wraps the Kündigung endpoints over three constructor-supplied clients: apiClient takes
 * single-path calls, primaryClient sends POST requests, and secondaryClient makes the bulk call
 * that passes a list plus one wrapped object. Most methods hand the response to a parse function,
 * while the two path-based POST methods return the raw send result.
 */
package unnamed

class KuendigungClient(val apiClient: ApiClient, val primaryClient: AuthenticatedClient, val secondaryClient: AuthenticatedClient) {
    suspend fun getKuendigung() = Cancellation.parse(apiClient.send("/api/kuendigung"))

    suspend fun sendKuendigungen(ksr: List<*>, sod: SophovaultenObjektDto) = Kuendigung.parse(secondaryClient.send(
        "/api/verwaltung/kuendigungen",
        ksr,
        listOf(sod)
        ))

    suspend fun submitKuendigung(qg: QuellenGnade) = Kuendigung.parse(primaryClient.send("POST", "/api/kuendigung", qg))

    /**
     * When send returns null, parseList is skipped, so the result is null instead of a parsed
     * list.
     */
    suspend fun queryKuendigung(projId: String? = null, datasetId: String? = null) = apiClient.send(
        ApiPaths.listUrl(projId, datasetId)
        )?.let { Kuendigung.parseList(it) }

    suspend fun postWithPath(datasetId: String) = primaryClient.send(
        "POST",
        ApiPaths.mailUrl(datasetId),
        ApiPaths.ordinaryClientBody()
        )

    suspend fun fetchKuendigungDetail(projId: String, datasetId: String) = Confirmation.parse(apiClient.send(
        ApiPaths.previewUrl(projId, datasetId)
    ))

    suspend fun submitWithPath(datasetId: String, qg: QuellenGnade) = primaryClient.send(
        "POST",
        ApiPaths.withdrawUrl(datasetId),
        qg
    )
}
