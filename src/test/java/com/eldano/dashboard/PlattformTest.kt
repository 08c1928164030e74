/*
 * Compose UI tests under Robolectric for platform access: a person's access list, the platform
 * window that loads a platform's login page in a WebView and fills in stored login data by script,
 * and the administration screens that store, remove and configure those data. One local server
 * serves all tests; startServer registers platforms p1 and p2 and users with key pairs, and one
 * test adds p3. Robolectric's WebView loads nothing, so tests find the WebView in the window's
 * dialog, report the page as finished themselves and read the script it was handed. Each test
 * signs in through the form and reaches screens through "Mehr".
 */
package com.eldano.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatViewModel
import unnamed.ProfileManager
import unnamed.SettingsHolder

/** The platforms: the access list, the platform window with its login script, stored login data. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class PlattformTest {
    /**
     * Order 0 clears the static _instance field of the view-model factory before the compose rule
     * launches the activity.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches HauptAktivitaet for each test, after the factory reset.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    /** The platform windows live in a process-wide object: close them before the next test class. */
    @After
    fun closeWindows() = compose.runOnUiThread { ProfileManager.clearAllAsync(compose.activity) }

    companion object {
        private lateinit var server: StandInServer
        /**
         * p1's login host and its only allowed host; tests compare the loaded URL and the script's
         * host list with it.
         */
        private const val HOST = "anmeldung.plattform-eins.example"

        /**
         * Derives a key from [password] with the user's salt and rounds, makes a key pair, and
         * registers on the server user its public key and the private key encrypted with the
         * derived key; each call passes the user's login password.
         */
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // p1 and p2 each get a login URL and one allowed host.
            server.platform("p1", "Plattform Eins", "https://$HOST/login", HOST)
            server.platform("p2", "Plattform Zwei", "https://anmeldung.plattform-zwei.example/", "anmeldung.plattform-zwei.example")
            // mia, max and lea become masters with keys and access to p1; only lea also gets p2.
            for ((name, password) in listOf("mia" to "geheim-passwort-1", "max" to "geheim-passwort-2", "lea" to "geheim-passwort-3")) {
                withKeys(server.addUser(name, password, name.replaceFirstChar { it.uppercase() }), password).role("master")
                server.grantPlatform(name, "p1")
            }
            server.grantPlatform("lea", "p2")
            // chefin is the only admin and has keys; ute has neither keys nor a role, which the
            // extra-verification test relies on.
            withKeys(server.addUser("chefin", "geheim-passwort-9", "Chefin"), "geheim-passwort-9").role("admin")
            server.addUser("ute", "geheim-passwort-4", "Ute")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * useUnmergedTree = true also finds tags on nodes merged into a parent, such as a text inside
     * a clickable row.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for "bereich_mehr" as the sign that the signed-in screen is up.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
    }

    /**
     * Goes through "Mehr" to the platform list; callers must be signed in and on a screen that
     * shows "bereich_mehr".
     */
    private fun openPlatforms() {
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Plattformen")
        compose.onNodeWithTag("Mehr_Plattformen").performClick()
        waitFor("plattformen")
    }

    /** The login data of [username] on p1, stored as the administration stores it (the app encrypts). */
    private fun storeLogin(username: String, login: String, password: String) = runBlocking {
        // The activity's own ChatViewModel is used, so the data go through the app's signed-in
        // client.
        val viewModel = ViewModelProvider(compose.activity)[ChatViewModel::class.java]
        viewModel.accountApi.saveConfiguration("p1", username, login, password, "", false, "", null)
    }

    /** The platform window's WebView: it lies in the window's dialog. */
    private fun windowWebView(): WebView {
        waitFor("plattformFenster")
        // Depth-first search of the view tree for the first WebView; null if there is none.
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The latest dialog is the platform window opened by the tap before; its decor view roots
        // the search.
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    /** Robolectric's WebView loads nothing: the test reports the page as loaded, as the WebView would. */
    private fun pageFinished(webView: WebView, url: String) {
        // Calls the client the app set on the WebView, then idles the main looper so work it
        // posts, such as the script, runs before the checks.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun accessListShowsTheServersEntries() {
        login("lea", "geheim-passwort-3")
        openPlatforms()
        // lea has access to both platforms, so both entries appear.
        waitFor("plattformKonto_p1_")
        compose.onNodeWithTag("plattformKonto_p2_").assertExists()
        // The list request asks the server for all accounts with "konten=alle".
        assertEquals("konten=alle", server.lastRequest("GET", "/api/plattform-zugaenge").query)
        // single() fails unless there is exactly one open button for p1.
        compose.onAllNodesWithTag("plattformOeffnen_p1_").fetchSemanticsNodes().single()
    }

    /** Also: the stored login data are what the script fills in, and after deleting them nothing opens. */
    @Test
    fun openingAWindowGivesTheWebViewThePlatformsPageAndTheLoginScript() {
        login("mia", "geheim-passwort-1")
        storeLogin("mia", "mia-auf-eins", "plattform-pw-1")
        openPlatforms()
        waitFor("plattformOeffnen_p1_")
        compose.onNodeWithTag("plattformOeffnen_p1_").performClick()
        val webView = windowWebView()
        // The window loads p1's login URL.
        assertEquals("https://$HOST/login", shadowOf(webView).lastLoadedUrl)

        pageFinished(webView, "https://$HOST/login")
        // The script holds the data stored by storeLogin ("mia-auf-eins", "plattform-pw-1") and
        // p1's host list as JSON.
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script.contains("function (a)"))
        assertTrue(script.contains("\"benutzername\":\"mia-auf-eins\",\"passwort\":\"plattform-pw-1\""))
        assertTrue(script.contains("\"hosts\":[\"$HOST\"]"))
        // Answers the evaluation as the page would, with "ergebnis" set to "ausgefuellt", which
        // the window turns into the status text.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("{\"ergebnis\":\"ausgefuellt\"}")
        waitFor("pzStatus")
        compose.onNodeWithTag("pzStatus", useUnmergedTree = true)
            .assertTextEquals("Zugangsdaten eingetragen – bitte selbst auf „Anmelden“ tippen.")

        // Closing the tab closes the window; the administration removes the login data.
        compose.onNodeWithContentDescription("Reiter schließen").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("plattformFenster").fetchSemanticsNodes().isEmpty() }
        // Removed through the app's client; the server must answer the DELETE with 200.
        runBlocking { ViewModelProvider(compose.activity)[ChatViewModel::class.java].accountApi.deleteKonto("p1", "mia", "") }
        assertEquals(200, server.lastRequest("DELETE", "/api/verwaltung/plattform-zugang/p1/mia").status)
        // Leaves the platform list, so openPlatforms can enter it again from "Mehr".
        compose.onNodeWithTag("mehrZurueck").performClick()
        openPlatforms()
        waitFor("plattformOeffnen_p1_")
        compose.onNodeWithTag("plattformOeffnen_p1_").performClick()
        // With no data for the current key, the tap shows this note instead of a window.
        waitFor("plattformHinweis_p1_")
        compose.onNodeWithTag("plattformHinweis_p1_")
            .assertTextEquals("Für deinen aktuellen Schlüssel nicht verschlüsselt – bitte die Verwaltung, die Daten neu zu speichern.")
        assertTrue(compose.onAllNodesWithTag("plattformFenster").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPageOutsideTheAllowedHostsGetsNoScript() {
        login("max", "geheim-passwort-2")
        storeLogin("max", "max-auf-eins", "plattform-pw-2")
        openPlatforms()
        waitFor("plattformOeffnen_p1_")
        compose.onNodeWithTag("plattformOeffnen_p1_").performClick()
        val webView = windowWebView()

        // fremd.example is not among p1's hosts.
        pageFinished(webView, "https://fremd.example/login")
        // No script was evaluated at all.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        waitFor("pzStatus")
        compose.onNodeWithTag("pzStatus", useUnmergedTree = true)
            .assertTextEquals("Diese Seite gehört nicht zur Plattform – es wurde nichts eingetragen.")
    }

    /** Back to the list of "Mehr", level by level, and signed out. */
    private fun logout() {
        // Steps back one level per tap until no back button is left; waitForIdle lets the tree
        // update before the next check.
        while (compose.onAllNodesWithTag("mehrZurueck").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithTag("mehrZurueck").performClick()
            compose.waitForIdle()
        }
        waitFor("abmelden")
        // The entry may lie below the visible part of the list.
        compose.onNodeWithTag("abmelden").performScrollTo().performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
    }

    /** The administration's sheet "Plattform-Zugangsdaten …" of p2, for lea. */
    private fun openLoginDataSheetForLea() {
        // Signs in as chefin, the admin, and walks Mehr, Verwaltung, Plattformen, the p2 row and
        // Zugangsdaten.
        login("chefin", "geheim-passwort-9")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Verwaltung")
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_Plattformen")
        compose.onNodeWithTag("Verwaltung_Plattformen").performScrollTo().performClick()
        waitFor("vPlattformZeile_p2")
        compose.onNodeWithTag("vPlattformZeile_p2").performClick()
        waitFor("vpvSpeichern") // the earnings above have loaded, so the sheet's button stays where it is scrolled to
        waitFor("vpZugangsdaten")
        compose.onNodeWithTag("vpZugangsdaten").performScrollTo().performClick()
        waitFor("vpzPerson")
        // Leaves the sheet with lea entered as the person; callers fill in the rest.
        compose.onNodeWithTag("vpzPerson").performScrollTo().performTextInput("lea")
    }

    /** An admin stores lea's login data for p2: lea's next window fills them in; deleted, they are gone. */
    @Test
    fun loginDataSavedByTheAdministrationAreUsedAndGoneAfterDelete() {
        // Adds p2 on the server's administration side, where the sheet is opened from.
        server.verwaltung().platform("p2", "Plattform Zwei")
        openLoginDataSheetForLea()
        compose.onNodeWithTag("vpzBenutzername").performScrollTo().performTextInput("lea-auf-zwei")
        compose.onNodeWithTag("vpzPasswort").performScrollTo().performTextInput("plattform-pw-3")
        // The link, ticked, also becomes the platform's login link.
        compose.onNodeWithTag("vpzLink").performScrollTo().performTextInput("https://anmeldung.plattform-zwei.example/")
        compose.onNodeWithTag("vpzLinkSetzen").performScrollTo().performClick()
        compose.onNodeWithTag("vpzSpeichern").performScrollTo().performClick()
        waitFor("vpzMeldung")
        compose.onNodeWithTag("vpzMeldung").assertTextEquals("Gespeichert – die Person sieht die Daten jetzt im Dashboard.")
        // Saved without adding an account, the data go under the account id "haupt".
        assertEquals(200, server.lastRequest("PUT", "/api/verwaltung/plattform-zugang/p2/lea/konten/haupt").status)
        // The ticked link is saved as p2's login link with a request of its own.
        assertEquals(200, server.lastRequest("PUT", "/api/verwaltung/plattformen/p2/anmelde-link").status)
        // Signs chefin out, so lea can sign in on the same activity.
        logout()

        login("lea", "geheim-passwort-3")
        openPlatforms()
        waitFor("plattformOeffnen_p2_")
        compose.onNodeWithTag("plattformOeffnen_p2_").performClick()
        val webView = windowWebView()
        pageFinished(webView, "https://anmeldung.plattform-zwei.example/")
        // lea's window fills in what chefin saved.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"benutzername\":\"lea-auf-zwei\",\"passwort\":\"plattform-pw-3\""))
        compose.onNodeWithContentDescription("Reiter schließen").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("plattformFenster").fetchSemanticsNodes().isEmpty() }
        logout()

        openLoginDataSheetForLea()
        // Removing goes out as a DELETE for lea on p2.
        compose.onNodeWithTag("vpzEntfernen").performScrollTo().performClick()
        waitFor("vpzMeldung")
        compose.onNodeWithTag("vpzMeldung").assertTextEquals("Zugangsdaten entfernt.")
        assertEquals(200, server.lastRequest("DELETE", "/api/verwaltung/plattform-zugang/p2/lea").status)
        logout()

        login("lea", "geheim-passwort-3")
        openPlatforms()
        waitFor("plattformOeffnen_p2_")
        compose.onNodeWithTag("plattformOeffnen_p2_").performClick()
        // After removal the note shows and no window opens.
        waitFor("plattformHinweis_p2_")
        assertTrue(compose.onAllNodesWithTag("plattformFenster").fetchSemanticsNodes().isEmpty())
    }

    /** "Konto hinzufügen" gives a second account its id; its login data are stored under it. */
    @Test
    fun aSecondAccountGetsTheIdThatKontoHinzufuegenMakes() {
        server.verwaltung().platform("p2", "Plattform Zwei")
        openLoginDataSheetForLea()
        // "vpzKontoNeu" fills "vpzKonto" with a new account id, read here from the field's
        // editable text.
        compose.onNodeWithTag("vpzKontoNeu").performScrollTo().performClick()
        val konto = compose.onNodeWithTag("vpzKonto").fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        compose.onNodeWithTag("vpzBenutzername").performScrollTo().performTextInput("lea-zweit")
        compose.onNodeWithTag("vpzPasswort").performScrollTo().performTextInput("plattform-pw-4")
        compose.onNodeWithTag("vpzSpeichern").performScrollTo().performClick()
        waitFor("vpzMeldung")
        compose.onNodeWithTag("vpzMeldung").assertTextEquals("Gespeichert – die Person sieht die Daten jetzt im Dashboard.")
        // The save uses that id in the path instead of "haupt".
        assertEquals(200, server.lastRequest("PUT", "/api/verwaltung/plattform-zugang/p2/lea/konten/$konto").status)
        // A password and link typed and then cancelled are gone when the sheet opens again.
        compose.onNodeWithTag("vpzPasswort").performScrollTo().performTextInput("nicht-behalten")
        compose.onNodeWithTag("vpzLink").performScrollTo().performTextInput("https://anmeldung.plattform-zwei.example/")
        compose.onNodeWithTag("vpzAbbrechen").performScrollTo().performClick()
        waitFor("vpZugangsdaten")
        compose.onNodeWithTag("vpZugangsdaten").performScrollTo().performClick()
        waitFor("vpzPasswort")
        // Both fields are empty after reopening.
        for (feld in listOf("vpzPasswort", "vpzLink")) {
            assertEquals("", compose.onNodeWithTag(feld).fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        }
    }

    /** The master sets the pages of a platform that get the login: the hosts go out cleaned (lower case, valid ones only). */
    @Test
    fun theMasterSavesThePlatformsLoginHosts() {
        server.platform("p3", "Plattform Drei", "https://anmeldung.plattform-drei.example/", "anmeldung.plattform-drei.example")
        server.verwaltung().platform("p3", "Plattform Drei")
        // mia is a master, not an admin, yet reaches p3's settings under "Verwaltung".
        login("mia", "geheim-passwort-1")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Verwaltung")
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_Plattformen")
        compose.onNodeWithTag("Verwaltung_Plattformen").performScrollTo().performClick()
        waitFor("vPlattformZeile_p3")
        compose.onNodeWithTag("vPlattformZeile_p3").performClick()
        waitFor("vpHosts")
        // Three lines: one valid host, one with capitals, and "kein host" with a space.
        compose.onNodeWithTag("vpHosts").performScrollTo()
            .performTextReplacement("anmeldung.plattform-drei.example\nLogin.Plattform-Drei.example\nkein host")
        compose.onNodeWithTag("vpAnmeldungSpeichern").performScrollTo().performClick()
        waitFor("vpAnmeldungMeldung")
        compose.onNodeWithTag("vpAnmeldungMeldung").assertTextEquals("Gespeichert.")
        val sent = server.lastRequest("PUT", "/api/verwaltung/plattformen/p3/anmeldung").jsonObject()
        // The capitals are lowered and "kein host" is dropped, leaving two hosts in their typed
        // order.
        assertEquals(listOf("anmeldung.plattform-drei.example", "login.plattform-drei.example"), sent["hosts"])
    }

    /** The extra verification: the photo goes out encrypted, its key wrapped for each admin who has keys. */
    @Test
    fun extraVerificationSendsThePhotoEncryptedForTheAdmins() {
        login("ute", "geheim-passwort-4")
        // 2048 bytes, passed as both the image and the original.
        val foto = ByteArray(2048) { it.toByte() }
        runBlocking {
            ViewModelProvider(compose.activity)[ChatViewModel::class.java].imageShare.shareWithRecipients("hand", foto, foto)
        }
        // single() fails unless exactly one verification reached the server.
        val sent = server.verifications().single()
        assertEquals("hand", sent["art"])
        // Only chefin, the admin with keys, gets a wrapped key; the masters, though they have
        // keys, and ute, who has none, get no entry.
        assertEquals(setOf(server.user("chefin").id), (sent["schluessel"] as Map<*, *>).keys)
        val body = server.lastRequest("POST", "/api/zusatz-verifizierung").body
        // Both parts are uploaded as encrypted files, "bild.enc" and "original.enc".
        assertTrue(body.contains("name=\"bild\"; filename=\"bild.enc\""))
        assertTrue(body.contains("name=\"original\"; filename=\"original.enc\""))
    }
}
