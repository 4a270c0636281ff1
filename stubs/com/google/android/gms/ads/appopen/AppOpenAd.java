// Plain stand-in for the Google Mobile Ads (AdMob) SDK, which is not available here; not the real SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A load with a non-empty unit id answers with a new ad, which can be shown once; answers and
 * show callbacks are posted to the main looper.
 */
public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    static final long VIEW_MILLIS = 5000;

    private static final String TAG = "AdMob";
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private boolean used = false;

    private AppOpenAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * The context, request and orientation are ignored here; only the unit id decides the answer,
     * and a null or empty one fails with code 1.
     */
    public static void load(Context context, final String unitId, AdRequest adRequest,
            int orientation, final AppOpenAdLoadCallback callback) {
        Log.i(TAG, "AppOpenAd loading: " + unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    Log.i(TAG, "AppOpenAd failed to load: empty unit id");
                    if (callback != null) {
                        callback.onAppOpenAdFailedToLoad(
                                new LoadAdError(1, "empty unit id", DOMAIN));
                    }
                    return;
                }
                Log.i(TAG, "AppOpenAd loaded: " + unitId);
                if (callback != null) {
                    callback.onAppOpenAdLoaded(new AppOpenAd(unitId));
                }
            }
        });
    }

    /**
     * Nothing is drawn over the activity in this stub; the callbacks only mimic the SDK's show and
     * dismiss steps.
     */
    public void show(Activity activity, final FullScreenContentCallback callback) {
        if (used) {
            Log.i(TAG, "AppOpenAd not shown, already used: " + unitId);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(
                                new AdError(1, "ad already shown", DOMAIN));
                    }
                }
            });
            return;
        }
        used = true;
        Log.i(TAG, "AppOpenAd shown: " + unitId + " in " + activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            }
        });
        // The ad covers the app until the viewer closes it, which here takes VIEW_MILLIS.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "AppOpenAd dismissed: " + unitId);
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        }, VIEW_MILLIS);
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
