/*
 * Creates the directory and any missing parents, then copies src into it under name, overwriting
 * an existing file.
 */
package unnamed

import java.io.File

internal suspend fun PrepareAndCopySuspend(dir: File, src: File, name: String): Any? {
        dir.mkdirs()
        return src.copyTo(File(dir, name), true)
    }
