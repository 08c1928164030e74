/*
 * Stand-in for Android's Jetpack telecom library androidx.core:core-telecom (CallsManager, CallControlScope,
 * CallAttributesCompat, CallEndpointCompat, CallControlResult), which the registry does not serve. Compiled with the
 * app; only the members the app calls (CallTimer, anruf/CallSessionJob.kt with its coroutine and collector files,
 * as r11/t11/q11). It keeps each added call's state as Telecom would: an incoming call rings until answered, an outgoing
 * one dials until set active; active and inactive (held); disconnected ends the call's scope, and addCall returns.
 * The audio endpoints are the earpiece and the speaker, and what the system connects (a Bluetooth or wired headset); the
 * system's mute stays off. What the platform does itself (the user answers or hangs up on a headset or the lock screen,
 * another call takes the audio and gives it back, a headset is connected, the audio is moved) is the system side, CallsManager.calls: each
 * call hands the app's callbacks (onAnswer, onDisconnect, onSetActive, onSetInactive) what the library hands them.
 */
package androidx.core.telecom

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import android.telecom.DisconnectCause
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The app's entry to Telecom: registers the app, then adds its calls. */
class CallsManager(context: Context) {
    private var capabilities = 0

    fun registerAppWithTelecom(capabilities: Int) {
        this.capabilities = capabilities or CAPABILITY_BASELINE
    }

    /**
     * Adds a call and runs [block] in its scope; returns once the call is disconnected (by the app through
     * [CallControlScope.disconnect] or by the system, which calls [onDisconnect] first).
     */
    suspend fun addCall(
        callAttributes: CallAttributesCompat,
        onAnswer: suspend (callType: Int) -> Unit,
        onDisconnect: suspend (disconnectCause: DisconnectCause) -> Unit,
        onSetActive: suspend () -> Unit,
        onSetInactive: suspend () -> Unit,
        block: CallControlScope.() -> Unit,
    ) {
        check(capabilities != 0) { "The app is not registered with Telecom (registerAppWithTelecom)." }
        coroutineScope {
            val call = Call(this, callAttributes, onAnswer, onDisconnect, onSetActive, onSetInactive)
            calls.add(call)
            try {
                call.block()
                call.ended.await()
                coroutineContext.cancelChildren()
            } finally {
                call.state.value = Call.DISCONNECTED
                calls.remove(call)
            }
        }
    }

    companion object {
        const val CAPABILITY_BASELINE = 1

        /** The system side: the calls added and not yet disconnected. */
        val calls: MutableList<Call> = CopyOnWriteArrayList()
    }

