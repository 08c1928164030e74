/*
 * Drives an onboarding flow through the wrapped ApiClient: it loads the onboarding state and
 * drafts, saves personal, billing and master data, signs contracts, runs training courses with
 * progress and quizzes, uploads ID documents, and checks addresses. Most methods build a JSON
 * body, trim form values, send missing keys as empty strings, post through the client and map the
 * reply into model types with the Json helpers. Saves that include an address go through
 * postAndParse, which turns a 400 reply carrying "adresse" details into a ValidationException.
 * checkAddress returns the same ValidationError instead of throwing, and the draft and suggestion
 * calls turn ApiException into a neutral result.
 */
package unnamed

import java.net.URLEncoder
import java.util.Base64
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.floor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Holds no state besides the client, so each method makes its own independent request.
 */
class OnboardingApi(private val client: ApiClient) {
    fun getClient(): ApiClient = client

    suspend fun getOnboarding(): OnboardingStand = OnboardingStand.Companion().parse(client.getJson("/api/onboarding"))

    suspend fun getDraft(): Map<String, String> {
        val o = client.getJson("/api/stammdaten")
        // A missing or non-object "entwurf" yields an empty map; entries for which asStringOrNull
        // gives null are dropped rather than sent back as empty strings.
        val entwurf = JsonHelper.obj(o["entwurf"]) ?: return emptyMap()
        return entwurf.mapNotNull { (k, v) -> JsonStringHelper.asStringOrNull(v)?.let { k to it } }.toMap()
    }

    /**
     * Form keys are renamed to the server's field names, e.g. "steuernr" becomes "steuernummer";
     * the result is the "hinweise" list with non-string entries skipped.
     */
    suspend fun saveMasterData(daten: Map<String, String>, adresseBestaetigt: Boolean): List<String> {
        val body = buildJsonObject {
            put("anschriftStrasse", daten["strasse"]?.trim() ?: "")
            put("anschriftPlz", daten["plz"]?.trim() ?: "")
            put("anschriftOrt", daten["ort"]?.trim() ?: "")
            put("anschriftLand", daten["land"]?.trim() ?: "")
            put("steuernummer", daten["steuernr"]?.trim() ?: "")
            put("bankInhaber", daten["inhaber"]?.trim() ?: "")
            // Unlike the other fields, the IBAN loses all inner whitespace, not just leading and
            // trailing, so "DE12 3456 78" is sent as "DE12345678".
            put("bankIban", daten["iban"]?.filter { !it.isWhitespace() } ?: "")
            put("auszahlungsweg", daten["weg"]?.trim() ?: "")
            // When false the key is left out entirely rather than sent as false; the other save
            // methods follow the same rule.
            if (adresseBestaetigt) put("adresseBestaetigt", true)
        }
        val res = postAndParse("/api/stammdaten", body)
        return JsonHelper.array(res["hinweise"]).mapNotNull { JsonStringHelper.asStringOrNull(it) }
    }

    suspend fun submitOnboardingBilling(daten: Map<String, String>, adresseBestaetigt: Boolean): JsonObject {
        val body = buildJsonObject {
            put("vorname", daten["vorname"]?.trim() ?: "")
            put("nachname", daten["nachname"]?.trim() ?: "")
            put("anschrift", daten["anschrift"]?.trim() ?: "")
            put("plz", daten["plz"]?.trim() ?: "")
            put("ort", daten["ort"]?.trim() ?: "")
            put("land", daten["land"]?.trim() ?: "")
            put("steuernummer", daten["steuernummer"]?.trim() ?: "")
            // The VAT id is trimmed and upper-cased, so " de123 " becomes "DE123".
            put("ustId", daten["ustId"]?.trim()?.uppercase() ?: "")
            put("kontoinhaber", daten["kontoinhaber"]?.trim() ?: "")
            put("bankName", daten["bankName"]?.trim() ?: "")
            put("iban", FormValidator.INSTANCE.normalizeCode(daten["iban"] ?: ""))
            put("bic", FormValidator.INSTANCE.normalizeCode(daten["bic"] ?: ""))
            // Only the exact value "ja" gives true; a missing key or any other text, including
            // "Ja", sends false.
            put("kleinunternehmer", daten["kleinunternehmer"] == "ja")
            if (adresseBestaetigt) put("adresseBestaetigt", true)
        }
        return postAndParse("/api/onboarding/abrechnung", body)
    }

