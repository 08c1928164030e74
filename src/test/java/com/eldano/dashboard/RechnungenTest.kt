/*
 * Drives the invoice pages of HauptAktivitaet end to end against a StandInServer started once for
 * the class, and reads the results back from that server's invoice store. Before each test a fresh
 * view model factory is set up, then the activity is launched, then the network is reported
 * online, in that order. The helpers build on one another: a user is created on the server, signs
 * in through the login form and opens the invoices section. For most tests the user then opens the
 * writing form, whose lower fields are scrolled into view before use. The server and its data stay
 * up across all tests, so each test uses its own user name.
 */
package com.eldano.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The own invoices in "Arbeit" → "Rechnungen": write one in the portal, upload one as PDF; an admin sets a status. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class RechnungenTest {
    /**
     * Order 0 runs this rule before the compose rule launches the activity. Clearing the static
     * _instance of AndroidViewModelFactory by reflection makes the next lookup build a new factory
     * for the current test's application, instead of reusing the one cached in an earlier test.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches HauptAktivitaet for every test once the factory is reset. Its activityRule is also
     * what pick reaches into for the shadow activity.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        // One server serves the whole class, so its users and invoices persist from test to test.
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Set before any test launches the activity, and left in place for the lifetime of the
            // class.
            System.setProperty("hla.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun online() {
        // Robolectric's shadow connectivity manager gets an active network with the internet
        // capability, so connectivity checks in the app report online in each test.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Polls the compose tree for up to 300 000 ms, five minutes, and fails the test with a timeout
     * if the condition stays false.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(300_000) { done() }

    /**
     * fetchSemanticsNodes on all nodes returns an empty list for an absent tag rather than
     * throwing an assertion error while waiting.
     */
    private fun waitFor(tag: String): Unit = waitUntil { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String): Unit = waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Every freelancer gets the same password and a display name with its first letter raised, so
     * "ina" shows as "Ina", plus exactly one platform with id "nova". Tests that need two
     * platforms overwrite that list.
     */
    private fun freelancer(username: String): StandInServer.User =
        server.addUser(username, "geheim-passwort-20", username.replaceFirstChar { it.uppercase() })
            .set("plattformen", listOf(mapOf("id" to "nova", "name" to "Nova", "farbe" to "blau")))

    /** [username] signs in and opens "Arbeit" → "Rechnungen". */
    private fun openInvoices(username: String) {
        // The fields are typed into only once the login form exists. Each section tab is waited
        // for because it appears only after the sign-in reply arrives.
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-20")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_arbeit")
        compose.onNodeWithTag("bereich_arbeit").performClick()
        waitFor("arbeit_rechnungen")
        compose.onNodeWithTag("arbeit_rechnungen").performClick()
    }

    /** A freelancer with the platform Nova opens "Arbeit" → "Rechnungen" → "Rechnung schreiben". */
    private fun openInvoiceForm(username: String): StandInServer.User {
        val user = freelancer(username)
        openInvoices(username)
        waitFor("rechnung_schreiben")
        compose.onNodeWithTag("rechnung_schreiben").performClick()
        waitFor("rechnungSchreiben")
        return user
    }

    /** The field [tag] of the form, scrolled into view. */
    private fun inForm(tag: String) = compose.onNodeWithTag("rechnungSchreiben").performScrollToNode(hasTestTag(tag)).let { compose.onNodeWithTag(tag) }

    /** Picks [file] in the document picker that the form's PDF button opened. */
    private fun pick(file: File) {
        // The click must come first: it starts the document picker for a result, which the shadow
        // activity records as the next started activity.
        inForm("rechnung-pdf").performClick()
        compose.activityRule.scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            // The recorded picker intent is answered with RESULT_OK and a file URI, as if the user
            // had chosen that file. nextStartedActivityForResult takes the entry off the queue, so
            // each pick needs its own click.
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    private fun send() {
        // Sending takes two steps: the submit button opens a confirmation, and only the confirm
        // button there sends the invoice.
        inForm("rechnung-absenden").performClick()
        waitFor("rechnungBestaetigen")
        compose.onNodeWithTag("rechnungBestaetigen").performClick()
    }

    @Test
    fun anInvoiceWrittenInThePortalIsSubmitted() {
        val ina = openInvoiceForm("ina")
        compose.onNodeWithTag("rechnung-leistung").performTextInput("Chat Dezember")
        inForm("rechnung-betrag").performTextInput("1.234,50")
        send()

        waitFor("rechnungBestaetigung")
        // single() also checks that exactly one invoice exists for this user. The amount is stored
        // in the same German notation that was typed, with dot grouping and comma decimals.
        val invoice = server.rechnungen().of(ina).single()
        assertEquals("1.234,50", invoice["betrag"])
        assertEquals("nova", invoice["plattformId"])
        assertEquals("eingereicht", invoice["status"])
        // The confirmation must quote the number the server assigned, so the expected text is
        // built from the stored invoice rather than a fixed string.
        compose.onNodeWithTag("rechnungBestaetigung").assert(hasText("(Nr. ${invoice["rechnungsnummer"]}) ist erfolgreich eingegangen.", substring = true))
        // The new invoice shows up in the list as a row tagged with its server id.
        waitFor("rechnung_${invoice["id"]}")
    }

    @Test
    fun theFormOpensEmptyAfterAnInvoiceIsSent() {
        openInvoiceForm("ria")
        compose.onNodeWithTag("rechnung-leistung").performTextInput("Chatbetreuung November")
        inForm("rechnung-betrag").performTextInput("1.250,00")
        send()
        waitFor("rechnungBestaetigung")
        compose.onNodeWithTag("rechnung_schreiben").performClick()
        waitFor("rechnungSchreiben")
        // Reads the field's EditableText from its semantics node; an empty string shows that the
        // previous entry was not kept.
        assertEquals("", compose.onNodeWithTag("rechnung-leistung").fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun aPdfInvoiceIsUploadedAndServedBack() {
        val ole = openInvoiceForm("ole")
        // Switches the form from writing an invoice to uploading a finished PDF.
        compose.onNodeWithTag("weg_hochladen").performClick()
        inForm("rechnung-upbetrag").performTextInput("80")
        // The file's text starts with the PDF header, and exactly this text must arrive at the
        // server as the stored content.
        pick(File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "eigene.pdf").apply { writeText("%PDF-1.4 eigene Rechnung") })
        // The form lists the attachment as "rechnung.pdf", not under the picked file's own name.
        // Waiting for it makes sure the file has been read before sending.
        waitForText("rechnung.pdf")
        send()

        waitFor("rechnungBestaetigung")
        val invoice = server.rechnungen().of(ole).single()
        assertEquals("80", invoice["betrag"])
        assertEquals("%PDF-1.4 eigene Rechnung", (invoice["datei"] as Map<*, *>)["inhalt"])
        waitFor("rechnung_${invoice["id"]}")
        // Shown as the other invoices: the amount in €, no empty hint, the viewer titled.
        compose.onNodeWithTag("rechnung_${invoice["id"]}").assert(hasText("80,00 €"))
        // useUnmergedTree is needed because this tag sits inside the merged semantics of the
        // invoice row. An empty list means no minimum hint is shown.
        assertTrue(compose.onAllNodesWithTag("rechnungMindest_${invoice["id"]}", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithTag("rechnung_${invoice["id"]}").performClick()
        waitFor("dokumentAnsicht")
        compose.onNodeWithTag("dokumentTitel").assert(hasText("Rechnung ", substring = true))
        // The viewer counts as loaded only once the server has answered the file download for this
        // invoice with status 200.
        waitUntil { server.lastRequest("GET", "/api/rechnungen/${invoice["id"]}/datei")?.status == 200 }
    }

    @Test
    fun theAmountOfAnOwnInvoiceShowsInEuroAndCent() {
        val tim = openInvoiceForm("tim")
        compose.onNodeWithTag("rechnung-leistung").performTextInput("Chat Januar")
        inForm("rechnung-betrag").performTextInput("310,5")
        // send() is not used here because the amount in the confirmation is checked before
        // confirming: "310,5" must come back padded to two decimals as "310,50 €".
        inForm("rechnung-absenden").performClick()
        waitFor("rechnungBestaetigen")
        compose.onNode(hasText("310,50 €", substring = true)).assertExists()
        compose.onNodeWithTag("rechnungBestaetigen").performClick()
        // Waiting for a non-empty list first keeps single() from failing while the invoice is
        // still on its way.
        waitUntil { server.rechnungen().of(tim).isNotEmpty() }
        val id = server.rechnungen().of(tim).single()["id"]
        waitFor("rechnung_$id")
        compose.onNodeWithTag("rechnung_$id").assert(hasText("310,50 €"))
    }

    @Test
    fun theInvoicesOfASecondPlatformAreChosenOnThePage() {
        // This second set replaces the single platform given by freelancer with two, so the page
        // offers a choice of platform.
        val lea = freelancer("lea").set("plattformen", listOf(mapOf("id" to "nova", "name" to "Nova", "farbe" to "blau"), mapOf("id" to "luna", "name" to "Luna", "farbe" to "rot")))
        server.rechnungen().invoice(lea, "eingereicht", "2026-11", "99,00", "nova")
        // The draft belongs to the second platform, so its submit button can appear only after
        // that platform is picked.
        val draft = server.rechnungen().invoice(lea, "entwurf", "2026-11", "50,00", "luna")
        openInvoices("lea")
        waitFor("rechnungen-plattform")
        compose.onNodeWithTag("rechnungen-plattform").performClick()
        compose.onNodeWithTag("rechnungen-plattform_luna").performClick()
        // The submit button sits inside the merged row, hence the unmerged tree.
        waitUntil { compose.onAllNodesWithTag("einreichen_$draft", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anInvoiceWithoutAnAmountIsNotSent() {
        val uwe = openInvoiceForm("uwe")
        compose.onNodeWithTag("rechnung-leistung").performTextInput("Chat Dezember")
        // With a description but no amount the submit button stays off, and typing "12" is enough
        // to turn it on.
        inForm("rechnung-absenden").assertIsNotEnabled()
        inForm("rechnung-betrag").performTextInput("12")
        inForm("rechnung-absenden").assertIsEnabled()
        // Nothing may reach the server, since the button was never pressed.
        assertTrue(server.rechnungen().of(uwe).isEmpty())
    }

    @Test
    fun aFileThatIsNoPdfIsRefused() {
        val eva = openInvoiceForm("eva")
        compose.onNodeWithTag("weg_hochladen").performClick()
        // The picked file has a .txt name and plain text instead of PDF content.
        pick(File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "notiz.txt").apply { writeText("nur Text") })
        waitFor("rechnungSchreibenFehler")
        compose.onNodeWithTag("rechnungSchreibenFehler").assertTextEquals("Das ist keine PDF-Datei.")
        inForm("rechnung-absenden").assertIsNotEnabled()
        assertTrue(server.rechnungen().of(eva).isEmpty())
    }

    @Test
    fun aDraftOfTheAgencyIsSubmitted() {
        // The draft is placed on the server before sign-in, so it is in the list as soon as the
        // page loads.
        val id = server.rechnungen().invoice(freelancer("kai"), "entwurf", "2026-11", "99,00", "nova")
        openInvoices("kai")
        waitUntil { compose.onAllNodesWithTag("einreichen_$id", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("einreichen_$id").performClick()
        compose.onNodeWithTag("einreichenBestaetigen").performClick()
        // The server's stored status is checked first, then the status chip in the list.
        waitUntil { server.rechnungen().of(server.user("kai")).single()["status"] == "eingereicht" }
        waitUntil { compose.onAllNodesWithTag("status_eingereicht", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a dialog with a text field never gets idle under a taller size (robolectric#8460)
    fun anAdminSetsTheStatusOfAFreelancersInvoice() {
        // The freelancer's invoice is seeded as already submitted, which is the state in which the
        // admin is offered a status button.
        val finn = freelancer("finn")
        val id = server.rechnungen().invoice(finn, "eingereicht", "2026-11", "120,00", "nova")
        // Only the admin signs in; the page lists the freelancer's invoice with a status button
        // for it.
        server.addUser("ada", "geheim-passwort-20", "Ada").role("admin")
        openInvoices("ada")
        waitFor("statusSetzen_$id")
        compose.onNodeWithTag("statusSetzen_$id").performClick()
        compose.onNodeWithTag("ziel_bezahlt").performClick()
        compose.onNodeWithTag("statusSetzenOk").performClick()
        waitUntil { server.rechnungen().of(finn).single()["status"] == "bezahlt" }
        // Once the invoice is marked paid, it no longer offers a status button.
        waitUntil { compose.onAllNodesWithTag("statusSetzen_$id").fetchSemanticsNodes().isEmpty() }
    }
}
