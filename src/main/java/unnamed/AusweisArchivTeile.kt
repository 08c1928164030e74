package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/*
 * Was das Ausweis-Archiv (AusweisArchiveUi.VAusweisArchiv) ruft: die Sitzung, der Zugang zum
 * Archiv auf dem Server, der Archivschlüssel aus der Schlüsseldatei, die Einträge unter den Namen
 * des Bildschirms, das Protokoll und die Bausteine der Seite.
 */

/** Die Sitzung, mit der eine Seite arbeitet: der API-Zugang, offline oder nicht, das Konto. */
class AppSession(private val viewModel: ChatViewModel) {
    fun api(): AccountSession = viewModel.apiSession
    fun isOffline(): Boolean = viewModel.isOfflineMode
    fun accountId(): String = viewModel.accountId
}

/** Der API-Zugang der Sitzung. */
fun AccountSession.client(): ApiClient2 = api

/** Ereignisse der Sitzung, die andere Teile der App hören können (z. B. ein verweigerter Zugriff). */
object SessionEvents {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    fun emit(event: Any) {
        events.tryEmit(event)
    }
}

/** Der Server hat dem Konto [accountId] den Zugriff verweigert (403). */
data class AccessDenied(val accountId: String) {
    companion object {
        fun of(accountId: String) = AccessDenied(accountId)
    }
}

/** Der Ort der Dateien, die die App für andere Apps ablegt (im Cache, über den FileProvider erreichbar). */
object StorageHelper {
    fun baseDir(context: Context): File = context.cacheDir
}

/** Der Stand des Archivs auf dem Server: ob es da ist, und der Abdruck seines Schlüssels. */
class ArchiveStatus(val isAccessible: Boolean, val keyId: String) {
    companion object {
        /** Aus dem Vorab-Stand des Servers ([VmArchivVorab]): Schlüssel da, öffentlicher Schlüssel. */
        fun from(vorab: VmArchivVorab) = ArchiveStatus(
            vorab.schluesselDa,
            vorab.oeffentlich.takeIf { it.isNotEmpty() }?.let(ArchiveClient::fingerprint).orEmpty(),
        )
    }
}

/**
 * Öffnet die Schlüssel des Archivs: der Abdruck eines öffentlichen Schlüssels, der Schlüssel
 * eines Eintrags (mit [ImageCrypto.openKey] für den Empfänger des Eintrags verpackt) und die mit ihm
 * verschlüsselten Teile.
 */
object ArchiveClient {
    /** Der geöffnete Archivschlüssel: Abdruck und eigene Schlüssel. */
    open class Source(val keyId: String, val options: SettingsHolder.Options)

    enum class ArchiveError(val text: String) {
        BILD_KAPUTT("Der Inhalt ist nicht lesbar."),
    }

    class ArchiveException(val reason: ArchiveError) : Exception(reason.text)

    /** SHA-256 des öffentlichen Schlüssels (Base64, X.509) als Hex. */
    fun fingerprint(publicKey: String): String {
        val bytes = SettingsHolder.decodeBase64(publicKey.trim()) ?: return ""
        return MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }

    fun keyOf(source: Source): String = source.keyId

    /** Ob [printout] ein Abdruck ist (64 Hex-Zeichen). */
    fun isEncoded(printout: String): Boolean = printout.matches(Regex("[0-9a-f]{64}"))

    /** Der Schlüssel eines Eintrags; der Aufrufer überschreibt ihn nach Gebrauch mit Nullen. */
    fun fetch(envelope: String, source: Source, userId: String, recipient: String): ByteArray =
        ImageCrypto.openKey(envelope, source.options, userId, recipient)

    fun decode(data: ByteArray, key: ByteArray): ByteArray = ImageCrypto.decrypt(key, data)
}

/**
 * Die Schlüsseldatei des Archivs (ausweis-archiv-privat.json): der öffentliche Schlüssel
 * ("oeffentlich"), und der private Teil ("privat", PKCS#8 im Format von [SettingsHolder.encrypt]),
 * verschlüsselt mit dem scrypt-Schlüssel aus dem Archiv-Passwort ("salz", "n", "r", "p").
 */
object ArchiveCrypto {
    class UnlockedKey(keyId: String, options: SettingsHolder.Options) : ArchiveClient.Source(keyId, options)

