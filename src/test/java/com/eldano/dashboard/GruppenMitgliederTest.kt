/*
 * Drives the signed-in app through the Compose test rule against a server started once for the
 * class, to check that a person added to an existing group receives its next message. startServer
 * creates three users and gives each a key pair before any test runs. stopServer shuts the server
 * down and uninstalls Schluesselspeicher afterwards. The rules run in their order numbers: the
 * cached view-model factory is cleared before the compose rule launches HauptAktivitaet, and
 * online() then marks the device's network as having internet. The test works through test tags
 * only and checks the outcome both on screen and in the server's stored group message.
 */
package com.eldano.dashboard

import agentur.Schluesselspeicher
import agentur.StandInServer
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import unnamed.SettingsHolder

/** A group's manager takes another person into the group, who then gets its messages. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class GruppenMitgliederTest {
    /**
     * Order 0 makes this the outer rule, so the static AndroidViewModelFactory instance is cleared
     * before each activity launch. The next lookup then builds a factory for the current test's
     * application instead of reusing one kept from an earlier test.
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
        private lateinit var ada: StandInServer.User
        private lateinit var bea: StandInServer.User
        private lateinit var cem: StandInServer.User

        // Derives a key from the password with the user's own salt and round count and generates a
        // key pair. It stores on the user the public key and the private key encrypted with the
        // derived key's bytes; the user returned by crypto is the one the tests keep.
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Publishes the server's base URL under hla.server during class setup, before any test
            // launches the activity.
            System.setProperty("hla.server", server.baseUrl())
            // Installed before withKeys runs for the three users, and uninstalled only after the
            // server stops.
            Schluesselspeicher.install()
            ada = withKeys(server.addUser("ada", "geheim-passwort-1", "Ada"), "geheim-passwort-1")
            bea = withKeys(server.addUser("bea", "geheim-passwort-2", "Bea"), "geheim-passwort-2")
            cem = withKeys(server.addUser("cem", "geheim-passwort-3", "Cem"), "geheim-passwort-3")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    @Before
    fun online() {
        // Uses the activity the compose rule has already launched; the internet capability is
        // attached to whatever network is currently active.
        val manager = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Polls for up to 300,000 ms (five minutes); useUnmergedTree also finds tags on nodes that
     * Compose merges into a parent.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aPersonAddedToTheGroupGetsItsNextMessage() {
        // Signs in as ada with the same password that was given to addUser and withKeys.
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput("ada")
        compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-1")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("chatListe")
        // Creates the group with bea as the only picked member; the message field showing means
        // the new group's conversation has opened.
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("gruppeName")
        compose.onNodeWithTag("gruppeName").performTextInput("Team Süd")
        waitFor("mitglied_${bea.id}")
        compose.onNodeWithTag("mitglied_${bea.id}").performClick()
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        waitFor("nachrichtFeld")

        // Opens the conversation menu and then the group's info, where cem has an add row tagged
        // with his id.
        compose.onNodeWithTag("gespraechMehr").performClick()
        waitFor("gruppeInfo")
        compose.onNodeWithTag("gruppeInfo").performClick()
        waitFor("hinzu_${cem.id}")
        compose.onNodeWithTag("hinzu_${cem.id}").performClick()
        compose.onNodeWithTag("mitgliederHinzufuegen").performClick()
        // The history loaded again names the new member; the row to add her is gone.
        waitFor("mitglied_${cem.id}")
        assertEquals(0, compose.onAllNodesWithTag("hinzu_${cem.id}").fetchSemanticsNodes().size)
        // Closes the info so the message field of the conversation can be used again.
        compose.onNodeWithText("Schließen").performClick()

        compose.onNodeWithTag("nachrichtFeld").performTextInput("Hallo Cem")
        compose.onNodeWithTag("senden").performClick()
        // The sent text showing on screen does not mean the server has stored it, so the server's
        // group messages are polled separately.
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Hallo Cem").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(300_000) { server.chat().groupMessages("Team Süd").isNotEmpty() }
        // single() requires exactly one stored message for the group. Its envelopes must be keyed
        // by exactly the sender's, bea's and cem's ids, so the message was also encrypted for the
        // member added after creation.
        assertEquals(setOf(ada.id, bea.id, cem.id), server.chat().groupMessages("Team Süd").single().envelopes.keys)
    }
}
