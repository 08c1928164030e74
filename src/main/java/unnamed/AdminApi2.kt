/*
 * Wraps the administration endpoints behind suspend calls. Reads go through the injected transport
 * function, which yields a JSON element or null, and hand the result to the matching type's parse
 * function. Writes go through client.requestOnline with an HTTP method, a path and an optional
 * JSON body, and return the response object. File uploads go through formClient.submit with form
 * fields and files. All URLs come from the Paths companion, which segment-encodes ids and
 * query-encodes query values; the class holds no state besides its three collaborators, so calls
 * need no particular order.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AdminApi2(
    private val transport: suspend (String) -> JsonElement?,
    private val client: ItemRenderer,
    private val formClient: FormClient,
) {

    suspend fun getContractInfo(): ContractInfo2? {
        // A null from the transport passes through as null, so callers cannot tell an empty
        // response from a failed read here.
        return transport(Paths.CONTRACT_INFO)?.let(ContractInfo2::parse)
    }

    suspend fun updateContractInfo(ctaNord: String, ctaMitte: String, ctaSued: String): JsonObject {
        return client.requestOnline("PUT", Paths.CONTRACT_INFO, ContractInfo2.build(ctaNord, ctaMitte, ctaSued))
    }

    suspend fun getContract(art: String): DocumentEntry? {
        // The art value is query-encoded, giving for example "/api/vertraege?art=x".
        val path = Paths.contractPath(art)
        return transport(path)?.let(DocumentEntry::parse)
    }

    suspend fun countersign(): CountersignatureList? {
        return transport(Paths.COUNTERSIGN)?.let(CountersignatureList::parse)
    }

    /** Zeichnet den Eintrag mit der gezeichneten Unterschrift gegen; das Bild geht wie beim eigenen Unterschreiben als PNG-Daten-URL. */
    suspend fun countersign(entry: CountersignEntry, bild: ByteArray): JsonObject {
        // The encodedSignatureId is appended as it stands, with no further encoding here, unlike
        // the ids handled by Paths.
        return client.requestOnline("POST", "${Paths.COUNTERSIGN}/${entry.encodedSignatureId}", buildJsonObject {
            // The raw bytes are Base64-encoded and prefixed, and nothing checks that they really
            // are PNG data.
            put("bild", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(bild))
        })
    }

    suspend fun uploadContractFile(
        id: String,
        file: PdfFile,
        onProgress: suspend (Long) -> Unit,
    ): RequestResult {
        // Sends the file to the training resource's "datei" subpath with no other fields, and
        // passes the progress callback through unchanged.
        return formClient.submit(
            path = "${Paths.trainingPath(id)}/datei",
            fields = emptyList(),
            file = listOf(file),
            onProgress = onProgress,
        )
    }

    suspend fun deleteContract(art: String, platformId: String?): JsonObject {
        // With art "a" and platformId "p" this deletes "/api/vertraege?art=a&plattformId=p"; a
        // null platformId leaves out the second parameter.
        return client.requestOnline("DELETE", Paths.contractPathWithPlatform(art, platformId), null)
    }

    suspend fun sendMail(attachmentId: String): String? {
        // An empty JSON object is sent as the body, and only the "an" field is read from the
        // reply.
        val json = client.requestOnline("POST", "${AttachmentPaths.pathFor(attachmentId)}/mail", buildJsonObject {})
        return JsonFields.optString(json, "an")
    }

    suspend fun createTraining(form: JsonObject): JsonObject {
        return client.requestOnline("POST", Paths.TRAININGS, form)
    }

    suspend fun deletePermanently(id: String): JsonObject {
        // The "endgueltig" suffix is the only difference from deleteTraining, which sends DELETE
        // to the bare training path.
        return client.requestOnline("DELETE", "${Paths.trainingPath(id)}/endgueltig", null)
    }

    suspend fun updateTraining(id: String, form: JsonObject): JsonObject {
        return client.requestOnline("PATCH", Paths.trainingPath(id), form)
    }

    suspend fun getTrainings(): List<Training>? {
        return transport(Paths.TRAININGS)?.let(Training::parseList)
    }

    suspend fun getTrainingStatus(id: String): List<TrainingStatus>? {
        val path = Paths.trainingStatusPath(id)
        return transport(path)?.let(TrainingStatus::parse)
    }

    suspend fun deleteTraining(id: String): JsonObject {
        return client.requestOnline("DELETE", Paths.trainingPath(id), null)
    }

    suspend fun setActive(id: String): JsonObject {
        // This uses the same PATCH endpoint as updateTraining, but the body carries only "aktiv":
        // true.
        return client.requestOnline("PATCH", Paths.trainingPath(id), buildJsonObject { put(
            "aktiv", true) })
    }

    suspend fun getViolationsByUser(userId: String): List<Violation>? {
        // An empty userId drops the query, so the request goes to the plain violations path.
        val path = Paths.violationsPath(userId)
        return transport(path)?.let(Violation::parse)
    }

    suspend fun decideViolation(id: String, entscheidung: String, status: String): JsonObject {
        val path = "/api/verwaltung/verstoesse/${DateFormatter.encodeSegment(id)}"
        return client.requestOnline("PATCH", path, buildJsonObject {
            // Only the decision text is trimmed; the status is sent exactly as given.
            put("entscheidung", entscheidung.trim())
            put("status", status)
        })
    }

    suspend fun withdrawViolation(id: String): JsonObject {
        val path = "/api/verwaltung/verstoesse/${DateFormatter.encodeSegment(id)}/zurueckziehen"
        return client.requestOnline("POST", path, buildJsonObject {})
    }

    suspend fun uploadAttachment(id: String, label: String, content: ByteArray): Boolean {
        val path = AttachmentPaths.pathFor(id)
        val json = client.requestOnline("POST", path, AttachmentPaths.uploadBody(label, content))
        // The result is the boolean "schon" field of the reply.
        return JsonFields.getBoolean(json, "schon")
    }

    suspend fun createContract(art: String, platformId: String?, ids: String?, file: PdfFile): RequestResult {
        // The form fields keep the order art, plattformId, unterschriften; each optional field is
        // added only when it is non-null.
        val fields = mutableListOf("art" to art)
        if (platformId != null) fields.add("plattformId" to platformId)
        if (ids != null) fields.add("unterschriften" to ids)
        // No progress callback is passed, unlike uploadContractFile.
        return formClient.submit("/api/vertraege", fields, listOf(file), null)
    }

    suspend fun getViolations(fields: List<Pair<String, String>>, files: List<PdfFile>): RequestResult {
        // The fields and files go unchanged to the violations collection path as a form
        // submission.
        return formClient.submit("/api/verwaltung/verstoesse", fields, files, null)
    }

    suspend fun getPlatforms(): List<PlatformOption> {
        // A null from the transport becomes an empty list here, whereas the other readers return
        // null.
        return transport("/api/plattformen")?.let(PlatformOption::parseList) ?: emptyList()
    }

    companion object Paths {
        const val CONTRACT_INFO: String = "/api/verwaltung/vertragsangaben"
        const val TRAININGS: String = "/api/verwaltung/schulungen"
        const val COUNTERSIGN: String = "/api/gegenzeichnen"
        fun contractPath(art: String): String = "/api/vertraege?art=${DateFormatter.encodeQuery(art)}"
        fun contractPathWithPlatform(art: String, plattformId: String?): String {
            // The "&" join works only because contractPath always ends in a query that starts with
            // "?".
            val platform = if (plattformId == null) "" else "&plattformId=${DateFormatter.encodeQuery(plattformId)}"
            return contractPath(art) + platform
        }
        fun trainingPath(id: String): String = "$TRAININGS/${DateFormatter.encodeSegment(id)}"
        fun trainingStatusPath(id: String): String = "${trainingPath(id)}/stand"
        fun violationsPath(benutzerId: String): String {
            // An empty benutzerId gives "/api/verwaltung/verstoesse" with no query string.
            val query = if (benutzerId.isEmpty()) "" else "?benutzerId=${DateFormatter.encodeQuery(benutzerId)}"
            return "/api/verwaltung/verstoesse$query"
        }
    }

}
