// Plain stand-in for the Facebook Audience Network SDK, which is not available here; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private static final String TAG = "FacebookAds";

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "Interstitial " + placementId + ": loading");
        // Loading here never uses the network: any non-empty placement id loads, and only a null
        // or empty one fails.
        handler.post(new Runnable() {
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    loaded = false;
                    Log.i(TAG, "Interstitial " + placementId + ": load failed, no placement id");
                    if (listener != null) {
                        listener.onError(InterstitialAd.this, new AdError(1002, "No placement id"));
                    }
                    return;
                }
                loaded = true;
                Log.i(TAG, "Interstitial " + placementId + ": loaded");
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            Log.i(TAG, "Interstitial " + placementId + ": show refused, not loaded");
            return false;
        }
        loaded = false;
        Log.i(TAG, "Interstitial " + placementId + ": shown");
        // Nothing is displayed here; the displayed and dismissed callbacks are posted back to back
        // at once.
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }
        });
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
