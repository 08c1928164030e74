/*
 * Keeps the server logo bytes and an "invert" flag in Compose state, backed by a file in the app
 * cache directory and a SharedPreferences entry. fetchLogo first restores the cached copy once
 * through loadLogo. It then reads "/aussehen", updates the invert flag, and either downloads
 * "/logo" or clears the stored logo. refreshLogo throttles fetchLogo using the elapsed-realtime
 * clock. renderLogo turns the stored bytes into an ImageBitmap, drawing SVG data into a square
 * bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File

object LogoManager {
    /**
     * Compose state, so UI reading logoBytes recomposes when the logo changes; null means no logo
     * is stored.
     */
    private val logoBytesState = mutableStateOf<ByteArray?>(null)
    internal val logoBytes: ByteArray?
        get() = logoBytesState.value

    private val invertLogoState = mutableStateOf(false)
    internal val invertLogo: Boolean
        get() = invertLogoState.value

    /**
     * Only ever taken with tryLock, so a fetch that starts while another is running returns at
     * once instead of waiting.
     */
    private val mutex = Mutex()
    /**
     * Time of the last finished check, from elapsedRealtime; while null, refreshLogo always
     * fetches.
     */
    private var lastCheckMillis: Long? = null
    /**
     * Set before the disk read, so loadLogo reads at most once per process even when that read
     * fails.
     */
    private var loaded = false

    internal fun logoFile(context: Context): File = File(context.cacheDir, "hla-server-logo")

    /**
     * Looks only at the first 1024 bytes, or fewer for short data, case-insensitively for "<svg";
     * null gives false.
     */
    internal fun isSvg(bytes: ByteArray?): Boolean =
        bytes != null &&
            String(bytes.copyOfRange(0, minOf(1024, bytes.size))).lowercase().contains("<svg")

    internal suspend fun fetchLogo(context: Context, service: ApiClient2) {
        loadLogo(context)
        if (!mutex.tryLock()) return
        try {
            val response = try {
                service.getJson("/aussehen")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return
            }
            // The flag is true only when the field is a ug6 whose e() equals "true"; a missing
            // field or any other value counts as false.
            val invert = (response.get("logoUmkehren") as? ug6)?.e() == "true"
            if (invertLogo != invert) {
                    setInvertLogo(invert)
                    // Persisted only on change, so loadLogo can restore the last known value on
                    // the next start.
                    context.getSharedPreferences("hla_logo", Context.MODE_PRIVATE)
                        .edit().putBoolean("hla-logo-umkehren", invert).apply()
            }
            val hasLogo = (response.get("logo") as? ug6)?.e() == "true"
            if (!hasLogo) {
                // The server reports no logo, so the in-memory copy and the cached file are
                // cleared.
                storeLogoAsync(context, null)
                lastCheckMillis = SystemClock.elapsedRealtime()
            } else {
                try {
                    // 1_048_576 is 1 MiB, the same size limit loadLogo applies when it reads the
                    // cached file.
                    val bytes = service.downloadFile("/logo", 1_048_576L)
                    storeLogoAsync(context, bytes)
                    lastCheckMillis = SystemClock.elapsedRealtime()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: ApiException) {
                    // Only a 404 clears the logo; other API errors keep the current one and leave
                    // the timestamp unchanged, so the next refresh tries again.
                    if (e.code == 404) {
                        storeLogoAsync(context, null)
                        lastCheckMillis = SystemClock.elapsedRealtime()
                    }
                } catch (e: Exception) {
                    // The timestamp stays unset, so the next refresh tries again.
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    internal suspend fun refreshLogo(context: Context, service: ApiClient2, intervalMillis: Long) {
        val now = lastCheckMillis
        // For example, with an interval of 60000, a last check at 10000 and a current time of
        // 50000, the gap is 40000, so no fetch happens.
        if (now != null && SystemClock.elapsedRealtime() - now < intervalMillis) {
            return
        }
        fetchLogo(context, service)
    }

    internal fun setLogoBytes(bytes: ByteArray?) {
        logoBytesState.value = bytes
    }

    internal fun setInvertLogo(value: Boolean) {
        invertLogoState.value = value
    }

    internal suspend fun storeLogoAsync(context: Context, bytes: ByteArray?) {
        withContext(Dispatchers.IO) { storeLogoFile(context, bytes) }
    }

    /**
     * Memory state is updated before the disk write, so the new logo shows in this session
     * whatever the write does; file errors are ignored.
     */
    private fun storeLogoFile(context: Context, bytes: ByteArray?) {
        val current = logoBytes
        // Identical bytes, or null replacing null, skip both the state update and the disk work.
        if (bytes != null && bytes.contentEquals(current)) return
        if (bytes == null && current == null) return
        setLogoBytes(bytes)
        try {
            val path = logoFile(context)
            if (bytes != null) {
                path.writeBytes(bytes)
            } else {
                path.delete()
            }
        } catch (e: Throwable) {}
    }

    internal fun loadLogo(context: Context) {
        if (loaded) return
        loaded = true
        val disk = try {
            val path = logoFile(context)
            // A missing file, or one over 1 MiB, gives null.
            if (path.isFile && path.length() <= 1_048_576L) path.readBytes() else null
        } catch (e: Throwable) { null }
        setLogoBytes(disk)
        setInvertLogo(
            context.getSharedPreferences("hla_logo", Context.MODE_PRIVATE)
                .getBoolean("hla-logo-umkehren", false),
        )
    }

    internal fun renderLogo(bytes: ByteArray, sizePx: Int): ImageBitmap? {
        return try {
            if (isSvg(bytes)) {
                val svg = vaa.l(String(bytes))
                // When g() is null and both h() and f() are positive, s() gets (0, 0, h, f) before
                // drawing.
                if (svg.g() == null && svg.h() > 0f && svg.f() > 0f) {
                    svg.s(0f, 0f, svg.h(), svg.f())
                }
                svg.t("100%")
                svg.r("100%")
                // The bitmap is square; for example, sizePx 256 uses 256 × 256 × 4 = 262144 bytes.
                val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                svg.o(Canvas(bitmap), RectF(0f, 0f, sizePx.toFloat(), sizePx.toFloat()))
                bitmap.asImageBitmap()
            } else {
                // decodeByteArray returns null for data it cannot decode, so unknown formats yield
                // null.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
            }
        } catch (e: Exception) {
            // Any exception or out-of-memory error while rendering yields null instead of
            // propagating.
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