    /**
     * The signature bytes are sent as a PNG data URL, "gelesen" is always true, and the reply body
     * is ignored.
     */
    suspend fun signContract(stand: VertragStand, name: String, signatur: ByteArray) {
        val body = buildJsonObject {
            put("vertragId", stand.vertragId)
            put("art", stand.art)
            put("name", name.trim())
            put("gelesen", true)
            put("bild", "data:image/png;base64," + Base64.getEncoder().encodeToString(signatur))
        }
        client.requestWithBody("POST", "/api/vertrag/unterschreiben", body)
    }

    suspend fun getContract(art: String): VertragStand =
        VertragStand.Companion().fromJson(client.getJson("/api/vertrag?art=${URLEncoder.encode(art, "UTF-8")}"))

    /**
     * A blank body is read as an empty array, and the list may come either bare or wrapped under
     * "schulungen"; non-object entries are skipped.
     */
    suspend fun getCourses(): List<TrainingCourse> {
        val json = ApiClient.jsonConfig
        val text = client.getRawBody("/api/schulungen")
        val element = json.parseToJsonElement(text.ifBlank { "[]" })
        val list = JsonHelper.array(if (element is JsonObject) element["schulungen"] else element)
        return list.mapNotNull { JsonHelper.obj(it) }.map { TrainingCourse.Companion().fromJson(it) }
    }

    suspend fun startCourse(topic: String) {
        client.requestWithBody("POST", "/api/schulungen/${encodePathSegment(topic)}/start", JsonObject(emptyMap()))
    }

    suspend fun postponeCourse() {
        client.requestWithBody("POST", "/api/onboarding/schulung-spaeter", JsonObject(emptyMap()))
    }

    suspend fun saveProgress(topic: String, position: Double) {
        val path = "/api/schulungen/${encodePathSegment(topic)}/fortschritt"
        // For example 12.37 becomes floor(123.7) / 10 = 12.3; floor goes toward negative infinity,
        // so -0.05 becomes -0.1.
        val body = buildJsonObject {
            // Position is rounded down to one decimal place
            put("position", floor(position * 10.0) / 10.0)
        }
        client.requestWithBody("POST", path, body)
    }

    /**
     * Uses the same progress endpoint as saveProgress but sends the page list instead of a
     * position; pages are sorted ascending and duplicates kept, so {5, 2, 9} is sent as [2, 5, 9].
     */
    suspend fun saveCoursePages(topic: String, seiten: Collection<Int>) {
        val path = "/api/schulungen/${encodePathSegment(topic)}/fortschritt"
        val body = buildJsonObject {
            put("seiten", buildJsonArray { for (seite in seiten.sorted()) add(JsonPrimitive(seite)) })
        }
        client.requestWithBody("POST", path, body)
    }

    suspend fun markCourseFinished(topic: String, seiten: Collection<Int>? = null) {
        val path = "/api/schulungen/${encodePathSegment(topic)}/fertig"
        val body = buildJsonObject {
            // A null argument posts an empty object, while an empty collection posts "seiten": [].
            if (seiten != null) {
                put("seiten", buildJsonArray { for (seite in seiten.sorted()) add(JsonPrimitive(seite)) })
            }
        }
        client.requestWithBody("POST", path, body)
    }

