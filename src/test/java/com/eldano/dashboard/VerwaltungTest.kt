package com.eldano.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.InvitationLinkStore
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The administration in "Mehr": users and their rights, invitations, form applications. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VerwaltungTest {
    /**
     * Order 0 makes this run before the compose rule at order 1 launches the activity.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            // Clears the factory's cached static singleton by reflection, so the next lookup
            // builds a new factory for the current test's application rather than reusing one from
            // an earlier test.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        // Set once in startServer and shared by every test in the class, so server state carries
        // over between tests.
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // These three accounts exist for all tests; the third starts without the model right,
            // which aRightChangedOnAUserHoldsOnTheServer then switches on.
            server.addUser("chef", "geheim-passwort-20", "Chefin").role("admin")
            server.addUser("meister", "geheim-passwort-22", "Meike Meister").role("master")
            server.addUser("lea", "geheim-passwort-21", "Lea").set("darfModelle", false).set("discordName", "lea.d")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    // The invitation's registration form waits for a network with internet.
    @Before
    fun online() {
        // Robolectric's shadow lets the test set the capabilities that the active network reports.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so screens that check for a connection
        // see one.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun dropLink() {
        // The link store is static, so a link left by the invitation test would otherwise reach
        // the next test.
        InvitationLinkStore.link = null
    }

    /**
     * Polls until at least one node carries the tag; after the 300000 ms default, which is five
     * minutes, waitUntil throws and the test fails.
     */
    private fun waitFor(tag: String, millis: Long = 300_000) = compose.waitUntil(millis) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Ends on the "Mehr" list, which is where every administration page starts.
     */
    private fun signIn(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        // The area tab appears only after the sign-in has finished, so waiting for it also waits
        // for the login response.
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_liste")
    }

    /**
     * Defaults to the admin account; the page entry is scrolled into view first because it may lie
     * below the visible part of the list.
     */
    private fun openAdministration(page: String, username: String = "chef", password: String = "geheim-passwort-20") {
        signIn(username, password)
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_$page")
        compose.onNodeWithTag("Verwaltung_$page").performScrollTo().performClick()
    }

    /**
     * Opens the edit sheet of the user whose rights start switched off on the server.
     */
    private fun openLea() {
        openAdministration("Zugänge")
        waitFor("zugang_lea")
        compose.onNodeWithTag("zugang_lea").performClick()
        waitFor("zugangBogen")
    }

    @Test
    fun aRightChangedOnAUserHoldsOnTheServer() {
        openLea()
        // One click flips the right from its starting value false to true.
        compose.onNodeWithTag("zugangModellRecht").performClick()
        compose.onNodeWithTag("zugangSpeichern").performScrollTo().performClick()
        waitFor("zugaenge")
        // Checks both the stored user and the field name sent in the PATCH body, so a UI change
        // that never reached the server fails here.
        assertEquals(true, server.user("lea").get("darfModelle"))
        assertEquals(true, server.lastRequest("PATCH", "/api/benutzer/lea").jsonObject()["modellRecht"])
    }

    @Test
    fun resettingThePasswordShowsTheNewStartPassword() {
        openLea()
        compose.onNodeWithTag("zugangPasswort").performScrollTo().performClick()
        waitFor("zugangStartpasswort")
        // Read only after the start password is shown, so the request has completed by then.
        val sent = server.lastRequest("POST", "/api/benutzer/lea/passwort-zuruecksetzen")
        // Matches the shown password by its prefix, since its remaining characters are not
        // asserted.
        compose.onNodeWithText("start-", substring = true).assertExists()
        assertEquals(200, sent.status)
    }

    @Test
    fun anEmptiedDiscordNameIsRefusedAndNothingIsSent() {
        openLea()
        // Clearing the field is refused by the form itself, before any request goes out.
        compose.onNodeWithTag("zugangDiscord").performTextClearance()
        compose.onNodeWithTag("zugangSpeichern").performScrollTo().performClick()
        compose.onNodeWithText("Der Discord-Name lässt sich ändern, aber nicht leeren.").assertExists()
        assertNull(server.lastRequest("PATCH", "/api/benutzer/lea"))
    }

    @Test
    fun aPlainUserGetsNoAdministration() {
        signIn("lea", "geheim-passwort-21")
        compose.onNodeWithTag("Mehr_Melden").assertExists()
        // Counts nodes instead of asserting absence, so zero means the entry is not in the tree at
        // all.
        assertEquals(0, compose.onAllNodesWithTag("Mehr_Verwaltung").fetchSemanticsNodes().size)
    }

    @Test
    fun aFormApplicationIsAccepted() {
        // The application is put on the server before the page opens, so the first load of the
        // list contains it.
        server.verwaltung().application("41", "Mara Muster", "mara@example.org", "Ich möchte mitarbeiten.")
        openAdministration("Bewerbungen")
        waitFor("bewerbung_41_annehmen")
        compose.onNodeWithTag("bewerbung_41_annehmen").performClick()
        // Accepting first asks for confirmation; only the confirm button sends the action.
        compose.onNodeWithText("Annehmen?").assertExists()
        compose.onNodeWithTag("bewerbungBestaetigen").performClick()
        waitFor("bewerbungMeldung")
        compose.onNodeWithText("Discord-Einladung an mara@example.org gesendet.", substring = true).assertExists()
        // The server recorded the accept action under the application's id.
        assertEquals("annehmen", server.verwaltung().applicationAction("41"))
    }

    @Test
    fun aFormApplicationActionThatFailsStaysShownAfterTheReload() {
        server.verwaltung().application("43", "Paul Probe", "paul@example.org", "Ich möchte auch mitarbeiten.")
        // Keeps the original handler, so the finally block can restore it for later tests on the
        // shared server.
        val action = server.routeOf("POST", "/api/verwaltung/formular-bewerbungen/*")
        // The wildcard makes every application action fail with 422 and this message.
        server.route("POST", "/api/verwaltung/formular-bewerbungen/*") { StandInServer.Reply.error(422, "Die Vorlage der Antwort fehlt.") }
        try {
            openAdministration("Bewerbungen")
            waitFor("bewerbung_43_annehmen")
            // An application that came in meanwhile shows once the list has reloaded after the action.
            server.verwaltung().application("44", "Rita Reload", "rita@example.org", "Ich auch.")
            compose.onNodeWithTag("bewerbung_43_annehmen").performClick()
            compose.onNodeWithTag("bewerbungBestaetigen").performClick()
            // The application added after the first load appears only through a reload, so seeing
            // it proves the list reloaded after the failed action.
            waitFor("bewerbung_44_annehmen")
            // The error text is still visible after that reload.
            compose.onNodeWithText("Die Vorlage der Antwort fehlt.", substring = true).assertExists()
        } finally {
            // Runs even when an assertion above fails, so the route never stays broken for other
            // tests.
            server.route("POST", "/api/verwaltung/formular-bewerbungen/*", action)
        }
    }

    @Test
    fun anInvitationCreatedByTheAdminIsRedeemedByANewUser() {
        openAdministration("Einladungen")
        waitFor("vEinladungLink")
        compose.onNodeWithTag("vEinladungNotiz").performTextInput("Für Nina")
        compose.onNodeWithTag("vEinladungLink").performClick()
        waitFor("vEinladungErgebnisLink")
        val token = server.einladungen().tokens().last()
        // The invitation list shows an entry keyed by that token once it has reloaded.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("vEinladung_$token").fetchSemanticsNodes().isNotEmpty() }

        // Signed out, the link leads to the registration.
        compose.onNodeWithTag("mehrZurueck").performClick()
        compose.onNodeWithTag("mehrZurueck").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performScrollTo().performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
        // onActivity runs the block on the main thread; the link goes straight to the running
        // activity's handleIntent instead of a new launch.
        compose.activityRule.scenario.onActivity {
            it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hladashboard://einladung?token=$token")))
        }
        waitFor("einladungVorname")
        compose.onNodeWithTag("einladungVorname").performTextInput("Nina")
        compose.onNodeWithTag("einladungNachname").performTextInput("Neu")
        compose.onNodeWithTag("einladungEmail").performTextInput("nina@example.org")
        compose.onNodeWithTag("einladungTelefon").performTextInput("030 5678")
        compose.onNodeWithTag("einladungPasswort").performTextInput("neues-passwort-2")
        compose.onNodeWithTag("einladungPasswort2").performTextInput("neues-passwort-2")
        // The button is scrolled to first because the long form may hide it below the visible
        // area.
        compose.onNodeWithTag("einladungRegistrieren").performScrollTo().performClick()
        waitFor("einladungBenutzername")
        // The registration created an account on the server that holds the plain user role.
        assertEquals("nutzer", server.user("nina.n").get("rolle"))
    }

    @Test
    fun aSocialAccountIsCreatedItsPasswordShowsOnlyOnRequestAndItIsDeletedAfterTheQuestion() {
        // Signs in as the master user, not the admin, to reach this page.
        openAdministration("Social Media", "meister", "geheim-passwort-22")
        waitFor("vKontenNeu")
        compose.onNodeWithTag("vKontenNeu").performClick()
        waitFor("vKontoBogen")
        compose.onNodeWithTag("vKontoPlattform").performClick()
        compose.onNodeWithTag("vKontoPlattform_instagram").performClick()
        compose.onNodeWithTag("vKontoBezeichnung").performTextInput("Agentur-Profil")
        compose.onNodeWithTag("vKontoBenutzername").performTextInput("agentur.insta")
        compose.onNodeWithTag("vKontoPasswortFeld").performTextInput("insta-geheim-1")
        compose.onNodeWithTag("vKontoAdmin_" + server.user("chef").id).performScrollTo().performClick()
        compose.onNodeWithTag("vKontoSpeichern").performClick()
        val id = "k1"
        waitFor("vKonto_$id")
        compose.onNodeWithText("Instagram · agentur.insta").assertExists()
        // The password must not appear anywhere until it is requested.
        assertEquals(0, compose.onAllNodesWithText("insta-geheim-1", substring = true).fetchSemanticsNodes().size)

        compose.onNodeWithTag("vKontoAnzeigen_$id").performClick()
        waitFor("vKontoPasswort")
        compose.onNodeWithText("Passwort: insta-geheim-1").assertExists()
        // Showing the password logs exactly one access of type "anzeigen" on the server.
        assertEquals(listOf("anzeigen"), server.verwaltung().accountAccesses(id))
        // The create request sent only the chosen admin's id in its admins list.
        assertEquals(listOf(server.user("chef").id), server.lastRequest("POST", "/api/verwaltung/konten").jsonObject()["admins"])

        compose.onNodeWithTag("vKontoPasswortZu").performClick()
        // Deleting asks first; the prompt names the account by its user name.
        compose.onNodeWithTag("vKontoLoeschen_$id").performScrollTo().performClick()
        waitFor("rueckfrageJa")
        compose.onNodeWithText("„agentur.insta“ wird mit Passwort und Freigaben gelöscht.").assertExists()
        compose.onNodeWithTag("rueckfrageJa").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithText("„agentur.insta“ gelöscht.").fetchSemanticsNodes().isNotEmpty() }
        // After the confirmation no account is left on the server.
        assertEquals(emptyList<String>(), server.verwaltung().accountIds())
    }

    @Test
    fun earningsSavedForAPlatformShowTheirPeriod() {
        // Adds a platform on the server so the page lists a row for it.
        server.verwaltung().platform("fansly", "Fansly")
        openAdministration("Plattformen")
        waitFor("vPlattformZeile_fansly")
        compose.onNodeWithTag("vPlattformZeile_fansly").performClick()
        waitFor("vpvSpeichern")
        compose.onNodeWithTag("vpvRhythmus_halbmonat").performClick()
        // Replaces the cent value of the first tier with 9.
        compose.onNodeWithTag("vpvCt_0").performTextReplacement("9")
        compose.onNodeWithTag("vpvSpeichern").performScrollTo().performClick()
        waitFor("vpvMeldung")
        compose.onNodeWithText("Verdienst-Einstellungen gespeichert.").assertExists()

        // Today is taken in the German time zone the test fixes here; the half-month period is
        // days 1 to 15 or day 16 to the month's end.
        val today = LocalDate.now(ZoneId.of("Europe/Berlin"))
        // For example, on day 10 the expected period is days 1 to 15, and on day 20 of a 30-day
        // month it is days 16 to 30.
        val (from, to) = if (today.dayOfMonth <= 15) today.withDayOfMonth(1) to today.withDayOfMonth(15)
        else today.withDayOfMonth(16) to today.withDayOfMonth(today.lengthOfMonth())
        val format = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        compose.onNodeWithText("Aktueller Zeitraum: ${from.format(format)} – ${to.format(format)}").assertExists()
        val stored = server.verwaltung().earnings("fansly")
        assertEquals("halbmonat", stored["auszahlung"])
        // The stored tier value comes back as a Long, so it is compared with 9L.
        assertEquals(9L, ((stored["staffel"] as List<*>)[0] as Map<*, *>)["cent"])
    }

    @Test
    fun anApplicantIsAnsweredFromTheCard() {
        server.verwaltung().applicant("paul@example.org", "Paul Probe", "Schreibtest bestanden")
        openAdministration("Bewerber")
        // The card's button tag carries the applicant's address as its key.
        waitFor("vzBewerberUebernehmen_paul@example.org")
        compose.onNodeWithText("Schreibtest bestanden").assertExists()
        compose.onNodeWithTag("vzBewerberUebernehmen_paul@example.org").performClick()
        // The recipient line shows only the first part of the stored name with the address.
        compose.onNodeWithText("An: Paul <paul@example.org>").assertExists()
        compose.onNodeWithTag("vzBewerberAbsage").performClick()
        // The preview text appears only after a reply type has been chosen.
        waitFor("vzBewerberVorschauText")
        compose.onNodeWithText("Hallo Paul, leider können wir dir keine Zusage geben.").assertExists()
        compose.onNodeWithTag("vzBewerberSenden").performClick()
        waitFor("vzBewerberGesendet")
        compose.onNodeWithText("Absage an paul@example.org gesendet.").assertExists()
        // The server recorded the rejection as the answer to that applicant.
        assertEquals("absage", server.verwaltung().applicantAnswer("paul@example.org"))
    }

    @Test
    fun anInvoiceFiledForAPeriodShowsInTheFinanceOverview() {
        openAdministration("Finanzen")
        waitFor("vRechnungNeu")
        compose.onNodeWithTag("vRechnungNeu").performClick()
        compose.onNodeWithTag("vRechnungModell").performTextInput("lea")
        compose.onNodeWithTag("vRechnungZeitraum").performTextInput("Oktober 2026")
        // The amount is typed in German number format, with a dot for thousands and a comma for
        // cents.
        compose.onNodeWithTag("vRechnungBetrag").performTextInput("1.234,50")
        // A small file with a PDF header in the cache directory stands for the document the picker
        // returns.
        val pdf = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "oktober.pdf").apply { writeText("%PDF-1.4") }
        compose.onNodeWithTag("vRechnungPdf").performClick()
        compose.activityRule.scenario.onActivity {
            // Takes the picker intent the click started and answers it as if the user had chosen
            // the file.
            val chooser = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        }
        // The chosen file's name appears once the app has received the result.
        compose.waitUntil(300_000) { compose.onAllNodesWithText("oktober.pdf").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vRechnungOk").performClick()
        waitFor("vRechnung_r1")
        compose.onNodeWithText("Oktober 2026 · 1.234,50 €").assertExists()
        compose.onNodeWithText("Offen: 1.234,50 €").assertExists()
        // 1.234,50 euros becomes 123450 cents; going through toString works whatever number type
        // the map holds.
        assertEquals(123450L, server.verwaltung().invoices()[0]["betragCent"].toString().toLong())
    }

    @Test
    fun aWrongAmountOnTheFinancePageIsNamedWithoutTheMinimumPayout() {
        openAdministration("Finanzen")
        waitFor("vRechnungNeu")
        compose.onNodeWithTag("vRechnungNeu").performClick()
        compose.onNodeWithTag("vRechnungModell").performTextInput("lea")
        compose.onNodeWithTag("vRechnungZeitraum").performTextInput("November 2026")
        // Three decimal places are not a valid euro amount, so the form rejects it.
        compose.onNodeWithTag("vRechnungBetrag").performTextInput("12,505")
        compose.onNodeWithTag("vRechnungOk").performClick()
        // The exact message shows the expected format and nothing more.
        compose.onNodeWithText("Bitte einen Betrag in Euro angeben, z. B. 50 oder 12,50.").assertExists()
    }

    @Test
    fun theBankDetailsSheetShowsTheStoredAccount() {
        openAdministration("Finanzen")
        waitFor("vBank")
        compose.onNodeWithTag("vBank").performClick()
        compose.onNodeWithTag("vBankEmpfaenger").performTextInput("Agentur GmbH")
        compose.onNodeWithTag("vBankIban").performTextInput("DE02120300000000202051")
        compose.onNodeWithTag("vBankOk").performClick()
        waitFor("vBankGespeichert")
        // Cancelling closes the sheet, so reopening must load the saved values again.
        compose.onNodeWithText("Abbrechen").performClick()
        compose.onNodeWithTag("vBank").performClick()
        // Matches one node that has both the field tag and the saved text, which proves the stored
        // account was loaded.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("vBankEmpfaenger") and hasText("Agentur GmbH")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openOnboardingApplication(username: String, name: String) {
        // Each call creates a new user who still needs onboarding, so the two onboarding tests use
        // different user names.
        server.addUser(username, "geheim-passwort-23", name).onboarding(true)
        // The birth date is stored in ISO order; the review screen shows it as day, month and
        // year.
        server.bewerbungen().submitted(username, mapOf("vorname" to name, "geburtsdatum" to "2000-05-04"))
        openAdministration("Onboarding")
        waitFor("vOnboarding_$username")
        compose.onNodeWithTag("vOnboarding_$username").performClick()
        waitFor("vOnboardingFreischalten")
    }

    @Test
    fun anOnboardingApplicationIsReviewedAndApproved() {
        openOnboardingApplication("nora", "Nora Neu")
        compose.onNodeWithText("Geburtsdatum: 04.05.2000", substring = true).assertExists()
        compose.onNodeWithTag("vOnboardingFreischalten").performScrollTo().performClick()
        compose.onNodeWithTag("vOnboardingBestaetigen").performClick()
        waitFor("vOnboardingMeldung")
        compose.onNodeWithText("Zugang freigeschaltet.").assertExists()
        // Approving clears the user's onboarding flag on the server.
        assertEquals(false, server.user("nora").get("onboardingNoetig"))
    }

    @Test
    fun anApplicationDecidedMeanwhileIsNotDecidedAgain() {
        openOnboardingApplication("nina", "Nina Neu")
        // The server decides the application after the screen has loaded, so the screen's data is
        // out of date.
        server.bewerbungen().decide("nina", "ablehnen")
        compose.onNodeWithTag("vOnboardingFreischalten").performScrollTo().performClick()
        compose.onNodeWithTag("vOnboardingBestaetigen").performClick()
        waitFor("vOnboardingFehler")
        compose.onNodeWithText("Diese Bewerbung wurde inzwischen abgelehnt.").assertExists()
        // The app must stop before posting the action, so the server sees no action request for
        // this user.
        assertNull(server.lastRequest("POST", "/api/verwaltung/bewerbungen/" + server.user("nina").id + "/aktion"))
        // The flag stays set because nothing was approved.
        assertEquals(true, server.user("nina").get("onboardingNoetig"))
    }
}
