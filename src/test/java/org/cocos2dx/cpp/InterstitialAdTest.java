/*
 * Checks which interstitial source each call shows and what it logs. Distinct AdMob unit ids let
 * shows() tell the hi, mid and low slots apart. show_in_ad events are reduced to their parameter
 * text. Evilwizard fields are changed between calls within a test, so the code must read them at
 * every call. AppTestBase restores them afterwards.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class InterstitialAdTest extends AppTestBase {

    /**
     * The units must differ, or shows() could not tell which slot showed.
     */
    private static Game startWithDistinctUnits() {
        Evilwizard.interstitialAdUnitIdLow = "lowUnit";
        Evilwizard.interstitialAdUnitIdHi = "hiUnit";
        Evilwizard.interstitialAdUnitIdMid = "midUnit";
        return startGame();
    }

    private static List<String> interstitialEvents() {
        return events().stream().filter(event -> event.startsWith("onEvent show_in_ad"))
                .map(event -> event.substring("onEvent show_in_ad ".length())).collect(Collectors.toList());
    }

    @Test
    public void theGatesStopEveryInterstitial() {
        Game game = startWithDistinctUnits();
        // featureEnabled off, and then noAds on, each blocks both interstitial calls: nothing is
        // shown and the entry log line is never written.
        Evilwizard.featureEnabled = false;
        game.showBetterImplicitCar();
        game.showBetterMumRing();
        Evilwizard.featureEnabled = true;
        Evilwizard.noAds = true;
        game.showBetterImplicitCar();
        game.showBetterMumRing();
        assertEquals(asList(), shows());
        assertFalse(log("fff").contains("##### showBetterImplicitCar 1"));
    }

    @Test
    public void order0ShowsTheFirstReadySourceAndLogsItsType() {
        Game game = startWithDistinctUnits();
        // In order 0 the first call takes hi, the second takes mid because hi is still reloading,
        // and the third takes one of the remaining sources.
        game.showBetterImplicitCar();
        game.showBetterImplicitCar();
        game.showBetterImplicitCar();
        assertEquals(asList("hiUnit", "midUnit"), shows().subList(0, 2));
        assertEquals(asList("{type=admob1}", "{type=admob2}"), interstitialEvents().subList(0, 2));
        assertTrue(asList("{type=admob3}", "{type=tt_v}", "{type=iron}").contains(interstitialEvents().get(2)));
        assertEquals(2, count("AdMob", "InterstitialAd loading: hiUnit")); // the used hi ad is requested again
    }

    @Test
    public void order0FallsBackToTheGamesOwnAdWhenNoSourceIsReady() {
        // Empty unit ids, app key and code ids turn every source off, so order 0 reaches the
        // game's own ad with type 0 and logs {type=our}.
        Evilwizard.interstitialAdUnitIdLow = Evilwizard.interstitialAdUnitIdHi = Evilwizard.interstitialAdUnitIdMid = "";
        Evilwizard.appKey = "";
        Evilwizard.fullScreenCodeId = Evilwizard.expressCodeId = "";
        Game game = startGame();
        game.showBetterImplicitCar();
        assertEquals(asList(), shows());
        assertEquals(asList("game: show our own ad, type 0"), log("game"));
        assertEquals(asList("{type=our}"), interstitialEvents());
    }

    @Test
    public void otherOrdersTakeTheirOwnSourcesAndLogNothing() {
        Game game = startWithDistinctUnits();
        Evilwizard.interstitialAdOrder = 1;
        // Order 1 shows hiUnit, order 2 shows IronSource's DefaultInterstitial, and order 7 shows
        // midUnit. None of these orders logs a show_in_ad event.
        game.showBetterImplicitCar(); // low is loaded, so the AdMob chain shows hi first
        Evilwizard.interstitialAdOrder = 2;
        game.showBetterImplicitCar();
        Evilwizard.interstitialAdOrder = 7;
        game.showBetterImplicitCar();
        assertEquals(asList("hiUnit", "DefaultInterstitial", "midUnit"), shows());
        assertEquals(asList(), interstitialEvents());
    }

    @Test
    public void mumRingShowsOnlyIronSourceAndTheAdmobChainReloadsWhenNoneIsLoaded() {
        Game game = startWithDistinctUnits();
        // Only the first call shows; the second finds no IronSource interstitial ready.
        game.showBetterMumRing();
        game.showBetterMumRing();
        // The first three calls use hi, mid and low in that order. The fourth finds none loaded
        // and reloads all three, which is why each unit logs two loads.
        for (int i = 0; i < 4; i++) game.AliveAdmobInterstitial();
        assertEquals(asList("DefaultInterstitial", "hiUnit", "midUnit", "lowUnit"), shows());
        assertEquals(2, count("AdMob", "InterstitialAd loading: lowUnit"));
        assertEquals(2, count("AdMob", "InterstitialAd loading: midUnit"));
        assertEquals(2, count("AdMob", "InterstitialAd loading: hiUnit"));
    }

    @Test
    public void theOfferwallShowsWhenAvailableAndItsCreditsReachTheGame() {
        Game game = startGame();
        assertTrue(game.isDroughtReady());
        game.showOfferwall();
        assertTrue(events().contains("onEvent show_offerwall {step=1}"));
        // The credits reach the game through the native offerwall hook once the looper runs.
        IronSource.deliverOfferwallCredits(25, 25);
        idle();
        assertEquals(asList("game: offerwall credits: 25"), log("game"));

        // With an empty app key the offerwall is not ready. The second showOfferwall never reaches
        // IronSource, so the one logged call is the first.
        Evilwizard.appKey = "";
        game = startGame();
        assertFalse(game.isDroughtReady());
        game.showOfferwall();
        assertEquals(1, count("IronSource", "showOfferwall"));
    }

    @Test
    public void pangleAdsShowOnceAndTheRewardReachesTheRewardHook() {
        Game game = startGame();
        game.showFullScreenVideoAd();
        // The second call finds the full-screen ad used up and toasts a request to load first.
        // After idling, both Pangle ads are ready again.
        game.showFullScreenVideoAd();
        assertFalse(game.fullScreenVideoReady);
        game.showTTRewardAd();
        game.showTTRewardAd();
        game.showTTExpressAd();
        idle();
        assertEquals(asList("YOUR_FULL_SCREEN_CODE_ID", "YOUR_REWARD_CODE_ID", "YOUR_EXPRESS_CODE_ID"), shows());
        assertTrue(log("TToast").contains("toast msg: Please load the ad first !"));
        assertTrue(log("TToast").contains("toast msg: Ad showed"));
        assertTrue(events().contains("onEvent video_watched {step=1}"));
        assertTrue(game.fullScreenVideoReady && game.rewardVideoReady);
    }
}
