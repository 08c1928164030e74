/*
 * Copies an archive file's bytes into the archive folder and returns the written file, or null if
 * any step throws.
 */
package unnamed

import android.content.Context
import java.io.File

internal class CacheFileWriter(
    private val context: Context,
    private val archiveFile: ArchiveFile,
) {
    fun run(): File? {
        return runCatching {
            val folder = archiveFolder(context)
            folder.mkdirs()
            // A name such as a/b.png becomes a_b.png, a single flat file name.
            File(folder, archiveFile.name.replace('/', '_')).also { file ->
                file.writeBytes(archiveFile.content)
            }
        }.getOrNull()
    }
}
