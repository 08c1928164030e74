/*
 * Checks the shift reminders through Robolectric's shadow alarm and notification managers, with
 * one approved shift seeded on a StandInServer for a user who then signs in. Opening the work
 * section must arm three alarms, whose trigger times the test computes from the shift start in
 * Berlin time. Clearing those alarms and sending BOOT_COMPLETED must arm the same three again.
 * Firing the earliest must then post one notification with a fixed title and the start time in its
 * text. As in the page tests, the view model factory is reset before the activity launches, and
 * the network is reported online.
 */
package com.eldano.dashboard

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import agentur.StandInServer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The shift reminders: armed when the plan loads, posted when the alarm fires, armed again after a reboot. */
@RunWith(AndroidJUnit4::class)
class SchichtErinnerungTest {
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

    /**
     * Read on each use, so it always refers to the current test's application.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun online() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun waitFor(tag: String) =
        compose.waitUntil(300_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** The armed shift reminders (the app's other alarms left out). */
    private fun reminders() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { it.operation?.let { op -> shadowOf(op).savedIntent.action?.startsWith("hla.schicht.") } == true }

    @Test
    fun reminderFiresAtItsTimeAndIsArmedAgainAfterReboot() {
        val zoe = server.addUser("zoe", "geheim-passwort-15", "Zoe")
        // Three hours ahead, with seconds and nanos zeroed, keeps all three reminder times in the
        // future and on whole minutes, matching the minute precision in which the shift is sent.
        val start = LocalDateTime.now(ZoneId.of("Europe/Berlin")).plusHours(3).withSecond(0).withNano(0)
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
        server.schichten().add(zoe, start.format(format), start.plusHours(4).format(format), "genehmigt", "p1")
        // The same Berlin zone turns the start into epoch milliseconds, the unit of the alarm
        // trigger times.
        val startMillis = start.atZone(ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli()

        waitFor("anmeldeformular")
        compose.onNodeWithTag("benutzername").performTextInput("zoe")
        compose.onNodeWithTag("passwort").performTextInput("geheim-passwort-15")
        compose.onNodeWithTag("anmelden").performClick()
        waitFor("bereich_arbeit")
        compose.onNodeWithTag("bereich_arbeit").performClick()

        // 60, 15 and 5 minutes before the start.
        val times = listOf(60, 15, 5).map { startMillis - it * 60_000L }.sorted()
        // Both sides are sorted, so the order in which the app sets the alarms does not matter.
        // With a start at 14:00 the expected triggers are 13:00, 13:45 and 13:55.
        compose.waitUntil(300_000) { reminders().map { it.triggerAtMs }.sorted() == times }

        // A reboot clears the alarms; the stored plan arms them again.
        val manager = context.getSystemService(AlarmManager::class.java)!!
        // Cancelling every reminder by its PendingIntent stands in for the reboot, which wipes
        // armed alarms.
        reminders().forEach { manager.cancel(it.operation!!) }
        assertTrue(reminders().isEmpty())
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The broadcast is delivered only once the main looper runs its queued work.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(times, reminders().map { it.triggerAtMs }.sorted())

        // The first one fires an hour before the start and posts the reminder.
        shadowOf(manager).fireAlarm(reminders().minBy { it.triggerAtMs })
        // Firing runs the alarm's PendingIntent; the looper must be idled again before the
        // notification has been posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // "android.title" and "android.text" are the extras keys of a notification's title and
        // text. single fails unless exactly one posted notification has this title.
        val reminder = posted.single { it.extras.getString("android.title") == "Schicht beginnt bald" }
        assertEquals("Deine Schicht beginnt um ${start.format(DateTimeFormatter.ofPattern("HH:mm"))} Uhr – in 60 Minuten.",
            reminder.extras.getCharSequence("android.text").toString())
    }
}
