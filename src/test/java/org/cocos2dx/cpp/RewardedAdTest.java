/*
 * Checks which rewarded source LeadBetterTerrificAd picks under each rewardedAdOrder. It also
 * checks what the choice logs, and that a finished video reaches the reward hook and reloads its
 * source. Distinct AdMob unit ids make each slot visible in shows(). Facebook slots load only when
 * their id is set before the game starts.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class RewardedAdTest extends AppTestBase {

    private static Game startWithDistinctUnits() {
        // The units must differ, or shows() could not tell the AdMob slots apart.
        Evilwizard.rewardedAdUnitIdA = "rewardA";
        Evilwizard.rewardedAdUnitIdB = "rewardB";
        Evilwizard.rewardedAdUnitIdC = "rewardC";
        return startGame();
    }

    @Test
    public void order2ShowsAdmobBThenCThenARandomBandAndTheRewardIsLogged() {
        Game game = startWithDistinctUnits();
        // No order is set here, and the test expects the order-2 sequence: B, then C, then one of
        // A, IronSource or Pangle.
        game.LeadBetterTerrificAd();
        game.LeadBetterTerrificAd();
        game.LeadBetterTerrificAd();
        assertEquals(asList("rewardB", "rewardC"), shows().subList(0, 2));
        assertTrue(asList("rewardA", "DefaultRewardedVideo", "YOUR_REWARD_CODE_ID").contains(shows().get(2)));
        List<String> logged = events().stream().filter(event -> event.startsWith("onEvent show_video_ad")).collect(Collectors.toList());
        assertEquals(3, logged.size());
        assertEquals(asList("onEvent show_video_ad {type=admob}", "onEvent show_video_ad {type=admob}"), logged.subList(0, 2));

        long loads = count("AdMob", "RewardedVideoAd loading");
        // Idling lets the shown videos complete and close, which fires the reward event and the
        // reloads.
        idle();
        assertTrue(events().contains("onEvent video_watched {step=1}"));
        assertTrue(count("AdMob", "RewardedVideoAd loading") >= loads + 6); // each closed AdMob video reloads all three
    }

    @Test
    public void order1TriesBothFacebookSlotsFirstAndAnyOtherOrderPutsAdmobBBetweenThem() {
        // The id must be set before startGame, since the slot loads in onCreate; idling lets that
        // load finish.
        Evilwizard.facebookRewardIdMid = "facebookMid";
        Game game = startWithDistinctUnits();
        idle();
        Evilwizard.rewardedAdOrder = 1;
        for (int i = 0; i < 5; i++) game.LeadBetterTerrificAd();
        // Order 1 tries the Facebook slots first, then B, C, IronSource and A, and logs no
        // show_video_ad event.
        assertEquals(asList("facebookMid", "rewardB", "rewardC", "DefaultRewardedVideo", "rewardA"), shows());
        assertFalse(events().stream().anyMatch(event -> event.contains("show_video_ad")));

        idle();
        Evilwizard.rewardedAdOrder = 0;
        for (int i = 0; i < 5; i++) game.LeadBetterTerrificAd();
        // Order 0 puts AdMob B before the Facebook slot and keeps the rest of the sequence.
        assertEquals(asList("rewardB", "facebookMid", "rewardC", "DefaultRewardedVideo", "rewardA"), shows().subList(5, 10));
    }

    @Test
    public void noVideoIsReadyWhenEverySourceIsOff() {
        // With every AdMob unit, the app key and the reward code id empty, no source is ready and
        // nothing shows.
        Evilwizard.rewardedAdUnitIdA = Evilwizard.rewardedAdUnitIdB = Evilwizard.rewardedAdUnitIdC = "";
        Evilwizard.appKey = "";
        Evilwizard.rewardCodeId = "";
        Game game = startGame();
        assertFalse(game.PeVideoAdOut());
        game.LeadBetterTerrificAd();
        assertEquals(asList(), shows());
    }

    @Test
    public void facebookSlotsStayOffByDefaultAndAnIdTurnsOneOn() {
        Game game = startGame();
        // Without ids every Facebook slot is null, so each ready check and show attempt returns
        // false.
        assertFalse(game.isFacebookRewardHiReady() || game.isFacebookRewardMidReady() || game.isFacebookRewardLowReady());
        assertFalse(game.tryShowFacebookRewardHi() || game.tryShowFacebookRewardMid()
                || game.tryShowFacebookRewardLow());
        assertFalse(game.tryShowFacebookInterstitialHi() || game.tryShowFacebookInterstitialMid() || game.tryShowFacebookInterstitialLow());

        Evilwizard.facebookRewardIdHi = "facebookRewardHi";
        Evilwizard.facebookInterstitialIdHi = "facebookInterstitialHi";
        game = startGame();
        assertTrue(game.tryShowFacebookInterstitialHi());
        // The used interstitial is not reloaded until it is dismissed, so a second show fails.
        assertFalse(game.tryShowFacebookInterstitialHi());
        game.LeadBetterTerrificAd();
        assertEquals(asList("facebookInterstitialHi", "facebookRewardHi"), shows());
        assertTrue(events().contains("onEvent show_video_ad {type=facebook}"));
        // The rewarded slot stays not ready until idling lets the closed video trigger its reload.
        assertFalse(game.isFacebookRewardHiReady());
        idle();
        assertTrue(events().contains("onEvent video_watched {step=1}"));
        assertTrue(game.isFacebookRewardHiReady());
    }
}
