/*
 * Tests the two upload request bodies by writing each into an in-memory Okio buffer and collecting
 * the progress callbacks. The file body must copy the file's bytes unchanged and report after each
 * block, and the multipart wrapper must write its full length while reporting only when the
 * whole-number percentage rises, ending at the total.
 */
package unnamed

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The upload bodies that ApiClient2 sends: the bytes go out unchanged and the progress reaches the total. */
@RunWith(AndroidJUnit4::class)
class UploadBodyTest {
    @Test
    fun fileBodyStreamsTheFileAndReportsEachBlock() {
        // 150 KiB, which is 153600 bytes, filled with a repeating pattern so a shifted or changed
        // byte fails the comparison.
        val bytes = ByteArray(150 * 1024) { (it % 251).toByte() }
        val file = File.createTempFile("upload", ".bin").apply { writeBytes(bytes); deleteOnExit() }
        val reports = mutableListOf<Pair<Long, Long>>()
        val body = FileRequestBody("application/pdf".toMediaType(), bytes.size.toLong(), file) { done, total -> reports += done to total }
        val sink = Buffer()
        body.writeTo(sink)
        assertArrayEquals(bytes, sink.readByteArray())
        // Blocks of 65536 bytes give reports at 65536, 131072 and then 153600 for the last,
        // shorter block of 22528 bytes.
        assertEquals(listOf(65536L, 131072L, 153600L), reports.map { it.first })
        assertTrue(reports.all { it.second == 153600L })
    }

    @Test
    fun multipartProgressReportsOnlyWhenThePercentChangesAndEndsAtTheTotal() {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("datei", "a.bin", ByteArray(300_000) { 7 }.toRequestBody("application/octet-stream".toMediaType()))
            .build()
        // The multipart length includes the part headers and boundaries, so it is larger than the
        // 300000 data bytes.
        val length = multipart.contentLength()
        val reports = mutableListOf<Long>()
        val body = ProgressRequestBody(multipart, length) { done, _ -> reports += done }
        val sink = Buffer()
        body.writeTo(sink)
        assertEquals(length, sink.size)
        assertEquals(length, reports.last())
        val percents = reports.map { (it * 100 / length).toInt() }
        // No percentage repeats and each one is higher than the one before, so every report moved
        // the percentage forward.
        assertEquals(percents.distinct(), percents)
        assertTrue(percents.zipWithNext().all { (a, b) -> b > a })
    }
}
