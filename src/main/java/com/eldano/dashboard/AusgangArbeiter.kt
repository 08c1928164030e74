/*
 * Runs as a WorkManager coroutine job that flushes the outbox through SyncScheduler and maps the
 * boolean it returns to success or retry; it needs the application object to be an HlaAnwendung.
 */
package com.eldano.dashboard

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.SyncScheduler

/**
 * Arbeitet den Ausgang im Hintergrund ab. Ein Fehler wird nur
 * protokolliert und zählt wie ein abgearbeiteter Ausgang.
 */
class AusgangArbeiter(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): ListenableWorker.Result {
        val anwendung = applicationContext as HlaAnwendung
        val geleert = try {
            SyncScheduler.flushOutbox(anwendung)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation reaches WorkManager and is not swallowed by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            Log.w("HlaAusgang", "Ausgang im Hintergrund: ${e::class.java.simpleName}")
            // An exception counts as a flushed outbox: true leads to success, so only a false
            // result from flushOutbox makes WorkManager retry.
            true
        }
        return if (geleert) ListenableWorker.Result.success()
        else ListenableWorker.Result.retry()
    }
}
