/*
 * Exercises the shift page in the work section against one StandInServer for the whole class, on
 * which the admin account is created once and shared by several tests. Users plan shifts through
 * the form, whose dates are typed in the eingabe pattern, while seeded shifts and checked request
 * bodies use the server_ pattern. Admin tests seed shifts directly on the server, sign in as the
 * admin and act on rows found by scrolling the shift list. The server keeps every user and shift
 * across tests, so each test works with its own user and ids. Before each test the view model
 * factory is reset ahead of the activity launch, and the network is reported online.
 */
package com.eldano.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The shift page in "Arbeit": planning, the cancellation request and the admin's decision. */
@RunWith(AndroidJUnit4::class)
class SchichtenTest {
    /**
     * Runs before the compose rule and clears the cached AndroidViewModelFactory instance, so no
     * factory is carried over from an earlier test's application.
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
        // Shift times are built in this zone so that they match the times the page shows.
        private val berlin = ZoneId.of("Europe/Berlin")
        // The pattern typed into the form's start and end fields.
        private val eingabe = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
        // The pattern in which the server stores shift times and receives them in request bodies.
        private val server_ = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
        // The single platform given to users; its id "p1" is what a saved shift must carry.
        private val nova = mapOf("id" to "p1", "name" to "Nova", "farbe" to "lila")

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // The admin exists for every test in the class and never gets a platform list.
            server.addUser("kim", "geheim-passwort-10", "Kim").role("admin")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun online() {
        // Gives the shadow active network the internet capability, so the app sees itself online.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(300_000) { done() }

    private fun waitFor(tag: String): Unit = waitUntil { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun openShifts(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_arbeit")
        compose.onNodeWithTag("bereich_arbeit").performClick()
        // The plan button is the sign that the shift section is shown.
        waitFor("schicht_planen")
    }

    /** Scrolls the shift list to [tag] once the plan has loaded it. */
    private fun scrollTo(tag: String) = waitUntil {
        // performScrollToNode throws while the row is not yet in the list. runCatching turns that
        // into false, so the scroll is retried until the plan has loaded the row or the wait times
        // out.
        runCatching { compose.onNodeWithTag("schicht_liste").performScrollToNode(hasTestTag(tag)) }.isSuccess
    }

    private fun logout() {
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        // The logout entry may lie below the fold, so it is scrolled to before the click, and a
        // confirmation follows.
        compose.onNodeWithTag("abmelden").performScrollTo().performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
    }

    private fun planForm(start: LocalDateTime, end: LocalDateTime) {
        // The button is off while the plan loads.
        waitUntil { compose.onNodeWithTag("schicht_planen").fetchSemanticsNode().config.contains(SemanticsProperties.Disabled).not() }
        compose.onNodeWithTag("schicht_planen").performClick()
        waitFor("schicht_formular")
        // Text replacement overwrites whatever the form puts into the date fields when it opens.
        compose.onNodeWithTag("schicht_beginn").performTextReplacement(start.format(eingabe))
        compose.onNodeWithTag("schicht_ende").performTextReplacement(end.format(eingabe))
    }

    @Test
    fun plannedShiftIsRequestedAndShownInThePlan() {
        server.addUser("mia", "geheim-passwort-12", "Mia").set("plattformen", listOf(nova))
        openShifts("mia", "geheim-passwort-12")
        // Two days ahead at 10:00 keeps the shift in the future, whatever time the test runs.
        val start = LocalDateTime.now(berlin).plusDays(2).withHour(10).withMinute(0)
        planForm(start, start.plusHours(4))
        compose.onNodeWithTag("schicht_notiz").performTextInput("Frühdienst")
        compose.onNodeWithTag("schicht_speichern").performClick()

        waitUntil { server.lastRequest("POST", "/api/schichten") != null }
        // The body is read once the request has been recorded, and its start is compared in the
        // server pattern.
        val body = server.lastRequest("POST", "/api/schichten").jsonObject()
        assertEquals(start.format(server_), body["beginn"])
        assertEquals("p1", body["plattformId"])
        // No user id is sent for an own request, and the platform comes from the user's only
        // platform.
        assertNull(body["benutzerId"])
        // The row of the new request (its id depends on the shifts the other tests made).
        waitUntil {
            compose.onAllNodesWithTag("schicht_formular").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Frühdienst").fetchSemanticsNodes().isNotEmpty()
        }
        // The new row shows the chip for the requested status.
        compose.onNodeWithTag("schicht_status_beantragt").assertExists()
    }

    @Test
    fun theOccupancyFollowsTheShifts() {
        val uma = server.addUser("uma", "geheim-passwort-16", "Uma").set("plattformen", listOf(nova))
        val start = LocalDateTime.now(berlin).plusDays(1).withHour(12).withMinute(0)
        // Seeded as requested, so the admin is offered an approve button for it.
        val id = server.schichten().add(uma, start.format(server_), start.plusHours(3).format(server_), "beantragt", "p1")
        openShifts("kim", "geheim-passwort-10")
        scrollTo("schicht_genehmigen_$id")
        // Pressed through its action: sections that load above the row can move it after the scroll.
        compose.onNodeWithTag("schicht_genehmigen_$id").performSemanticsAction(SemanticsActions.OnClick)
        // The server must have recorded the approval before the list is checked.
        waitUntil { server.schichten().shift(id)["status"] == "genehmigt" }
        // After approval the person appears by display name followed by a colon in the plan, found
        // by scrolling the list to that text.
        waitUntil { runCatching { compose.onNodeWithTag("schicht_liste").performScrollToNode(hasText("Uma: ", substring = true)) }.isSuccess }
    }

