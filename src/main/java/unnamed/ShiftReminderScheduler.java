/*
 * Keeps reminder alarms in AlarmManager in step with a plan stored in SharedPreferences as one
 * string set. rescheduleAll turns the given list into alerts through ShiftReminderBuilder, cancels
 * stored keys missing from the new plan, arms each alert and saves the plan; scheduleUpcoming
 * re-arms stored entries still ahead and drops the rest. Each alarm is a broadcast PendingIntent
 * whose action and request code come from the entry key alone, so the key suffices to cancel it.
 * The three methods that rewrite the stored set are synchronized on the scheduler.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eldano.dashboard.SchichtErinnerungEmpfaenger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
public final class ShiftReminderScheduler {
    public static final ShiftReminderScheduler INSTANCE = new ShiftReminderScheduler();

    /**
     * Default-argument bridge: when bit 2 of the mask is set, the now argument is ignored and the
     * current wall-clock time is used.
     */
    public static int scheduleUpcoming$default(ShiftReminderScheduler scheduler, Context context, long now, int mask, Object unused) {
        return scheduler.scheduleUpcoming(context, (mask & 2) != 0 ? System.currentTimeMillis() : now);
    }

    public final PendingIntent createPendingIntent(Context context, String str, int i, String str2) {
        // The action carries the key, so two keys whose hashCodes collide still give distinct
        // PendingIntents; extras play no part in intent matching.
        Intent putExtra = new Intent(context, (Class<?>) SchichtErinnerungEmpfaenger.class).setAction("hla.schicht.".concat(str)).putExtra("kennung", str).putExtra("stufe", i).putExtra("beginn", str2);
        // The flags are FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT, so re-creating the intent for a
        // key reuses its PendingIntent with new extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, str.hashCode(), putExtra, 67108864 | 134217728);
        broadcast.getClass();
        return broadcast;
    }

    public final Map<String, ReminderEntry> loadScheduled(Context context) {
        // Reads the set written by saveScheduled; a null result falls back to the same default
        // set.
        Set<String> stringSet = context.getSharedPreferences("hla_erinnerungen", 0).getStringSet("geplant", c4b.e());
        if (stringSet == null) {
            stringSet = c4b.e();
        }
        Iterable iterable = (Iterable) stringSet;
        Map linkedHashMap = new LinkedHashMap(RangeMath.atLeast(MapsKt.mapCapacity(CollectionSizes.sizeOrDefault(iterable, 10)), 16));
        for (Object obj : iterable) {
            String str = (String) obj;
            str.getClass();
            // stored format: key|start|time|stage
            List parts = StringSearch.split$default(str, new String[]{"|"}, false, 0, 6, null);
            // Missing or non-numeric fields default rather than fail: "k|s" gives time 0 and stage
            // 0, "k|s|x|2" gives time 0 and stage 2, and a line without a bar gives an empty
            // start.
            String timeText = (String) CollectionsKt.getOrNull(parts, 2);
            Long time = timeText != null ? StringNumbers.toLongOrNull(timeText) : null;
            String stageText = (String) CollectionsKt.getOrNull(parts, 3);
            Integer stage = stageText != null ? StringNumbers.toIntOrNull(stageText) : null;
            // Keys and start values must not contain a bar, or the split shifts the fields; a
            // repeated key keeps whichever line the set yields last.
            Pair pair = PairFactory.of(parts.get(0), new ReminderEntry(1 < parts.size() ? (String) parts.get(1) : "", time != null ? time : 0L, stage != null ? stage : 0));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    public final void saveScheduled(Context context, Map<String, ReminderEntry> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences("hla_erinnerungen", 0).edit();
        Collection arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<String, ReminderEntry>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(CollectionOps.joinToString(ListFactory.of((String) entry.getKey(), ((ReminderEntry) entry.getValue()).getStart(), String.valueOf(((ReminderEntry) entry.getValue()).getTime()), String.valueOf(((ReminderEntry) entry.getValue()).getStage())), "|", null, null, 0, null, null, 62, null));
        }
        // Replaces the whole stored set; apply writes to disk asynchronously, so the call returns
        // before the write completes.
        editor.putStringSet("geplant", CollectionsKt.toSet((Iterable) arrayList)).apply();
    }

    public final synchronized void cancelAll(Context context) {
        context.getClass();
        // Each stored key is cancelled before the set is removed, since only the set records which
        // alarms exist.
        Iterator<String> it = loadScheduled(context).keySet().iterator();
        while (it.hasNext()) {
            INSTANCE.cancelReminder(context, it.next());
        }
        context.getSharedPreferences("hla_erinnerungen", 0).edit().remove("geplant").apply();
    }

    public final void cancelReminder(Context context, String str) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        if (alarmManager != null) {
            // The intent is rebuilt with stage 0 and an empty start; matching ignores extras, so
            // it still finds the alarm set for this key.
            alarmManager.cancel(createPendingIntent(context, str, 0, ""));
        }
    }

    public final String buildReminderText(int i, String str) {
        str.getClass();
        return ShiftReminderBuilder.INSTANCE.shiftBodyText(i, str);
    }

    public final String buildStageLabel(int i) {
        return ShiftReminderBuilder.INSTANCE.leadText(i);
    }

    public final synchronized int scheduleUpcoming(Context context, long j) {
        context.getClass();
        // Anything but an explicit true, including null, counts as disabled and clears every
        // alarm.
        if (!ObjectUtils.safeEquals(Settings.INSTANCE.remindersEnabled(), true)) {
            cancelAll(context);
            return 0;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        // Without an AlarmManager nothing is re-armed and the stored set is left as it was.
        if (alarmManager == null) {
            return 0;
        }
        Map<String, ReminderEntry> loadScheduled = loadScheduled(context);
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ReminderEntry> entry : loadScheduled.entrySet()) {
            // Keeps entries more than 5000 ms ahead with a positive stage and a non-empty start:
            // with j at 1000, time 6000 is dropped and 6001 kept.
            if (entry.getValue().getTime() > j + 5000 && entry.getValue().getStage() > 0 && entry.getValue().getStart().length() > 0) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (Object obj : linkedHashMap.entrySet()) {
            Map.Entry entry2 = (Map.Entry) obj;
            String str = (String) entry2.getKey();
            ReminderEntry reminderEntry = (ReminderEntry) entry2.getValue();
            // Type 0 is RTC_WAKEUP, so the time is wall-clock milliseconds; arming a key whose
            // intent matches an existing alarm replaces that alarm.
            alarmManager.setAndAllowWhileIdle(0, reminderEntry.getTime(), createPendingIntent(context, str, reminderEntry.getStage(), reminderEntry.getStart()));
        }
        // Only kept entries are saved, so dropped ones leave storage without a cancel call.
        saveScheduled(context, linkedHashMap);
        return linkedHashMap.size();
    }

    public final synchronized void rescheduleAll(Context context, List list, String str, boolean z) {
        context.getClass();
        list.getClass();
        str.getClass();
        // z set, an empty str, or reminders not explicitly enabled all clear every alarm instead
        // of building a plan.
        if (!ObjectUtils.safeEquals(Settings.INSTANCE.remindersEnabled(), true) || z || str.length() == 0) {
            cancelAll(context);
            return;
        }
        // A repeated key from the builder overwrites its map entry, and arming it twice below
        // leaves the later alarm, so storage and alarms agree.
        List<ShiftReminderBuilder.ShiftAlert> buildAlerts = ShiftReminderBuilder.buildReminderEntries$default(ShiftReminderBuilder.INSTANCE, list, str, 0L, 4, null);
        Map linkedHashMap = new LinkedHashMap(RangeMath.atLeast(MapsKt.mapCapacity(CollectionSizes.sizeOrDefault(buildAlerts, 10)), 16));
        for (ShiftReminderBuilder.ShiftAlert shiftAlert : buildAlerts) {
            Pair pair = PairFactory.of(shiftAlert.getKennung(), new ReminderEntry(shiftAlert.getBeginn(), shiftAlert.getTimeMillis(), shiftAlert.getLevel()));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // cancel alarms that are no longer part of the new plan
        Iterator it = SetOps.minus(loadScheduled(context).keySet(), (Iterable) linkedHashMap.keySet()).iterator();
        while (it.hasNext()) {
            cancelReminder(context, (String) it.next());
        }
        // Stale keys are cancelled even when no AlarmManager is available; the save is then
        // skipped, so storage keeps the previous plan.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }
        for (ShiftReminderBuilder.ShiftAlert shiftAlert2 : buildAlerts) {
            alarmManager.setAndAllowWhileIdle(0, shiftAlert2.getTimeMillis(), createPendingIntent(context, shiftAlert2.getKennung(), shiftAlert2.getLevel(), shiftAlert2.getBeginn()));
        }
        saveScheduled(context, linkedHashMap);
    }

    /**
     * One stored plan entry: start text, trigger time in milliseconds and stage; equals and
     * hashCode cover all three fields.
     */
    public static final class ReminderEntry {
        public final int stage;
        public final String start;
        public final long time;

        public ReminderEntry(String str, long j, int i) {
            str.getClass();
            this.start = str;
            this.time = j;
            this.stage = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReminderEntry)) {
                return false;
            }
            ReminderEntry reminderEntry = (ReminderEntry) obj;
            return ObjectUtils.safeEquals(this.start, reminderEntry.start) && this.time == reminderEntry.time && this.stage == reminderEntry.stage;
        }

        public final int getStage() {
            return this.stage;
        }

        public final String getStart() {
            return this.start;
        }

        public final long getTime() {
            return this.time;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.stage) + (((this.start.hashCode() * 31) + Long.hashCode(this.time)) * 31);
        }

        @Override
        public String toString() {
            return "Eintrag(beginn=" + this.start + ", zeit=" + this.time + ", stufe=" + this.stage + ")";
        }
    }
}
