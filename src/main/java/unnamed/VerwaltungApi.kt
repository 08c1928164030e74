/*
 * Turns administration actions into calls on three injected suspend transports. requestClient
 * handles GET-style reads, and its results are parsed into lists. bankApi takes an HTTP method
 * string, a path and an optional JSON body. invoiceApi uploads a JSON part together with PDF
 * files. Paths that end in a name are built by the companion Paths, which encodes that name as a
 * path segment. A null transport result gives null from each fetch method.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class VerwaltungApi(
    private val requestClient: suspend (String) -> JsonElement?,
    private val bankApi: suspend (String, String, JsonObject?) -> JsonObject?,
    private val invoiceApi: suspend (String, JsonObject, List<PdfFile>) -> Any?,
) {
    /**
     * Each name is passed through DateFormatter.encodePathSegment before it is appended as the
     * last path segment.
     */
    companion object Paths {
        fun pathForPlatform(name: String) =
            "/api/verwaltung/plattformen/${DateFormatter.encodePathSegment(name)}"

        fun pathForInvoice(name: String) =
            "/api/verwaltung/modell-rechnungen/${DateFormatter.encodePathSegment(name)}"
    }

    suspend fun fetchPlatforms() =
        requestClient("/api/plattformen")?.let { PlatformOption.listFrom(it) }

    suspend fun fetchAccesses(name: String) =
        (requestClient("${pathForPlatform(name)}/zugaenge") as? JsonObject)?.let { PlatformAccess.listFrom(it) }

    suspend fun fetchInvoices() =
        requestClient("/api/verwaltung/modell-rechnungen")?.let { InvoiceRecord.listFrom(it) }

    suspend fun createPlatform(name: String): JsonObject? {
        val draft =
            buildJsonObject {
                // The name is trimmed before sending, so "  Nord " is posted as "Nord".
                put("name", name.trim())
            }
        return bankApi("POST", "/api/verwaltung/plattformen", draft)
    }

    suspend fun deletePlatform(name: String) =
        PlatformRecord.deleteResponse.parse(bankApi("DELETE", pathForPlatform(name), null))

    suspend fun patchEnabled(name: String, enabled: Boolean) =
        patchResource(name, PlatformRecord.enabledPatch(enabled))

    suspend fun patchLocked(name: String, locked: Boolean) =
        patchResource(name, PlatformRecord.lockedPatch(locked))

    suspend fun putAssignment(
        name: String,
        login: String,
        assigned: Boolean,
    ) =
        bankApi(
            "PUT",
            PlatformAccess.assignmentPath(name, login),
            buildJsonObject {
                put("zugewiesen", assigned)
            },
        )

    suspend fun patchActive(login: String, active: Boolean) =
        patchResource(
            login,
            buildJsonObject {
                put("aktiv", active)
            },
        )

    suspend fun putModelBank(
        modell: String,
        rechtstyp: String,
        bank: String,
    ) =
        bankApi(
            "PUT",
            "/api/verwaltung/modell-bank",
            ModelBankAssignment.body(modell, rechtstyp, bank),
        )

    suspend fun patchInvoice(
        name: String,
        description: String,
        account: String,
    ) =
        patchResource(name, PlatformRecord.detailsPatch(description, account))

    suspend fun patchColor(name: String, color: String) =
        patchResource(
            name,
            buildJsonObject {
                put("farbe", color)
            },
        )

    suspend fun patchStatus(name: String, status: String) =
        bankApi(
            "PATCH",
            pathForInvoice(name),
            buildJsonObject {
                put("status", status)
            },
        )

    suspend fun postInvoice(invoice: InvoiceDraft, file: PdfFile) =
        invoiceApi(
            "/api/verwaltung/modell-rechnungen",
            invoice.toJson(),
            listOf(file),
        )

    /**
     * Every PATCH except patchStatus goes through here and targets the platform path built from
     * the given name.
     */
    private suspend fun patchResource(name: String, draft: JsonObject) =
        bankApi("PATCH", pathForPlatform(name), draft)
}