    @Test
    fun shiftEndingBeforeItStartsIsRefused() {
        server.addUser("ole", "geheim-passwort-13", "Ole").set("plattformen", listOf(nova))
        openShifts("ole", "geheim-passwort-13")
        val start = LocalDateTime.now(berlin).plusDays(3).withHour(18).withMinute(0)
        // The end lies two hours before the start.
        planForm(start, start.minusHours(2))
        compose.onNodeWithTag("schicht_speichern").performClick()
        waitFor("schicht_formular_fehler")
        compose.onNodeWithText("Das Ende muss nach dem Beginn liegen.").assertExists()
        // The form refuses the input itself, so no create request is ever recorded.
        assertNull(server.lastRequest("POST", "/api/schichten"))
    }

    @Test
    fun lateCancellationRequestIsFlaggedAndTheAdminApprovesIt() {
        val pia = server.addUser("pia", "geheim-passwort-14", "Pia").set("plattformen", listOf(nova))
        // The shift starts three hours from now and is already approved, which is what the
        // short-notice flag checked below is tested against.
        val start = LocalDateTime.now(berlin).plusHours(3).withSecond(0).withNano(0)
        val id = server.schichten().add(pia, start.format(server_), start.plusHours(5).format(server_), "genehmigt", "p1")
        openShifts("pia", "geheim-passwort-14")
        scrollTo("schicht_aktionen_$id")
        // The cancel action sits in the row's action menu, which has to be opened first.
        compose.onNodeWithTag("schicht_aktionen_$id").performClick()
        waitFor("schicht_storno_$id")
        compose.onNodeWithTag("schicht_storno_$id").performClick()
        waitFor("schicht_grund")
        compose.onNodeWithTag("schicht_grund").performTextInput("Krank")
        compose.onNodeWithTag("schicht_frage_ok").performClick()
        waitUntil { server.schichten().shift(id)!!["status"] == "stornoBeantragt" }
        assertEquals("Krank", server.schichten().shift(id)!!["stornoGrund"])
        // The short-notice flag is stored as a string, and a non-empty value marks the request as
        // late.
        assertTrue((server.schichten().shift(id)!!["stornoKurzfristig"] as String).isNotEmpty())
        // Signs out so the admin can sign in within the same activity.
        logout()

        openShifts("kim", "geheim-passwort-10")
        scrollTo("schicht_storno_ok_$id")
        // The row is flagged (the list may show the shift in more than one place).
        compose.onAllNodesWithText("1× kurzfristig").onFirst().assertExists()
        compose.onNodeWithTag("schicht_storno_ok_$id").performClick()
        waitUntil { server.schichten().shift(id)!!["status"] == "storniert" }
        // The approval's PATCH body carries under "erwartet" the status the shift had when the
        // admin decided.
        val expected = server.lastRequest("PATCH", "/api/schichten/$id").jsonObject()["erwartet"] as Map<*, *>
        assertEquals("stornoBeantragt", expected["status"])
    }

    @Test
    fun anAdminOverridesTheRatingOfAKeptShiftInThePersonsReliability() {
        val rea = server.addUser("rea", "geheim-passwort-15", "Rea").set("plattformen", listOf(nova))
        // An ended shift that begins in this month (also in a month's first hour).
        val now = LocalDateTime.now(berlin).withSecond(0).withNano(0)
        val monthStart = now.toLocalDate().withDayOfMonth(1).atStartOfDay()
        // At 15:00 the shift runs from 13:30 to 14:30. At 00:20 on the first of the month, thirty
        // minutes back would fall into the previous month, so the end becomes 00:19 and the start
        // below is clipped to 00:00.
        val end = if (now.minusMinutes(30) > monthStart) now.minusMinutes(30) else now.minusMinutes(1)
        val id = server.schichten().add(rea, maxOf(end.minusHours(1), monthStart).format(server_), end.format(server_), "genehmigt", "p1")
        // Seeds an IN count of 1000 for the user on platform p1, which the reliability sum is
        // computed from.
        server.schichten().inCount(rea, "p1", 1000)
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput("kim")
        compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-10")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Verwaltung")
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_Zugänge")
        // The admin path runs through More, then Verwaltung, then the access list, with each entry
        // scrolled to before it is clicked.
        compose.onNodeWithTag("Verwaltung_Zugänge").performScrollTo().performClick()
        waitFor("zugang_rea")
        compose.onNodeWithTag("zugang_rea").performScrollTo().performClick()

        // The ended approved shift counts as kept: 1000 IN × kept minutes ÷ rated minutes.
        waitFor("zuverl_schicht_$id")
        // While the shift counts as kept, the sum shows as "+10,00 €".
        compose.onNodeWithTag("zuverlaessigkeit_summe").assertTextEquals("+10,00 €")
        // The chips sit in their own row: scroll the form to the row, then pick "Nicht eingehalten".
        compose.onNodeWithTag("zuverl_wahl_$id").performScrollTo()
        // The chip is clicked only after its row has been scrolled into view.
        compose.onNodeWithTag("wahl_verfehlt").performClick()
        compose.onNodeWithTag("zuverl_begruendung_$id").performScrollTo().performTextInput("Nicht im Kanal")
        compose.onNodeWithTag("zuverl_ueberstimmen_$id").performScrollTo().performClick()
        // The override is stored with both its rating and the written reason.
        waitUntil { server.schichten().shift(id)!!["bewertung"] == "verfehlt" }
        assertEquals("Nicht im Kanal", server.schichten().shift(id)!!["begruendung"])
        // After the override the sum turns negative. It is written with the Unicode minus sign
        // U+2212, not a hyphen, so the expected text must use that character.
        waitUntil { compose.onAllNodesWithText("\u221210,00 €").fetchSemanticsNodes().isNotEmpty() }
    }
}
