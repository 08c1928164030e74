package unnamed

/**
 * Ein kleiner Schlüssel-Wert-Speicher, den die [CallSession] für ihre dauerhaften Angaben nutzt
 * (der [CallCoordinator] legt ihn auf die SharedPreferences "anruf").
 */
interface KeyValueStore {
    /** Der gespeicherte Wert oder null, wenn es keinen gibt. */
    fun read(k: String): String?

    fun write(k: String, v: String)
}
