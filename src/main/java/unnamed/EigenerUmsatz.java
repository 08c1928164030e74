/*
 * Summarizes a list of FreelancerInvoice objects into three cent totals held in an immutable value
 * class. summarize keeps invoices whose status is "eingereicht", "geprueft" or "bezahlt" and sums
 * their amounts through centsOf. It also sums the "bezahlt" subset separately. It then divides the
 * first sum by the number of months from the earliest parseable invoice month through the current
 * month. centsOf and parseMonthIndex turn amount and month strings into numbers, falling back to 0
 * or null on text they cannot read.
 */
package unnamed;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
public final class EigenerUmsatz {

    public static final Companion Companion = new Companion(null);

    public final int abgerechnetCent;
    public final int ausgezahltCent;
    public final int schnittCent;

    public EigenerUmsatz(int abgerechnetCent, int ausgezahltCent, int schnittCent) {
        this.abgerechnetCent = abgerechnetCent;
        this.ausgezahltCent = ausgezahltCent;
        this.schnittCent = schnittCent;
    }

    /**
     * Bits 1, 2 and 4 of the mask replace the matching argument with 0, so a mask of 7 yields
     * EigenerUmsatz(0, 0, 0) whatever values were passed.
     */
    public /*synthetic*/ EigenerUmsatz(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? 0 : i2, (i4 & 4) != 0 ? 0 : i3);
    }

    public final int getAbgerechnetCent() {
        return this.abgerechnetCent;
    }

    public final int getAusgezahltCent() {
        return this.ausgezahltCent;
    }

    public final int getSchnittCent() {
        return this.schnittCent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EigenerUmsatz)) {
            return false;
        }
        EigenerUmsatz other = (EigenerUmsatz) obj;
        if (this.abgerechnetCent != other.abgerechnetCent) {
            return false;
        }
        if (this.ausgezahltCent != other.ausgezahltCent) {
            return false;
        }
        return this.schnittCent == other.schnittCent;
    }

    @Override
    public int hashCode() {
        // Mixes all three fields with the multiplier 31, so objects that are equal under equals
        // also hash alike.
        return (((Integer.hashCode(this.abgerechnetCent) * 31) + Integer.hashCode(this.ausgezahltCent)) * 31) + Integer.hashCode(this.schnittCent);
    }

    @Override
    public String toString() {
        return "EigenerUmsatz(" + "abgerechnetCent=" + this.abgerechnetCent + ", " + "ausgezahltCent=" + this.ausgezahltCent + ", " + "schnittCent=" + this.schnittCent + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        public /*synthetic*/ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only bit 2 of the mask is read: when it is set, the current wall-clock time replaces
         * nowMillis. The list is always passed through as given.
         */
        public static /* synthetic */ EigenerUmsatz summarizeDefault(Companion companion, List list, long j, int i, Object obj) {
            if ((i & 2) != 0) {
                j = System.currentTimeMillis();
            }
            return companion.summarize(list, j);
        }

        /**
         * Returns abgerechnetCent as the sum over relevant invoices, ausgezahltCent as the sum
         * over the "bezahlt" ones among them, and schnittCent as the monthly average. An empty
         * list, or one with no relevant invoice, gives 0 for all three.
         */
        public final EigenerUmsatz summarize(List<FreelancerInvoice> list, long nowMillis) {
            List relevante = new ArrayList();
            for (Object element : list) {
                FreelancerInvoice invoice = (FreelancerInvoice) element;
                // A null status is compared as the empty string, which is not in the set, so an
                // invoice without a status drops out of every sum.
                Set statuses = SetsKt.setOf(new String[]{"eingereicht", "geprueft", "bezahlt"});
                String status = invoice.getStatus();
                if (statuses.contains(status != null ? status : "")) {
                    relevante.add(element);
                }
            }
            List<FreelancerInvoice> relevante2 = relevante;
            int billed = 0;
            for (FreelancerInvoice invoice2 : relevante2) {
                // A null or unparseable amount counts as 0 cents, but the invoice stays relevant
                // and can still set the start month below.
                billed += EigenerUmsatz.Companion.centsOf(invoice2.getAmount());
            }
            List paid = new ArrayList();
            for (Object element : relevante2) {
                // Filters the already relevant list, so the paid total never includes an invoice
                // that was excluded above.
                if (ObjectUtils.safeEquals(((FreelancerInvoice) element).getStatus(), "bezahlt")) {
                    paid.add(element);
                }
            }
            List<FreelancerInvoice> list2 = paid;
            int paid2 = 0;
            for (FreelancerInvoice invoice3 : list2) {
                paid2 += EigenerUmsatz.Companion.centsOf(invoice3.getAmount());
            }
            // The current month is taken in the zone from DateTimeUtils.getBerlinZone(), not in
            // UTC, so it is the month of that zone's local date.
            ZonedDateTime now = Instant.ofEpochMilli(nowMillis).atZone(DateTimeUtils.INSTANCE.getBerlinZone());
            // Encodes year and month as year*12+month, the same scale parseMonthIndex uses. March
            // 2024 becomes 2024*12+3 = 24291, so month spans are plain subtraction.
            int currentMonthIndex = (now.getYear() * 12) + now.getMonthValue();
            Collection arrayList = new ArrayList();
            for (FreelancerInvoice invoice4 : relevante2) {
                // An invoice whose month does not parse is skipped only here; its amount still
                // counts in billed.
                Integer parsed = EigenerUmsatz.Companion.parseMonthIndex(invoice4.getMonth());
                if (parsed != null) {
                    arrayList.add(parsed);
                }
            }
            // The start is the earliest parseable month, whatever the list order. Example:
            // billed 30000, start 2024-01, now 2024-03 gives 3 months and an average of 10000. A
            // start after now is clamped to 1 month.
            Integer start = arrayList.isEmpty() ? null : (Integer) Collections.min(arrayList);
            if (start != null) {
                // average per month from the first month up to the current one, at least one month
                int average = MathUtils.roundToInt((double) billed / Math.max(1, currentMonthIndex - start.intValue() + 1));
                return new EigenerUmsatz(billed, paid2, average);
            }
            // Without any parseable month there is no span to divide by, so the average is 0 even
            // when billed is positive.
            return new EigenerUmsatz(billed, paid2, 0);
        }

        /**
         * Turns commas into points before parsing, so "12,50" and "12.50" both give 1250 cents.
         * Null or unparseable text gives 0.
         */
        public final int centsOf(String str) {
            if (str == null) {
                return 0;
            }
            String value = StringsKt.replace(str, ",", ".", false);
            if (value == null) {
                return 0;
            }
            Double d = NumberParser.parseDoubleOrNull(value);
            if (d == null) {
                return 0;
            }
            return MathUtils.roundToInt(d.doubleValue() * 100.0);
        }

        /**
         * Accepts exactly two dash-separated parts with a month from 1 to 12. "2024-03" gives
         * 24291, while "2024-13", "2024", "2024-03-01" and null all give null.
         */
        public final Integer parseMonthIndex(String str) {
            List parts = StringsKt.split(str == null ? "" : str, new String[]{"-"}, false, 0);
            if (parts.size() != 2) {
                return null;
            }
            Integer num = IntParser.toIntOrNull((String) parts.get(0));
            if (num == null) {
                return null;
            }
            int year = num.intValue();
            Integer num2 = IntParser.toIntOrNull((String) parts.get(1));
            if (num2 == null) {
                return null;
            }
            int mon = num2.intValue();
            if (1 <= mon && mon < 13) {
                return Integer.valueOf((year * 12) + mon);
            }
            return null;
        }
    }
}
