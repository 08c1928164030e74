package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Helpers of the platform-access and policy screens (only the members the files call so far). */
object PlatformAccessScreens {
    /** Opens [url] outside the app; if no app handles it, nothing happens. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // Die Zustände des Bogens „Plattform-Zugangsdaten …“ (PlattformZugangsdatenBogen), wie die
    // Jobs SaveCredentialsCoroutine und DeleteCredentialsCoroutine sie lesen und setzen.

    /** Die gewählte Person (ihr Benutzername, der Zugang auf der Plattform). */
    @JvmStatic
    fun getPasswordText(person: MutableState<String>): String = person.value

    /** Das eingegebene Passwort auf der Plattform. */
    @JvmStatic
    fun getPasswordAlias(password: MutableState<String>): String = password.value

    /** Ob der Link zur Anmeldeseite auch für die Plattform gespeichert wird. */
    @JvmStatic
    fun getRevealedState(setLink: MutableState<Boolean>): Boolean = setLink.value

    /** Das gewählte Konto der Person (leer: Hauptkonto). */
    @JvmStatic
    fun getLinkTextAlias(konto: MutableState<String>): String = konto.value

    @JvmStatic
    fun setLinkText(konto: MutableState<String>, value: String) {
        konto.value = value
    }

    /** Ob der Bogen ungespeicherte Eingaben hat. */
    @JvmStatic
    fun setSomeFlag(changed: MutableState<Boolean>, value: Boolean) {
        changed.value = value
    }

    @JvmStatic
    fun setUiMessageAlias(message: MutableState<Pair<String, Color>>, value: Pair<String, Color>) {
        message.value = value
    }

    @JvmStatic
    fun setSavingAlias(saving: MutableState<Boolean>, value: Boolean) {
        saving.value = value
    }

    /**
     * Lädt den Bogen nach dem Speichern oder Entfernen neu: holt, für wen die Daten der Plattform
     * [platformId] verschlüsselt werden und welche Anmelde-Adressen der Zugang der Person hat, und
     * leert die Eingaben (Benutzername, Passwort, Bezeichnung, Link).
     */
    @JvmStatic
    suspend fun saveCredentialsSuspend(
        api: AccountApi,
        platformId: String,
        platformName: String,
        viewModel: ChatViewModel,
        colors: AppColors,
        username: MutableState<String>,
        person: MutableState<String>,
        changed: MutableState<Boolean>,
        konto: MutableState<String>,
        description: MutableState<String>,
        password: MutableState<String>,
        setLink: MutableState<Boolean>,
        link: MutableState<String>,
        hosts: MutableState<String>,
        recipients: MutableState<String>,
        newKonto: MutableState<String>,
        message: MutableState<Pair<String, Color>>,
    ) {
        message.value = "" to colors.textMuted
        val konten = api.fetchKonten(platformId)
        username.value = ""
        password.value = ""
        description.value = ""
        link.value = ""
        newKonto.value = ""
        setLink.value = false
        changed.value = false
        hosts.value = konten.accountsFor(person.value).joinToString(", ")
        val namen = konten.fields().map { it.name() }
        recipients.value = if (namen.isEmpty()) "" else "$platformName: verschlüsselt für " + namen.joinToString(", ")
    }
}
