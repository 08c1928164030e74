package unnamed

import java.io.File

/**
 * Räumt beim Start die Klartext-Kopien aus dem Cache, die ein früherer Lauf für eine Anzeige
 * abgelegt hat: heruntergeladene Mail-Anhänge (`herunterladen`) und Vertrags-PDFs
 * (`vertrag-*.pdf`). Die verschlüsselten Caches (`anhaenge`, `profil`) und das Logo bleiben.
 */
object CacheCleaner {
    fun clean(cacheDir: File) {
        File(cacheDir, "herunterladen").deleteRecursively()
        cacheDir.listFiles()?.forEach { file ->
            if (file.isFile && file.name.startsWith("vertrag-") && file.name.endsWith(".pdf")) {
                file.delete()
            }
        }
    }
}
