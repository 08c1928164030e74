/*
 * Hosts the main screen and routes incoming intents. Invitation links go to InvitationHandler
 * together with the current login state. Shared content is imported for the account of the queued
 * sync session. A jump target is stored on the application. handleIntent runs from every
 * onNewIntent, but from onCreate only when IntentFlagChecker allows it, using the marker that
 * onSaveInstanceState writes. onStart and onStop switch the application's foreground flag, the
 * call listener and the chat view model's activity on and off.
 */
package com.eldano.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.eldano.dashboard.push.HintergrundDienst
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ChatViewModel
import unnamed.ForegroundTracker
import unnamed.FragenSource
import unnamed.IntentFlagChecker
import unnamed.IntentLogger
import unnamed.InvitationHandler
import unnamed.InvitationLinkParser
import unnamed.ShareIntentHelper
import unnamed.SyncScheduler
import unnamed.uncheckedCast

/**
 * Das Hauptfenster der App.
 */
class HauptAktivitaet : ComponentActivity() {

    val chatViewModel: ChatViewModel by viewModels()
    val dashboardViewModel by viewModels<LoginViewModel>()
    /**
     * Built with the activity during construction, before onCreate; its fragen function serves as
     * the call listener while the activity is started.
     */
    private val fragenSource = FragenSource(this)

    /**
     * Verarbeitet Einladungslinks, geteilte Inhalte und Sprungziele.
     *
     * @param intent Der Intent, über den die Aktivität aufgerufen wurde.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null && intent.action == Intent.ACTION_VIEW &&
            InvitationLinkParser.isInvitationLink(intent.dataString)
        ) {
            // The when is an expression without else, so it must cover every LoginState; a new
            // state makes this fail to compile until it is mapped to an action.
            val aktion = when (dashboardViewModel.currentState) {
                is LoginState.Checking -> InvitationHandler.Action.START
                is LoginState.LoggedOut -> InvitationHandler.Action.ABGEMELDET
                is LoginState.Inside -> InvitationHandler.Action.ANGEMELDET
            }
            InvitationHandler.handleLink(
                intent.dataString ?: "",
                aktion,
            )
            // Den Link nur einmal verarbeiten.
            intent.data = null
            return
        }
        if (intent?.action == Intent.ACTION_SEND ||
            intent?.action == Intent.ACTION_SEND_MULTIPLE
        ) {
            val anwendung = application as HlaAnwendung
            // A fresh MainScope runs the import on the main thread; the account id is null when no
            // sync session is queued or it has no account.
            MainScope().launch {
                ShareIntentHelper.importSharedFiles(
                    this@HauptAktivitaet,
                    intent,
                    anwendung.syncSession?.account?.id
                )
            }
            return
        }

        // Das Sprungziel wird entfernt, damit es nur einmal ausgewertet wird.
        if (intent != null) {
            intent.getStringExtra(KEY_SPRUNG)?.let {
                intent.removeExtra(KEY_SPRUNG)

                val anwendung = application as HlaAnwendung
                // lastIntentData is Compose state, so composables that read it recompose when a
                // new jump target arrives.
                anwendung.lastIntentData = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IntentLogger.log(intent)
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays
        // such as the recent-apps thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        enableEdgeToEdge()
        // Runs on every creation, including recreation after a configuration change.
        SyncScheduler.schedule(this)

        // After recreation, the saved bundle carries the marker from onSaveInstanceState, so
        // hasSavedState is true; a missing intent passes flags 0.
        if (IntentFlagChecker.shouldHandle(
            flags = intent?.flags ?: 0,
            hasSavedState = savedInstanceState?.getBoolean(
            KEY_START_INTENT_CONSUMED) == true)
        ) {
            handleIntent(intent)
        }

        setContent(content = uncheckedCast(AppDialogComposables.appThemeWrapper))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        IntentLogger.log(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always true: any saved state means this launch intent was already seen, which lets
        // onCreate tell a restore from a fresh launch.
        outState.putBoolean(KEY_START_INTENT_CONSUMED, true)
    }

    override fun onStart() {
        super.onStart()

        // App ist im Vordergrund.
        (application as HlaAnwendung).isInForeground = true
        ForegroundTracker.onActivityStarted(this)
        (application as HlaAnwendung).notificationHub.callController.listener =
            fragenSource::fragen

        chatViewModel.setActive(true)
    }

    override fun onStop() {

        // App ist im Hintergrund.
        (application as HlaAnwendung).isInForeground = false
        // isChangingConfigurations tells the tracker whether this stop is only part of a
        // configuration change.
        ForegroundTracker.onActivityStopped(isChangingConfigurations)
        val hub = (application as HlaAnwendung).notificationHub
        // Two bound references to the same function on the same fragenSource instance compare
        // equal, so a listener set by another activity instance does not match and stays in place.
        if (hub.callController.listener == fragenSource::fragen) {
            // Nur entfernen, wenn noch unser Listener gesetzt ist.
            hub.callController.listener = null
        }

        chatViewModel.setActive(false)

        // A configuration change does not count as leaving the app, so the background service is
        // told only on a real stop.
        if (!isChangingConfigurations) {
            HintergrundDienst.onAppBackgrounded(this)
        }

        super.onStop()
    }

    companion object {
        /**
         * Die Marke, die festhält, dass ein Aufruf bereits behandelt wurde —
         * im Bundle, nicht im Intent.
         */
        private const val KEY_START_INTENT_CONSUMED = "hla.startIntentVerbraucht"

        /** Extra mit dem Sprungziel. */
        private const val KEY_SPRUNG = "hla.sprung"
    }
}
