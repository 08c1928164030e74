package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.eldano.dashboard.AusgangArbeiter
import com.eldano.dashboard.HlaAnwendung

/**
 * Plant das Abarbeiten des Ausgangs (`filesDir/ausgang`) im Hintergrund mit [AusgangArbeiter].
 */
object SyncScheduler {
    /** Name der Arbeit bei WorkManager; es gibt sie höchstens einmal. */
    private const val ARBEIT_AUSGANG = "hla.ausgang"

    /**
     * Enqueues one [AusgangArbeiter] run that waits for a network connection. KEEP leaves a run
     * that is already queued or waiting for a retry in place, so calling this on every start
     * adds no second run.
     */
    fun schedule(context: Context) {
        val anfrage = OneTimeWorkRequestBuilder<AusgangArbeiter>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // Where the library's startup provider has not run (a host without the merged manifest),
        // WorkManager is set up here with its defaults.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
        }
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork(ARBEIT_AUSGANG, ExistingWorkPolicy.KEEP, anfrage)
    }

    /**
     * Stößt das Abarbeiten des Ausgangs an und sagt, ob er leer ist.
     *
     * An outbox with nothing waiting counts as flushed (a message the server refused waits no
     * longer). Otherwise the app's outbox signal is sent, so whoever sends the queued items (see
     * [HlaAnwendung.sendOutbox]) works on them, and false is returned: the worker then runs again
     * later and finds nothing waiting once everything is sent.
     */
    fun flushOutbox(anwendung: HlaAnwendung): Boolean {
        if (!ChatAusgang.hasWaiting(anwendung)) return true
        anwendung.sendOutbox()
        return false
    }
}
