package com.eldano.dashboard.anruf

import android.telecom.DisconnectCause
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AudioRoute
import unnamed.CallSession
import unnamed.MediaState
import unnamed.r11
import unnamed.t11

// Joins the names the call files use to core-telecom (CallControlScope as r11) and to CallManager.

suspend fun r11.W0() = setActive()

suspend fun r11.I0() = setInactive()

suspend fun r11.Q(callType: Int) = answer(callType)

suspend fun r11.D1(cause: DisconnectCause) = disconnect(cause)

suspend fun r11.M(endpoint: t11) = requestEndpointChange(endpoint)

fun Job.F0() = cancel()

/** Die Art eines Telecom-Audioausgangs (1 Hörer, 2 Bluetooth, 3 Headset, 4 Lautsprecher). */
val AudioRoute.state: Int get() = type

val MediaState.code: Int get() = type

fun CallManager.CallEntry.getMediaSession() = mediaSession

fun CallManager.CallEntry.getJob() = job

fun CallManager.CallEntry.setPending(value: Boolean) {
    pending = value
}

val CallManager.CallEntry.isConnected: Boolean get() = connected

val CallManager.CallEntry.isOutgoing: Boolean get() = outgoing

fun CallManager.setAudioMode(active: Boolean) = applyAudioMode(active)

/** Telecoms Audio-Ausgänge des Anrufs ([StateListCollector]). */
suspend fun CallManager.enterCall(routes: List<AudioRoute>) = StateListCollector(this).emit(routes)

/** Telecom hat den Anruf [anrufId] stumm- oder lautgeschaltet (außerhalb der App). */
fun CallManager.setHeldStatus(anrufId: String, muted: Boolean) {
    if (currentCall?.currentCall?.id == anrufId) setMuted(muted)
}

/** Telecom hat das Halten bestätigt ([outcomeReportCoroutine]): das Mikrofon folgt. */
fun CallSession.setSelfMuted(muted: Boolean) = setMuted(muted)

/** Telecoms Audio-Ausgang ist der Lautsprecher ([speaker]) oder nicht. */
fun CallSession.applyAlerting(speaker: Boolean) = updateActiveCall(speaker)

// The callbacks CallSessionJob hands Telecom, under the names it calls them by.
fun NotifyStateLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry): suspend (Int) -> Unit =
    { notifyStateLaunchCoroutine(manager, entry, it) }

fun PushDisconnectLaunchCoroutine(manager: CallManager, entry: CallManager.CallEntry): suspend (DisconnectCause) -> Unit =
    { pushDisconnectLaunchCoroutine(manager, entry, it) }

fun ResetFlagLauncher(manager: CallManager): suspend () -> Unit = { resetFlagLauncher(manager) }

fun SetFlagLauncher(manager: CallManager): suspend () -> Unit = { setFlagLauncher(manager) }

/** Hält den Telecom-Anruf des Eintrags [anrufId] ([held]: inaktiv) oder macht ihn wieder aktiv, ohne das Mikrofon der Sitzung. */
fun CallManager.holdEntry(anrufId: String, held: Boolean) {
    val session = entries[anrufId]?.mediaSession ?: return
    repository.scope.launch { if (held) session.I0() else session.W0() }
}
