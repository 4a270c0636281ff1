// Plain stand-in for the Google Mobile Ads (AdMob) SDK, which is not available here; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Log.i("AdMob", "MobileAds initializing");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "MobileAds initialized");
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }

    /** Returns a new, unloaded object on every call. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // The SDK returns one shared rewarded ad object; here each call builds a new one with its
        // own listener and load state.
        return new RewardedVideoAd(context);
    }
}
