package unnamed

import java.net.URLEncoder

/** Pfade der API, die aus mehreren Teilen gebaut werden. */
object ApiPaths {
    /** Ein Eintrag der Zusatz-Verifizierung: [scope] ist die Id des Absenders, [entryId] die des Eintrags. */
    fun recordPath(scope: String, entryId: String): String =
        "/api/zusatz-verifizierung/" + URLEncoder.encode(scope, "UTF-8") + "/" + URLEncoder.encode(entryId, "UTF-8")
}
