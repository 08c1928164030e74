/*
 * Immutable state of a form that either submits invoice details (mode HLA: service, date range,
 * amount, note) or uploads a file (mode HOCHLADEN: month, amount, note, file). The check methods
 * feed getCanSubmit, which gates submission on outside flags and on the active mode's required
 * fields. The label and message methods all build on getPlatformName and getPeriodLabel.
 * toSubmitParams and toParams turn the fields into request parameters, and toDeliveryResult turns
 * a JSON response into a message. Because every field is final, an edited form is a new instance
 * made with copy or copyDefaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
import kotlin.Pair;
/**
 * Formularmodell für das Absenden bzw. Hochladen einer Rechnung.
 */
public final class InvoiceForm {

    /**
     * Holds no state or members; it exists only as the static companion instance.
     */
    public static final Companion Companion = new Companion(null);

    public final SubmissionMode mode;

    public final String platformId;

    /**
     * Platform entries that platformId is looked up in; it is never null, but it may be empty.
     */
    public final List platforms;

    public final String service;

    public final String fromDate;

    public final String toDate;

    public final String amount;

    public final String note;

    public final String upMonth;

    public final String upAmount;

    public final String upNote;

    /**
     * The only field allowed to be null, meaning no file has been chosen yet; every other
     * constructor argument is null-checked through getClass.
     */
    public final String fileName;

    /**
     * Any non-empty text here blocks submission in HLA mode, because getCanSubmit requires an
     * empty string.
     */
    public final String taxNote;

    public InvoiceForm(SubmissionMode mode, String platformId, List platforms, String service,
                       String fromDate, String toDate, String amount, String note, String upMonth,
                       String upAmount, String upNote, String fileName, String taxNote) {
        // Each getClass call throws NullPointerException for a null argument. fileName is
        // deliberately not checked.
        mode.getClass();
        platformId.getClass();
        platforms.getClass();
        service.getClass();
        fromDate.getClass();
        toDate.getClass();
        amount.getClass();
        note.getClass();
        upMonth.getClass();
        upAmount.getClass();
        upNote.getClass();
        taxNote.getClass();
        this.mode = mode;
        this.platformId = platformId;
        this.platforms = platforms;
        this.service = service;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.amount = amount;
        this.note = note;
        this.upMonth = upMonth;
        this.upAmount = upAmount;
        this.upNote = upNote;
        this.fileName = fileName;
        this.taxNote = taxNote;
    }

    public /* synthetic */ InvoiceForm(SubmissionMode submissionMode, String str, List list, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i swaps in a default for one argument: bit 1 gives mode HLA, bit 4 an
        // empty list, bit 2048 a null fileName, and every other bit an empty string. For example,
        // i = 2 | 8 = 10 resets platformId and service to "".
        this((i & 1) != 0 ? SubmissionMode.HLA : submissionMode, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? ListFactory.emptyList() : list, (i & 8) != 0 ? "" : str2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? "" : str4, (i & 64) != 0 ? "" : str5, (i & 128) != 0 ? "" : str6, (i & 256) != 0 ? "" : str7, (i & 512) != 0 ? "" : str8, (i & 1024) != 0 ? "" : str9, (i & 2048) != 0 ? null : str10, (i & 4096) != 0 ? "" : str11);
    }