    enum class UnlockError(val text: String) {
        KEINE_DATEI("Das ist keine Archiv-Schlüsseldatei."),
        PASSWORT_FALSCH("Das Passwort passt nicht zu dieser Schlüsseldatei."),
        GEHOERT_NICHT("Diese Schlüsseldatei gehört nicht zu diesem Archiv."),
    }

    class ConnectionException(val reason: UnlockError) : Exception(reason.text)

    /** [cancelled] fragt scrypt zwischendurch, ob es abbrechen soll. */
    fun unlock(file: ByteArray, password: String, cancelled: () -> Boolean): UnlockedKey {
        val json = SettingsHolder.parseJsonObject(file.decodeToString())
            ?: throw ConnectionException(UnlockError.KEINE_DATEI)
        val oeffentlich = JsonFields.getString(json, "oeffentlich")
        val salz = SettingsHolder.decodeBase64(JsonFields.getString(json, "salz"))
        val privat = SettingsHolder.decodeBase64(JsonFields.getString(json, "privat"))
        if (oeffentlich.isEmpty() || salz == null || privat == null) throw ConnectionException(UnlockError.KEINE_DATEI)
        val schluessel = try {
            Scrypt.INSTANCE.deriveKey(
                password.toByteArray(), salz, JsonFields.getInt(json, "n", 16384), JsonFields.getInt(json, "r", 8),
                JsonFields.getInt(json, "p", 1), 32, cancelled,
            )
        } catch (e: Scrypt.KeyFileException) {
            throw ConnectionException(UnlockError.KEINE_DATEI)
        }
        try {
            val pkcs8 = try {
                ImageCrypto.decrypt(schluessel, privat)
            } catch (e: Exception) {
                throw ConnectionException(UnlockError.PASSWORT_FALSCH)
            }
            val privateKey = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(pkcs8))
            pkcs8.fill(0)
            return UnlockedKey(ArchiveClient.fingerprint(oeffentlich), SettingsHolder.Options(oeffentlich, privateKey))
        } finally {
            schluessel.fill(0)
        }
    }

    fun isPng(bytes: ByteArray): Boolean =
        bytes.size >= 8 && bytes.copyOfRange(0, 8).contentEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
}

/** Das Archiv auf dem Server (`/api/verwaltung/ausweis-archiv…`). */
class ArchiveRepository(private val api: ApiClient2) {
    suspend fun loadStatus(): ArchiveStatus =
        ArchiveStatus.from(VmArchivVorab.Companion().fromJson(api.getJson("/api/verwaltung/ausweis-archiv")))

    suspend fun unlockKeyFile(file: ByteArray, password: String): ArchiveCrypto.UnlockedKey =
        withContext(Dispatchers.Default) {
            val job = coroutineContext[Job]
            ArchiveCrypto.unlock(file, password) { job?.isActive == false }
        }

    @Suppress("UNUSED_PARAMETER")
    suspend fun loadEntryIndex(key: ArchiveCrypto.UnlockedKey): List<ArchiveEntry> {
        val json: JsonObject = api.getJson("/api/verwaltung/ausweis-archiv/eintraege")
        @Suppress("UNCHECKED_CAST")
        return ArchiveEntry.factory.fromRecords(json["eintraege"]) as List<ArchiveEntry>
    }

    /** Die Personenangaben der Einträge, mit dem Archivschlüssel geöffnet ([PersonFetcher]). */
    suspend fun decryptEntries(index: List<ArchiveEntry>, key: ArchiveCrypto.UnlockedKey): List<ArchiveEntry> {
        val orders = index.filter { it.person.isNotEmpty() }
            .map { PersonFetcher.Order(it.eintrag, it.schluessel, it.benutzerId, it.empfaenger, it.personAbdruck) }
        val states = PersonFetcher.fetchPersons(orders, key) { path -> loadBytes(path) }
        return index.map { it.redact(states[it.eintrag]) }
    }

    fun entryKey(entry: ArchiveEntry, key: ArchiveCrypto.UnlockedKey): ByteArray =
        ArchiveClient.fetch(entry.schluessel, key, entry.benutzerId, entry.empfaenger)

