/*
 * Serializes a value into its file after checkOpen, within FileAccess.perform. A
 * FileNotFoundException becomes a parent-directory error from FileErrors.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileWriteOperation(file: File, serializer: Serializer) : FileScope(file, serializer), DataWriter {
    override suspend fun write(value: Any?) {
        checkOpen()
        FileAccess.perform(file) {
            try {
                FileOutputStream(file).use { stream ->
                    serializer.writeTo(value, OutputStreamWrapper(stream))
                    // Forces the written bytes to the storage device before use closes the stream.
                    stream.fd.sync()
                }
            } catch (exception: FileNotFoundException) {
                throw FileErrors.parentDirectoryError(file.parent, exception)
            }
        }
    }
}
