package unnamed

import java.io.File
import java.net.URLEncoder

/**
 * Der Zwischenspeicher der E-Mails auf dem Gerät (`filesDir/mail`): Antworten des Servers je
 * Postfach und Ordner (Listen, Nachrichten, Ordner, Postfächer) und geladene Anhänge. Jeder
 * Eintrag kommt mit der Zeit, zu der er gespeichert wurde.
 */
class CacheStore(private val dir: File) {

    /** Die Datei zu einem Pfad; jeder Teil wird so kodiert, dass er ein einfacher Name bleibt. */
    private fun fileFor(parts: List<String>): File =
        parts.fold(dir) { parent, part -> File(parent, URLEncoder.encode(part, "UTF-8").ifEmpty { "_" }) }

    private fun folderDir(mailboxKey: String, scope: String): File = fileFor(listOf(mailboxKey, scope))

    @Synchronized
    fun readPath(parts: List<String>): Pair<ByteArray, Long>? {
        val file = fileFor(parts)
        if (!file.isFile) return null
        return runCatching { file.readBytes() to file.lastModified() }.getOrNull()
    }

    @Synchronized
    fun writePath(bytes: ByteArray, parts: List<String>) {
        val file = fileFor(parts)
        runCatching {
            file.parentFile?.mkdirs()
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeBytes(bytes)
            if (!temp.renameTo(file)) {
                file.delete()
                temp.renameTo(file)
            }
        }
    }

    fun readEntry(mailboxKey: String, scope: String, name: String): Pair<ByteArray, Long>? =
        readPath(listOf(mailboxKey, scope, name))

    fun writeEntry(bytes: ByteArray, mailboxKey: String, scope: String, name: String) =
        writePath(bytes, listOf(mailboxKey, scope, name))

    @Synchronized
    fun removeEntry(mailboxKey: String, scope: String, name: String) {
        fileFor(listOf(mailboxKey, scope, name)).delete()
        // The attachments of a message go with it.
        if (name.startsWith("n-")) fileFor(listOf(mailboxKey, scope, "a-" + name.removePrefix("n-"))).deleteRecursively()
    }

    fun readBytes(mailboxKey: String, scope: String, uid: Int, partId: String): ByteArray? =
        readPath(listOf(mailboxKey, scope, "a-$uid", partId))?.first

    fun writeBytes(data: ByteArray, mailboxKey: String, scope: String, uid: Int, partId: String) =
        writePath(data, listOf(mailboxKey, scope, "a-$uid", partId))

    /**
     * Merkt sich die uidValidity des Ordners. Hat sie sich geändert, gelten die UIDs nicht mehr,
     * und alles Gespeicherte des Ordners wird verworfen.
     */
    @Synchronized
    fun updateUidValidity(mailboxKey: String, scope: String, uidValidity: String?) {
        if (uidValidity == null) return
        val marker = File(folderDir(mailboxKey, scope), ".uidValidity")
        val stored = if (marker.isFile) runCatching { marker.readText() }.getOrNull() else null
        if (stored == uidValidity) return
        if (stored != null) folderDir(mailboxKey, scope).deleteRecursively()
        runCatching {
            marker.parentFile?.mkdirs()
            marker.writeText(uidValidity)
        }
    }

    /**
     * Die Nachrichten [uids] sind alle, die im Ordner im Bereich [range] liegen: gespeicherte
     * Nachrichten dieses Bereichs, die nicht mehr darin sind, werden verworfen.
     */
    @Synchronized
    fun storeUidRange(mailboxKey: String, scope: String, uids: Set<Int>, range: WindowRange) {
        val files = folderDir(mailboxKey, scope).listFiles() ?: return
        for (file in files) {
            val uid = file.name.removePrefix("n-").takeIf { file.name.startsWith("n-") }?.toIntOrNull() ?: continue
            if (uid.toLong() in range && uid !in uids) removeEntry(mailboxKey, scope, file.name)
        }
    }

    /** Löscht alles Gespeicherte (beim Abmelden). */
    @Synchronized
    fun clear() {
        dir.deleteRecursively()
    }

    companion object {
        /** Der Pfad eines Eintrags, der zu einem Postfach gehört, aber zu keinem Ordner. */
        fun keyFor(mailbox: String, name: String): List<String> = listOf(mailbox, "\u0001$name")
    }
}
