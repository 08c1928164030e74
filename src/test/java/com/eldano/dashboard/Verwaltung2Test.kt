/*
 * Drives the administration pages for settings, violations, contract templates, trainings,
 * terminations and the ID archive on HauptAktivitaet under Robolectric, against a StandInServer
 * that every test of the class shares. Each test logs in as the admin through openAdministration,
 * acts on the screen by test tags, and then checks both the visible messages and the state the
 * server recorded. File choosers are answered through pick, which feeds a file from the cache dir
 * back as the result of the next activity started for a result. The server lives for the whole
 * class, so users and records one test adds stay there for the tests that run after it.
 */
package com.eldano.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ArchiveClient
import unnamed.LogoManager
import unnamed.Scrypt
import unnamed.SettingsHolder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/** The administration's second part: settings and server, violations, ID archive, trainings, contracts. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class Verwaltung2Test {
    /**
     * Order 0 runs this before the compose rule (order 1) launches the activity, so the reset
     * takes effect before any view model of the test is created.
     */
    @get:Rule(order = 0)
    val freshViewModelFactory = object : ExternalResource() {
        override fun before() {
            // Clears by reflection the static singleton that AndroidViewModelFactory keeps, so the
            // next lookup builds a new factory instead of reusing one an earlier test in the same
            // process left behind; getDeclaredField throws NoSuchFieldException if no field named
            // _instance exists.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
    }

    // The v2 rule runs the screens' coroutines dispatched, as on a device (the old rule resumes them on worker threads).
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HauptAktivitaet>()

    /**
     * The server is started once before the first test and stopped after the last, so every test
     * talks to the same server and sees what earlier tests stored.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // The base URL is published under the system property hla.server here, before any test
            // starts, since the compose rule launches HauptAktivitaet only when a test begins.
            System.setProperty("hla.server", server.baseUrl())
            // chef is given the admin role and is the account openAdministration logs in with; its
            // display name Chefin is the name the withdrawal line expects. lea gets no role here
            // and is the person each page acts on.
            server.addUser("chef", "geheim-passwort-20", "Chefin").role("admin")
            server.addUser("lea", "geheim-passwort-21", "Lea")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing, so a missing tag just keeps
     * the poll going until waitUntil gives up after millis, five minutes by default.
     */
    private fun waitFor(tag: String, millis: Long = 300_000) = compose.waitUntil(millis) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * substring = true lets a fragment, such as a file name or the start of a sentence, match a
     * longer label.
     */
    private fun waitForText(text: String) = compose.waitUntil(300_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each target is waited for before it is clicked, because it appears only after the previous
     * step has taken effect: the login form, then the area menu, then the administration list. The
     * page entry is scrolled to since the list can be longer than the screen.
     */
    private fun openAdministration(page: String) {
        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextReplacement("chef")
        compose.onNodeWithTag("passwort").performTextReplacement("geheim-passwort-20")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_mehr")
        compose.onNodeWithTag("bereich_mehr").performClick()
        waitFor("Mehr_Verwaltung")
        compose.onNodeWithTag("Mehr_Verwaltung").performClick()
        waitFor("Verwaltung_$page")
        compose.onNodeWithTag("Verwaltung_$page").performScrollTo().performClick()
    }

    /**
     * The click must start an activity for a result; the Robolectric shadow takes that intent and
     * completes it with RESULT_OK and a file Uri of file, as if the user had picked it. If the
     * click started nothing, nextStartedActivityForResult yields null and the call below fails.
     */
    private fun pick(tag: String, file: File) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
        // onActivity hands over the live activity instance on its main thread, which shadowOf
        // needs to reach its record of started activities.
        compose.activityRule.scenario.onActivity {
            val chooser = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test
    fun aSessionKickedOnTheServerPageIsEnded() {
        // Gives lea an open session on the server so the settings page lists it with a removal
        // button; after the click the server must count no session left for her.
        server.signIn(server.user("lea"))
        openAdministration("Einstellungen")
        waitFor("vSitzung_lea_weg")
        compose.onNodeWithTag("vSitzung_lea_weg").performClick()
        waitForText("Lea ist abgemeldet.")
        assertEquals(0, server.sessionCount("lea"))
    }

    @Test
    fun settingsOutOfRangeAreRefusedAndTheLogoGoesUp() {
        openAdministration("Einstellungen")
        waitFor("vChatTage")
        // 0 lies below the accepted range of 1 to 3650 days, so saving is refused and the server
        // must still hold 90.
        compose.onNodeWithTag("vChatTage").performTextReplacement("0")
        compose.onNodeWithTag("vEinstellungenSpeichern").performScrollTo().performClick()
        waitForText("1 bis 3650 Tage")
        assertEquals(90, server.verwaltung2().setting("chatTage"))
        // The page loads the stored settings again after the refusal; type only once they are back.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("vChatTage") and hasText("90")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vChatTage").performTextReplacement("30")
        compose.onNodeWithTag("vEinstellungenSpeichern").performScrollTo().performClick()
        // The stored number may come back as a Long or an Int, so both are accepted; the poll ends
        // only once the save of 30 has reached the server.
        compose.waitUntil(300_000) { server.verwaltung2().setting("chatTage") == 30L || server.verwaltung2().setting("chatTage") == 30 }
        // An empty 8 by 8 SVG written to the cache dir is enough for the upload; success is seen
        // both in the message and in LogoManager holding logo bytes.
        val svg = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "logo.svg")
            .apply { writeText("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>") }
        pick("vLogoHochladen", svg)
        waitForText("Das Logo ist hochgeladen.")
        assertNotNull(LogoManager.logoBytes)
    }

    @Test
    fun aViolationNeedsATextAndIsThenRecordedDecidedAndWithdrawn() {
        openAdministration("Verstöße")
        waitFor("vVerstossPerson_lea")
        // Choosing lea and sending without a description is refused, and the server must still
        // hold no violation.
        compose.onNodeWithTag("vVerstossPerson_lea").performClick()
        compose.onNodeWithTag("vVerstossSenden").performScrollTo().performClick()
        waitForText("Bitte beschreibe den Verstoß.")
        assertEquals(0, server.verwaltung2().violations().size)
        compose.onNodeWithTag("vVerstossText").performTextReplacement("Kunde beleidigt")
        // A small text file serves as evidence; waiting for its name shows the attachment was
        // taken before sending.
        pick("vVerstossBeleg", File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "chat.txt").apply { writeText("Beleg") })
        waitForText("chat.txt")
        compose.onNodeWithTag("vVerstossSenden").performScrollTo().performClick()
        // The first recorded violation gets the id v1, which the decision, decide and withdraw
        // tags carry as suffix.
        waitFor("vVerstossEntscheidung_v1")
        // The stored violation keeps its evidence under belege as a list of maps; the first map's
        // name must be the picked file's name.
        assertEquals("chat.txt", (server.verwaltung2().violations()[0]["belege"] as List<*>).let { (it[0] as Map<*, *>)["name"] })
        compose.onNodeWithTag("vVerstossEntscheidung_v1").performScrollTo().performTextReplacement("Abmahnung")
        compose.onNodeWithTag("vVerstossEntscheiden_v1").performScrollTo().performClick()
        waitForText("Entschieden: Abmahnung")
        // Withdrawing is credited to the acting admin's display name and sets zurueckgezogen on
        // the stored record.
        compose.onNodeWithTag("vVerstossZurueck_v1").performScrollTo().performClick()
        waitForText("Zurückgezogen von Chefin")
        assertEquals(true, server.verwaltung2().violations()[0]["zurueckgezogen"])
    }

    @Test
    fun theContractDetailsAreSavedAndATemplateMustBeAPdfAndCanBeReplacedAndRemoved() {
        // Seeds only the northern contract detail, so the page starts with ctaNord filled and the
        // southern field empty.
        server.verwaltung2().contractInfo("ctaNord", "Agentur Nord")
        openAdministration("Vertragsvorlagen")
        // The stored details fill the fields once loaded; type only after that.
        compose.waitUntil(300_000) { compose.onAllNodes(hasTestTag("vAngabeNord") and hasText("Agentur Nord")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vAngabeSued").performScrollTo().performTextReplacement("Agentur Süd, München")
        compose.onNodeWithTag("vAngabenSpeichern").performScrollTo().performClick()
        waitForText("Die Angaben sind gespeichert.")
        // Both values are checked: saving Süd must not lose the Nord value loaded from the server.
        assertEquals("Agentur Süd, München", server.verwaltung2().contractInfo()["ctaSued"])
        assertEquals("Agentur Nord", server.verwaltung2().contractInfo()["ctaNord"])
        val dir = ApplicationProvider.getApplicationContext<Context>().cacheDir
        // A .txt file is refused as a template; the next file has a .pdf name and starts with the
        // PDF header, and is accepted.
        pick("vVorlageHochladen_nda", File(dir, "nda.txt").apply { writeText("kein PDF") })
        waitForText("Die Vorlage muss eine PDF sein.")
        pick("vVorlageHochladen_nda", File(dir, "nda-2027.pdf").apply { writeText("%PDF-1.4") })
        waitForText("nda-2027.pdf · hochgeladen")
        // The server keeps the uploaded file's name under the template kind nda; after removal,
        // template("nda") returns null.
        assertEquals("nda-2027.pdf", server.verwaltung2().template("nda")["name"])
        compose.onNodeWithTag("vVorlageEntfernen_nda").performScrollTo().performClick()
        waitForText("Die Vorlage ist entfernt.")
        assertEquals(null, server.verwaltung2().template("nda"))
    }

    @Test
    fun aNewTemplateVersionForAPlatformAsksWhoSignedThereToSignAgain() {
        server.contract("regeln", "Projektbedingungen 2026")
        // Both mia and ben have signed regeln, but only mia is assigned the platform nova, which
        // decides who must sign again.
        server.addUser("mia", "geheim-passwort-23", "Mia").set("plattformen", listOf(mapOf("id" to "nova", "name" to "Nova")))
        server.addUser("ben", "geheim-passwort-24", "Ben")
        server.signed("mia", "regeln")
        server.signed("ben", "regeln")
        openAdministration("Vertragsvorlagen")
        waitFor("vVorlagePlattform")
        // Choosing nova makes the upload below the nova-specific version of regeln, and
        // fassungWahl_neu marks that version as needing new signatures, stored under regeln/nova
        // as unterschriften neu.
        compose.onNodeWithTag("vVorlagePlattform").performScrollTo().performClick()
        compose.onNodeWithTag("vVorlagePlattform_nova").performClick()
        compose.onNodeWithTag("fassungWahl_neu").performScrollTo().performClick()
        pick("vVorlageHochladen_regeln", File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "regeln-nova.pdf").apply { writeText("%PDF-1.4") })
        waitForText("Die neue Vorlage gilt ab jetzt.")
        assertEquals("neu", server.verwaltung2().template("regeln/nova")["unterschriften"])
        // Mia works on Nova and signed the version before: she has the new one open; Ben's signature stays valid.
        assertEquals("regeln", server.user("mia").get("vertragArt"))
        assertEquals(true, server.user("mia").get("vertragNoetig"))
        assertEquals(false, server.user("ben").get("vertragNoetig"))
    }

    @Test
    fun aTrainingWithATooLongDeadlineIsRefusedThenCreatedAndAssigned() {
        openAdministration("Schulungen")
        waitFor("vSchulungTitel")
        compose.onNodeWithTag("vSchulungTitel").performTextReplacement("Datenschutz")
        // 20 days exceeds the allowed 1 to 14 days, so saving is refused and no training s1 exists
        // yet.
        compose.onNodeWithTag("vSchulungFrist").performTextReplacement("20")
        // The PDF body holds a single /Type /Page marker; the assigned row later expects 0 of 1
        // pages read.
        pick("vSchulungDatei", File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "datenschutz.pdf")
            .apply { writeText("%PDF-1.4 /Type /Page") })
        waitForText("datenschutz.pdf")
        compose.onNodeWithTag("vSchulungSpeichern").performScrollTo().performClick()
        waitForText("Frist: bitte 1 bis 14 Tage eintragen.")
        assertEquals(null, server.verwaltung2().training("s1"))
        compose.onNodeWithTag("vSchulungFrist").performTextReplacement("7")
        compose.onNodeWithTag("vSchulungSpeichern").performScrollTo().performClick()
        waitForText("Schulung gespeichert.")
        // fristTage goes through its string form so that an Int or a Long from the server both
        // compare as 7.
        assertEquals(7L, server.verwaltung2().training("s1")!!["fristTage"].toString().toLong())
        waitFor("vSchulung_s1")
        compose.onNodeWithTag("vSchulung_s1").performScrollTo().performClick()
        // The expected deadline is today plus the 7 days entered, formatted as dd.MM.yyyy, so the
        // check holds on whatever day the test runs.
        val frist = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        waitForText("Lea: offen · Frist $frist · 0/1 Seiten")
    }

    @Test
    fun aTrainingForModelsGoesToTheModelsOnly() {
        // Mo gets the role modell, and vSchulungZiel_modell aims the training at that role.
        server.addUser("mo", "geheim-passwort-22", "Mo").role("modell")
        openAdministration("Schulungen")
        waitFor("vSchulungTitel")
        compose.onNodeWithTag("vSchulungTitel").performTextReplacement("Nur Modelle")
        compose.onNodeWithTag("vSchulungZiel_modell").performClick()
        pick("vSchulungDatei", File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "modelle.pdf").apply { writeText("%PDF-1.4 /Type /Page") })
        waitForText("modelle.pdf")
        compose.onNodeWithTag("vSchulungSpeichern").performScrollTo().performClick()
        waitForText("Schulung gespeichert.")
        waitForText("Nur Modelle")
        compose.onNodeWithText("Nur Modelle").performScrollTo().performClick()
        waitForText("Mo: offen")
        // lea has no model role, so no open row for her may appear under this training.
        assertTrue(compose.onAllNodesWithText("Lea: offen").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aTerminationNeedsTheLetterAndIsThenRecordedAndWithdrawn() {
        openAdministration("Kündigungen")
        waitFor("vKuendigungPerson_lea")
        compose.onNodeWithTag("vKuendigungPerson_lea").performClick()
        // Entering without proof is refused with the request for the letter; only after the PDF is
        // attached does the confirm step appear.
        compose.onNodeWithTag("vKuendigungEintragen").performClick()
        waitForText("Bitte den Nachweis (Kündigungsschreiben als PDF oder Bild) anhängen.")
        pick("vKuendigungNachweis", File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "kuendigung.pdf").apply { writeText("%PDF-1.4") })
        waitForText("kuendigung.pdf")
        compose.onNodeWithTag("vKuendigungEintragen").performClick()
        waitFor("vKuendigungBestaetigen")
        compose.onNodeWithTag("vKuendigungBestaetigen").performClick()
        waitForText("Kündigung eingetragen. Vertragsende mit Ablauf des")
        // The first termination gets the id k1 and starts with status offen.
        assertEquals("offen", server.verwaltung2().termination("k1")!!["status"])
        waitFor("vKuendigungZurueck_k1")
        compose.onNodeWithTag("vKuendigungZurueck_k1").performScrollTo().performClick()
        waitFor("vKuendigungRuecknahmeGrund")
        compose.onNodeWithTag("vKuendigungRuecknahmeGrund").performTextReplacement("Versehen")
        compose.onNodeWithTag("vKuendigungRuecknahme").performScrollTo().performClick()
        // The withdrawal needs a reason; the server's status is polled until it reads
        // zurueckgenommen before the reason is looked for on screen.
        compose.waitUntil(300_000) { server.verwaltung2().termination("k1")!!["status"] == "zurueckgenommen" }
        waitForText("Grund der Rücknahme: Versehen")
    }

    @Test
    fun theIdArchiveOpensOnlyWithTheRightPasswordAndShowsThePersonsImages() {
        // Online (the archive is locked for offline use).
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // The Robolectric capabilities with INTERNET are bound to the active network, so
        // ConnectivityManager reports the device as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // The archive's key file, as the admin keeps it: the private key under the scrypt key of the password.
        val archiv = SettingsHolder.generateKeyPair()
        // A 16-byte random salt and scrypt with N 1024, r 8, p 1 give a 32-byte file key; the same
        // salt and parameters go into the JSON so the key can be derived again from the password.
        val salz = SettingsHolder.randomBytes(16)
        val dateiSchluessel = Scrypt.INSTANCE.deriveKey("archiv-passwort".toByteArray(), salz, 1024, 8, 1, 32) { false }
        val dir = ApplicationProvider.getApplicationContext<Context>().cacheDir
        val schluesseldatei = File(dir, "ausweis-archiv-privat.json").apply {
            // privat is the encoded private key encrypted with the file key, so only the matching
            // password unlocks it; oeffentlich carries the public key as text.
            writeText("""{"oeffentlich":"${archiv.publicKey()}","salz":"${SettingsHolder.encodeBase64(salz)}","n":1024,"r":8,"p":1,""" +
                """"privat":"${SettingsHolder.encodeBase64(SettingsHolder.encrypt(archiv.keyPair.private.encoded, dateiSchluessel))}"}""")
        }
        // One entry of Lea, its key wrapped for the archive, the image and the person encrypted with it.
        val lea = server.user("lea")
        // The 32-byte entry key encrypts each part of the entry; the server holds it only wrapped
        // by encryptField under the archive's public key.
        val eintragSchluessel = SettingsHolder.randomBytes(32)
        // A 4 by 4 RGB PNG serves as the front image; its bytes are kept to compare with the files
        // the app later shares and saves.
        val bild = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Registers the archive's public key on the server; personAbdruck in the entry is that
        // same key's fingerprint.
        server.ausweisArchiv().schluessel(archiv.publicKey())
        server.ausweisArchiv().eintrag(
            mapOf("eintrag" to "e1", "benutzerId" to lea.id, "art" to "personalausweis", "geprueftAm" to "2026-03-01",
                "loeschenAb" to "2033-03-01", "schluessel" to SettingsHolder.encryptField(eintragSchluessel, archiv.publicKey(), lea.id, "archiv"),
                "teile" to listOf("vorne"), "person" to "1", "personAbdruck" to ArchiveClient.fingerprint(archiv.publicKey())),
            mapOf(
                "vorne" to SettingsHolder.encrypt(bild, eintragSchluessel),
                "person" to SettingsHolder.encrypt("""{"v":1,"name":"Lea Muster","benutzername":"lea"}""".toByteArray(), eintragSchluessel),
            ),
        )
        // Lea's Discord protocol of a day, with two sessions, in the form of ShiftDisplayFormatter.parseProtocol.
        server.ausweisArchiv().eintrag(
            mapOf("eintrag" to "e2", "benutzerId" to lea.id, "name" to "Lea Muster", "benutzername" to "lea", "art" to "discord-protokoll",
                "tag" to "2026-03-02", "anzahl" to 2, "loeschenAb" to "2033-03-02",
                "schluessel" to SettingsHolder.encryptField(eintragSchluessel, archiv.publicKey(), lea.id, "archiv")),
            mapOf("protokoll" to SettingsHolder.encrypt(("""{"art":"discord-protokoll","tag":"2026-03-02","sitzungen":[""" +
                """{"benutzerId":"${lea.id}","name":"Lea Muster","benutzername":"lea","kanalId":"k1","kanal":"Support","beginn":"2026-03-02T08:00:00Z","ende":"2026-03-02T08:45:00Z","dauerMin":45},""" +
                """{"benutzerId":"${lea.id}","name":"Lea Muster","benutzername":"lea","kanalId":"k1","kanal":"Support","beginn":"2026-03-02T10:00:00Z","ende":"2026-03-02T11:15:00Z","dauerMin":75}]}""").toByteArray(), eintragSchluessel)),
        )
        openAdministration("Ausweis-Archiv")
        waitFor("vaDatei")
        pick("vaDatei", schluesseldatei)
        compose.onNodeWithTag("vaPasswort").performTextReplacement("falsches-passwort")
        compose.onNodeWithTag("vaEntsperren").performClick()
        waitForText("Das Passwort passt nicht zu dieser Schlüsseldatei.")
        // The wrong password is rejected before any list of entries is requested from the server.
        assertEquals(null, server.lastRequest("GET", "/api/verwaltung/ausweis-archiv/eintraege"))
        compose.onNodeWithTag("vaPasswort").performTextReplacement("archiv-passwort")
        compose.onNodeWithTag("vaEntsperren").performClick()
        waitForText("Lea Muster (lea)")
        // Opening Lea's name lists her entries e1 and e2.
        compose.onNodeWithText("Lea Muster (lea)").performClick()
        waitFor("vaProtokollAuf_e2")
        compose.onNodeWithTag("vaProtokollAuf_e2").performScrollTo().performClick()
        waitForText("Support · ")
        // The first session's dauerMin 45 shows as 45 Min.; the second's 75 splits into 60 + 15,
        // shown as 1 Std. 15 Min.
        compose.onNodeWithText("45 Min.").assertExists()
        compose.onNodeWithText("1 Std. 15 Min.").assertExists()
        waitFor("vaBilder_e1")
        compose.onNodeWithTag("vaBilder_e1").performScrollTo().performClick()
        // The image part is requested only after the pictures are opened; the wait ends once the
        // server has seen that request.
        compose.waitUntil(300_000) { server.lastRequest("GET", "/api/verwaltung/ausweis-archiv/e1/vorne") != null }
        // The tile opens the large view once the image is decrypted.
        compose.waitUntil(300_000) {
            // Clicking inside the poll retries until the tile reacts, since before the image is
            // decrypted the click opens no large view.
            compose.onNodeWithTag("vaKachel_e1_vorne").performClick()
            compose.onAllNodesWithTag("vaHerunterladen").fetchSemanticsNodes().isNotEmpty()
        }
        // "Teilen" hands the image, written to the archive folder, to the system's chooser.
        compose.onNodeWithTag("vaHerunterladen").performClick()
        compose.onNodeWithTag("vaTeilen").performClick()
        var auswahl: Intent? = null
        compose.waitUntil(300_000) {
            // Takes started activities from the shadow one by one until an ACTION_CHOOSER intent
            // turns up; the ones before it are consumed and skipped.
            auswahl = generateSequence { shadowOf(compose.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            auswahl != null
        }
        val geteilt = auswahl!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", geteilt.type)
        // The shared file must be the only one in cacheDir/archiv ending in -vorne.png and hold
        // exactly the original PNG bytes; single fails on none or several.
        assertArrayEquals(bild, File(dir, "archiv").listFiles()!!.single { it.name.endsWith("-vorne.png") }.readBytes())
        // "Speichern unter …" writes it where the user chooses.
        compose.onNodeWithTag("vaHerunterladen").performClick()
        compose.onNodeWithTag("vaSpeichernUnter").performClick()
        val ziel = File(dir, "gesichert.png")
        compose.activityRule.scenario.onActivity {
            // Answers the save dialog with the target file's Uri in the same way pick answers a
            // chooser.
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(ziel)))
        }
        // The file is polled until it has content, then compared byte for byte with the PNG.
        compose.waitUntil(300_000) { ziel.length() > 0 }
        assertArrayEquals(bild, ziel.readBytes())
    }
}
