/*
 * Signs users into the app against a server started once for the class and walks the shell: the
 * Mehr menu with its back navigation, the server's logo, a jump target delivered by intent, and
 * the report form with its checks and file attachments. Class setup registers three users, one of
 * them with a konten list. The rules clear the cached view-model factory before the compose rule
 * launches HauptAktivitaet. openReports is the common entry: it signs in and opens Mehr and then
 * Melden, and most tests start there. File picking is answered through Robolectric's shadow of the
 * activity, which hands back a file URI from the cache directory.
 */
package com.eldano.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.RandomAccessFile
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in shell: its sections, the "Mehr" menu, jump targets and the reports. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class HauptbereichTest {
    /**
     * Runs before the compose rule (order 0), so each test's activity gets a view-model factory
     * created for its own application, not one cached by an earlier test.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            server.addUser("ina", "geheim-passwort-8", "Ina")
            // set gives jan a konten list with one entry, which later appears as a choice in his
            // report form.
            server.addUser("jan", "geheim-passwort-9", "Jan").set("konten", listOf("Profil Jan"))
            server.addUser("kim", "geheim-passwort-10", "Kim").role("admin")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls the merged semantics tree for up to 300,000 ms.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Signs in, opens Mehr and then its Melden entry. When this returns, the melden tag is
     * present, so callers can act on the report page at once.
     */
    private fun openReports(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Melden")
        compose.onNodeWithTag("Mehr_Melden").performClick()
        waitFor("melden")
    }

    @Test
    fun mehrMenuOpensAPageAndGoesBack() {
        openReports("ina", "geheim-passwort-8")
        // A page opened from Mehr puts its own name into the shared title.
        compose.onNodeWithTag("mehrTitel").assertTextEquals("Melden")
        // Going back from a page returns to the menu list, titled Mehr, while the user's name and
        // the shell's Mehr tab still show.
        compose.onNodeWithTag("mehrZurueck").performClick()
        waitFor("Mehr_liste")
        compose.onNodeWithTag("mehrTitel").assertTextEquals("Mehr")
        compose.onNodeWithTag("mehrName").assertIsDisplayed()
        compose.onNodeWithTag("bereich_mehr").assertIsDisplayed()
    }

    @Test
    fun serverLogoShowsInTheShell() {
        // Sets a 10 by 10 SVG with its MIME type before signing in; the test passes once the
        // serverLogo tag shows under Mehr.
        server.setLogo("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"><rect width=\"10\" height=\"10\" fill=\"#236\"/></svg>"
            .toByteArray(), "image/svg+xml", false)
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput("jan")
        compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-9")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("serverLogo")
        // Clears the logo again, so later tests in the class run against a server without one.
        server.setLogo(null, null, false)
    }

    @Test
    fun jumpTargetOpensItsSectionOnce() {
        openReports("ina", "geheim-passwort-8")
        // Hands the activity an intent whose hla.sprung extra is nachricht; the chat list is the
        // section this leads to.
        compose.activityRule.scenario.onActivity { it.handleIntent(Intent().putExtra("hla.sprung", "nachricht")) }
        waitFor("chatListe")
        // lastIntentData being null after the section has opened shows that the application kept
        // no jump target to apply a second time.
        assertNull((compose.activity.application as HlaAnwendung).lastIntentData)
    }

    @Test
    fun reportIsSentAndListedAndOneWithoutAccountIsRefused() {
        openReports("ina", "geheim-passwort-8")
        // ina has no konten list, so her form shows the free-text account field meldenKontoText.
        compose.onNodeWithText("Neu melden").performClick()
        waitFor("meldenKontoText")
        compose.onNodeWithTag("meldenText").performTextInput("Kein Konto genannt")
        // Text without an account is refused, with the message awaited next.
        compose.onNodeWithTag("meldenSenden").performClick()
        waitForText("Bitte gib an, welches Konto du meldest.")

        compose.onNodeWithTag("meldenKontoText").performTextInput("Profil Ina")
        compose.onNodeWithTag("meldenSenden").performClick()
        // A sent report shows on the first tab, the own reports; its detail has the text.
        compose.waitUntil(300_000) {
            compose.onAllNodesWithTag("meldenKontoText").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Profil Ina").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Profil Ina").performClick()
        waitFor("meldungDetail")
        compose.onNodeWithText("Kein Konto genannt").assertExists()
        // The detail page shows Meldung as its title, and back returns to the list titled Melden.
        compose.onNodeWithTag("mehrTitel").assertTextEquals("Meldung")
        compose.onNodeWithTag("mehrZurueck").performClick()
        waitForText("Profil Ina")
        compose.onNodeWithTag("mehrTitel").assertTextEquals("Melden")
    }

    @Test
    fun pickedFileGoneAtSendTimeIsNamedAndNothingIsSent() {
        openReports("ina", "geheim-passwort-8")
        compose.onNodeWithText("Neu melden").performClick()
        waitFor("meldenKontoText")
        // Writes a real file in the cache directory, so the file URI handed back by the picker
        // resolves.
        val file = File(compose.activity.cacheDir, "beleg.pdf").apply { writeText("Beleg") }
        compose.onNodeWithText("+ Datei").performClick()
        compose.activityRule.scenario.onActivity {
            // Takes the picker intent that the + Datei button started and answers it with
            // RESULT_OK and the file's URI.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        waitForText("beleg.pdf")
        // Deletes the file after it has been picked and listed, so it is missing only at the
        // moment the report is sent.
        file.delete()
        // Empties the request log so the final lastRequest check sees only requests made by this
        // send.
        server.clearRequests()
        compose.onNodeWithTag("meldenKontoText").performTextInput("Profil Ina")
        compose.onNodeWithTag("meldenText").performTextInput("Mit Beleg")
        compose.onNodeWithTag("meldenSenden").performClick()
        waitForText("Die Datei ließ sich nicht laden.")
        // No POST to /api/meldungen means the whole report was held back, not only the file.
        assertNull(server.lastRequest("POST", "/api/meldungen"))
    }

    @Test
    fun aFileOver100MbIsNamedWhenTheReportGoesOutWithoutIt() {
        openReports("ina", "geheim-passwort-8")
        compose.onNodeWithText("Neu melden").performClick()
        waitFor("meldenKontoText")
        // 101 MB long without writing them (a sparse file).
        val file = File(compose.activity.cacheDir, "video.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength(101L * 1024 * 1024) } }
        compose.onNodeWithText("+ Datei").performClick()
        compose.activityRule.scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        waitForText("video.mp4")
        compose.onNodeWithTag("meldenKontoText").performTextInput("Profil Vida")
        compose.onNodeWithTag("meldenText").performTextInput("Mit Video")
        compose.onNodeWithTag("meldenSenden").performClick()
        waitForText("Die Datei ist zu groß (höchstens 100 MB).")
        // Both messages show together: the file is refused for its size, while the report itself
        // is sent without it.
        compose.onNodeWithTag("meldenErfolg").assertTextEquals("Meldung gesendet.")
        // Removes the large file from the cache directory once the checks are done.
        file.delete()
    }

    @Test
    fun accountPickedAfterTheServersRefusalClearsIt() {
        // jan has a konten list, so his form shows the picker meldenKonto instead of a text field.
        openReports("jan", "geheim-passwort-9")
        compose.onNodeWithText("Neu melden").performClick()
        waitFor("meldenKonto")
        compose.onNodeWithTag("meldenText").performTextInput("Konto vergessen")
        // Sent without an account, the report is refused with the message that asks for one.
        compose.onNodeWithTag("meldenSenden").performClick()
        waitForText("Bitte gib an, welches Konto du meldest.")
        compose.onNodeWithTag("meldenKonto").performClick()
        compose.onNodeWithText("Profil Jan").performClick()
        // Picking an account is enough to remove the message; no second send happens.
        compose.onNodeWithText("Bitte gib an, welches Konto du meldest.").assertDoesNotExist()
    }
}
