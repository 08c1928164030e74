/*
 * Exercises the settings reached through bereich_mehr and Mehr_Einstellungen under Robolectric,
 * against one server started for the whole class whose base URL goes into the hla.server system
 * property. Each test adds its own users, launches HauptAktivitaet through start() into the
 * scenario field that close() shuts afterwards, signs in, and then drives Compose nodes by test
 * tag while checking the requests and state the server kept. Pairing a browser calls unlockDevices
 * before scan, since koppeln appears only after an accepted biometric prompt; scan draws a QR code
 * with ZXing, wraps it in a proxied camera frame and hands the decoded text to the open scanner.
 * Users, blocks and requests pile up on the shared server, so several tests clear its request log
 * or scroll the chat list before they look.
 */
package com.eldano.dashboard

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.util.Base64
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.camera.core.ImageProxy
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.assertIsSelected
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import java.io.ByteArrayOutputStream
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatReader
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.decodeQrCode
import android.app.AlarmManager
import androidx.compose.ui.test.assertTextEquals
import com.eldano.dashboard.push.HintergrundWecker
import unnamed.offenerScanner

/** The settings ("Mehr" → "Einstellungen"): pairing a browser, privacy settings, blocking. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class EinstellungenTest {
    /**
     * Runs ahead of the Compose rule and nulls the cached AndroidViewModelFactory instance through
     * reflection, so each test's activity gets view models from a new factory.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    companion object {
        // Shared by all tests of the class; users added by one test still exist in the next, which
        // is why the chat list may have to be scrolled.
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            System.setProperty("hla.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    // Robolectric's device has no network with internet unless told so; the settings need one.
    @Before
    fun online() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * useUnmergedTree = true also finds tags on nodes whose semantics are merged into a clickable
     * parent, which the merged tree would hide. The wait times out after five minutes.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The reverse wait: it returns once no node carries [tag].
     */
    private fun waitGone(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /**
     * Null until start(); changedSettingIsKeptByTheServerAndShownAfterARestart closes one scenario
     * and starts another, and close() then shuts whichever is current.
     */
    private var scenario: ActivityScenario<HauptAktivitaet>? = null

    private fun start() {
        scenario = ActivityScenario.launch(HauptAktivitaet::class.java)
    }

    @After
    fun close() {
        scenario?.close()
    }

    /**
     * Needs the login form on screen, so it works after a fresh start or a logout, but not while a
     * session is active.
     */
    private fun signIn(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("angemeldet")
    }

    private fun openSettings() {
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Einstellungen")
        compose.onNodeWithTag("Mehr_Einstellungen").performClick()
        // The privacy settings come in above the other sections.
        waitFor("lesebestaetigungen")
    }

    private fun scrollTo(tag: String) {
        // performScrollToNode throws while the target is not yet in the list, so the attempt is
        // repeated inside waitUntil until it succeeds; a node that never comes ends in a timeout.
        waitFor("einstellungen")
        // What the server has just answered may take a moment to show.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("einstellungen").performScrollToNode(hasTestTag(tag)) }.isSuccess }
    }

    /** The devices open after the device's unlock (here: the fingerprint accepted). */
    private fun unlockDevices() {
        // The screen lock must be on, or entsperren shows a notice instead of opening a prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        scrollTo("entsperren")
        // Resetting first means getCurrentPrompt below becomes non-null only for the prompt this
        // click opens, not for one left from an earlier test.
        ShadowBiometricPrompt.reset()
        compose.onNodeWithTag("entsperren").performClick()
        // The prompt opens after the click, not during it, so success is reported only once it
        // exists.
        compose.waitUntil(300_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("koppeln")
    }

    /**
     * What the camera would see of [text]: a QR code drawn by ZXing, read by the scanner's own
     * decoding (decodeQrCode on a luminance frame) and handed to the open scanner's onResult.
     */
    private fun scan(text: String) {
        compose.onNodeWithTag("koppeln").performClick()
        waitFor("qrScanner")
        // At 240 by 240, each cell of the BitMatrix becomes exactly one pixel of the frame built
        // below.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Like successive camera frames: upright, turned, mirrored (ZXing misses about one code in
        // a hundred in a single clean frame); the first frame the scanner reads counts.
        val read = (0..2).firstNotNullOfOrNull { turn -> decodeQrCode(MultiFormatReader(), frame(matrix, turn)) }
        // The scanner's own decoding must read back exactly the encoded text; otherwise the
        // scanner would be handed a result its camera path never yields.
        assertEquals(text, read)
        // runOnIdle calls the open scanner's callback on the main thread once composition has
        // settled; the two !! expect a scanner to be open and a code to have been read, the latter
        // ensured by the assert above.
        compose.runOnIdle { offenerScanner!!.invoke(read!!) }
        waitGone("qrScanner")
    }

    /**
     * Builds a 240×240 frame with one luminance byte per pixel: black cells become 0 and white
     * ones 255, stored as byte -1. turn 0 reads the matrix row by row, turn 1 swaps x and y, and
     * turn 2 mirrors x; for index 5, turn 0 takes cell (5,0), turn 1 takes (0,5) and turn 2 takes
     * (234,0).
     */
    private fun frame(matrix: com.google.zxing.common.BitMatrix, turn: Int): ImageProxy {
        val pixels = ByteArray(240 * 240) {
            val (x, y) = when (turn) { 0 -> it % 240 to it / 240; 1 -> it / 240 to it % 240; else -> 239 - it % 240 to it / 240 }
            if (matrix[x, y]) 0 else 255.toByte()
        }
        // The plane answers 240 for getRowStride and 1 for getPixelStride, so rows lie back to
        // back. Any other call, getBuffer included, returns a new ByteBuffer over the pixels at
        // position 0, so repeated reads always start at the beginning.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            when (m.name) { "getRowStride" -> 240; "getPixelStride" -> 1; else -> ByteBuffer.wrap(pixels) }
        }
        // The frame reports its single plane and 240 for both width and height; every other method
        // answers null.
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getPlanes" -> arrayOf(plane as ImageProxy.PlaneProxy); "getWidth", "getHeight" -> 240; else -> null }
        } as ImageProxy
        return frame
    }

    @Test
    fun scannedBrowserIsPairedListedAndRemoved() {
        val ida = server.addUser("ida", "geheim-passwort-1", "Ida")
        start()
        signIn("ida", "geheim-passwort-1")
        openSettings()
        unlockDevices()
        // The text read is the hla-kopplung: prefix followed by the server's current pairing code;
        // qrCodeThatIsNoPairingLinkIsRefused shows that other texts are turned away.
        scan("hla-kopplung:" + server.einstellungen().pairingCode())
        scrollTo("kopplungName")
        compose.onNodeWithTag("kopplungName").performTextInput("Laptop Büro")
        compose.onNodeWithTag("kopplungBestaetigen").performClick()
        // The device exists on the server once the confirmation has arrived; single() below also
        // fails if more than one device is listed for ida.
        compose.waitUntil(300_000) { server.einstellungen().devices(ida.id).isNotEmpty() }
        scrollTo("kopplungInfo")
        val id = server.einstellungen().devices(ida.id).single()
        assertEquals("Laptop Büro", server.lastRequest("POST", "/api/kopplung/bestaetigen").jsonObject()["name"])
        scrollTo("entfernen_$id")

        // Removing asks for confirmation through entfernenBestaetigen; afterwards the geraet_ row
        // must leave the screen and the server's list must be empty.
        compose.onNodeWithTag("entfernen_$id").performClick()
        compose.onNodeWithTag("entfernenBestaetigen").performClick()
        waitGone("geraet_$id")
        assertTrue(server.einstellungen().devices(ida.id).isEmpty())
    }

    @Test
    fun declinedPairingAddsNoDevice() {
        val jan = server.addUser("jan", "geheim-passwort-2", "Jan")
        start()
        signIn("jan", "geheim-passwort-2")
        openSettings()
        unlockDevices()
        scan("hla-kopplung:" + server.einstellungen().pairingCode())
        scrollTo("kopplungAblehnen")
        compose.onNodeWithTag("kopplungAblehnen").performClick()
        compose.waitUntil(300_000) { server.lastRequest("POST", "/api/kopplung/bestaetigen") != null }
        // Declining goes to the same endpoint as confirming, with ablehnen set to true, and adds
        // no device.
        assertEquals(true, server.lastRequest("POST", "/api/kopplung/bestaetigen").jsonObject()["ablehnen"])
        assertTrue(server.einstellungen().devices(jan.id).isEmpty())
    }

    @Test
    fun qrCodeThatIsNoPairingLinkIsRefused() {
        server.addUser("kai", "geheim-passwort-3", "Kai")
        start()
        signIn("kai", "geheim-passwort-3")
        openSettings()
        unlockDevices()
        // Cleared after the unlock, so the assertNull on the confirmation endpoint does not depend
        // on the pairing tests that ran before.
        server.clearRequests()
        scan("https://example.org/kopplung?code=abcdefgh12")
        // A refused code shows kopplungFehler and no name field.
        waitFor("kopplungFehler")
        compose.onNodeWithTag("kopplungName").assertDoesNotExist()
        assertNull(server.lastRequest("POST", "/api/kopplung/bestaetigen"))
    }

    @Test
    fun changedSettingIsKeptByTheServerAndShownAfterARestart() {
        server.addUser("lea", "geheim-passwort-4", "Lea")
        start()
        signIn("lea", "geheim-passwort-4")
        openSettings()
        waitFor("lesebestaetigungen")
        // Only this test's changes count, not those of the tests before it.
        server.clearRequests()
        compose.onNodeWithTag("lesebestaetigungen").performClick()
        compose.waitUntil(300_000) { server.lastRequest("PUT", "/api/privatsphaere") != null }
        // The first toggle must send false, so the setting starts out on for a new user.
        assertEquals(false, server.lastRequest("PUT", "/api/privatsphaere").jsonObject()["lesebestaetigungen"])
        scrollTo("anzeige_inhalt")
        compose.onNodeWithTag("anzeige_inhalt").performClick()
        // Two PUTs in total since the cleared log, one for each change.
        compose.waitUntil(300_000) { server.requests().count { it.method == "PUT" && it.path == "/api/privatsphaere" } == 2 }

        // Closing this scenario early leaves close() in @After to close the one started next.
        scenario?.close()

        // A new start of the app: the settings come from the server again.
        start()
        // After the restart, either the session survived or the login form shows; both are
        // accepted, and signIn runs only for the form.
        compose.waitUntil(300_000) {
            listOf("angemeldet", "anmeldeformular").any { compose.onAllNodesWithTag(it).fetchSemanticsNodes().isNotEmpty() }
        }
        if (compose.onAllNodesWithTag("anmeldeformular").fetchSemanticsNodes().isNotEmpty()) signIn("lea", "geheim-passwort-4")
        openSettings()
        waitFor("lesebestaetigungen")
        // Off and selected match the two changes made before the restart.
        compose.onNodeWithTag("lesebestaetigungen").assertIsOff()
        scrollTo("anzeige_inhalt")
        compose.onNodeWithTag("anzeige_inhalt").assertIsSelected()
    }

    @Test
    fun whatNotificationsShowIsSavedAlone() {
        server.addUser("mona", "geheim-passwort-8", "Mona")
        start()
        signIn("mona", "geheim-passwort-8")
        openSettings()
        scrollTo("anzeige_name")
        compose.onNodeWithTag("anzeige_name").performClick()
        // Waits on the selected state rather than on the request, then checks that the last PUT to
        // /api/privatsphaere got 200.
        compose.waitUntil(300_000) { runCatching { compose.onNodeWithTag("anzeige_name").assertIsSelected() }.isSuccess }
        assertEquals(200, server.lastRequest("PUT", "/api/privatsphaere").status)
    }

    @Test
    fun failedTypingIndicatorShowsOnTheSettingsPage() {
        server.addUser("rudi", "geheim-passwort-10", "Rudi")
        start()
        signIn("rudi", "geheim-passwort-10")
        openSettings()
        // Set only after openSettings, so signing in and loading the settings are not hit by the
        // update demand; the finally block clears it again so later tests on the shared server are
        // not hit either.
        server.requireAppUpdate("Bitte aktualisiere die App.")
        try {
            compose.onNodeWithTag("tippIndikatoren").performClick()
            compose.waitUntil(300_000) {
                // The message must sit inside the einstellungen subtree, on the settings page
                // itself.
                compose.onAllNodes(hasText("Bitte aktualisiere die App.") and hasAnyAncestor(hasTestTag("einstellungen")))
                    .fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            server.clearAppUpdate()
        }
    }

    @Test
    fun contactIsBlockedInTheChatAndReleasedInTheSettings() {
        server.addUser("max", "geheim-passwort-5", "Max")
        val nina = server.addUser("nina", "geheim-passwort-6", "Nina")
        start()
        signIn("max", "geheim-passwort-5")
        // With the people of the earlier tests above it, the row may lie below the visible list.
        compose.waitUntil(300_000) {
            // Only the first scrollable node is used; the scroll fails until the row exists, so it
            // is retried.
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag("chat_${nina.id}")) }.isSuccess
        }
        compose.onNodeWithTag("chat_${nina.id}").performClick()
        waitFor("gespraechMehr")
        compose.onNodeWithTag("gespraechMehr").performClick()
        compose.onNodeWithTag("blockieren").performClick()
        // Blocking from the chat sends a PUT to /api/blockiert/<id>; the wait holds back the
        // return to the list until that request was made.
        compose.waitUntil(300_000) { server.lastRequest("PUT", "/api/blockiert/${nina.id}") != null }
        compose.onNodeWithTag("gespraechZurueck").performClick()

        openSettings()
        scrollTo("blockiert_${nina.id}")
        compose.onNodeWithTag("freigeben_${nina.id}").performClick()
        waitGone("blockiert_${nina.id}")
        // Releasing is a DELETE on the same path; the final check makes sure no blocking PUT for
        // nina failed along the way.
        assertEquals(200, server.lastRequest("DELETE", "/api/blockiert/${nina.id}").status)
        assertFalse(server.requests().any { it.method == "PUT" && it.path == "/api/blockiert/${nina.id}" && it.status != 200 })
    }

    @Test
    fun ownProfilePictureIsChanged() {
        val ole = server.addUser("ole", "geheim-passwort-7", "Ole")
        start()
        signIn("ole", "geheim-passwort-7")
        openSettings()
        // The file the picker hands back below: an 800×600 solid red PNG in the cache directory.
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "bild.png")
        file.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        compose.onNodeWithTag("profilbildAendern").performClick()
        // The click starts a picker for a result; the test answers that very intent with RESULT_OK
        // and the file's Uri as data.
        scenario!!.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        compose.waitUntil(300_000) { server.lastRequest("PUT", "/api/ich/bild") != null }
        // A small JPEG went to the server, which now names a picture in "ich"; the page shows it.
        val sent = server.lastRequest("PUT", "/api/ich/bild").jsonObject()["bild"] as String
        assertTrue(sent.startsWith("data:image/jpeg;base64,"))
        // Strips the data URL up to the comma and decodes only the image bounds: 800 pixels wide
        // went in, 512 wide must have been sent.
        val jpeg = Base64.getDecoder().decode(sent.substringAfter(","))
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, it) }
        assertEquals(512, size.outWidth)
        // The user's record on the server now holds a bildStand string.
        assertTrue(ole.get("bildStand") is String)
        // The picture in place of the initial.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("profilbild") and !hasAnyChild(hasText("O"))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun profilePicturesShowInTheChatList() {
        val pia = server.addUser("pia", "geheim-passwort-8", "Pia")
        // A 64×64 blue PNG is stored for Pia before Udo signs in, so the list's first load already
        // has it.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.einstellungen().picture(pia, png.toByteArray())
        server.addUser("udo", "geheim-passwort-9", "Udo")
        start()
        signIn("udo", "geheim-passwort-9")
        // Pia's row shows her picture in place of her initial.
        compose.waitUntil(300_000) {
            // The scroll is retried until Pia's row exists; in the same pass her person node must
            // no longer carry the text P.
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag("chat_${pia.id}")) }.isSuccess &&
                compose.onAllNodes(hasTestTag("person_${pia.id}") and !hasText("P")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Opens the chat with [user] from the list and then its menu, ending once blockieren shows;
     * the caller decides what to press.
     */
    private fun openChatWith(user: StandInServer.User) {
        // With the people of the earlier tests above it, the row may lie below the visible list.
        compose.waitUntil(300_000) {
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasTestTag("chat_${user.id}")) }.isSuccess
        }
        compose.onNodeWithTag("chat_${user.id}").performClick()
        waitFor("gespraechMehr")
        compose.onNodeWithTag("gespraechMehr").performClick()
        waitFor("blockieren")
    }

    @Test
    fun personBlockedByOneUserIsNotBlockedForTheNext() {
        server.addUser("ria", "geheim-passwort-10", "Ria")
        val tim = server.addUser("tim", "geheim-passwort-11", "Tim")
        server.addUser("vera", "geheim-passwort-12", "Vera")
        start()
        signIn("ria", "geheim-passwort-10")
        openChatWith(tim)
        compose.onNodeWithTag("blockieren").performClick()
        compose.waitUntil(300_000) { server.lastRequest("PUT", "/api/blockiert/${tim.id}") != null }
        compose.onNodeWithTag("gespraechZurueck").performClick()
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()

        // The logout leaves the login form, which signIn waits for.
        signIn("vera", "geheim-passwort-12")
        openChatWith(tim)
        // Vera sees the plain Blockieren label, so Ria's block of Tim holds for Ria alone.
        compose.onNodeWithTag("blockieren").assertTextEquals("Blockieren")
    }

    @Test
    fun ownBlockShowsAfterLoggingInAgain() {
        server.addUser("paula", "geheim-passwort-14", "Paula")
        val karl = server.addUser("karl", "geheim-passwort-15", "Karl")
        start()
        signIn("paula", "geheim-passwort-14")
        openChatWith(karl)
        compose.onNodeWithTag("blockieren").performClick()
        compose.waitUntil(300_000) { server.lastRequest("PUT", "/api/blockiert/${karl.id}") != null }
        compose.onNodeWithTag("gespraechZurueck").performClick()
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("abmelden")
        compose.onNodeWithTag("abmelden").performClick()
        compose.onNodeWithTag("abmeldenBestaetigen").performClick()

        signIn("paula", "geheim-passwort-14")
        openChatWith(karl)
        // After the new sign-in the label must read Blockierung aufheben, so the block is loaded
        // again rather than lost with the logout.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("blockieren") and hasText("Blockierung aufheben")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun browserPairedOnAnotherDeviceShowsAfterTheNextFetch() {
        val sina = server.addUser("sina", "geheim-passwort-13", "Sina")
        start()
        signIn("sina", "geheim-passwort-13")
        // The first fetch is done: the stream connects only after it.
        compose.waitUntil(300_000) { server.ereignisse().streams(sina) > 0 }
        openSettings()
        // Cleared after the first fetch, so the wait below finds only the device list request that
        // the unlock made.
        server.clearRequests()
        unlockDevices()
        compose.waitUntil(300_000) { server.requests().any { it.path == "/api/kopplung/geraete" && it.status == 200 } }

        // Sina pairs a browser on her other phone.
        val other = server.signIn(sina).substringBefore(';')
        // The request goes straight to the server with Java's HttpClient, outside the app, so the
        // app can learn of the device only by fetching again.
        val answer = java.net.http.HttpClient.newHttpClient().send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server.baseUrl() + "/api/kopplung/bestaetigen"))
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"kennung\":\"" + server.einstellungen().pairingCode() + "\",\"name\":\"Laptop\"}"))
                .header("Content-Type", "application/json").header("Cookie", other).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString(),
        )
        assertEquals(200, answer.statusCode())
        val id = server.einstellungen().devices(sina.id).single()

        // The wake-up alarm's fetch: the delta sync names the changed settings.
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        // Finds the scheduled alarm whose PendingIntent targets HintergrundWecker; it is null
        // until the app has set one, hence the wait that follows.
        val wakeUp = { alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == HintergrundWecker::class.java.name } }
        compose.waitUntil(300_000) { wakeUp() != null }
        // send() fires that PendingIntent at once instead of waiting for the alarm's time.
        wakeUp()!!.operation!!.send()
        // The new device's row showing up means the fetch set off by the alarm brought the changed
        // device list.
        scrollTo("geraet_$id")
    }
}
