/*
 * Holds the Compose-observable form state of an account registration screen and runs its
 * submission. submitRegistration checks the trimmed fields, gets a session key from obtainSession
 * and passes a request lambda to startKeySetup. startKeySetup runs that request in scope, fills
 * account, stage and notice, and then restores loading and the button text. The private userId,
 * sessionKey and needsConfirmation are handed to callback as a "userId|sessionKey|flag" string and
 * read back in init. resetIfNotBusy clears the form only while no request is running.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegistrationViewModel(
    val scope: CoroutineScope,
    savedState: String?,
    private val callback: (String?) -> Unit,
) {
    var service: AccountSignupService? = null
    private var userId: String? = null
    private var sessionKey: String? = null
    private var needsConfirmation: Boolean = false
    /**
     * Backing state for timestamp; resetFields sets it back to 0.
     */
    private val refreshTimer = mutableLongStateOf(0L)
    var session: Pair<String, Long>? by mutableStateOf(null)
    var stage: String by mutableStateOf("eingabe")
    var salutation: String by mutableStateOf("")
    var username: String by mutableStateOf("")
    var firstName: String by mutableStateOf("")
    var lastName: String by mutableStateOf("")
    var email: String by mutableStateOf("")
    var phone: String by mutableStateOf("")
    var messenger: String by mutableStateOf("")
    var password: String by mutableStateOf("")
    var passwordRepeat: String by mutableStateOf("")
    var error: String? by mutableStateOf(null)
    var loading: Boolean by mutableStateOf(false)
    var buttonText: String by mutableStateOf("Zugang anlegen")
    var account: RegisteredAccount? by mutableStateOf(null)
    var info: String by mutableStateOf("")
    var notice: EinladungMailZeile? by mutableStateOf(null)

    var timestamp: Long
        get() = refreshTimer.longValue
        set(value) {
            refreshTimer.longValue = value
        }

    init {
        // Saved state has the form "userId|sessionKey|flag"
        val parsed = savedState?.split('|')?.takeIf { parts ->
            parts.size == 3 && Regex("^[A-Za-z0-9-]{8,80}$").matches(parts[1])
        }
        if (parsed != null) {
            userId = parsed[0]
            sessionKey = parsed[1]
            needsConfirmation = parsed[2] == "1"
        }
    }

    fun startKeySetup(
        secret: String,
        fallback: String,
        request: suspend () -> RegisteredAccount,
        mailHint: suspend () -> EinladungMailZeile?,
        errorMessage: (Exception) -> String,
    ) {
        error = null
        loading = true
        buttonText = "Schlüssel werden eingerichtet …"
        scope.launch {
            try {
                // A failed request first goes through handleError, so an unclear HTTP outcome is
                // persisted before the exception reaches the outer catch and becomes error.
                val record = try {
                    request()
                } catch (exception: Exception) {
                    if (exception !is CancellationException) {
                        handleError(exception)
                    }
                    throw exception
                }
                // On success the persisted session is dropped and callback gets null, so a later
                // start does not resume it.
                handleError(null)
                info = secret
                password = ""
                passwordRepeat = ""
                username = ""
                // Copies the record with its first constructor value set to record.name, or to
                // fallback when that name is empty.
                account = record.copy(record.name.ifEmpty { fallback })
                stage = "fertig"
                if (record.needsConfirmation) {
                    notice = EinladungMailZeile("Deine E-Mail-Adresse wird eingerichtet …", null)
                    // A separate coroutine, so finally clears loading without waiting for
                    // mailHint; notice keeps the placeholder until the hint arrives.
                    scope.launch {
                        notice = mailHint()
                    }
                }
            } catch (exception: CancellationException) {
                // Cancellation is rethrown rather than shown as an error; finally still resets
                // loading and the button text.
                throw exception
            } catch (exception: Exception) {
                error = errorMessage(exception)
            } finally {
                loading = false
                buttonText = "Zugang anlegen"
            }
        }
    }

    fun resetAll() {
        resetFields()
        session = null
    }

    private fun handleError(e: Exception?) {
        if (e == null) {
            userId = null
            sessionKey = null
            needsConfirmation = false
            callback(null)
        } else if (e is ApiException.Http && JsonFields.getBoolean(e.details, "unklar")) {
            needsConfirmation = true
            callback(serializeState())
        }
    }

    /**
     * The stored key is reused while the SHA-256 of s matches userId. Submitting the same username
     * twice therefore sends the same key, together with a flag that an earlier unclear result set.
     * A different username gets a new key with the flag cleared, and the new state is persisted.
     */
    fun obtainSession(s: String): Pair<String, Boolean> {
        val hashedUid = sha256Hex(s)
        if (hashedUid != userId || sessionKey == null) {
            userId = hashedUid
            sessionKey = SessionKeys.newSessionKey()
            needsConfirmation = false
            callback(serializeState())
        }
        return sessionKey!! to needsConfirmation
    }

    /**
     * Returns null when there is no key; a null userId becomes empty, giving for example "|key|0".
     */
    fun serializeState(): String? =
        sessionKey?.let { key -> "${userId.orEmpty()}|$key|${if (needsConfirmation) "1" else "0"}" }

    fun resetFields() {
        stage = "eingabe"
        salutation = ""
        username = ""
        firstName = ""
        lastName = ""
        email = ""
        phone = ""
        messenger = ""
        password = ""
        passwordRepeat = ""
        error = null
        loading = false
        buttonText = "Zugang anlegen"
        account = null
        info = ""
        notice = null
        timestamp = 0L
    }

    /**
     * Returns false and leaves everything as it is while a request is running.
     */
    fun resetIfNotBusy(): Boolean =
        if (loading) false else {
            resetAll()
            true
        }

    /**
     * Builds the hex-encoded SHA-256 digest of [input] (UTF-8).
     */
    fun sha256Hex(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }

    fun storeSession(s: String) {
        // nanoTime is monotonic, so the stored value suits measuring elapsed time, not wall-clock
        // time.
        session = s to System.nanoTime()
    }

    fun submitRegistration(errorMessage: (Exception) -> String, lookup: AccountLookup? = null) {
        // Blocks a second submission while one is in flight.
        if (loading) return
        val vname = firstName.trim()
        val nname = lastName.trim()
        val emailVal = email.trim()
        val phoneVal = phone.trim()
        // The checks run in order, and the first failure sets error and returns before any
        // request. The password is not trimmed.
        if (vname.isEmpty() || nname.isEmpty()) {
            error = "Bitte Vor- und Nachnamen eintragen."
            return
        }
        if (!SignupInput.isValidEmail(emailVal)) {
            error = "Bitte eine gültige E-Mail-Adresse eintragen."
            return
        }
        if (phoneVal.isEmpty()) {
            error = "Bitte eine Telefonnummer eintragen."
            return
        }
        val pwError = SignupInput.validatePassword(password)
        if (pwError != null) {
            error = pwError
            return
        }
        if (password != passwordRepeat) {
            error = "Die beiden Passwörter stimmen nicht überein."
            return
        }
        val pw = password
        val clientData = mapOf(
            "vorname" to vname,
            "nachname" to nname,
            "email" to emailVal,
            "telefon" to phoneVal,
            "messenger" to messenger.trim(),
        )
        // The username is used untrimmed. obtainSession runs synchronously here, so the key is
        // persisted before the request starts.
        val klartext = username
        val (sessionKey, nonce) = obtainSession(klartext)

        // Try the optional lookup first; otherwise register through the service.
        val request: suspend () -> RegisteredAccount = {
            lookup?.lookupAccount(klartext, clientData, pw, sessionKey, nonce)
                ?: (service ?: throw IllegalStateException("kein Dienst"))
                    .registerAccount(klartext, clientData, pw, sessionKey, nonce)
        }
        // The password is passed as secret and ends up in info on success.
        startKeySetup(
            pw,
            SignupInput.fullName(vname, nname),
            request,
            { service?.fetchMailboxHint() },
            errorMessage,
        )
    }
}
