/*
 * Drives the admin's Discord, performance and countersigning pages on HauptAktivitaet under
 * Robolectric, against a StandInServer shared by every test of the class. Each test seeds the
 * server's discord, leistung or gegenzeichnen state, logs in as chef through openAdministration,
 * and then checks the page's messages together with what the server recorded. Rule order 0 clears
 * the cached view-model factory before rule 1 starts the activity.
 */
package com.eldano.dashboard

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The administration's third part: the Discord support dashboard, the team performance and the countersigning list. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class Verwaltung3Test {
    /**
     * Runs before the compose rule at order 1, so the reset below happens before the activity and
     * its view models exist.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            // Nulls the static AndroidViewModelFactory singleton by reflection, so each test's
            // activity gets a newly built factory instead of one kept in the process from an
            // earlier test.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    /**
     * One server serves the whole class, started before the first test and stopped after the last;
     * what one test seeds stays for the next.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // hla.server is set before any test's activity is launched by the compose rule.
            System.setProperty("hla.server", server.baseUrl())
            server.addUser("chef", "geheim-passwort-20", "Chefin").role("admin")
            server.addUser("lea", "geheim-passwort-21", "Lea")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Empty results keep the poll going rather than failing, up to millis, five minutes by
     * default.
     */
    private fun waitFor(tag: String, millis: Long = 300_000) = compose.waitUntil(millis) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Substring matching lets a part of a longer label satisfy the wait.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Logs in as chef, the admin, then opens the menu, the administration list and the page
     * Verwaltung_<page>, waiting for each target before clicking it.
     */
    private fun openAdministration(page: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextReplacement("chef")
        compose.onNodeWithTag("passwort").performTextReplacement("geheim-passwort-20")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Verwaltung")
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_$page")
        compose.onNodeWithTag("Verwaltung_$page").performScrollTo().performClick()
    }

    @Test
    fun discordWelcomesAgainClosesAChannelAndRestoresAnAccess() {
        val discord = server.discord()
        // m1 and m2 each start with one welcome counted; m2 is created with true and is then
        // treated as gone from the server.
        discord.member("m1", "Mia", false)
        discord.member("m2", "Max", true)
        discord.chatOfDeletedAccess("b1", "Bea", "bea@agentur.example")
        openAdministration("Discord")
        waitFor("vDiscordGespraech_m1")

        compose.onNodeWithTag("vDiscordErneut_m1").performClick()
        waitForText("Begrüßung erneut gesendet.")
        // One resend raises m1's count from 1 to 2.
        assertEquals(2, discord.welcomesSent("m1"))
        // Max has left the server: the server refuses, and the row says why.
        compose.onNodeWithTag("vDiscordErneut_m2").performClick()
        waitForText("Max ist nicht mehr auf dem Server.")
        assertEquals(1, discord.welcomesSent("m2"))

        // Closing asks for confirmation; afterwards the row is gone and the server no longer holds
        // m1's conversation.
        compose.onNodeWithTag("vDiscordSchliessen_m1").performClick()
        waitFor("vDiscordFrageJa")
        compose.onNodeWithTag("vDiscordFrageJa").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("vDiscordGespraech_m1").fetchSemanticsNodes().isEmpty() }
        assertFalse(discord.hasConversation("m1"))

        // b1 comes from the chat of a deleted access; after confirming, the server's action log
        // must hold exactly that one restore.
        waitFor("vDiscordBt_wiederherstellen_b1")
        compose.onNodeWithTag("vDiscordBt_wiederherstellen_b1").performClick()
        waitFor("vDiscordFrageJa")
        compose.onNodeWithTag("vDiscordFrageJa").performClick()
        waitForText("wiederhergestellt")
        assertEquals(listOf("b1 wiederherstellen"), discord.actions())
    }

    @Test
    fun theLiveViewHidesWhatTheBotCannotKnowAndKeepsTheLastStandWhenItCannotBeAsked() {
        val discord = server.discord()
        // The presence start is the current minute with seconds dropped, in ISO-8601 form with
        // offset.
        val seit = OffsetDateTime.now().withSecond(0).toString()
        // Lea has an empty channel, Max is in Schicht 1 and Gast only in Lounge.
        discord.present("u1", "Lea", "rot", "", seit)
        discord.present("u2", "Max", "gruen", "Schicht 1", seit)
        discord.present("u3", "Gast", "grau", "Lounge", seit)
        discord.botConnected(false)
        openAdministration("Discord")
        waitFor("vDiscordLoeschung")
        // performScrollToNode scrolls the lazy list vDiscord until the live section is composed;
        // rows below the screen are not in the tree before that.
        compose.onNodeWithTag("vDiscord").performScrollToNode(hasTestTag("vDiscordLive"))
        waitFor("vDiscordLive_u1")
        // Without the bot, "not in the channel" can't be told: Lea shows as unknown, Max keeps his status.
        waitForText("Der Discord-Bot ist gerade nicht verbunden.")
        compose.onNodeWithTag("vDiscordLive_u1").assertTextContains("Unbekannt – Bot nicht verbunden", substring = true)
        compose.onNodeWithTag("vDiscordLive_u2").assertTextContains("In Schicht und im Sprachkanal · Schicht 1 · seit", substring = true)

        // The bot can't be asked: the last stand stays without any status, the voice-only guest goes.
        discord.unreachable(true)
        // Once the bot is unreachable, the page's next load adds keine Verbindung to the stand and
        // turns Max's status to unknown.
        waitForText(", keine Verbindung")
        compose.onNodeWithTag("vDiscordLive_u2").assertTextContains("Unbekannt – keine Verbindung", substring = true)
        assertTrue(compose.onAllNodesWithTag("vDiscordLive_u3").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aDiscordAccessOfTheMonthIsLinkedAnewThroughTheMemberSearch() {
        val discord = server.discord()
        val monat = YearMonth.now()
        // The access z1 exists in the previous and the current month, so relinking it must reach
        // both.
        discord.access(monat.minusMonths(1).toString(), "z1", "Lea")
        discord.access(monat.toString(), "z1", "Lea")
        // The search text mi matches both server members, mia.k and mika.
        discord.serverMember("d1", "mia.k", "Mia")
        discord.serverMember("d2", "mika", "Mika")
        openAdministration("Discord")
        // The sections above load first; the accesses come last in the list.
        waitFor("vDiscordLoeschung")
        compose.onNodeWithTag("vDiscord").performScrollToNode(hasTestTag("vDiscordZugaenge"))
        waitFor("vDiscordZugangAendern_z1")
        compose.onNodeWithTag("vDiscordZugangAendern_z1").performScrollTo().performClick()
        compose.onNodeWithTag("vDiscordSucheName").performScrollTo().performTextReplacement("mi")
        compose.onNodeWithTag("vDiscordSuchen").performScrollTo().performClick()
        waitFor("vDiscordTreffer_mika")
        compose.onNodeWithTag("vDiscordSucheHinweis").assertTextEquals("Bitte den passenden Discord-Treffer auswählen.")

        // Mika leaves the server after being chosen: the server refuses, and the search starts again.
        compose.onNodeWithTag("vDiscordTreffer_mika").performScrollTo().performClick()
        discord.leavesServer("d2")
        compose.onNodeWithTag("vDiscordZugangSpeichern").performScrollTo().performClick()
        waitForText("Diese Discord-Person ist nicht auf dem Server. Bitte erneut suchen und auswählen.")
        // The refused save leaves the current month's link as an empty string.
        assertEquals("", discord.linkOf(monat.toString(), "z1"))

        compose.onNodeWithTag("vDiscordSuchen").performScrollTo().performClick()
        waitFor("vDiscordTreffer_mia.k")
        compose.onNodeWithTag("vDiscordTreffer_mia.k").performScrollTo().performClick()
        compose.onNodeWithTag("vDiscordZugangSpeichern").performScrollTo().performClick()
        // The success message lists both months, earlier first, and both now link to d1.
        waitForText("Betroffene Monate: ${monat.minusMonths(1)}, $monat")
        assertEquals("d1", discord.linkOf(monat.toString(), "z1"))
        assertEquals("d1", discord.linkOf(monat.minusMonths(1).toString(), "z1"))
        waitForText("Discord: @mia.k")
    }

    @Test
    fun aServiceOverviewIsProvidedForAPersonOnceItsMonthReads() {
        openAdministration("Leistung")
        waitFor("vLeistungBereitstellen_lea")
        compose.onNodeWithTag("vLeistungBereitstellen_lea").performScrollTo().performClick()
        waitFor("vLeistungBogenMonat")
        // 11/2026 is not in the JJJJ-MM form, so nothing may be stored for lea.
        compose.onNodeWithTag("vLeistungBogenMonat").performTextReplacement("11/2026")
        compose.onNodeWithTag("vLeistungEinheiten").performScrollTo().performTextReplacement("120")
        compose.onNodeWithTag("vLeistungGuthaben").performScrollTo().performTextReplacement("240,50")
        compose.onNodeWithTag("vLeistungSenden").performScrollTo().performClick()
        waitForText("Bitte den Monat als JJJJ-MM angeben.")
        assertTrue(server.leistung().overviewsOf("lea").isEmpty())

        // YearMonth.toString gives the yyyy-MM form the page accepts, here for the previous month.
        compose.onNodeWithTag("vLeistungBogenMonat").performScrollTo().performTextReplacement(YearMonth.now().minusMonths(1).toString())
        compose.onNodeWithTag("vLeistungSenden").performScrollTo().performClick()
        waitForText("Die Leistungsübersicht ist bereitgestellt.")
        val uebersicht = server.leistung().overviewsOf("lea").single()
        // 240,50 with a decimal comma is stored in cents: 240 × 100 + 50 = 24050.
        assertEquals(24050L, (uebersicht["summeGuthabenCent"] as Number).toLong())
        // The overview row's tag ends with the id the server assigned.
        waitFor("vLeistungUebersicht_" + uebersicht["id"])
        waitForText("240,50")
    }

    @Test
    fun theCountersigningListNamesEachPersonWithOpenDocumentsOnceAndADocumentIsCountersigned() {
        // Lea has signed two documents, so she has two open items but must be named only once in
        // the header.
        server.gegenzeichnen().signed(server.user("lea"), "vertrag", "2026-11-02")
        server.gegenzeichnen().signed(server.user("lea"), "nda", "2026-11-03")
        openAdministration("Gegenzeichnen")
        waitFor("vGegenzeichnenPersonen")
        compose.onNodeWithTag("vGegenzeichnenPersonen").assertTextEquals("Offen bei: Lea")
        waitFor("vGegenzeichnen_u-" + server.user("lea").id + "-nda")
        waitForText("Lea · vertrag.pdf · unterschrieben am 02.11.2026 von Lea")

        // Without drawing, the countersignature is refused as the own signing refuses it.
        val vertrag = "u-" + server.user("lea").id + "-vertrag"
        compose.onNodeWithTag("vGegenzeichnenStart_$vertrag").performScrollTo().performClick()
        waitForText("Lea hat „vertrag.pdf“ am 02.11.2026 unterschrieben.")
        compose.onNodeWithTag("vGegenzeichnenSenden").performScrollTo().assertIsNotEnabled()
        compose.onNodeWithTag("vGegenzeichnenHinweis").assertTextEquals("Bitte im Feld unterschreiben.")
        assertNull(server.gegenzeichnen().countersignature(vertrag))

        // Draws one stroke across the pad, from 20,40 to 20,40 short of the opposite corner, in
        // 300 ms, so the signature counts as drawn.
        compose.onNodeWithTag("unterschrift").performScrollTo().performTouchInput {
            swipe(Offset(20f, 40f), Offset(width - 20f, height - 40f), 300)
        }
        compose.onNodeWithTag("vGegenzeichnenSenden").performScrollTo().performClick()
        val heute = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        waitForText("Lea · vertrag.pdf · unterschrieben am 02.11.2026 von Lea · gegengezeichnet am $heute von Chefin")
        // The countersignature is stored as a PNG data URL, and the signed item loses its start
        // button.
        assertTrue((server.gegenzeichnen().countersignature(vertrag) as String).startsWith("data:image/png;base64,"))
        assertTrue(compose.onAllNodesWithTag("vGegenzeichnenStart_$vertrag").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theIdArchiveWithoutItsKeyOnTheServerIsOff() {
        // No test of this class registers an archive key on the server, so the page shows its off
        // state vaAus.
        openAdministration("Ausweis-Archiv")
        waitFor("vaAus")
    }
}
