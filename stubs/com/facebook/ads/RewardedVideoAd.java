// Plain stand-in for the Facebook Audience Network SDK, which is not available here; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardedVideoAd implements Ad {

    private static final String TAG = "FacebookAds";

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "Rewarded video " + placementId + ": loading");
        handler.post(new Runnable() {
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    loaded = false;
                    Log.i(TAG, "Rewarded video " + placementId + ": load failed, no placement id");
                    if (listener != null) {
                        listener.onError(RewardedVideoAd.this, new AdError(1002, "No placement id"));
                    }
                    return;
                }
                loaded = true;
                Log.i(TAG, "Rewarded video " + placementId + ": loaded");
                if (listener != null) {
                    listener.onAdLoaded(RewardedVideoAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            Log.i(TAG, "Rewarded video " + placementId + ": show refused, not loaded");
            return false;
        }
        loaded = false;
        Log.i(TAG, "Rewarded video " + placementId + ": shown");
        // No video plays here: completion and close are posted at once after show, so nothing
        // waits for the user to watch.
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoCompleted();
                }
            }
        });
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoClosed();
                }
            }
        });
        return true;
    }
}
