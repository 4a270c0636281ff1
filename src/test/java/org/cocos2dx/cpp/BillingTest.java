/*
 * Drives purchases through Game.buyItem and the sample billing buttons, and reads the results from
 * the log and preferences. IabHelper.markPaid decides whether a purchase succeeds; buyItem(2) maps
 * to product c2 in the assertions. An unpaid purchase logs errors and grants nothing. A paid one
 * is consumed, passed to the game, charged, and for item 2 sets noAds both in memory and in saved
 * state. The tank value lives in the Game activity's own preferences, apart from the shared config
 * file.
 */
package org.cocos2dx.cpp;

import static android.content.Context.MODE_PRIVATE;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.stream.Collectors;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BillingTest extends AppTestBase {

    private static int tank(Game game) {
        // Returns -1 when no tank value has been stored yet.
        return game.getPreferences(MODE_PRIVATE).getInt("tank", -1);
    }

    @Test
    public void anUnpaidPurchaseComplainsAndGrantsNothing() {
        Game game = startGame();
        // Nothing is marked paid, so the flow ends in the not-paid error and no grant reaches the
        // game.
        game.buyItem(2);
        idle();
        assertEquals(1, count("IabHelper", "Purchase flow c2: not paid"));
        assertEquals(1, count("TrivialDrive", "**** TrivialDrive Error: Error purchasing"));
        assertEquals(emptyList(), log("game"));
        assertEquals(0, config().getInt("no_ads", 0));
        assertFalse(Evilwizard.noAds);
        assertFalse(events().stream().anyMatch(event -> event.startsWith("onChargeSuccess")));
    }

    @Test
    public void aPaidNoAdsItemIsConsumedGrantedChargedAndStopsTheAdsNowAndAtTheNextLaunch() {
        Game game = startGame();
        // Marking c2 paid before buying lets the flow succeed and be consumed.
        IabHelper.markPaid("c2");
        game.buyItem(2);
        idle();
        assertEquals(1, count("IabHelper", "Consumed c2"));
        assertEquals(asList("game: item granted: 2"), log("game"));
        assertTrue(events().contains("onChargeSuccess 2"));
        assertTrue(Evilwizard.noAds);
        assertEquals(1, tank(game));

        // Clearing the flag and creating a new splash shows that noAds is restored from saved
        // state at launch.
        Evilwizard.noAds = false;
        Robolectric.buildActivity(Enchantedforest.class).setup();
        assertTrue(Evilwizard.noAds);
        // With noAds set, the interstitial call shows nothing and logs no show_in_ad event.
        game.showBetterImplicitCar();
        assertEquals(emptyList(), shows());
        assertFalse(events().stream().anyMatch(event -> event.contains("show_in_ad")));
    }

    @Test
    public void anItemBoughtBeforeTheStartIsConsumedAtTheStart() {
        // Marked paid before launch, so the inventory query at start finds one owned item and
        // consumes it, leaving the tank at 3.
        IabHelper.markPaid("c7");
        Game game = startGame();
        assertEquals(1, count("IabHelper", "Inventory query finished: 1 owned"));
        assertEquals(1, count("IabHelper", "Consumed c7"));
        assertEquals(3, tank(game));
    }

    @Test
    public void theSampleButtonsLaunchTheirFlowsAndDrivingNeedsGas() {
        Game game = startGame();
        // The click handlers ignore their view argument here, so null is passed.
        game.onUpgradeAppButtonClicked(null);
        game.onInfiniteGasButtonClicked(null);
        game.onBuyGasButtonClicked(null);
        idle();
        assertEquals(asList("Launching purchase flow c1 (inapp)", "Launching purchase flow c1 (subs)",
                "Launching purchase flow c1 (inapp)"), log("IabHelper").stream()
                .filter(message -> message.startsWith("Launching")).collect(Collectors.toList()));
        assertEquals(3, count("IabHelper", "Purchase flow c1: not paid"));

        // Driving uses gas, leaving the tank at 1.
        game.onDriveButtonClicked(null);
        assertEquals(1, tank(game));
        game.buyItem(9); // empties the tank before the flow
        idle();
        game.onDriveButtonClicked(null);
        // The second drive logs no Vrooom; only the first drive does.
        assertEquals(1, tank(game));
        assertEquals(1, count("TrivialDrive", "Vrooom. Tank is now"));
    }

    @Test
    public void activityResultsGoToTheHelperAndDestroyDisposesIt() {
        ActivityController<Game> controller = startGameController();
        Game game = controller.get();
        game.buyItem(3);
        // RC_REQUEST routes the result to the billing helper, which claims it.
        game.onActivityResult(Callhome.RC_REQUEST, Activity.RESULT_OK, new Intent());
        assertEquals(1, count("TrivialDrive", "onActivityResult handled by IABUtil."));

        // Destroying the activity disposes the helper, and no purchase callback arrives for the
        // flow still open.
        controller.pause().stop().destroy();
        idle();
        assertEquals(1, count("IabHelper", "Disposed"));
        assertEquals(0, count("TrivialDrive", "Purchase finished"));
    }
}
