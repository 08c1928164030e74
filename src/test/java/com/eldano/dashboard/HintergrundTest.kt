/*
 * Checks what the app does while its activity is stopped, destroyed or signed out. This covers
 * notifications for chat, group and shift events, the chat and Mehr counters, the wake-up alarm
 * and the cleanup at logout. A server is started once for the class with two shared users, lea and
 * max, and other tests add users of their own. The helpers build on each other: login clears the
 * server's request log right before the click, waitForBackground counts event-stream requests from
 * that point, and inTheBackgroundWithContent chains login, a setting and stopping the activity.
 * Background is simulated by moving the activity scenario to CREATED or DESTROYED. Notifications,
 * alarms and network state are read through Robolectric shadows. until polls on the test thread,
 * so plain boolean conditions are turned into values with true.takeIf.
 */
package com.eldano.dashboard

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.Schluesselspeicher
import agentur.StandInServer
import com.eldano.dashboard.push.HintergrundWecker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.CryptoLib
import unnamed.SettingsHolder
import unnamed.listener

/** The background: event stream, notifications and their jump, counters, wake-up, logout. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class HintergrundTest {
    /**
     * Order 0 wraps the compose rule, so the cached view-model factory is cleared before each
     * test's activity launches. Without this, a factory kept from an earlier test would belong to
     * that test's application.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    // The v2 rule runs the screens' coroutines dispatched, as on a device (the old rule resumes them on worker threads).
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        private lateinit var server: StandInServer
        private lateinit var lea: StandInServer.User
        private lateinit var max: StandInServer.User

        /** Keys as the registration makes them: the private key wrapped with the password's second half. */
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            // The user returned by crypto carries the public key that the tests later read with
            // publicKey() to encrypt messages for this user.
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Installed before the first user is added, and uninstalled only after the server
            // stops.
            Schluesselspeicher.install()
            System.setProperty("hla.server", server.baseUrl())
            // lea and max get no key pair; tests that need encrypted content create their own
            // users through withKeys.
            lea = server.addUser("lea", "geheim-passwort-1", "Lea")
            max = server.addUser("max", "geheim-passwort-2", "Max")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    // Robolectric's device has no network with internet unless told so; the settings need one.
    @Before
    fun online() {
        // Marks the currently active network on the application's ConnectivityManager as having
        // internet, before each test.
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * The application cast to HlaAnwendung; the notification, alarm and connectivity services here
     * are all read from it.
     */
    private val app: HlaAnwendung get() = ApplicationProvider.getApplicationContext()

    /** Waits on the test (main) thread, letting the main looper and the screens' coroutines run, until [value] is not null. */
    private fun <T> until(value: () -> T?): T {
        // The deadline is taken once. The value is checked after each idle and before the timeout
        // check, so it is evaluated at least once even when idling ran past the deadline.
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            compose.waitForIdle()
            value()?.let { return it }
            // Fails with the message Zeit abgelaufen once 300,000 ms have passed; otherwise it
            // sleeps 50 ms and idles again.
            check(System.currentTimeMillis() < end) { "Zeit abgelaufen" }
            Thread.sleep(50)
        }
    }

    /**
     * Unlike the badge helper, this looks in the merged tree.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        // Clears the log right before the sign-in click, so request counts such as the one in
        // waitForBackground start with this sign-in.
        server.clearRequests()
        compose.onNodeWithTag("anmelden").performClick()
        // The Mehr tab appearing marks the signed-in shell.
        waitFor("bereich_mehr")
    }

    /** Chooses [tag] (e.g. "anzeige_name") on the settings page ("Mehr" → "Einstellungen"). */
    private fun choose(tag: String) {
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Einstellungen")
        compose.onNodeWithTag("Mehr_Einstellungen").performClick()
        // Scrolling is retried because the settings list may not be composed yet or may not hold
        // the node yet; runCatching turns each failed try into false.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("einstellungen").performScrollToNode(hasTestTag(tag)) }.isSuccess }
        compose.onNodeWithTag(tag).performClick()
        // Waits until the choice shows as selected, so the setting is in place before the caller
        // moves on.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag(tag).assertIsSelected() }.isSuccess }
    }

    /**
     * Returns the first posted notification whose title extra equals name, or null when none does.
     */
    private fun notificationFrom(name: String): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == name }

    /** Whether the chat badge shows [text], or with null that it shows none. */
    private fun badge(text: String?) =
        if (text == null) compose.onAllNodesWithTag("zaehler_chat", useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        else compose.onAllNodes(hasText(text) and hasAnyAncestor(hasTestTag("zaehler_chat")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Finds the first scheduled alarm whose PendingIntent targets HintergrundWecker by class name,
     * or null when no such alarm is scheduled.
     */
    private fun wakeUpAlarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.component?.className == HintergrundWecker::class.java.name }

    /** A new user signs in, chooses "Name und Inhalt" and leaves the app in the background. */
    private fun inTheBackgroundWithContent(username: String, password: String, name: String): StandInServer.User {
        // Keyed with withKeys so that senders can encrypt message content for this user.
        val user = withKeys(server.addUser(username, password, name), password)
        login(username, password)
        choose("anzeige_inhalt")
        waitForBackground()
        // CREATED stops the activity without destroying it; the tests use this as the app being in
        // the background.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        return user
    }

    /** What [user] sends the server from another device; the answer's body. */
    private fun asUser(user: StandInServer.User, method: String, path: String, body: String): String =
        java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + path)).method(method, java.net.http.HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json").header("Cookie", server.signIn(user).substringBefore(';')).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        ).body()

    /**
     * The first fetch is done: the stream connects only after it. The call reception (AnrufLeiste) opens
     * its own stream at sign-in, which may come first: both are waited for.
     */
    private fun waitForBackground() = until { true.takeIf { server.requests().count { it.path == "/api/ereignisse" } >= 2 } }

    @Test
    fun messageInTheBackgroundPostsANotificationWhoseTapOpensTheChat() {
        login("lea", "geheim-passwort-1")
        waitForBackground()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)

        // Posted directly on the server while the activity is stopped, so only the background path
        // can bring it to the user.
        server.chat().post(max, lea, "AAAA", "AAAA")
        // Nothing chosen for "Anzeigen": neither the name nor the text.
        val notification = until { notificationFrom("Neue Nachricht") }
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())
        // Chat messages use the nachrichten channel; the shift test expects allgemein for its
        // notification.
        assertEquals("nachrichten", notification.channelId)

        // Back in front, the unread message shows as a badge of 1 before the notification is
        // tapped.
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        until { true.takeIf { badge("1") } }
        // The content intent's saved Intent is handed to handleIntent directly, as the other taps
        // in this class are.
        val tap = shadowOf(notification.contentIntent).savedIntent
        compose.activityRule.scenario.onActivity { it.handleIntent(tap) }
        waitFor("nachrichtFeld")
        // Opening the chat reads it on the server, and then in the app (the badge goes): only then is it read.
        until { true.takeIf { server.chat().messages(max, lea).all { it.read } } }
        until { true.takeIf { badge(null) } }
        // Left open in the background: Max's next message notifies like the first, and stays unread until Lea is back.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        // Cancelling all notifications lets the next wait see only a notification posted for the
        // new message, not the first one.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        server.chat().post(max, lea, "BBBB", "BBBB")
        until { notificationFrom("Neue Nachricht") }
        // Waits for the fetch of max's chat whose query contains lesen=0; after it, the server
        // still holds an unread message from max.
        until { true.takeIf { server.requests().any { it.path == "/api/nachrichten/${max.id}" && it.query.orEmpty().contains("lesen=0") } } }
        assertFalse(server.chat().messages(max, lea).all { it.read })
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Resuming the activity is what lets the open chat be read.
        until { true.takeIf { server.chat().messages(max, lea).all { it.read } } }
        // Left open again, Max writes and then Otto. Otto's notification reaches the stopped app as Android brings it
        // (after onStart, before onResume) and opens his chat: Max's message, which never showed, stays unread.
        val otto = server.addUser("otto", "geheim-passwort-14", "Otto")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        // Clearing here keeps the earlier lesen=0 fetch from satisfying the wait two lines below.
        server.clearRequests()
        server.chat().post(max, lea, "FFFF", "FFFF")
        until { true.takeIf { server.requests().any { it.path == "/api/nachrichten/${max.id}" && it.query.orEmpty().contains("lesen=0") } } }
        server.chat().post(otto, lea, "GGGG", "GGGG")
        // Notifications are posted under the tag nachricht| plus the sender's id, with id 0; this
        // reads otto's notification and keeps its tap intent.
        val ottosTap = shadowOf(until { notifications.getNotification("nachricht|${otto.id}", 0) }.contentIntent).savedIntent
        // The observer stays registered and handles the tap whenever ON_START fires, here on the
        // move to RESUMED below.
        compose.activityRule.scenario.onActivity { activity ->
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) activity.handleIntent(ottosTap) })
        }
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // The conversation name showing Otto means the replayed intent chose his chat over the one
        // left open.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("gespraechName") and hasText("Otto")).fetchSemanticsNodes().isNotEmpty() }
        until { true.takeIf { server.chat().messages(otto, lea).all { it.read } } }
        assertFalse(server.chat().messages(max, lea).all { it.read })
        // Max's notification stays: its tap opens his chat, which reads it.
        compose.activityRule.scenario.onActivity { it.handleIntent(shadowOf(notifications.getNotification("nachricht|${max.id}", 0)!!.contentIntent).savedIntent) }
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("gespraechName") and hasText("Max")).fetchSemanticsNodes().isNotEmpty() }
        until { true.takeIf { server.chat().messages(max, lea).all { it.read } } }
    }

    @Test
    fun nameAndContentShowTheSenderAndTheMessage() {
        // ina gets keys and the content display setting before the activity stops.
        val ina = inTheBackgroundWithContent("ina", "geheim-passwort-7", "Ina")

        // The content is encrypted for ina's public key with max as the sender, so the
        // notification can show the text only after decrypting it.
        server.chat().post(max, ina, CryptoLib.buildEncryptedText("Bin gleich da", CryptoLib.loadKeyBundle(ina.publicKey()), max.id, ina.id, "max", false, Instant.now()), "")
        val notification = until { notificationFrom("Max") }
        // The title is the sender's name and the text is the decrypted message.
        assertEquals("Bin gleich da", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun withdrawnMessageTakesItsNotificationAlong() {
        val kai = inTheBackgroundWithContent("kai", "geheim-passwort-9", "Kai")
        val vera = server.addUser("vera", "geheim-passwort-10", "Vera")

        // post returns the message's id, which the DELETE path below uses.
        val message = server.chat().post(vera, kai, CryptoLib.buildEncryptedText("Falsch geschickt", CryptoLib.loadKeyBundle(kai.publicKey()), vera.id, kai.id, "vera", false, Instant.now()), "")
        until { notificationFrom("Vera") }
        // Vera takes it back on her device.
        asUser(vera, "DELETE", "/api/nachrichten/${kai.id}/$message", "{}")
        // Waits until no notification titled Vera remains.
        until { true.takeIf { notificationFrom("Vera") == null } }
    }

    @Test
    fun theNextUserOnTheDeviceGetsNotificationsByHisOwnSetting() {
        // uta chooses the content setting and signs out before xaver signs in on the same app.
        server.addUser("uta", "geheim-passwort-11", "Uta")
        val xaver = server.addUser("xaver", "geheim-passwort-12", "Xaver")
        login("uta", "geheim-passwort-11")
        choose("anzeige_inhalt")
        // mehrZurueck leads from the settings page back to the menu list, where abmelden is.
        compose.onNodeWithTag("mehrZurueck").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        // Xaver keeps "Nichts" and never opens the settings.
        login("xaver", "geheim-passwort-12")
        waitForBackground()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)

        server.chat().post(max, xaver, "EEEE", "EEEE")
        // Waits for either title, so a notification that shows the sender's name fails the
        // assertion below instead of running into the timeout.
        val notification = until { notificationFrom("Neue Nachricht") ?: notificationFrom("Max") }
        assertEquals("Neue Nachricht", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun messageInAGroupPostsANotificationWhoseTapOpensTheGroup() {
        val yara = inTheBackgroundWithContent("yara", "geheim-passwort-13", "Yara")

        // Max opens a group with Yara and writes in it.
        val group = Json.parseToJsonElement(asUser(max, "POST", "/api/gruppen", """{"name":"Team Ost","mitglieder":["${yara.id}"]}""")).jsonObject["id"]!!.jsonPrimitive.content
        // The envelope is encrypted for yara alone and sent under her id in the umschlaege map.
        val envelope = CryptoLib.buildEncryptedText("Treffen um neun", CryptoLib.loadKeyBundle(yara.publicKey()), max.id, yara.id, "max", false, Instant.now())
        asUser(max, "POST", "/api/gruppen/$group/nachrichten", buildJsonObject { put("umschlaege", buildJsonObject { put(yara.id, envelope) }) }.toString())
        val notification = until { notificationFrom("Team Ost") }
        // The title is the group's name, and the text is the decrypted envelope.
        assertEquals("Treffen um neun", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Under the key that the group's deletions take it away with.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("gruppe|$group", 0))

        // The activity is resumed before the tap is replayed, and the conversation name confirms
        // that the group opened.
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.activityRule.scenario.onActivity { it.handleIntent(shadowOf(notification.contentIntent).savedIntent) }
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("gespraechName") and hasText("Team Ost")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun mutedChatWithoutSoundStillPostsASilentNotification() {
        val jan = server.addUser("jan", "geheim-passwort-8", "Jan")
        // Jan mutes his chat with Max for good (as on another of his devices).
        asUser(jan, "PUT", "/api/nachrichten/${max.id}/optionen", "{\"stummBis\":\"9999-12-31T23:59:59Z\"}")
        login("jan", "geheim-passwort-8")
        // wennStumm_ohneTon is the setting under test: a muted chat still notifies, but without
        // sound.
        choose("wennStumm_ohneTon")
        waitForBackground()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)

        server.chat().post(max, jan, "DDDD", "DDDD")
        val notification = until { notificationFrom("Neue Nachricht") }
        // With GROUP_ALERT_SUMMARY, a grouped notification alerts only when it is the summary, so
        // this one is posted silently.
        assertEquals(Notification.GROUP_ALERT_SUMMARY, notification.groupAlertBehavior)
    }

    @Test
    fun shiftChangedByAnAdminPostsANotificationThatOpensTheShifts() {
        // A requested shift for lea exists before she signs in, so the change arrives while the
        // app is in the background.
        val shift = server.schichten().add(lea, "2031-03-02T10:00", "2031-03-02T14:00", "beantragt", null)
        login("lea", "geheim-passwort-1")
        waitForBackground()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)

        // An admin approves it through the server.
        val admin = server.signIn(server.addUser("rita", "geheim-passwort-6", "Rita").role("admin")).substringBefore(';')
        val answer = java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + "/api/schichten/" + shift))
                .method("PATCH", java.net.http.HttpRequest.BodyPublishers.ofString("{\"status\":\"genehmigt\"}"))
                .header("Content-Type", "application/json").header("Cookie", admin).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        )
        // A 200 confirms the approval was accepted before the notification is awaited.
        assertEquals(200, answer.statusCode())
        val notification = until { notificationFrom("Schicht geändert") }
        // Shift changes use the allgemein channel, unlike chat messages.
        assertEquals("allgemein", notification.channelId)

        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.activityRule.scenario.onActivity { it.handleIntent(shadowOf(notification.contentIntent).savedIntent) }
        waitFor("schichten")
    }

    @Test
    fun messageWhileTheAppIsInFrontOnlyRaisesTheChatBadge() {
        // The activity stays resumed throughout this test.
        login("lea", "geheim-passwort-1")
        waitForBackground()
        val nils = server.addUser("nils", "geheim-passwort-5", "Nils")
        server.chat().post(nils, lea, "CCCC", "CCCC")
        // The expected count is read from the server because the class shares one server and other
        // tests may leave messages from max to lea unread. For example, two unread from max and
        // one from nils give a badge of 3.
        val unread = listOf(max, nils).sumOf { u -> server.chat().messages(u, lea).count { it.from == u.id && !it.read } }
        compose.waitUntil(300_000) {
            compose.onAllNodes(hasText("$unread") and hasAnyAncestor(hasTestTag("zaehler_chat")), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        // In front, a new message raises the badge but posts no notification.
        assertNull(notificationFrom("Neue Nachricht"))
    }

    @Test
    fun chatBadgeFollowsNewMessagesUnderMehrAndTheReadChat() {
        val gina = server.addUser("gina", "geheim-passwort-15", "Gina")
        login("gina", "geheim-passwort-15")
        waitForBackground()
        // With "Mehr" showing, Max's message raises the badge.
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Einstellungen")
        // Posted only after Mehr shows, so the badge has to rise while the chat section is not
        // visible.
        server.chat().post(max, gina, "HHHH", "HHHH")
        until { true.takeIf { badge("1") } }
        // Opening his chat reads it: the badge goes while the chat shows.
        compose.onNodeWithTag("bereich_chat").performClick()
        // Takes the first scrollable node as the chat list and retries the scroll until max's row
        // is composed.
        compose.waitUntil(300_000) { runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag("chat_${max.id}")) }.isSuccess }
        compose.onNodeWithTag("chat_${max.id}").performClick()
        waitFor("nachrichtFeld")
        // The chat is read on the server first; only then is the badge checked to be gone.
        until { true.takeIf { server.chat().messages(max, gina).all { it.read } } }
        until { true.takeIf { badge(null) } }
    }

    @Test
    fun countersShowTheServersOpenItems() {
        server.addUser("ole", "geheim-passwort-3", "Ole").role("admin").course("k1", "Datenschutz", false)
        server.addUser("pia", "geheim-passwort-4", "Pia").set("onboardingStatus", "pruefung")
        login("ole", "geheim-passwort-3")
        // One open training and one onboarding in review.
        compose.waitUntil(300_000) {
            compose.onAllNodes(hasText("2") and hasAnyAncestor(hasTestTag("zaehler_mehr")), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        // login cleared the log before the click, so this successful /api/zaehler request came
        // from this sign-in.
        assertTrue(server.requests().any { it.path == "/api/zaehler" && it.status == 200 })
    }

    @Test
    fun wakeUpAlarmRunsOneFetchThatFindsTheNewMessage() {
        login("lea", "geheim-passwort-1")
        waitForBackground()
        // Without the screen there is no stream: only the alarm finds what comes in.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        until { true.takeIf { server.ereignisse().streams(lea) == 0 } }
        // The alarm's PendingIntent is sent by hand below to stand for its firing.
        val alarm = until { wakeUpAlarm() }.operation!!

        // Nothing new: the delta sync answers 304 and the fetch ends there.
        server.clearRequests()
        alarm.send()
        // Waits for a sync answered 304 (Not Modified), after which the fetch is expected to stop.
        until { server.requests().firstOrNull { it.path == "/api/abgleich" && it.status == 304 } }
        // The pause and the idle main looper give any further request time to arrive before the
        // log is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The log must hold that one sync and nothing else.
        assertEquals(listOf("/api/abgleich"), server.requests().map { it.path })

        // The message is posted before the log is cleared, so the second run has something new to
        // find.
        server.chat().post(max, lea, "BBBB", "BBBB")
        server.clearRequests()
        alarm.send()
        until { notificationFrom("Neue Nachricht") }
        val syncs = server.requests().filter { it.path == "/api/abgleich" }
        assertEquals(1, syncs.size)
        // The one sync's query starts with stand= and is answered 200, and the messages are then
        // loaded from /api/nachrichten.
        assertTrue(syncs.single().query.startsWith("stand="))
        assertEquals(200, syncs.single().status)
        assertTrue(server.requests().any { it.path == "/api/nachrichten" })
    }

    @Test
    fun afterLogoutNoAlarmAndNoStreamRemain() {
        login("lea", "geheim-passwort-1")
        waitForBackground()
        // An alarm must be scheduled before logout, so its absence afterwards comes from the
        // logout.
        until { wakeUpAlarm() }

        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")

        // After logout the server counts no open event stream for lea.
        until { true.takeIf { server.ereignisse().streams(lea) == 0 } }
        assertNull(wakeUpAlarm())
        // The listener property from unnamed on the application is null again after logout.
        assertNull(app.listener)
    }
}
