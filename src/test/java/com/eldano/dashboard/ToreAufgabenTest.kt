package com.eldano.dashboard

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import unnamed.ImageEncryptJob
import unnamed.OnboardingApi
import unnamed.SettingsHolder
import java.io.ByteArrayOutputStream

/** Each gate does its own job against the stand-in server and then lets the user through. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ToreAufgabenTest {
    // As in ToreTest; FileProvider likewise keeps the first test's file roots in a static.
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        // Runs before the activity starts because this rule has order 0. It clears the static
        // view-model factory and the FileProvider root cache, so each test builds both again from
        // its own application.
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /**
     * Order 1 makes this rule launch the activity only after the static caches are cleared.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // The registered streets are what the address check can fall back on; the
            // rejected-address test expects a corrected spelling of the first one as a suggestion.
            server.address("Hauptstraße", "10115", "Berlin")
            server.address("Invalidenstraße", "10115", "Berlin")
            server.contract("nda", "Vertraulichkeitsvereinbarung")
            // The steps given here match the path the first onboarding test walks: personal data,
            // then billing, then submission.
            server.addUser("ida", "geheim-passwort-1", "Ida Berg").onboarding(true)
            server.onboardingSteps("ida", "daten", "abrechnung", "pruefung")
            // This course is required, so the training step shows a tile for it; that test puts
            // the course off instead of taking it.
            server.addUser("vera", "geheim-passwort-7", "Vera").onboarding(true).course("regeln", "Verhaltensregeln", true)
            server.onboardingSteps("vera", "schulung", "pruefung")
            // This admin holds the public key that the ID-photo test expects the file key to be
            // wrapped for.
            server.addUser("chefin", "geheim-passwort-9", "Chefin").role("admin")
                .crypto(SettingsHolder.generateKeyPair().publicKey(), "")
            // There are two ID-step users so the privacy-page test and the upload test each start
            // at a fresh ID step.
            server.addUser("ole", "geheim-passwort-8", "Ole").onboarding(true)
            server.onboardingSteps("ole", "ausweis", "pruefung")
            server.addUser("jan", "geheim-passwort-2", "Jan").onboarding(true)
            server.onboardingSteps("jan", "ausweis", "pruefung")
            // One user per master-data test: the first is used by the rejected-address test and
            // the second by the draft test.
            server.addUser("kai", "geheim-passwort-3", "Kai").stammdaten(true)
            server.addUser("uwe", "geheim-passwort-6", "Uwe").stammdaten(true)
            server.addUser("lea", "geheim-passwort-4", "Lea Sommer").vertrag(true, "nda")
            // Both quiz users get the same course and question. The passing test picks the first
            // answer and the failing test the second.
            for (name in listOf("max", "nils")) {
                server.addUser(name, "geheim-passwort-5", name).schulung(true)
                    .course("ds", "Datenschutz im Chat", true)
                    .quiz("ds", "Wem zeigst du Kundendaten?", "Niemandem", "Allen im Team")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Searches the unmerged tree, so tags on children that Compose merges into a parent are still
     * found. The wait gives up after 300,000 ms, which is five minutes.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Matches on a substring, so a message with more text around it still counts as shown.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for the form first, because the activity starts its content asynchronously.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
    }

    /**
     * Scrolls first because the forms are taller than the configured 411×891 dp screen. It
     * replaces the text rather than appending to it, so a field keeps only the value typed last.
     */
    private fun type(tag: String, text: String) = compose.onNodeWithTag(tag).performScrollTo().performTextReplacement(text)

    private fun click(tag: String) = compose.onNodeWithTag(tag).performScrollTo().performClick()

    /**
     * Unlike click, this does not scroll first; openQuiz uses it for the training buttons.
     */
    private fun tap(tag: String) = compose.onNodeWithTag(tag).performClick()

    @Test
    fun onboardingSavesPersonalAndBillingDataAndFinishes() {
        login("ida", "geheim-passwort-1")
        waitFor("vorname")
        type("vorname", "Ida")
        type("nachname", "Berg")
        type("geburtsdatum", "01.02.1990")
        type("strasse", "Hauptstraße 5")
        type("plz", "10115")
        type("ort", "Berlin")
        type("telefon", "0301234567")
        type("email", "ida@example.de")
        // The typed fields go to the server as a draft.
        compose.waitUntil(300_000) { server.lastRequest("POST", "/api/onboarding/entwurf") != null }
        // Clicked only after the draft was seen, so the draft request is not mixed up with the
        // save.
        click("speichern")

        // The billing step takes name and address over from the personal data.
        waitFor("rIban")
        // Answering yes here is what the kleinunternehmer flag checked at the end of the test
        // records.
        click("ku_ja")
        type("rIban", "DE89 3704 0044 0532 0130 00")
        type("bankName", "Musterbank")
        type("bic", "COBADEFFXXX")
        click("speichern")

        waitFor("einreichen")
        click("einreichen")
        waitFor("angemeldet")
        // The date is typed as day.month.year, but the data request carries it as ISO
        // year-month-day.
        assertEquals("1990-02-01", server.lastRequest("POST", "/api/onboarding/daten").jsonObject()["geburtsdatum"])
        val abrechnung = server.lastRequest("POST", "/api/onboarding/abrechnung").jsonObject()
        // The billing step never typed an address, so this value comes from the street entered in
        // the personal step.
        assertEquals("Hauptstraße 5", abrechnung["anschrift"])
        assertEquals(true, abrechnung["kleinunternehmer"])
    }

    @Test
    fun onboardingTrainingPutOffCountsAsDone() {
        login("vera", "geheim-passwort-7")
        waitFor("schulung-regeln")
        // Putting the training off still leads to the submit button, as if the step were done.
        click("schulungSpaeter")
        waitFor("einreichen")
        click("einreichen")
        waitFor("angemeldet")
    }

    @Test
    fun idStepShowsTheServersPrivacyPage() {
        login("jan", "geheim-passwort-2")
        waitFor("ausweisDatenschutz")
        click("ausweisDatenschutz")
        waitFor("datenschutz")
        compose.onNodeWithContentDescription("Im Browser öffnen").performClick()
        // Robolectric records the intent instead of opening a browser, so the test reads its URL
        // back. The URL starts with the server's base URL, which shows the page comes from the
        // configured server.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(server.baseUrl() + "/datenschutz.html", opened.dataString)
    }

    @Test
    fun idPhotosAreEncryptedForTheAdminsAndUploaded() {
        login("ole", "geheim-passwort-8")
        // Waiting for the submit button means sign-in has finished before the test uses the
        // application's API client.
        waitFor("ausweisEinreichen")
        // The camera does not run here, so the ID step's upload job gets the photos directly.
        val foto = ByteArrayOutputStream().also {
            // A 40×30 image compressed as PNG; the quality of 100 has no effect on PNG. The same
            // bytes stand in for all three photos.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val fotos = mutableStateMapOf("vorne" to foto, "hinten" to foto, "selfie" to foto)
        val fehler = mutableStateOf<String?>(null)
        // Built on the application's own client, the same one the signed-in screens use.
        val api = OnboardingApi((RuntimeEnvironment.getApplication() as HlaAnwendung).apiClient.api)
        // runBlocking returns only after the job has finished, so the checks below see its result.
        runBlocking {
            ImageEncryptJob(fotos, {}, {}, api, mutableStateOf("personalausweis"), mutableStateOf(true), fehler, mutableStateOf(true))
        }
        assertEquals(null, fehler.value)
        // After a successful upload the job empties the photo map.
        assertTrue(fotos.isEmpty())
        val sent = server.lastRequest("POST", "/api/onboarding/ausweis")
        assertEquals(200, sent.status)
        // The file key is wrapped for the admin with a key, by the admin's id.
        assertTrue(sent.body.contains("{\"" + server.user("chefin").id + "\":"))
        // Each of the three photos goes out twice, under its own name and under that name with
        // "Original" added, which makes six multipart file parts.
        for (teil in listOf("vorne", "vorneOriginal", "hinten", "hintenOriginal", "selfie", "selfieOriginal")) {
            assertTrue(teil, sent.body.contains("name=\"" + teil + "\"; filename="))
        }
    }

    @Test
    fun rejectedAddressShowsTheServersSuggestionsAndTheFixedOneIsSaved() {
        login("kai", "geheim-passwort-3")
        waitFor("stammdaten")
        type("strasse", "Hauptstrase 7")
        type("plz", "10115")
        type("ort", "Berlin")
        type("land", "Deutschland")
        type("iban", "DE89370400440532013000")
        // Moving between the address fields checks nothing; leaving them checks the whole address once.
        val checks = { server.requests().filter { it.path == "/api/adresse/pruefen" && it.jsonObject()["strasse"] == "Hauptstrase 7" } }
        compose.waitUntil(300_000) { checks().isNotEmpty() }
        // Four address fields were typed, yet exactly one check for this street was recorded, and
        // it already carried the country. This shows the check ran once, after the last field was
        // filled.
        assertEquals(listOf("Deutschland"), checks().map { it.jsonObject()["land"] })
        click("speichern")
        waitFor("adressHinweis")
        // The save that brought the hint ends before the suggestion is picked.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("speichern") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Picking the suggestion replaces the misspelled street before the second save.
        compose.onNodeWithText("Hauptstraße 7, 10115 Berlin, Deutschland").performScrollTo().performClick()
        click("speichern")
        waitFor("angemeldet")
        // The saved master data holds the corrected street, not the one typed.
        assertEquals("Hauptstraße 7", server.lastRequest("POST", "/api/stammdaten").jsonObject()["anschriftStrasse"])
    }

    @Test
    fun masterDataDraftIsSavedWhenTheScreenStopsAndFillsTheFormAgain() {
        login("uwe", "geheim-passwort-6")
        waitFor("stammdaten")
        type("iban", "DE89370400440532013000")
        // Moving to CREATED stops the activity, and stopping is what sends the master-data draft,
        // marked with the step "stamm".
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.waitUntil(300_000) { server.lastRequest("POST", "/api/onboarding/entwurf")?.jsonObject()?.get("schritt") == "stamm" }
        // Recreating the activity throws away the on-screen state, so the IBAN below can only come
        // back from the saved draft.
        compose.activityRule.scenario.recreate()
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitFor("stammdaten")
        // Polls, because the form is filled again only once the draft has loaded.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("iban") and hasText("DE89370400440532013000")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun contractIsSignedWithTheFinger() {
        login("lea", "geheim-passwort-4")
        waitFor("unterschreibenBereich")
        // PdfRenderer can't draw here, so the PDF opens in a viewer app through the FileProvider,
        // which counts as read.
        waitForText("Der Vertrag lässt sich hier nicht anzeigen.")
        // The label matches more than one node, so the first match is clicked.
        compose.onAllNodesWithText("Als PDF öffnen")[0].performClick()
        val pdf = shadowOf(compose.activity).nextStartedActivity
        // The content URI goes through the app's FileProvider authority and points at a PDF in the
        // cache that is named after the contract.
        assertEquals("content://com.eldano.dashboard.dateien/cache/vertrag-nda-1.pdf", pdf.dataString)
        // Consent is given before signing.
        click("zustimmung")
        // Draws one diagonal stroke over 300 ms that stays 20 px from the sides and 40 px from the
        // top and bottom of the signature pad.
        compose.onNodeWithTag("unterschrift").performScrollTo().performTouchInput {
            swipe(Offset(20f, 40f), Offset(width - 20f, height - 40f), 300)
        }
        click("unterschreiben")
        waitFor("angemeldet")
        val sent = server.lastRequest("POST", "/api/vertrag/unterschreiben").jsonObject()
        assertEquals("nda", sent["art"])
        // The signature goes to the server as a PNG data URL.
        assertTrue((sent["bild"] as String).startsWith("data:image/png;base64,"))
    }

    /**
     * Shared path for both quiz tests: open the course, confirm it was read, then open the quiz
     * and wait for its question.
     */
    private fun openQuiz(username: String) {
        login(username, "geheim-passwort-5")
        waitFor("schulung-ds")
        compose.onNodeWithTag("schulung-ds").performClick()
        tap("schulungOeffnen")
        // "Inhalt gelesen" is enabled once the content is downloaded.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("schulungGelesen") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("schulungGelesen")
        waitFor("zumQuiz")
        tap("zumQuiz")
        waitForText("Wem zeigst du Kundendaten?")
    }

    @Test
    fun passedQuizCompletesTheTrainingGate() {
        openQuiz("max")
        // Picks the first answer, the one that passes.
        compose.onNodeWithText("Niemandem").performClick()
        click("auswerten")
        waitFor("zurUebersicht")
        click("zurUebersicht")
        waitFor("weiterDashboard")
        click("weiterDashboard")
        waitFor("angemeldet")
    }

    @Test
    fun failedQuizStaysOpen() {
        openQuiz("nils")
        compose.onNodeWithText("Allen im Team").performClick()
        click("auswerten")
        waitForText("nicht bestanden.")
        compose.onNodeWithText("Quiz neu laden").assertExists()
        // A failed quiz offers a reload and no way back to the overview.
        compose.onNodeWithTag("zurUebersicht").assertDoesNotExist()
        // The server still marks training as needed, so the gate stays closed.
        assertEquals(true, server.user("nils").get("schulungNoetig"))
    }
}
