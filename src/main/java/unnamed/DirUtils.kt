package unnamed

import java.io.File

/** Hilfen für app-eigene Ordner. */
object DirUtils {
    /** Leert den Ordner samt Inhalt und legt ihn leer wieder an. */
    fun reset(dir: File) {
        dir.deleteRecursively()
        dir.mkdirs()
    }
}
