/*
 * Caches user profile images on disk and in BitmapMemoryCache, and downloads missing ones through
 * ApiClient2. initialize must run first; until then loadProfileImage returns null for anything not
 * already in memory. invalidate and clear delete the matching disk files and evict memory entries
 * keyed under "profil|". Each then bumps a Compose state counter so that readers of version()
 * reload.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

object ProfileImageCache {
    @Volatile
    private var client: ApiClient2? = null

    @Volatile
    private var cacheDir: File? = null
    /**
     * Allows at most three callers to download and decode at once; any further callers suspend
     * until a permit is released.
     */
    private val semaphore = Semaphore(3)

    // Bumped on every invalidation so observers of ProfileImageCache.version()
    // reload the profile images.
    private val version = mutableStateOf(0)
    fun version(): Int = version.value

    fun setVersion(value: Int) {
        version.value = value
    }

    fun initialize(client: ApiClient2, cacheRoot: File) {
        ProfileImageCache.client = client
        ProfileImageCache.cacheDir = File(cacheRoot, "profil").also { it.mkdirs() }
    }

    fun invalidate(userId: String) {
        val dir = cacheDir
        if (dir != null) {
            for (file in dir.listFiles().orEmpty()) {
                // Disk files are named "userId-version", so the trailing dash keeps user "12" from
                // matching files of user "123".
                if (file.name.startsWith("$userId-")) {
                    file.delete()
                }
            }
        }
        BitmapMemoryCache.evictPrefix("profil|$userId")
        version.value += 1
    }

    fun clear() {
        val dir = cacheDir
        if (dir != null) {
            for (file in dir.listFiles().orEmpty()) {
                file.delete()
            }
        }
        BitmapMemoryCache.evictPrefix("profil|")
        version.value += 1
    }

    suspend fun loadProfileImage(userId: String, version: String, size: Int = 256): DisplayImage? {
        if (userId.isEmpty() || version.isEmpty()) return null
        // The key includes the size, so 128 and 256 pixel decodes are cached separately in memory
        // while sharing one disk file.
        val key = "profil|$userId|$version|$size"
        BitmapMemoryCache.lookup(key)?.let { return BitmapWrapper.toDisplayImage(it) }

        val client = ProfileImageCache.client ?: return null
        val dir = cacheDir ?: return null
        // Every character other than letters, digits, dot, underscore and dash becomes "_", so
        // version "a/b:1" gives file "userId-a_b_1".
        val file =
            File(dir, "$userId-${version.replace(Regex("[^A-Za-z0-9._-]"), "_")}")

        semaphore.withPermit {
            return withContext(Dispatchers.IO) {
                try {
                    // A file already on disk skips the download and goes straight to decoding.
                    if (!file.isFile) {
                        val encodedId = java.net.URLEncoder.encode(userId, "UTF-8")
                        val encodedVersion = java.net.URLEncoder.encode(version, "UTF-8")
                        // The third argument is 30 MiB, which is 31,457,280 bytes.
                        client.downloadToFile(
                            "/api/benutzer/$encodedId/bild?v=$encodedVersion",
                            file,
                            30L * 1024 * 1024,
                        )
                    }
                } catch (_: Exception) {
                    // Deletes any partial download so that the next call tries again instead of
                    // decoding a broken file.
                    file.delete()
                    return@withContext null
                }
                try {
                    val bytes = file.readBytes()
                    val bitmap = decodeScaledBitmap(bytes, size)
                    if (bitmap != null) {
                        BitmapMemoryCache.store(key, bitmap)
                        BitmapWrapper.toDisplayImage(bitmap)
                    } else {
                        // A null decode caches nothing, and the disk file is kept.
                        null
                    }
                } catch (_: Exception) {
                    // A read or decode that throws removes the file, so that the next call
                    // downloads it again.
                    file.delete()
                    null
                }
            }
        }
    }
}
