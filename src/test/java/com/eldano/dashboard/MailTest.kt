/*
 * Compose UI tests under Robolectric for the mail section, run against one local server started
 * for the class. Each test starts a fresh HauptAktivitaet, is set online by startOnline, and
 * mostly signs in as lena through openMail; mail for her is put in place with deliverMail before
 * the screen loads. File picking is simulated by answering the activity's next result request with
 * a file Uri, and losing internet by replacing the capabilities in the shadow ConnectivityManager.
 * Checks compare the screen with what the server recorded: the last request to a mailbox path and
 * the subjects in folders such as "gesendet" or "entwuerfe".
 */
package com.eldano.dashboard

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.io.File

/** The mail section: mailboxes and folders, reading, writing, drafts, the outbox, moving and deleting. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MailTest {
    /**
     * Order 0 clears the static _instance field of the view-model factory before the compose rule
     * launches the activity, so each test's activity gets a newly made factory.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches HauptAktivitaet for each test, after the factory reset.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    companion object {
        // Assigned in startServer and shared by all tests; mail delivered or sent in one test
        // stays in lena's folders for the next, which is why each test checks for its own
        // subjects.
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
            // otto gets no "mail" entry, which withoutMailTheSectionIsMissing relies on.
            server.addUser("otto", "geheim-passwort-12", "Otto")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The device's network has internet ([on]) or none. */
    private fun online(on: Boolean) {
        // Replaces the capabilities of the active network with a fresh set that has
        // NET_CAPABILITY_INTERNET only when [on] is true; with false the network stays present but
        // reports no internet.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Every test begins online, so a test that went offline leaves nothing behind; the offline
     * test switches off in its own body, after this has run.
     */
    @Before
    fun startOnline() = online(true)

    /**
     * Waits up to 300 000 ms until any node carries [tag]; waitUntil throws on timeout.
     */
    private fun waitFor(tag: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Like waitFor, but matches displayed text, used for subjects and notices that have no tag.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for "angemeldet", so each caller continues on the signed-in screen.
     */
    private fun signIn(username: String, password: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput(username)
        compose.onNodeWithTag("passwort").performTextInput(password)
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("angemeldet")
    }

    /**
     * Always signs in as lena, so it only suits tests with her mail set up; "Eingang" appearing
     * shows the folder list has loaded.
     */
    private fun openMail() {
        signIn("lena", "geheim-passwort-11")
        waitFor("bereich_mail")
        compose.onNodeWithTag("bereich_mail").performClick()
        waitForText("Eingang")
    }

    @Test
    fun inboxShowsAMessageThatOpensAndIsMarkedRead() {
        // Delivered before openMail, so the message is in the inbox when the list first loads.
        server.deliverMail("lena", "Paul Post", "paul@firma.example", "Dienstplan Mai", "Hallo Lena, anbei der Plan.")
        openMail()
        waitForText("Dienstplan Mai")
        compose.onNodeWithText("Dienstplan Mai").performClick()
        waitFor("mailNachricht")
        compose.onNodeWithTag("mailText").assertExists()
        compose.onNodeWithText("Hallo Lena, anbei der Plan.").assertExists()
        // Marking as read is a separate request after the message opens, so the test polls the
        // server until it exists before reading its body.
        compose.waitUntil(300_000) { server.lastRequest("POST", "/api/mail/eigen/markieren") != null }
        // The request's JSON body carries "gelesen" set to true.
        assertEquals(true, server.lastRequest("POST", "/api/mail/eigen/markieren")!!.jsonObject()["gelesen"])
    }

    @Test
    fun replyOpensWithTheTextFocused() {
        server.deliverMail("lena", "Paul Post", "paul@firma.example", "Frage zum Plan", "Passt dir Montag?")
        openMail()
        waitForText("Frage zum Plan")
        compose.onNodeWithText("Frage zum Plan").performClick()
        waitFor("mailAntworten")
        compose.onNodeWithTag("mailAntworten").performClick()
        // The reply has a recipient, so the composer puts the cursor into the text.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("mailTextFeld") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens a new mail and fills in recipient and subject. */
    private fun writeMail(to: String, subject: String) {
        // Types no body text; callers add one or leave it empty.
        compose.onNodeWithTag("mailNeu").performClick()
        waitFor("mailSchreiben")
        compose.onNodeWithTag("mailAn").performTextInput(to)
        compose.onNodeWithTag("mailBetreff").performTextInput(subject)
    }

    @Test
    fun mailWithAttachmentIsSentAndShowsInTheSentFolder() {
        openMail()
        writeMail("paul@firma.example", "Abrechnung April")
        compose.onNodeWithTag("mailTextFeld").performTextInput("Die Abrechnung hängt an.")
        // Opens the attach menu and picks "Datei", which makes the activity start a picker for a
        // result.
        compose.onNodeWithTag("mailAnhangHinzu").performClick()
        compose.onNodeWithText("Datei").performClick()
        val file = File.createTempFile("abrechnung", ".txt").apply { writeText("Summe: 42") }
        // Robolectric starts no picker: the shadow hands the started intent back with RESULT_OK
        // and the temp file's Uri as data, as a picker would.
        compose.activityRule.scenario.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        waitFor("mailAnhangZeile")
        compose.onNodeWithTag("mailSenden").performClick()
        // The form closing shows the send has finished, so the server checks below see the
        // request.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailSchreiben").fetchSemanticsNodes().isEmpty() }
        val sent = server.lastRequest("POST", "/api/mail/eigen/senden")!!
        // With an attachment the send is multipart/form-data, and the part names the temp file as
        // its filename.
        assertTrue(sent.header("content-type")!!.startsWith("multipart/form-data"))
        assertTrue(sent.body.contains("filename=\"${file.name}\""))
        assertTrue("Abrechnung April" in server.mailSubjects("lena", "gesendet"))

        // Opening the sent folder and the message there shows the attachment came back from the
        // server.
        compose.onNodeWithTag("mailOrdnerWahl").performClick()
        compose.onNodeWithTag("mailOrdner_Gesendet").performClick()
        waitForText("Abrechnung April")
        compose.onNodeWithText("Abrechnung April").performClick()
        waitFor("mailAnhang")
        compose.onNodeWithTag("mailAnhang").performClick()
        waitForText("„${file.name}“ gespeichert.")
        // The download lands somewhere under cacheDir/herunterladen/mail; walk() searches that
        // tree for the file name, and its text must be "Summe: 42".
        assertEquals("Summe: 42", File(compose.activity.cacheDir, "herunterladen/mail").walk().first { it.name == file.name }.readText())
    }

    @Test
    fun anAttachmentMailedToALocalMailboxCanBeDownloaded() {
        openMail()
        val file = File.createTempFile("an-mich", ".txt").apply { writeText("Notiz an mich") }
        // pick opens the form itself, so recipient and subject are typed after the attachment is
        // in.
        pick("Datei", file)
        waitFor("mailAnhangZeile")
        // lena's own address from mailUser, so she can open the message herself right after
        // sending.
        compose.onNodeWithTag("mailAn").performTextInput("lena@agentur.example")
        compose.onNodeWithTag("mailBetreff").performTextInput("Notiz mit Anhang")
        compose.onNodeWithTag("mailSenden").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailSchreiben").fetchSemanticsNodes().isEmpty() }
        waitForText("Notiz mit Anhang")
        // onNodeWithText fails when more than one node matches, so the first match is taken.
        compose.onAllNodesWithText("Notiz mit Anhang")[0].performClick()
        waitFor("mailAnhang")
        compose.onNodeWithTag("mailAnhang").performClick()
        waitForText("„${file.name}“ gespeichert.")
    }

    /** Opens the attach menu of a new mail, picks [entry] and hands the picker [file]. */
    private fun pick(entry: String, file: File) {
        // Opens a new form each time, so a caller must not have opened one with writeMail before.
        compose.onNodeWithTag("mailNeu").performClick()
        waitFor("mailSchreiben")
        compose.onNodeWithTag("mailAnhangHinzu").performClick()
        compose.onNodeWithText(entry).performClick()
        // Answers the request the menu entry started with [file]'s Uri and RESULT_OK.
        compose.activityRule.scenario.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test
    fun pickedPhotoIsAttachedAsNumberedFoto() {
        openMail()
        // The picked file is named like "urlaub…mp4", yet the attachment must show as
        // "Foto-1.mp4": an item from "Foto oder Video" gets a numbered name with its .mp4 ending
        // instead of its file name.
        pick("Foto oder Video", File.createTempFile("urlaub", ".mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        waitForText("Foto-1.mp4")
    }

    @Test
    fun fileThatCantBeReadShowsWhy() {
        openMail()
        // The file is never written, so reading its Uri fails.
        pick("Datei", File(compose.activity.cacheDir, "fehlt.txt"))
        waitFor("mailSchreibenFehler")
        compose.onNodeWithText("Die Datei ließ sich nicht lesen.").assertExists()
        // No attachment row is added for the unreadable file.
        assertTrue(compose.onAllNodesWithTag("mailAnhangZeile").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun sharedFileGoesOutAsMail() {
        signIn("lena", "geheim-passwort-11")
        val file = File(compose.activity.filesDir, "dienstplan.txt").apply { writeText("Mo: Frühschicht") }
        // A text file shared from outside: an ACTION_SEND intent with the file's Uri in
        // EXTRA_STREAM.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        // Delivered to the running activity as a new intent on the UI thread, as when the app is
        // already open and receives a share.
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, share) }
        waitFor("teilenAlsMail")
        compose.onNodeWithTag("teilenAlsMail").performClick()
        waitFor("mailSchreiben")
        // The form opens with the shared file already attached.
        waitFor("mailAnhangZeile")
        compose.onNodeWithTag("mailAn").performTextInput("paul@firma.example")
        compose.onNodeWithTag("mailBetreff").performTextInput("Geteilter Plan")
        compose.onNodeWithTag("mailSenden").performClick()
        // Waits on the server's sent folder rather than on the screen.
        compose.waitUntil(300_000) { "Geteilter Plan" in server.mailSubjects("lena", "gesendet") }
        // Here the attachment keeps the file's own name, unlike a picked photo.
        assertTrue(server.lastRequest("POST", "/api/mail/eigen/senden")!!.body.contains("filename=\"dienstplan.txt\""))
    }

    @Test
    fun draftIsSavedToTheDraftsFolder() {
        openMail()
        writeMail("paul@firma.example", "Noch nicht fertig")
        // Cancelling a filled-in form asks what to do; "mailEntwurfSichern" keeps it as a draft in
        // "entwuerfe".
        compose.onNodeWithTag("mailAbbrechen").performClick()
        compose.onNodeWithTag("mailEntwurfSichern").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailSchreiben").fetchSemanticsNodes().isEmpty() }
        assertTrue("Noch nicht fertig" in server.mailSubjects("lena", "entwuerfe"))
    }

    @Test
    fun aDraftThatIsSentDoesNotStayOpen() {
        openMail()
        writeMail("paul@firma.example", "Preis noch offen")
        compose.onNodeWithTag("mailAbbrechen").performClick()
        compose.onNodeWithTag("mailEntwurfSichern").performClick()
        // Waits until the server has the draft before it is reopened.
        compose.waitUntil(300_000) { "Preis noch offen" in server.mailSubjects("lena", "entwuerfe") }
        // The form goes after the draft is stored; before that its subject field holds the text too.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailSchreiben").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("mailOrdnerWahl").performClick()
        compose.onNodeWithTag("mailOrdner_Entwuerfe").performClick()
        waitForText("Preis noch offen")
        // Takes the first match, since onNodeWithText fails on more than one.
        compose.onAllNodesWithText("Preis noch offen")[0].performClick()
        // The draft opens as a message with an edit action, which brings back the form with
        // recipient and subject filled in.
        waitFor("mailEntwurfBearbeiten")
        compose.onNodeWithTag("mailEntwurfBearbeiten").performClick()
        waitFor("mailSchreiben")
        // Sent without typing anything: the fields come from the draft.
        compose.onNodeWithTag("mailSenden").performClick()
        compose.waitUntil(300_000) { "Preis noch offen" in server.mailSubjects("lena", "gesendet") }
        // After sending, the draft's message view closes as well.
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailNachricht").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun mailWrittenOfflineWaitsInTheOutboxAndGoesOnceOnline() {
        // Only the reported capabilities change; the sign-in in openMail still succeeds while the
        // app sees no internet.
        online(false)
        openMail()
        writeMail("paul@firma.example", "Schichttausch")
        compose.onNodeWithTag("mailSenden").performClick()
        // With no internet, sending offers a choice; "mailSpaeterSenden" puts the mail into the
        // outbox.
        compose.onNodeWithTag("mailSpaeterSenden").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithTag("mailSchreiben").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("mailOrdnerWahl").performClick()
        compose.onNodeWithTag("mailOrdner_ausgang").performClick()
        // The outbox row and its waiting notice show the mail has not gone out, and the server's
        // sent folder confirms it.
        waitFor("mailAusgangZeile")
        compose.onNodeWithText("Wird gesendet, sobald Internet da ist").assertExists()
        assertTrue("Schichttausch" !in server.mailSubjects("lena", "gesendet"))

        // Back online; the test switches to "Mehr" and back to mail, then waits on the server
        // until the mail has been sent.
        online(true)
        compose.onNodeWithTag("bereich_mehr").performClick()
        compose.onNodeWithTag("bereich_mail").performClick()
        compose.waitUntil(300_000) { "Schichttausch" in server.mailSubjects("lena", "gesendet") }
        compose.onNodeWithTag("mailOrdnerWahl").performClick()
        compose.onNodeWithTag("mailOrdner_ausgang").performClick()
        // The outbox shows its empty state once the mail has gone.
        waitFor("mailAusgangLeer")

        // Once the app is closed, the outbox no longer listens for the network.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // Looks for a registered network callback whose class name begins with
        // unnamed.MailViewModel, which also matches nested and anonymous classes declared inside
        // it, since those are named Outer$….
        fun outboxListens() = shadowOf(manager).networkCallbacks.any { it.javaClass.name.startsWith("unnamed.MailViewModel") }
        assertTrue(outboxListens())
        // Closing the scenario destroys the activity; the callback must then be gone within 60 000
        // ms.
        compose.activityRule.scenario.close()
        compose.waitUntil(60_000) { !outboxListens() }
    }

    @Test
    fun messagesAreMovedAndDeleted() {
        server.deliverMail("lena", "Paul Post", "paul@firma.example", "Zum Ablegen", "a")
        server.deliverMail("lena", "Paul Post", "paul@firma.example", "Zum Löschen", "b")
        openMail()
        waitForText("Zum Löschen")
        // "mailAuswaehlen" comes first, then the tap on "Zum Ablegen" marks that message for the
        // move.
        compose.onNodeWithTag("mailAuswaehlen").performClick()
        compose.onNodeWithText("Zum Ablegen").performClick()
        compose.onNodeWithTag("mailBewegen").performClick()
        compose.onNodeWithTag("mailZiel_Archiv").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Zum Ablegen").fetchSemanticsNodes().isEmpty() }
        // The archive holds exactly that message.
        assertEquals(listOf("Zum Ablegen"), server.mailSubjects("lena", "archiv"))

        compose.onNodeWithText("Zum Löschen").performClick()
        compose.onNodeWithTag("mailLoeschen").performClick()
        compose.waitUntil(300_000) { compose.onAllNodesWithText("Zum Löschen").fetchSemanticsNodes().isEmpty() }
        // Deleting puts the message into "papierkorb" on the server instead of removing it.
        assertEquals(listOf("Zum Löschen"), server.mailSubjects("lena", "papierkorb"))
    }

    @Test
    fun invalidAddressIsRefused() {
        openMail()
        // "kein-at" has no @, so sending is refused with a notice and nothing reaches the sent
        // folder.
        writeMail("kein-at", "Mit Fehler")
        compose.onNodeWithTag("mailSenden").performClick()
        waitForText("Keine gültige Empfängeradresse.")
        assertTrue("Mit Fehler" !in server.mailSubjects("lena", "gesendet"))

        // With one valid address the mail goes, and the invalid one is named.
        compose.onNodeWithTag("mailAn").performTextInput(", paul@firma.example")
        compose.onNodeWithTag("mailSenden").performClick()
        waitForText("Gesendet, aber NICHT an: kein-at")
        assertTrue("Mit Fehler" in server.mailSubjects("lena", "gesendet"))
    }

    @Test
    fun withoutMailTheSectionIsMissing() {
        signIn("otto", "geheim-passwort-12")
        // Waiting for "bereich_mehr" makes sure the section bar is drawn before counting, so the
        // zero does not come from an unloaded screen.
        waitFor("bereich_mehr")
        assertEquals(0, compose.onAllNodesWithTag("bereich_mail").fetchSemanticsNodes().size)
    }
}
