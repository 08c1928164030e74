package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * Die Social-Media-Zugänge der Verwaltung (AccountsScreen): das Repository über AccountService,
 * die Liste, das Passwort eines Eintrags und der Bogen, wie VKontenKt und AccountService sie nennen.
 */


/** Offline wird nichts angefragt (isOfflineMode). */
fun ChatViewModel.isOffline(): Boolean = isOfflineMode

/**
 * Die Anfragen der Social-Media-Zugänge über [api]: GET als Text; andere Methoden mit JSON-Körper.
 * Bei einem Anlegen ([uncertain]) heißt eine abgerissene Antwort [ApiClient2.UncertainOutcome].
 */
class ChatApiClient(private val api: ApiClient2) {
    suspend fun getJson(path: String): String = api.getRawBody(path)

    suspend fun requestWithBody(method: String, path: String, payload: JsonObject?, defaultError: Boolean): JsonElement =
        try {
            api.requestWithBody(method, path, payload)
        } catch (e: ApiException.Unconfirmed) {
            throw if (defaultError) ApiClient2.UncertainOutcome(e) else e
        }
}

/** Die Einträge über [service]: Liste, Anlegen, Ändern, Löschen, Passwort und Protokoll. */
class AccountsRepository(private val service: AccountService) {
    suspend fun list(): AccountList = service.fetchAccounts()
    suspend fun create(request: JsonObject): SocialAccount? = service.createAccount(request)
    suspend fun update(accountId: String, request: JsonObject): SocialAccount? = service.updateAccount(accountId, request)
    suspend fun delete(accountId: String) = service.deleteAccount(accountId)

    /** Jeder Aufruf ist ein Abruf beim Server, der ihn protokolliert ("anzeigen" oder "kopieren"). */
    suspend fun reveal(accountId: String, purpose: String): PasswordSecret = service.createCredentials(accountId, purpose)
    suspend fun fetchAccessLog(accountId: String): List<AccountAccessEntry> = service.fetchAuthorizations(accountId)

    companion object {
        fun forApi(api: ApiClient2): AccountsRepository = AccountsRepository(AccountService.create(ChatApiClient(api)))
    }
}

/** Ein Admin, für den der Master Einträge freigeben kann. */
data class AccountAdmin(val id: String, val name: String)

/**
 * GET /api/verwaltung/konten: die Einträge ("konten"), ob man Master ist ("istMaster"), ob der
 * Server einen Schlüssel für Passwörter hat ("schluesselVorhanden"), die aktiven Admins und die
 * Plattformen; die beiden letzten fehlen für Admins.
 */
class AccountList(
    val accounts: List<SocialAccount>,
    val isMaster: Boolean,
    val keyConfigured: Boolean,
    val admins: List<AccountAdmin>?,
    val platforms: List<String>?,
) {
    companion object {
        fun fromJson(json: JsonElement): AccountList {
            val obj = json as? JsonObject
            return AccountList(
                JsonFields.getObjects(obj?.get("konten")).map { SocialAccount.fromJson(it) },
                JsonFields.getBoolean(obj, "istMaster"),
                JsonFields.getBooleanOrNull(obj, "schluesselVorhanden") ?: true,
                (obj?.get("admins"))?.let { admins ->
                    JsonFields.getObjects(admins).map { AccountAdmin(JsonFields.getString(it, "id"), JsonFields.getString(it, "name")) }
                },
                (obj?.get("plattformen"))?.let { list -> JsonFields.arrayElements(list).mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content } },
            )
        }
    }
}

/** Benutzername und Passwort eines Eintrags, wie POST …/anzeigen sie liefert; fehlende sind leer. */
class AccountCredentials(val id: String, username: String?, password: String?) {
    val username: String = username.orEmpty()
    val password: String = password.orEmpty()
}

typealias PasswordSecret = AccountCredentials

/** Ein Abruf aus dem Protokoll (werId, werName, werRolle, zeit, art); fehlende Werte sind leer. */
fun AccountAccessEntry(werId: CharSequence, werName: String?, werRolle: String?, zeit: String?, art: String?): AccountAccessEntry =
    Abruf(werId.toString(), werName.orEmpty(), werRolle.orEmpty(), zeit.orEmpty(), art.orEmpty())

private typealias Abruf = AccountAccessEntry

/** Der Bogen eines Eintrags; das Passwort bleibt leer, bis eins eingegeben wird. */
data class AccountForm(
    val platform: String = "",
    val label: String = "",
    val username: String = "",
    val password: String = "",
    val link: String = "",
    val note: String = "",
    val admins: Set<String> = emptySet(),
) {
    companion object {
        fun from(account: SocialAccount): AccountForm = AccountForm(
            account.platform, account.label, account.username, "", account.link, account.note,
            account.admins.orEmpty().map { it.toString() }.toSet(),
        )
    }
}

typealias EditorState = AccountForm

/** Die Plattformen, die der Bogen ohne Liste des Servers anbietet. */
val AccountFormHelper.defaultPlatforms: List<String> get() = platforms.map { it.toString() }

/** Die Meldung, dass offen ist, ob ein Eintrag angelegt wurde, ist eine Warnung. */
fun AccountFormHelper.isWarning(message: String): Boolean = isUncertainError(message)

/** Der Körper zum Speichern, oder null und der Grund. */
@Suppress("UNCHECKED_CAST")
fun AccountFormHelper.validate(form: AccountForm, existing: SocialAccount?): Pair<JsonObject?, String?> =
    buildSaveRequest(form, existing) as Pair<JsonObject?, String?>

val SocialAccount.platformLabel: String get() = platformName
val SocialAccount.visibleTo: List<String>? get() = admins?.map { it.toString() }
val SocialAccount.accessCount: Int? get() = fetchCount

/** Kopiert [text]; [sensitive] hält ihn aus der Vorschau der Zwischenablage (ab Android 13). */
fun copyToClipboard(context: Context, text: String, sensitive: Boolean) {
    val clip = ClipData.newPlainText("Passwort", text)
    if (sensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
    }
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(clip)
}

/** Der Text eines gescheiterten Aufrufs (fehlerText), als Funktion, wie die Verwaltungsseiten ihn rufen. */
fun toUserMessage(e: Throwable): String = fehlerText(e)
