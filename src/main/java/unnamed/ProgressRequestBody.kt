/*
 * Wraps a multipart body so an upload reports progress, counting bytes as they pass through a
 * forwarding sink.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * RequestBody, der — bei bekannter Gesamtgröße — den Upload-Fortschritt meldet.
 */
class ProgressRequestBody(
    private val delegate: MultipartBody,
    private val length: Long,
    private val onProgress: (Long, Long) -> Unit,
) : RequestBody() {

    override fun contentLength(): Long = length

    override fun contentType(): MediaType? = delegate.contentType()

    override fun writeTo(sink: BufferedSink) {
        var written = 0L
        var lastPercent = -1
        // Wrapper zählt die durchgereichten Bytes und meldet nur,
        // wenn sich der Prozentwert ändert.
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // Reports only when the whole percent changes. With a length of 2000, a cumulative
                // 10 bytes gives 0 and 25 bytes gives 1, and each is reported once.
                val percent = (written * 100 / length).toInt()
                if (percent != lastPercent) {
                    lastPercent = percent
                    onProgress(written, length)
                }
            }
        }
        // Because the counting sink is buffered, writes reach it in chunks. The final flush pushes
        // the remaining bytes through so the last count is reported.
        val buffered = counting.buffer()
        delegate.writeTo(buffered)
        buffered.flush()
    }
}
