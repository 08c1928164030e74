/*
 * Streams the attachment's file into the request sink, reporting the file's current length as the
 * content length.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

// ── Datentypen für Transfers ──
class AttachmentRequestBody(
    private val contentType: MediaType,
    private val attachment: UploadAttachment,
) : RequestBody() {

    override fun contentLength(): Long = attachment.file.length()

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        attachment.file.source().use { source ->
            sink.writeAll(source)
        }
    }
}
