// Plain stand-in for the Google Mobile Ads (AdMob) SDK, which is not available here; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Loads succeed for a non-empty unit id and fail otherwise; every answer and show callback is
 * posted to the main looper and reads the listener set at that time.
 */
public class InterstitialAd {

    private static final String TAG = "AdMob";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private int pendingLoads = 0;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return pendingLoads > 0;
    }

    /**
     * The SDK's loadAd throws IllegalStateException when no unit id was set; this stub instead
     * calls onAdFailedToLoad(1) from the posted task.
     */
    public void loadAd(AdRequest adRequest) {
        final String unitId = adUnitId;
        Log.i(TAG, "InterstitialAd loading: " + unitId);
        pendingLoads++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pendingLoads--;
                if (unitId == null || unitId.isEmpty()) {
                    Log.i(TAG, "InterstitialAd failed to load: empty unit id");
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(1);
                    }
                    return;
                }
                loaded = true;
                Log.i(TAG, "InterstitialAd loaded: " + unitId);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * onAdOpened and onAdClosed are posted one after the other, so the close follows at once
     * instead of waiting for the user to dismiss a real ad.
     */
    public void show() {
        if (!loaded) {
            Log.i(TAG, "InterstitialAd not shown, not loaded: " + adUnitId);
            return;
        }
        loaded = false;
        Log.i(TAG, "InterstitialAd shown: " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "InterstitialAd closed: " + adUnitId);
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
