/*
 * Copies src into dir under name while hashing it, and can also store a small in-memory payload as
 * a second file. It returns meta with the copied size, the digest and the fingerprint filled in.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal suspend fun CopyFileSuspend(dir: File, src: File, bytes: ByteArray?, meta: Attachment2, name: String): Attachment2 {
        dir.mkdirs()
        val fileHasher = DigestCopier.newDigest()
        // The copy goes through an 8192-byte buffered stream, and the hasher is fed on the way;
        // the value DigestCopier.copy returns becomes size.
        val primarySize = FileInputStream(src).use { input ->
            BufferedOutputStream(FileOutputStream(File(dir, name)), 8192).use { output ->
                DigestCopier.copy(input, output, fileHasher)
            }
        }
        // A null payload, or one of 512000 bytes or more (for example 600000), writes no second
        // file and leaves blob null.
        val bits = bytes?.takeIf { it.size < 512000 }?.let { payload ->
            val thumbName = name + ""
            val thumbHash = DigestCopier.newDigest()
            FileOutputStream(File(dir, thumbName)).use { output ->
                DigestCopier.copy(ByteArrayInputStream(payload), output, thumbHash)
            }
            BlobInfo(thumbName, thumbHash.digest(), thumbHash.fingerprint(), payload.size)
        }
        return meta.copy(sha256Hex = name, blob = bits, size = primarySize, mime = fileHasher.digest(), fp = fileHasher.fingerprint())
    }
