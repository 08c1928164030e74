package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

/**
 * The default cap is 40 × 1024 × 1024 = 41,943,040 bytes.
 */
suspend fun ApiClient.downloadFile(url: String, maxSize: Long = 40L * 1024 * 1024): ByteArray {
    val request = Request.Builder()
        .url(buildUrl(url))
        .header("Accept", "application/octet-stream")
        .get()
        .build()
    val call = client.newCall(request)
    return withContext(Dispatchers.IO) {
        val response = try {
            // runInterruptible lets cancellation interrupt the blocking execute. The cancel then
            // aborts the HTTP call and the rethrow keeps the coroutine cancelled.
            runInterruptible { call.execute() }
        } catch (error: CancellationException) {
            call.cancel()
            throw error
        } catch (error: IOException) {
            throw ApiException.Network(error)
        }
        // use closes the response on every path, including each throw below.
        response.use { response ->
            if (response.code !in 200..299) {
                throw ApiException.fromResponse(
                    response.code,
                    ApiClient.parseErrorBody(response.body.string()),
                    response.headers
                )
            }
            // contentLength is -1 when the length is unknown, so this check passes and only the
            // streaming cap below applies.
            if (response.body.contentLength() > maxSize) {
                throw ApiException.Http(413, "Die Datei ist zu groß.", JsonObject(emptyMap()))
            }
            try {
                val output = ByteArrayOutputStream()
                val input: InputStream = response.body.byteStream()
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    // This is checked after each write, so the buffer can exceed maxSize by up to
                    // one 64 KiB read before the throw.
                    if (output.size() > maxSize) {
                        throw ApiException.Http(413, "Die Datei ist zu groß.", JsonObject(emptyMap()))
                    }
                }
                output.toByteArray()
            } catch (error: IOException) {
                throw ApiException.Network(error)
            }
        }
    }
}
