/*
 * Reads picked content URIs into in-memory mail attachments, enforcing a combined size limit and
 * passing every file through MetadataStripper before it is attached. readAttachment resolves the
 * display name, checks the reported size, streams the bytes with a running size check, picks a
 * MIME type and hands off to buildAttachment, which keeps, replaces, rejects or re-encodes the
 * data as JPEG via compressToJpeg. Downloaded attachments are written to per-download subfolders
 * of one cache folder, which clearDownloadCache removes as a whole. Contact addresses are read
 * from the contacts provider only when READ_CONTACTS has been granted.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID

// ---------------------------------------------------------------------------
// Anhänge
// ---------------------------------------------------------------------------

/** Höchstgröße aller Anhänge einer Mail zusammen. */
private const val MAX_ATTACHMENT_BYTES = 20L * 1024 * 1024

/** Dekodiert Bilder mit dem Software-Allocator. */
private fun configureDecoder(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
    // Forces a software-backed bitmap rather than letting the decoder choose the allocation.
    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
}

object AttachmentUtils {

    /**
     * Its message is German text meant to be shown to the user as is.
     */
    class AttachmentException(message: String) : Exception(message)

    /** Datei mit den gespeicherten Mail-Adressen. */
    fun addressBookFile(context: Context): File = File(context.filesDir, "mail-adressen.json")

