/*
 * One launch through the splash checks that the native library loaded, each ad network came up
 * ready, and billing connected once startGame's idling is done.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class GameTest extends AppTestBase {

    @Test
    public void theSplashOpensGameWhoseChainLoadsTheNativeLibraryEveryNetworkAndBilling() {
        Game game = startGame();
        assertTrue(log("Cocos2dxActivity").contains("loaded native library game"));
        assertTrue(game.fullScreenVideoReady && game.rewardVideoReady && game.expressAdReady);
        assertTrue(Familiarfriends.admobLowAd.isLoaded() && Familiarfriends.admobHiAd.isLoaded()
                && Familiarfriends.admobMidAd.isLoaded());
        assertTrue(IronSource.isInterstitialReady() && IronSource.isRewardedVideoAvailable() && game.isDroughtReady());
        assertTrue(game.PeVideoAdOut());
        assertTrue(Callhome.isBillingConnected);
    }
}
