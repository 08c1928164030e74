package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmaps im Arbeitsspeicher, nach Schlüssel; höchstens ein Achtel des Heaps, die ältesten
 * fallen zuerst heraus.
 */
object BitmapMemoryCache {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.allocationByteCount
    }

    fun lookup(key: String): Bitmap? = cache.get(key)

    fun store(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    /** Entfernt alle Einträge, deren Schlüssel mit [prefix] beginnt. */
    fun evictPrefix(prefix: String) {
        for (key in cache.snapshot().keys) {
            if (key.startsWith(prefix)) cache.remove(key)
        }
    }
}
