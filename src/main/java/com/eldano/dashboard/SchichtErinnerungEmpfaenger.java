/*
 * Turns a scheduled shift-reminder broadcast into a notification. It reads the stage minutes,
 * shift start and key from the intent, and stops when the application type, start or key is
 * missing or reminders are switched off. Otherwise it posts a request built from the scheduler's
 * label and text.
 */
package com.eldano.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationRequest;
import unnamed.ObjectUtils;
import unnamed.Settings;
import unnamed.ShiftReminderScheduler;

public final class SchichtErinnerungEmpfaenger extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        HlaAnwendung anwendung = context.getApplicationContext() instanceof HlaAnwendung ? (HlaAnwendung) context.getApplicationContext() : null;
        if (anwendung == null) return;
        // A missing stage defaults to 60 minutes.
        int minuten = intent.getIntExtra("stufe", 60);
        String beginn = intent.getStringExtra("beginn");
        if (beginn == null) return;
        // Only an explicit false stops the reminder; a null setting lets it through.
        if (ObjectUtils.safeEquals(Settings.INSTANCE.isEnabled(), Boolean.FALSE)) return;
        String schluessel = intent.getStringExtra("kennung");
        if (schluessel == null) return;
        ShiftReminderScheduler annahme = ShiftReminderScheduler.INSTANCE;
        anwendung.getAttachmentCache().post(new NotificationRequest("allgemein", annahme.buildStageLabel(minuten), annahme.buildReminderText(minuten, beginn), schluessel, null, null, false, false, "schicht", 240, null));
    }
}
