package unnamed

/** Eine Datei aus dem Archiv: Dateiname und Inhalt (zum Speichern/Teilen). */
class ArchiveFile(val name: String, val content: ByteArray)