    /** One call as Telecom keeps it, and the scope the app controls it through. */
    class Call internal constructor(
        scope: CoroutineScope,
        val attributes: CallAttributesCompat,
        private val onAnswer: suspend (Int) -> Unit,
        private val onDisconnect: suspend (DisconnectCause) -> Unit,
        private val onSetActive: suspend () -> Unit,
        private val onSetInactive: suspend () -> Unit,
    ) : CallControlScope, CoroutineScope by scope {
        val state = MutableStateFlow(if (attributes.direction == CallAttributesCompat.DIRECTION_INCOMING) RINGING else DIALING)
        internal val ended = CompletableDeferred<DisconnectCause>()
        private val earpiece = CallEndpointCompat("Hörer", CallEndpointCompat.TYPE_EARPIECE, ParcelUuid(UUID.randomUUID()))
        private val speaker = CallEndpointCompat("Lautsprecher", CallEndpointCompat.TYPE_SPEAKER, ParcelUuid(UUID.randomUUID()))
        private val current = MutableStateFlow(earpiece)

        override val currentCallEndpoint: Flow<CallEndpointCompat> get() = current
        private val endpoints = MutableStateFlow(listOf(earpiece, speaker))
        override val availableEndpoints: Flow<List<CallEndpointCompat>> get() = endpoints
        override val isMuted: Flow<Boolean> = MutableStateFlow(false)

        override suspend fun setActive(): CallControlResult = move(ACTIVE, DIALING, RINGING, INACTIVE, ACTIVE)

        override suspend fun setInactive(): CallControlResult = move(INACTIVE, ACTIVE, INACTIVE)

        override suspend fun answer(callType: Int): CallControlResult = move(ACTIVE, RINGING)

        override suspend fun disconnect(disconnectCause: DisconnectCause): CallControlResult {
            if (!ended.complete(disconnectCause)) return CallControlResult.Error(ERROR_NOT_TRACKED)
            state.value = DISCONNECTED
            return CallControlResult.Success()
        }

        override suspend fun requestEndpointChange(endpoint: CallEndpointCompat): CallControlResult {
            if (ended.isCompleted || endpoint !in endpoints.value) return CallControlResult.Error(ERROR_NOT_TRACKED)
            current.value = endpoint
            return CallControlResult.Success()
        }

        private fun move(to: String, vararg from: String): CallControlResult {
            if (state.value !in from) return CallControlResult.Error(ERROR_NOT_TRACKED)
            state.value = to
            return CallControlResult.Success()
        }

        // ── the system side ──

        /** The user answers on the system's screen or a headset: onAnswer, then the call is active. */
        fun answerFromSystem() = launch {
            onAnswer(CallAttributesCompat.CALL_TYPE_AUDIO_CALL)
            if (state.value == RINGING) state.value = ACTIVE
        }

        /** Another call takes the audio (the system holds this one): onSetInactive, then the call is inactive. */
        fun holdFromSystem() = launch {
            onSetInactive()
            if (state.value == ACTIVE) state.value = INACTIVE
        }

        /** The other call gives the audio back: onSetActive, then the call is active again. */
        fun unholdFromSystem() = launch {
            onSetActive()
            if (state.value == INACTIVE) state.value = ACTIVE
        }

        /** A headset is connected to the device ([CallEndpointCompat.TYPE_BLUETOOTH], [CallEndpointCompat.TYPE_WIRED_HEADSET]). */
        fun connectFromSystem(name: String, type: Int): CallEndpointCompat =
            CallEndpointCompat(name, type, ParcelUuid(UUID.randomUUID())).also { endpoints.value = endpoints.value + it }

        /** Telecom moves the call's audio itself to its endpoint of [type]. */
        fun routeFromSystem(type: Int) {
            current.value = endpoints.value.first { it.type == type }
        }

        /** The route Telecom plays the call's audio on. */
        val currentEndpoint: CallEndpointCompat get() = current.value

        /** The user hangs up outside the app: onDisconnect, then the call is gone. */
        fun disconnectFromSystem() = launch {
            val cause = DisconnectCause(DisconnectCause.LOCAL)
            onDisconnect(cause)
            state.value = DISCONNECTED
            ended.complete(cause)
        }

        companion object {
            const val RINGING = "klingelt"
            const val DIALING = "waehlt"
            const val ACTIVE = "aktiv"
            const val INACTIVE = "gehalten"
            const val DISCONNECTED = "getrennt"
            private const val ERROR_NOT_TRACKED = 3
        }
    }
}

/** The call's description: who, its address, incoming (1) or outgoing (2), audio (1), what it supports. */
class CallAttributesCompat(
    val displayName: CharSequence,
    val address: Uri,
    val direction: Int,
    val callType: Int = CALL_TYPE_AUDIO_CALL,
    val callCapabilities: Int = SUPPORTS_SET_INACTIVE,
) {
    companion object {
        const val DIRECTION_INCOMING = 1
        const val CALL_TYPE_AUDIO_CALL = 1
        const val SUPPORTS_SET_INACTIVE = 2
    }
}

/** The scope of one added call: the app's requests to Telecom, and Telecom's audio state as flows. */
interface CallControlScope : CoroutineScope {
    suspend fun setActive(): CallControlResult

    suspend fun setInactive(): CallControlResult

    suspend fun answer(callType: Int): CallControlResult

    suspend fun disconnect(disconnectCause: DisconnectCause): CallControlResult

    suspend fun requestEndpointChange(endpoint: CallEndpointCompat): CallControlResult

    val currentCallEndpoint: Flow<CallEndpointCompat>

    val availableEndpoints: Flow<List<CallEndpointCompat>>

    val isMuted: Flow<Boolean>
}

/** What a request to Telecom gave. */
abstract class CallControlResult {
    class Success : CallControlResult()

    class Error(val errorCode: Int) : CallControlResult()
}

/** An audio route of a call; [type] 1 earpiece, 2 Bluetooth, 3 wired headset, 4 speaker. */
class CallEndpointCompat(val name: CharSequence, val type: Int, val identifier: ParcelUuid) {
    companion object {
        const val TYPE_EARPIECE = 1
        const val TYPE_BLUETOOTH = 2
        const val TYPE_WIRED_HEADSET = 3
        const val TYPE_SPEAKER = 4
    }
}