    public final SubmissionMode getMode() {
        return this.mode;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getService() {
        return this.service;
    }

    public final String getFromDate() {
        return this.fromDate;
    }

    public final String getToDate() {
        return this.toDate;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getNote() {
        return this.note;
    }

    /** Im Upload-Modus gewählter Monat. */
    public final String getUpMonth() {
        return this.upMonth;
    }

    public final String getUpAmount() {
        return this.upAmount;
    }

    public final String getUpNote() {
        return this.upNote;
    }

    /** Im Upload-Modus gewählte Datei (null = noch keine Datei). */
    public final String getFileName() {
        return this.fileName;
    }

    public final String getTaxNote() {
        return this.taxNote;
    }

    /** Name der gewählten Plattform; leer, wenn sie nicht in der Liste steht. */
    public final String getPlatformName() {
        // Linear search for the first platform whose id equals platformId. If none matches, or the
        // matching platform's name is null, the result is "".
        Object match;
        Iterator it = this.platforms.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            if (ObjectUtils.safeEquals(((Platform) next).getId(), this.platformId)) {
                match = next;
                break;
            }
        }
        Platform platform = (Platform) match;
        String name = platform != null ? platform.getName() : null;
        return name != null ? name : "";
    }

    public final String formatPeriod() {
        // Equal dates give one formatted date. Otherwise it gives "from – to" joined by an en
        // dash, with both ends passed through reverseDashDate.
        if (ObjectUtils.safeEquals(this.fromDate, this.toDate)) {
            return GermanFormatter.INSTANCE.reverseDashDate(this.toDate);
        }
        return GermanFormatter.INSTANCE.reverseDashDate(this.fromDate) + " \u2013 " + GermanFormatter.INSTANCE.reverseDashDate(this.toDate);
    }

    public final boolean isServiceValid() {
        // Requires at least three characters after trimming, so " ab " trims to "ab" (length 2)
        // and fails.
        return StringFunctions.trim(this.service).toString().length() >= 3;
    }

    public final boolean isDateRangeValid() {
        // Plain lexicographic String comparison, which matches date order only when both strings
        // have the same width with the year first. Two empty strings count as a valid range.
        return this.fromDate.compareTo(this.toDate) <= 0;
    }

    /**
     * Converts the parser's result to a whole long and divides by 100, so a parsed 1234 becomes
     * 12.34 and any fractional part of the parsed number is dropped first. The result is null when
     * the parser returns null.
     */
    public final Double parseAmount(String raw) {
        raw.getClass();
        Number parsed = NumberParser.INSTANCE.parse(raw);
        if (parsed == null) {
            return null;
        }
        return Double.valueOf(parsed.longValue() / 100.0d);
    }

    public final boolean hasPositiveAmount() {
        Double parsed = parseAmount(this.amount);
        // An unreadable amount counts as 0.0, so it never passes as positive.
        double v = parsed != null ? parsed.doubleValue() : 0.0d;
        return v > 0.0d;
    }

    /** Ein Betrag gilt erst als ungültig, wenn etwas eingegeben wurde, das sich nicht lesen lässt. */
    public final boolean getAmountInvalid() {
        // A blank amount is not flagged as invalid, but it still fails hasPositiveAmount, so
        // getCanSubmit stays false without showing an error.
        return (StringFunctions.isBlank(this.amount) || parseAmount(this.amount) != null) ? false : true;
    }

    /** Upload-Betrag ist leer oder lesbar. */
    public final boolean isUpAmountValid() {
        return StringFunctions.isBlank(this.upAmount) || parseAmount(this.upAmount) != null;
    }

    /** Absenden ist möglich, wenn nichts blockiert und die Pflichtfelder des Modus gültig sind; Upload braucht zusätzlich eine gewählte Datei. */
    public final boolean getCanSubmit(boolean locked, boolean submitting, boolean duplicateOpen) {
        // The outside flags and the platform check apply to both modes, so an unknown platformId
        // blocks HLA submission and upload alike.
        if (locked || submitting || duplicateOpen || !containsPlatform()) {
            return false;
        }
        switch (this.mode) {
            case HLA:
                // HLA needs a valid service, from not after to, an amount above zero, and an empty
                // tax note.
                if (isServiceValid() && isDateRangeValid() && hasPositiveAmount() && this.taxNote.length() == 0) {
                    return true;
                }
                return false;
            case HOCHLADEN:
                // Upload accepts a blank upAmount; only an entered amount that cannot be parsed,
                // or a missing file, blocks it.
                return this.fileName != null && isUpAmountValid();
            default:
                // Reached only for a SubmissionMode constant not handled by the cases above.
                BranchErrors.noWhenBranchMatched();
                return false;
        }
    }

    public final boolean containsPlatform() {
        // Same id matching as getPlatformName, but it yields only whether a match exists.
        if (this.platforms.isEmpty()) {
            return false;
        }
        Iterator it = this.platforms.iterator();
        while (it.hasNext()) {
            if (ObjectUtils.safeEquals(((Platform) it.next()).getId(), this.platformId)) {
                return true;
            }
        }
        return false;
    }

    public final String getPeriodLabel() {
        // HLA shows the date range, while upload shows only the chosen month. When the platform is
        // known, its name is put first, as in "Name, period".
        String value = this.mode == SubmissionMode.HLA ? formatPeriod() : GermanFormatter.INSTANCE.reverseDashDate(this.upMonth);
        if (getPlatformName().length() == 0) {
            return value;
        }
        return getPlatformName() + ", " + value;
    }

    /** Beschriftung abhängig vom Modus. */
    public final String getActionLabel() {
        return this.mode == SubmissionMode.HLA ? "Rechnung absenden" : "Rechnung hochladen";
    }

    /** Beschriftung des Hauptbuttons; hängt an Modus und Duplikat-Kontext. */
    public final String getSubmitLabel(boolean duplicateOpen) {
        if (duplicateOpen) {
            return this.mode == SubmissionMode.HLA ? "Trotzdem absenden" : "Trotzdem hochladen";
        }
        return this.mode == SubmissionMode.HLA ? "Absenden" : "Hochladen";
    }

    /** Text für das Bestätigungs-Popup beim Absenden. */
    public final String getConfirmMessage() {
        String period = getPeriodLabel();
        // Both variants embed getPeriodLabel; only the verb differs by mode.
        return this.mode == SubmissionMode.HLA ? "Rechnung (" + period + ") jetzt an HLA absenden?" : "Rechnung (" + period + ") jetzt an HLA hochladen?";
    }

    /** Erfolgsmeldung; der übergebene Zusatz (z.B. die Rechnungsnummer) wird nach dem Zeitraum eingefügt. */
    public final String buildConfirmationMessage(String invoiceSuffix) {
        invoiceSuffix.getClass();
        // The suffix is inserted directly after the period with no separator, so callers supply
        // their own leading space, as toDeliveryResult does with " (Nr. …)".
        return "Deine Rechnung für " + getPeriodLabel() + invoiceSuffix + " ist erfolgreich eingegangen.";
    }

    /** Felder für das Absenden an HLA. */
    public final Map toSubmitParams() {
        // Builds the HLA request fields. plattformId is left out when empty, service and amount
        // are sent trimmed, and the note key appears only if the trimmed note is non-empty.
        Map fields = MapFactory.mutableMap();
        if (this.platformId.length() > 0) {
            fields.put("plattformId", this.platformId);
        }
        fields.put("zeitraumVon", this.fromDate);
        fields.put("zeitraumBis", this.toDate);
        fields.put("leistung", StringFunctions.trim(this.service).toString());
        fields.put("betrag", StringFunctions.trim(this.amount).toString());
        String trimmedNote = StringFunctions.trim(this.note).toString();
        if (trimmedNote.length() <= 0) {
            trimmedNote = null;
        }
        if (trimmedNote != null) {
            fields.put("notiz", trimmedNote);
        }
        return fields;
    }

    public final List toParams() {
        // Builds the upload fields as ordered name/value pairs. monat is always present, while
        // plattformId, betrag and notiz are left out when empty after trimming. The file itself is
        // not part of this list.
        ArrayList parameters = new ArrayList();
        if (this.platformId.length() > 0) {
            parameters.add(PairFactory.of("plattformId", this.platformId));
        }
        parameters.add(PairFactory.of("monat", this.upMonth));
        String trimmedUpAmount = StringFunctions.trim(this.upAmount).toString();
        if (trimmedUpAmount.length() <= 0) {
            trimmedUpAmount = null;
        }
        if (trimmedUpAmount != null) {
            parameters.add(PairFactory.of("betrag", trimmedUpAmount));
        }
        String trimmedUpNote = StringFunctions.trim(this.upNote).toString();
        String upNoteValue = trimmedUpNote.length() > 0 ? trimmedUpNote : null;
        if (upNoteValue != null) {
            parameters.add(PairFactory.of("notiz", upNoteValue));
        }
        return parameters;
    }

    public final boolean isDuplicate(List invoices) {
        invoices.getClass();
        // The month key is toDate in HLA mode and upMonth in upload mode, so only the end of a
        // range is compared. The trailing null with mask 8 leaves the last parameter at its
        // declared default.
        return InvoiceDuplicates.hasExistingInvoice$default(InvoiceDuplicates.INSTANCE, invoices, this.platformId, this.mode == SubmissionMode.HLA ? this.toDate : this.upMonth, null, 8, null);
    }

    /** Duplikat-Warnung: fester Freitext, der Plattform + betroffenen Monat benennt. */
    public final String getDuplicateWarning() {
        // Like isDuplicate, it names only toDate (HLA) or upMonth (upload), not the full range.
        // The platform prefix is dropped when the name is empty.
        String period = GermanFormatter.INSTANCE.reverseDashDate(this.mode == SubmissionMode.HLA ? this.toDate : this.upMonth);
        return "Für " + (getPlatformName().length() == 0 ? "" : getPlatformName() + ", ") + period + " gibt es schon eine Rechnung. Trotzdem eine weitere " + (this.mode == SubmissionMode.HLA ? "absenden" : "hochladen") + "?";
    }

    /** Ergebnistext nach dem Absenden/Hochladen. Bei "abgelehnt" wird der Grund angehängt. */
    public final Pair toDeliveryResult(JsonObject data) {
        // Returns a Pair with exactly one non-null side: first holds the success text, second
        // holds the rejection text.
        String asSuffix;
        data.getClass();
        JsonFields jsonFields = JsonFields.INSTANCE;
        String invoiceNumber = jsonFields.getString(data, "rechnungsnummer");
        // An empty rechnungsnummer is treated as absent. "R-7", for example, yields the suffix "
        // (Nr. R-7)".
        if (invoiceNumber.length() <= 0) {
            invoiceNumber = null;
        }
        if (invoiceNumber == null) {
            asSuffix = "";
        } else {
            asSuffix = " (Nr. " + invoiceNumber + ")";
        }
        // Only the exact status "abgelehnt" counts as a rejection; any other status, including a
        // missing one, falls through to the success message.
        if (ObjectUtils.safeEquals(jsonFields.getString(data, "status"), "abgelehnt")) {
            String reason = jsonFields.getString(data, "grund");
            String n = reason.length() > 0 ? reason : null;
            String reasonText = n != null ? " Grund: " + n : "";
            return PairFactory.of(null, "Deine Rechnung für " + getPeriodLabel() + asSuffix + " wurde inzwischen abgelehnt." + reasonText);
        }
        String n2 = buildConfirmationMessage(asSuffix);
        // Appends the formatted note after a space when NoteFormatter returns one.
        String note = NoteFormatter.INSTANCE.formatNote(data);
        return PairFactory.of(n2 + (note != null ? " " + note : ""), null);
    }

    public static /* synthetic */ String buildConfirmationMessageDefaults(InvoiceForm invoiceForm, String str, int i, Object obj) {
        // Bit 1 of i replaces the suffix with "", giving the message with no invoice number.
        if ((i & 1) != 0) {
            str = "";
        }
        return invoiceForm.buildConfirmationMessage(str);
    }

    public static /* synthetic */ InvoiceForm copyDefaults(InvoiceForm invoiceForm, SubmissionMode submissionMode, String str, List list, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, int i, Object obj) {
        // Each set bit keeps the current field value instead of the passed argument, using the
        // same bit order as the defaulting constructor. For example, i = 8191 (all 13 bits)
        // returns an equal copy.
        return invoiceForm.copy((i & 1) != 0 ? invoiceForm.mode : submissionMode, (i & 2) != 0 ? invoiceForm.platformId : str, (i & 4) != 0 ? invoiceForm.platforms : list, (i & 8) != 0 ? invoiceForm.service : str2, (i & 16) != 0 ? invoiceForm.fromDate : str3, (i & 32) != 0 ? invoiceForm.toDate : str4, (i & 64) != 0 ? invoiceForm.amount : str5, (i & 128) != 0 ? invoiceForm.note : str6, (i & 256) != 0 ? invoiceForm.upMonth : str7, (i & 512) != 0 ? invoiceForm.upAmount : str8, (i & 1024) != 0 ? invoiceForm.upNote : str9, (i & 2048) != 0 ? invoiceForm.fileName : str10, (i & 4096) != 0 ? invoiceForm.taxNote : str11);
    }

    /**
     * Repeats the constructor's null checks, leaving only str10 (fileName) nullable.
     */
    public final InvoiceForm copy(SubmissionMode submissionMode, String str, List list, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        submissionMode.getClass();
        str.getClass();
        list.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
        str6.getClass();
        str7.getClass();
        str8.getClass();
        str9.getClass();
        str11.getClass();
        return new InvoiceForm(submissionMode, str, list, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11);
    }

    /**
     * Labels each value with a German field name (weg for mode, dateiName for fileName, and so
     * on), so logged output uses those names rather than the Java field names.
     */
    public String toString() {
        SubmissionMode submissionMode = this.mode;
        String str = this.platformId;
        List list = this.platforms;
        String str2 = this.service;
        String str3 = this.fromDate;
        String str4 = this.toDate;
        String str5 = this.amount;
        String str6 = this.note;
        String monthTag = this.upMonth;
        String str7 = this.upAmount;
        String str8 = this.upNote;
        String str9 = this.fileName;
        String str10 = this.taxNote;
        return "RechnungFormular(weg=" + submissionMode + ", plattform=" + str + ", plattformen=" + list + ", leistung=" + str2 + ", von=" + str3 + ", bis=" + str4 + ", betrag=" + str5 + ", notiz=" + str6 + ", upMonat=" + monthTag + ", upBetrag=" + str7 + ", upNotiz=" + str8 + ", dateiName=" + str9 + ", steuerHinweis=" + str10 + ')';
    }

    public int hashCode() {
        // Uses the usual 31-multiplier chain over all 13 fields in declaration order; a null
        // fileName contributes 0.
        int result = this.mode.hashCode();
        int result2 = (((((result * 31) + this.platformId.hashCode()) * 31) + this.platforms.hashCode()) * 31) + this.service.hashCode();
        int result3 = (((((result2 * 31) + this.fromDate.hashCode()) * 31) + this.toDate.hashCode()) * 31) + this.amount.hashCode();
        int result4 = (((((result3 * 31) + this.note.hashCode()) * 31) + this.upMonth.hashCode()) * 31) + this.upAmount.hashCode();
        int hashCode = ((result4 * 31) + this.upNote.hashCode()) * 31;
        String str2 = this.fileName;
        return ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.taxNote.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceForm)) {
            return false;
        }
        InvoiceForm other = (InvoiceForm) obj;
        // mode is compared by identity since it is an enum constant; every other field uses
        // null-tolerant equality, matching the fields used in hashCode.
        if (this.mode != other.mode || !ObjectUtils.safeEquals(this.platformId, other.platformId) || !ObjectUtils.safeEquals(this.platforms, other.platforms) || !ObjectUtils.safeEquals(this.service, other.service) || !ObjectUtils.safeEquals(this.fromDate, other.fromDate) || !ObjectUtils.safeEquals(this.toDate, other.toDate) || !ObjectUtils.safeEquals(this.amount, other.amount) || !ObjectUtils.safeEquals(this.note, other.note) || !ObjectUtils.safeEquals(this.upMonth, other.upMonth) || !ObjectUtils.safeEquals(this.upAmount, other.upAmount) || !ObjectUtils.safeEquals(this.upNote, other.upNote) || !ObjectUtils.safeEquals(this.fileName, other.fileName) || !ObjectUtils.safeEquals(this.taxNote, other.taxNote)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
