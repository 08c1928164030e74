/*
 * Supplies the text, validation and request data for a contract-termination workflow, shared
 * through one singleton without instance fields. Form validators return null on success or the
 * first German error. The build*Request methods wrap that into a Pair of JSON body and error,
 * where exactly one side is set. Dates travel as ISO strings, and formatDate turns them into the
 * display form used throughout the messages. Error helpers read fields from ApiException.Http
 * detail bodies, and the *Url methods build API paths with each dynamic value passed through
 * encode.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Pair;
public final class TerminationFormHelper {

    /**
     * Single shared instance; the class holds no per-instance fields, and listUrl calls encode
     * through this field.
     */
    public static final TerminationFormHelper instance = new TerminationFormHelper();
    /** Dasselbe unter dem Namen, den Kuendigung aufruft. */
    public static final TerminationFormHelper INSTANCE = instance;

    /**
     * Pairs of status value and label for a filter; the empty value stands for all and makes
     * listUrl leave the status parameter out. The labels match those of statusLabel.
     */
    public static final List filterOptions = ListFactory.listOf(new Pair[]{
            PairFactory.create("", "Alle"),
            PairFactory.create("offen", "Läuft bis Vertragsende"),
            PairFactory.create("wirksam", "Vertrag beendet"),
            PairFactory.create("zurueckgenommen", "Zurückgenommen")});

    /** German label for a termination state. */
    public final String statusLabel(String status) {
        status.getClass();
        // Matching is exact and case-sensitive; any other status, including the empty filter
        // value, is shown as its raw string.
        switch (status) {
            case "offen":
                return "Läuft bis Vertragsende";
            case "wirksam":
                return "Vertrag beendet";
            case "zurueckgenommen":
                return "Zurückgenommen";
            default:
                return status;
        }
    }

    /** Display tone for a termination status: offen warns, wirksam stops, rest is quiet. */
    public final String severityClass(String status) {
        status.getClass();
        // Compared exactly, so a differently cased status falls through to the quiet tone.
        if (ObjectUtils.safeEquals(status, "offen")) {
            return "warn";
        }
        if (ObjectUtils.safeEquals(status, "wirksam")) {
            return "stopp";
        }
        return "leise";
    }

    /** Formats a YYYY-MM-DD date as DD.MM.YYYY; an unparsable value is returned unchanged. */
    public final String formatDate(String date) {
        Object fallback = date;
        date.getClass();
        // Only the first ten characters are parsed, so a timestamp such as YYYY-MM-DDThh:mm:ss
        // formats by its date part; a shorter string is parsed whole.
        String datePart = CharUtilsKt.take(date, 10);
        Object formatted;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            LocalDate parsed = LocalDate.parse(datePart);
            // Day and month are zero-padded to two digits and the year to four, giving DD.MM.YYYY.
            formatted = Outcome.wrap(String.format("%02d.%02d.%04d", Arrays.copyOf(new Object[]{Integer.valueOf(parsed.getDayOfMonth()), Integer.valueOf(parsed.getMonthValue()), Integer.valueOf(parsed.getYear())}, 3)));
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = Outcome.COMPANION;
            formatted = Outcome.wrap(Outcomes.createFailure(th));
        }
        // On a parse failure the whole original input is returned, not the ten-character prefix.
        return (String) (Outcome.exceptionOrNull(formatted) == null ? formatted : fallback);
    }

    /** null = the endDate is fine, otherwise the German error. */
    public final String validateEndDate(String endDate, TerminationDates dates) {
        endDate.getClass();
        dates.getClass();
        // The trimmed value is used both for parsing and for the allowed-dates lookup, so list
        // entries must be trimmed ISO strings to match.
        String chosen = StringSearch.trim(endDate).toString();
        Object parsedEnd;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            parsedEnd = Outcome.wrap(LocalDate.parse(chosen));
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = Outcome.COMPANION;
            parsedEnd = Outcome.wrap(Outcomes.createFailure(th));
        }
        LocalDate end = (LocalDate) (Outcome.isFailure(parsedEnd) ? null : parsedEnd);
        if (end == null) {
            return "Bitte das Vertragsende wählen.";
        }
        Object parsedEarliest;
        try {
            // An unparsable earliest date is treated as absent: the not-before check is then
            // skipped rather than failing.
            parsedEarliest = Outcome.wrap(LocalDate.parse(dates.getEarliestDate()));
        } catch (Throwable th2) {
            kotlin.Result.Companion companion3 = Outcome.COMPANION;
            parsedEarliest = Outcome.wrap(Outcomes.createFailure(th2));
        }
        LocalDate earliest = (LocalDate) (Outcome.isFailure(parsedEarliest) ? null : parsedEarliest);
        // isBefore is strict, so the earliest date itself passes.
        if (earliest != null && end.isBefore(earliest)) {
            return "Frühestes Vertragsende ist der " + formatDate(dates.getEarliestDate()) + ".";
        }
        // With an offered-date list, the chosen string must appear in it exactly.
        if (!dates.getAllowedDates().isEmpty() && !dates.getAllowedDates().contains(chosen)) {
            return "Bitte einen der angebotenen Termine wählen.";
        }
        // Without a list and without month-end mode, only the earliest date itself is accepted;
        // with month-end mode and no list, any parsable date not before the earliest passes this
        // method.
        if (dates.getAllowedDates().isEmpty() && !dates.isMonthEndOnly() && !ObjectUtils.safeEquals(chosen, dates.getEarliestDate())) {
            return "Bitte einen der angebotenen Termine wählen.";
        }
        return null;
    }

    /** Hint on which end dates can be chosen. */
    public final String endDateHint(TerminationDates dates) {
        dates.getClass();
        // A non-empty freeUntil switches to the two-phase hint, with its date shown through
        // formatDate.
        if (dates.getFreeUntil().length() > 0) {
            return "Bis " + formatDate(dates.getFreeUntil()) + " ist jeder Tag wählbar, danach nur ein Monatsende.";
        }
        return "Ein späterer Termin ist möglich (immer zum Monatsende).";
    }

    /** Body for confirming a termination, or the validation error. */
    public final Pair buildConfirmRequest(TerminationDates dates, String endDate, String note, String confirmationId) {
        dates.getClass();
        endDate.getClass();
        note.getClass();
        confirmationId.getClass();
        // The end date is validated before the note, so a bad date is reported even when the note
        // is also too long.
        String endError = validateEndDate(endDate, dates);
        if (endError != null) {
            return PairFactory.create(null, endError);
        }
        String trimmedNote = StringSearch.trim(note).toString();
        // The limit applies after trimming and counts UTF-16 chars.
        if (trimmedNote.length() > 1000) {
            return PairFactory.create(null, "Der Grund darf höchstens 1000 Zeichen haben.");
        }
        JsonObjectBuilder $this$buildJsonObject = new JsonObjectBuilder();
        JsonFields2.putBoolean($this$buildJsonObject, "bestaetigt", Boolean.TRUE);
        // The end date is trimmed again here, matching the value validateEndDate accepted.
        JsonFields2.putString($this$buildJsonObject, "wirksamZum", StringSearch.trim(endDate).toString());
        // An empty note leaves the grund key out entirely rather than sending an empty string.
        if (trimmedNote.length() > 0) {
            JsonFields2.putString($this$buildJsonObject, "grund", trimmedNote);
        }
        JsonFields2.putString($this$buildJsonObject, "clientId", confirmationId);
        return PairFactory.create($this$buildJsonObject.build(), null);
    }

    /** null = the form may be sent, otherwise the German error. */
    public final String validateForm(String userId, String receivedAt, String effectiveOn, String reason, boolean hasAttachment, LocalDate today) {
        userId.getClass();
        receivedAt.getClass();
        effectiveOn.getClass();
        reason.getClass();
        today.getClass();
        // Checks run in a fixed order and the first failure wins, so the attachment error only
        // shows once all other fields are valid.
        if (StringSearch.isNullOrBlank(userId)) {
            return "Bitte zuerst den Freelancer wählen.";
        }
        Object parsedReceived;
        try {
            kotlin.Result.Companion companion = Outcome.COMPANION;
            parsedReceived = Outcome.wrap(LocalDate.parse(StringSearch.trim(receivedAt).toString()));
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = Outcome.COMPANION;
            parsedReceived = Outcome.wrap(Outcomes.createFailure(th));
        }
        LocalDate received = (LocalDate) (Outcome.isFailure(parsedReceived) ? null : parsedReceived);
        if (received == null) {
            return "Eingang bitte als Datum (JJJJ-MM-TT) angeben.";
        }
        // The receipt date must lie in the inclusive range from one year before today up to today;
        // both comparisons are strict, so each boundary day is allowed.
        if (received.isAfter(today)) {
            return "Der Eingang darf nicht in der Zukunft liegen.";
        }
        if (received.isBefore(today.minusYears(1L))) {
            return "Der Eingang darf höchstens ein Jahr zurückliegen.";
        }
        // effectiveOn is optional and only its format is checked; it is not compared with the
        // receipt date here.
        if (!StringSearch.isNullOrBlank(effectiveOn)) {
            Object parsedEffective;
            try {
                parsedEffective = Outcome.wrap(LocalDate.parse(StringSearch.trim(effectiveOn).toString()));
            } catch (Throwable th2) {
                kotlin.Result.Companion companion3 = Outcome.COMPANION;
                parsedEffective = Outcome.wrap(Outcomes.createFailure(th2));
            }
            if (Outcome.isFailure(parsedEffective)) {
                return "Vertragsende bitte als Datum (JJJJ-MM-TT) angeben.";
            }
        }
        // The reason limit uses the same trimmed 1000-char rule as the confirm and withdraw
        // bodies.
        if (StringSearch.trim(reason).toString().length() > 1000) {
            return "Der Grund darf höchstens 1000 Zeichen haben.";
        }
        if (!hasAttachment) {
            return "Bitte den Nachweis (Kündigungsschreiben als PDF oder Bild) anhängen.";
        }
        return null;
    }

    /** PDFs, JPEG, PNG and HEIC are accepted. */
    public final boolean isSupportedAttachment(byte[] bytes) {
        bytes.getClass();
        // byteAt yields -1 past the end, so a short or empty array fails each signature test
        // instead of throwing.
        if (byteAt(bytes, 0) == 37 && byteAt(bytes, 1) == 80 && byteAt(bytes, 2) == 68 && byteAt(bytes, 3) == 70) {
            return true;
        }
        if (byteAt(bytes, 0) == 255 && byteAt(bytes, 1) == 216 && byteAt(bytes, 2) == 255) {
            return true;
        }
        if (byteAt(bytes, 0) == 137 && byteAt(bytes, 1) == 80 && byteAt(bytes, 2) == 78 && byteAt(bytes, 3) == 71) {
            return true;
        }
        // The last test needs at least 12 bytes: bytes 4 to 7 must read ftyp and bytes 8 to 11
        // must be one of the listed tags, both decoded with TextCharsets.DEFAULT.
        return bytes.length >= 12 && ObjectUtils.safeEquals(new String(ArrayUtils.copyOfRange(bytes, 4, 8), TextCharsets.DEFAULT), "ftyp") && SetFactory.setOf(new String[]{"heic", "heix", "hevc", "hevx", "mif1", "msf1", "heim", "heis"}).contains(new String(ArrayUtils.copyOfRange(bytes, 8, 12), TextCharsets.DEFAULT));
    }

    /** Unsigned value of the byte at pos, or -1 past the end of the array. */
    public static final int byteAt(byte[] bytes, int pos) {
        if (pos < bytes.length) {
            // Masking with 0xFF gives 0 to 255, so a signed byte of -1 compares as 255 against the
            // positive signature values.
            return bytes[pos] & 0xFF;
        }
        return -1;
    }

    /** Form fields for recording a termination; blank optional values are left out. */
    public final List buildFormFields(String userId, String receivedAt, String effectiveOn, String reason) {
        userId.getClass();
        receivedAt.getClass();
        effectiveOn.getClass();
        reason.getClass();
        // Fields are added in a fixed order: benutzerId, eingangAm, then the optional wirksamZum
        // and grund.
        List result = ListUtils.newEmptyList();
        // userId is passed untrimmed, unlike the other values.
        result.add(PairFactory.create("benutzerId", userId));
        result.add(PairFactory.create("eingangAm", StringSearch.trim(receivedAt).toString()));
        if (!StringSearch.isNullOrBlank(effectiveOn)) {
            result.add(PairFactory.create("wirksamZum", StringSearch.trim(effectiveOn).toString()));
        }
        if (!StringSearch.isNullOrBlank(reason)) {
            result.add(PairFactory.create("grund", StringSearch.trim(reason).toString()));
        }
        return ListUtils.unwrapList(result);
    }

    /** Confirm text of the manual admin confirmation. */
    public final String confirmPrompt(String endDate) {
        endDate.getClass();
        // An unparsable argument appears verbatim because formatDate falls back to its input.
        return "Kündigung mit Eingang " + formatDate(endDate) + " eintragen? Der Freelancer bekommt sofort eine Kündigungsbestätigung per E-Mail.";
    }

    /** Question the freelancer confirms before terminating the contract. */
    public final String revokeConfirmText(String effectiveOn) {
        effectiveOn.getClass();
        return "Willst du deinen Freelancer-Rahmenvertrag mit Musterfirma wirklich kündigen?\n\nDein Vertrag und alle Projekte enden dann mit Ablauf des " + formatDate(effectiveOn) + ". Du bekommst sofort eine Kündigungsbestätigung. Zurücknehmen kannst du die Kündigung nicht selbst – nur nach Absprache mit der Verwaltung.";
    }

    /** Body for withdrawing a termination, or the validation error. */
    public final Pair buildWithdrawRequest(String reason) {
        reason.getClass();
        String trimmedReason = StringSearch.trim(reason).toString();
        // Unlike the confirm note, a withdrawal reason is required: a blank reason trims to length
        // zero and is rejected.
        if (trimmedReason.length() == 0) {
            return PairFactory.create(null, "Bitte einen Grund für die Rücknahme angeben.");
        }
        if (trimmedReason.length() > 1000) {
            return PairFactory.create(null, "Der Grund darf höchstens 1000 Zeichen haben.");
        }
        JsonObjectBuilder $this$buildJsonObject = new JsonObjectBuilder();
        JsonFields2.putString($this$buildJsonObject, "grund", trimmedReason);
        return PairFactory.create($this$buildJsonObject.build(), null);
    }

    /**
     * The German text shown after a failed call. For date-related error codes the
     * earliest possible end date is appended unless the message already names it.
     */
    public final String errorMessage(Throwable th, Transformer fallback) {
        th.getClass();
        fallback.getClass();
        // errorCode yields "" for anything that is not an ApiException.Http, so the date hint
        // below only applies to HTTP failures.
        String code = errorCode(th);
        boolean isHttp = th instanceof ApiException.Http;
        ApiException.Http httpException;
        if (isHttp) {
            httpException = (ApiException.Http) th;
        } else {
            httpException = null;
        }
        JsonObject body;
        if (httpException == null || (body = httpException.getDetails()) == null) {
            ApiException.Http apiException;
            if (th instanceof ApiException.Http) {
                apiException = (ApiException.Http) th;
            } else {
                apiException = null;
            }
            if (apiException != null) {
                body = apiException.getDetails();
            } else {
                body = null;
            }
        }
        // A 413 status returns the size message at once, before the fallback text or any error
        // code is consulted.
        if (isHttp && ((ApiException.Http) th).getStatusCode() == 413) {
            return "Der Nachweis ist zu groß (höchstens 20 MB).";
        }
        String earliest = JsonFields.INSTANCE.getString(body, "fruehestens");
        // The fallback transformer supplies the base message for every other case.
        String message = (String) fallback.apply2(th);
        // The hint is appended only for these four codes, when fruehestens is non-empty and the
        // message does not already contain the formatted date, so a server text that names the
        // date is not repeated.
        if (SetFactory.setOf(new String[]{"zu_frueh", "kein_monatsende", "zu_spaet", "ungueltig"}).contains(code) && earliest.length() > 0 && !StringSearch.contains(message, formatDate(earliest), false, 2, null)) {
            return message + " (Frühestes Vertragsende: " + formatDate(earliest) + ".)";
        }
        return message;
    }

    /** Error code from the response body of a failed call, or "". */
    public final String errorCode(Throwable th) {
        th.getClass();
        // Only HTTP failures carry a details body; the code field is read from it, and any other
        // throwable gives "".
        if (th instanceof ApiException.Http) {
            return JsonFields.INSTANCE.getString(((ApiException.Http) th).getDetails(), "code");
        }
        if (th instanceof ApiException.Http) {
            return JsonFields.INSTANCE.getString(((ApiException.Http) th).getDetails(), "code");
        }
        if (th instanceof ApiException.Http) {
            return JsonFields.INSTANCE.getString(((ApiException.Http) th).getDetails(), "code");
        }
        return "";
    }

    /** A 403 without an error code, or a problem response flagged as retryable. */
    public final boolean isForbidden(Throwable th) {
        th.getClass();
        if (th instanceof ApiException.Http) {
            ApiException.Http httpException = (ApiException.Http) th;
            // A 403 counts only when its body has an empty code; any RateLimited exception also
            // returns true, whatever its status.
            if (httpException.getStatusCode() == 403 && JsonFields.INSTANCE.getString(httpException.getDetails(), "code").length() == 0) {
                return true;
            }
        }
        return th instanceof ApiException.RateLimited;
    }

    /** True when the state is active and confirmed and the termination is not open. */
    public final boolean canRevoke(CancellationState cancellationState) {
        cancellationState.getClass();
        // Revoking needs an active, confirmed state; a missing Kuendigung is treated as not open,
        // so it allows revoking.
        if (cancellationState.isActive() && cancellationState.getConfirmedAt() != null) {
            Kuendigung kuendigung = cancellationState.getKuendigung();
            if (!ObjectUtils.safeEquals(kuendigung != null ? kuendigung.getStatus() : null, "offen")) {
                return true;
            }
        }
        return false;
    }

    /** Are any cancellation details present? */
    public final boolean hasCancellation(CancellationState cancellationState) {
        cancellationState.getClass();
        return cancellationState.getKuendigung() != null;
    }

    /** Text about the account lock for a cancellation. */
    public final String lockMessageFor(Kuendigung kuendigung) {
        kuendigung.getClass();
        return lockMessage(kuendigung.getBlockState(), kuendigung.getBlockedOn(), kuendigung.getBlockReason());
    }

    /** Text about the account lock after the contract ends, or "" if there is none. */
    public final String lockMessage(String blockState2, String blockedOn, String blockReason) {
        blockState2.getClass();
        blockedOn.getClass();
        blockReason.getClass();
        // Explicit block states win: fehler, laeuft and schon_gesperrt each map to a fixed text
        // regardless of blockedOn.
        switch (blockState2) {
            case "fehler":
                return "Automatische Sperre nach Vertragsende fehlgeschlagen – bitte manuell sperren.";
            case "laeuft":
                return "Automatische Sperre nach Vertragsende wird gerade ausgeführt.";
            case "schon_gesperrt":
                return "Nach Vertragsende: Zugang war bereits gesperrt.";
        }
        // Otherwise a gesperrt state or any non-empty blockedOn gives the locked text, using the
        // stored reason when present or a default description; every other case returns "".
        if (ObjectUtils.safeEquals(blockState2, "gesperrt") || blockedOn.length() > 0) {
            return "Gesperrt: " + ((blockReason.length() == 0 ? "automatisch nach Vertragsende (Kündigung)" : blockReason));
        }
        return "";
    }

    /** Display tone of the lock notice. */
    public final String lockSeverity(Kuendigung kuendigung) {
        kuendigung.getClass();
        // Only a failed automatic lock is shown in the stop tone; all others, including an empty
        // state, are quiet.
        if (ObjectUtils.safeEquals(kuendigung.getBlockState(), "fehler")) {
            return "stopp";
        }
        return "leise";
    }

    /** Dialog text after a successfully confirmed cancellation. */
    public final String statusMessage(Kuendigung kuendigung, boolean confirmedByAdmin) {
        kuendigung.getClass();
        // The base sentence differs by audience: the admin wording speaks of the freelancer in the
        // third person, the other addresses them directly.
        String base = confirmedByAdmin ? "Kündigung eingetragen. Vertragsende mit Ablauf des " + formatDate(kuendigung.getEffectiveOn()) + "." : "Deine Kündigung ist eingegangen. Dein Vertrag endet mit Ablauf des " + formatDate(kuendigung.getEffectiveOn()) + ".";
        Mail mail = kuendigung.getMail();
        String mailStatus = mail != null ? mail.getStatus() : null;
        // The mail suffix depends on mail status: gesendet and fehler each add an
        // audience-specific sentence, while a missing mail or any other status adds nothing.
        return base.concat(ObjectUtils.safeEquals(mailStatus, "gesendet") ? confirmedByAdmin ? " Die Bestätigung ging per E-Mail an den Freelancer." : " Die Bestätigung kommt zusätzlich per E-Mail." : ObjectUtils.safeEquals(mailStatus, "fehler") ? confirmedByAdmin ? " Die Bestätigungsmail ging nicht raus – bitte „Mail erneut senden“." : " Die Bestätigung liegt in deinen Unterlagen." : "");
    }

    public final List getFilterOptions() {
        return filterOptions;
    }

    /** URL-encodes a path or query value. */
    public final String encode(String value) {
        return ShiftService.companion.encode(value);
    }

    /** Default-argument form of buildClientBody: bit 0 of mask asks for a fresh client id. */
    public static JsonObject buildClientBody$default(TerminationFormHelper helper, String confirmationId, int mask, Object unused) {
        // Bit 0 set means the id argument was omitted, so the passed value is ignored and
        // ClientIdGenerator.INSTANCE.next() supplies one; with mask 0 the given id is used.
        return helper.buildClientBody((mask & 1) != 0 ? ClientIdGenerator.INSTANCE.next() : confirmationId);
    }

    /** Body that only carries the clientId. */
    public final JsonObject buildClientBody(String confirmationId) {
        confirmationId.getClass();
        JsonObjectBuilder $this$buildJsonObject = new JsonObjectBuilder();
        JsonFields2.putString($this$buildJsonObject, "clientId", confirmationId);
        return $this$buildJsonObject.build();
    }

    public final String listUrl(String status, String userId) {
        String userParam = null;
        // A null or empty status yields no parameter, which is how the empty Alle filter option
        // lists everything.
        String statusParam = (status == null || status.length() <= 0) ? null : "status=" + instance.encode(status);
        if (userId != null && userId.length() > 0) {
            userParam = "benutzerId=" + instance.encode(userId);
        }
        // Absent parameters are dropped; with both present the status comes first, for example
        // ?status=offen&benutzerId=u1 for status offen and user u1.
        List parts = ListFactory.listOfNotNull(new String[]{statusParam, userParam});
        if (parts.isEmpty()) {
            return "/api/verwaltung/kuendigungen";
        }
        return "/api/verwaltung/kuendigungen?" + IterableUtils.joinToString(parts, "&", null, null, 0, null, null, 62, null);
    }

    public final String previewUrl(String userId, String receivedAt) {
        userId.getClass();
        receivedAt.getClass();
        // Both values are encoded but not trimmed, unlike the form builders.
        return "/api/verwaltung/kuendigungen/vorschau?benutzerId=" + encode(userId) + "&eingangAm=" + encode(receivedAt);
    }

    public final String proofUrl(String id) {
        id.getClass();
        return "/api/verwaltung/kuendigungen/" + encode(id) + "/nachweis";
    }

    public final String confirmUrl(String id) {
        id.getClass();
        // This path sits under /api/kuendigung, not the /api/verwaltung prefix used by
        // adminConfirmUrl and the other admin paths.
        return "/api/kuendigung/" + encode(id) + "/bestaetigung";
    }

    public final String adminConfirmUrl(String id) {
        id.getClass();
        return "/api/verwaltung/kuendigungen/" + encode(id) + "/bestaetigung";
    }

    public final String mailUrl(String id) {
        id.getClass();
        return "/api/verwaltung/kuendigungen/" + encode(id) + "/mail";
    }

    public final String withdrawUrl(String id) {
        id.getClass();
        return "/api/verwaltung/kuendigungen/" + encode(id) + "/zuruecknehmen";
    }
}
