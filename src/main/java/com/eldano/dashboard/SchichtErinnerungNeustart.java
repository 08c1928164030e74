package com.eldano.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ObjectUtils;
import unnamed.ShiftReminderScheduler;

/**
 * Plant die Schichterinnerungen nach einem Neustart des Geraets
 * oder einer Aktualisierung der App neu.
 */
public final class SchichtErinnerungNeustart extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only device boot and replacement of this package trigger rescheduling; every other
        // action is ignored.
        if (!ObjectUtils.safeEquals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")
                && !ObjectUtils.safeEquals(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }
        // The application context is passed on because the receiver context is only valid during
        // onReceive.
        Context anwendung = context.getApplicationContext();
        // Zweiter Parameter bleibt auf seinem Standardwert (Maske 2)
        ShiftReminderScheduler.scheduleUpcoming$default(ShiftReminderScheduler.INSTANCE, anwendung, 0L, 2, null);
    }
}
