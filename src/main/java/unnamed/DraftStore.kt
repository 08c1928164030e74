/*
 * Keeps text drafts per key in an observable Compose map and saves them to a JSON file that
 * records which user they belong to. load must run first: it sets the user name that put and
 * writeFile check, and it restores the saved texts only when the file names the same user. put and
 * remove change the map and start a background writeFile, and clear resets the name so that later
 * writes do nothing. writeFile takes a snapshot of the map and writes it through a temporary file.
 */
package unnamed

import androidx.compose.runtime.mutableStateMapOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class DraftStore(
    private val file: File,
    private val scope: CoroutineScope,
) {
    /**
     * Readers of get() recompose when an entry changes, because this is Compose state.
     */
    private val entries = mutableStateMapOf<String, String>()
    private var userName = ""
    private var saveJob: Job? = null

    fun load(name: String) {
        userName = name
        // If the file is missing, unreadable or not a JSON object, the map stays empty but
        // userName is already set, so later puts still save.
        entries.clear()
        val data =
            try {
                Json.parseToJsonElement(file.readText()) as? JsonObject
            } catch (_: Exception) {
                null
            }
                ?: return
        // A file saved for another user, or one with no "benutzer" key, is deleted instead of
        // being loaded.
        if ((data["benutzer"] as? JsonPrimitive)?.content != name) {
            file.delete()
            return
        }
        val texts = data["texte"] as? JsonObject ?: return
        texts.forEach { (key, value) ->
            val restoredText = (value as? JsonPrimitive)?.content?.takeIf(String::isNotBlank)
            if (restoredText != null) entries[key] = restoredText
        }
    }

    @Synchronized
    fun clear(keepFile: Boolean = false) {
        // The pending save job is cancelled; a write already running finishes first, and later
        // writes return early because userName is now empty.
        saveJob?.cancel()
        entries.clear()
        userName = ""
        if (!keepFile) file.delete()
    }

    fun put(key: String, text: String) {
        // Nothing is stored until load has set a non-empty user name.
        if (userName.isEmpty()) return
        // Blank text counts as a removal, and a save starts only if an entry was actually removed.
        if (text.isBlank()) {
            if (entries.remove(key) != null) scheduleSave()
            return
        }
        entries[key] = text
        // A 400 ms debounce: each put cancels the pending job, so three puts 100 ms apart lead to
        // a single write.
        saveJob?.cancel()
        saveJob =
            scope.launch(Dispatchers.IO) {
                delay(400)
                writeFile()
            }
    }

    fun get(key: String): String = entries[key].orEmpty()

    fun remove(key: String) {
        if (entries.remove(key) != null) scheduleSave()
    }

    private fun scheduleSave() {
        saveJob?.cancel()
        // Removals are written at once, without the delay.
        saveJob = scope.launch(Dispatchers.IO) { writeFile() }
    }

    @Synchronized
    private fun writeFile() {
        if (userName.isEmpty()) return
        val snapshot = entries.toMap()
        // An empty map deletes the file instead of writing an empty object.
        if (snapshot.isEmpty()) {
            file.delete()
            return
        }
        val data = buildJsonObject {
            put("benutzer", userName)
            put("texte", buildJsonObject { snapshot.forEach { (key, text) -> put(key, text) } })
        }
        // The data goes to the temporary file first and is then renamed over the target. If the
        // rename fails, the target is written directly and the temporary file is deleted.
        val temporaryFile = File(file.parentFile, "${file.name}.tmp")
        temporaryFile.writeText(data.toString())
        if (!temporaryFile.renameTo(file)) {
            file.writeText(data.toString())
            temporaryFile.delete()
        }
    }
}
