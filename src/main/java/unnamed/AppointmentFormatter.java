package unnamed;

import java.text.Collator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.jvm.functions.Function2;
/**
 * Status texts, date formatting and per-day slots for appointments.
 */
public final class AppointmentFormatter {

    public static final AppointmentFormatter instance = new AppointmentFormatter();

    public static final Set<String> pendingStatuses = SetsJVM.of("beantragt", "stornoBeantragt", "abgelehnt");

    public final Set getPendingStatuses() {
        return pendingStatuses;
    }

    public final String addDays(String date, int days) {
        date.getClass();
        try {
            Object result = LocalDate.parse(CharUtilsKt.take(date, 10)).plusDays(days).toString();
            result.getClass();
            return (String) result;
        } catch (Exception unused) {
            return date;
        }
    }

    public final String statusText(String str) {
        str.getClass();
        switch (str) {
            case "beantragt":
                return "Wartet auf Genehmigung";
            case "pruefung":
                return "Pr\u00fcfen";
            case "genehmigt":
                return "Genehmigt";
            case "bestaetigt":
                return "Best\u00e4tigt";
            case "stornoBeantragt":
                return "Stornierung beantragt";
            default:
                break;
        }
        return str;
    }

    public final String statusLabel(String status) {
        status.getClass();
        switch (status.hashCode()) {
            case -1953321952:
                return status.equals("beantragt") ? "Wartet" : null;
            case -314707274:
                return status.equals("abgelehnt") ? "Abgelehnt" : null;
            case 1998402779:
                return status.equals("stornoBeantragt") ? "Storno beantragt" : null;
            default:
                return null;
        }
    }

    public final String formatTime(long millis) {
        return DateTimeUtils.INSTANCE.formatIsoDateTime(millis);
    }

    public final String formatYearMonth(String date) {
        date.getClass();
        return CharUtilsKt.take(CharUtilsKt.drop(date, 8), 2) + "." + CharUtilsKt.take(CharUtilsKt.drop(date, 5), 2) + ".";
    }

    public final String weekdayAbbrev(String date) {
        date.getClass();
        try {
            return (String) ListFactory.of("Mo", "Di", "Mi", "Do", "Fr", "Sa", "So").get(LocalDate.parse(CharUtilsKt.take(date, 10)).getDayOfWeek().getValue() - 1);
        } catch (Exception unused) {
            return "";
        }
    }

    /** Picks a color name from a hash over the characters of the id. */
    public final String colorFor(String id) {
        id.getClass();
        if (id.length() == 0) {
            return null;
        }
        List<String> colors = ListFactory.of("blau", "gruen", "lila", "orange", "rot", "gelb", "braun");
        int hash = 0;
        for (int i = 0; i < id.length(); i++) {
            hash = StringValueBase.of(StringValueBase.of(hash * 31) + StringValueBase.of(id.charAt(i)));
        }
        return colors.get(Integer.remainderUnsigned(hash, StringValueBase.of(colors.size())));
    }

    public final boolean isActiveOn(Appointment termin, String date) {
        termin.getClass();
        date.getClass();
        if (pendingStatuses.contains(termin.getStatus()) || ObjectUtils.safeEquals(termin.getStatus(), "storniert")) {
            return false;
        }
        int compareTo = termin.getStart().compareTo(date);
        String e = termin.getEnd();
        if (compareTo > 0 || date.compareTo(e) >= 0) {
            return false;
        }
        return true;
    }

