package com.eldano.dashboard

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app starts with no stored session and shows the login form. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    @Test
    fun startsWithTheLoginForm() {
        compose.waitForIdle()
        compose.onNodeWithTag("anmeldeformular").assertIsDisplayed()
        compose.onNodeWithText("Benutzername").assertIsDisplayed()
        compose.onNodeWithTag("anmelden").assertIsDisplayed()
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Class-level setup runs before any test rule, so the property is set before the
            // compose rule launches the activity.
            System.setProperty("hla.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
