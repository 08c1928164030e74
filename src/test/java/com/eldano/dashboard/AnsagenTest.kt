/*
 * Checks that a signed-in user's open personal and group notices appear in a dialog, and that
 * "Verstanden" dismisses it and marks them read. The class starts one StandInServer before any
 * test, and the app finds it through the "hla.server" system property. Before each test, one rule
 * clears the cached ViewModel factory and a second launches the activity, and online() gives the
 * network internet. The test drives the UI through login() and waitFor(), then checks the server's
 * stored notice and its request log, in that order.
 */
package com.eldano.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The notices of the administration in "ich" show over the shell until "Verstanden". */
@RunWith(AndroidJUnit4::class)
class AnsagenTest {
    /**
     * Order 0 makes this reset run before the order-1 rule launches the activity.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            // Nulls the private cached factory, so the next getInstance builds one for this test's
            // Application instead of reusing one from an earlier test.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        // Shared by every test in the class; it is assigned in startServer before any rule runs.
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Set before the activity launches, so the app connects to this server's base URL.
            System.setProperty("hla.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The device's network has internet (Robolectric's default has none). */
    @Before
    fun online() {
        // The activity is already running here, because rules wrap @Before methods.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only the active network gets the capability.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Returns once at least one node carries the tag; waitUntil throws if five minutes pass first.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each step waits for its form or result, so a caller can assume the signed-in screen is
     * showing when this returns.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("angemeldet")
    }

    @Test
    fun openNoticesShowAndVerstandenMarksThemRead() {
        val lena = server.addUser("lena", "geheim-passwort-11", "Lena")
        // "offen" true is what makes the notice count as unread; "stand" is passed through
        // unchanged.
        lena.set("hinweisPersoenlich", mapOf("text" to "Bitte die neue Hausordnung lesen.", "stand" to "1", "offen" to true))
        lena.set("hinweisGruppen", listOf(mapOf("text" to "Teamtreffen am Freitag.", "von" to "Kim", "stand" to "2", "offen" to true)))
        login("lena", "geheim-passwort-11")
        waitFor("ansagen_dialog")
        compose.onNodeWithText("Bitte die neue Hausordnung lesen.").assertExists()
        compose.onNodeWithText("Teamtreffen am Freitag.").assertExists()
        // The group notice's "von" value is shown with the "Von " prefix.
        compose.onNodeWithText("Von Kim").assertExists()

        compose.onNodeWithTag("ansagen_verstanden").performClick()
        // The dialog has to be gone before the server is checked, because it closes before the
        // request is sent.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("ansagen_dialog").fetchSemanticsNodes().isEmpty() }
        // The dialog goes at once; the acknowledgement reaches the server a moment later.
        compose.waitUntil(300_000) { (server.lastRequest("POST", "/api/hinweis-gelesen")?.status ?: 0) > 0 }
        // The server has turned the personal notice's "offen" flag to false.
        assertEquals(false, (lena.get("hinweisPersoenlich") as Map<*, *>)["offen"])
        // "ich" is read again after the acknowledgement; no notice is open any more.
        compose.waitUntil(300_000) {
            // The acknowledgement returns on OkHttp's thread and hands the reload to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            // dropWhile skips everything before the first acknowledgement, so only an "ich"
            // request made after it passes.
            server.requests().dropWhile { it.path != "/api/hinweis-gelesen" }.any { it.path == "/api/ich" }
        }
        // Lets the reloaded data recompose before the dialog is counted.
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithTag("ansagen_dialog").fetchSemanticsNodes().size)
    }
}