    /**
     * Splits an appointment into one slot per day, at most 40: the first day starts at the
     * appointment's start time, the last ends at its end time and the days between run from
     * 00:00 to 24:00. Slots whose start equals their end are left out.
     */
    public final List slots(Appointment termin) {
        String str;
        String str2;
        termin.getClass();
        if (termin.getStart().length() < 16 || termin.getEnd().length() < 16) {
            return ListFactory.empty();
        }
        String firstDay = CharUtilsKt.take(termin.getStart(), 10);
        String lastDay = CharUtilsKt.take(termin.getEnd(), 10);
        ArrayList arrayList = new ArrayList();
        String str3 = firstDay;
        int i = 0;
        while (str3.compareTo(lastDay) <= 0 && i < 40) {
            if (ObjectUtils.safeEquals(str3, firstDay)) {
                String a = termin.getStart();
                str = CharUtilsKt.take(CharUtilsKt.drop(a, 11), 5);
            } else {
                str = "00:00";
            }
            if (ObjectUtils.safeEquals(str3, lastDay)) {
                String e = termin.getEnd();
                str2 = CharUtilsKt.take(CharUtilsKt.drop(e, 11), 5);
            } else {
                str2 = "24:00";
            }
            if (!ObjectUtils.safeEquals(str, str2)) {
                arrayList.add(new Slot(termin, str3, str, str2));
            }
            String addDays = addDays(str3, 1);
            if (ObjectUtils.safeEquals(addDays, str3)) {
                break;
            }
            i++;
            str3 = addDays;
        }
        return arrayList;
    }

    public final boolean containsDate(ResultGroup gruppe, String date) {
        gruppe.getClass();
        date.getClass();
        Iterable iterable = (Iterable) gruppe.getSlotsByDate().values();
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for (List list : (Iterable<List>) iterable) {
            if (list != null && list.isEmpty()) {
                continue;
            }
            for (Slot slot : (List<Slot>) list) {
                if (instance.isActiveOn(slot.getAppointment(), date)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final List groupByUser(List liste, List dates) {
        liste.getClass();
        dates.getClass();
        Set dateSet = iz1.Z0(dates);
        Map mapBuilder = new LinkedHashMap();
        for (Appointment termin : (List<Appointment>) liste) {
            for (Slot slot : (List<Slot>) slots(termin)) {
                if (dateSet.contains(slot.getDate())) {
                    CharSequence j = termin.getName();
                    if (j.length() == 0) {
                        j = "jemand";
                    }
                    CharSequence string;
                    if (termin.isOwn()) {
                        string = "\u0000eigene";
                    } else {
                        string = termin.getUserId();
                        if (string.length() == 0) {
                            string = j;
                        }
                    }
                    Object obj = mapBuilder.get(string);
                    if (obj == null) {
                        obj = new Triple(j, termin.isOwn(), new LinkedHashMap());
                        mapBuilder.put(string, obj);
                    }
                    Map obj3 = (Map) ((Triple) obj).getThird();
                    String e = slot.getDate();
                    Object obj4 = obj3.get(e);
                    if (obj4 == null) {
                        obj4 = new ArrayList();
                        obj3.put(e, obj4);
                    }
                    ((Collection) obj4).add(slot);
                }
            }
        }
        Collator collator = LocaleCollatorKt.getCollator();
        Collection groups = new ArrayList(mapBuilder.size());
        for (Map.Entry entry : (Set<Map.Entry>) mapBuilder.entrySet()) {
            String str = (String) entry.getKey();
            Triple triple2 = (Triple) entry.getValue();
            String str2 = (String) triple2.getFirst();
            boolean booleanValue = ((Boolean) triple2.getSecond()).booleanValue();
            Map slotsByDate = (Map) triple2.getThird();
            Map mapBuilder2 = new LinkedHashMap(JsonMapFactory.capacityFor(slotsByDate.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) slotsByDate.entrySet()) {
                mapBuilder2.put(entry2.getKey(), iz1.K0((List) entry2.getValue(), new StartComparator()));
            }
            groups.add(new ResultGroup(str, str2, booleanValue, mapBuilder2));
        }
        Function2 compare = (first, second) -> compareGroups(collator, (ResultGroup) first, (ResultGroup) second);
        return iz1.K0(groups, (first, second) -> applyComparison(compare, first, second));
    }

    public static int applyComparison(Function2 suspendFunction2, Object obj, Object obj2) {
        return ((Number) suspendFunction2.invoke(obj, obj2)).intValue();
    }

    /** Own group first, then by name. */
    public static int compareGroups(Collator collator, ResultGroup resultGroup, ResultGroup resultGroup2) {
        if (resultGroup.isOwn() != resultGroup2.isOwn()) {
            return resultGroup.isOwn() ? -1 : 1;
        }
        return collator.compare(resultGroup.getName(), resultGroup2.getName());
    }
}
