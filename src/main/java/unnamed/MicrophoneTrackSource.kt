/*
 * Handles microphone capture for WebRTC calls: it owns one lazily built PeerConnectionFactory, one
 * shared AudioSource, and weak references to every WebRtcSession it creates. startRecording only
 * checks or requests the RECORD_AUDIO permission and flags the source as started, while
 * createConnection and createAudioTrack build WebRTC objects from the factory. setMuted pushes the
 * mute flag to the tracks of live sessions and stores it for tracks made later. stop closes the
 * sessions, disposes the source and resets both flags. Changes to the session list and the source
 * run under the instance monitor.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import androidx.core.content.ContextCompat.checkSelfPermission
import java.lang.ref.WeakReference
import java.util.UUID
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.audio.JavaAudioDeviceModule

class MicrophoneTrackSource(
    private val context: Context,
    private val config: SpeakerRouting,
) : CallMedia {

    class MicrophoneException(message: String) : Exception(message)

    /**
     * Asked only when RECORD_AUDIO is not already granted; only a result of true counts as
     * permission, so null or false makes startRecording throw.
     */
    @Volatile
    var listener: (suspend () -> Boolean)? = null

    @Volatile
    private var started = false

    @Volatile
    private var muted = false

    /**
     * Kotlin's default lazy is synchronized, so createFactory runs once on first access; if it
     * throws, nothing is cached and the next access tries again.
     */
    private val factoryLazy = lazy { createFactory() }
    val factory: PeerConnectionFactory
        get() = factoryLazy.value

    private var audioSource: AudioSource? = null
    /**
     * Weak references let sessions that nothing else holds be collected; createConnection prunes
     * cleared entries before adding a new one.
     */
    private val trackRefs = ArrayList<WeakReference<WebRtcSession>>()

    override val isSupported: Boolean get() = true
    override val isStarted: Boolean get() = started

    override suspend fun startRecording() {
        // A second call returns at once without checking the permission again.
        if (started) return

        var granted =
            checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            granted = listener?.invoke() == true
        }

        // Only the flag changes here; no audio object is created, and a failed check leaves
        // started false.
        if (!granted) throw MicrophoneException("Kein Zugriff auf das Mikrofon.")
        // Aufnahme gilt logisch als gestartet.
        started = true
    }

    override fun stop() = synchronized(this) {
        // Live sessions are closed first, then the shared source is disposed, so the next
        // createAudioTrack builds a fresh source.
        trackRefs.forEach { it.get()?.close() }
        trackRefs.clear()
        audioSource?.dispose()
        audioSource = null
        started = false
        muted = false
    }

    /**
     * The recording switch is passed straight through as the speaker-routing flag.
     */
    override fun setRecordingEnabled(enabled: Boolean) = config.setSpeakerRouting(enabled)
    override fun setActive(active: Boolean) = Unit

    @Synchronized
    override fun setMuted(muted: Boolean) {
        this.muted = muted
        // The stored flag also makes tracks created later by createAudioTrack start with the same
        // enabled state.
        trackRefs.forEach { it.get()?.audioTrack?.setEnabled(!muted) }
    }

    /** Baut eine PeerConnection für den Raum mit dessen ICE-Servern. */
    @Synchronized
    override fun createConnection(room: CallRoom, muted: Boolean): PeerConnection2? {
        // Servers with no URLs are dropped, and an empty username or password is left unset rather
        // than set to "".
        val rtcIce = room.iceServers
            .filter { it.urls.isNotEmpty() }
            .map { c ->
                PeerConnection.IceServer.builder(c.urls)
                    .apply {
                        if (c.username.isNotEmpty()) setUsername(c.username)
                        if (c.password.isNotEmpty()) setPassword(c.password)
                    }.createIceServer()
            }
        val rtcConfig = PeerConnection.RTCConfiguration(rtcIce).apply {
            // With relayOnly set, only relay candidates are gathered.
            iceTransportsType = if (room.relayOnly) PeerConnection.IceTransportsType.RELAY
            else PeerConnection.IceTransportsType.ALL
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }
        val session = WebRtcSession(this)
        // If the factory returns null, no session is registered and the stored mute flag stays
        // unchanged.
        val pc = factory.createPeerConnection(rtcConfig, session.observer) ?: return null
        session.peerConnection = pc
        this.muted = muted
        trackRefs.removeAll { it.isCleared }
        trackRefs.add(WeakReference(session))
        return session
    }

    /** Liefert einen neuen lokalen Audio-Track auf der geteilten AudioSource. */
    @Synchronized
    fun createAudioTrack(): AudioTrack {
        // The source is created on first use and reused by every track until stop disposes it.
        val src = audioSource ?: factory.createAudioSource(MediaConstraints()).also { audioSource = it }
        // The id is "ton-" plus the first 8 characters of a random UUID, e.g. "ton-3f2a9c1b".
        return factory.createAudioTrack("ton-${UUID.randomUUID().toString().take(8)}", src).apply {
            setEnabled(!muted)
        }
    }

    /**
     * Legt die PeerConnectionFactory vorab an. Ein Fehler hier darf nicht propagieren.
     */
    fun warmUpFactory() {
        // Throwable, damit auch Errors beim Aufwärmen verschluckt werden.
        try { factory } catch (e: Throwable) {}
    }

    /** Legt die PeerConnectionFactory samt Audio-Device-Modul an. */
    private fun createFactory(): PeerConnectionFactory {
        // The application context is used both for initialize and for the audio device module.
        val appContext = context.applicationContext
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(appContext).createInitializationOptions(),
        )
        // The module requests the hardware echo canceler and noise suppressor and tags its audio
        // as voice communication speech.
        val adm = JavaAudioDeviceModule.builder(appContext)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .createAudioDeviceModule()
        return PeerConnectionFactory.builder().setAudioDeviceModule(adm).createPeerConnectionFactory()
    }

    private val WeakReference<WebRtcSession>.isCleared get() = get() == null
}
