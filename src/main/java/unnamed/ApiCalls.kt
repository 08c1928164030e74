package unnamed

/** Aufrufe des Servers, die mehrere Seiten teilen. */
object ApiCalls {
    /** POST /api/meldungen als Formular: konto, text und höchstens eine Datei ([attachment]: Name, Daten). */
    suspend fun createReport(client: ApiClient, name: String, text: String, attachment: Pair<String, ByteArray>?) {
        client.postFormWithFiles(
            "/api/meldungen",
            listOf("konto" to name, "text" to text),
            listOfNotNull(attachment?.let { Triple("datei", it.first, it.second) }),
        )
    }
}
