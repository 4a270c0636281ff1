/*
 * Adds three native entry points to the Callhome chain and, on every creation, sets up an hourly
 * reminder broadcast. scheduleReminders first registers a notification channel whose id and label
 * are both the app name, then sets a repeating wake-up alarm aimed at Charminghuts. The
 * PendingIntent always uses request code 0 and FLAG_UPDATE_CURRENT, so it matches the one made by
 * an earlier Game. Re-arming the alarm therefore replaces the old one instead of adding a second.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import norvatix.mahjong.master.solitaire.R;

/**
 * The game activity that the splash screen starts. The static native methods tell the game's
 * native code what happened on the Java side.
 */
public class Game extends Callhome {

    public static native void notifyUnderstandItem(int item);

    public static native void RobustnessGameOfferwallInstantiation(int credits);

    public static native void notifyShowOurBigAd(int type);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so each new Game moves the first reminder back to one hour from
        // now.
        scheduleReminders();
    }

    /**
     * Charminghuts only shows its notification where the channel named after app_name exists,
     * and it is woken by this hourly broadcast.
     */
    private void scheduleReminders() {
        String channelId = getString(R.string.app_name);
        // Notification channels exist only from API 26; on older versions this step is skipped and
        // the rest still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, Charminghuts.class);
        // The action is Evilwizard.actionPrefix plus a fixed suffix; ReminderTest expects the
        // whole string to be 53_NOTIFICATION_MESSAGE.
        intent.setAction(Evilwizard.actionPrefix + "_NOTIFICATION_MESSAGE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The first firing is one hour after now, then one every INTERVAL_HOUR. RTC_WAKEUP wakes
        // the device, and from API 19 repeating alarms are inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
