/*
 * Helpers over lists of FreelancerInvoice records that build German UI strings and detect when
 * another invoice already covers a platform and month. hasExistingInvoice is the core check:
 * submitDraftWarning calls it to choose between a plain confirmation and a duplicate warning.
 * isUnlisted and isUnassignedDraft compare an invoice's platform id with a caller-supplied list of
 * known ids, and countDrafts and filterDrafts apply them to each invoice. Months are compared as
 * strings, so periods and the month must share one zero-padded "YYYY-MM" style form (what
 * YearMonth.toString and recentMonthLabels produce) for the ordering to hold. The class has no
 * mutable state, and the instance methods call each other through INSTANCE.
 */
package unnamed;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
public final class InvoiceDuplicates {
   public static final InvoiceDuplicates INSTANCE = new InvoiceDuplicates();

   /**
    * Default-argument bridge: bit 0 of mask marks month as omitted, so the current month from the
    * system clock is used instead.
    */
   public static List recentMonthLabels$default(InvoiceDuplicates duplicates, YearMonth month, int mask, Object marker) {
      if ((mask & 1) != 0) {
         month = YearMonth.now();
         month.getClass();
      }

      return duplicates.recentMonthLabels(month);
   }

   /**
    * Bit 3 (value 8) of mask marks excludedId as omitted; it then becomes null before delegating.
    */
   public static boolean hasExistingInvoice$default(InvoiceDuplicates duplicates, List invoices, String platformId, String month, String excludedId, int mask, Object marker) {
      if ((mask & 8) != 0) {
         excludedId = null;
      }

      return duplicates.hasExistingInvoice(invoices, platformId, month, excludedId);
   }

   /**
    * Same default rule as recentMonthLabels$default: bit 0 set means the current month is used.
    */
   public static String previousMonth$default(InvoiceDuplicates duplicates, YearMonth month, int mask, Object marker) {
      if ((mask & 1) != 0) {
         month = YearMonth.now();
         month.getClass();
      }

      return duplicates.previousMonth(month);
   }

   /**
    * Prefers the invoice's own non-empty address; otherwise builds an API path from the id, so id
    * 42 with an empty address gives "/api/rechnungen/42/datei".
    */
   public final String attachmentUrl(FreelancerInvoice invoice) {
      invoice.getClass();
      String address = invoice.getAddress();
      if (address != null) {
         // An empty address is set to null so it takes the same fallback path as a missing one.
         if (address.length() <= 0) {
            address = null;
         }

         if (address != null) {
            return address;
         }
      }

      return "/api/rechnungen/" + invoice.getId() + "/datei";
   }

