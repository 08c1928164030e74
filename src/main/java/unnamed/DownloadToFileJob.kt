/*
 * Executes an OkHttp call and copies a successful response body into a file, returning the
 * response's Content-Type header. A non-2xx response throws an exception built from the parsed
 * error body. Exceeding maxBytes or an I/O error during the copy deletes the file and throws
 * ApiException.Network, and cancellation also deletes the partial file.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible
import okhttp3.Call

/**
 * Lädt eine Datei vollständig herunter und liefert den Content-Type der Antwort.
 */
class DownloadToFileJob(
    private val call: Call,
    private val file: File,
    private val maxBytes: Long,
) {

    suspend operator fun invoke(): String? {
        // Ein Abbruch der Coroutine bricht auch den laufenden HTTP-Call ab
        val response = try {
            // Runs the blocking execute interruptibly; on cancellation the call itself is
            // cancelled too.
            runInterruptible { call.execute() }
        } catch (e: CancellationException) {
            call.cancel()
            throw e
        } catch (e: IOException) {
            throw ApiException.Network(e)
        }
        try {
            if (!response.isSuccessful) {
                throw ApiException.fromResponse(
                    response.code,
                    ApiClient2.parseJsonObject(response.body.string()),
                    response.headers
                )
            }
            try {
                // outputStream() truncates any existing file, so every call writes from byte zero.
                file.outputStream().use { output ->
                    val source = response.body.byteStream()
                    val buffer = ByteArray(64 * 1024)
                    var received = 0L
                    while (true) {
                        currentCoroutineContext().ensureActive()
                        val read = source.read(buffer)
                        if (read < 0) break
                        received += read
                        if (received > maxBytes) {
                            // Thrown as an IOException so the catch below deletes the file and
                            // wraps the error like a network failure.
                            throw IOException("Datei zu groß")
                        }
                        output.write(buffer, 0, read)
                    }
                }
            } catch (e: CancellationException) {
                file.delete()
                throw e
            } catch (e: IOException) {
                file.delete()
                throw ApiException.Network(e)
            }
            // This is null when the response has no Content-Type header.
            return response.header("Content-Type")
        } finally {
            response.close()
        }
    }
}
