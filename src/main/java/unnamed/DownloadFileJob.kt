/*
 * Executes an OkHttp call and streams the response body into a file. On a 206, when bytes already
 * exist, it appends to the existing partial file. On the first attempt, a 416 deletes the file and
 * returns true so the caller can start over; any code other than 200 or 206 deletes the file and
 * throws. Progress is reported at most every 120 ms, plus once at the end.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.json.JsonObject
import okhttp3.Call

/**
 * Lädt eine Datei herunter und hängt bei 206 an ein vorhandenes Teilstück an.
 * Liefert true, wenn nach einem 416 von vorn begonnen werden soll.
 */
class DownloadFileJob(
    private val call: Call,
    private val attempt: Int,
    private val file: File,
    private var existingBytes: Long,
    private val onProgress: ((Long, Long) -> Unit)?,
    private val maxBytes: Long,
) {

    suspend operator fun invoke(): Boolean {
        // Ein Abbruch der Coroutine bricht auch den laufenden HTTP-Call ab
        val response = try {
            // Cancellation interrupts the blocking execute, and the catch below also cancels the
            // call before rethrowing.
            runInterruptible { call.execute() }
        } catch (e: CancellationException) {
            call.cancel()
            throw e
        } catch (e: IOException) {
            throw ApiException.Network(e)
        }
        try {
            // On later attempts, a 416 falls through to the error branch below.
            if (response.code == 416 && attempt == 0) {
                file.delete()
                return true
            }
            if (response.code != 200 && response.code != 206) {
                file.delete()
                val errorBody = runCatching { response.body.string() }.getOrDefault("")
                throw ApiException.fromResponse(
                    response.code,
                    ApiClient2.parseJsonObject(errorBody),
                    response.headers
                )
            }
            val append = response.code == 206 && existingBytes > 0
            // For a 206, the total is the number after '/' in Content-Range, so "bytes
            // 500-999/1000" gives 1000; a missing or non-numeric value gives -1.
            val total = when {
                response.code == 206 ->
                    response.header("Content-Range")
                        ?.substringAfter('/')
                        ?.toLongOrNull() ?: -1L
                else -> response.body.contentLength()
            }
            if (!append) {
                existingBytes = 0L
            }
            // Counting starts at existingBytes, so progress and the maxBytes limit cover the whole
            // file, not just this response.
            var received = existingBytes
            var lastProgressAt = 0L
            try {
                FileOutputStream(file, append).use { output ->
                    val source = response.body.byteStream()
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        currentCoroutineContext().ensureActive()
                        val read = source.read(buffer)
                        if (read < 0) break
                        received += read
                        // The check runs before writing, so the chunk that crosses the limit is
                        // never written to the file.
                        if (received > maxBytes) {
                            file.delete()
                            throw ApiException.Http(
                                413, "Die Datei ist zu groß (höchstens 100 MB).",
                                JsonObject(emptyMap())
                            )
                        }
                        output.write(buffer, 0, read)
                        val now = System.currentTimeMillis()
                        if (now - lastProgressAt > 120) {
                            onProgress?.invoke(received, total)
                            lastProgressAt = now
                        }
                    }
                }
            } catch (e: IOException) {
                throw ApiException.Network(e)
            }
            // Reports the final count even when the last chunk arrived inside the 120 ms throttle
            // window.
            onProgress?.invoke(received, total)
            return false
        } finally {
            response.close()
        }
    }
}
