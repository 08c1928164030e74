package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * Der Ereignis-Strom des Servers (Server-Sent Events): liest nach [connect] fortlaufend Ereignisse
 * und gibt sie über [events] weiter; [signals] meldet jede (Wieder-)Verbindung, damit Zustände neu
 * geladen werden, die in der Lücke verpasst wurden. Bricht die Verbindung ab, wird nach einer
 * wachsenden Pause (1 s bis 30 s) neu verbunden, bis [disconnect] aufgerufen wird. Unter den
 * Namen des NachrichtenRouter: [observeEvents], [observeNotifications], [observeState] ([ConnectionState]),
 * [start] und [stop]. [EventStream.create] legt ihn an.
 */
class UiState internal constructor(private val api: ApiClient2, private val scope: CoroutineScope) {
    private val eventFlow = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 64)
    private val openFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val stateFlow = MutableStateFlow(ConnectionState.ZU)

    /** Ob der Strom gerade offen ist ([OFFEN]) oder nicht. */
    enum class ConnectionState { OFFEN, ZU }

    @Volatile
    private var job: Job? = null

    @Volatile
    private var call: Call? = null

    fun events(): Flow<ServerEvent> = eventFlow

    fun signals(): Flow<Unit> = openFlow

    fun isConnected(): Boolean = job?.isActive == true

    /** Ob der Server den Strom gerade offen hält. */
    fun isOpen(): Boolean = stateFlow.value == ConnectionState.OFFEN

    fun observeEvents(): Flow<ServerEvent> = events()

    /** Jede (Wieder-)Verbindung: was in der Lücke kam, wird neu geladen. */
    fun observeNotifications(): Flow<Unit> = signals()

    fun observeState(): Flow<ConnectionState> = stateFlow

    fun start() = connect()

    fun stop() = disconnect()

    fun connect() {
        if (isConnected()) return
        val j = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var pause = 1_000L
            while (isActive) {
                try {
                    read()
                    pause = 1_000L
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Ein Abbruch der Verbindung wird mit dem nächsten Versuch beantwortet.
                } finally {
                    stateFlow.value = ConnectionState.ZU
                }
                delay(pause)
                pause = (pause * 2).coerceAtMost(30_000L)
            }
        }
        job = j
        j.start()
    }

    fun disconnect() {
        job?.cancel()
        job = null
        // The blocking read only ends when its call is cancelled.
        call?.cancel()
        call = null
    }

    private fun read() {
        val c = api.openEventStream(PATH)
        call = c
        if (job?.isActive != true) c.cancel()
        c.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Ereignis-Strom: HTTP ${response.code}")
            stateFlow.value = ConnectionState.OFFEN
            openFlow.tryEmit(Unit)
            val source = response.body.source()
            var type = ""
            val data = StringBuilder()
            while (true) {
                val line = source.readUtf8Line() ?: break
                when {
                    // An empty line ends one event.
                    line.isEmpty() -> {
                        if (data.isNotEmpty()) publish(type.ifEmpty { "message" }, data.toString())
                        type = ""
                        data.setLength(0)
                    }
                    line.startsWith(":") -> Unit
                    line.startsWith("event:") -> type = line.substring(6).trim()
                    line.startsWith("data:") -> {
                        if (data.isNotEmpty()) data.append('\n')
                        data.append(line.substring(5).removePrefix(" "))
                    }
                }
            }
        }
    }

    private fun publish(type: String, data: String) {
        val payload = try {
            ApiClient2.parseJsonObject(data)
        } catch (e: Exception) {
            return
        }
        eventFlow.tryEmit(ServerEvent(type, payload))
    }

    companion object {
        /** Der Pfad des Ereignis-Stroms; die Quellen nennen ihn nicht (jobs.md §5, §6). */
        const val PATH = "/api/ereignisse"
    }
}

/** Legt den Ereignis-Strom des Servers an (CallCoordinator, NachrichtenRouter). */
object EventStream {
    fun create(api: ApiClient2, scope: CoroutineScope): UiState = UiState(api, scope)
}