   /**
    * True only for status "entwurf" with a non-empty platform id that does appear in
    * knownPlatformIds; a null or empty id gives false.
    */
   public final boolean isUnassignedDraft(FreelancerInvoice invoice, List knownPlatformIds) {
      invoice.getClass();
      knownPlatformIds.getClass();
      if (ObjectUtils.safeEquals(invoice.getStatus(), "entwurf")) {
         String platformId = invoice.getPlatformId();
         if (platformId != null && platformId.length() != 0 && !this.isUnlisted(invoice, knownPlatformIds)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The month checked is periodTo, falling back to the month field, then "". An empty month, or
    * no other live invoice for the same platform covering it, yields the plain confirmation.
    * Otherwise the warning names the platform (when it has a name) and the month as formatted by
    * GermanFormatter.reverseDashDate.
    */
   public final String submitDraftWarning(FreelancerInvoice invoice, List invoices) {
      invoice.getClass();
      invoices.getClass();
      String month = invoice.getPeriodTo();
      if (month == null || month.length() <= 0) {
         month = invoice.getMonth();
         if (month == null) {
            month = "";
         }
      }

      if (month.length() == 0) {
         return "Entwurf jetzt einreichen? Danach lässt er sich nicht mehr ändern.";
      }

      String platformId = invoice.getPlatformId();
      // The draft's own id is passed as excludedId so the draft never counts as its own duplicate;
      // a null platform id is compared as "".
      if (!this.hasExistingInvoice(invoices, platformId == null ? "" : platformId, month, invoice.getId())) {
         return "Entwurf jetzt einreichen? Danach lässt er sich nicht mehr ändern.";
      }

      String prefix = "";
      String platformName = invoice.getPlatformName();
      if (platformName != null && platformName.length() > 0) {
         prefix = platformName.concat(", ");
      }

      return "Für " + prefix + GermanFormatter.INSTANCE.reverseDashDate(month) + " gibt es schon eine Rechnung. Trotzdem einreichen? Danach lässt er sich nicht mehr ändern.";
   }

   /**
    * Counts the invoices for which isUnassignedDraft holds; an empty list returns 0 at once.
    */
   public final int countDrafts(List invoices, List knownPlatformIds) {
      invoices.getClass();
      knownPlatformIds.getClass();
      int count = 0;
      if (invoices != null && invoices.isEmpty()) {
         return 0;
      } else {
         Iterator iterator = invoices.iterator();

         while(iterator.hasNext()) {
            FreelancerInvoice invoice = (FreelancerInvoice)iterator.next();
            if (INSTANCE.isUnassignedDraft(invoice, knownPlatformIds)) {
               ++count;
               // count only turns negative after passing Integer.MAX_VALUE, and that case goes to
               // ListFactory.throwCountOverflow.
               if (count < 0) {
                  ListFactory.throwCountOverflow();
               }
            }
         }

         return count;
      }
   }

   /**
    * Singular text only for exactly 1; any other count, 0 included, uses the plural form with the
    * number inserted.
    */
   public final String draftCountMessage(int count) {
      return count == 1 ? "Du hast einen Entwurf, der noch nicht eingereicht ist. Bitte ansehen und einreichen." : "Du hast " + count + " Entwürfe, die noch nicht eingereicht sind. Bitte ansehen und einreichen.";
   }

   /**
    * Fallback chain: desired if listed, else fallback if listed, else the first option, else "".
    * Example: options ["a","c"], desired "b", fallback "c" gives "c"; an empty list gives "".
    */
   public final String firstMatching(String desired, List options, String fallback) {
      desired.getClass();
      options.getClass();
      fallback.getClass();
      if (options.contains(desired)) {
         return desired;
      } else if (options.contains(fallback)) {
         return fallback;
      } else {
         String first = (String)CollectionsKt.firstOrNull(options);
         return first == null ? "" : first;
      }
   }

   /**
    * IntRange(0, 24) is inclusive, so this returns 25 labels: index 0 is month itself and index k
    * is k months earlier, each in YearMonth.toString form.
    */
   public final List recentMonthLabels(YearMonth month) {
      month.getClass();
      Iterable offsets = new IntRange(0, 24);
      ArrayList labels = new ArrayList<>(IterablesKt.collectionSizeOrDefault(offsets, 10));
      Iterator iterator = offsets.iterator();

      while(iterator.hasNext()) {
         labels.add(month.minusMonths(((IntIterator)iterator).nextInt()).toString());
      }

      return labels;
   }

   /**
    * A missing or empty platform name becomes "Plattform" before the suffix is added.
    */
   public final String unassignedLabel(FreelancerInvoice invoice) {
      invoice.getClass();
      String platformName = invoice.getPlatformName();
      if (platformName == null || platformName.length() <= 0) {
         platformName = "Plattform";
      }

      return platformName.concat(" · nicht mehr zugewiesen");
   }

   /**
    * An invoice with a null or empty platform id is never unlisted; otherwise it is unlisted when
    * its id is absent from knownPlatformIds.
    */
   public final boolean isUnlisted(FreelancerInvoice invoice, List knownPlatformIds) {
      invoice.getClass();
      knownPlatformIds.getClass();
      String platformId = invoice.getPlatformId();
      if (platformId == null) {
         platformId = "";
      }

      return platformId.length() > 0 && !knownPlatformIds.contains(platformId);
   }

   /**
    * Each invoice covers periodFrom to periodTo, and each end falls back to the month field, then
    * "". An invoice with only month set therefore covers just that one month string. The invoice
    * whose id equals excludedId and any with status "abgelehnt" are skipped. A null platform id
    * matches only an empty platformId. The scan stops at the first match.
    */
   public final boolean hasExistingInvoice(List invoices, String platformId, String month, String excludedId) {
      invoices.getClass();
      platformId.getClass();
      month.getClass();
      boolean found = false;
      if (invoices != null && invoices.isEmpty()) {
         return false;
      } else {
         for (FreelancerInvoice invoice : (List<FreelancerInvoice>)invoices) {
            String periodTo = invoice.getPeriodTo();
            if (periodTo == null || periodTo.length() <= 0) {
               periodTo = invoice.getMonth();
               if (periodTo == null) {
                  periodTo = "";
               }
            }

            String periodFrom = invoice.getPeriodFrom();
            if (periodFrom == null || periodFrom.length() <= 0) {
               periodFrom = invoice.getMonth();
               if (periodFrom == null) {
                  periodFrom = "";
               }
            }

            // Rejected invoices never count as existing ones, so they never trigger the duplicate
            // warning.
            if (ObjectUtils.safeEquals(invoice.getId(), excludedId) || ObjectUtils.safeEquals(invoice.getStatus(), "abgelehnt")) {
               continue;
            }

            String invoicePlatformId = invoice.getPlatformId();
            if (invoicePlatformId == null) {
               invoicePlatformId = "";
            }

            // the month lies within the invoice's period
            if (ObjectUtils.safeEquals(invoicePlatformId, platformId) && periodTo.compareTo(month) >= 0 && periodFrom.compareTo(month) <= 0) {
               found = true;
               break;
            }
         }

         return found;
      }
   }

   /**
    * Every unlisted invoice is kept whatever the query. Listed invoices, including those with no
    * platform id, are kept only when TextMatcher matches their platform id (null as "") against
    * platformQuery. Input order is preserved.
    */
   public final List filterDrafts(List invoices, List knownPlatformIds, String platformQuery, boolean ignoreCase) {
      invoices.getClass();
      knownPlatformIds.getClass();
      platformQuery.getClass();
      ArrayList result = new ArrayList<>();
      Iterator iterator = invoices.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         FreelancerInvoice invoice = (FreelancerInvoice)item;
         if (!INSTANCE.isUnlisted(invoice, knownPlatformIds)) {
            String platformId = invoice.getPlatformId();
            if (platformId == null) {
               platformId = "";
            }

            if (!TextMatcher.INSTANCE.matches(platformId, platformQuery, ignoreCase)) {
               continue;
            }
         }

         result.add(item);
      }

      return result;
   }

   /**
    * Maps stored status codes to display labels. "abgeschlossen" is shown as "bezahlt" and
    * "geprueft" gains its umlaut. Any unknown code is returned unchanged.
    */
   public final String statusLabel(String status) {
      status.getClass();
      switch(status) {
      case "abgeschlossen":
         return "bezahlt";
      case "entwurf":
         return "Entwurf";
      case "abgelehnt":
         return "abgelehnt";
      case "bezahlt":
         return "bezahlt";
      case "offen":
         return "offen";
      case "eingereicht":
         return "eingereicht";
      case "geprueft":
         return "geprüft";
      default:
         break;
      }

      return status;
   }

   /**
    * Index 1 of recentMonthLabels is exactly one month before month.
    */
   public final String previousMonth(YearMonth month) {
      month.getClass();
      return (String)this.recentMonthLabels(month).get(1);
   }

   /**
    * Joins the platform name (left out when hidePlatform is true) and formatPeriod with " · ".
    * Null and empty parts are dropped; limit -1 means no truncation, and no parts give "".
    */
   public final String sourceLabel(FreelancerInvoice invoice, boolean hidePlatform) {
      invoice.getClass();
      Iterable parts = ListFactory.listOfNotNull(new String[]{hidePlatform ? null : invoice.getPlatformName(), invoice.formatPeriod()});
      Collection nonEmpty = new ArrayList<>();
      for (Object part : parts) {
         if (((String)part).length() > 0) {
            nonEmpty.add(part);
         }
      }

      return CollectionsKt.joinToString(nonEmpty, " · ", "", "", -1, "...", null);
   }

   /**
    * Builds origin, creator and creation-date parts and joins the non-empty ones with " · ".
    * Example: a portal invoice with no number, no creator and no creation date gives just "im
    * Portal geschrieben". Any other source gives "eigene PDF" as the first part.
    */
   public final String provenanceLabel(FreelancerInvoice invoice) {
      invoice.getClass();
      boolean fromPortal = ObjectUtils.safeEquals(invoice.getSource(), "portal");
      String created = null;
      String origin;
      if (fromPortal) {
         String number = invoice.getInvoiceNumber();
         String suffix = "";
         if (number != null && number.length() > 0) {
            suffix = " · ".concat(number);
         }

         origin = "im Portal geschrieben".concat(suffix);
      } else {
         origin = "eigene PDF";
      }

      String createdBy = invoice.hasCreatedBy() ? "von der Verwaltung angelegt" : null;
      String createdAt = invoice.getCreatedAt();
      if (createdAt != null && createdAt.length() > 0) {
         created = "erstellt " + GermanFormatter.INSTANCE.formatGermanDate(createdAt);
      }

      Iterable parts = ListFactory.listOfNotNull(new String[]{origin, createdBy, created});
      Collection nonEmpty = new ArrayList<>();
      for (Object part : parts) {
         if (((String)part).length() > 0) {
            nonEmpty.add(part);
         }
      }

      return CollectionsKt.joinToString(nonEmpty, " · ", "", "", -1, "...", null);
   }
}
