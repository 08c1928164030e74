package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * Der Ereignis-Strom des Servers (Server-Sent Events): liest nach [connect] fortlaufend Ereignisse
 * und gibt sie über [events] weiter; [signals] meldet jede (Wieder-)Verbindung, damit Zustände neu
 * geladen werden, die in der Lücke verpasst wurden. Bricht die Verbindung ab, wird nach einer
 * wachsenden Pause (1 s bis 30 s) neu verbunden, bis [disconnect] aufgerufen wird.
 */
class EventStream private constructor(private val api: ApiClient2, private val scope: CoroutineScope) {
    private val eventFlow = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 64)
    private val openFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @Volatile
    private var job: Job? = null

    @Volatile
    private var call: Call? = null

    fun events(): Flow<ServerEvent> = eventFlow

    fun signals(): Flow<Unit> = openFlow

    fun isConnected(): Boolean = job?.isActive == true

    fun connect() {
        if (isConnected()) return
        job = scope.launch(Dispatchers.IO) {
            var pause = 1_000L
            while (isActive) {
                try {
                    read()
                    pause = 1_000L
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Ein Abbruch der Verbindung wird mit dem nächsten Versuch beantwortet.
                }
                delay(pause)
                pause = (pause * 2).coerceAtMost(30_000L)
            }
        }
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
        c.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Ereignis-Strom: HTTP ${response.code}")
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

        fun create(api: ApiClient2, scope: CoroutineScope): EventStream = EventStream(api, scope)
    }
}
