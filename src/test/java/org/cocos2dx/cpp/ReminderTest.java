/*
 * Checks the reminder chain from both ends: the alarm and channel that Game sets up, and what the
 * Charminghuts receiver does when it fires. The receiver reads start_time, last_notification_time
 * and notification_times from the config preferences. It posts nothing within an hour of launch or
 * of the last reminder. The tests move those stored times back to pass or fail each gate, then
 * inspect the notification manager's record of posts.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import norvatix.mahjong.master.solitaire.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

public class ReminderTest extends AppTestBase {

    /**
     * One hour in milliseconds, used to move the stored times past or inside the receiver's gates.
     */
    private static final long HOUR = 60 * 60 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private ShadowAlarmManager.ScheduledAlarm reminderAlarm() {
        // Returns the alarm due soonest, which here is the reminder Game scheduled.
        return shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    }

    @Test
    public void gameSchedulesTheHourlyReminderAndCreatesItsChannel() {
        startGame();
        ShadowAlarmManager.ScheduledAlarm alarm = reminderAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // The action is actionPrefix plus _NOTIFICATION_MESSAGE, and the receiver component is
        // Charminghuts.
        assertEquals("53_NOTIFICATION_MESSAGE", intent.getAction());
        assertEquals(Charminghuts.class.getName(), intent.getComponent().getClassName());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(app.getString(R.string.app_name)));
    }

    @Test
    public void theAlarmAnHourAfterLaunchPostsOneReminderThatOpensTheSplash() throws Exception {
        startGame();
        // Moving the launch time two hours back clears the within-an-hour-of-launch gate.
        config().edit().putLong("start_time", System.currentTimeMillis() - 2 * HOUR).commit();
        // Fires the saved broadcast directly instead of waiting an hour.
        reminderAlarm().operation.send();
        idle();

        assertEquals(1, notifications.size());
        // The reminder is posted under notification id 100.
        Notification notification = notifications.getNotification(100);
        List<String> pairs = new ArrayList<>();
        // The title and text must come from the same numbered pair, so they are joined as
        // title|text and matched against all eight.
        int[] titles = {R.string.name1, R.string.name2, R.string.name3, R.string.name4,
                R.string.name5, R.string.name6, R.string.name7, R.string.name8};
        int[] texts = {R.string.des1, R.string.des2, R.string.des3, R.string.des4,
                R.string.des5, R.string.des6, R.string.des7, R.string.des8};
        for (int i = 0; i < titles.length; i++) {
            pairs.add(app.getString(titles[i]) + "|" + app.getString(texts[i]));
        }
        assertTrue(pairs.contains(notification.extras.getString(Notification.EXTRA_TITLE)
                + "|" + notification.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(Enchantedforest.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, config().getInt("notification_times", 0));
        // The last reminder time is set to about now, which blocks another reminder for an hour.
        assertTrue(config().getLong("last_notification_time", 0) > System.currentTimeMillis() - HOUR);
    }

    @Test
    public void nothingWithinAnHourOfLaunchOrOfTheLastReminderAndNothingForAnotherAction() {
        Charminghuts receiver = new Charminghuts();
        Intent reminder = new Intent("53_NOTIFICATION_MESSAGE");
        long now = System.currentTimeMillis();
        // Half an hour after launch: the receiver does nothing.
        config().edit().putLong("start_time", now - HOUR / 2).commit();
        receiver.onReceive(app, reminder);
        // Two hours after launch but half an hour after the last reminder: still nothing, so the
        // count stays 0.
        config().edit().putLong("start_time", now - 2 * HOUR).putLong("last_notification_time", now - HOUR / 2).commit();
        receiver.onReceive(app, reminder);
        assertEquals(0, config().getInt("notification_times", 0));

        config().edit().putLong("last_notification_time", now - 2 * HOUR).commit();
        // For any other action the count goes up and the time is stamped, but no notification is
        // posted.
        receiver.onReceive(app, new Intent("OTHER_ACTION"));
        assertEquals(1, config().getInt("notification_times", 0));
        assertTrue(config().getLong("last_notification_time", 0) >= now);
        assertEquals(0, notifications.size());
    }
}
