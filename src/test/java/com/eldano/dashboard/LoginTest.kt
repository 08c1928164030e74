/*
 * Drives the app's sign-in screens through Compose UI tests under Robolectric, with one local
 * server started for the class and shared by every test. Each test starts a fresh HauptAktivitaet
 * through the compose rule, after the outer rule has cleared the cached view-model factory. The
 * helpers waitFor, login and openMehr then walk the form, the start-password question, the code
 * screen and the "Mehr" section. Assertions check what the screen shows and also what the server
 * recorded, such as the last sign-in request or a user's session count.
 */
package com.eldano.dashboard

import android.app.ActivityManager
import android.content.Context
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The account jobs from the app's start against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    // The view-model factory keeps the first test's application in a static; it is dropped
    // before each activity starts.
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        // Rule order 0 makes this the outer rule, so its before() runs ahead of the compose rule's
        // activity launch; the reflection writes null into the factory's static _instance field.
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches HauptAktivitaet for each test; being order 1, it starts only after the factory
     * field has been cleared.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    /**
     * Resets the app-update requirement on the shared server after every test, so the 426 switched
     * on in updateRequiredNoticeAppearsOnA426 does not carry over into tests that run after it.
     */
    @After
    fun clearSwitches() = server.clearAppUpdate()

    companion object {
        // Shared by all tests of the class: it is assigned in startServer and lives until
        // stopServer, so users and sessions from one test remain on the server for the next.
        private lateinit var server: StandInServer

        // The app reads the server address when it is created, before any test code runs.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // dora is used only by the logout test, so its expected session count of 0 is not
            // affected by the sign-ins that other tests make as anna.
            server.addUser("anna", "geheim-passwort-1", "Anna Beispiel")
            server.addUser("dora", "geheim-passwort-3", "Dora")
            // ben gets a start password instead of a normal one, and carla is switched to a second
            // factor, so their sign-ins lead to the password change and to the code screen.
            server.addUserWithStartPassword("ben", "Start1234", "Ben Neu")
            server.addUser("carla", "geheim-passwort-2", "Carla").secondFactor()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls the semantics tree for up to 300 000 ms (five minutes) until at least one node carries
     * [tag]; waitUntil throws if the time runs out, which fails the test.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /** The chat is the first section; the logout sits in "Mehr". */
    private fun openMehr() {
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
    }

    /**
     * Only types and taps and does not wait for the outcome, so each caller waits for the screen
     * it expects next (menu, error, code field).
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
    }

    @Test
    fun loginSignsIn() {
        login("anna", "geheim-passwort-1")
        openMehr()
        waitFor("mehrName")
        compose.onNodeWithText("Anna Beispiel").assertExists()
    }

    @Test
    fun wrongPasswordAsksForAStartPasswordThenShowsTheError() {
        // A wrong password for anna first brings the start-password question; only after
        // "Abbrechen" is the error shown.
        login("anna", "falsch-falsch")
        waitFor("startpasswortJa")
        compose.onNodeWithText("Abbrechen").performClick()
        waitFor("fehler")
        compose.onNodeWithText("Benutzername oder Passwort stimmt nicht.").assertExists()
    }

    @Test
    fun startPasswordIsSentOnceInPlainTextAfterTheQuestion() {
        login("ben", "Start1234")
        waitFor("startpasswortJa")
        compose.onNodeWithTag("startpasswortJa").performClick()
        // A start password is a one-time key: the password change comes next.
        waitFor("wechselSetzen")
        // Reads the JSON body of the last POST to /api/anmelden: its "startpasswort" field holds
        // the typed value unchanged.
        assertEquals("Start1234", server.lastRequest("POST", "/api/anmelden").jsonObject()["startpasswort"])
    }

    @Test
    fun secondFactorCodeSignsInAndCancelReturnsToTheForm() {
        login("carla", "geheim-passwort-2")
        waitFor("code")
        compose.onNodeWithText("Abbrechen").performClick()
        waitFor("benutzername")
        // Nothing is typed again: the tap relies on the form keeping carla's username and password
        // after the cancel, and it leads back to the code field.
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("code")
        // currentCode gives the code the server accepts for carla at this moment, so it is fetched
        // right before typing.
        compose.onNodeWithTag("code").performTextInput(server.currentCode("carla"))
        compose.onNodeWithTag("codeSenden").performClick()
        waitFor("angemeldet")
    }

    @Test
    fun logoutAfterConfirmationEndsTheSession() {
        login("dora", "geheim-passwort-3")
        openMehr()
        compose.onNodeWithTag("abmelden").performClick()
        waitFor("abmeldenBestaetigen")
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
        // After the confirmed logout the server holds no session for dora.
        assertEquals(0, server.sessionCount("dora"))
    }

    @Test
    fun storedSessionIsRestoredOnTheNextStart() {
        login("anna", "geheim-passwort-1")
        waitFor("angemeldet")
        // A new start builds a new client whose only memory is the stored settings.
        val app = compose.activity.application as HlaAnwendung
        // The state is read in runBlocking from a client built the way the app builds one, so only
        // what the sign-in stored can supply the profile.
        val restored = runBlocking { HlaAnwendung.createApiClient(app).loadState() }
        assertNotNull(restored)
        assertEquals("Anna Beispiel", restored!!.profile()?.displayName())
    }

    @Test
    fun deleteAllAppDataAsksAndClearsTheData() {
        // Runs without signing in: the delete entry is reached from the first screen, and
        // performScrollTo brings it into view before the click.
        waitFor("appDatenLoeschen")
        compose.onNodeWithTag("appDatenLoeschen").performScrollTo().performClick()
        compose.onNodeWithTag("endgueltigLoeschen").performClick()
        compose.waitForIdle()
        val manager = compose.activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Robolectric's ActivityManager shadow records a clearApplicationUserData call; the flag
        // is true only if the app made that call after the second confirmation.
        assertTrue(shadowOf(manager).isApplicationUserDataCleared)
    }

    @Test
    fun updateRequiredNoticeAppearsOnA426() {
        login("anna", "geheim-passwort-1")
        openMehr()
        // Switched on only after sign-in and opening "Mehr", so those requests get normal answers
        // and the logout is the first request to get the update answer.
        server.requireAppUpdate("Bitte aktualisiere die App.")
        compose.onNodeWithTag("abmelden").performClick()
        waitFor("abmeldenBestaetigen")
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("appAktualisierung")
        // The notice shows the text handed to requireAppUpdate, so the app passes the server's
        // message through to the screen.
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Bitte aktualisiere die App.").fetchSemanticsNodes().isNotEmpty() }
    }
}
