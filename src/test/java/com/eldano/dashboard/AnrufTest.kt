/*
 * Each test launches HauptAktivitaet under Robolectric, logs in through the UI as one of three
 * users and drives calls from the screen, while the other side acts and is checked through
 * server.anrufe() on one StandInServer started once for the whole class. The companion object
 * holds that server, the users and their key pairs; withKeys gives each user keys so signalAs can
 * encrypt to a user and signalsOf can open what the app sent. The rule at order 0 resets the view
 * model factory and grants the microphone before the compose rule starts the activity, and
 * endCalls clears the notification hub and every call afterwards so tests do not share a running
 * call. All waits poll for up to 300 s, and idleUntil also runs the paused main looper, which
 * tests need when the app's work shows only in its session, the server or Telecom.
 */
package com.eldano.dashboard

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.Schluesselspeicher
import agentur.StandInServer
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.CallsManager
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.webrtc.PeerConnectionFactory
import unnamed.ApiClient2
import unnamed.CryptoLib
import unnamed.SettingsHolder

/**
 * Calls: a call from a conversation, ringing with the notification and its actions, answering,
 * hanging up, adding a person, the ringing that gives up after 60 s, group calls and rooms. The
 * other side of each call acts through the stand-in (Anrufe.java).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AnrufTest {
    /**
     * Runs before the compose rule (order 0), so both steps happen before the activity starts. The
     * reflection sets AndroidViewModelFactory's cached static _instance to null, so each test's
     * activity gets a new factory for its own Application instead of the one from an earlier test.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
            // The microphone is granted up front so starting or answering a call needs no prompt;
            // the tests about a refused microphone revoke it with denyPermissions after login.
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Launches HauptAktivitaet once the rule above has run; compose.activity is that activity for
     * the whole test.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        private lateinit var server: StandInServer
        private lateinit var ada: StandInServer.User
        private lateinit var bea: StandInServer.User
        private lateinit var cem: StandInServer.User

        // User id to the key pair made in withKeys; signalsOf takes the private key from here to
        // open signals sent to that user.
        private val pairs = HashMap<String, SettingsHolder.GeneratedKeyPair>()

        // Derives a key from the password with the user's own salt and rounds, makes a new key
        // pair and hands the server the public key and the private key encrypted under that
        // derived key. startServer passes the same password here as to addUser, and it is also the
        // one login types for that user.
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            pairs[user.id] = pair
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        // Runs once before all tests: the system property hla.server points at the server's base
        // URL before any activity starts, and the three users exist with keys before any test logs
        // in.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            Schluesselspeicher.install()
            ada = withKeys(server.addUser("ada", "geheim-passwort-1", "Ada"), "geheim-passwort-1")
            bea = withKeys(server.addUser("bea", "geheim-passwort-2", "Bea"), "geheim-passwort-2")
            cem = withKeys(server.addUser("cem", "geheim-passwort-3", "Cem"), "geheim-passwort-3")
            // The only ICE server given to the server; the first test expects exactly its URL in
            // the newest peer connection's configuration.
            server.anrufe().iceServer("turn:turn.agentur.example:3478", "hla", "turn-geheim")
        }

        // Undoes startServer after all tests: the server stops and Schluesselspeicher is
        // uninstalled.
        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    /**
     * After each test the application's notification hub is released and each of the three users
     * leaves each call the server holds, so a call left running or ringing in one test does not
     * reach the next, which runs against the same server.
     */
    @After
    fun endCalls() {
        compose.activity.application.let { (it as HlaAnwendung).notificationHub.release() }
        for (call in server.anrufe().anrufe()) for (u in listOf(ada, bea, cem)) server.anrufe().leave(call.id, u)
    }

    /** This app listens for calls once the calls' own event stream is open (earlier tests' apps may hold streams too). */
    private fun listening() = compose.waitUntil(300_000) { (compose.activity.application as HlaAnwendung).notificationHub.isPolling() }

    /**
     * Polls up to 300 s until a node with the tag exists; the unmerged tree also finds tags on
     * nodes whose semantics are merged into a parent, such as a text inside a button.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for what the app does on the main thread without drawing it (the looper runs between checks). */
    private fun idleUntil(condition: () -> Boolean) = compose.waitUntil(300_000) {
        // Idling before each check runs every task queued on the main looper so far, so the
        // condition sees their effects even when nothing recomposes.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Also passes at once if the tag never appeared, so the tests first see the node with waitFor
     * or a click before waiting for it to go.
     */
    private fun waitGone(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /**
     * Every test starts here; the chat list showing is taken as a successful login.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("chatListe")
    }

    /** Another user's signal, encrypted to [to] as the app encrypts its own. */
    private fun signalAs(callId: String, from: StandInServer.User, to: StandInServer.User, inhalt: String) =
        server.anrufe().signal(callId, from, to, CryptoLib.buildEncryptedText(inhalt, CryptoLib.loadKeyBundle(to.publicKey()), from.id, to.id, from.id, false, Instant.now()))

    /** The signals [from] sent to [to], opened with [to]'s key. */
    private fun signalsOf(callId: String, from: StandInServer.User, to: StandInServer.User): List<JsonObject> {
        // The recipient's private key comes from pairs, so [to] must be one of the users set up in
        // startServer or the !! throws.
        val key = CryptoLib.KeyInfo(to.publicKey(), to.id, pairs[to.id]!!.keyPair.private)
        // Keeps only the envelopes from [from] to [to], in the order the server returns them, then
        // decrypts each and parses its text as JSON; the tests count and pick signals by their
        // art.
        return server.anrufe().signals(callId).filter { it["vonId"] == from.id && it["anId"] == to.id }.map {
            ApiClient2.parseJsonObject(CryptoLib.decryptPayload(it["umschlag"] as String, key, from.id, to.id, CryptoLib.loadKeyBundle(to.publicKey())).text)
        }
    }

    /**
     * A signal's kind, such as angebot, antwort or weg; throws if the field is missing.
     */
    private fun art(signal: JsonObject) = signal["art"]!!.jsonPrimitive.content

    /**
     * The user's state in the call on the server, or null when the user is no participant; the
     * tests see gerufen, offen, dabei and weg.
     */
    private fun stand(callId: String, user: StandInServer.User) = server.anrufe().anruf(callId).teilnehmer(user)?.stand

    /**
     * The first active notification on the channel anrufe, or null; the tests use it both while a
     * call rings and while it runs.
     */
    private fun callNotification() =
        compose.activity.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .firstOrNull { it.notification.channelId == "anrufe" }

    /**
     * Ada starts the call, Bea joins through the server, and the test checks the signalling in
     * both directions before Ada hangs up.
     */
    @Test
    fun callFromAConversationConnectsAndHangingUpEndsItForBoth() {
        login("ada", "geheim-passwort-1")
        listening()
        waitFor("chat_${bea.id}")
        compose.onNodeWithTag("chat_${bea.id}").performClick()
        waitFor("anrufen")
        compose.onNodeWithTag("anrufen").performClick()
        waitFor("anrufLaeuft")
        // Takes the last call the server lists as the one the click just started.
        val call = server.anrufe().anrufe().last()
        assertEquals("gerufen", stand(call.id, bea))
        compose.onNodeWithTag("anrufWartet", useUnmergedTree = true).assertTextEquals("Klingelt …")

        // Bea joins on the server, not through a second app; connected() then waits for the call
        // screen to switch from its waiting text to the duration.
        server.anrufe().join(call.id, bea)
        connected()
        // Ada's app, already in the call, offers; the offer and its candidate reach Bea encrypted.
        compose.waitUntil(300_000) { signalsOf(call.id, ada, bea).map(::art).containsAll(listOf("angebot", "weg")) }
        val angebot = signalsOf(call.id, ada, bea).first { art(it) == "angebot" }
        assertEquals(call.id, angebot["anrufId"]!!.jsonPrimitive.content)
        assertEquals("offer", angebot["beschreibung"]!!.jsonObject["type"]!!.jsonPrimitive.content)
        // single() also fails if the configuration holds more than the one ICE server registered
        // in startServer.
        assertEquals(listOf("turn:turn.agentur.example:3478"), PeerConnectionFactory.CONNECTIONS.last().configuration.iceServers.single().urls)
        // Bea's answer and her candidate are written as her app would send them; soundConnected
        // then waits for the duration to lose Verbindet.
        signalAs(call.id, bea, ada, """{"art":"antwort","anrufId":"${call.id}","beschreibung":{"type":"answer","sdp":"v=0"}}""")
        signalAs(call.id, bea, ada, """{"art":"weg","anrufId":"${call.id}","weg":{"candidate":"candidate:1 1 udp 1 bea.invalid 9 typ host","sdpMid":"0","sdpMLineIndex":0}}""")
        soundConnected()

        compose.onNodeWithTag("anruf_Auflegen").performClick()
        waitGone("anrufLaeuft")
        // With Ada gone Bea is alone; the test waits for the server to mark Bea weg as well.
        compose.waitUntil(300_000) { stand(call.id, bea) == "weg" }
        assertEquals("weg", stand(call.id, ada))
    }

    /**
     * Bea receives Ada's call: the notification carries Ablehnen while it rings and Auflegen once
     * she is in the call.
     */
    @Test
    fun incomingCallRingsIsAnsweredAndEndsWhenTheCallerHangsUp() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        compose.onNodeWithTag("anrufRufer", useUnmergedTree = true).assertTextEquals("Ada")
        // The notification is checked only after the server's klingelt flag for Bea is set.
        compose.waitUntil(300_000) { server.anrufe().anruf(call.id).teilnehmer(bea).klingelt }
        val ringing = callNotification()!!.notification
        assertEquals("Ablehnen", ringing.actions.single().title)

        compose.onNodeWithTag("anruf_Annehmen").performClick()
        waitFor("anrufLaeuft")
        compose.waitUntil(300_000) { stand(call.id, bea) == "dabei" }
        assertTrue(server.anrufe().anruf(call.id).teilnehmer(bea).haelt)
        connected()
        // The same notification changes its single action from Ablehnen to Auflegen once the call
        // runs.
        compose.waitUntil(300_000) { callNotification()?.notification?.actions?.single()?.title == "Auflegen" }

        // The caller's offer comes first with its candidate; Bea's app answers it.
        signalAs(call.id, ada, bea, """{"art":"weg","anrufId":"${call.id}","weg":{"candidate":"candidate:1 1 udp 1 ada.invalid 9 typ host","sdpMid":"0","sdpMLineIndex":0}}""")
        signalAs(call.id, ada, bea, """{"art":"angebot","anrufId":"${call.id}","beschreibung":{"type":"offer","sdp":"v=0"}}""")
        soundConnected()
        // Bea's app must answer the offer; the answer is opened with Ada's key and its description
        // type checked.
        compose.waitUntil(300_000) { signalsOf(call.id, bea, ada).any { art(it) == "antwort" } }
        assertEquals("answer", signalsOf(call.id, bea, ada).first { art(it) == "antwort" }["beschreibung"]!!.jsonObject["type"]!!.jsonPrimitive.content)

        // The caller leaves on the server; Bea's screen and notification must both go, and Bea
        // ends weg.
        server.anrufe().leave(call.id, ada)
        waitGone("anrufLaeuft")
        compose.waitUntil(300_000) { callNotification() == null }
        assertEquals("weg", stand(call.id, bea))
    }

    /** Presses "Ablehnen" in the call's notification. */
    private fun declineFromTheNotification() {
        // The notification is posted asynchronously, so it is awaited first; single throws unless
        // exactly one action is titled Ablehnen.
        compose.waitUntil(300_000) { callNotification() != null }
        callNotification()!!.notification.actions.single { it.title == "Ablehnen" }.actionIntent.send()
        // Sending the action's PendingIntent is what a press does; idle() then runs what it posted
        // on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun calleeDeclinesFromTheNotification() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        declineFromTheNotification()
        // Only Bea is awaited; Ada's weg must follow from the same decline.
        compose.waitUntil(300_000) { stand(call.id, bea) == "weg" }
        // With only the caller left, the call is over for both.
        assertEquals("weg", stand(call.id, ada))
        waitGone("anrufEingehend")
        compose.waitUntil(300_000) { callNotification() == null }
    }

    /**
     * Zurück only hides the incoming screen: the server still has Bea as gerufen and the
     * notification stays.
     */
    @Test
    fun backFromTheIncomingScreenHidesItWhileTheCallKeepsRinging() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        compose.waitUntil(300_000) { callNotification() != null }
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufEingehend")
        assertEquals("gerufen", stand(call.id, bea))
        assertTrue(callNotification() != null)
    }

    /**
     * Ada starts a call with the microphone denied; the permission request is answered with a
     * refusal and the call screen must show the error.
     */
    @Test
    fun aCallThatCannotStartShowsWhy() {
        login("ada", "geheim-passwort-1")
        listening()
        // Revoked after login, so the grant from the order-0 rule no longer holds when the call
        // button is pressed.
        shadowOf(compose.activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        waitFor("chat_${bea.id}")
        compose.onNodeWithTag("chat_${bea.id}").performClick()
        waitFor("anrufen")
        compose.onNodeWithTag("anrufen").performClick()
        // The app asks for the microphone; the answer is no.
        compose.waitUntil(300_000) { shadowOf(compose.activity).lastRequestedPermission != null }
        // Robolectric records the request instead of showing a dialog; passing PERMISSION_DENIED
        // to the activity's result callback plays the user's refusal.
        val request = shadowOf(compose.activity).lastRequestedPermission
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("anrufFehler", "Kein Zugriff auf das Mikrofon.")
    }

    /**
     * The ringing notification's EXTRA_TITLE must be the caller's display name.
     */
    @Test
    fun theRingingNotificationIsTitledWithTheCaller() {
        login("bea", "geheim-passwort-2")
        listening()
        server.anrufe().call(ada, bea)
        compose.waitUntil(300_000) { callNotification() != null }
        assertEquals("Ada", callNotification()!!.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aCallThisAccountIsAlreadyInDoesNotRing() {
        login("ada", "geheim-passwort-1")
        listening()
        // Ada's own call as its event reaches the app (before the answer to its POST, or from her other device).
        val call = server.anrufe().call(ada, bea)
        // The wait runs the main looper until the hub's active call holds an entry whose id is the
        // call's; only after that does the absence of a notification show the call was not rung.
        val hub = (compose.activity.application as HlaAnwendung).notificationHub
        idleUntil { hub.activeCall?.participants?.any { it.id == call.id } == true }
        assertNull(callNotification())
    }

    /**
     * beitritte counts Bea's joins on the server; after answering and hanging up it must be
     * exactly 1, so a second join from the same answer would show as 2.
     */
    @Test
    fun answeringJoinsOnce() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anruf_Annehmen")
        compose.onNodeWithTag("anruf_Annehmen").performClick()
        connected()
        compose.onNodeWithTag("anruf_Auflegen").performClick()
        compose.waitUntil(300_000) { stand(call.id, bea) == "weg" }
        assertEquals(1, server.anrufe().anruf(call.id).teilnehmer(bea).beitritte)
    }

    /**
     * With the microphone denied, answering must not end in a join: the error shows, no second
     * permission request follows, and beitritte stays 0.
     */
    @Test
    fun answeringWithTheMicrophoneDeniedShowsWhyOnceAndDoesNotJoinByItself() {
        login("bea", "geheim-passwort-2")
        listening()
        shadowOf(compose.activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val call = server.anrufe().call(ada, bea)
        waitFor("anruf_Annehmen")
        compose.onNodeWithTag("anruf_Annehmen").performClick()
        compose.waitUntil(300_000) { shadowOf(compose.activity).lastRequestedPermission != null }
        val request = shadowOf(compose.activity).lastRequestedPermission
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("anrufFehler", "Kein Zugriff auf das Mikrofon.")
        // The call is declined, and the app asks for the microphone no more.
        compose.waitUntil(300_000) { stand(call.id, bea) == "weg" || shadowOf(compose.activity).lastRequestedPermission !== request }
        assertSame(request, shadowOf(compose.activity).lastRequestedPermission)
        assertEquals(0, server.anrufe().anruf(call.id).teilnehmer(bea).beitritte)
    }

    /**
     * After Zurück hides the incoming screen, the notification's content intent must bring it
     * back.
     */
    @Test
    fun theCallNotificationBringsBackTheHiddenIncomingScreen() {
        login("bea", "geheim-passwort-2")
        listening()
        server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        compose.waitUntil(300_000) { callNotification() != null }
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufEingehend")
        // The shadow gives the Intent behind the PendingIntent; passing it to the activity's
        // handleIntent plays a tap on the notification.
        val tap = shadowOf(callNotification()!!.notification.contentIntent).savedIntent
        compose.activityRule.scenario.onActivity { it.handleIntent(tap) }
        waitFor("anrufEingehend")
    }

    /**
     * The incoming call is registered with CallsManager under its own address; answering and
     * ending it from the system must reach the server and the screen.
     */
    @Test
    fun anIncomingCallRunsAsATelecomCallAnsweredAndEndedFromTheSystem() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        // Uri.fromParts builds the scheme hla with the call id as the scheme-specific part, so
        // each call has its own address.
        val address = Uri.fromParts("hla", call.id, null)
        // The registration is awaited with the looper running; single() afterwards also fails if
        // the call was registered twice.
        idleUntil { CallsManager.calls.any { it.attributes.address == address } }
        val telecom = CallsManager.calls.single { it.attributes.address == address }
        assertEquals("Ada", telecom.attributes.displayName)
        assertEquals(CallsManager.Call.RINGING, telecom.state.value)
        // Answered outside the app (a headset): the app takes the call and joins it.
        telecom.answerFromSystem()
        idleUntil { stand(call.id, bea) == "dabei" }
        assertTrue(server.anrufe().anruf(call.id).teilnehmer(bea).haelt)
        connected()
        // After the system's answer the Telecom call must have moved from RINGING to ACTIVE.
        assertEquals(CallsManager.Call.ACTIVE, telecom.state.value)
        // Hung up outside the app: the app leaves, and Telecom drops the call.
        telecom.disconnectFromSystem()
        idleUntil { stand(call.id, bea) == "weg" }
        waitGone("anrufLaeuft")
        // The Telecom call must leave CallsManager.calls once the app has left.
        idleUntil { telecom !in CallsManager.calls }
    }

    /**
     * Ada adds Cem to her call with Bea; Bea has to agree before the server rings Cem.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a dialog with a text field never gets idle under a taller size (robolectric#8460)
    fun aThirdPersonIsAddedAndAccepts() {
        login("ada", "geheim-passwort-1")
        listening()
        // The small screen shows few chats: the list scrolls to Bea's.
        compose.waitUntil(300_000) {
            // performScrollToNode throws while the list or Bea's row is not there yet; runCatching
            // turns that into false so waitUntil retries.
            runCatching { compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("chatListe"))).performScrollToNode(hasTestTag("chat_${bea.id}")) }.isSuccess
        }
        compose.onNodeWithTag("chat_${bea.id}").performClick()
        waitFor("anrufen")
        compose.onNodeWithTag("anrufen").performClick()
        waitFor("anrufLaeuft")
        val call = server.anrufe().anrufe().last()
        // The choice opens while Bea is still rung (on the small screen the lines Bea's joining adds leave the button no room).
        compose.onNodeWithTag("anrufHinzu").performClick()
        server.anrufe().join(call.id, bea)
        // Waits until the app's own view of the call, not only the server, has Bea as dabei before
        // choosing Cem.
        idleUntil { hubCall()?.participants?.any { it.userId == bea.id && it.status == "dabei" } == true }
        waitFor("anrufPerson_${cem.id}")
        compose.onNodeWithTag("anrufPerson_${cem.id}").performClick()
        // Bea, already in the call, has to agree first.
        waitForText("Warte auf Zustimmung für Cem …")
        // A missing participant counts as weg too: Cem must not be rung before Bea agrees.
        assertEquals("weg", server.anrufe().anruf(call.id).teilnehmer[cem.id]?.stand ?: "weg")
        // After Bea's agreement Cem is gerufen, and his join makes him dabei next to Ada.
        server.anrufe().agree(call.id, bea, true)
        compose.waitUntil(300_000) { stand(call.id, cem) == "gerufen" }
        server.anrufe().join(call.id, cem)
        compose.waitUntil(300_000) { stand(call.id, cem) == "dabei" }
        assertEquals("dabei", stand(call.id, ada))
    }

    /**
     * The server's answer to Ada's proposal is held back until the app has already seen Cem rung;
     * the late answer must not bring back the waiting state.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // as aThirdPersonIsAddedAndAccepts
    fun aLateAnswerToAProposalDoesNotUndoTheNewerState() {
        login("ada", "geheim-passwort-1")
        listening()
        compose.waitUntil(300_000) {
            runCatching { compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("chatListe"))).performScrollToNode(hasTestTag("chat_${bea.id}")) }.isSuccess
        }
        compose.onNodeWithTag("chat_${bea.id}").performClick()
        waitFor("anrufen")
        compose.onNodeWithTag("anrufen").performClick()
        waitFor("anrufLaeuft")
        val call = server.anrufe().anrufe().last()
        // Bea agrees at once, and the answer to Ada's proposal comes back only after the event of Cem being rung.
        val path = "/api/anrufe/${call.id}/hinzufuegen"
        // Keeps the server's own handler so the wrapper below can still run it.
        val propose = server.routeOf("POST", path)
        val eventSeen = CountDownLatch(1)
        // The wrapper runs the real handler, lets Bea agree at once and then blocks before its
        // response goes out, for at most 300 s, until eventSeen is counted down.
        server.route("POST", path) { req ->
            propose.handle(req).also {
                server.anrufe().agree(call.id, bea, true)
                eventSeen.await(300, TimeUnit.SECONDS)
            }
        }
        compose.onNodeWithTag("anrufHinzu").performClick()
        server.anrufe().join(call.id, bea)
        idleUntil { hubCall()?.participants?.any { it.userId == bea.id && it.status == "dabei" } == true }
        waitFor("anrufPerson_${cem.id}")
        compose.onNodeWithTag("anrufPerson_${cem.id}").performClick()
        val hub = (compose.activity.application as HlaAnwendung).notificationHub
        // True while the app's current call has Cem as gerufen; used once to wait and again after
        // the late answer.
        val cemRung = { hub.activeCall?.currentCall?.participants?.any { it.userId == cem.id && it.status == "gerufen" } == true }
        idleUntil(cemRung)
        // Released only after the app has seen Cem rung, so the response to the POST arrives after
        // that event.
        eventSeen.countDown()
        // The OkHttp dispatcher of the app's API client; its running calls show whether the POST
        // is still open.
        val http = (compose.activity.application as HlaAnwendung).apiClient.api.client.dispatcher
        // Waits until no call to the hinzufuegen path is running, that is, the late response has
        // been received.
        idleUntil { http.runningCalls().none { it.request().url.encodedPath == path } }
        compose.waitForIdle()
        // The late response must leave Cem rung, no open request and no waiting text.
        assertTrue(cemRung())
        assertNull(hub.activeCall?.currentCall?.request)
        compose.onAllNodesWithText("Warte auf Zustimmung für Cem …", useUnmergedTree = true).assertCountEquals(0)
    }

    /**
     * The looper clock is moved past the app's 60 s ring time in two steps: at 59 s the
     * notification is still there, at 59 + 2 = 61 s it is gone.
     */
    @Test
    fun unansweredCallStopsRingingAfterItsTime() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        compose.waitUntil(300_000) { callNotification() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(callNotification() != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(callNotification())
        // Only the app stopped ringing: the server, on the real clock, still has Bea as gerufen.
        assertEquals("gerufen", stand(call.id, bea))
        waitGone("anrufEingehend")
    }

    /**
     * The app gives up first; the server's ring time is then set to 0 so its end comes without
     * waiting the real 60 s.
     */
    @Test
    fun aCallNobodyAnswersEndsForBothWhenItsTimeIsUp() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().call(ada, bea)
        waitFor("anrufEingehend")
        compose.waitUntil(300_000) { callNotification() != null }
        // Bea's app gives up after its 60 s; the server's 60 s run on the real clock and are cut short here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertNull(callNotification())
        server.anrufe().ringTime(0)
        try {
            compose.waitUntil(300_000) { stand(call.id, bea) == "weg" }
        } finally {
            // Restored in finally, even if the wait fails, so the later tests on the shared server
            // ring for 60 s again.
            server.anrufe().ringTime(60_000)
        }
        assertEquals("weg", stand(call.id, ada))
        // The app holds the call as over, so no later load of the calls rings it again.
        val session = (compose.activity.application as HlaAnwendung).notificationHub.activeCall!!
        // The hub's session must stop counting the call as ringing, checked with the looper
        // running.
        idleUntil { !session.isRinging() }
    }

    /**
     * Ada calls a new group with Bea and Cem; the strip counts who is dabei out of the group's
     * three members.
     */
    @Test
    fun groupCallStartsFromTheGroupAndWhoLeftJoinsAgainFromTheStrip() {
        login("ada", "geheim-passwort-1")
        listening()
        callNewGroup("Team Anruf")
        waitFor("gruppenAnrufStreifen")
        val call = server.anrufe().anrufe().last()
        assertTrue(call.gruppeId.isNotEmpty())
        // The caller starts dabei and the other two members gerufen, in the order Ada, Bea, Cem.
        assertEquals(listOf("dabei", "gerufen", "gerufen"), listOf(ada, bea, cem).map { stand(call.id, it) })
        waitForText("Gruppenanruf · 1 von 3 dabei")

        // Bea joins; Ada hangs up, the call goes on for Bea, and Ada joins again from the strip.
        server.anrufe().join(call.id, bea)
        // Bea's join moves the count from 1 to 2 of 3.
        waitForText("Gruppenanruf · 2 von 3 dabei")
        compose.onNodeWithTag("anruf_Verlassen").performClick()
        compose.waitUntil(300_000) { stand(call.id, ada) == "weg" }
        waitFor("gruppenAnrufBeitreten")
        // While the group's call runs, the group's call button starts no second one.
        compose.onNodeWithTag("gruppeAnrufen").assertIsNotEnabled()
        // Joining again from the strip makes Ada dabei in the same call and removes the strip's
        // button.
        compose.onNodeWithTag("gruppenAnrufBeitreten").performClick()
        compose.waitUntil(300_000) { stand(call.id, ada) == "dabei" }
        waitGone("gruppenAnrufBeitreten")
        connected()
    }

    /**
     * Each time Bea joins, Ada's app sends her a new offer: one after the first join, two after
     * she left and joined again.
     */
    @Test
    fun whoLeavesTheGroupCallAndJoinsAgainGetsANewConnection() {
        login("ada", "geheim-passwort-1")
        listening()
        callNewGroup("Team Wieder")
        waitFor("anrufLaeuft")
        val call = server.anrufe().anrufe().last()
        server.anrufe().join(call.id, bea)
        // Waits for the first offer before Bea leaves, so the count of 2 below can only come from
        // the new join.
        idleUntil { signalsOf(call.id, ada, bea).count { art(it) == "angebot" } == 1 }
        server.anrufe().leave(call.id, bea)
        waitForText("Gruppenanruf · 1 von 3 dabei")
        // Bea joins again: Ada's app offers her a new connection, which stands once she answers.
        server.anrufe().join(call.id, bea)
        idleUntil { signalsOf(call.id, ada, bea).count { art(it) == "angebot" } == 2 }
        // The answer goes to the newest offer; soundConnected shows the new connection stands.
        signalAs(call.id, bea, ada, """{"art":"antwort","anrufId":"${call.id}","beschreibung":{"type":"answer","sdp":"v=0"}}""")
        signalAs(call.id, bea, ada, """{"art":"weg","anrufId":"${call.id}","weg":{"candidate":"candidate:1 1 udp 1 bea.invalid 9 typ host","sdpMid":"0","sdpMLineIndex":0}}""")
        soundConnected()
    }

    /**
     * Ada opens a room for Bea only: Bea is invited as offen, not rung, and Cem is no participant.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a dialog with a text field never gets idle under a taller size (robolectric#8460)
    fun aRoomOpensFromTheChatListForTheChosenPersons() {
        login("ada", "geheim-passwort-1")
        listening()
        compose.onNodeWithTag("raumEroeffnen").performClick()
        waitFor("raumPerson_${bea.id}")
        // With nobody chosen the OK button is disabled.
        compose.onNodeWithTag("raumEroeffnenOk").assertIsNotEnabled()
        compose.onNodeWithTag("raumPerson_${bea.id}").performClick()
        compose.onNodeWithTag("raumEroeffnenOk").performClick()
        waitFor("anrufWartet", "Raum offen")
        val call = server.anrufe().anrufe().last()
        assertTrue(call.raum)
        assertEquals(listOf("dabei", "offen"), listOf(ada, bea).map { stand(call.id, it) })
        // null from teilnehmer: Cem was not chosen and is not in the call at all.
        assertNull(call.teilnehmer(cem))
        server.anrufe().join(call.id, bea)
        connected()
    }

    /**
     * Ada's room with Bea and Cem invited; Bea's strip shows it with one person in it, and joining
     * from the strip makes her dabei.
     */
    @Test
    fun anInviteeSeesTheOpenRoomAndJoinsIt() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().room(ada, bea, cem)
        waitFor("anrufStreifen", "Offener Raum von Ada · 1 dabei")
        compose.onNodeWithTag("raumBeitretenStreifen").performClick()
        compose.waitUntil(300_000) { stand(call.id, bea) == "dabei" }
        connected()
        waitGone("anrufStreifen")
    }

    /**
     * Declining a room's invitation from the notification only removes it from this app.
     */
    @Test
    fun aRoomDeclinedFromTheNotificationClosesOnlyHere() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().room(ada, bea)
        waitFor("anrufStreifen")
        declineFromTheNotification()
        waitGone("anrufStreifen")
        // No request goes out for a room: the server still has the invitation.
        assertEquals("offen", stand(call.id, bea))
    }

    /**
     * Bea joins through the server as if from another device; the app then offers Hierher holen,
     * and after pressing it the server has a device recorded for Bea.
     */
    @Test
    fun aRoomJoinedOnAnotherDeviceIsBroughtHere() {
        login("bea", "geheim-passwort-2")
        listening()
        val call = server.anrufe().room(ada, bea)
        server.anrufe().join(call.id, bea)
        // The label is searched in the whole semantics config of the raumBeitreten node, as in
        // waitFor(tag, text).
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("raumBeitreten").fetchSemanticsNodes().any { it.config.toString().contains("Hierher holen") } }
        compose.onNodeWithTag("raumBeitreten").performClick()
        connected()
        assertTrue(server.anrufe().anruf(call.id).teilnehmer(bea).geraet.isNotEmpty())
    }

    /** Ada calls Bea from their chat, and Bea answers through the stand-in. */
    private fun callBea(): agentur.Anrufe.Anruf {
        // Returns only once connected() sees someone else in the call, so callers act on a running
        // call.
        waitFor("chat_${bea.id}")
        compose.onNodeWithTag("chat_${bea.id}").performClick()
        waitFor("anrufen")
        compose.onNodeWithTag("anrufen").performClick()
        waitFor("anrufLaeuft")
        val call = server.anrufe().anrufe().last()
        server.anrufe().join(call.id, bea)
        connected()
        return call
    }

    /** The call this app is in, as its session knows it. */
    private fun hubCall() = (compose.activity.application as HlaAnwendung).notificationHub.activeCall?.currentCall

    /** The call [callId] as Telecom keeps it. */
    private fun telecomCall(callId: String): CallsManager.Call {
        // The same hla address as the incoming Telecom test; awaited with the looper running, and
        // single() fails on a double registration.
        val address = Uri.fromParts("hla", callId, null)
        idleUntil { CallsManager.calls.any { it.attributes.address == address } }
        return CallsManager.calls.single { it.attributes.address == address }
    }

    /**
     * Holding from the app and from Telecom, then a second call: answering it holds the first,
     * both stay dabei on the server, and Halten swaps which of the two is active.
     */
    @Test
    fun aCallIsHeldAndResumedAlsoThroughTelecomAndASecondCallSwitchesWithIt() {
        login("ada", "geheim-passwort-1")
        listening()
        val first = callBea()
        val telecom = telecomCall(first.id)
        // Telecom must report ACTIVE before Halten is pressed, so the INACTIVE below comes from
        // the press.
        idleUntil { telecom.state.value == CallsManager.Call.ACTIVE }
        // "Halten": the microphone is off, and Telecom holds the call.
        compose.onNodeWithTag("anruf_Halten").performClick()
        waitForText("Gehalten – dein Mikrofon ist aus.")
        idleUntil { telecom.state.value == CallsManager.Call.INACTIVE }
        compose.onNodeWithTag("anruf_Fortsetzen").performClick()
        waitGoneText("Gehalten – dein Mikrofon ist aus.")
        idleUntil { telecom.state.value == CallsManager.Call.ACTIVE }
        // Telecom holds it (another call takes the audio) and gives it back.
        telecom.holdFromSystem()
        waitForText("Gehalten – dein Mikrofon ist aus.")
        telecom.unholdFromSystem()
        waitGoneText("Gehalten – dein Mikrofon ist aus.")
        // A second call is answered: the first is held and stays on the server; "Halten" switches between them.
        compose.onNodeWithTag("anruf_Stumm").performClick()
        idleUntil { server.anrufe().anruf(first.id).teilnehmer(ada).selbstStumm }
        val second = server.anrufe().call(cem, ada)
        waitFor("anruf_Annehmen")
        compose.onNodeWithTag("anruf_Annehmen").performClick()
        idleUntil { stand(second.id, ada) == "dabei" }
        waitForText("Gehalten: Bea")
        assertEquals("dabei", stand(first.id, ada))
        val telecom2 = telecomCall(second.id)
        // Answering the second call makes it the active Telecom call and the first inactive.
        idleUntil { telecom.state.value == CallsManager.Call.INACTIVE && telecom2.state.value == CallsManager.Call.ACTIVE }
        // Halten in the second call swaps: Bea's call active again and Cem's held.
        compose.onNodeWithTag("anruf_Halten").performClick()
        waitForText("Gehalten: Cem")
        idleUntil { telecom.state.value == CallsManager.Call.ACTIVE && telecom2.state.value == CallsManager.Call.INACTIVE }
        assertEquals(listOf("dabei", "dabei"), listOf(stand(first.id, ada), stand(second.id, ada)))
        // Back in Bea's call, Ada's own mute there stands.
        compose.onNodeWithTag("anruf_Ton an").assertExists()
    }

    /**
     * Ada hangs up the second call; the server's answer to that leave arrives only after its weg
     * has already given Bea's call back, and the late answer must not change it.
     */
    @Test
    fun hangingUpTheSecondCallGivesBackTheHeldOneAlsoWhenItsEndComesBeforeTheAnswer() {
        login("ada", "geheim-passwort-1")
        listening()
        val first = callBea()
        val second = server.anrufe().call(cem, ada)
        waitFor("anruf_Annehmen")
        compose.onNodeWithTag("anruf_Annehmen").performClick()
        idleUntil { hubCall()?.id == second.id }
        // The answer to Ada's leave comes only after its "weg" has given her the held call with Bea back.
        val path = "/api/anrufe/${second.id}/verlassen"
        // Wraps the server's verlassen handler: the response is held until resumed is counted
        // down, at most 300 s.
        val leave = server.routeOf("POST", path)
        val resumed = CountDownLatch(1)
        server.route("POST", path) { req -> leave.handle(req).also { resumed.await(300, TimeUnit.SECONDS) } }
        compose.onNodeWithTag("anruf_Auflegen").performClick()
        // Bea's call must be current again while the leave is still unanswered.
        idleUntil { hubCall()?.id == first.id }
        resumed.countDown()
        val http = (compose.activity.application as HlaAnwendung).apiClient.api.client.dispatcher
        // Waits until the leave's response has been received, then checks that the held call
        // stayed current.
        idleUntil { http.runningCalls().none { it.request().url.encodedPath == path } }
        compose.waitForIdle()
        assertEquals(first.id, hubCall()?.id)
        waitFor("anrufLaeuft")
        assertEquals("dabei", stand(first.id, ada))
        // Bea answers the offer that gave the call back (her first was at the start): the sound with her stands.
        compose.waitUntil(300_000) { signalsOf(first.id, ada, bea).count { art(it) == "angebot" } >= 2 }
        signalAs(first.id, bea, ada, """{"art":"antwort","anrufId":"${first.id}","beschreibung":{"type":"answer","sdp":"v=0"}}""")
        signalAs(first.id, bea, ada, """{"art":"weg","anrufId":"${first.id}","weg":{"candidate":"candidate:1 1 udp 1 bea.invalid 9 typ host","sdpMid":"0","sdpMLineIndex":0}}""")
        soundConnected()
    }

    /**
     * Ada mutes herself in Bea's call, answers Cem and hangs up: Bea's call comes back held with
     * the microphone track disabled, and Fortsetzen leaves it disabled because Ada's own mute
     * still holds.
     */
    @Test
    fun aHeldCallThatComesBackKeepsTheMicrophoneOffAndItsOwnMute() {
        login("ada", "geheim-passwort-1")
        listening()
        val first = callBea()
        compose.onNodeWithTag("anruf_Stumm").performClick()
        idleUntil { server.anrufe().anruf(first.id).teilnehmer(ada).selbstStumm }
        val second = server.anrufe().call(cem, ada)
        waitFor("anruf_Annehmen")
        compose.onNodeWithTag("anruf_Annehmen").performClick()
        idleUntil { hubCall()?.id == second.id }
        compose.onNodeWithTag("anruf_Auflegen").performClick()
        // Bea's call comes back held: the new connection to her starts with the microphone off.
        idleUntil { signalsOf(first.id, ada, bea).count { art(it) == "angebot" } >= 2 }
        waitForText("Gehalten – dein Mikrofon ist aus.")
        // The newest peer connection is the one made when the call came back; it must have exactly
        // one track, the microphone.
        val microphone = PeerConnectionFactory.CONNECTIONS.last().tracks.single()
        assertFalse(microphone.enabled())
        // "Fortsetzen": Ada's own mute in Bea's call stands.
        compose.onNodeWithTag("anruf_Fortsetzen").performClick()
        waitGoneText("Gehalten – dein Mikrofon ist aus.")
        compose.onNodeWithTag("anruf_Ton an").assertExists()
        assertFalse(microphone.enabled())
    }

    /**
     * Audio outputs come from Telecom's endpoints: a Bluetooth headset is added, chosen, then
     * replaced by the speaker; a change Telecom makes by itself must not override Ada's pick.
     */
    @Test
    fun theAudioOutputIsChosenAmongTelecomsEndpoints() {
        login("ada", "geheim-passwort-1")
        listening()
        val call = callBea()
        val telecom = telecomCall(call.id)
        // A Bluetooth headset comes: the audio choice offers it with the earpiece and the speaker.
        telecom.connectFromSystem("Kopfhörer von Ada", CallEndpointCompat.TYPE_BLUETOOTH)
        waitFor("anrufAudio")
        compose.onNodeWithTag("anrufAudio").performClick()
        waitForText("Kopfhörer von Ada")
        compose.onNodeWithText("Kopfhörer von Ada").performClick()
        // The endpoint changes in Telecom first; the next wait checks that the audio button then
        // names the headset.
        idleUntil { telecom.currentEndpoint.type == CallEndpointCompat.TYPE_BLUETOOTH }
        idleUntil {
            compose.onAllNodesWithTag("anrufAudio").fetchSemanticsNodes().any { it.config.toString().contains("Kopfhörer von Ada") }
        }
        compose.onNodeWithTag("anrufAudio").performClick()
        waitForText("Lautsprecher")
        compose.onNodeWithText("Lautsprecher").performClick()
        idleUntil { telecom.currentEndpoint.type == CallEndpointCompat.TYPE_SPEAKER }
        val hub = (compose.activity.application as HlaAnwendung).notificationHub
        // The session must also record the speaker as on.
        idleUntil { hub.activeCall?.isSpeakerOn() == true }
        // Telecom moves the audio to the earpiece itself: the speaker pick stands, not the headset.
        telecom.routeFromSystem(CallEndpointCompat.TYPE_EARPIECE)
        // The test expects the route to leave the earpiece again, and the endpoint it lands on
        // must be the speaker.
        idleUntil { telecom.currentEndpoint.type != CallEndpointCompat.TYPE_EARPIECE }
        assertEquals(CallEndpointCompat.TYPE_SPEAKER, telecom.currentEndpoint.type)
        // From the speaker to "Hörer": neither the choice nor Telecom's change goes on to the headset.
        compose.onNodeWithTag("anrufAudio").performClick()
        waitForText("Hörer")
        compose.onNodeWithText("Hörer").performClick()
        // One idle suffices here: after it, Hörer must be the endpoint, not the headset chosen
        // earlier.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CallEndpointCompat.TYPE_EARPIECE, telecom.currentEndpoint.type)
    }

    /**
     * Two parts: Ada leads her own call and mutes and releases Bea; then Cem leads a room Ada
     * joined, mutes her from the server and releases her.
     */
    @Test
    fun theLeaderMutesAParticipantWhoSeesItAndReleasesHim() {
        login("ada", "geheim-passwort-1")
        listening()
        // Ada leads the call she started: her buttons mute Bea and give Bea's microphone back.
        val own = callBea()
        waitForText("🎙 Bea")
        compose.onNodeWithText("🎙 Bea").performClick()
        // The chip with 🎙 mutes Bea on the server; afterwards it shows 🔇, and pressing that sets
        // freigegeben.
        idleUntil { server.anrufe().anruf(own.id).teilnehmer(bea).stumm }
        waitForText("🔇 Bea")
        compose.onNodeWithText("🔇 Bea").performClick()
        idleUntil { server.anrufe().anruf(own.id).teilnehmer(bea).freigegeben }
        compose.onNodeWithTag("anruf_Auflegen").performClick()
        idleUntil { stand(own.id, ada) == "weg" }
        // Cem leads his room with Ada in it: Ada sees his mute, may not unmute, then may again.
        val cems = server.anrufe().room(cem, ada)
        waitFor("raumBeitretenStreifen")
        compose.onNodeWithTag("raumBeitretenStreifen").performClick()
        idleUntil { stand(cems.id, ada) == "dabei" }
        connected()
        // fremdStumm by Cem with true mutes Ada; her Ton an button stays disabled until Cem calls
        // it again with false.
        server.anrufe().fremdStumm(cems.id, cem, ada, true)
        waitForText("Von der Leitung stummgeschaltet")
        compose.onNodeWithTag("anruf_Ton an").assertIsNotEnabled()
        server.anrufe().fremdStumm(cems.id, cem, ada, false)
        waitForText("Du darfst dich wieder entstummen")
        compose.onNodeWithTag("anruf_Ton an").performClick()
        waitGoneText("Von der Leitung stummgeschaltet")
        waitFor("anruf_Stumm")
        // After Ada unmutes herself the server no longer has her stumm.
        assertFalse(server.anrufe().anruf(cems.id).teilnehmer(ada).stumm)
    }

    /**
     * The call is started on the server under Ada's account, so this app is not in it; the app
     * shows it in raumStand, and Dort auflegen makes Ada leave.
     */
    @Test
    fun aCallOfThisAccountOnAnotherDeviceIsHungUpThere() {
        login("ada", "geheim-passwort-1")
        listening()
        // Ada's other device calls Bea, and Bea answers.
        val call = server.anrufe().call(ada, bea)
        server.anrufe().join(call.id, bea)
        waitFor("raumStand", "Bea")
        compose.onNodeWithText("Dort auflegen").performClick()
        idleUntil { stand(call.id, ada) == "weg" }
        waitGone("raumStand")
    }

    /**
     * Ada leads a room with Bea, invites Cem into the same room later, takes him out again and
     * closes the room for everyone.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp") // a dialog with a text field never gets idle under a taller size (robolectric#8460)
    fun theLeaderChoosesWhoMayEnterTheRoomAndClosesIt() {
        login("ada", "geheim-passwort-1")
        listening()
        compose.onNodeWithTag("raumEroeffnen").performClick()
        waitFor("raumPerson_${bea.id}")
        compose.onNodeWithTag("raumPerson_${bea.id}").performClick()
        compose.onNodeWithTag("raumEroeffnenOk").performClick()
        waitFor("anrufWartet", "Raum offen")
        // The room just opened is the server's last call; its id names the raumWahl_ choice below.
        val room = server.anrufe().anrufe().last()
        // Back to the chats: "Raum eröffnen" chooses the open room (RaumEroeffnenList) and invites Cem into it.
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufLaeuft")
        compose.onNodeWithTag("raumEroeffnen").performClick()
        waitFor("raumWahl_${room.id}")
        compose.onNodeWithTag("raumWahl_${room.id}").performClick()
        compose.onNodeWithTag("raumPerson_${cem.id}").performClick()
        compose.onNodeWithTag("raumEroeffnenOk").performClick()
        idleUntil { stand(room.id, cem) == "offen" }
        // The strip brings the room's screen back; "Wer darf rein" (RaumBesetzung) takes Cem out again.
        compose.onNodeWithTag("anrufStreifen").performClick()
        waitFor("anrufLaeuft")
        compose.onNodeWithText("Wer darf rein").performScrollTo().performClick()
        waitFor("raumMitglied_${cem.id}")
        compose.onNodeWithTag("raumMitglied_${cem.id}").performClick()
        compose.onNodeWithText("Übernehmen").performClick()
        idleUntil { stand(room.id, cem) == "weg" }
        // Taking Cem out leaves Bea's invitation untouched.
        assertEquals("offen", stand(room.id, bea))
        // "Raum schließen": the room is over for all.
        compose.onNodeWithText("Raum schließen").performScrollTo().performClick()
        compose.onNodeWithTag("raumSchliessenJa").performClick()
        idleUntil { stand(room.id, bea) == "weg" }
        assertEquals("weg", stand(room.id, ada))
        waitGone("anrufLaeuft")
    }

    /**
     * After Zurück the call screen is gone, but the group's strip still offers Öffnen for the call
     * this device is in.
     */
    @Test
    fun theGroupStripOpensTheGroupsCallThisDeviceIsIn() {
        login("ada", "geheim-passwort-1")
        listening()
        callNewGroup("Team Streifen")
        waitFor("anrufLaeuft")
        waitForText("Gruppenanruf · 1 von 3 dabei")
        // Back to the chat: the strip opens the call again ("Öffnen").
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufLaeuft")
        waitForText("Öffnen")
        compose.onNodeWithText("Öffnen").performClick()
        waitFor("anrufLaeuft")
    }

    /**
     * Checks that the call screen shows after each way back into a call once Zurück had hidden it.
     */
    @Test
    fun aCallJoinedOrStartedAfterZurueckShowsItsScreen() {
        login("ada", "geheim-passwort-1")
        listening()
        callNewGroup("Team Zurück")
        waitFor("anrufLaeuft")
        val call = server.anrufe().anrufe().last()
        server.anrufe().join(call.id, bea)
        waitForText("Gruppenanruf · 2 von 3 dabei")
        // "Zurück" hides this call's screen; Ada leaves from the strip and joins again: the screen shows.
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufLaeuft")
        compose.onNodeWithTag("streifenAuflegen").performClick()
        waitFor("gruppenAnrufBeitreten")
        compose.onNodeWithTag("gruppenAnrufBeitreten").performClick()
        waitFor("anrufLaeuft")
        // Again "Zurück" and leaving; the call ends, and the next call Ada starts shows its screen.
        compose.onNodeWithTag("anrufZurueck").performClick()
        waitGone("anrufLaeuft")
        compose.onNodeWithTag("streifenAuflegen").performClick()
        compose.waitUntil(300_000) { stand(call.id, ada) == "weg" }
        server.anrufe().leave(call.id, bea)
        // gruppeAnrufen is disabled while the group's call runs; it becomes enabled only once Ada
        // and Bea have both left and the call is over.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("gruppeAnrufen") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("gruppeAnrufen").performClick()
        waitFor("anrufLaeuft")
    }

    /**
     * Like waitFor(tag) but also needs the text inside the node's semantics config as a substring;
     * the config's string holds all its properties, so a match may come from any of them.
     */
    private fun waitFor(tag: String, text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().any { n -> n.config.toString().contains(text) }
    }

    /** Ada makes the group [name] with Bea and Cem and calls it. */
    private fun callNewGroup(name: String) {
        compose.onNodeWithTag("neueGruppe").performClick()
        waitFor("gruppeName")
        compose.onNodeWithTag("gruppeName").performTextInput(name)
        waitFor("mitglied_${cem.id}")
        compose.onNodeWithTag("mitglied_${bea.id}").performClick()
        compose.onNodeWithTag("mitglied_${cem.id}").performClick()
        // Creating the group leads to a screen with gruppeAnrufen, whose press starts the group's
        // call.
        compose.onNodeWithTag("gruppeAnlegen").performClick()
        waitFor("gruppeAnrufen")
        compose.onNodeWithTag("gruppeAnrufen").performClick()
    }

    /**
     * Matches only whole text values, unlike waitFor(tag, text), which looks for a substring.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Passes at once if the text never showed; the tests call it right after an action that
     * removes a text they saw.
     */
    private fun waitGoneText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /** Someone else is in the call: the call screen shows its duration instead of a waiting text. */
    private fun connected() {
        // Both waits use the tag only; the duration may still read Verbindet, which soundConnected
        // waits out.
        waitFor("anrufDauer")
        waitGone("anrufWartet")
    }

    /** The media connection stands: the duration runs ("Verbindet …" until then). */
    private fun soundConnected() = compose.waitUntil(300_000) {
        // Passes as soon as one anrufDauer node's semantics no longer contain Verbindet.
        compose.onAllNodesWithTag("anrufDauer", useUnmergedTree = true).fetchSemanticsNodes().any { n -> !n.config.toString().contains("Verbindet") }
    }
}