    /** Kodiert das Bild neu als JPEG (Qualität 92); null, wenn es sich nicht dekodieren lässt. */
    fun compressToJpeg(bytes: ByteArray): ByteArray? = runCatching {
        /**
         * From API 28 on, ImageDecoder is used and throws on bad data, which runCatching turns
         * into null; older releases use BitmapFactory, whose null result returns null from
         * compressToJpeg directly.
         */
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(bytes)), ::configureDecoder)
        } else {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } ?: return null
        /**
         * Encodes at quality 92 into memory; no file is written.
         */
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 92, it) }.toByteArray()
    }.getOrNull()

    /** Löscht den Download-Cache für Mail-Anhänge. */
    fun clearDownloadCache(context: Context) {
        // Same folder as downloadDir, so this also removes every UUID subfolder written by
        // saveDownload.
        File(context.cacheDir, "herunterladen/mail").deleteRecursively()
    }

    /** Liest einen Anhang ein; [usedBytes] ist die Größe der bereits angehängten Dateien. */
    suspend fun readAttachment(context: Context, uri: Uri, usedBytes: Int): MailAttachment =
        withContext(Dispatchers.IO) {
            // A blank display name falls back to "Anhang", which also feeds the extension lookup
            // below.
            var name = queryDisplayName(context, uri)
            if (name.isBlank()) {
                name = "Anhang"
            }
            // A missing descriptor, an unknown length or an exception all become -1, which skips
            // the early check below.
            val size = runCatching {
                context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
            }.getOrNull() ?: -1L
            // Early rejection before any bytes are read: with usedBytes at 15 MiB and a 6 MiB
            // file, 21 MiB exceeds the 20 MiB limit.
            if (size > 0L && size + usedBytes > MAX_ATTACHMENT_BYTES) {
                throw AttachmentException("„$name“ ist zu groß (höchstens ${maxSizeLabel()} zusammen).")
            }
            val bytes = context.contentResolver.openInputStream(uri)?.use { input ->
                val output = ByteArrayOutputStream()
                // Reads in 64 KiB chunks.
                val buffer = ByteArray(65536)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                    // Abbrechen, sobald die Gesamtgröße überschritten ist
                    if (output.size() + usedBytes > MAX_ATTACHMENT_BYTES) {
                        // Checked after every chunk, so content with unknown or understated size
                        // is still stopped once the total passes the limit.
                        throw AttachmentException("„$name“ ist zu groß (höchstens ${maxSizeLabel()} zusammen).")
                    }
                }
                output.toByteArray()
            } ?: throw AttachmentException("Die Datei ließ sich nicht lesen.")
            // The resolver's type wins; otherwise the lowercased extension decides, e.g.
            // "Foto.JPG" gives "jpg" and image/jpeg, and a name without a dot gives "" and ends at
            // application/octet-stream.
            val mimeType = context.contentResolver.getType(uri)?.takeIf { it.isNotBlank() }
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase(Locale.ROOT))
                ?: "application/octet-stream"
            buildAttachment(bytes, name, mimeType)
        }

    /** Speichert einen heruntergeladenen Anhang in einem eigenen Unterordner des Caches. */
    fun saveDownload(context: Context, name: String, bytes: ByteArray): File {
        // A random subfolder per download lets two files with the same sanitized name coexist.
        val dir = File(downloadDir(context), UUID.randomUUID().toString())
        dir.mkdirs()
        val file = File(dir, FileNameSanitizer.sanitize(name))
        file.writeBytes(bytes)
        return file
    }

    /** Cache-Ordner für heruntergeladene Anhänge; wird bei Bedarf angelegt. */
    fun downloadDir(context: Context): File {
        val dir = File(context.cacheDir, "herunterladen/mail")
        dir.mkdirs()
        return dir
    }

    /** Entfernt Begleitdaten aus Bildern und baut daraus den Anhang. */
    @Throws(AttachmentException::class)
    fun buildAttachment(
        bytes: ByteArray,
        name: String,
        mimeType: String,
    ): MailAttachment = when (val result = MetadataStripper.process(bytes, mimeType.startsWith("image/"))) {
        is MetadataStripper.ProcessResult.Converted ->
            MailAttachment(name, result.mimeType, result.bytes)

        // Non-image data is attached unchanged with the caller's name and MIME type.
        MetadataStripper.ProcessResult.NotImage.INSTANCE ->
            MailAttachment(name, mimeType, bytes)

        // Failure rejects the file instead of attaching it with its metadata.
        MetadataStripper.ProcessResult.Failure.INSTANCE ->
            throw AttachmentException(
                "„$name“ ließ sich nicht ohne Standort- und Begleitdaten anhängen. " +
                    "Bitte als JPEG, PNG oder HEIC exportieren.",
            )

        else ->
            // Bild neu als JPEG kodieren; lässt es sich nicht dekodieren,
            // wird der Anhang abgewiesen.
            compressToJpeg(bytes)?.let {
                // Any other result is re-encoded as JPEG and renamed: "scan.webp" becomes
                // "scan.jpg", and "bild" without a dot becomes "bild.jpg".
                MailAttachment(name.substringBeforeLast('.', name) + ".jpg", "image/jpeg", it)
            } ?: throw AttachmentException(
                "„$name“ ließ sich nicht ohne Standort- und Begleitdaten anhängen. " +
                    "Bitte als JPEG, PNG oder HEIC exportieren.",
            )
    }

    /** Anzeigetext der Höchstgröße aller Anhänge. */
    fun maxSizeLabel(): String = "20 MB"

    /**
     * Runtime check of READ_CONTACTS; loadContactAddresses returns nothing without it.
     */
    fun hasContactsPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED

    /** Liest die E-Mail-Adressen der Kontakte; leer ohne Berechtigung. */
    suspend fun loadContactAddresses(context: Context): List<RecentAddressCache.Entry> =
        withContext(Dispatchers.IO) {
            // No query is made without permission.
            if (!hasContactsPermission(context)) {
                return@withContext emptyList()
            }
            val list = ArrayList<RecentAddressCache.Entry>()
            // Any error during the query is swallowed, and the entries collected so far are still
            // returned.
            runCatching {
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    arrayOf("data1", "display_name"),
                    null,
                    null,
                    null,
                )?.use { cursor ->
                    while (cursor.moveToNext() && list.size < 20000) {
                        // Index 0 is the address column and index 1 the display name, following
                        // the projection order; a null name is stored as "".
                        val address = cursor.getString(0)?.trim() ?: ""
                        // Values without '@' are skipped; the loop also stops after 20000 kept
                        // entries.
                        if (address.contains('@')) {
                            list.add(RecentAddressCache.Entry(cursor.getString(1) ?: "", address, 0L))
                        }
                    }
                }
            }
            list
        }

    /**
     * Folder under the app's private files directory, unlike the download cache.
     */
    fun mailDir(context: Context): File = File(context.filesDir, "mail")
}
