package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Liest die Person zu einem Abdruck aus dem Archiv und liefert sie
 * entschluesselt zurueck.
 */
object PersonFetcher {
    /**
     * Ein Person-Auftrag: der Eintrag, der Umschlag des Schluessels, der
     * Benutzer, der Empfaenger und der Abdruck.
     */
    data class Order(
        val entry: String,
        val envelope: String,
        val userId: String,
        val recipient: String,
        val printout: String,
    ) {
        override fun toString(): String =
            "Auftrag(eintrag=$entry, umschlag=$envelope, benutzerId=$userId, empfaenger=$recipient, abdruck=$printout)"
    }

    /** Die entschluesselte Person. Die Textform verbirgt alle Felder. */
    data class Person(
        val name: String,
        val username: String,
        val role: String,
        val birthDate: String,
        val examiner: String,
        val platform: String,
    ) {
        /**
         * Only the text form is hidden. Equality and hashing still use every field.
         */
        override fun toString(): String = "Person(***)"
    }

    /** Die Zielwerte je Eintrag samt Fehler- und Schluesselkennung. */
    data class Target(
        val name: String = "",
        val username: String = "",
        val role: String = "",
        val birthDate: String = "",
        val examiner: String = "",
        val platform: String = "",
        val failed: Boolean = false,
        val keyed: Boolean = false,
    ) {
        /** [failed] und [keyed] unter den Namen, die ArchiveEntry.redact ruft. */
        fun isFailed(): Boolean = failed

        fun isKeyed(): Boolean = keyed

        override fun toString(): String =
            "Ziel(name=$name, benutzername=$username, rolle=$role, geburtsdatum=$birthDate, pruefer=$examiner" +
                ", plattform=$platform, fehler=$failed, schluessel=$keyed)"
    }

    /** Das Ergebnis des Personenlaufs je Eintrag. */
    sealed class ReadState {
        class Read(val person: Person) : ReadState() {
            override fun equals(other: Any?): Boolean =
                other is Read && other.person == person

            override fun hashCode(): Int = person.hashCode()

            override fun toString(): String = "Gelesen(person=$person)"
        }

        /** Nicht lesbar: Fehler beim Laden oder nicht dekodierbar. */
        data object Unreadable : ReadState() {
            override fun toString(): String = "NichtLesbar"
        }

        /** Der Abdruck gehoert zu einem anderen Schluessel. */
        data object Other : ReadState() {
            override fun toString(): String = "AndererSchluessel"
        }
    }

    val PERSON_KEYS = listOf(
        "name",
        "benutzername",
        "rolle",
        "geburtsdatum",
        "pruefer",
        "plattform",
    )

    /**
     * Laedt und entschluesselt je Auftrag die Person, jeweils sechs parallel.
     * Auftraege, deren Abdruck zu einem anderen Schluessel gehoert, werden
     * ohne Abruf als [ReadState.Other] gefuehrt.
     */
    suspend fun fetchPersons(
        orders: List<Order>,
        source: ArchiveClient.Source,
        fetch: suspend (path: String) -> ByteArray,
    ): Map<String, ReadState> {
        val key = ArchiveClient.keyOf(source)
        val perEntry = HashMap<String, ReadState>()
        val waiting = mutableListOf<Order>()
        for (order in orders) {
            // Only an encoded printout that differs from the source key is skipped. A printout
            // that is not encoded is always fetched.
            if (ArchiveClient.isEncoded(order.printout) && order.printout != key) {
                perEntry[order.entry] = ReadState.Other
            } else {
                waiting.add(order)
            }
        }
        // Each coroutineScope waits for its whole chunk, so at most six fetches run at once, and
        // the next chunk starts only after the slowest one finishes.
        for (chunk in waiting.chunked(6)) {
            // Checks for cancellation between chunks, so no new chunk starts after the caller is
            // cancelled.
            currentCoroutineContext().ensureActive()
            // Results are keyed by entry. If an entry appears twice, the later result overwrites
            // the earlier one, including an earlier Other.
            perEntry += coroutineScope {
                chunk.map { order ->
                    async {
                        val state = try {
                            ReadState.Read(fetchPerson(order, source, fetch))
                        } catch (exception: CancellationException) {
                            throw exception
                        } catch (exception: Exception) {
                            ReadState.Unreadable
                        }
                        order.entry to state
                    }
                }.awaitAll()
            }
        }
        return perEntry
    }

    /** Setzt je Eintrag den bekannten Stand in ein Ziel um. */
    fun toTarget(state: ReadState?, current: Target, checksAccount: Boolean): Target {
        // Without an account check, the state is ignored and the current target is kept unchanged.
        if (!checksAccount) return current
        return when (state) {
            is ReadState.Read -> {
                val person = state.person
                Target(
                    name = person.name,
                    username = person.username,
                    role = person.role,
                    birthDate = person.birthDate,
                    examiner = person.examiner,
                    platform = person.platform,
                    keyed = false,
                )
            }

            ReadState.Other -> Target(
                failed = true,
                keyed = true,
            )

            // An entry with no state is treated like an unreadable one: failed, but not keyed.
            ReadState.Unreadable, null -> Target(
                failed = true,
                keyed = false,
            )
        }
    }

    /**
     * Entschluesselt eine einzelne Person unter
     * `/api/verwaltung/ausweis-archiv/{eintrag}/person`. Der Schluessel wird
     * danach in jedem Fall geleert.
     */
    suspend fun fetchPerson(
        order: Order,
        source: ArchiveClient.Source,
        fetch: suspend (path: String) -> ByteArray,
    ): Person {
        val key = ArchiveClient.fetch(
            envelope = order.envelope,
            source = source,
            userId = order.userId,
            recipient = order.recipient.ifEmpty { "archiv" },
        )
        try {
            val path = buildPath(order.entry)
            val response = fetch(path)
            val plaintext = ArchiveClient.decode(response, key)
            val person = parsePerson(plaintext)
            return person ?: throw ArchiveClient.ArchiveException(ArchiveClient.ArchiveError.BILD_KAPUTT)
        } finally {
            // The key is zeroed in the finally block, so it is cleared whether decoding and
            // parsing succeed or throw.
            key.fill(0.toByte())
        }
    }

    /** Pfad zur Person eines Eintrags, mit kodiertem Eintragsteil. */
    fun buildPath(entry: String): String =
        "/api/verwaltung/ausweis-archiv/${DateFormatter.encodeSegment(entry)}/person"

    /** Liest den Klartext als JSON in eine Person; eine Version muss 1 sein. */
    fun parsePerson(plaintext: ByteArray): Person? {
        // Invalid JSON, or JSON that is not an object, yields null. fetchPerson turns that into
        // BILD_KAPUTT.
        val root = try {
            JsonParser.parse(plaintext.decodeToString()) as? JsonObject
        } catch (error: Throwable) {
            null
        } ?: return null
        // The version is checked only when "v" is present. A missing "v" is accepted, but a
        // boolean, a non-numeric value or, for example, 2 rejects the person.
        root["v"]?.let { value ->
            val version = (value as? JsonPrimitive)
                ?.takeIf { !it.isBoolean }
                ?.stringOrNull?.let { NumberParser.parseDoubleOrNull(it) }
            if (version != 1.0) return null
        }

        return Person(
            name = root.text("name"),
            username = root.text("benutzername"),
            role = root.text("rolle"),
            birthDate = root.text("geburtsdatum"),
            examiner = root.text("pruefer"),
            platform = root.text("plattform"),
        )
    }

    /** Liest ein Textfeld der Person. */
    fun JsonObject.text(key: String): String =
        JsonFields.readField(this, key)
}