    suspend fun loadBlob(entry: ArchiveEntry, name: String, dataKey: ByteArray): ByteArray {
        val data = loadBytes("/api/verwaltung/ausweis-archiv/" + DateFormatter.encodeSegment(entry.eintrag) + "/" + DateFormatter.encodeSegment(name))
        return withContext(Dispatchers.Default) { ArchiveClient.decode(data, dataKey) }
    }

    private suspend fun loadBytes(path: String): ByteArray {
        val file = withContext(Dispatchers.IO) { File.createTempFile("archiv", ".bin") }
        try {
            api.downloadToFile(path, file, 20_000_000L)
            return withContext(Dispatchers.IO) { file.readBytes() }
        } finally {
            file.delete()
        }
    }
}

/* Die Namen, unter denen der Bildschirm einen Eintrag liest. */
val ArchiveEntry.id: String get() = eintrag
@Suppress("UNCHECKED_CAST")
val ArchiveEntry.imageNames: List<String> get() = teile as List<String>
val ArchiveEntry.documentType: String get() = art
val ArchiveEntry.checkedAt: String get() = geprueftAm
val ArchiveEntry.checkedBy: String get() = pruefer
val ArchiveEntry.retainUntil: String get() = loeschenAb
val ArchiveEntry.note: String? get() = describePersonStatus()
val ArchiveEntry.isProtocol: Boolean get() = discordLog
val ArchiveEntry.day: String get() = tag
val ArchiveEntry.sessionCount: Int get() = anzahl

/** Die Einträge einer Person. */
class PersonGroup(val key: String, val title: String, val entries: List<ArchiveEntry>) {
    companion object {
        /** Je Person (Benutzer-Id, sonst Name) gruppiert, nach Namen sortiert; [search] sucht in Name und Benutzername. */
        fun groupAndFilter(entries: List<ArchiveEntry>, search: String): List<PersonGroup> {
            val suche = search.trim()
            return entries
                .filter { suche.isEmpty() || listOf(it.displayName, it.benutzername).any { s -> s.contains(suche, ignoreCase = true) } }
                .groupBy { it.benutzerId.ifEmpty { it.displayName } }
                .map { (key, list) ->
                    val first = list.first()
                    val title = first.displayName + if (first.benutzername.isNotEmpty() && first.benutzername != first.displayName) " (" + first.benutzername + ")" else ""
                    PersonGroup(key, title, list)
                }
                .sortedBy { it.title.lowercase() }
        }
    }
}

sealed class ImageState {
    data object Loading : ImageState()
    class Loaded(val bytes: ByteArray) : ImageState()
    class Failed(val message: String) : ImageState()
}

sealed class ProtocolState {
    data object Loading : ProtocolState()
    class Loaded(val protocol: ProtocolParser.Protocol) : ProtocolState()
    class Failed(val message: String) : ProtocolState()
}

/** Ein geöffnetes Bild für die große Ansicht: Titel, Dateiname beim Speichern, Inhalt. */
class ArchiveImage(val title: String, val fileName: String, val bytes: ByteArray)

object ArchiveFormat {
    fun formatDate(iso: String): String = if (iso.isEmpty()) "–" else DateFormatter.formatDate(iso)

    /** "ausweis-<Person>-<Teil>.png" oder ".jpg", nur mit Zeichen, die jeder Dateiname verträgt. */
    fun exportFileName(entry: ArchiveEntry, name: String, bytes: ByteArray): String =
        ("ausweis-" + entry.displayName + "-" + name).replace(Regex("[^A-Za-z0-9._-]"), "_") +
            if (ArchiveCrypto.isPng(bytes)) ".png" else ".jpg"
}

/** Das Discord-Protokoll eines Tages: {zeitzone, sitzungen:[{name, kanal, beginn, ende, dauerMin}]}. */
object ProtocolParser {
    class VoiceSession(val displayName: String, val channel: String, val startedAt: String, val endedAt: String, val durationMinutes: Long)
    class Protocol(val timeZone: String, val sessions: List<VoiceSession>)

    fun parse(bytes: ByteArray): Protocol? {
        val json = SettingsHolder.parseJsonObject(bytes.decodeToString()) ?: return null
        val sessions = JsonFields.getObjects(json["sitzungen"]).map {
            VoiceSession(
                JsonFields.getString(it, "name"), JsonFields.getString(it, "kanal"),
                JsonFields.getString(it, "beginn"), JsonFields.getString(it, "ende"), JsonFields.getInt(it, "dauerMin").toLong(),
            )
        }
        return Protocol(JsonFields.getString(json, "zeitzone").ifEmpty { "Europe/Berlin" }, sessions)
    }

