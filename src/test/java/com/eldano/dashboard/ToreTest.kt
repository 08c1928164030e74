package com.eldano.dashboard

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import unnamed.AccountSession
import unnamed.SettingsHolder

/** Signed in, the forced password change and the gates come before the signed-in area. */
@RunWith(AndroidJUnit4::class)
class ToreTest {
    // The view-model factory keeps the first test's application in a static; each test has its
    // own, so the factory is dropped before the activity starts.
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    @After
    fun clearSwitches() = server.clearAppUpdate()

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            val emil = server.addUser("emil", "geheim-passwort-4", "Emil").mustChangePassword(true)
            val pair = SettingsHolder.generateKeyPair()
            emil.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, SettingsHolder.deriveKey("geheim-passwort-4", emil.salt(), emil.rounds()).keyBytes()))
            server.addUser("fritz", "geheim-passwort-5", "Fritz").schulung(true)
            server.addUser("gina", "geheim-passwort-6", "Gina").schulung(true)
            server.addUser("hans", "geheim-passwort-7", "Hans").schulung(true)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
    }

    @Test
    fun passwordChangeComesFirstAndRejectsDifferingEntries() {
        login("emil", "geheim-passwort-4")
        waitFor("wechselSetzen")
        compose.onNodeWithTag("wechselNeu").performTextInput("neues-passwort-4")
        compose.onNodeWithTag("wechselNeu2").performTextInput("anderes-passwort")
        compose.onNodeWithTag("wechselSetzen").performScrollTo().performClick()
        waitFor("wechselFehler")
        compose.onNodeWithText("Die beiden neuen Passwörter stimmen nicht überein.").assertExists()

        compose.onNodeWithTag("wechselNeu2").performTextReplacement("neues-passwort-4")
        compose.onNodeWithTag("wechselSetzen").performScrollTo().performClick()
        waitFor("angemeldet")
        // The old password is the one just used to sign in, and goes derived as it did there.
        assertEquals(server.lastRequest("POST", "/api/anmelden").jsonObject()["passwort"], server.lastRequest("POST", "/api/passwort").jsonObject()["alt"])
        // The new password opens the private key at the next sign-in.
        val session = AccountSession.INSTANCE!!
        runBlocking { session.login("emil", "neues-passwort-4", false, false) }
        assertNotNull(session.keys)
    }

    @Test
    fun gateStaysUntilTheServerClearsIt() {
        login("fritz", "geheim-passwort-5")
        waitFor("tore")
        // No mandatory training is open, so "Weiter" checks the gates again.
        waitFor("weiterDashboard")
        val checks = server.requests().count { it.path == "/api/ich" }
        compose.onNodeWithTag("weiterDashboard").performClick()
        // The first check has its answer before the server clears the gate.
        compose.waitUntil(300_000) { server.requests().count { it.path == "/api/ich" && it.status != 0 } > checks }
        Thread.sleep(300)
        compose.waitForIdle()
        compose.onNodeWithTag("tore").assertExists()
        server.user("fritz").schulung(false)
        compose.onNodeWithTag("weiterDashboard").performClick()
        waitFor("angemeldet")
    }

    @Test
    fun sessionEndedOnA401ReturnsToTheForm() {
        login("gina", "geheim-passwort-6")
        waitFor("weiterDashboard")
        server.expireSessions()
        compose.onNodeWithTag("weiterDashboard").performClick()
        waitFor("anmeldeformular")
        // The notice names the signed-in user, not the device.
        compose.onNodeWithTag("fehler").assertTextEquals("Gina: Du wurdest abgemeldet (Sitzung beendet oder an einem anderen Gerät angemeldet).")
    }

    @Test
    fun updateNoticeIsClearedByALaterSuccess() {
        server.requireAppUpdate("Bitte aktualisiere die App.")
        login("hans", "geheim-passwort-7")
        // Signing in is public; the gate's training list is not and gets the 426.
        waitFor("appAktualisierung")
        server.clearAppUpdate()
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        login("hans", "geheim-passwort-7")
        waitFor("weiterDashboard")
        compose.onNodeWithTag("appAktualisierung").assertDoesNotExist()
    }
}
