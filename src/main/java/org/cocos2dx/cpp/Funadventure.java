/*
 * Manages one app-open ad for the whole process. Each activity start and resume records the
 * current top activity, and each time the process comes to the foreground onStart stores this
 * object in CJni, tries to show the cached ad, and stamps the start time. HersAdFanAvailable shows
 * the ad only when none is on screen and a fresh one is cached; otherwise it calls fetchFarming to
 * load one. A dismissed ad, or one that failed to show, is cleared and a new load begins at once.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class Funadventure implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private final MyApplication application;
    private static final String AD_UNIT_ID = Evilwizard.appOpenAdUnitId;
    private static final String LOG_TAG = "fff";
    private AppOpenAd appOpenAd = null;
    private long loadTime = 0;
    /**
     * Static, so every instance sees it; it turns true only when the ad reports it is on screen
     * and false again on dismissal.
     */
    private static boolean adShowing = false;
    /**
     * The ad is shown over this activity; it is replaced on each start or resume and cleared when
     * any activity is destroyed.
     */
    private Activity topActivity;
    private long startTime = 0;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Funadventure(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.ta_DifficultyVee = this;
        HersAdFanAvailable();
        // The show attempt runs before the new start time is stamped; the load callback later
        // compares its arrival time against this stamp.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    /**
     * With second = 2.1 the window is 2100 ms, so an elapsed time of 1500 ms returns true and 2500
     * ms returns false.
     */
    private boolean startedWithinSeconds(float second){
        long elapsed = new Date().getTime() - startTime;
        Log.e(LOG_TAG, "#############dateDifference = "+elapsed);
        return elapsed < (1000 * second);
    }

    public void fetchFarming() {
        // A fresh cached ad is kept rather than replaced by another load.
        if (BoundsAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Funadventure.this.appOpenAd = ad;
                        Funadventure.this.loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############fetchFarming ad loaded");
                        // Show right away if the ad arrived shortly after the app came to the foreground
                        if(Funadventure.this.startedWithinSeconds(2.1f)){
                            CJni.ta_TakeHealthyShowed = 1;
                            Log.e(LOG_TAG, "#####1 ta_TakeHealthyShowed ="+CJni.ta_TakeHealthyShowed);
                            Funadventure.this.HersAdFanAvailable();
                        }
                        // Runs after any immediate show, so it overrides the 0 that
                        // HersAdFanAvailable writes when it shows the ad.
                        CJni.ta_DifferentAdPlace = 1;
                        Log.e(LOG_TAG, "#####1 ta_DifferentAdPlace ="+CJni.ta_DifferentAdPlace);

                    }
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "#############fetchFarming ad loadAdError = "+loadAdError);
                    }
                };
        AdRequest request = buildRequest();
        // Loading is asynchronous, and the result reaches only loadCallback, which stores the ad
        // and its load time.
        AppOpenAd.load(
                application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadedWithinHours(long hours){
        // hours is a long, so the product is computed in long; for 4 the window is 14,400,000 ms.
        return (new Date()).getTime() - this.loadTime < (3600000 * hours);
    }
    public boolean BoundsAdAvailable() {
        Log.e(LOG_TAG, "BoundsAdAvailable appOpenAd= "+appOpenAd);
        Log.e(LOG_TAG, "BoundsAdAvailable isLoadedWithinHours= "+isLoadedWithinHours(4));
        // An ad counts only if one is cached and was loaded under four hours ago.
        return appOpenAd != null && isLoadedWithinHours(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        topActivity = null;
    }


    public void HersAdFanAvailable() {
        Log.e(LOG_TAG, "HersAdFanAvailable");
        Log.e(LOG_TAG, "adShowing = "+adShowing);

        // This blocks a second show while one is on screen and any show of a missing or stale ad.
        if (!adShowing && BoundsAdAvailable()) {
            Log.e(LOG_TAG, "#####Will show ad.");
            CJni.ta_DifferentAdPlace = 0;
            CJni.ta_TakeHealthyShowed = 1;
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Funadventure.this.appOpenAd = null;
                    Funadventure.adShowing = false;
                    // The ad and flag are cleared first, so fetchFarming's availability check
                    // fails and a new load starts.
                    Funadventure.this.fetchFarming();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that failed to show is unusable, so it is dropped and the next one is
                    // loaded, as after a dismissal.
                    Log.e(LOG_TAG, "#############HersAdFanAvailable adError = "+adError);
                    Funadventure.this.appOpenAd = null;
                    Funadventure.this.fetchFarming();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Funadventure.adShowing = true;
                }
            };
            // The result arrives later through the callback; adShowing stays false until it
            // reports that the ad is showing.
            appOpenAd.show(topActivity,  callback);

            Log.e(LOG_TAG, "##################topActivity "+topActivity);
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // Without a usable ad, a load is started so a later foregrounding can show it.
            this.fetchFarming();
        }
    }
}
