/*
 * Shared setup for every test. Before each test it records the public static Evilwizard fields.
 * After each test it writes those values back and resets the AdMob slots, Funadventure's adShowing
 * flag and the ProcessLifecycleOwner singleton. The static helpers start the game through the
 * splash, drive the paused main looper and read the log. shows() pulls the shown ad id out of
 * every log line in the formats the ad libraries write. Because the sandbox is shared, any static
 * a test changes must be reset here, or the next test starts from it.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, reads its log, and puts back the static state that
 * outlives a test in the one Robolectric sandbox that all tests share (the native library can be
 * loaded by one class loader only).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Four alternatives, each capturing one id token. "Interstitial hiUnit: shown" yields hiUnit,
     * and "showInterstitial DefaultInterstitial" yields DefaultInterstitial.
     */
    private static final Pattern SHOWN = Pattern.compile("(?:InterstitialAd|RewardedVideoAd) shown: (\\S+)"
            + "|(?:Interstitial|Rewarded video) (\\S+): shown|^show(?:Interstitial|RewardedVideo) (\\S+)$|^show\\w+ (\\S+): shown");

    /**
     * Holds the Evilwizard values recorded before each test, keyed by field.
     */
    private final Map<Field, Object> settings = new HashMap<>();

    @Before
    public void saveSettings() throws Exception {
        // getFields returns public fields only, and each is read with a null target, so every one
        // of them must be static.
        for (Field field : Evilwizard.class.getFields()) {
            settings.put(field, field.get(null));
        }
    }

    @After
    public void restoreStaticState() throws Exception {
        for (Map.Entry<Field, Object> setting : settings.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
        // The AdMob slots are static and outlive the activity, so a leftover loaded ad would be
        // shown in the next test.
        Familiarfriends.admobLowAd = Familiarfriends.admobHiAd = Familiarfriends.admobMidAd = null;
        set(Funadventure.class, null, "adShowing", false);
        // The process lifecycle owner is a singleton, so its registry and counters are replaced.
        // The flags are set to the values of a process with no started activity.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "mRegistry", new LifecycleRegistry(owner));
        set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not on its
        // superclasses.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The manifest's provider, which Android creates at process start and Robolectric does not. */
    static void startProcess() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "norvatix.mahjong.master.solitaire.lifecycle-process");
    }

    static ActivityController<Game> startGameController() {
        // The splash gets one simulated second to start its next activity. If it starts none in
        // that time, getNextStartedActivity returns null and building Game fails.
        Enchantedforest splash = Robolectric.buildActivity(Enchantedforest.class).setup().get();
        idleFor(1000);
        ActivityController<Game> game = Robolectric.buildActivity(Game.class, shadowOf(splash).getNextStartedActivity());
        game.setup();
        // Runs the tasks queued during setup, such as ad loads and the billing connection, so
        // tests start from a loaded state.
        idle();
        return game;
    }

    static Game startGame() {
        return startGameController().get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static long count(String tag, String prefix) {
        // Counts log messages under the tag that begin with the prefix; with no matching messages
        // the count is 0.
        return log(tag).stream().filter(message -> message.startsWith(prefix)).count();
    }

    /** The ad shown by each show call so far, by unit, placement or code id, in order. */
    static List<String> shows() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            Matcher matcher = SHOWN.matcher(item.msg);
            if (matcher.find()) {
                // Only one alternative can match, so each matching message adds exactly one id;
                // find() uses the first match in the message.
                for (int group = 1; group <= matcher.groupCount(); group++) {
                    if (matcher.group(group) != null) shown.add(matcher.group(group));
                }
            }
        }
        return shown;
    }

    /** TalkingData's events, as its stand-in logs them. */
    static List<String> events() {
        return log("TalkingData");
    }
}