    suspend fun getQuiz(topic: String): QuizData {
        val o = client.getJson("/api/schulungen/${encodePathSegment(topic)}/quiz")
        // Questions and their answers keep the server's order, and each answer becomes an (id,
        // text) pair; non-object entries are skipped at both levels.
        return QuizData(
            versuchId = JsonHelper.string(o, "versuchId"),
            fragen = JsonHelper.array(o["fragen"]).mapNotNull { JsonHelper.obj(it) }.map { f ->
                QuizQuestion(
                    id = JsonHelper.string(f, "id"),
                    text = JsonHelper.string(f, "frage"),
                    antworten = JsonHelper.array(f["antworten"]).mapNotNull { JsonHelper.obj(it) }
                        .map { JsonHelper.string(it, "id") to JsonHelper.string(it, "text") },
                )
            },
        )
    }

    suspend fun submitQuiz(topic: String, versuchId: String, antworten: Map<String, String>): QuizResult {
        val path = "/api/schulungen/${encodePathSegment(topic)}/quiz"
        val body = buildJsonObject {
            put("versuchId", versuchId)
            // Every entry of the map is copied unchanged as a string property.
            put("antworten", buildJsonObject { for ((k, v) in antworten) put(k, v) })
        }
        val o = client.requestWithBody("POST", path, body)
        return QuizResult(
            punkte = JsonNumberHelper.asInt(o["punkte"]),
            gesamt = JsonNumberHelper.asInt(o["gesamt"]),
            prozent = JsonHelper.doubleOrNull(o, "prozent")?.toInt() ?: 0,
            bestanden = JsonStringHelper.asBoolean(o["bestanden"]),
        )
    }

    suspend fun completeOnboarding(): String {
        val o = client.requestWithBody("POST", "/api/onboarding/abschliessen", JsonObject(emptyMap()))
        return JsonHelper.string(o, "status")
    }

