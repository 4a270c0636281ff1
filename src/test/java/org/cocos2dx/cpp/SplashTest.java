/*
 * Robolectric tests of the Enchantedforest launch activity. Each test seeds stored settings
 * through config() and builds the activity with setup(). It then checks the stored counters and
 * the static fields of Evilwizard. With idleFor() advancing simulated time, it also checks when
 * Game is started and when the splash finishes.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTestBase {

    @Test
    public void launchCountsStampsOpensGameAfterOneSecondAndFinishesAtThreeAndAHalf() {
        // Seeding 4 means a counted launch must store 5, while Evilwizard.startTimes is expected
        // to hold the value read before the increment, 4.
        config().edit().putInt("start_times", 4).commit();
        long before = System.currentTimeMillis();
        Enchantedforest splash = Robolectric.buildActivity(Enchantedforest.class).setup().get();
        assertEquals(5, config().getInt("start_times", 0));
        assertEquals(4, Evilwizard.startTimes);
        // start_time must be a timestamp taken no earlier than just before the build, which shows
        // this launch wrote it.
        assertTrue(config().getLong("start_time", 0) >= before);

        // The splash's own start takes a few simulated milliseconds, hence the margins.
        idleFor(900);
        // peekNextStartedActivity does not consume the intent, so this only checks that nothing
        // has started at 900 ms; getNextStartedActivity below then finds Game at 1000 ms.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        assertEquals(Game.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Time elapsed is 1000 + 2400 = 3400 ms, so the splash must still be open; one more 100 ms
        // step reaches 3500 ms, where it must be finishing.
        idleFor(2400);
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyAStoredNoAdsOf10000SetsNoAds() {
        // A stored 1000 must leave noAds false. Only after 10000 is stored does a fresh launch set
        // it; because noAds is static, the second assertion shows that the second launch changed
        // it.
        config().edit().putInt("no_ads", 1000).commit();
        Robolectric.buildActivity(Enchantedforest.class).setup();
        assertFalse(Evilwizard.noAds);
        config().edit().putInt("no_ads", 10000).commit();
        Robolectric.buildActivity(Enchantedforest.class).setup();
        assertTrue(Evilwizard.noAds);
    }

    @Test
    public void relaunchOntoTheTaskFinishesWithoutCounting() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that only brought an existing task
        // forward. The splash must finish at once, leave start_times unset and start nothing, even
        // after 1000 ms.
        Intent relaunch = new Intent(RuntimeEnvironment.getApplication(), Enchantedforest.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Enchantedforest splash = Robolectric.buildActivity(Enchantedforest.class, relaunch).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(0, config().getInt("start_times", 0));
        idleFor(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void backLeavesTheSplashOpen() {
        Enchantedforest splash = Robolectric.buildActivity(Enchantedforest.class).setup().get();
        // Back is expected to be swallowed, so the splash is not finishing afterwards.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }
}
