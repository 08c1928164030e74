/*
 * Drives HauptAktivitaet under Robolectric against a StandInServer started once per class and
 * checks the chat end to end. It covers encrypted one-to-one and group messages, edits, reactions,
 * retraction, notes, archiving and pinning, drafts, disappearing messages and the outbox that
 * holds what could not be sent. The companion object starts the server and registers the users,
 * most of them with chat keys; before each test the rules reset the ViewModel factory and launch
 * the activity, and @Before switches the network on. Tests act through helpers that log in, scroll
 * to and open chats and send text, then compare the UI with the server's stored envelopes, which
 * they inspect for plaintext or decrypt with ChatRepository. Offline cases switch the network off
 * or make the server unreachable, then run the outbox worker by hand through runOutboxWorker;
 * since users and messages persist across tests, many tests first add users of their own.
 */
package com.eldano.dashboard

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import java.time.Instant
import unnamed.CryptoLib
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.Schluesselspeicher
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.app.AlarmManager
import android.content.ClipboardManager
import androidx.test.core.app.ActivityScenario
import android.content.Context
import androidx.work.Data
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import unnamed.SettingsHolder
import unnamed.ChatRepository
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performScrollToIndex
import org.junit.After

/** The chat: two users exchange encrypted messages; edit, retract, groups, the outbox. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest {
    /**
     * Order 0 runs this rule first: setting AndroidViewModelFactory's static _instance to null by
     * reflection drops the factory cached by the previous test before the compose rule launches
     * the new activity.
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
     * All users are created once for the class; eva gets the admin role, and gus is added without
     * keys, which several tests rely on.
     */
    companion object {
        private lateinit var server: StandInServer
        private lateinit var ada: StandInServer.User
        private lateinit var bea: StandInServer.User
        private lateinit var cem: StandInServer.User
        private lateinit var dan: StandInServer.User
        private lateinit var eva: StandInServer.User
        private lateinit var fin: StandInServer.User

        /** Keys as the registration makes them: the private key wrapped with the password's second half. */
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            // Uses the salt and round count that the server stores with [user].
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            // Replaces the user's public key and wrapped private key. Calling this again for an
            // existing user, as offlineReplyKeepsItsQuoteAndARefusedOneCanBeDeleted does for Ida,
            // changes that user's key.
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // The base URL is published under hla.server before the first activity starts.
            System.setProperty("hla.server", server.baseUrl())
            Schluesselspeicher.install()
            ada = withKeys(server.addUser("ada", "geheim-passwort-1", "Ada"), "geheim-passwort-1")
            bea = withKeys(server.addUser("bea", "geheim-passwort-2", "Bea"), "geheim-passwort-2")
            cem = withKeys(server.addUser("cem", "geheim-passwort-3", "Cem"), "geheim-passwort-3")
            dan = withKeys(server.addUser("dan", "geheim-passwort-4", "Dan"), "geheim-passwort-4")
            // role("admin") makes eva the user who receives support cases in
            // supportChatReachesTheAdminWhoReplies.
            eva = withKeys(server.addUser("eva", "geheim-passwort-5", "Eva"), "geheim-passwort-5").role("admin")
            fin = withKeys(server.addUser("fin", "geheim-passwort-6", "Fin"), "geheim-passwort-6")
            // gus gets no keys: the list shows him as having no chat keys, and his notes are
            // refused.
            server.addUser("gus", "geheim-passwort-7", "Gus")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    /** Robolectric's network has no internet capability until a test gives it one. */
    private fun setOnline(on: Boolean) {
        val manager = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // With [on] false the capabilities stay empty, which the tests use as being offline.
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Every test starts online, whatever the previous test left behind.
     */
    @Before
    fun online() = setOnline(true)

    /**
     * Makes the shared server reachable again, so a test that ends while it is unreachable does
     * not cut off the next one.
     */
    @After
    fun reachable() = server.unreachable(false)

    /** [method] on [path] as [user] would send it from another device; the answer's status. */
    private fun asUser(user: StandInServer.User, method: String, path: String): Int {
        // Signs in as [user] on the server and keeps the cookie's name=value part, before the
        // first ';'.
        val cookie = server.signIn(user).substringBefore(';')
        // Builds a new HttpClient for each call and returns only the status code; the body is read
        // as a string and then dropped.
        return java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + path))
                .method(method, java.net.http.HttpRequest.BodyPublishers.ofString("{}"))
                .header("Content-Type", "application/json").header("Cookie", cookie).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        ).statusCode()
    }

    /** The outbox's entries (each with its attachment copies aside). */
    private fun outbox() = (compose.activity.application as HlaAnwendung).outboxDir.list { _, name -> name.endsWith(".json") }.orEmpty().size

    /**
     * Polls for up to 300,000 ms in the unmerged tree, so tags on merged children still count.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Matches text in the merged tree, as a reader would see it.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for any node matching a compound matcher, also in the unmerged tree.
     */
    private fun waitForNode(matcher: SemanticsMatcher) = compose.waitUntil(300_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Returns only once the chat list shows, that is once the login has gone through.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("chatListe")
    }

    /**
     * Starts at list level: callers that have a conversation open tap back first.
     */
    private fun logout() {
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
    }

    /** Once the whole list is loaded, the row may lie below its visible part. */
    private fun scrollTo(tag: String) = compose.waitUntil(300_000) {
        // runCatching turns a failed scroll, for example when the row has not loaded yet, into
        // another poll; the first scrollable node is taken to be the list.
        runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag(tag)) }.isSuccess
    }

    private fun openChat(with: StandInServer.User) {
        // Scrolls first, because the list grows with every user the tests add.
        scrollTo("chat_${with.id}")
        compose.onNodeWithTag("chat_${with.id}").performClick()
        waitFor("nachrichtFeld")
    }

    /**
     * Does not wait for anything; callers wait for the text or a status afterwards.
     */
    private fun send(text: String) {
        compose.onNodeWithTag("nachrichtFeld").performTextInput(text)
        compose.onNodeWithTag("senden").performClick()
    }

    @Test
    fun twoUsersExchangeAnEncryptedMessage() {
        login("ada", "geheim-passwort-1")
        openChat(bea)
        send("Hallo Bea, wie geht's?")
        waitForText("Hallo Bea, wie geht's?")

        // The stand-in holds only the two envelopes, never the text.
        val stored = server.chat().messages(ada, bea).single()
        // Both the recipient's envelope and the sender's own copy are non-empty Base64, and their
        // decoded bytes do not contain the text.
        for (envelope in listOf(stored.forRecipient, stored.forSender)) {
            assertTrue(envelope.isNotEmpty())
            assertFalse(String(java.util.Base64.getDecoder().decode(envelope)).contains("Hallo Bea"))
        }
        // The message stays unread until Bea opens the chat.
        assertFalse(stored.read)

        compose.onNodeWithTag("gespraechZurueck").performClick()
        logout()
        login("bea", "geheim-passwort-2")
        // The unread marker on Ada's row shows before Bea opens anything.
        waitFor("ungelesen_${ada.id}")
        compose.onNodeWithTag("vorschau_${ada.id}", useUnmergedTree = true).assertTextEquals("Hallo Bea, wie geht's?")
        openChat(ada)
        waitForText("Hallo Bea, wie geht's?")
        // Reading the chat marks it read on the server.
        assertTrue(server.chat().messages(ada, bea).single().read)
    }

    @Test
    fun ownMessageIsEditedAndRetracted() {
        login("cem", "geheim-passwort-3")
        openChat(ada)
        send("Erster Text")
        waitForText("Erster Text")
        // A long press on the bubble opens the message actions.
        compose.onNodeWithText("Erster Text").performTouchInput { longClick() }
        waitFor("bearbeiten")
        compose.onNodeWithTag("bearbeiten").performClick()
        // The edit puts the old text into the field, so the field is cleared before the new text
        // is typed.
        compose.onNodeWithTag("nachrichtFeld").performTextClearance()
        send("Zweiter Text")
        waitForText("Zweiter Text")
        waitForText("bearbeitet")
        val edited = server.chat().messages(cem, ada).single()
        // One edit is counted on the same single message; no second message is created.
        assertEquals(1, edited.edits)

        compose.onNodeWithText("Zweiter Text").performTouchInput { longClick() }
        waitFor("zuruecknehmen")
        compose.onNodeWithTag("zuruecknehmen").performClick()
        waitForText("Diese Nachricht wurde zurückgenommen.")
        val retracted = server.chat().messages(cem, ada).single()
        assertEquals("zurueckgenommen", retracted.kind)
        // The retraction keeps the message with kind zurueckgenommen but empties both envelopes.
        assertEquals("", retracted.forRecipient + retracted.forSender)
    }

    @Test
    fun messageThatCannotBeOpenedShowsTheNotice() {
        // Posted straight to the server with envelopes that no app built; opening them fails, so
        // the bubble shows the notice.
        server.chat().post(bea, cem, "AAAA", "AAAA")
        login("cem", "geheim-passwort-3")
        openChat(bea)
        waitForText("Lässt sich nicht öffnen")
    }

    @Test
    fun emptyMessageIsNotSent() {
        login("bea", "geheim-passwort-2")
        openChat(cem)
        // Forgets earlier requests, so only what the send below causes is checked.
        server.clearRequests()
        send("   ")
        // Gives any send a chance to run before checking that no POST went to /api/nachrichten.
        compose.waitForIdle()
        assertEquals(null, server.lastRequest("POST", "/api/nachrichten"))
    }

    /**
     * Starts from the chat list: it names the group, picks one member and returns once the new
     * group's conversation shows.
     */
    private fun createGroup(name: String, member: StandInServer.User) {
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("gruppeName")
        compose.onNodeWithTag("gruppeName").performTextInput(name)
        waitFor("mitglied_${member.id}")
        compose.onNodeWithTag("mitglied_${member.id}").performClick()
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        waitFor("nachrichtFeld")
    }

    /**
     * Opens the conversation's overflow menu and taps [item] once it shows.
     */
    private fun menu(item: String) {
        compose.onNodeWithTag("gespraechMehr").performClick()
        waitFor(item)
        compose.onNodeWithTag(item).performClick()
    }

    @Test
    fun groupIsCreatedAndGetsAMessage() {
        login("ada", "geheim-passwort-1")
        createGroup("Team Nord", bea)
        compose.onNodeWithTag("gespraechName").assertTextEquals("Team Nord")
        send("Willkommen im Team")
        waitForText("Willkommen im Team")
        // One envelope per member, the sender included; none holds the text.
        val stored = server.chat().groupMessages("Team Nord").single()
        // There is exactly one envelope per member, keyed by user id, the sender included.
        assertEquals(setOf(ada.id, bea.id), stored.envelopes.keys)
        assertFalse(stored.envelopes.values.any { String(java.util.Base64.getDecoder().decode(it)).contains("Willkommen") })
    }

    /** The outbox worker as WorkManager would start it. */
    private fun runOutboxWorker(): ListenableWorker.Result {
        // Runs every task at once on the calling thread, so the worker's work finishes inside
        // runBlocking.
        val direct = Executor { it.run() }
        // The main-thread and serial executors also run commands immediately and never report
        // pending tasks.
        val tasks = object : TaskExecutor {
            override fun getMainThreadExecutor() = direct
            override fun getSerialTaskExecutor() = object : SerialExecutor {
                override fun execute(command: Runnable) = command.run()
                override fun hasPendingTasks() = false
            }
        }
        // Built by hand: a random id, no input, tags or extras, direct executors, a factory that
        // creates no workers, and progress and foreground updaters whose futures are never
        // completed.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct,
            Dispatchers.Default, tasks,
            object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, parameters: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        // Calls doWork directly and returns its result, so a test can check it.
        return runBlocking { AusgangArbeiter(compose.activity.applicationContext, parameters).doWork() }
    }

    @Test
    fun messageWrittenOfflineIsDeliveredByTheWorkerOnceOnline() {
        login("dan", "geheim-passwort-4")
        openChat(ada)
        // The network goes offline only after the chat is open, so only the send goes to the
        // outbox.
        setOnline(false)
        send("Ohne Netz geschrieben")
        waitFor("status_wartet")
        // Nothing reached the server while offline.
        assertTrue(server.chat().messages(dan, ada).isEmpty())
        // Exactly one file: the entry for this text message, which has no attachment copies.
        assertEquals(1, (compose.activity.application as HlaAnwendung).outboxDir.list()!!.size)

        setOnline(true)
        // Runs the outbox worker once, the way WorkManager would after the network comes back.
        runOutboxWorker()
        // The waiting bubble already shows the text: the server's copy is what tells it went.
        compose.waitUntil(300_000) { server.chat().messages(dan, ada).size == 1 }
        compose.waitUntil(300_000) { (compose.activity.application as HlaAnwendung).outboxDir.list()!!.isEmpty() }
    }

    @Test
    fun groupMessageGetsAReactionAndIsEdited() {
        login("cem", "geheim-passwort-3")
        createGroup("Team Süd", dan)
        send("Treffen um 9")
        waitForText("Treffen um 9")
        // The new group holds only this message so far, so single() finds it.
        val id = server.chat().groupMessages("Team Süd").single().id
        compose.onNodeWithText("Treffen um 9").performTouchInput { longClick() }
        waitFor("reaktion_👍")
        compose.onNodeWithTag("reaktion_👍").performClick()
        // The reaction row carries the message id in its tag.
        waitFor("reaktionen_$id")
        compose.onNodeWithTag("reaktionen_$id", useUnmergedTree = true).assertTextEquals("👍")

        compose.onNodeWithText("Treffen um 9").performTouchInput { longClick() }
        waitFor("bearbeiten")
        compose.onNodeWithTag("bearbeiten").performClick()
        compose.onNodeWithTag("nachrichtFeld").performTextClearance()
        send("Treffen um 10")
        waitForText("Treffen um 10")
        waitFor("bearbeitet_$id")
        val stored = server.chat().groupMessages("Team Süd")
        // The reaction is stored as a second group message of kind reaktion after the text, and
        // the edit changed the text message in place (edits = 1) instead of adding one.
        assertEquals(listOf("text", "reaktion"), stored.map { it.kind })
        assertEquals(1, stored.first().edits)
    }

    @Test
    fun groupExpiryShowsASystemNoticeFromTheHistory() {
        login("bea", "geheim-passwort-2")
        createGroup("Team Ost", cem)
        // ablauf_3600 sets 3,600 seconds, which the notice names as 1 hour.
        menu("ablauf_3600")
        waitForText("Du hast verschwindende Nachrichten auf 1 Stunde gestellt.")
    }

    @Test
    fun pinnedGroupMovesToTheTop() {
        login("dan", "geheim-passwort-4")
        createGroup("Team West", ada)
        menu("fixieren")
        compose.onNodeWithTag("gespraechZurueck").performClick()
        // Back in the list, the pinned group carries the Fixiert label.
        waitForText("Fixiert")
    }

    @Test
    fun archivedChatLeavesTheListAndComesBack() {
        login("fin", "geheim-passwort-6")
        openChat(cem)
        menu("archivieren")
        compose.onNodeWithTag("gespraechZurueck").performClick()
        // An earlier test archived Ida's chat for Fin: the archive's row is there before Cem's chat leaves the list.
        scrollTo("archivOeffnen")
        // Waits for Cem's row to leave the main list, then finds it inside the archive.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("chat_${cem.id}").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("archivOeffnen").performClick()
        waitFor("chat_${cem.id}")
        compose.onNodeWithTag("chat_${cem.id}").performClick()
        // Archiving again from the archived chat's menu brings it back to the main list, where the
        // last scroll finds it.
        menu("archivieren")
        compose.onNodeWithTag("gespraechZurueck").performClick()
        compose.onNodeWithTag("archivZurueck").performClick()
        scrollTo("chat_${cem.id}")
    }

    @Test
    fun chatIsPinnedBySwipingItsRow() {
        login("fin", "geheim-passwort-6")
        scrollTo("chat_${ada.id}")
        // Swiping right reveals the pin action for this row.
        compose.onNodeWithTag("chat_${ada.id}").performTouchInput { swipeRight() }
        waitFor("fixieren_${ada.id}")
        compose.onNodeWithTag("fixieren_${ada.id}").performClick()
        waitForText("Fixiert")
    }

    @Test
    fun notesAreEncryptedForOneselfAndCanAllBeDeleted() {
        login("bea", "geheim-passwort-2")
        compose.onNodeWithTag("notizen").performClick()
        waitFor("nachrichtFeld")
        send("Schlüssel liegt im Büro")
        waitForText("Schlüssel liegt im Büro")
        // Notes come back as maps; the Base64 envelope under umschlag must not contain the text
        // once decoded.
        val note = server.chat().notes(bea).single()
        assertFalse(String(java.util.Base64.getDecoder().decode(note["umschlag"] as String)).contains("Büro"))

        menu("notizenLoeschen")
        compose.onNodeWithTag("notizenLoeschenJa").performClick()
        // The notes are deleted on the server as well, not just hidden.
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Schlüssel liegt im Büro").fetchSemanticsNodes().isEmpty() }
        assertTrue(server.chat().notes(bea).isEmpty())
    }

    @Test
    fun supportChatReachesTheAdminWhoReplies() {
        login("dan", "geheim-passwort-4")
        // Dan's list has the support row chat_agentur.
        waitFor("chat_agentur")
        compose.onNodeWithTag("chat_agentur").performClick()
        waitFor("nachrichtFeld")
        send("Ich brauche Hilfe mit dem Vertrag")
        waitForText("Ich brauche Hilfe mit dem Vertrag")
        compose.onNodeWithTag("gespraechZurueck").performClick()
        logout()

        login("eva", "geheim-passwort-5")
        // The admin sees Dan's request as a case row tagged with his id.
        waitFor("chat_fall_${dan.id}")
        compose.onNodeWithTag("chat_fall_${dan.id}").performClick()
        waitForText("Ich brauche Hilfe mit dem Vertrag")
        send("Ich rufe dich an")
        waitForText("Ich rufe dich an")
        // Releasing the case leads back to the list and removes the case row.
        menu("fallFreigeben")
        compose.onNodeWithTag("freigebenJa").performClick()
        waitFor("chatListe")
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("chat_fall_${dan.id}").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun writeToAllSendsOneEncryptedMessageToEachPerson() {
        login("fin", "geheim-passwort-6")
        compose.onNodeWithTag("chatMenue").performClick()
        waitFor("anAlle")
        compose.onNodeWithTag("anAlle").performClick()
        waitFor("anAlleText")
        compose.onNodeWithTag("anAlleText").performTextInput("Morgen ist Teamtreffen")
        compose.onNodeWithTag("anAlleSenden").performClick()
        waitFor("chatHinweis")
        // Each of the five keyed users from the class setup, apart from Fin, gets exactly one
        // message from Fin.
        for (other in listOf(ada, bea, cem, dan, eva)) assertEquals(1, server.chat().messages(fin, other).size)
    }

    @Test
    fun restoredSessionKeepsTheOpenedKeys() {
        login("cem", "geheim-passwort-3")
        // A new start has only the stored settings: the opened keys are gone until the session is restored.
        val session = (compose.activity.application as HlaAnwendung).apiClient
        session.keys = null
        // loadState must return a state and reopen the keys on the way; their public key then
        // matches Cem's.
        assertNotNull(runBlocking { session.loadState() })
        assertEquals(cem.publicKey(), session.keys?.key)
    }

    @Test
    fun messageIsStarredThroughTheChatOptions() {
        login("eva", "geheim-passwort-5")
        openChat(ada)
        send("Wichtig: Termin am Freitag")
        waitForText("Wichtig: Termin am Freitag")
        val id = server.chat().messages(eva, ada).single().id
        compose.onNodeWithText("Wichtig: Termin am Freitag").performTouchInput { longClick() }
        waitFor("stern")
        compose.onNodeWithTag("stern").performClick()
        // A star marker tagged with the message id shows.
        waitFor("stern_$id")
    }

    @Test
    fun noteIsRefusedWithoutOpenedKeys() {
        login("gus", "geheim-passwort-7")
        compose.onNodeWithTag("notizen").performClick()
        waitFor("nachrichtFeld")
        send("Geheim")
        // Sending fails on the device with the keys notice.
        waitFor("chatFehler")
        compose.onNodeWithTag("chatFehler").assertTextEquals("Deine Schlüssel sind nicht geöffnet. Bitte melde dich neu an, um Nachrichten zu senden.")
        // Nothing reached the server's notes.
        assertTrue(server.chat().notes(server.user("gus")).isEmpty())
    }

    @Test
    fun groupWithoutANameKeepsItsForm() {
        login("fin", "geheim-passwort-6")
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("mitglied_${ada.id}")
        compose.onNodeWithTag("mitglied_${ada.id}").performClick()
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        // The form stays open with its member chosen; once a name is added, tapping again creates
        // the group.
        waitForText("Bitte gib der Gruppe einen Namen.")
        compose.onNodeWithTag("gruppeName").performTextInput("Team Mitte")
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        waitFor("nachrichtFeld")
        compose.onNodeWithTag("gespraechName").assertTextEquals("Team Mitte")
    }

    @Test
    fun chatWithMessagesIsArchivedBySwipingItsRow() {
        val ida = withKeys(server.addUser("ida", "geheim-passwort-9", "Ida"), "geheim-passwort-9")
        // A message from Ida gives Fin a chat row for her.
        server.chat().post(ida, fin, "AAAA", "AAAA")
        login("fin", "geheim-passwort-6")
        scrollTo("chat_${ida.id}")
        // Swiping left reveals the archive action.
        compose.onNodeWithTag("chat_${ida.id}").performTouchInput { swipeLeft() }
        waitFor("archivieren_${ida.id}")
        compose.onNodeWithTag("archivieren_${ida.id}").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("chat_${ida.id}").fetchSemanticsNodes().isEmpty() }
        scrollTo("archivOeffnen")
        compose.onNodeWithTag("archivOeffnen").performClick()
        waitFor("chat_${ida.id}")
    }

    @Test
    fun personWithoutChatKeysShowsItInTheList() {
        login("fin", "geheim-passwort-6")
        val gus = server.user("gus")
        scrollTo("person_${gus.id}")
        // The row shows both the role and the notice about missing keys.
        compose.onNodeWithTag("person_${gus.id}").assert(hasText("Freelancer") and hasText("Noch keine Chat-Schlüssel"))
    }

    @Test
    fun groupCandidatesShowTheirRole() {
        login("fin", "geheim-passwort-6")
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("kandidat_${eva.id}")
        compose.onNodeWithTag("kandidat_${eva.id}").assert(hasText("Admin"))
    }

    /** The armed shift reminders (the app's other alarms left out). */
    private fun reminders() = shadowOf(compose.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { it.operation?.let { op -> shadowOf(op).savedIntent.action?.startsWith("hla.schicht.") } == true }

    @Test
    fun logoutLeavesNothingOfThePreviousAccount() {
        val hal = server.addUser("hal", "geheim-passwort-8", "Hal")
        // The shift starts three hours from now in Berlin time and ends four hours later; seconds
        // and nanoseconds are cut, matching the minute-precision format.
        val start = LocalDateTime.now(ZoneId.of("Europe/Berlin")).plusHours(3).withSecond(0).withNano(0)
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
        // An approved shift for Hal, so the work area has something to remind of.
        server.schichten().add(hal, start.format(format), start.plusHours(4).format(format), "genehmigt", "p1")
        // Hal writing to Eva gives Eva's list a row for Hal.
        server.chat().post(hal, eva, "AAAA", "AAAA")
        login("hal", "geheim-passwort-8")
        waitFor("chat_agentur")
        // Opening the work area arms the shift reminders.
        compose.onNodeWithTag("bereich_arbeit").performClick()
        compose.waitUntil(300_000) { reminders().isNotEmpty() }
        logout()
        // Logging out cancels every one of Hal's reminders.
        assertTrue(reminders().isEmpty())

        // The admin's list has no support row of its own; the freelancer's must not stay.
        login("eva", "geheim-passwort-5")
        // Waiting for Hal's row first makes sure the list has loaded before the support row's
        // absence is checked.
        waitFor("chat_${hal.id}")
        assertTrue(compose.onAllNodesWithTag("chat_agentur").fetchSemanticsNodes().isEmpty())
    }

    /**
     * Checks once, without waiting; callers use it inside waitUntil or right after a wait.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun disappearingMessageLeavesTheOpenChatAtItsExpiry() {
        val uwe = withKeys(server.addUser("uwe", "geheim-passwort-16", "Uwe"), "geheim-passwort-16")
        login("ada", "geheim-passwort-1")
        openChat(uwe)
        // Disappearing after 5 seconds for the chat between Ada and Uwe, set while the chat is
        // open.
        server.chat().expiry(ada, uwe, 5)
        send("Gleich wieder weg")
        waitForText("Gleich wieder weg")
        compose.waitUntil(300_000) { gone("Gleich wieder weg") }
        // The expiry loop has just taken it out; the next ones leave each at its own expiry, not
        // together at the loop's next round (up to 30 s later).
        send("Nach 5 Sekunden weg")
        waitForText("Nach 5 Sekunden weg")
        // Raised to 20 seconds for the third message.
        server.chat().expiry(ada, uwe, 20)
        send("Nach 20 Sekunden weg")
        waitForText("Nach 20 Sekunden weg")
        compose.waitUntil(300_000) { gone("Nach 5 Sekunden weg") }
        // Worked through: the two messages are sent moments apart and leave about 5 s and 20 s
        // after sending, so when the first goes the second still has about 15 s left.
        assertFalse(gone("Nach 20 Sekunden weg"))
    }

    @Test
    fun conversationOpensAtTheNewestMessageAndFollowsASentOne() {
        val jan = withKeys(server.addUser("jan", "geheim-passwort-10", "Jan"), "geheim-passwort-10")
        // Thirty incoming messages, enough that the list must scroll; newest holds the id of the
        // last post.
        val newest = (1..30).map { server.chat().post(jan, dan, "AAAA", "AAAA") }.last()
        login("dan", "geheim-passwort-4")
        openChat(jan)
        // The newest message's node must be present right after opening.
        waitFor("nachricht_$newest")
        // The sent reply must show too, so the list follows it.
        send("Alles gelesen")
        waitForText("Alles gelesen")
    }

    @Test
    fun offlineReplyKeepsItsQuoteAndARefusedOneCanBeDeleted() {
        val ida = withKeys(server.addUser("ida", "geheim-passwort-9", "Ida"), "geheim-passwort-9")
        login("cem", "geheim-passwort-3")
        openChat(ida)
        send("Kommst du morgen?")
        waitForText("Kommst du morgen?")
        // The id of the question that the offline reply will quote.
        val question = server.chat().messages(cem, ida).single().id
        setOnline(false)
        // The reply is started while offline.
        compose.onNodeWithText("Kommst du morgen?").performTouchInput { longClick() }
        waitFor("antworten")
        compose.onNodeWithTag("antworten").performClick()
        send("Ja, um neun")
        // The waiting bubble shows its text.
        waitForText("Ja, um neun")
        setOnline(true)
        runOutboxWorker()
        compose.waitUntil(300_000) { server.chat().messages(cem, ida).size == 2 }
        // The delivered reply points at the question through replyTo.
        assertEquals(question, server.chat().messages(cem, ida).last().replyTo)

        // Ida's key changes before the next one goes: the server refuses it for good.
        setOnline(false)
        send("Bring Kaffee mit")
        waitForText("Bring Kaffee mit")
        // Ida gets a new key pair while the message written before the change is still waiting.
        withKeys(ida, "geheim-passwort-9")
        setOnline(true)
        runOutboxWorker()
        // The refusal shows on the bubble.
        waitForText("Nicht gesendet: Der Schlüssel des Empfängers hat sich geändert.")
        // A second run still succeeds: the refused entry makes the worker neither fail nor ask for
        // a retry.
        assertEquals(ListenableWorker.Result.success(), runOutboxWorker())
        // Matches the text node itself, which takes the long press.
        compose.onNode(hasText("Bring Kaffee mit") and hasTestTag("text"), useUnmergedTree = true).performTouchInput { longClick() }
        waitFor("ausgangLoeschen")
        compose.onNodeWithTag("ausgangLoeschen").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Bring Kaffee mit").fetchSemanticsNodes().isEmpty() }
        // Deleting it leaves the outbox folder completely empty.
        assertTrue((compose.activity.application as HlaAnwendung).outboxDir.list()!!.isEmpty())
    }

    /** The laid-out text of the node [matcher] finds. */
    private fun layout(matcher: SemanticsMatcher): TextLayoutResult {
        val result = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action appends the current layout to the list; !! requires the
        // node to offer that action, and single() requires exactly one result.
        compose.onNode(matcher, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(result)
        return result.single()
    }

    @Test
    fun emojiOnlyMessageIsDrawnLarge() {
        login("eva", "geheim-passwort-5")
        openChat(bea)
        send("🙂🙂")
        val emoji = hasText("🙂🙂") and hasTestTag("text")
        waitForNode(emoji)
        // A message made only of emoji is laid out at 46 sp.
        assertEquals(46.sp, layout(emoji).layoutInput.style.fontSize)
    }

    /** Native graphics: the tap is mapped to a character of the laid-out text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun linkInAMessageOpensInTheBrowser() {
        login("dan", "geheim-passwort-4")
        openChat(bea)
        send("https://example.org/dienstplan")
        val link = hasText("https://example.org/dienstplan") and hasTestTag("text")
        waitForNode(link)
        // The centre of the first character's box, so the tap lands on the link text.
        val first = layout(link).getBoundingBox(0).center
        compose.onNode(link, useUnmergedTree = true).performTouchInput { click(first) }
        // The app starts an activity whose data string is the link itself.
        compose.waitUntil(300_000) { shadowOf(compose.activity).peekNextStartedActivity()?.dataString == "https://example.org/dienstplan" }
    }

    @Test
    fun messageWrittenLongBeforeItArrivedAndDisappearingSaysSo() {
        // An expiry of 3,600 s is on while the message is posted and is switched off right
        // afterwards.
        server.chat().expiry(cem, dan, 3600)
        // The writing time lies 3,600 s (60 minutes) back, well over the 10 minutes that the
        // notice names.
        val envelope = CryptoLib.buildEncryptedText("Von vor einer Stunde", CryptoLib.loadKeyBundle(dan.publicKey()), cem.id, dan.id, "cem", false, Instant.now().minusSeconds(3600))
        server.chat().post(cem, dan, envelope, "")
        server.chat().expiry(cem, dan, 0)
        login("dan", "geheim-passwort-4")
        openChat(cem)
        waitForText("Laut Cem weicht die Schreibzeit um mehr als 10 Minuten von der Ankunft beim Server ab.")
        // The message keeps the disappearing mark from the time it was posted.
        waitForNode(hasContentDescription("Verschwindet"))
    }

    @Test
    fun waitingMessageGoesBeforeANewerOne() {
        val kim = withKeys(server.addUser("kim", "geheim-passwort-11", "Kim"), "geheim-passwort-11")
        login("ada", "geheim-passwort-1")
        openChat(kim)
        // The first send fails and waits in the outbox.
        server.unreachable(true)
        send("Zuerst geschrieben")
        waitFor("status_wartet")
        server.unreachable(false)
        // The second message is written with the server reachable again, while the first still
        // waits.
        send("Danach geschrieben")
        waitForText("Danach geschrieben")
        runOutboxWorker()
        compose.waitUntil(300_000) { server.chat().messages(ada, kim).size == 2 }
        val own = ChatRepository(compose.activity.application as HlaAnwendung)
        // The server's order must have the waiting message first; openOwn decrypts Ada's own
        // envelope of each message for Kim's chat.
        assertEquals(listOf("Zuerst geschrieben", "Danach geschrieben"), server.chat().messages(ada, kim).map { own.openOwn(it.forSender, kim.id) })
    }

    @Test
    fun waitingMessageShowsOnlyInItsOwnChat() {
        val karla = withKeys(server.addUser("karla", "geheim-passwort-18", "Karla"), "geheim-passwort-18")
        val sven = withKeys(server.addUser("sven", "geheim-passwort-19", "Sven"), "geheim-passwort-19")
        login("dan", "geheim-passwort-4")
        openChat(karla)
        server.unreachable(true)
        send("Nur für Karla")
        waitFor("status_wartet")
        compose.onNodeWithTag("gespraechZurueck").performClick()
        openChat(sven)
        // The waiting bubble does not show in Sven's chat.
        assertTrue(gone("Nur für Karla"))
        // Back in Karla's chat it waits there, though the server still can't be reached.
        compose.onNodeWithTag("gespraechZurueck").performClick()
        openChat(karla)
        waitForText("Nur für Karla")
    }

    @Test
    fun connectionErrorGoesOnceTheWaitingMessageIsDelivered() {
        val lou = withKeys(server.addUser("lou", "geheim-passwort-12", "Lou"), "geheim-passwort-12")
        login("bea", "geheim-passwort-2")
        openChat(lou)
        server.unreachable(true)
        send("Trotzdem geschrieben")
        // Waiting in the outbox (another load that failed meanwhile may show the error first).
        waitFor("status_wartet")
        // The connection error shows while the message waits.
        waitFor("chatFehler")
        compose.onNodeWithTag("chatFehler").assertTextEquals("Keine Verbindung zum Server. Bitte prüfe die Internetverbindung.")
        server.unreachable(false)
        runOutboxWorker()
        compose.waitUntil(300_000) { server.chat().messages(bea, lou).size == 1 }
        // The error goes away once the message is delivered.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("chatFehler").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun editAndRetractionMadeWhileTheServerCannotBeReachedAreSentLater() {
        val mia = withKeys(server.addUser("mia", "geheim-passwort-13", "Mia"), "geheim-passwort-13")
        login("cem", "geheim-passwort-3")
        openChat(mia)
        send("Wird bearbeitet")
        waitForText("Wird bearbeitet")
        send("Wird zurückgenommen")
        waitForText("Wird zurückgenommen")
        server.unreachable(true)
        compose.onNodeWithText("Wird bearbeitet").performTouchInput { longClick() }
        waitFor("bearbeiten")
        compose.onNodeWithTag("bearbeiten").performClick()
        compose.onNodeWithTag("nachrichtFeld").performTextClearance()
        send("Ist bearbeitet")
        // The edit waits as the first outbox entry.
        compose.waitUntil(300_000) { outbox() == 1 }
        compose.onNodeWithText("Wird zurückgenommen").performTouchInput { longClick() }
        waitFor("zuruecknehmen")
        compose.onNodeWithTag("zuruecknehmen").performClick()
        // The retraction becomes the second entry.
        compose.waitUntil(300_000) { outbox() == 2 }

        server.unreachable(false)
        runOutboxWorker()
        compose.waitUntil(300_000) { outbox() == 0 }
        // Destructuring takes the two messages in the order they were sent: the edited one and
        // then the retracted one.
        val (edited, retracted) = server.chat().messages(cem, mia)
        // The sender's copy of the edited message decrypts to the new text.
        assertEquals("Ist bearbeitet", ChatRepository(compose.activity.application as HlaAnwendung).openOwn(edited.forSender, mia.id))
        assertEquals("zurueckgenommen", retracted.kind)
    }

    @Test
    fun notesMadeWhileTheServerCannotBeReachedAreSentLater() {
        val ned = withKeys(server.addUser("ned", "geheim-passwort-14", "Ned"), "geheim-passwort-14")
        login("ned", "geheim-passwort-14")
        compose.onNodeWithTag("notizen").performClick()
        waitFor("nachrichtFeld")
        send("Wird geändert")
        waitForText("Wird geändert")
        send("Wird gelöscht")
        waitForText("Wird gelöscht")
        server.unreachable(true)
        compose.onNodeWithText("Wird geändert").performTouchInput { longClick() }
        waitFor("bearbeiten")
        compose.onNodeWithTag("bearbeiten").performClick()
        compose.onNodeWithTag("nachrichtFeld").performTextClearance()
        send("Ist geändert")
        // The note's edit waits as the first entry.
        compose.waitUntil(300_000) { outbox() == 1 }
        compose.onNodeWithText("Wird gelöscht").performTouchInput { longClick() }
        waitFor("zuruecknehmen")
        compose.onNodeWithTag("zuruecknehmen").performClick()
        // The deletion becomes the second entry.
        compose.waitUntil(300_000) { outbox() == 2 }
        // A third note written while the server still cannot be reached.
        send("Neue Notiz")
        // The waiting note shows with its text.
        waitForText("Neue Notiz")

        server.unreachable(false)
        runOutboxWorker()
        compose.waitUntil(300_000) { outbox() == 0 }
        val own = ChatRepository(compose.activity.application as HlaAnwendung)
        // The server ends with the edited note and the new one, while the deleted note is gone;
        // each decrypts with openOwn for Ned's id.
        assertEquals(listOf("Ist geändert", "Neue Notiz"), server.chat().notes(ned).map { own.openOwn(it["umschlag"] as String, ned.id) })
    }

    @Test
    fun cancelledNewGroupLeavesNoNoticeOverTheList() {
        login("eva", "geheim-passwort-5")
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("gruppeAnlegen")
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        // The name error shows inside the form.
        waitForText("Bitte gib der Gruppe einen Namen.")
        compose.onNodeWithText("Abbrechen").performClick()
        waitFor("chatListe")
        // Once the form is cancelled, the error does not stay behind over the chat list.
        assertTrue(compose.onAllNodesWithTag("chatFehler").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun oneNewMessageBelowTheVisiblePartIsNamedSo() {
        val ole = withKeys(server.addUser("ole", "geheim-passwort-15", "Ole"), "geheim-passwort-15")
        // Thirty posts from Ole; last is updated whenever the loop below has Ole write again.
        var last = (1..30).map { server.chat().post(ole, eva, "AAAA", "AAAA") }.last()
        login("eva", "geheim-passwort-5")
        openChat(ole)
        waitFor("nachricht_$last")
        compose.waitUntil(300_000) {
            // Done once the banner shows.
            if (compose.onAllNodesWithTag("neueNachrichten").fetchSemanticsNodes().isNotEmpty()) return@waitUntil true
            // Shown at the end (at first, or one that came within 2 s of opening, which the list
            // follows): scrolled up again, Ole writes once more.
            if (runCatching { compose.onNodeWithTag("nachricht_$last").assertIsDisplayed() }.isSuccess) {
                // Scrolls the list holding the last message back to its first item, so the next
                // message arrives out of sight.
                compose.onNode(hasScrollAction() and hasAnyDescendant(hasTestTag("nachricht_$last"))).performScrollToIndex(0)
                last = server.chat().post(ole, eva, "AAAA", "AAAA")
            }
            // Keeps polling until the banner appears.
            false
        }
        // One unseen message: the banner uses the singular and a down arrow.
        compose.onNodeWithTag("neueNachrichten").assertTextEquals("Neue Nachricht ↓")
    }

    @Test
    fun messageRetractedByThePartnerLeavesTheOpenChat() {
        val pam = withKeys(server.addUser("pam", "geheim-passwort-17", "Pam"), "geheim-passwort-17")
        val id = server.chat().post(pam, fin, "AAAA", "AAAA")
        login("fin", "geheim-passwort-6")
        // Fin's event stream is open, so the retraction can arrive as an event.
        compose.waitUntil(300_000) { server.ereignisse().streams(fin) > 0 }
        openChat(pam)
        // A second one from Pam, once shown, comes after the reloads the stream's opening brought.
        waitFor("nachricht_" + server.chat().post(pam, fin, "BBBB", "BBBB"))
        waitFor("nachricht_$id")
        // Pam takes the first back on her device.
        assertEquals(200, asUser(pam, "DELETE", "/api/nachrichten/${fin.id}/$id"))
        waitForText("Diese Nachricht wurde zurückgenommen.")
    }

    @Test
    fun unsentTextStaysAsTheChatsDraftUntilItIsSentOrTheUserLogsOut() {
        login("dan", "geheim-passwort-4")
        openChat(cem)
        compose.onNodeWithTag("nachrichtFeld").performTextInput("Halber Gedanke")
        val draft = hasTestTag("nachrichtFeld") and hasText("Halber Gedanke")
        // "Mehr" and back: the chat is still open with its text.
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("bereich_chat").performClick()
        // After the area switch the field still holds the text.
        waitForNode(draft)

        // A new start of the app, once the draft is saved: the chat opens with it again.
        val file = java.io.File(compose.activity.filesDir, "chat-entwuerfe.json")
        // The draft is saved to chat-entwuerfe.json in filesDir; waiting for it before closing
        // means the relaunch finds it.
        compose.waitUntil(300_000) { file.isFile && file.readText().contains("Halber Gedanke") }
        // Closes the rule's activity; the launch below starts a new one in the same process, and
        // use closes it again at the end.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(HauptAktivitaet::class.java).use {
            waitFor("chatListe")
            openChat(cem)
            waitForNode(draft)
            // Sent, it is no draft any more: the chat opens again with an empty field.
            compose.onNodeWithTag("senden").performClick()
            waitForText("Halber Gedanke")
            compose.onNodeWithTag("gespraechZurueck").performClick()
            openChat(cem)
            // Once sent, the draft is no longer in the field.
            compose.onNodeWithTag("nachrichtFeld").assert(!hasText("Halber Gedanke"))

            // An edit of a sent message is no draft, also across "Mehr": the field keeps the edit's text and, once it is sent, shows the draft again.
            compose.onNodeWithTag("nachrichtFeld").performTextInput("Fast vergessen")
            waitForText("Halber Gedanke")
            compose.onNodeWithText("Halber Gedanke").performTouchInput { longClick() }
            waitFor("bearbeiten")
            compose.onNodeWithTag("bearbeiten").performClick()
            // The area switch happens while the edit is in progress.
            compose.onNodeWithTag("bereich_mehr").performClick()
            waitFor("abmelden")
            compose.onNodeWithTag("bereich_chat").performClick()
            // The field shows the text being edited, not the draft.
            waitForNode(hasTestTag("nachrichtFeld") and hasText("Halber Gedanke"))
            compose.onNodeWithTag("nachrichtFeld").performTextClearance()
            compose.onNodeWithTag("nachrichtFeld").performTextInput("Halber Gedanke, korrigiert")
            compose.onNodeWithTag("senden").performClick()
            // After the edit is sent, the field shows the earlier draft again.
            waitForNode(hasTestTag("nachrichtFeld") and hasText("Fast vergessen"))
            waitForText("Halber Gedanke, korrigiert")

            // Logging out takes the saved drafts along.
            compose.waitUntil(300_000) { file.isFile && file.readText().contains("Fast vergessen") }
            compose.onNodeWithTag("gespraechZurueck").performClick()
            logout()
            login("dan", "geheim-passwort-4")
            openChat(cem)
            // After logging in again, the field holds no draft.
            compose.onNodeWithTag("nachrichtFeld").assert(!hasText("Fast vergessen"))
        }
    }

    @Test
    fun copyPutsTheMessagesTextOnTheClipboard() {
        login("dan", "geheim-passwort-4")
        openChat(bea)
        send("Treffpunkt: Gleis 4")
        waitForText("Treffpunkt: Gleis 4")
        compose.onNodeWithText("Treffpunkt: Gleis 4").performTouchInput { longClick() }
        waitFor("kopieren")
        compose.onNodeWithTag("kopieren").performClick()
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        // The clipboard's first item must hold exactly the message text.
        compose.waitUntil(300_000) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "Treffpunkt: Gleis 4" }
    }
}