    /**
     * Recipients whose id or public value is empty are dropped, and "archiv" becomes null when
     * absent or incomplete.
     */
    suspend fun getIdCardRecipients(): AusweisEmpfaenger {
        val o = client.getJson("/api/onboarding/ausweis/empfaenger")
        return AusweisEmpfaenger(
            /* ich = */ JsonHelper.string(o, "ich"),
            /* empfaenger = */ JsonHelper.array(o["empfaenger"]).mapNotNull { JsonHelper.obj(it) }
                .map { JsonHelper.string(it, "id") to JsonHelper.string(it, "oeffentlich") }
                .filter { it.first.isNotEmpty() && it.second.isNotEmpty() },
            /* archiv = */ JsonHelper.obj(o["archiv"])?.let { JsonHelper.string(it, "id") to JsonHelper.string(it, "oeffentlich") }
                ?.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() },
        )
    }

    suspend fun saveIdCard(
        felder: List<Pair<String, String>>,
        dateien: List<Triple<String, String, ByteArray>>,
    ) {
        client.postFormWithFiles("/api/onboarding/ausweis", felder, dateien)
    }

    /**
     * The birth date is passed through as given, without trimming, unlike the form fields.
     */
    suspend fun saveOnboardingData(daten: Map<String, String>, geburtsdatum: String, adresseBestaetigt: Boolean): JsonObject {
        val body = buildJsonObject {
            put("vorname", daten["vorname"]?.trim() ?: "")
            put("nachname", daten["nachname"]?.trim() ?: "")
            put("anschrift", daten["anschrift"]?.trim() ?: "")
            put("plz", daten["plz"]?.trim() ?: "")
            put("ort", daten["ort"]?.trim() ?: "")
            put("land", daten["land"]?.trim() ?: "")
            put("telefon", daten["telefon"]?.trim() ?: "")
            put("email", daten["email"]?.trim() ?: "")
            put("geburtsdatum", geburtsdatum)
            if (adresseBestaetigt) put("adresseBestaetigt", true)
        }
        return postAndParse("/api/onboarding/daten", body)
    }

    suspend fun checkAddress(strasse: String, plz: String, ort: String, land: String, bestaetigt: Boolean): ValidationError? {
        val body = buildJsonObject {
            put("strasse", strasse.trim())
            put("plz", plz.trim())
            put("ort", ort.trim())
            put("land", land.trim())
            put("bestaetigt", bestaetigt)
        }
        val o = client.requestWithBody("POST", "/api/adresse/pruefen", body)
        // Only an explicit "ok" that is not true counts as a failure; a reply without "ok" is
        // treated as valid. The error is read from the reply itself, so its "fehler" text is the
        // message.
        if (o["ok"] != null && !JsonStringHelper.asBoolean(o["ok"])) return parseValidationError(o)
        return null
    }

    // A 400 response carrying address details is turned into a ValidationException
    suspend fun postAndParse(path: String, body: JsonObject): JsonObject {
        // Only ApiException.Http is caught; any other status, or a 400 without an "adresse"
        // object, is rethrown unchanged.
        try {
            return client.requestWithBody("POST", path, body)
        } catch (e: ApiException.Http) {
            val details = JsonHelper.obj(e.details["adresse"])
            if (e.statusCode == 400 && details != null) {
                // The server's user message takes priority over the "fehler" text of the details.
                throw ValidationException(parseValidationError(details, e.userMessage))
            }
            throw e
        }
    }

    /**
     * The message is fallbackReason when non-empty, else the "fehler" field; each suggestion is an
     * object reduced to its string-valued fields.
     */
    fun parseValidationError(details: JsonObject, fallbackReason: String = JsonHelper.string(details, "fehler")): ValidationError =
        ValidationError(
            feld = JsonHelper.string(details, "feld"),
            meldung = fallbackReason.ifEmpty { JsonHelper.string(details, "fehler") },
            vorschlaege = JsonHelper.array(details["vorschlaege"]).mapNotNull { JsonHelper.obj(it) }.map { o ->
                o.mapNotNull { (k, v) -> JsonStringHelper.asStringOrNull(v)?.let { k to it } }.toMap()
            },
            bestaetigbar = JsonStringHelper.asBoolean(details["bestaetigbar"]),
        )

    suspend fun fetchAddressSuggestions(art: String, land: String, suche: String, plz: String): List<AddressSuggestion> {
        return try {
            val query = "?art=${urlEncode(art)}" +
                "&land=${urlEncode(land)}" +
                "&q=${urlEncode(suche)}" +
                (if (plz.isNotEmpty()) "&plz=${urlEncode(plz)}" else "")
            val o = client.getJson("/api/adresse/vorschlaege$query")
            // At most the first 8 object entries are kept.
            JsonHelper.array(o["vorschlaege"]).mapNotNull { JsonHelper.obj(it) }.take(8).map {
                AddressSuggestion(
                    strasse = JsonHelper.string(it, "strasse"),
                    plz = JsonHelper.string(it, "plz"),
                    ort = JsonHelper.string(it, "ort"),
                    mehrere = JsonNumberHelper.asInt(it["mehrere"]),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops instead of getting an empty
            // list.
            throw e
        } catch (e: ApiException) {
            // Any API failure just means no suggestions, so typing in the address form is never
            // interrupted by an error.
            emptyList()
        }
    }

    suspend fun saveDraft(schritt: String, felder: Map<String, String>): Boolean {
        return try {
            val body = buildJsonObject {
                put("schritt", schritt)
                // Each value is cut to its first 160 characters before sending.
                put("felder", buildJsonObject { for ((k, v) in felder) put(k, v.take(160)) })
            }
            val o = client.requestWithBody("POST", "/api/onboarding/entwurf", body)
            // Returns false both when the server does not confirm with "gespeichert" and, below,
            // when the request fails with an ApiException.
            JsonStringHelper.asBoolean(o["gespeichert"])
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            false
        }
    }

    /**
     * Uses form encoding, in which a space becomes "+", which is right for query parameters.
     */
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")
    /**
     * A literal "+" in the input is already "%2B" after urlEncode, so only spaces are rewritten:
     * "a b+c" gives "a+b%2Bc" and then "a%20b%2Bc".
     */
    fun encodePathSegment(value: String): String = urlEncode(value).replace("+", "%20")
}
