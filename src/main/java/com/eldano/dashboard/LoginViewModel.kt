/*
 * Drives the login screen's state: it restores a stored session at startup, signs in by password,
 * handles the second-factor code step and a sign-in right after an invitation signup, changes the
 * password, and hands logout to two LogoutController instances. Login outcomes are published
 * through publishState, which writes the Compose-observable state and then calls app.gibUiEvent
 * and HintergrundDienst. Several values carry a flow across calls: pendingSession links anmelden
 * to zweiterFaktorSenden, pendingCredentials links anmelden to klartextBeantworten, and
 * lastPassword keeps the password only while the account still requires a password change.
 */
package com.eldano.dashboard

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.eldano.dashboard.push.HintergrundDienst
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.AccountSession
import unnamed.AccountSignupService
import unnamed.BaseViewModel
import unnamed.CredentialsRejectedException
import unnamed.CryptoException
import unnamed.DeviceIdentity
import unnamed.MfaRequiredException
import unnamed.RegistrationViewModel
import unnamed.SecondFactorRejectedException
import unnamed.ApiException
import unnamed.Telemetry

class LoginViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * The cast throws ClassCastException if the Application instance is not an HlaAnwendung.
     */
    private val app = application as HlaAnwendung
    private val repository : AccountSession = app.apiClient

    /**
     * These are Compose state holders, so UI that reads state, errorMessage or isLoading
     * recomposes on change; the screen starts in Checking until the init coroutine publishes a
     * result.
     */
    private val stateHolder = mutableStateOf<LoginState>(LoginState.Checking.INSTANCE)
    private val errorHolder = mutableStateOf<String?>(null)
    private val loadingHolder = mutableStateOf(false)
    private val failedAttemptsHolder = mutableIntStateOf(0)
    /**
     * Set only when a successful login reports requiresPasswordChange, and cleared after a
     * password change or any LoggedOut state that passes through the controller sinks.
     */
    private var lastPassword: String? = null
    /**
     * The attempt is rebuilt from the saved-state entry, and its callback writes every change back
     * under the same key, so it survives ViewModel recreation.
     */
    private val invitationAttempt = RegistrationViewModel(
        scope = viewModelScope,
        savedState = savedStateHandle["einladungVersuch"],
        callback = { savedStateHandle["einladungVersuch"] = it }
    )

    val currentState: LoginState
        get() = state

    val invitationAttemptState: RegistrationViewModel
        get() = invitationAttempt

    var failedAttempts: Int
        get() = failedAttemptsHolder.intValue
        set(value) { failedAttemptsHolder.intValue = value }

    /**
     * This is null in any state other than Inside, including while a login is still running.
     */
    val currentUserName: String?
        get() = (state as? LoginState.Inside)?.state?.profile()?.displayName()

    val lastPasswordValue: String?
        get() = lastPassword

    /**
     * This controller clears only the local login through logoutLocally, leaves local data alone,
     * and sends its resulting states through applyStateResult.
     */
    private val retryController = LogoutController(
        clearSession = { HintergrundDienst.stop(app) },
        clearCredentials = { repository.logoutLocally() },
        clearLocalData = { },
        onLogoutStarted = { app.activePushCategories.clear() },
        messageSink = ::applyStateResult
    )
    val retryControllerValue: LogoutController
        get() = retryController
    val state: LoginState
        get() = stateHolder.value

    var errorMessage: String?
        get() = errorHolder.value
        set(value) { errorHolder.value = value }

    var isLoading: Boolean
        get() = loadingHolder.value
        set(value) { loadingHolder.value = value }

    /**
     * This controller calls the server-side logout, then syncDeviceState, and supplies the current
     * user name; its states go through applyStateChange.
     */
    private val loginController = LogoutController(
        clearSession = { HintergrundDienst.stop(app) },
        clearCredentials = { repository.logout() },
        clearLocalData = { repository.syncDeviceState() },
        onLogoutStarted = { app.activePushCategories.clear() },
        messageSink = ::applyStateChange,
        userNameProvider = ::currentUserName
    )
    val loginControllerValue: LogoutController
        get() = loginController

    init {
        invitationAttempt.service = (
            AccountSignupService(repository.api)
        )
        // If networkMonitor still holds a token after flush, the screen is published as a
        // LoggedOut state and no stored session is loaded.
        viewModelScope.launch {
            app.networkMonitor.flush()
            if (app.networkMonitor.hasToken()) {
                publishState(LoginState.LoggedOut(null, true, false, false, null))
                return@launch
            }
            // A stored snapshot becomes Inside; no snapshot or a load error becomes LoggedOut,
            // with the error described for the user in the second case.
            val begin = try {
                val snapshot = app.loadSession()
                if (snapshot != null) {
                    LoginState.Inside(snapshot)
                } else {
                    LoginState.LoggedOut(null, false, false, false, null)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                LoginState.LoggedOut(describeError(e), false, false, false, null)
            }
            publishState(begin)
        }


    }


    /**
     * Returns null on success and otherwise a user-facing message; unlike anmelden, an MFA
     * requirement ends here with a message and leaves pendingSession unset.
     */
    suspend fun anmeldenNachEinladung(username: String, password: String): String? {
        if (handleRetryLimit()) return "Das letzte Abmelden wird noch abgeschlossen. Bitte gleich noch einmal versuchen."
        return try {
            // A mailbox's sync ran on the registration's own session; it ends before the new sign-in.
            if (repository.currentToken() != null) runCatching { repository.logout() }
            // Always signs in with stayLoggedIn true and autoLogin false.
            val result = repository.login(username, password, true, false)

            if (result.requiresPasswordChange) this.lastPassword = password else lastPassword = null
            Telemetry.markLoginSuccess()
            publishState(LoginState.Inside(result))
            null
        } catch (ce: CancellationException) {
            throw ce
        } catch (ae: CredentialsRejectedException) {
            "Benutzername oder Passwort stimmt nicht."
        } catch (e: MfaRequiredException) {
            "Für diesen Zugang ist die Zwei-Faktor-Anmeldung aktiv. Bitte melde dich mit Passwort und Code an."
        } catch (e: Exception) {
            describeError(e)
        }
    }

    /**
     * Holds the MFA exception from anmelden together with the password, so zweiterFaktorSenden can
     * verify the code and still keep the password for a forced change.
     */
    private var pendingSession: Pair<MfaRequiredException, String>? = null

    fun zweiterFaktorSenden(code: String) {
        // Without a pending session, for example after a cancel or a final rejection, the user is
        // sent back to the password login.
        val (session, password) = pendingSession ?: run {
            publishState(LoginState.LoggedOut("Bitte melde dich erneut an.", false, false, false, null))
            return
        }
        val current = state as? LoginState.LoggedOut
        // A verification that is already running blocks a second submission of the code.
        if (current?.isRunning == true) return
        publishState(LoginState.LoggedOut(null, true, false, true, null))
        viewModelScope.launch {
            val next = try {
                val result = repository.verifySecondFactor(session, code)
                pendingSession = null
                this@LoginViewModel.lastPassword = if (result.requiresPasswordChange) password else null
                Telemetry.markLoginSuccess()
                LoginState.Inside(result)
            } catch (ce: CancellationException) {
                throw ce
            } catch (error: SecondFactorRejectedException) {
                // A retryable rejection keeps the pending session and the code screen; any other
                // rejection drops the session, so the next zweiterFaktorSenden asks for a new login.
                if (error.isRetryable) {
                    LoginState.LoggedOut(error.message, false, false, true, null)
                } else {
                    pendingSession = null
                    LoginState.LoggedOut(error.message, false, false, false, null)
                }
            } catch (error: Exception) {
                // Errors other than a code rejection keep pendingSession, so the same code screen
                // can be used to send the code again.
                LoginState.LoggedOut(describeError(error), false, false, true, null)
            }
            publishState(next)
        }
    }

    /**
     * Dropping the session makes any later code submission fall into the re-login branch.
     */
    fun zweiterFaktorAbbrechen() {
        pendingSession = null
        publishState(LoginState.LoggedOut(null, false, false, false, null))
    }

    /**
     * Requires the Inside state and no request in flight; the code is passed to changePassword
     * together with username and password.
     */
    fun confirmTwoFactor(
        username: String,
        password: String,
        code: String
    ) {
        val current = state as? LoginState.Inside ?: return
        if (isLoading) return
        isLoading = true
        errorMessage = null
        viewModelScope.launch {
            try {
                val updated = repository.changePassword(username, password, code)
                // A network failure on fetchMe does not undo the password change: me stays null,
                // isReadOnly keeps its current value and hasAttachmentAccess becomes false.
                val me = try {
                    repository.fetchMe()
                } catch (e: ApiException.Network) {
                    null
                }
                lastPassword = null
                publishState(
                    LoginState.Inside(
                        current.state.copy(
                            isReadOnly = me?.isReadOnly ?: current.state.isReadOnly,
                            hasAttachmentAccess = me?.hasAttachmentAccess ?: false,
                            passwordStatus = updated,
                            passwordChangeError = null
                        )
                    )
                )
            } catch (ce: CancellationException) {
                throw ce
            } catch (error: ApiException.Unauthorized) {
                DeviceIdentity.current()
                // The message comes from the error details, with the expired-session text as the
                // fallback argument.
                val message = DeviceIdentity.orDefault(
                    ApiException.messageOf(error.details),
                    "Die Sitzung ist abgelaufen. Bitte neu anmelden."
                )
                publishState(LoginState.LoggedOut(message, false, false, false, null))
            } catch (error: Exception) {
                // A CryptoException shows its own message; every other error goes through
                // describeError and keeps the user in the Inside state.
                errorMessage = if (error is CryptoException) error.message else describeError(error)
            } finally {
                isLoading = false
            }
        }
    }

    private fun getDeviceId(): String =
        DeviceIdentity.current()

    suspend fun sitzungWeg() {
        loginController.handleSessionEnded()
    }

    /**
     * The stored credentials are used once: they are cleared before the answer is checked, and a
     * confirmed retry runs with autoLogin true.
     */
    fun klartextBeantworten(confirmed: Boolean) {
        val pending = pendingCredentials
        pendingCredentials = null
        if (confirmed && pending != null) {
            anmelden(pending.first, pending.second, pending.third, autoLogin = true)
        } else {
            publishState(LoginState.LoggedOut("Benutzername oder Passwort stimmt nicht.", false, false, false, null))
        }
    }


    /**
     * Inside passes the session to gibUiEvent and starts HintergrundDienst only when no password
     * change is pending; a LoggedOut state that is still running skips the gibUiEvent(null) call.
     */
    fun publishState(value: LoginState) {
        writeState(value)
        when (value) {
            is LoginState.Inside -> {
                app.gibUiEvent(value.state)
                if (!value.state.requiresPasswordChange) {
                    HintergrundDienst.start(app)
                }
            }

            is LoginState.LoggedOut -> if (!value.isRunning) {
                app.gibUiEvent(null)
            }

            is LoginState.Checking -> Unit
        }
    }

    /**
     * Only sets the holder, without the gibUiEvent or HintergrundDienst side effects of
     * publishState.
     */
    fun writeState(value: LoginState) {
        stateHolder.value = value
    }

    /**
     * Holds username, password and the stayLoggedIn flag.
     */
    private var pendingCredentials: Triple<String, String, Boolean>? = null

    // Blocks a new login while the previous logout is still being completed.
    fun handleRetryLimit(): Boolean {
        // With no token left, the login may go ahead; otherwise a running LoggedOut state is shown
        // and failedAttempts rises by one.
        if (!app.networkMonitor.hasToken()) return false
        publishState(LoginState.LoggedOut(null, true, false, false, null))
        failedAttempts++
        return true
    }

    fun anmelden(username: String, password: String, stayLoggedIn: Boolean, autoLogin: Boolean = false) {
        // A username of only spaces is rejected, but a password of only spaces passes, because
        // just its emptiness is checked.
        if (username.isBlank() || password.isEmpty()) {
            publishState(LoginState.LoggedOut("Bitte Benutzername und Passwort eingeben.", false, false, false, null))
            return
        }
        if (handleRetryLimit()) return
        publishState(LoginState.LoggedOut(null, true, false, false, null))
        // A stale MFA session is dropped so an old code screen cannot verify against it after a
        // new login starts.
        pendingSession = null
        viewModelScope.launch {
            val next = try {
                val success = repository.login(username, password, stayLoggedIn, autoLogin)
                pendingCredentials = null
                lastPassword = if (success.requiresPasswordChange) password else null
                Telemetry.markLoginSuccess()
                LoginState.Inside(success)
            } catch (failure: CancellationException) {
                throw failure
            } catch (failure: MfaRequiredException) {
                pendingCredentials = null
                // The password is kept with the MFA session, since lastPassword is only set once
                // the code has been verified.
                pendingSession = Pair(failure, password)
                LoginState.LoggedOut(null, false, false, true, null)
            } catch (failure: CredentialsRejectedException) {
                // Rejected credentials are kept so that klartextBeantworten can retry them once the
                // user confirms.
                pendingCredentials = Triple(username, password, stayLoggedIn)
                LoginState.LoggedOut(null, false, true, false, null)
            } catch (failure: Exception) {
                // Any other failure drops stored credentials, so klartextBeantworten falls back to
                // the rejection message.
                pendingCredentials = null
                LoginState.LoggedOut(
                    describeError(failure), false, false, false, null,
                )
            }
            publishState(next)
        }
    }

    /**
     * A rate limit with a known delay gets the wait time appended, for example "… Bitte in 2
     * Minuten erneut versuchen." for 120 seconds; without a delay only userMessage is shown.
     */
    private fun describeError(error: Exception): String = when (error) {
        is ApiException.RateLimited -> error.retryAfterSeconds?.let { seconds ->
            "${error.userMessage} Bitte in ${formatRetryDelay(seconds)} erneut versuchen."
        } ?: error.userMessage
        is ApiException -> error.userMessage
        else -> "Unerwarteter Fehler. Bitte versuche es erneut."
    }

    /**
     * From 90 seconds up, minutes are rounded up: 90 gives (90 + 59) / 60 = 2 Minuten and 125
     * gives 3; 89 stays "89 Sekunden".
     */
    fun formatRetryDelay(seconds: Long): String = if (seconds >= 90) {
        val minutes = (seconds + 59L) / 60L
        "$minutes Minuten"
    } else {
        "$seconds Sekunden"
    }

    /**
     * Any LoggedOut state from the controller also drops the kept password before the state is
     * published.
     */
    private fun applyStateChange(value: LoginState) {
        if (value is LoginState.LoggedOut) {
            lastPassword = null
        }
        publishState(value)
    }

    private fun applyStateResult(value: LoginState) {
        if (value is LoginState.LoggedOut) {
            lastPassword = null
        }
        // Unlike applyStateChange, the state is passed through
        // AccountStateMapper.applyDeletionNotice before it is published.
        publishState(AccountStateMapper.INSTANCE.applyDeletionNotice(value))
    }

    companion object
}
