/*
 * Loads six Facebook ad slots in onCreate and keeps each one reloading itself after it is used.
 * Each slot comes from one of two loaders, which return null for a missing id. Each loader
 * attaches a listener that requests a new ad when the current one closes or is dismissed. The
 * public tryShow and isReady wrappers check for null and loaded state before calling show. They
 * return false for an empty slot, so callers can chain them with || and fall through to the next
 * source. A completed rewarded video calls RewardAdComplete, which a subclass overrides.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the game activity chain. Holds the Facebook rewarded videos and interstitials, three
 * slots each (hi, mid, low), that the source chains in Familiarfriends try first. A slot whose
 * placement id in Evilwizard is empty is never loaded.
 */
public class Morningcartoon extends Cocos2dxActivity {

    private RewardedVideoAd facebookRewardHi;
    private RewardedVideoAd facebookRewardMid;
    private RewardedVideoAd facebookRewardLow;
    private InterstitialAd facebookInterstitialHi;
    private InterstitialAd facebookInterstitialMid;
    private InterstitialAd facebookInterstitialLow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty id yields a null slot, and the show helpers then always report that slot
        // as not ready.
        facebookRewardHi = loadFacebookReward(Evilwizard.facebookRewardIdHi);
        facebookRewardMid = loadFacebookReward(Evilwizard.facebookRewardIdMid);
        facebookRewardLow = loadFacebookReward(Evilwizard.facebookRewardIdLow);
        facebookInterstitialHi = loadFacebookInterstitial(Evilwizard.facebookInterstitialIdHi);
        facebookInterstitialMid = loadFacebookInterstitial(Evilwizard.facebookInterstitialIdMid);
        facebookInterstitialLow = loadFacebookInterstitial(Evilwizard.facebookInterstitialIdLow);
    }

    /**
     * The reward hook that every network's completed rewarded video calls; the subclass does the
     * work.
     */
    public void RewardAdComplete() {
    }

    /**
     * Builds the ad, attaches its listener, starts the first load and returns the ad. The final
     * local lets the listener reload the same instance later.
     */
    private RewardedVideoAd loadFacebookReward(final String placementId) {
        if (placementId == null || placementId.isEmpty()) return null;
        final RewardedVideoAd ad = new RewardedVideoAd(this, placementId);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad a, AdError error) {
                // Load errors are only logged, and nothing here requests again, so after a failed
                // load the slot stays not ready.
                Log.e("fff", "facebook reward " + placementId + " error: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                Log.e("fff", "facebook reward " + placementId + " loaded");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The reward goes out on completion, before the viewer closes the video.
                RewardAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Reloading on close is what lets the same slot show again. RewardedAdTest sees
                // isFacebookRewardHiReady turn true only after the looper idles past the close.
                ad.loadAd();
            }
        });
        ad.loadAd();
        return ad;
    }

    private InterstitialAd loadFacebookInterstitial(final String placementId) {
        if (placementId == null || placementId.isEmpty()) return null;
        final InterstitialAd ad = new InterstitialAd(this, placementId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad a, AdError error) {
                Log.e("fff", "facebook interstitial " + placementId + " error: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                Log.e("fff", "facebook interstitial " + placementId + " loaded");
            }

            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                // Same reload-on-dismiss rule as the rewarded slots. Until it fires, a second
                // tryShow on this slot returns false.
                ad.loadAd();
            }
        });
        ad.loadAd();
        return ad;
    }

    private static boolean isLoaded(RewardedVideoAd ad) {
        // Null-safe, so an unused slot reads as not loaded instead of throwing.
        return ad != null && ad.isAdLoaded();
    }

    private static boolean tryShow(RewardedVideoAd ad) {
        // Short-circuits: show() runs only when the slot exists and has an ad loaded, and its own
        // result is returned.
        return isLoaded(ad) && ad.show();
    }

    private static boolean tryShow(InterstitialAd ad) {
        return ad != null && ad.isAdLoaded() && ad.show();
    }

    /**
     * The wrappers below never throw for an unused slot; they return false, which lets callers try
     * sources in order.
     */
    public boolean tryShowFacebookRewardHi() {
        return tryShow(facebookRewardHi);
    }

    public boolean tryShowFacebookRewardMid() {
        return tryShow(facebookRewardMid);
    }

    public boolean tryShowFacebookRewardLow() {
        return tryShow(facebookRewardLow);
    }

    public boolean isFacebookRewardHiReady() {
        return isLoaded(facebookRewardHi);
    }

    public boolean isFacebookRewardMidReady() {
        return isLoaded(facebookRewardMid);
    }

    public boolean isFacebookRewardLowReady() {
        return isLoaded(facebookRewardLow);
    }

    public boolean tryShowFacebookInterstitialHi() {
        return tryShow(facebookInterstitialHi);
    }

    public boolean tryShowFacebookInterstitialMid() {
        return tryShow(facebookInterstitialMid);
    }

    public boolean tryShowFacebookInterstitialLow() {
        return tryShow(facebookInterstitialLow);
    }
}
