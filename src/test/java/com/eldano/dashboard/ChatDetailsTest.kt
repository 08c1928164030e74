/*
 * Covers a chat's details screen, opened from the chat's top bar: muting and notification sound,
 * the empty and filled star list, links and documents taken from the messages, the notice on
 * restricted chats, and loading older messages page by page. One StandInServer and five users with
 * key pairs are set up once for the whole class. Data therefore builds up across tests, which is
 * why one test counts only the messages it adds. Every test signs in through the UI and chains
 * login, openChat and openDetails, then looks for nodes inside the details with inDetails and
 * showInDetails. Each wait polls for up to five minutes.
 */
package com.eldano.dashboard

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isNotDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.Schluesselspeicher
import agentur.StandInServer
import java.io.File
import kotlin.random.Random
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.SettingsHolder

/** A chat's details from its top bar: notifications, restricted notice, stars, links, documents; older messages. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatDetailsTest {
    /**
     * Order 0 runs before the activity rule, so the reset applies before the app asks for its
     * ViewModels.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        // Nulls the private cached factory so this test's Application gets a new one.
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        private lateinit var server: StandInServer
        // Created once in startServer and shared by all tests, so chats between them keep their
        // messages, options and restrictions from earlier tests.
        private lateinit var ada: StandInServer.User
        private lateinit var bea: StandInServer.User
        private lateinit var cem: StandInServer.User
        private lateinit var dan: StandInServer.User
        private lateinit var eva: StandInServer.User

        // Derives a key from the password using the user's salt and rounds, generates a key pair,
        // and encrypts its private key with the derived bytes. It then hands the public key and
        // encrypted private key to user.crypto and returns that result. Callers pass the same
        // password they gave addUser.
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            // Installed before withKeys generates any key, and uninstalled only after the server
            // stops.
            Schluesselspeicher.install()
            ada = withKeys(server.addUser("ada", "geheim-passwort-1", "Ada"), "geheim-passwort-1")
            bea = withKeys(server.addUser("bea", "geheim-passwort-2", "Bea"), "geheim-passwort-2")
            cem = withKeys(server.addUser("cem", "geheim-passwort-3", "Cem"), "geheim-passwort-3")
            dan = withKeys(server.addUser("dan", "geheim-passwort-4", "Dan"), "geheim-passwort-4")
            eva = withKeys(server.addUser("eva", "geheim-passwort-5", "Eva"), "geheim-passwort-5")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    /** Robolectric's network has no internet capability until a test gives it one. */
    @Before
    fun online() {
        // Uses the activity's system service, because the rule has already launched it.
        val manager = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Every call reads the application of the activity that is current at that moment.
     */
    private val app get() = compose.activity.application as HlaAnwendung

    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        // Searches the unmerged tree, so tags on children merged into a parent are found too.
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("chatListe")
    }

    private fun openChat(with: StandInServer.User) {
        compose.waitUntil(300_000) {
            // Keeps retrying until the first scrollable list contains the row tagged with the
            // partner's id; runCatching turns each miss into a failure so the wait can try again.
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag("chat_${with.id}")) }.isSuccess
        }
        compose.onNodeWithTag("chat_${with.id}").performClick()
        // The message field shows up only once the chat is open.
        waitFor("nachrichtFeld")
    }

    /**
     * Nothing waits after the click; callers wait for the sent text themselves.
     */
    private fun send(text: String) {
        compose.onNodeWithTag("nachrichtFeld").performTextInput(text)
        compose.onNodeWithTag("senden").performClick()
    }

    private fun openDetails() {
        compose.onNodeWithTag("gespraechDetails").performClick()
        waitFor("chatDetails")
    }

    /**
     * Matches only nodes inside the details, so the same text in the message list is not picked
     * up.
     */
    private fun inDetails(matcher: SemanticsMatcher) = matcher and hasAnyAncestor(hasTestTag("chatDetails"))

    /** Scrolls the details to the node [matcher] finds; it may lie below their visible part. */
    private fun showInDetails(matcher: SemanticsMatcher) = compose.waitUntil(300_000) {
        // Retries because the details' list may not exist yet, or may not yet hold the node.
        runCatching { compose.onNode(inDetails(hasScrollAction())).performScrollToNode(matcher) }.isSuccess
    }

    /**
     * Returns the first posted notification whose title equals the name, or null when there is
     * none.
     */
    private fun notificationFrom(name: String): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == name }

    @Test
    fun mutedChatPostsNoNotificationInTheBackground() {
        login("ada", "geheim-passwort-1")
        // The notifications show the chat's name: "Anzeigen" = "Name" on the settings page.
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Einstellungen")
        compose.onNodeWithTag("Mehr_Einstellungen").performClick()
        // The display option can sit below the visible part of the settings, so the test scrolls
        // to it and retries until it exists.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("einstellungen").performScrollToNode(hasTestTag("anzeige_name")) }.isSuccess }
        compose.onNodeWithTag("anzeige_name").performClick()
        // Waits for the choice to be selected before going back to the chat area.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("anzeige_name").assertIsSelected() }.isSuccess }
        compose.onNodeWithTag("bereich_chat").performClick()
        openChat(bea)
        openDetails()
        compose.onNodeWithTag("stumm").performClick()
        waitFor("stumm_immer")
        compose.onNodeWithTag("stumm_immer").performClick()
        compose.onNodeWithTag("hinweiston").performClick()
        waitFor("hinweiston_aus")
        compose.onNodeWithTag("hinweiston_aus").performClick()
        // Waits until the server has the sound option, then reads the mute end time that was
        // stored before it.
        compose.waitUntil(300_000) { server.chat().options(ada, bea)["hinweiston"] == "aus" }
        assertEquals("9999-12-31T23:59:59Z", server.chat().options(ada, bea)["stummBis"])
        // Kept per user: Bea's side of the chat stays as it was.
        assertNull(server.chat().options(bea, ada)["stummBis"])
        // The details show "Immer" once the mute choice has come back.
        compose.waitUntil(300_000) { compose.onAllNodes(inDetails(hasTestTag("stumm") and hasText("Immer"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("detailsSchliessen").performClick()
        // Back to the list: an open chat would read the new message at once.
        compose.onNodeWithTag("gespraechZurueck").performClick()
        waitFor("chatListe")

        // Waits until the app has requested /api/ereignisse before it goes to the background and
        // the messages are posted.
        compose.waitUntil(300_000) { server.requests().any { it.path == "/api/ereignisse" } }
        // CREATED stops the activity without destroying it.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        // Both messages are posted server-side, with the same content.
        server.chat().post(bea, ada, "AAAA", "AAAA")
        server.chat().post(cem, ada, "AAAA", "AAAA")
        // Cem's message posts its notification; Bea's, which came first, none.
        val end = System.currentTimeMillis() + 300_000
        // Polls with its own five-minute deadline and idles the main looper each round, so work
        // handed over from other threads gets to run.
        while (notificationFrom("Cem") == null) {
            check(System.currentTimeMillis() < end) { "Zeit abgelaufen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The muted chat's message was posted first, so its missing notification is not just a
        // matter of timing.
        assertNull(notificationFrom("Bea"))
    }

    @Test
    fun starredMessageOpensFromTheDetailsAndLosesItsStar() {
        login("cem", "geheim-passwort-3")
        openChat(dan)
        openDetails()
        // The empty-state text proves this chat starts with no stars.
        waitForText("Noch nichts markiert. Halte eine Nachricht gedrückt und wähle „Mit Stern markieren“.")
        compose.onNodeWithTag("detailsSchliessen").performClick()
        send("Treffpunkt am Bahnhof")
        waitForText("Treffpunkt am Bahnhof")
        // single() fails unless the chat holds exactly the one message just sent, and that
        // message's server id names the tags below.
        val id = server.chat().messages(cem, dan).single().id
        // A long press opens the message menu that contains the star action.
        compose.onNodeWithText("Treffpunkt am Bahnhof").performTouchInput { longClick() }
        waitFor("stern")
        compose.onNodeWithTag("stern").performClick()
        // The star tag appears once the message shows as starred.
        waitFor("stern_$id")

        // Dan writes on until the starred message has left the screen.
        val newest = (1..30).map { server.chat().post(dan, cem, "AAAA", "AAAA") }.last()
        waitFor("nachricht_$newest")
        // getOrDefault(true) counts a node that has left the lazy list entirely as not displayed.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("nachricht_$id").isNotDisplayed() }.getOrDefault(true) }

        openDetails()
        val row = inDetails(hasText("Treffpunkt am Bahnhof"))
        // Clicking the starred row closes the details and brings the message back into view, as
        // the next two waits check.
        compose.onNode(row, useUnmergedTree = true).performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("chatDetails").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("nachricht_$id").isDisplayed() }.getOrDefault(false) }

        openDetails()
        compose.onNode(inDetails(hasText("Stern entfernen")), useUnmergedTree = true).performClick()
        // The server's star list for this side of the chat is empty again.
        compose.waitUntil(300_000) { (server.chat().options(cem, dan)["sterne"] as List<*>).isEmpty() }
        waitForText("Noch nichts markiert. Halte eine Nachricht gedrückt und wähle „Mit Stern markieren“.")
    }

    @Test
    fun linksAndDocumentsOfTheChatAreListed() {
        // Cem wrote to Ada in an earlier test of the class (the server stays): this test counts its own two.
        val earlier = server.chat().messages(ada, cem).size
        login("ada", "geheim-passwort-1")
        openChat(cem)
        openDetails()
        // Both empty states show before anything has been sent.
        showInDetails(hasText("Noch keine Links in diesem Chat."))
        showInDetails(hasText("Noch keine Dokumente in diesem Chat."))
        compose.onNodeWithTag("detailsSchliessen").performClick()

        send("Der Plan: https://example.org/dienstplan")
        waitForText("Der Plan: https://example.org/dienstplan")
        // 2,000 random bytes in the app's files directory serve as the document.
        val doc = File(app.filesDir, "vertrag.pdf").apply { writeBytes(Random.nextBytes(2_000)) }
        // Counts the server's attachments first, so the upload can be recognised as a rise in that
        // count.
        val before = server.anhaenge().ids().size
        compose.onNodeWithTag("anhangWaehlen").performClick()
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            // Answers the picker that the button started with RESULT_OK and the file's Uri, as a
            // chosen document.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        }
        compose.waitUntil(300_000) { server.anhaenge().ids().size > before }
        // The two new messages are the link and the document.
        compose.waitUntil(300_000) { server.chat().messages(ada, cem).size == earlier + 2 }
        waitForText("vertrag.pdf")

        openDetails()
        // The link shows its domain as well as the full address.
        showInDetails(hasText("example.org"))
        showInDetails(hasText("https://example.org/dienstplan"))
        showInDetails(hasText("📎 vertrag.pdf"))
        // Both empty-state texts are gone once entries exist.
        assertTrue(compose.onAllNodes(inDetails(hasText("Noch keine Links in diesem Chat."))).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(inDetails(hasText("Noch keine Dokumente in diesem Chat."))).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun restrictedChatShowsItsNotice() {
        // Restricts a different chat of the same user, so the first chat opened here must stay
        // unmarked.
        server.chat().restrict(dan, eva)
        login("dan", "geheim-passwort-4")
        openChat(ada)
        openDetails()
        // Waiting for the mute control shows the details have loaded, so the absence check cannot
        // pass on an empty screen.
        waitFor("stumm")
        // A chat the server does not mark so has no notice.
        assertTrue(compose.onAllNodes(inDetails(hasText("Dieser Chat ist besonders geschützt"))).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithTag("detailsSchliessen").performClick()
        compose.onNodeWithTag("gespraechZurueck").performClick()

        openChat(eva)
        openDetails()
        showInDetails(hasText("Dieser Chat ist besonders geschützt"))
        showInDetails(hasText("Eingeschränkter Chat"))
        showInDetails(hasText("Er kann nicht abgeschaltet werden. Für beide gilt deshalb dauerhaft:"))
    }

    @Test
    fun detailsReachBeyondTheLoadedPageAndFollowTheLoadedPartner() {
        // New users, so this test starts from empty chats.
        val fay = withKeys(server.addUser("fay", "geheim-passwort-6", "Fay"), "geheim-passwort-6")
        val gil = withKeys(server.addUser("gil", "geheim-passwort-7", "Gil"), "geheim-passwort-7")
        // 55 messages are more than the first page of 50, so the first one lies outside the page
        // the app loads.
        val ids = (1..55).map { server.chat().post(fay, gil, "AAAA", "AAAA") }
        // Gil starred the first on another device.
        java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + "/api/nachrichten/${fay.id}/sterne/${ids.first()}"))
                .PUT(java.net.http.HttpRequest.BodyPublishers.ofString("{}")).header("Content-Type", "application/json")
                .header("Cookie", server.signIn(gil).substringBefore(';')).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        )
        login("gil", "geheim-passwort-7")
        // Waits for the signed-in user's event stream, so the later message arrives through it.
        compose.waitUntil(300_000) { server.ereignisse().streams(gil) > 0 }
        openChat(fay)
        waitFor("nachricht_${ids.last()}")
        openDetails()
        // Older pages are there: "Mehr laden" instead of "nothing starred".
        showInDetails(hasTestTag("detailsMehrLaden"))
        // While older pages remain, the details must not claim that nothing is starred.
        assertTrue(compose.onAllNodes(inDetails(hasText("Noch nichts markiert", substring = true))).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithTag("detailsMehrLaden").performClick()
        // The star on the oldest message shows up only after the older messages have loaded.
        showInDetails(hasText("Stern entfernen"))

        // The chat becomes restricted; Fay's next message reloads the open chat (not the list).
        compose.onNodeWithTag("detailsSchliessen").performClick()
        // Restricted while the chat is open; only the next message shows the app the change.
        server.chat().restrict(gil, fay)
        val next = server.chat().post(fay, gil, "AAAA", "AAAA")
        val list = compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("gespraech")))
        // Scrolling to the new message's key works only after the open chat has reloaded.
        compose.waitUntil(300_000) { runCatching { list.performScrollToKey(next) }.isSuccess }
        openDetails()
        // The reloaded chat now carries the restricted notice.
        showInDetails(hasText("Dieser Chat ist besonders geschützt"))
    }

    @Test
    fun olderMessagesAreLoadedPageByPage() {
        // 55 messages: the first page shows the newest 50, and the next page holds the other 5.
        val ids = (1..55).map { server.chat().post(eva, bea, "AAAA", "AAAA") }
        login("bea", "geheim-passwort-2")
        openChat(eva)
        waitFor("nachricht_${ids.last()}")
        val list = compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("gespraech")))
        // The first page holds the newest 50.
        assertTrue(runCatching { list.performScrollToKey(ids.first()) }.isFailure)
        compose.onNodeWithTag("aeltereLaden").performClick()
        // Retries until the next page has loaded and the oldest key exists.
        compose.waitUntil(300_000) { runCatching { list.performScrollToKey(ids.first()) }.isSuccess }
        waitFor("nachricht_${ids.first()}")
        // Nothing older is left.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("aeltereLaden").fetchSemanticsNodes().isEmpty() }
    }
}
