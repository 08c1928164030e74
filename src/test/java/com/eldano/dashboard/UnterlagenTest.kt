package com.eldano.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The documents and invoices in "Arbeit": own documents, termination, own invoices, model invoices. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class UnterlagenTest {
    /**
     * Runs before the activity starts, because this rule has order 0. It clears the static
     * view-model factory so each test builds one from its own application.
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

    /**
     * Started once per class; users and records pile up across tests, so each test uses a username
     * of its own.
     */
    companion object {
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
     * Runs before each test and gives the active network the internet capability, so the app sees
     * a connection.
     */
    @Before
    fun online() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * All waits share the five-minute limit of 300,000 ms.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(300_000) { done() }

    private fun waitFor(tag: String): Unit = waitUntil { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String): Unit = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A local helper, since this file does not import the library's version; hasText with its
     * defaults matches the whole text exactly.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithText(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text))

    /** Signs in and opens the page [tab] of "Arbeit". */
    private fun openWork(username: String, password: String, tab: String) {
        // Each step waits for its tag first, because each screen appears only after the step
        // before it has loaded.
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_arbeit")
        compose.onNodeWithTag("bereich_arbeit").performClick()
        waitFor("arbeit_$tab")
        compose.onNodeWithTag("arbeit_$tab").performClick()
    }

    /** Signs in, opens "Arbeit" → "Unterlagen" and there the tab [reiter]. */
    private fun openDocuments(username: String, password: String, reiter: String) {
        // Documents is a tab of "Arbeit"; the chosen sub-tab is then opened inside it.
        openWork(username, password, "unterlagen")
        waitFor("unterlagen_reiter_$reiter")
        compose.onNodeWithTag("unterlagen_reiter_$reiter").performClick()
    }

    @Test
    fun documentListOpensAContractPdf() {
        server.addUser("tom", "geheim-passwort-16", "Tom")
        server.contract("vertrag", "Rahmenvertrag")
        // Marks the contract as signed, which is what makes it show up in the contracts list.
        server.signed("tom", "vertrag")
        openDocuments("tom", "geheim-passwort-16", "vertraege")

        waitFor("ansehen_vertrag")
        compose.onNodeWithText("Rahmenvertrag").assertExists()
        // The own signature names the date of the version it signed.
        val heute = LocalDate.now(ZoneId.of("Europe/Berlin")).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        compose.onNodeWithText("Vertrag · Fassung vom $heute").assertExists()
        compose.onNodeWithTag("ansehen_vertrag").performClick()
        waitFor("dokumentAnsicht")
        compose.onNodeWithTag("dokumentTitel").assertTextEquals("Rahmenvertrag")
        // The viewer loads the file from the server; the test ends when that download succeeds.
        waitUntil { server.lastRequest("GET", "/api/vertraege/vertrag-1/datei")?.status == 200 }
    }

    @Test
    fun objectionToAServiceOverviewIsSent() {
        val ida = server.addUser("ida", "geheim-passwort-17", "Ida").set("verifiziert", true)
        // The overview id comes back from the server helper and is used in the tags below.
        val id = server.unterlagen().serviceOverview(ida, "2026-11-01", "2026-11-30", 42000, "2026-12-31")
        openDocuments("ida", "geheim-passwort-17", "leistung")

        waitFor("leistung_$id")
        compose.onNodeWithTag("leistung_$id").performClick()
        waitFor("leistungAnsicht")
        // The deadline given in ISO form appears on screen in day.month.year form.
        compose.onNodeWithText("Einwände sind bis zum 31.12.2026 möglich.").assertExists()
        compose.onNodeWithTag("einwandText").performTextInput("Die Schicht am 12.11. fehlt.")
        compose.onNodeWithTag("einwandSenden").performClick()

        // Polls the server's stored record until the objection text has been set, then compares
        // it.
        waitUntil { server.unterlagen().serviceOverviewOf(id)["einwandText"] != "" }
        assertEquals("Die Schicht am 12.11. fehlt.", server.unterlagen().serviceOverviewOf(id)["einwandText"])
        waitFor("einwandMeldung")
        compose.onNodeWithTag("einwandMeldung").assertTextEquals("Dein Einwand ist angekommen.")
    }

    @Test
    fun modelInvoicesShowTheOpenSumAndBankData() {
        server.addUser("mia", "geheim-passwort-12", "Mia").set("istModell", true)
        // Amounts are in cents: 12345 + 5000 = 17345 cents, which the header shows as "173,45 €".
        server.verwaltung().invoice("mia", "M-2026-7", "November 2026", 12345, "%PDF-1.4 Rechnung sieben")
        // This invoice is registered under the name with a capital letter, yet the header below
        // still counts two invoices.
        server.verwaltung().invoice("Mia", "M-2026-8", "Dezember 2026", 5000, "%PDF-1.4 Rechnung acht")
        server.unterlagen().bank("Agentur GmbH", "DE89370400440532013000", "COBADEFFXXX")
        openWork("mia", "geheim-passwort-12", "rechnungen")

        waitFor("modellKopf")
        compose.onNodeWithText("173,45 €").assertExists()
        compose.onNodeWithText("noch offen · 2 Rechnungen").assertExists()
        // The bank data shows the IBAN in groups of four.
        compose.onNodeWithText("DE89 3704 0044 0532 0130 00").assertExists()
        compose.onNodeWithText("M-2026-7").assertExists()

        // The title checked below shows that r2 is the second registered invoice.
        compose.onNodeWithTag("modellRechnung_r2").performScrollTo().performClick()
        waitFor("dokumentAnsicht")
        compose.onNodeWithTag("dokumentTitel").assertTextEquals("Rechnung M-2026-8")
        waitUntil { server.lastRequest("GET", "/api/modell/rechnungen/r2/datei")?.status == 200 }
    }

    @Test
    fun terminationIsSentAndItsConfirmationShown() {
        val ben = server.addUser("ben", "geheim-passwort-13", "Ben")
        // The earliest end offered is the date the request below carries as wirksamZum.
        server.unterlagen().contract(ben, "Kündigung zum Monatsende", "2027-01-31", "2027-01-31", "2027-02-28")
        openDocuments("ben", "geheim-passwort-13", "kuendigung")

        waitFor("kuendigungVorschau")
        compose.onNodeWithTag("kuendigungGrund").performTextInput("Umzug")
        compose.onNodeWithTag("kuendigungKnopf").performScrollTo().performClick()
        waitFor("kuendigungRueckfrage")
        // The termination goes out only after the confirmation question is answered yes.
        compose.onNodeWithTag("kuendigungJa").performClick()

        waitFor("kuendigungAktuell")
        val sent = server.lastRequest("POST", "/api/kuendigung").jsonObject()
        assertEquals("2027-01-31", sent["wirksamZum"])
        assertEquals("Umzug", sent["grund"])
        compose.onNodeWithTag("kuendigungMeldung").assertTextEquals(
            "Deine Kündigung ist eingegangen. Dein Vertrag endet mit Ablauf des 31.01.2027. Die Bestätigung kommt zusätzlich per E-Mail.")
        compose.onNodeWithText("Angegebener Grund: Umzug").assertExists()

        // The confirmation document has the id k1, the one the server request below fetches.
        compose.onNodeWithTag("kuendigungBestaetigung").performScrollTo().performClick()
        waitFor("dokumentAnsicht")
        compose.onNodeWithTag("dokumentTitel").assertTextEquals("Kündigungsbestätigung")
        waitUntil { server.lastRequest("GET", "/api/kuendigung/k1/bestaetigung")?.status == 200 }
    }

    @Test
    fun statementOnAViolationIsSent() {
        val eva = server.addUser("eva", "geheim-passwort-14", "Eva")
        val id = server.unterlagen().violation(eva, "verwarnung", "2026-11-03", "Schicht nicht angetreten")
        openDocuments("eva", "geheim-passwort-14", "verstoesse")

        waitFor("verstoss_$id")
        compose.onNodeWithText("Schicht nicht angetreten").assertExists()
        // The lowercase type code appears on screen as a capitalized label.
        compose.onNodeWithText("Verwarnung").assertExists()
        compose.onNodeWithTag("stellungnahme_$id").performTextInput("Ich war krank, das Attest liegt vor.")
        compose.onNodeWithTag("stellungnahmeAbgeben_$id").performClick()
        // A statement needs a second confirmation before it is sent.
        compose.onNodeWithTag("stellungnahmeBestaetigen").performClick()

        waitUntil { server.unterlagen().violationOf(id)["stellungnahme"] != "" }
        assertEquals("Ich war krank, das Attest liegt vor.", server.unterlagen().violationOf(id)["stellungnahme"])
        // After the reload the statement stands in place of the field.
        waitUntil { compose.onAllNodesWithTag("stellungnahme_$id").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Ich war krank, das Attest liegt vor.").assertExists()

        // Opens the violation's evidence file with the id b1.
        compose.onNodeWithTag("beleg_b1").performClick()
        waitFor("dokumentAnsicht")
        waitUntil { server.lastRequest("GET", "/api/verstoesse/$id/beleg/b1")?.status == 200 }
    }

    @Test
    fun terminationRefusedByTheServerNamesTheEarliestEnd() {
        val lea = server.addUser("lea", "geheim-passwort-15", "Lea")
        server.unterlagen().contract(lea, "Kündigung zum Monatsende", "2027-01-31", "2027-01-31")
        openDocuments("lea", "geheim-passwort-15", "kuendigung")
        waitFor("kuendigungVorschau")
        // Meanwhile the earliest end moved on; the page still offers the old one.
        server.unterlagen().contract(lea, "Kündigung zum Monatsende", "2027-02-28", "2027-02-28")
        compose.onNodeWithTag("kuendigungKnopf").performScrollTo().performClick()
        compose.onNodeWithTag("kuendigungJa").performClick()

        waitFor("kuendigungMeldung")
        // The server's refusal reaches the page together with the new earliest end, shown in
        // day.month.year form.
        compose.onNodeWithTag("kuendigungMeldung").assertTextEquals(
            "Dieses Vertragsende ist nicht möglich. (Frühestes Vertragsende: 28.02.2027.)")
        // No current termination is shown after the refusal.
        compose.onNodeWithTag("kuendigungAktuell").assertDoesNotExist()
    }
}
