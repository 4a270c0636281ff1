/*
 * Broadcast receiver that posts a reminder notification built from one of eight random title and
 * text string pairs. It shares the "config" preferences with the splash activity Enchantedforest,
 * which writes start_time on each launch. The receiver keeps two gates: more than an hour since
 * that launch, and more than an hour since its own last notification. Tapping the notification
 * opens the splash screen, which goes on to the game.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

import norvatix.mahjong.master.solitaire.R;

public class Charminghuts extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Wall-clock milliseconds, compared below with the stored timestamps; for example, a
        // launch stored 30 minutes ago gives a difference under HOUR_IN_MILLIS, so the receiver
        // returns.
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // notification_times is only increased here and never read by this receiver.
        int notification_times = preferences.getInt("notification_times", 0);
        long last_notification_time = preferences.getLong("last_notification_time", 0);
        // No notification within an hour of the last game launch
        long start_time = preferences.getLong("start_time", 0);
        // A start_time of 0 (never launched) gives a huge difference, so that case passes.
        if (currentTimeMillis - start_time < DateUtils.HOUR_IN_MILLIS)
            return ;


        // A stored 0 means no notification yet, so the first one is never held back by the hourly
        // gate.
        if (last_notification_time == 0 || currentTimeMillis - last_notification_time > DateUtils.HOUR_IN_MILLIS) {
            edit.putInt("notification_times", notification_times + 1);
            edit.putLong("last_notification_time", currentTimeMillis);
            // The count and timestamp are committed before the action check below, so any
            // broadcast that passes both time gates uses up the hour even when no notification is
            // posted.
            edit.commit();

            // Pre-filled with pair 1 so the variables are assigned before the switch; nextInt(8)
            // returns 0 to 7, and each of those values has a case.
            String title = context.getResources().getString(R.string.name1);
            String content = context.getResources().getString(R.string.des1);
            // The random value maps to string pair value+1; for example, 5 picks name6 and des6.
            int style = new Random().nextInt(8);
            switch (style) {
                case 0:
                    title = context.getResources().getString(R.string.name1);
                    content = context.getResources().getString(R.string.des1);
                    break;
                case 1:
                    title = context.getResources().getString(R.string.name2);
                    content = context.getResources().getString(R.string.des2);
                    break;
                case 2:
                    title = context.getResources().getString(R.string.name3);
                    content = context.getResources().getString(R.string.des3);
                    break;
                case 3:
                    title = context.getResources().getString(R.string.name4);
                    content = context.getResources().getString(R.string.des4);
                    break;
                case 4:
                    title = context.getResources().getString(R.string.name5);
                    content = context.getResources().getString(R.string.des5);
                    break;
                case 5:
                    title = context.getResources().getString(R.string.name6);
                    content = context.getResources().getString(R.string.des6);
                    break;
                case 6:
                    title = context.getResources().getString(R.string.name7);
                    content = context.getResources().getString(R.string.des7);
                    break;
                case 7:
                    title = context.getResources().getString(R.string.name8);
                    content = context.getResources().getString(R.string.des8);
                    break;
            }



            // Only this action posts a notification; the prefix comes from
            // Evilwizard.actionPrefix, so the sender and this check must agree on that value.
            if (intent.getAction().equals(Evilwizard.actionPrefix+"_NOTIFICATION_MESSAGE")) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // CLEAR_TOP means that if the splash activity is already on the stack, the
                // activities above it are removed rather than a second copy being stacked on top.
                Intent notificationIntent = new Intent(context, Enchantedforest.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With request code 100 and FLAG_UPDATE_CURRENT, each notification reuses one
                // PendingIntent and refreshes it instead of creating a new one.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );

                // The app_name string is passed as the notification channel id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name));

                        builder
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.icon)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true);

                Notification notification = builder.build();
                // The fixed id 100 makes each new notification replace the previous one instead of
                // stacking beside it.
                notificationManager.notify(100, notification);
            }
        }
    }


}
