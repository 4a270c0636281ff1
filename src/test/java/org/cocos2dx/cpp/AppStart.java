/*
 * Walks the launch path that Android takes, under Robolectric, and writes everything to stdout. It
 * prints the logs already collected and then streams new ones. It creates every content provider
 * the manifest declares and starts the launcher activity. It lets four simulated seconds pass,
 * then starts whatever activity the splash asked for and idles five more seconds. Along the way it
 * prints the splash's start_times count from the config preferences and whether the splash
 * finished.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command, not a test: it launches the app as Android's launcher does, under
 * Robolectric, and prints the app's log. Run it with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Lines logged before the stream is attached, such as those from application creation,
        // would otherwise never be printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on each log line is written to stdout as it is logged.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Android creates the manifest's content providers at process start; Robolectric does not.
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is found by its manifest name and set up under its declared
            // authority.
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, as a real launch would.
        Activity splash = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        System.out.println("splash launch count: " + app.getSharedPreferences("config", 0).getInt("start_times", 0));
        // The main looper is paused under Robolectric, so the splash's delayed work runs only once
        // its clock is advanced.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());
        // The next activity is built with the intent the splash sent, so any extras it carries
        // reach it.
        Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
