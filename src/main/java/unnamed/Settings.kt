package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's own settings, read from the preferences "hla_einstellungen" once at start
 * (HlaAnwendung.onCreate). The two reminder flags stay null until load has run; their callers
 * treat null differently (the reminder receiver still posts, the scheduler counts it as off).
 * The theme mode is Compose state, so AppThema recomposes when it changes.
 */
object Settings {
    private const val PREFS = "hla_einstellungen"

    private var enabled: Boolean? = null
    private var reminders: Boolean? = null
    private var dialTone = true

    var themeMode: ThemeMode by mutableStateOf(ThemeMode.SYSTEM)
        private set

    fun load(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        enabled = prefs.getBoolean("mitteilungen", true)
        reminders = prefs.getBoolean("schichtErinnerungen", true)
        dialTone = prefs.getBoolean("waehlton", true)
        val thema = prefs.getString("thema", null)
        themeMode = ThemeMode.entries.firstOrNull { it.name == thema } ?: ThemeMode.SYSTEM
    }

    /** Notifications on; null before load. */
    fun isEnabled(): Boolean? = enabled

    /** Shift reminders on; null before load. */
    fun remindersEnabled(): Boolean? = reminders

    /** Whether an outgoing call plays the dial tone ("waehlton"). */
    fun isDialToneEnabled(): Boolean = dialTone
}
