/*
 * Downloads encrypted attachments into a cache directory and decrypts them either into memory or
 * into per-attachment files under a second root directory. downloadFile lets one download per id
 * run at a time, resumes into a ".teil" partial file, retries failed API calls and publishes byte
 * progress in entries while a transfer runs. loadWithRetry sits between the public load methods
 * and downloadFile: it runs the decrypting loader on the IO dispatcher and, on CryptoException,
 * deletes the cached ciphertext once so it is fetched again. Ids prefixed "lokal-" are resolved
 * through the store instead of the cache directory.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

class AttachmentCache(
    private val api: ApiClient,
    val cacheDir: File,
    private val rootDir: File,
    private val store: () -> ChatStore?,
) {
    companion object FileNames {
        /**
         * Replaces path separators, colons and control characters with '-', trims, falls back to a
         * name chosen from the MIME type or media flags when nothing usable remains, and caps the
         * UTF-8 size at 200 bytes.
         */
        fun sanitize(j: AttachmentMeta): String {
            val cleaned = j.fileName.map {
                if (it == '/' || it == '\\' || it == ':' || it.code < 32 || it.code == 127) '-' else it
            }.joinToString("").trim()
            var result = cleaned
            // A name made only of dots, such as "..", would otherwise address the same or the
            // parent directory.
            if (result.isEmpty() || result.all { it == '.' }) {
                result = if (j.mimeType == "video/quicktime") {
                    "video.mov"
                } else if (j.isVideo) {
                    "video.mp4"
                } else if (j.isAudio) {
                    "sprachnachricht.m4a"
                } else if (j.isImage) {
                    "foto.jpg"
                } else {
                    "Datei"
                }
            }
            val maxBytes = 200
            val utf8 = Charsets.UTF_8
            if (result.toByteArray(utf8).size > maxBytes) {
                val dot = result.lastIndexOf('.')
                // The extension is kept only if the dot is not the first character and the suffix,
                // dot included, is at most 16 characters; otherwise the whole name is truncated.
                val ext = if (dot > 0 && result.length - dot <= 16) result.substring(dot) else ""
                val base = result.substring(0, result.length - ext.length)
                var low = 0
                var high = base.length
                // Binary search for the longest prefix of base that still fits with the extension;
                // mid rounds up so that low = mid always makes progress. Example: ext ".jpg" and a
                // base of 300 ASCII characters end with low = 196, giving exactly 200 bytes.
                while (low < high) {
                    val mid = (low + high + 1) / 2
                    if ((base.take(mid) + ext).toByteArray(utf8).size <= maxBytes) {
                        low = mid
                    } else {
                        high = mid - 1
                    }
                }
                result = base.take(low) + ext
            }
            return result
        }
    }

    /**
     * Progress per id as (bytes received, total), with -1 while the total is unknown; an entry
     * exists only during a download attempt.
     */
    val entries = ConcurrentHashMap<String, Pair<Long, Long>>()
    /**
     * One mutex per id, created on demand, so concurrent callers for the same id share a single
     * download instead of writing the same partial file.
     */
    private val locks = ConcurrentHashMap<String, Mutex>()

    /**
     * Decrypts the whole ciphertext into memory; the output buffer starts at the ciphertext size,
     * at least 16 bytes.
     */
    private fun decryptFile(key: String, iv: String, source: File): ByteArray {
        val out = ByteArrayOutputStream(maxOf(source.length().toInt(), 16))
        BufferedInputStream(FileInputStream(source), 8192).use {
            val length = source.length()
            CryptoLib.decryptTo(it, length, out, CryptoLib.createCipher(key, iv))
        }
        return out.toByteArray()
    }

    /**
     * Writes the plaintext to a ".tmp" sibling first so a partial decrypt never appears under the
     * final name; on any exception the temp file is deleted and the exception rethrown.
     */
    private fun storeDownload(j: AttachmentMeta, source: File): File {
        val safeId = j.id.replace(Regex("[^A-Za-z0-9-]"), "_")
        val fileDir = File(rootDir, safeId)
        fileDir.mkdirs()
        val target = File(fileDir, FileNames.sanitize(j))
        val temp = File(fileDir, target.name + ".tmp")
        try {
            BufferedOutputStream(FileOutputStream(temp), 8192).use { output ->
                BufferedInputStream(FileInputStream(source), 8192).use { input ->
                    val length = source.length()
                    CryptoLib.decryptTo(input, length, output, CryptoLib.createCipher(j.key, j.iv))
                }
            }
            // When the rename fails, the content is copied over the target and the temp file
            // removed.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
            return target
        } catch (e: Exception) {
            temp.delete()
            throw e
        }
    }

    fun clearAll() {
        cacheDir.deleteRecursively()
        rootDir.deleteRecursively()
    }

    /**
     * The defaults take id, key and iv from j; downloadAttachment overrides them to fetch the
     * preview through the same cache.
     */
    suspend fun fetchAttachment(j: AttachmentMeta, id: String = j.id, key: String = j.key, iv: String = j.iv): ByteArray {
        return loadWithRetry(id) {
            decryptFile(key, iv, it)
        } as ByteArray
    }

    suspend fun downloadFile(id: String): File {
        findCachedFile(id)?.let {
            return it
        }
        if (!isAllowed(id)) {
            Notifier.show("Der Anhang ließ sich nicht laden.")
        }
        // The cache is checked before and after taking the lock, so a caller that waited on
        // another caller's download returns the finished file.
        val lock = locks.getOrPut(id) { Mutex() }
        lock.lock(null)
        try {
            findCachedFile(id)?.let {
                return it
            }
            cacheDir.mkdirs()
            val temp = File(cacheDir, "$id.teil")
            var retries = 0
            while (true) {
                try {
                    // Bytes of a partial file from an earlier attempt count as already received,
                    // with the total unknown.
                    var progress = 0L to -1L
                    if (temp.isFile) {
                        progress = temp.length() to -1L
                    }
                    entries[id] = progress
                    // maximum download size in bytes
                    api.downloadFile("/api/anhaenge/$id", temp, 104857664L) { received, total ->
                        entries[id] = received to total
                    }
                    break
                } catch (e: ApiException) {
                    // Only ApiException is retried, after 1 s and then 2 s; the third failure is
                    // rethrown, and other exceptions leave the loop at once.
                    retries++
                    if (retries >= 3) {
                        throw e
                    }
                    delay(retries.toLong() * 1000)
                } finally {
                    entries.remove(id)
                }
            }
            // The finished file is named by the bare id, which is where findCachedFile looks.
            val target = File(cacheDir, id)
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
            return target
        } finally {
            lock.unlock(null)
        }
    }

    fun findCachedFile(id: String): File? {
        // These ids are looked up only through the store, giving null when the store function
        // returns none.
        if (id.startsWith("lokal-")) {
            val localStore = store()
            return localStore?.getCachedFile(id)
        }
        if (!isAllowed(id)) return null
        val cached = File(cacheDir, id)
        return if (cached.isFile) cached else null
    }

    fun isAllowed(id: String): Boolean {
        val pattern = AttachmentMeta.hexIdRegex
        return pattern.matches(id)
    }

    /**
     * A file directly inside a per-attachment folder of rootDir takes that whole folder with it;
     * any other file is deleted alone.
     */
    fun deleteFileAndParent(file: File?) {
        if (file == null) return
        val parent = file.parentFile
        val attachmentDir = if (parent != null && parent.parentFile == rootDir) parent else null
        if (attachmentDir != null) {
            attachmentDir.deleteRecursively()
        } else {
            file.delete()
        }
    }

    suspend fun loadAttachment(j: AttachmentMeta): File? {
        return loadWithRetry(j.id) {
            storeDownload(j, it)
        } as File?
    }

    /**
     * For each id matching the pattern, removes the cached ciphertext, its partial download and
     * the rootDir folder of that name.
     */
    fun removeEntries(ids: Collection<String>) {
        val iterator = ids.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            if (isAllowed(id)) {
                File(cacheDir, id).delete()
                File(cacheDir, "$id.teil").delete()
                File(rootDir, id).deleteRecursively()
            }
        }
    }

    /**
     * The loader's result is returned untyped; each caller casts it to its own type.
     */
    private suspend fun loadWithRetry(id: String, loader: (File) -> Any): Any? {
        var retried = false
        while (true) {
            val file = downloadFile(id)
            try {
                return withContext(Dispatchers.IO) {
                    loader(file)
                }
            } catch (e: CryptoException) {
                // a cached file that cannot be read is downloaded once more
                if (!retried && isAllowed(id)) {
                    // Only the finished cache file is removed, so the next pass through
                    // downloadFile fetches it fresh.
                    File(cacheDir, id).delete()
                    retried = true
                    continue
                }
            }
            Notifier.show("Der Anhang lässt sich nicht öffnen.")
        }
    }

    suspend fun downloadAttachment(j: AttachmentMeta): ByteArray? {
        // Without a preview, or on any failure except cancellation, the result is null;
        // CancellationException is rethrown so coroutine cancellation still propagates.
        val preview = j.preview ?: return null
        try {
            return fetchAttachment(j, preview.id, preview.key, preview.iv)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }
}
