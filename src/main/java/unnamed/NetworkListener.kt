package unnamed

import android.content.Context

/**
 * Hält fest, dass ein Abmelden begonnen, aber noch nicht abgeschlossen ist (für
 * SessionController): label = Benutzername des laufenden Abmeldens (leer, wenn unbekannt;
 * null, wenn keines läuft), count = bisher fehlgeschlagene Versuche. Liegt in den
 * SharedPreferences, damit ein neuer Prozess das unfertige Abmelden noch sieht.
 */
class NetworkListener(context: Context) : Labeled {
    private val prefs = context.getSharedPreferences("hla_abmelden", Context.MODE_PRIVATE)

    override fun getLabel(): String? = prefs.getString("benutzer", null)

    // commit(), not apply(): the mark must be on disk before the logout steps run.
    override fun setLabel(newLabel: String?) {
        prefs.edit().putString("benutzer", newLabel).commit()
    }

    override fun markFailure() {
        prefs.edit().putInt("fehlversuche", count + 1).commit()
    }

    override fun getCount(): Int = prefs.getInt("fehlversuche", 0)

    override fun clear() {
        prefs.edit().clear().commit()
    }
}
