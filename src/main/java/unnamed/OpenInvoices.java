/*
 * Models the open-invoice response: a list of invoices, the server's open total in cents, the open
 * count and optional bank details for paying. Companion.fromJson turns a JsonElement into the
 * whole structure. It drops invoice entries whose id is empty and reads everything else through
 * JsonHelpers; the static fromJson only delegates to it. Invoice derives display text (title,
 * description, document path) from its raw strings. The outer class derives the payment hint, the
 * open summary and the first open number from the counts, the bank and the list. The open totals
 * come straight from the server and are never recomputed from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class OpenInvoices {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when the response has no usable bank object; hasPaymentReference then reports no
     * reference.
     */
    public final BankDetails bank;
    public final List<Invoice> invoices;
    /**
     * openCents and openCount come from offenCent and offenAnzahl, independent of the parsed list,
     * so they can differ from what the list holds.
     */
    public final int openCents;
    public final int openCount;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns null when the element is not an object. For each entry in rechnungen the id is
         * read first, and an entry with an empty id is left out, so the list can be shorter than
         * the array. Only id and betragCent use the get variants; every other invoice string goes
         * through readString.
         */
        public final OpenInvoices fromJson(JsonElement el) {
            JsonObject root = JsonHelpers.INSTANCE.asObject(el);
            if (root == null) {
                return null;
            }
            Iterable<JsonObject> rawInvoices = JsonHelpers.INSTANCE.asObjectList((JsonElement) root.get("rechnungen"));
            ArrayList<Invoice> result = new ArrayList<>();
            for (JsonObject it : rawInvoices) {
                String id = JsonHelpers.INSTANCE.getString(it, "id");
                Invoice invoice = null;
                // entries without an id are skipped
                if (id.length() != 0) {
                    invoice = new Invoice(
                            id,
                            readString(it, "rechnungsnummer"),
                            readString(it, "zeitraum"),
                            JsonHelpers.INSTANCE.getInt(it, "betragCent"),
                            readString(it, "faellig"),
                            readString(it, "notiz"),
                            readString(it, "status"),
                            readString(it, "bezahltAm"),
                            readString(it, "verwendungszweck"),
                            readString(it, "adresse"));
                }
                if (invoice != null) {
                    result.add(invoice);
                }
            }
            // The totals are read after the list is built and do not depend on which entries were
            // skipped.
            int openCents = JsonHelpers.INSTANCE.getInt(root, "offenCent");
            int openCount = JsonHelpers.INSTANCE.getInt(root, "offenAnzahl");
            // The bank fields use optString, as the invoice strings do.
            JsonObject bankObj = JsonHelpers.INSTANCE.asObject((JsonElement) root.get("bank"));
            BankDetails bank = null;
            if (bankObj != null) {
                bank = new BankDetails(
                        JsonHelpers.INSTANCE.optString(bankObj, "empfaenger"),
                        JsonHelpers.INSTANCE.optString(bankObj, "iban"),
                        JsonHelpers.INSTANCE.optString(bankObj, "bic"));
            }
            return new OpenInvoices(result, openCents, openCount, bank);
        }

        /**
         * Shorthand for optString, used for every optional invoice string so that all of them are
         * read the same way.
         */
        public static final String readString(JsonObject jsonObject, String str) {
            return JsonHelpers.INSTANCE.optString(jsonObject, str);
        }
    }

    /** The parse under the name the Kotlin page calls (OpenInvoices.fromJson). */
    public static OpenInvoices fromJson(JsonElement el) {
        return Companion.fromJson(el);
    }

    /** hasPaymentReference as the page reads it (r.hasPaymentReference). */
    public final boolean getHasPaymentReference() {
        return hasPaymentReference();
    }

    /**
     * One invoice of the agency to the model, as /api/modell/rechnungen lists it. A non-empty
     * adresse is where its PDF lies; otherwise /api/modell/rechnungen/<id>/datei.
     */
    public static final class Invoice {
        private final String id;
        private final String invoiceNumber;
        private final String period;
        private final int amountCents;
        private final String dueDate;
        private final String note;
        /**
         * getDescription shows the due date for any status except exactly "bezahlt", while
         * getFirstOpenNumber accepts only exactly "offen".
         */
        private final String status;
        private final String paidAt;
        private final String paymentReference;
        private final String address;

        public Invoice(String id, String invoiceNumber, String period, int amountCents, String dueDate, String note,
                String status, String paidAt, String paymentReference, String address) {
            this.id = id;
            this.invoiceNumber = invoiceNumber;
            this.period = period;
            this.amountCents = amountCents;
            this.dueDate = dueDate;
            this.note = note;
            this.status = status;
            this.paidAt = paidAt;
            this.paymentReference = paymentReference;
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public int getAmountCents() {
            return amountCents;
        }

        public String getStatus() {
            return status;
        }

        public String getPaidAt() {
            return paidAt;
        }

        /** The number of the invoice; empty where it has none (the viewer then says "Rechnung"). */
        public String getTitle() {
            // For example, invoiceNumber "17" gives "Rechnung 17". An empty number gives "" rather
            // than "Rechnung ".
            return invoiceNumber.isEmpty() ? "" : "Rechnung " + invoiceNumber;
        }

        /** Service period, due date while open, note: joined with " · ". */
        public String getDescription() {
            // Worked example: period "P", dueDate "D", note "N" and status "offen" give "P ·
            // fällig <D formatted> · N". With status "bezahlt" the due part is dropped, giving "P
            // · N". If all three are empty, the result is an empty string.
            List<String> parts = new ArrayList<>();
            if (!period.isEmpty()) parts.add(period);
            if (!"bezahlt".equals(status) && !dueDate.isEmpty()) parts.add("fällig " + GermanFormatter.INSTANCE.formatGermanDate(dueDate));
            if (!note.isEmpty()) parts.add(note);
            return String.join(" \u00b7 ", parts);
        }

        public String getDocumentUrl() {
            // An empty address falls back to the route built from the id; for example, id "42"
            // gives "/api/modell/rechnungen/42/datei". A non-empty address is returned unchanged.
            return address.isEmpty() ? "/api/modell/rechnungen/" + id + "/datei" : address;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Invoice)) return false;
            Invoice other = (Invoice) o;
            // Compares all ten fields. hashCode hashes the same ten fields, which keeps the two
            // consistent.
            return id.equals(other.id) && invoiceNumber.equals(other.invoiceNumber) && period.equals(other.period)
                    && amountCents == other.amountCents && dueDate.equals(other.dueDate) && note.equals(other.note)
                    && status.equals(other.status) && paidAt.equals(other.paidAt)
                    && paymentReference.equals(other.paymentReference) && address.equals(other.address);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(id, invoiceNumber, period, amountCents, dueDate, note, status, paidAt, paymentReference, address);
        }
    }

    /** The agency's bank account that the model pays to. */
    public static final class BankDetails {
        private final String recipient;
        private final String iban;
        private final String bic;

        public BankDetails(String recipient, String iban, String bic) {
            this.recipient = recipient;
            this.iban = iban;
            this.bic = bic;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getIban() {
            return iban;
        }

        public String getBic() {
            return bic;
        }

        /** What a transfer needs at least: the IBAN. */
        public String getReference() {
            return iban;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and the hash both cover all three fields.
            return o instanceof BankDetails && recipient.equals(((BankDetails) o).recipient)
                    && iban.equals(((BankDetails) o).iban) && bic.equals(((BankDetails) o).bic);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(recipient, iban, bic);
        }

        @Override
        public String toString() {
            return "Bank(empfaenger=" + recipient + ", iban=" + iban + ", bic=" + bic + ")";
        }
    }

    public OpenInvoices(List<Invoice> invoices, int openCents, int openCount, BankDetails bank) {
        this.invoices = invoices;
        this.openCents = openCents;
        this.openCount = openCount;
        this.bank = bank;
    }

    public final BankDetails getBank() {
        return this.bank;
    }

    /**
     * True only when the server reports at least one open invoice and the bank details carry a
     * non-empty IBAN. A null bank, an empty IBAN or an openCount of 0 or less all give false.
     */
    public final boolean hasPaymentReference() {
        if (this.openCount > 0) {
            BankDetails bank = this.bank;
            CharSequence reference = bank != null ? bank.getReference() : null;
            if (reference != null && reference.length() != 0) {
                return true;
            }
        }
        return false;
    }

    public final int getOpenCount() {
        return this.openCount;
    }

    public final int getOpenCents() {
        return this.openCents;
    }

    public final String describeOpen() {
        // Singular only for exactly 1: a count of 1 gives "noch offen · 1 Rechnung", while 0 or 3
        // end in "Rechnungen".
        int i = this.openCount;
        return "noch offen \u00b7 " + i + " " + (i == 1 ? "Rechnung" : "Rechnungen");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenInvoices)) {
            return false;
        }
        OpenInvoices other = (OpenInvoices) o;
        if (!Intrinsics.areEqual(this.invoices, other.invoices)) {
            return false;
        }
        if (this.openCents != other.openCents) {
            return false;
        }
        if (this.openCount != other.openCount) {
            return false;
        }
        return Intrinsics.areEqual(this.bank, other.bank);
    }

    public final List<Invoice> getInvoices() {
        return this.invoices;
    }

    // invoice number of the first open invoice, or a generic placeholder
    public final String getFirstOpenNumber() {
        // Scans the list in order and stops at the first invoice whose status is exactly "offen".
        // The placeholder is returned when there is no such invoice or its number is empty.
        Iterator<Invoice> it = this.invoices.iterator();
        Invoice firstOpen = null;
        while (it.hasNext()) {
            Invoice next = it.next();
            if (Intrinsics.areEqual(next.getStatus(), "offen")) {
                firstOpen = next;
                break;
            }
        }
        String nr = firstOpen != null ? firstOpen.getInvoiceNumber() : null;
        if (nr != null && nr.length() > 0) {
            return nr;
        }
        return "die Rechnungsnummer";
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares; a null bank counts as 0.
        int result = ((this.invoices.hashCode() * 31 + Integer.hashCode(this.openCents)) * 31 + Integer.hashCode(this.openCount)) * 31;
        BankDetails bank = this.bank;
        return result + (bank == null ? 0 : bank.hashCode());
    }

    @Override
    public String toString() {
        return "ModellRechnungen(rechnungen=" + this.invoices + ", offenCent=" + this.openCents + ", offenAnzahl=" + this.openCount + ", bank=" + this.bank + ")";
    }
}
