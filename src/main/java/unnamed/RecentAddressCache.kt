/*
 * Keeps recently used mail recipients in a map keyed by lowercased address, loads them from a JSON
 * file at construction and writes them back later. mergeEntries adds or refreshes entries and asks
 * scheduleSave for one delayed save through the coroutine scope. saveToFile keeps the 500 most
 * recent entries and writes them through a temporary file. publish sets a separate, name-sorted
 * list on the flow, and search looks first in the own entries and then in that list. deleteAll
 * closes the cache, which stops merges, publishes and pending saves until open is called.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Zuletzt verwendete Empfänger, als JSON-Datei gespeichert.
 */
class RecentAddressCache(
    private val file: File?,
    private val scope: CoroutineScope,
    private val saveDelayMillis: Long = 1_500,
) {
    data class Entry(val name: String, val address: String, val lastUsed: Long) {
        val key: String get() = address.lowercase()

        override fun toString(): String = "Eintrag(name=$name, adresse=$address, zuletzt=$lastUsed)"
    }

    /**
     * Insertion-ordered map from key to entry, filled by init and changed only inside the
     * synchronized methods or the synchronized save block.
     */
    private val entries = LinkedHashMap<String, Entry>()
    /**
     * Holds only the list given to publish, or an empty list after deleteAll; mergeEntries never
     * touches it.
     */
    private val entriesFlow = MutableStateFlow<List<Entry>>(emptyList())
    val flow: StateFlow<List<Entry>> = entriesFlow

    @Volatile
    private var closed = false
    /**
     * Prevents a second save coroutine while one is waiting; it is set under the lock in
     * mergeEntries and cleared under the lock in the coroutine.
     */
    private var saveScheduled = false

    /** Wahr, sobald über publish eine Liste gesetzt wurde; deleteAll setzt es zurück. */
    var sorted = false
        private set

    /** Setzt die zusätzliche Liste, nach Namen sortiert. */
    fun publish(list: List<Entry>) {
        if (closed) return
        sorted = true
        entriesFlow.value = list.sortedWith(NameComparator)
    }

    @Synchronized
    fun deleteAll() {
        // Closing first means a save coroutine that is still waiting sees isClosed and does not
        // write the file again after it is deleted.
        closed = true
        entries.clear()
        entriesFlow.value = emptyList()
        sorted = false
        file?.delete()
    }

    init {
        file?.let {
            if (it.isFile) {
                // A read or parse error ends loading, and entries read before the error stay in
                // the map. A later duplicate key overwrites an earlier one, and a missing
                // "zuletzt" becomes 0.
                runCatching {
                    for (obj in JsonFields.parseList(JsonParser.parse(it.readText()))) {
                        val entry = Entry(
                            name = JsonFields.getString(obj, "name"),
                            address = JsonFields.getString(obj, "adresse"),
                            lastUsed = (JsonFields.getDouble(obj, "zuletzt") ?: 0.0).toLong(),
                        )
                        if (entry.address.isNotEmpty()) entries[entry.key] = entry
                    }
                }
            }
        }
    }

    fun open() {
        closed = false
    }

    @Synchronized
    fun mergeEntries(list: List<MailAddress>, zuletzt: Long = System.currentTimeMillis()) {
        if (closed) return
        var changed = false
        for (address in list) {
            val trimmed = address.address.trim()
            // Addresses without '@' or longer than 254 characters are skipped and change nothing.
            if ('@' !in trimmed || trimmed.length > 254) continue
            val key = trimmed.lowercase()
            val existing = entries[key]
            if (existing != null) {
                // The timestamp only moves forward. With a stored 1000, zuletzt 2000 gives 2000
                // and a change, while zuletzt 500 keeps 1000. A name is only filled in where none
                // is stored.
                val neuerDatum = if (existing.lastUsed < zuletzt) {
                    changed = true
                    zuletzt
                } else {
                    existing.lastUsed
                }
                val neuerName = if (existing.name.isEmpty() && address.name.isNotEmpty()) {
                    changed = true
                    address.name
                } else {
                    existing.name
                }
                // The address spelling stored first is kept; only the name and timestamp are
                // replaced.
                if (neuerDatum != existing.lastUsed || neuerName != existing.name) {
                    entries[key] = existing.copy(name = neuerName, lastUsed = neuerDatum)
                }
            } else {
                entries[key] = Entry(name = address.name, address = trimmed, lastUsed = zuletzt)
                changed = true
            }
        }
        if (changed) scheduleSave()
    }

    /** Liest Adressen aus einem Text und fügt sie in die Liste ein. */
    fun importText(text: String) {
        mergeEntries(MailFormatter.INSTANCE.parseAddresses(text))
    }

    /**
     * Speichert die Liste als kompaktes JSON-Array in die Datei. Geschrieben wird in eine temporäre Datei,
     * die danach umbenannt wird.
     */
    @Synchronized
    fun saveToFile() {
        val targetFile = file ?: return

        var liste = entries.values.sortedWith(RecentFirstComparator)

        // With 520 entries, the 500 newest are kept and the map is rebuilt, so the 20 oldest are
        // also gone from memory. The map's order is then newest first.
        if (liste.size > 500) {
            liste = liste.take(500)
            entries.clear()
            for (entry in liste) {
                entries[entry.key] = entry
            }
        }

        val array = JsonArray(liste.map { entry ->
            buildJsonObject {
                put("name", JsonPrimitive(entry.name))
                put("adresse", JsonPrimitive(entry.address))
                put("zuletzt", JsonPrimitive(entry.lastUsed))
            }
        })
        val bytes = array.toString().toByteArray()

        runCatching {
            targetFile.parentFile?.mkdirs()
            // The temporary file sits next to the target, so the rename stays within one
            // directory.
            val temp = File(targetFile.parentFile, targetFile.name + ".tmp")
            temp.writeBytes(bytes)

            // Schlägt das Umbenennen fehl, wird das Ziel gelöscht und erneut umbenannt.
            if (!temp.renameTo(targetFile)) {
                targetFile.delete()
                temp.renameTo(targetFile)
            }
        }
    }

    /** Mehrere schnelle Empfänger landen in einem einzigen Speichervorgang. */
    private fun scheduleSave() {
        if (saveScheduled) return
        saveScheduled = true
        // Merges during the delay (1500 ms by default) only change the map, so a single write
        // covers them all.
        scope.launch {
            delay(saveDelayMillis)
            synchronized(this@RecentAddressCache) {
                saveScheduled = false
                if (!isClosed) saveToFile()
            }
        }
    }

    /**
     * Sucht Einträge, deren Adresse, Name oder ein Wort des Namens mit der Eingabe beginnt.
     * Schlüssel aus [excluded] werden übersprungen.
     */
    @Synchronized
    fun search(query: String, excluded: Set<String>, limit: Int = 6): List<Entry> {
        // A blank query returns an empty list without scanning.
        val needle = query.trim().lowercase()
        if (needle.isEmpty()) return emptyList()

        val seen = HashSet<String>()
        val result = ArrayList<Entry>()

        fun matches(entry: Entry): Boolean {
            if (entry.key in excluded) return false
            val address = entry.address.lowercase()
            if (address.startsWith(needle)) return true
            val name = entry.name.lowercase()
            // The name "Anna Maria Berg" matches the query "ber" through its word "berg".
            return name.split(' ').any { it.startsWith(needle) } || name.startsWith(needle)
        }

        // Zuerst die eigenen Einträge, zuletzt verwendete vorn.
        for (entry in entries.values.sortedWith(LastUsedComparator)) {
            // seen keeps a published entry with the same key as an own entry from being returned
            // twice. The search returns as soon as limit matches are collected.
            if (matches(entry) && seen.add(entry.key)) {
                result.add(entry)
                if (result.size >= limit) return result
            }
        }
        // Danach die über publish gesetzte Liste.
        for (entry in entriesFlow.value) {
            if (matches(entry) && seen.add(entry.key)) {
                result.add(entry)
                if (result.size >= limit) return result
            }
        }
        return result
    }

    /** Wahr nach deleteAll, bis open aufgerufen wird. */
    val isClosed: Boolean get() = closed

    private object NameComparator : Comparator<Entry> {
        override fun compare(a: Entry, b: Entry): Int =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    /**
     * Newest first; sortedWith is stable, so entries with equal timestamps keep their map order.
     */
    private object RecentFirstComparator : Comparator<Entry> {
        override fun compare(a: Entry, b: Entry): Int =
            compareValues(b.lastUsed, a.lastUsed)
    }

    /**
     * Same ordering as RecentFirstComparator: a larger lastUsed comes first.
     */
    private object LastUsedComparator : Comparator<Entry> {
        override fun compare(a: Entry, b: Entry): Int =
            compareValues(b.lastUsed, a.lastUsed)
    }
}