    /** Die Uhrzeit (HH:mm) eines ISO-Zeitpunkts in [timeZone]; Unlesbares bleibt, wie es ist. */
    fun formatTime(iso: String, timeZone: String): String = runCatching {
        Instant.parse(iso).atZone(ZoneId.of(timeZone)).format(DateTimeFormatter.ofPattern("HH:mm"))
    }.getOrDefault(iso)
}

/** Eine Dauer in Millisekunden als "1 Std. 5 Min." oder "5 Min.". */
object DurationFormat {
    fun format(millis: Long): String {
        val minuten = millis / 60_000
        return if (minuten >= 60) "${minuten / 60} Std. ${minuten % 60} Min." else "$minuten Min."
    }
}

/** Der Innenabstand der Listen einer Seite. */
fun screenPadding(): PaddingValues = PaddingValues(vertical = 8.dp)

/** Eine Karte der Seite (wie [SectionCard]); [tag] ist ihr Test-Tag. */
@Composable
fun Section(title: String? = null, tag: String? = null, content: @Composable ColumnScope.() -> Unit) =
    SectionCard(title = title, testTag = tag, content = content)

/** Eine Meldung: [ok] in der Farbe für Erfolg, sonst als Fehler. */
@Composable
fun MessageBanner(text: String, ok: Boolean, tag: String) {
    val colors = LocalAppColors.current
    Text(text, Modifier.testTag(tag), color = if (ok) colors.success else colors.error, style = MaterialTheme.typography.bodyMedium)
}

/** Ein Bild aus seinen Bytes; was sich nicht lesen lässt, bleibt leer. */
@Composable
fun ImageFromBytes(bytes: ByteArray, modifier: Modifier = Modifier) {
    val bild = remember(bytes) { BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap() }
    if (bild != null) Image(bild, contentDescription = null, modifier = modifier)
}

/** Der Hauptknopf unter dem Namen [tag] für das Test-Tag. */
@Composable
fun PrimaryButton(text: String, enabled: Boolean = true, tag: String, onClick: () -> Unit) =
    PrimaryButton(text, enabled = enabled, testTag = tag, onClick = onClick)

/** Der Knopf zweiten Rangs unter dem Namen [tag] für das Test-Tag. */
@Composable
fun SecondaryButton(text: String, tag: String, enabled: Boolean = true, onClick: () -> Unit) =
    SecondaryButton(text, enabled = enabled, testTag = tag, onClick = onClick)

/** Die Kacheln der Bilder. */
val AppColors.tileBackground: androidx.compose.ui.graphics.Color get() = surfaceVariant

/** [AusweisArchiveUi.readKeyFile] für LoadKeyFileJob. */
suspend fun readKeyFile(context: Context, uri: android.net.Uri): Pair<String, ByteArray>? = AusweisArchiveUi.readKeyFile(context, uri)

fun androidx.compose.runtime.MutableState<String?>.setErrorMessage(message: String?) {
    value = message
}

fun androidx.compose.runtime.MutableState<Pair<String, ByteArray>?>.setSelectedFile(file: Pair<String, ByteArray>?) {
    value = file
}

/** Der Text eines JSON-Werts (PersonFetcher.parsePerson); null für JSON null. */
val kotlinx.serialization.json.JsonPrimitive.stringOrNull: String? get() = contentOrNull

/** Ob der JSON-Wert true oder false ist (PersonFetcher.parsePerson). */
val kotlinx.serialization.json.JsonPrimitive.isBoolean: Boolean get() = !isString && booleanOrNull != null

/** Ein Knopftext aus [VAusweisArchivSingletons]; seine Lambdas nehmen eine ColumnScope. */
@Composable
fun archivText(text: Any) = Column { uncheckedCast<@Composable ColumnScope.() -> Unit>(text)(this) }

/** Die Bausteine der Seiten, wie die Holder sie rufen: renderSection ist [SectionCard]. */
object DokumentBausteine {
    @JvmStatic
    fun renderSection(title: String?, subtitle: String?, testTag: String?, content: Any, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) { SectionCard(title, subtitle, testTag, uncheckedCast(content)) }
}
