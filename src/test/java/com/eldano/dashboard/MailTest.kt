package com.eldano.dashboard

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The mail section: mailboxes and folders, reading, writing, drafts, the outbox, moving and deleting. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MailTest {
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

        private fun mailUser(username: String, password: String, name: String) =
            server.addUser(username, password, name).set(
                "mail",
                mapOf(
                    "adresse" to "$username@agentur.example", "stand" to "ok",
                    "postfaecher" to listOf(mapOf("id" to "eigen", "name" to "$username@agentur.example", "art" to "eigen")),
                ),
            )

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            mailUser("lena", "geheim-passwort-11", "Lena")
            server.addUser("otto", "geheim-passwort-12", "Otto")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun waitFor(tag: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun signIn(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("angemeldet")
    }

    private fun openMail() {
        signIn("lena", "geheim-passwort-11")
        waitFor("bereich_mail")
        compose.onNodeWithTag("bereich_mail").performClick()
        waitFor("mailListe")
    }

    @Test
    fun inboxShowsAMessageThatOpensAndIsMarkedRead() {
        server.deliverMail("lena", "Paul Post", "paul@firma.example", "Dienstplan Mai", "Hallo Lena, anbei der Plan.")
        openMail()
        waitForText("Dienstplan Mai")
        compose.onNodeWithText("Dienstplan Mai").performClick()
        waitFor("mailNachricht")
        compose.onNodeWithTag("mailText").assertExists()
        compose.onNodeWithText("Hallo Lena, anbei der Plan.").assertExists()
        compose.waitUntil(10_000) { server.lastRequest("POST", "/api/mail/eigen/markieren") != null }
        assertEquals(true, server.lastRequest("POST", "/api/mail/eigen/markieren")!!.jsonObject()["gelesen"])
    }

    @Test
    fun withoutMailTheSectionIsMissing() {
        signIn("otto", "geheim-passwort-12")
        waitFor("bereich_mehr")
        assertEquals(0, compose.onAllNodesWithTag("bereich_mail").fetchSemanticsNodes().size)
    }
}
