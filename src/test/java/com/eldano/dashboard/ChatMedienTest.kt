/*
 * Drives HauptAktivitaet under Robolectric against a StandInServer that the companion object
 * starts once for the whole class, and checks how chat attachments travel. The attachments covered
 * are files that are picked, shared in or recorded; the tests upload them encrypted, download
 * them, resume a broken download, refuse one over the size limit, save, play and delete them after
 * a retraction. Before each test the rules run in a fixed order: first the cached ViewModel
 * factory is dropped, then the activity is launched, and only then does @Before mark the network
 * as online. Helpers log in through the form, open a chat and answer the document picker with a
 * file Uri. The assertions compare the UI with what the server stored and with the decrypted copy
 * under the app's mediaDir. Users, attachments and messages stay on the server from one test to
 * the next, so tests take the newest attachment id or message with last().
 */
package com.eldano.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelectable
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.Schluesselspeicher
import agentur.StandInServer
import java.io.File
import java.time.Instant
import kotlin.random.Random
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import android.media.MediaRecorder
import unnamed.CryptoLib
import unnamed.SettingsHolder
import unnamed.encryptFile
import unnamed.SyncScheduler
import org.junit.After

/** The chat's media: attachments sent encrypted and downloaded, sharing into the app, voice notes. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatMedienTest {
    /**
     * Order 0 makes this the outermost rule, so its before() runs ahead of the compose rule's
     * activity launch. Through reflection it sets the static _instance field of
     * AndroidViewModelFactory to null, which drops the factory cached during a previous test, so
     * the new activity's ViewModels come from a freshly built factory.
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
     * Server and users sit in static fields for the whole class, so whatever one test sends or
     * uploads is still on the server in the next test.
     */
    companion object {
        private lateinit var server: StandInServer
        private lateinit var ada: StandInServer.User
        private lateinit var bea: StandInServer.User
        private lateinit var cem: StandInServer.User

        // Gives [user] chat keys. A key is derived from [password] with the user's own salt and
        // round count, that key wraps a fresh key pair's private key, and crypto() stores the
        // public key and the wrapped private key with the user. Callers pass the same password
        // they gave to addUser and later type at login, and they keep the returned user.
        private fun withKeys(user: StandInServer.User, password: String): StandInServer.User {
            val derived = SettingsHolder.deriveKey(password, user.salt(), user.rounds())
            val pair = SettingsHolder.generateKeyPair()
            return user.crypto(pair.publicKey(), SettingsHolder.encryptPrivateKey(pair, derived.keyBytes()))
        }

        // Runs once before any test: the base URL goes into the system property hla.server before
        // the first activity starts, and all three users get keys so they can exchange encrypted
        // messages.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
            Schluesselspeicher.install()
            ada = withKeys(server.addUser("ada", "geheim-passwort-1", "Ada"), "geheim-passwort-1")
            bea = withKeys(server.addUser("bea", "geheim-passwort-2", "Bea"), "geheim-passwort-2")
            cem = withKeys(server.addUser("cem", "geheim-passwort-3", "Cem"), "geheim-passwort-3")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Undoes startServer: the server stops and Schluesselspeicher is uninstalled again.
            server.stop()
            Schluesselspeicher.uninstall()
        }
    }

    /** Robolectric's network has no internet capability until a test gives it one. */
    @Before
    fun online() {
        val manager = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only the internet capability is added; the shadow's capabilities object starts out empty
        // and is then attached to the manager's active network.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * The running application, through which tests reach the app's filesDir, mediaDir, outboxDir
     * and attachmentDir.
     */
    private val app get() = compose.activity.application as HlaAnwendung

    /**
     * Makes the shared server reachable again after every test, so a test that ends or fails while
     * it is unreachable does not cut off later tests.
     */
    @After
    fun reachable() = server.unreachable(false)

    /**
     * Polls for up to 300,000 ms until a node with [tag] exists; it searches the unmerged tree, so
     * tags on children that Compose merges into a parent still count.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits the same way for text, but matches in the merged tree, so text anywhere inside a
     * merged node counts.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Types the credentials into the login form and returns once the chat list shows, that is once
     * the login has gone through.
     */
    private fun login(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("chatListe")
    }

    /**
     * Expects an open conversation: the back button leaves it before the logout in the Mehr area
     * is started and confirmed, and it returns once the login form is back.
     */
    private fun logout() {
        compose.onNodeWithTag("gespraechZurueck").performClick()
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()
        waitFor("anmeldeformular")
    }

    /**
     * Waits for the chat row tagged with the partner's id, taps it and returns once the message
     * field shows; the row is not scrolled to, so it must already be composed.
     */
    private fun openChat(with: StandInServer.User) {
        waitFor("chat_${with.id}")
        compose.onNodeWithTag("chat_${with.id}").performClick()
        waitFor("nachrichtFeld")
    }

    /** Picks [file] in the document picker that the attachment button opens; waits until it is sent. */
    private fun attach(file: File) {
        // The attachment count before picking; the wait at the end can only finish once the server
        // holds more attachments, that is once this upload has arrived.
        val before = server.anhaenge().ids().size
        compose.onNodeWithTag("anhangWaehlen").performClick()
        // The click starts the picker for a result; once idle, the next started activity's intent
        // is answered with RESULT_OK and [file]'s Uri, as if the user had picked that file.
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // Returns after the upload, while the message itself may still be on its way, so callers
        // go on to wait for its bubble.
        compose.waitUntil(300_000) { server.anhaenge().ids().size > before }
    }

    /** The file bubble of [message] (tap loads and opens the file). */
    private fun fileBubble(message: String) =
        compose.onNode(hasTestTag("dateiBlase") and hasAnyAncestor(hasTestTag("datei_$message")), useUnmergedTree = true)

    /**
     * Writes [size] random bytes under [name] in filesDir and returns the file, so every run
     * compares against fresh content.
     */
    private fun file(name: String, size: Int) = File(app.filesDir, name).apply { writeBytes(Random.nextBytes(size)) }

    @Test
    fun photoSentIsDownloadedAndDecryptedByTheOtherUser() {
        login("ada", "geheim-passwort-1")
        openChat(bea)
        val photo = file("urlaub.jpg", 70_000)
        // Ada uploads 70,000 random bytes; the bubble text below confirms that the message was
        // posted as a photo.
        attach(photo)
        waitForText("📷 Bild")
        // The newest attachment id belongs to this photo, because attach returned only after the
        // server's count had grown.
        val id = server.anhaenge().ids().last()
        // The server holds only the encrypted bytes.
        assertFalse(server.anhaenge().stored(id).contentEquals(photo.readBytes()))
        // Ada logs out so that Bea can log in on the same device.
        logout()

        login("bea", "geheim-passwort-2")
        waitFor("vorschau_${ada.id}")
        // Bea's chat list preview shows the kind of attachment, not the file name.
        compose.onNodeWithTag("vorschau_${ada.id}", useUnmergedTree = true).assertTextEquals("📷 Bild")
        openChat(ada)
        // The message id comes from the server: the newest message sent by Ada in the chat between
        // Ada and Bea.
        val message = server.chat().messages(ada, bea).last { it.from == ada.id }.id
        waitFor("anhangLaden_$message")
        // The load button downloads and decrypts the file; the file name appears once that is
        // done.
        compose.onNodeWithTag("anhangLaden_$message", useUnmergedTree = true).performClick()
        waitForText("urlaub.jpg")
        assertArrayEquals(photo.readBytes(), File(app.mediaDir, "$id/urlaub.jpg").readBytes())
    }

    @Test
    fun brokenOffDownloadResumesWithRange() {
        login("cem", "geheim-passwort-3")
        openChat(ada)
        val doc = file("vertrag.pdf", 300_000)
        attach(doc)
        waitForText("vertrag.pdf")
        val id = server.anhaenge().ids().last()
        val message = server.chat().messages(cem, ada).last().id
        // The server cuts off its next attachment download after 100,000 bytes, so the app has to
        // ask again for the rest.
        server.anhaenge().breakNextAfter(100_000)
        waitFor("datei_$message")
        // Tapping the bubble starts the download that gets cut off.
        fileBubble(message).performClick()
        // The decrypted file only appears once the resumed download has finished.
        compose.waitUntil(300_000) { File(app.mediaDir, "$id/vertrag.pdf").isFile }
        // Collects the Range header of each GET for this attachment, in the order the server
        // received them; a missing header shows up as null.
        val ranges = server.requests().filter { it.method == "GET" && it.path == "/api/anhaenge/$id" }.map { it.header("Range") }
        // Worked through: the first request has no Range header and breaks off at byte 100,000;
        // the retry asks for bytes=100000-, meaning offset 100,000 to the end, and no third GET
        // follows.
        assertEquals(listOf(null, "bytes=100000-"), ranges)
        // The two parts together decrypt to exactly the 300,000 original bytes.
        assertArrayEquals(doc.readBytes(), File(app.mediaDir, "$id/vertrag.pdf").readBytes())
    }

    @Test
    fun twoSharedFilesLandInTheChosenChat() {
        login("bea", "geheim-passwort-2")
        // Two files of 2,000 and 9,000 bytes, shared together as file Uris.
        val files = arrayListOf(Uri.fromFile(file("notiz.txt", 2_000)), Uri.fromFile(file("plan.pdf", 9_000)))
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        // Hands the share intent to the running activity the way a new intent arrives, on the UI
        // thread.
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, share) }
        waitFor("teilenBogen")
        // The sheet lists the people with a chat key, each with a radio button before the name.
        val inSheet = hasAnyAncestor(hasTestTag("teilenBogen"))
        val names = inSheet and (hasText("Ada") or hasText("Cem"))
        // Waits until both names are in the sheet, so that the index below refers to a complete
        // list.
        compose.waitUntil(300_000) { compose.onAllNodes(names).fetchSemanticsNodes().size == 2 }
        // Finds Cem's position among the two name nodes.
        val index = compose.onAllNodes(names).fetchSemanticsNodes().indexOfFirst { "Cem" in it.config.getOrNull(SemanticsProperties.Text).toString() }
        // Clicks the selectable node at the same index, which holds as long as the radio buttons
        // and the names appear in the same order.
        compose.onAllNodes(isSelectable() and inSheet)[index].performClick()
        compose.onNodeWithTag("teilenSenden").performClick()
        // The sheet closes once sending is done.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("teilenBogen").fetchSemanticsNodes().isEmpty() }
        // Two messages from Bea to Cem, one for each shared file.
        assertEquals(2, server.chat().messages(bea, cem).size)
        openChat(cem)
        waitForText("notiz.txt")
        waitForText("plan.pdf")
    }

    /** Robolectric's MediaRecorder, which here also writes what the microphone took. */
    @Implements(MediaRecorder::class)
    class TakingMediaRecorder : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            // Writes 4,000 random bytes at the output path, so the app has a non-empty recording
            // to upload; the size check in voiceNoteIsRecordedAndListed uses this number.
            File(outputPath).writeBytes(Random.nextBytes(4_000))
        }
    }

    @Test
    @Config(shadows = [TakingMediaRecorder::class])
    fun voiceNoteIsRecordedAndListed() {
        // RECORD_AUDIO is granted up front, so the recording can start as soon as the button is
        // tapped.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        login("ada", "geheim-passwort-1")
        openChat(cem)
        compose.onNodeWithTag("aufnehmen").performClick()
        waitFor("aufnahmeSenden")
        // Lets real time pass between the start of the recording and sending it.
        Thread.sleep(1_200)
        compose.onNodeWithTag("aufnahmeSenden").performClick()
        // The label must contain 0:0 followed by a further digit, so the recorded length is under
        // ten seconds.
        compose.waitUntil(300_000) { compose.onAllNodes(hasText("Sprachnachricht · 0:0", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The stored attachment is 4,000 + 16 = 4,016 bytes: the recorder's 4,000 bytes plus 16
        // bytes that the encrypted form adds.
        assertEquals(4_000 + 16, server.anhaenge().stored(server.anhaenge().ids().last()).size)
        // The temporary copy under cacheDir/hla-medien/auswahl is gone after sending; list() is
        // not null here, so the folder itself still exists.
        assertEquals(0, File(app.cacheDir, "hla-medien/auswahl").list()!!.size)
        // The voice bubble loads and plays it, and stops it again.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        compose.onNodeWithTag("sprachKnopf").performClick()
        // While playing, the button's description reads Anhalten; the second tap switches it back
        // to Abspielen.
        compose.waitUntil(300_000) { compose.onAllNodes(hasContentDescription("Anhalten")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("sprachKnopf").performClick()
        compose.waitUntil(300_000) { compose.onAllNodes(hasContentDescription("Abspielen")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun fileAttachedWhileTheServerCannotBeReachedIsSentLater() {
        // Dora is created in this test only, so single() below finds exactly the one message of
        // this test.
        val dora = withKeys(server.addUser("dora", "geheim-passwort-4", "Dora"), "geheim-passwort-4")
        login("bea", "geheim-passwort-2")
        openChat(dora)
        val doc = file("dienstplan.pdf", 50_000)
        // The server is made unreachable before the pick, so the upload fails and the file goes to
        // the outbox.
        server.unreachable(true)
        compose.onNodeWithTag("anhangWaehlen").performClick()
        // The picker is answered as in attach, but attach itself would wait forever here for an
        // upload that cannot happen.
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        }
        // The file waits in the outbox, as a bubble with its name.
        compose.waitUntil(300_000) { app.outboxDir.list { _, name -> name.endsWith(".json") }.orEmpty().size == 1 }
        waitForText("📎 dienstplan.pdf")

        server.unreachable(false)
        // What the outbox worker does.
        SyncScheduler.flushOutbox(app)
        // Waits until the whole folder is empty, including the attachment copies, not just the
        // .json entries.
        compose.waitUntil(300_000) { app.outboxDir.list().orEmpty().isEmpty() }
        val message = server.chat().messages(bea, dora).single().id
        waitFor("datei_$message")
        fileBubble(message).performClick()
        // The newest attachment id is the one the outbox flush uploaded.
        compose.waitUntil(300_000) { File(app.mediaDir, "${server.anhaenge().ids().last()}/dienstplan.pdf").isFile }
        assertArrayEquals(doc.readBytes(), File(app.mediaDir, "${server.anhaenge().ids().last()}/dienstplan.pdf").readBytes())
    }

    @Test
    fun fileOverTheLimitIsRefused() {
        // Another device of Bea's uploaded 101 MB and sent the attachment to Ada.
        val blob = server.anhaenge().put(ByteArray(101 * 1024 * 1024))
        val key = SettingsHolder.encodeBase64(ByteArray(32))
        val iv = SettingsHolder.encodeBase64(ByteArray(12))
        // The same message body as the other hand-built attachments: kind datei, the file name,
        // the blob id, and the key and iv fields in Base64.
        val text = "\u0000A3\u0000{\"art\":\"datei\",\"name\":\"gross.zip\",\"id\":\"$blob\",\"k\":\"$key\",\"iv\":\"$iv\"}"
        // Encrypted for Ada's public key, with Bea's id as sender, Ada's as recipient and the
        // current time as the writing time.
        val envelope = CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(ada.publicKey()), bea.id, ada.id, "bea", false, Instant.now())
        // Only Ada's envelope is posted; the second envelope stays empty.
        val message = server.chat().post(bea, ada, envelope, "")
        login("ada", "geheim-passwort-1")
        openChat(bea)
        waitFor("datei_$message")
        fileBubble(message).performClick()
        waitForText("Die Datei ist zu groß (höchstens 100 MB).")
        // The refusal leaves no partial file <blob>.teil in attachmentDir.
        assertFalse(File(app.attachmentDir, "$blob.teil").exists())
    }

    @Test
    fun imageOpensInFullSizeAndCloses() {
        // Cem sent Ada a photo, encrypted as the app sends it.
        val photo = file("skizze.jpg", 30_000)
        val sealed = File(app.cacheDir, "skizze.teil")
        // encryptFile writes the sealed form to [sealed] and returns the key and iv that the
        // message must carry for the recipient to decrypt it.
        val (key, iv) = CryptoLib.encryptFile(photo, sealed)
        // Only the sealed bytes go to the server; put returns the blob id that the message refers
        // to.
        val blob = server.anhaenge().put(sealed.readBytes())
        val text = "\u0000A3\u0000{\"art\":\"bild\",\"mime\":\"image/jpeg\",\"name\":\"skizze.jpg\",\"id\":\"$blob\",\"k\":\"$key\",\"iv\":\"$iv\"}"
        val envelope = CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(ada.publicKey()), cem.id, ada.id, "cem", false, Instant.now())
        val message = server.chat().post(cem, ada, envelope, "")
        login("ada", "geheim-passwort-1")
        openChat(cem)
        waitFor("anhangLaden_$message")
        // The image is loaded and decrypted before it can be shown.
        compose.onNodeWithTag("anhangLaden_$message", useUnmergedTree = true).performClick()
        waitFor("anhangBild_$message")
        // Tapping the loaded image opens the full-size view.
        compose.onNodeWithTag("anhangBild_$message").performClick()
        waitFor("bildGross")
        compose.onNodeWithContentDescription("Foto").assertExists()
        compose.onNodeWithTag("fertig").performClick()
        // The full-size view must be gone after fertig is tapped.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("bildGross").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun fileOfARetractedMessageLeavesTheDevice() {
        val (message, blob) = openedReceiptFromCem()
        // Ada's app has an open event stream, so the retraction reaches it as an event.
        compose.waitUntil(300_000) { server.ereignisse().streams(ada) > 0 }
        retractAsCem(message)
        waitForRetracted(message)
        // The whole mediaDir/<blob> folder holding the decrypted copy must be deleted.
        assertFalse(File(app.mediaDir, blob).exists())
    }

    @Test
    fun fileOfAMessageThatAReloadBringsRetractedLeavesTheDevice() {
        // Ada's app gets no events: only reloading the open chat (after her own message) tells it of the retraction.
        val stream = server.routeOf("GET", "/api/ereignisse")
        // Every events request now gets a 503; finally puts the saved route back, so later tests
        // receive events again even if this one fails.
        server.route("GET", "/api/ereignisse") { StandInServer.Reply.error(503, "Gerade nicht.") }
        try {
            val (message, blob) = openedReceiptFromCem()
            retractAsCem(message)
            // Her own message makes the app reload the open chat, and the reload brings the
            // retraction.
            compose.onNodeWithTag("nachrichtFeld").performTextInput("Danke")
            compose.onNodeWithTag("senden").performClick()
            waitForRetracted(message)
            assertFalse(File(app.mediaDir, blob).exists())
        } finally {
            server.route("GET", "/api/ereignisse", stream)
        }
    }

    /** Cem sent Ada a receipt, encrypted as the app sends it; Ada opens it. The message's id and its file's. */
    private fun openedReceiptFromCem(): Pair<String, String> {
        val receipt = file("quittung.pdf", 20_000)
        val sealed = File(app.cacheDir, "quittung.teil")
        val (key, iv) = CryptoLib.encryptFile(receipt, sealed)
        // The server holds only the sealed bytes, under the returned blob id.
        val blob = server.anhaenge().put(sealed.readBytes())
        val text = "\u0000A3\u0000{\"art\":\"datei\",\"mime\":\"application/pdf\",\"name\":\"quittung.pdf\",\"id\":\"$blob\",\"k\":\"$key\",\"iv\":\"$iv\"}"
        val envelope = CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(ada.publicKey()), cem.id, ada.id, "cem", false, Instant.now())
        val message = server.chat().post(cem, ada, envelope, "")
        login("ada", "geheim-passwort-1")
        openChat(cem)
        waitFor("datei_$message")
        fileBubble(message).performClick()
        // Returns only once the decrypted copy exists, so callers can check afterwards that it
        // goes away.
        compose.waitUntil(300_000) { File(app.mediaDir, "$blob/quittung.pdf").isFile }
        return message to blob
    }

    /** [message] shows as retracted (an earlier test's retracted message may stand in the same chat). */
    private fun waitForRetracted(message: String) = compose.waitUntil(300_000) {
        // Limited to the node tagged nachricht_<message>, so another retracted message in the chat
        // cannot end the wait early.
        compose.onAllNodes(hasText("Diese Nachricht wurde zurückgenommen.") and hasAnyAncestor(hasTestTag("nachricht_$message")), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** Cem takes [message] back on his device. */
    private fun retractAsCem(message: String) {
        // Keeps only the part of signIn's value before the first ';', which is what goes into the
        // Cookie header.
        val cookie = server.signIn(cem).substringBefore(';')
        // Sends a DELETE to /api/nachrichten/<Ada's id>/<message> with an empty JSON object as
        // body; the status is not checked, because the waits in the UI show the effect.
        java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + "/api/nachrichten/${ada.id}/$message"))
                .method("DELETE", java.net.http.HttpRequest.BodyPublishers.ofString("{}"))
                .header("Content-Type", "application/json").header("Cookie", cookie).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        )
    }

    /** The media3 PlayerView in the open dialog's window, if there is one. */
    private fun playerView(): androidx.media3.ui.PlayerView? {
        // Depth first: returns the view itself if it is a PlayerView, otherwise the first
        // PlayerView found among a group's children in order, otherwise null.
        fun find(view: android.view.View): androidx.media3.ui.PlayerView? = view as? androidx.media3.ui.PlayerView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Searches only the latest dialog's window; returns null when there is no dialog or no
        // window.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find)
    }

    @Test
    fun videoPlaysInThePlayer() {
        login("bea", "geheim-passwort-2")
        openChat(ada)
        val clip = file("clip.mp4", 50_000)
        attach(clip)
        waitForText("🎬 Video")
        val id = server.anhaenge().ids().last()
        val message = server.chat().messages(bea, ada).last().id
        waitFor("videoAbspielen_$message")
        // Opens the player dialog tagged videoSpieler.
        compose.onNodeWithTag("videoAbspielen_$message", useUnmergedTree = true).performClick()
        waitFor("videoSpieler")
        // The player gets the decrypted file and shows it in a PlayerView.
        compose.waitUntil(300_000) { File(app.mediaDir, "$id/clip.mp4").isFile }
        // The player gets the decrypted copy, which must match the 50,000 original bytes.
        assertArrayEquals(clip.readBytes(), File(app.mediaDir, "$id/clip.mp4").readBytes())
        // The wait ends once the app has attached a player to the PlayerView.
        compose.waitUntil(300_000) { playerView()?.player != null }
        compose.onNodeWithTag("fertig").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("videoSpieler").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun fileIsSavedWhereTheUserChooses() {
        // Cem sent Ada a list, encrypted as the app sends it.
        val list = file("liste.csv", 20_000)
        val sealed = File(app.cacheDir, "liste.teil")
        val (key, iv) = CryptoLib.encryptFile(list, sealed)
        val blob = server.anhaenge().put(sealed.readBytes())
        val text = "\u0000A3\u0000{\"art\":\"datei\",\"mime\":\"text/csv\",\"name\":\"liste.csv\",\"id\":\"$blob\",\"k\":\"$key\",\"iv\":\"$iv\"}"
        val envelope = CryptoLib.buildEncryptedText(text, CryptoLib.loadKeyBundle(ada.publicKey()), cem.id, ada.id, "cem", false, Instant.now())
        val message = server.chat().post(cem, ada, envelope, "")
        login("ada", "geheim-passwort-1")
        openChat(cem)
        waitFor("datei_$message")
        // The save button inside this message's file bubble, found by its content description.
        compose.onNode(hasContentDescription("Datei sichern") and hasAnyAncestor(hasTestTag("datei_$message")), useUnmergedTree = true).performClick()
        // The system's "save as" picker opens; the user picks a place.
        val target = File(app.filesDir, "gesichert.csv")
        // The picker starts only after the app has reacted to the tap, so the test waits until an
        // activity for result is queued before taking it.
        compose.waitUntil(300_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            val picker = shadow.nextStartedActivityForResult.intent
            // The picker must be a create-document request, with the attachment's name as its
            // suggested title.
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
            assertEquals("liste.csv", picker.getStringExtra(Intent.EXTRA_TITLE))
            // The result carries target's Uri, so the app writes the decrypted file there.
            shadow.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        }
        // Waits until the saved file has the original's 20,000 bytes.
        compose.waitUntil(300_000) { target.length() == list.length() }
        assertArrayEquals(list.readBytes(), target.readBytes())
        // The decrypted copy is released once it is saved.
        compose.waitUntil(300_000) { !File(app.mediaDir, blob).exists() }
    }
}
