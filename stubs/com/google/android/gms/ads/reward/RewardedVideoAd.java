// Plain stand-in for the Google Mobile Ads (AdMob) SDK, which is not available here; not the real SDK.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads succeed for a non-empty unit id and fail otherwise; every answer and show callback is
 * posted to the main looper and reads the listener set at that time.
 */
public class RewardedVideoAd {

    private static final String TAG = "AdMob";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String loadedUnitId;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loadedUnitId != null;
    }

    /**
     * The request is ignored; any non-empty unit id loads on the next main-looper turn without
     * network access, and a null or empty one fails with code 1.
     */
    public void loadAd(final String unitId, AdRequest adRequest) {
        Log.i(TAG, "RewardedVideoAd loading: " + unitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    Log.i(TAG, "RewardedVideoAd failed to load: empty unit id");
                    if (listener != null) {
                        listener.onRewardedVideoAdFailedToLoad(1);
                    }
                    return;
                }
                loadedUnitId = unitId;
                Log.i(TAG, "RewardedVideoAd loaded: " + unitId);
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    /**
     * All five callbacks are posted at once, so the reward and the close come right after show
     * without playback; the SDK waits for the video and the user's dismissal.
     */
    public void show() {
        if (loadedUnitId == null) {
            Log.i(TAG, "RewardedVideoAd not shown, not loaded");
            return;
        }
        final String unitId = loadedUnitId;
        loadedUnitId = null;
        Log.i(TAG, "RewardedVideoAd shown: " + unitId);
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoStarted();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoCompleted();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewarded(new RewardItem());
            }
        });
        handler.post(() -> {
            Log.i(TAG, "RewardedVideoAd closed: " + unitId);
            if (listener != null) {
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
