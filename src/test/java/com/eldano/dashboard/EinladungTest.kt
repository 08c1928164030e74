/*
 * Drives the app's invitation flow end to end under Robolectric, against one HTTP server started
 * for the whole class whose base URL is put in the hla.server system property. Each test launches
 * HauptAktivitaet, either with a VIEW intent that carries the link or plainly, then works the
 * Compose screens by test tag and checks both the UI and the requests the server recorded. Before
 * each test the ViewModel factory singleton is cleared, and rule order puts that ahead of the
 * Compose rule. online() gives the device an internet network, and dropLink() empties the shared
 * link store afterwards. Invitations and users pile up on the shared server, so every test uses
 * its own token and names.
 */
package com.eldano.dashboard

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.InvitationLinkStore

/** The invitation link opened from outside: redeem it, register, sign in; and the device unlock before the paired devices. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class EinladungTest {
    /**
     * Order 0 makes this run before the Compose rule. Setting the private static _instance of
     * AndroidViewModelFactory to null through reflection makes the next getInstance call build a
     * new factory, so view models do not come from a factory left over from an earlier test's
     * application.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    // Robolectric's device has no network with internet unless told so; the form's buttons wait for one.
    @Before
    fun online() {
        // Attaches a capability set with NET_CAPABILITY_INTERNET to whatever network activeNetwork
        // reports, so a later query of that network's capabilities finds internet.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    // The link store lives as long as the process; a link left over would open the next test's form.
    @After
    fun dropLink() {
        InvitationLinkStore.link = null
    }

    companion object {
        /**
         * lateinit because startServer sets it before any test runs; every test shares it, so its
         * invitations, users and recorded requests carry over from test to test.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls until at least one node carries [tag]. The default of 300_000 ms, five minutes, is
     * only an upper bound: the wait returns as soon as the node shows, and waitUntil throws if it
     * never does.
     */
    private fun waitFor(tag: String, millis: Long = 300_000) = compose.waitUntil(millis) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the link as a browser would: an implicit VIEW intent that the manifest routes to the app. */
    private fun open(link: String) =
        ActivityScenario.launch<HauptAktivitaet>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))

    /** Fills in the invitation's form and sends it. */
    private fun register(first: String, last: String, phone: String, password: String) {
        // Waits only for the first field. The same password goes into both password fields, and
        // the send button is scrolled to before the click because the form can reach below the
        // 891dp screen.
        waitFor("einladungVorname")
        compose.onNodeWithTag("einladungVorname").performTextInput(first)
        compose.onNodeWithTag("einladungNachname").performTextInput(last)
        compose.onNodeWithTag("einladungTelefon").performTextInput(phone)
        compose.onNodeWithTag("einladungPasswort").performTextInput(password)
        compose.onNodeWithTag("einladungPasswort2").performTextInput(password)
        compose.onNodeWithTag("einladungRegistrieren").performScrollTo().performClick()
    }

    @Test
    fun invitationLinkRegistersAUserWhoThenSignsIn() {
        // Each test invites its own token, so tests sharing the server never redeem the same
        // invitation.
        server.invite("Einladung-0001", "nora@example.org", 3600)
        open("hladashboard://einladung?token=Einladung-0001").use {
            register("Nora", "Neu", "030 1234", "neues-passwort-1")
            waitFor("einladungBenutzername")
            // The expected name follows the form data: first name in lower case, a dot, then the
            // first letter of the last name (Nora Neu gives nora.n; the other tests expect rosa.b
            // and uwe.u the same way). substring = true lets the field hold more text around it.
            compose.onNodeWithTag("einladungBenutzername").assertTextContains("nora.n", substring = true)
            // The e-mail address the invitation went to was filled in.
            assertEquals("nora@example.org", server.lastRequest("POST", "/api/einladung/registrieren").jsonObject()["email"])

            // Only einladungWeiter leads to the sign-in; a status of 200 on the last POST to
            // /api/anmelden shows it was accepted.
            compose.onNodeWithTag("einladungWeiter").performClick()
            waitFor("angemeldet")
            assertEquals(200, server.lastRequest("POST", "/api/anmelden").status)
        }
    }

    @Test
    fun aSecondLinkInTheSameRunIsCheckedAfresh() {
        // Both tokens are invited up front, but the second is handed over only after the first
        // user has signed out again.
        server.invite("Einladung-0004", "rosa@example.org", 3600)
        server.invite("Einladung-0005", "sam@example.org", 3600)
        open("hladashboard://einladung?token=Einladung-0004").use { scenario ->
            register("Rosa", "Blum", "030 5678", "neues-passwort-2")
            waitFor("einladungWeiter")
            compose.onNodeWithTag("einladungWeiter").performClick()
            waitFor("bereich_mehr")
            compose.onNodeWithTag("bereich_mehr").performClick()
            waitFor("abmelden")
            compose.onNodeWithTag("abmelden").performScrollTo().performClick()
            compose.onNodeWithTag("abmeldenBestaetigen").performClick()
            waitFor("anmeldeformular")
            // The registration opened no session of its own: the logout ended the only one.
            assertEquals(0, server.sessionCount("rosa.b"))
            // The second link reaches the running activity through handleIntent rather than a new
            // launch, so whatever the first redemption left in memory is still there.
            scenario.onActivity { it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hladashboard://einladung?token=Einladung-0005"))) }
            waitFor("einladungVorname")
            // The latest check request must carry the new token; if the app reused what it knew
            // from Einladung-0004, no request with Einladung-0005 would be recorded.
            assertEquals("Einladung-0005", server.lastRequest("POST", "/api/einladung/pruefen").jsonObject()["token"])
        }
    }

    @Test
    fun theMailboxSyncSessionIsNotLeftOpenBesideTheSignIn() {
        // mailbox ties an address to this invitation; after registering, the test waits until that
        // address shows on screen before it presses einladungWeiter.
        server.invite("Einladung-0008", "uwe@example.org", 3600).mailbox("uwe@mail.example")
        open("hladashboard://einladung?token=Einladung-0008").use {
            register("Uwe", "Ufer", "030 3456", "neues-passwort-4")
            compose.waitUntil(300_000) { compose.onAllNodesWithText("uwe@mail.example", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("einladungWeiter").performClick()
            waitFor("angemeldet")
            // A count of exactly 1 means only the sign-in's session remains for uwe.u.
            assertEquals(1, server.sessionCount("uwe.u"))
        }
    }

    @Test
    fun linkArrivingWhileTheNewUserNameShowsIsHandledAfterWeiter() {
        // Einladung-0007 is never invited, so the test checks only that the link is held until
        // einladungWeiter and then shown as a notice.
        server.invite("Einladung-0006", "tom@example.org", 3600)
        open("hladashboard://einladung?token=Einladung-0006").use { scenario ->
            register("Tom", "Tal", "030 9012", "neues-passwort-3")
            waitFor("einladungWeiter")
            scenario.onActivity { it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hladashboard://einladung?token=Einladung-0007"))) }
            compose.onNodeWithTag("einladungWeiter").performClick()
            // Signed in now, the link is not redeemed but told of.
            waitFor("einladungAngemeldet")
        }
    }

    @Test
    fun cancelReturnsToTheLoginForm() {
        ActivityScenario.launch(HauptAktivitaet::class.java).use {
            waitFor("anmeldeformular")
            // The text entered is no link; the test only needs the invitation view to open so that
            // einladungAbbrechen can be pressed.
            compose.onNodeWithTag("einladungslink").performTextInput("hallo welt")
            compose.onNodeWithText("Einladung einlösen").performClick()
            waitFor("einladungAbbrechen")
            compose.onNodeWithTag("einladungAbbrechen").performClick()
            waitFor("anmeldeformular")
            // The hint of the invitation view must be gone from the tree, not just covered by the
            // login form.
            compose.onNodeWithText("Füge den Einladungslink", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun linkOpenedWhileSignedInOnlyShowsANotice() {
        server.addUser("paul", "geheim-passwort-11", "Paul")
        // Clearing the log keeps a check request from an earlier test from breaking the assertNull
        // at the end.
        server.clearRequests()
        ActivityScenario.launch(HauptAktivitaet::class.java).use { scenario ->
            waitFor("anmeldeformular")
            compose.onNodeWithTag("benutzername").performTextInput("paul")
            compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-11")
            compose.onNodeWithTag("anmelden").performClick()
            waitFor("angemeldet")
            // Einladung-0003 was never invited; while signed in, the link brings only the notice
            // and no check request.
            scenario.onActivity { it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hladashboard://einladung?token=Einladung-0003"))) }
            waitFor("einladungAngemeldet")
            compose.onNodeWithText("OK").performClick()
            // Pressing OK removes the notice from the tree.
            compose.onNodeWithTag("einladungAngemeldet").assertDoesNotExist()
            assertNull(server.lastRequest("POST", "/api/einladung/pruefen"))
        }
    }

    @Test
    fun expiredInvitationShowsItsNotice() {
        // expire() marks the invitation as expired on the server; this link uses the https form
        // with the token in the fragment instead of the custom scheme.
        server.invite("Einladung-0002", "otto@example.org", 3600).expire()
        open("https://app.example/e#einladung=Einladung-0002").use {
            compose.waitUntil(300_000) {
                compose.onAllNodesWithText("Dieser Einladungslink ist abgelaufen", substring = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
            // An expired link offers no registration form.
            compose.onNodeWithTag("einladungVorname").assertDoesNotExist()
        }
    }

    @Test
    fun deviceUnlockOpensThePairedDevicesOnlyAfterSuccess() {
        server.addUser("rita", "geheim-passwort-12", "Rita")
        ActivityScenario.launch(HauptAktivitaet::class.java).use { scenario ->
            waitFor("anmeldeformular")
            compose.onNodeWithTag("benutzername").performTextInput("rita")
            compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-12")
            compose.onNodeWithTag("anmelden").performClick()
            waitFor("angemeldet")
            // The settings ("Mehr" → "Einstellungen") show the paired devices only once the device is unlocked.
            compose.onNodeWithTag("bereich_mehr").performClick()
            waitFor("Mehr_Einstellungen")
            compose.onNodeWithTag("Mehr_Einstellungen").performClick()
            // The privacy settings come in above the devices; scroll once they are there.
            waitFor("lesebestaetigungen")
            compose.onNodeWithTag("einstellungen").performScrollToNode(hasTestTag("entsperren"))
            // With the KeyguardManager shadow the test turns the screen lock on later; until then
            // the device reports no secure lock.
            val keyguard = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(KeyguardManager::class.java))
            // Without a screen lock no prompt opens; the user is told to set one up.
            compose.onNodeWithTag("entsperren").performClick()
            compose.onNodeWithText("keine Displaysperre", substring = true).assertExists()

            keyguard.setIsDeviceSecure(true)
            compose.onNodeWithTag("entsperren").performClick()
            // A cancel by the user ends the attempt with no fallback, so the devices stay locked.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Abgebrochen")
            compose.waitForIdle()
            compose.onNodeWithTag("koppeln").assertDoesNotExist()

            // Without usable biometrics the device's own lock screen asks instead.
            compose.onNodeWithTag("entsperren").performClick()
            // BIOMETRIC_ERROR_HW_UNAVAILABLE leads instead to an activity started for result with
            // ACTION_CONFIRM_DEVICE_CREDENTIAL; koppeln still stays hidden until that activity
            // answers.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Kein Sensor")
            compose.waitForIdle()
            compose.onNodeWithTag("koppeln").assertDoesNotExist()
            scenario.onActivity {
                val lockScreen = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, lockScreen.action)
                // Answering that very intent with RESULT_OK is what finally brings up koppeln.
                shadowOf(it).receiveResult(lockScreen, Activity.RESULT_OK, null)
            }
            waitFor("koppeln")
        }
    }
}
