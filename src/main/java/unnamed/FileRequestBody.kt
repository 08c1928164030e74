/*
 * Streams a file as an OkHttp request body in 64 KiB chunks, reporting bytes sent and the declared
 * length after each chunk.
 */
package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * RequestBody, der eine Datei streamt und nach jedem Block den Fortschritt meldet.
 */
class FileRequestBody(
    private val contentType: MediaType,
    private val length: Long,
    private val file: File,
    private val onProgress: ((Long, Long) -> Unit)?,
) : RequestBody() {

    /**
     * The declared length comes from the caller and is not compared with the file's actual size.
     */
    override fun contentLength(): Long = length

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        var transferred = 0L
        val buffer = ByteArray(64 * 1024)
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                sink.write(buffer, 0, read)
                transferred += read
                // Called on every chunk, without throttling.
                onProgress?.invoke(transferred, length)
            }
        }
    }
}
