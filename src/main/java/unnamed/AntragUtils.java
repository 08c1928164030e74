/*
 * Filters, merges, counts and splits lists of KUShift request records by status, owner, search
 * text and end time. mergeLists joins a main list with two extra lists and drops repeated ids,
 * keeping the first copy, and countOpenRequests counts pending requests in that merged list. split
 * applies one search filter to four input lists and groups the results into a Parts holder.
 * splitByEnd, filterActive and mergeDistinct sort their results with the comparator classes of
 * this package. No state is kept between calls; INSTANCE and the static comparator are shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
public final class AntragUtils {
    public static final AntragUtils INSTANCE = new AntragUtils();
    // orders requests by start, then by id
    public static final Comparator comparator = StringCompare.compareBy(shift -> selectStart((KUShift) shift), shift -> selectId((KUShift) shift));

    public AntragUtils() {
    }

    public static Comparable selectId(KUShift shift) {
        return shift.getId();
    }

    public static Comparable selectStart(KUShift shift) {
        return shift.getStart();
    }

    /**
     * Only the platform id is tested against the search text; no other field of the shift can make
     * it match.
     */
    public static boolean matchesSearch(String search, boolean caseSensitive, KUShift shift) {
        return TextUtil.INSTANCE.matches(shift.getPlatformId(), search, caseSensitive);
    }

    /**
     * Joins list and then other, keeps only shifts with a non-empty late-cancellation text, keeps
     * one shift per id, and sorts the result by that text in descending order through
     * TextDescComparator.
     */
    public final List mergeDistinct(List list, List other) {
        HashSet seen = new HashSet<>();
        Collection result = new ArrayList<>();
        for (KUShift shift : (List<KUShift>) CollectionHelpers.plus(list, other)) {
            // The length test runs before seen.add, so a copy with an empty text never claims its
            // id. If id 5 first appears with an empty text and later with a filled one, the later
            // copy is still taken.
            if (shift.getLateCancellation().length() > 0 && seen.add(shift.getId())) {
                result.add(shift);
            }
        }
        return CollectionHelpers.sortedWith(result, new TextDescComparator());
    }

    /**
     * When both extra lists are empty, the input list itself is returned, not a copy. Otherwise
     * the result is a new list: all of list, then the shifts from slow and then erm whose ids are
     * new.
     */
    public final List mergeLists(List list, List slow, List erm) {
        if (slow.isEmpty() && erm.isEmpty()) {
            return list;
        }
        Collection ids = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ids.add(((KUShift) iterator.next()).getId());
        }
        // Seeding seen with the ids of list means no entry of list is ever dropped, even a
        // repeated one. Only entries from slow or erm are dropped when their id is already
        // present.
        HashSet seen = CollectionHelpers.toHashSet(ids);
        ArrayList result = new ArrayList<>(list);
        for (KUShift shift : (List<KUShift>) CollectionHelpers.plus(slow, erm)) {
            if (seen.add(shift.getId())) {
                result.add(shift);
            }
        }
        return result;
    }

    /**
     * Keeps the shifts for which isReminderDue(shift, jetzt) holds and sorts them by user name
     * through RankComparator.
     */
    public final List filterActive(List list, long jetzt) {
        Collection active = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (LocaleCollatorKt.isReminderDue((KUShift) element, jetzt)) {
                active.add(element);
            }
        }
        return CollectionHelpers.sortedWith(active, new RankComparator());
    }

    /**
     * A candidate must belong to userId, must have status "genehmigt" or be running, and must end
     * strictly after jetzt. A null end counts as Long.MIN_VALUE, so such a shift never qualifies.
     * Returns null when no shift qualifies.
     */
    public final KUShift findEarliestApproved(List list, String userId, long jetzt) {
        ArrayList approved = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            KUShift shift = (KUShift) element;
            if (ObjectUtilsJvm.safeEquals(shift.getUserId(), userId) && (ObjectUtilsJvm.safeEquals(shift.getStatus(), "genehmigt") || shift.isRunning())) {
                Long end = shift.getEndTimestamp();
                if ((end != null ? end.longValue() : Long.MIN_VALUE) > jetzt) {
                    approved.add(element);
                }
            }
        }
        Iterator candidates = approved.iterator();
        if (!candidates.hasNext()) {
            return null;
        }
        Object earliest = candidates.next();
        if (!candidates.hasNext()) {
            return (KUShift) earliest;
        }
        // Picks the smallest start; a null start counts as Long.MAX_VALUE and loses to any real
        // start. The strict comparison keeps the first of equal starts: for starts 100, 50, 50 the
        // second element wins.
        Long start = ((KUShift) earliest).getStartTimestamp();
        long minStart = start != null ? start.longValue() : Long.MAX_VALUE;
        do {
            Object next = candidates.next();
            Long nextStart = ((KUShift) next).getStartTimestamp();
            long value = nextStart != null ? nextStart.longValue() : Long.MAX_VALUE;
            if (minStart > value) {
                earliest = next;
                minStart = value;
            }
        } while (candidates.hasNext());
        return (KUShift) earliest;
    }

    /**
     * Returns 0 unless istAnwesender is set. Counts merged shifts with status "beantragt" or
     * "stornoBeantragt" whose platform id matches platformKey case-sensitively. The user's own
     * shifts count only when they are cancellation requests and zeigeEigeneStornos is set.
     */
    public final int countOpenRequests(boolean istAnwesender, String userId, boolean zeigeEigeneStornos, List list, List slow, List erm, String platformKey, String remoteKey, Integer remoteCount) {
        if (!istAnwesender) {
            return 0;
        }
        int count = 0;
        List merged = mergeLists(list, slow, erm);
        if (!merged.isEmpty()) {
            for (KUShift shift : (List<KUShift>) merged) {
                if ((ObjectUtilsJvm.safeEquals(shift.getStatus(), "beantragt") || ObjectUtilsJvm.safeEquals(shift.getStatus(), "stornoBeantragt"))
                        && TextUtil.INSTANCE.matches(shift.getPlatformId(), platformKey, true)
                        && (!ObjectUtilsJvm.safeEquals(shift.getUserId(), userId) || (ObjectUtilsJvm.safeEquals(shift.getStatus(), "stornoBeantragt") && zeigeEigeneStornos))) {
                    // If the count wraps past Integer.MAX_VALUE and turns negative,
                    // throwCountOverflow is called.
                    if (++count < 0) {
                        CollectionErrors.throwCountOverflow();
                    }
                }
            }
        }
        // With both remote values present, the larger count is returned: local 3 and remote 5 give
        // 5. remoteKey is only tested for null.
        if (remoteKey != null && remoteCount != null) {
            return Math.max(count, remoteCount.intValue());
        }
        return count;
    }

    /**
     * The first part of the pair holds shifts ending at or after jetzt, sorted by ascending start.
     * The second part holds shifts ending before jetzt, sorted by descending start. The two tests
     * are complements, so each shift lands in exactly one part. A null end counts as
     * Long.MIN_VALUE and therefore goes to the second part.
     */
    public final Pair splitByEnd(List list, long jetzt) {
        Collection upcoming = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Long end = ((KUShift) element).getEndTimestamp();
            if ((end != null ? end.longValue() : Long.MIN_VALUE) >= jetzt) {
                upcoming.add(element);
            }
        }
        List upcomingSorted = CollectionHelpers.sortedWith(upcoming, new TimeAscComparator());
        Collection past = new ArrayList<>();
        Iterator pastIterator = list.iterator();
        while (pastIterator.hasNext()) {
            Object element = pastIterator.next();
            Long end = ((KUShift) element).getEndTimestamp();
            if ((end != null ? end.longValue() : Long.MIN_VALUE) < jetzt) {
                past.add(element);
            }
        }
        return PairFactory.create(upcomingSorted, CollectionHelpers.sortedWith(past, new TimeDescComparator()));
    }

    /**
     * The same search filter is applied to all four input lists. alle keeps only the filtered main
     * list. anfragen and stornos come from that list plus those shifts of slow whose ids are new,
     * split by status and sorted by start and then id. nah and kurz are the filtered erm and
     * idleMsp lists, with no dedupe or sorting.
     */
    public final Parts split(List alle, List slow, List erm, List idleMsp, String search, boolean caseSensitive) {
        Transformer filter = shift -> matchesSearch(search, caseSensitive, (KUShift) shift);
        ArrayList matching = new ArrayList<>();
        for (Object element : alle) {
            if ((Boolean) filter.apply(element)) {
                matching.add(element);
            }
        }
        Collection ids = new ArrayList<>(CollectionSizes.sizeOrDefault(matching, 10));
        int size = matching.size();
        for (int index = 0; index < size; index++) {
            ids.add(((KUShift) matching.get(index)).getId());
        }
        HashSet seen = CollectionHelpers.toHashSet(ids);
        // Shifts taken from slow feed only anfragen and stornos; the returned alle part is
        // matching alone.
        ArrayList result = new ArrayList<>(matching);
        for (KUShift shift : (List<KUShift>) slow) {
            if ((Boolean) filter.apply(shift) && seen.add(shift.getId())) {
                result.add(shift);
            }
        }
        Collection requested = new ArrayList<>();
        int resultSize = result.size();
        for (int index = 0; index < resultSize; index++) {
            Object element = result.get(index);
            if (ObjectUtilsJvm.safeEquals(((KUShift) element).getStatus(), "beantragt")) {
                requested.add(element);
            }
        }
        List anfragen = CollectionHelpers.sortedWith(requested, comparator);
        Collection cancellations = new ArrayList<>();
        // resultSize is reused here because result is not changed between the two passes.
        for (int index = 0; index < resultSize; index++) {
            Object element = result.get(index);
            if (ObjectUtilsJvm.safeEquals(((KUShift) element).getStatus(), "stornoBeantragt")) {
                cancellations.add(element);
            }
        }
        List stornos = CollectionHelpers.sortedWith(cancellations, comparator);
        ArrayList nah = new ArrayList<>();
        for (Object element : erm) {
            if ((Boolean) filter.apply(element)) {
                nah.add(element);
            }
        }
        ArrayList kurz = new ArrayList<>();
        for (Object element : idleMsp) {
            if ((Boolean) filter.apply(element)) {
                kurz.add(element);
            }
        }
        return new Parts(matching, anfragen, stornos, nah, kurz);
    }

    /**
     * Holds the five lists that split returns; equality compares all five lists, and toString
     * labels the holder "Teile".
     */
    public static final class Parts {
        public final List alle;
        public final List anfragen;
        public final List stornos;
        public final List nah;
        public final List kurz;

        public Parts(List alle, List anfragen, List stornos, List nah, List kurz) {
            this.alle = alle;
            this.anfragen = anfragen;
            this.stornos = stornos;
            this.nah = nah;
            this.kurz = kurz;
        }

        public final List getAlle() {
            return this.alle;
        }

        public final List getAnfragen() {
            return this.anfragen;
        }

        public final List getKurz() {
            return this.kurz;
        }

        public final List getNah() {
            return this.nah;
        }

        public final List getStornos() {
            return this.stornos;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Parts)) {
                return false;
            }
            Parts parts = (Parts) other;
            if (!ObjectUtilsJvm.safeEquals(alle, parts.alle)) {
                return false;
            }
            if (!ObjectUtilsJvm.safeEquals(anfragen, parts.anfragen)) {
                return false;
            }
            if (!ObjectUtilsJvm.safeEquals(stornos, parts.stornos)) {
                return false;
            }
            if (!ObjectUtilsJvm.safeEquals(nah, parts.nah)) {
                return false;
            }
            if (!ObjectUtilsJvm.safeEquals(kurz, parts.kurz)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the five list hashes in field order with the factor 31.
            return (((alle.hashCode() * 31 + anfragen.hashCode()) * 31 + stornos.hashCode()) * 31 + nah.hashCode()) * 31 + kurz.hashCode();
        }

        @Override
        public String toString() {
            return "Teile(alle=" + alle + ", anfragen=" + anfragen + ", stornos=" + stornos + ", nah=" + nah + ", kurz=" + kurz + ")";
        }
    }
}
