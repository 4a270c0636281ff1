/*
 * Runs the game activity's ad layer. On creation it starts the AdMob and IronSource SDKs, begins
 * loading three AdMob interstitials and three AdMob rewarded videos, and registers IronSource
 * listeners for rewarded video, interstitial and offerwall. Game code then calls the public show
 * methods, which walk through a series of ad sources in a fixed order. The order comes from values
 * and gates in Evilwizard, readiness checks on each network and, for some orders, a random draw.
 * The AdMob interstitials live in static fields that are rebuilt on every load, and rewards from
 * either network end in RewardAdComplete.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The activity is itself the AdMob rewarded-video listener, so admobRewardA, B and C all report to
 * the same callbacks below and cannot be told apart there.
 */
public class Familiarfriends extends Decorateyourvillage implements RewardedVideoAdListener{

    /**
     * Three rewarded handles, each loaded with its own unit id from Evilwizard.
     * LeadBetterTerrificAd tries B and C early in its sequence and A mostly as a late fallback.
     */
    private RewardedVideoAd admobRewardA = null;
    private RewardedVideoAd admobRewardB = null;
    private RewardedVideoAd admobRewardC = null;

    /**
     * Static, so the count of LeadBetterTerrificAd calls is shared by every instance of this
     * activity and survives recreation while the process lives.
     */
    static int tapAdCount = 0 ;
    /**
     * These are static and may be null. The Low ad stays null when its unit id fails the length
     * check, while the Hi and Mid ads are created in onCreate, so every use checks for null first.
     */
    static InterstitialAd admobLowAd = null;
    static InterstitialAd admobMidAd = null;
    static InterstitialAd admobHiAd = null;
    /**
     * Per instance, unlike tapAdCount; it counts showBetterImplicitCar calls that passed both
     * Evilwizard gates, whether or not an ad appeared.
     */
    int interstitialCount = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An exception from MobileAds.initialize is only logged, so the interstitial and rewarded
        // loads below still run. The completion callback is empty, so no later step waits for it.
        try{
            MobileAds.initialize(Familiarfriends.this,

                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {}
                    });
        }
        catch(Exception ex){
                Log.e("fff", ex.toString());
        }

        // Each loader builds a fresh InterstitialAd and starts a request, so all three
        // interstitials begin loading as soon as the activity exists.
        loadAdmobLowInterstitial();
        loadAdmobHiInterstitial();
        loadAdmobMidInterstitial();

        // Exceptions here are swallowed, so a handle whose setup threw keeps its null value.
        try {
            admobRewardA = MobileAds.getRewardedVideoAdInstance(this);
            admobRewardA.setRewardedVideoAdListener(this);

            admobRewardB = MobileAds.getRewardedVideoAdInstance(this);
            admobRewardB.setRewardedVideoAdListener(this);

            admobRewardC = MobileAds.getRewardedVideoAdInstance(this);
            admobRewardC.setRewardedVideoAdListener(this);
        }catch (Exception ex){
        }
        // Starts the first request for each rewarded handle; later requests come from
        // onRewardedVideoAdClosed.
        loadRewardedVideoAd();

        // Set before IronSource.init so the configuration is in place when the SDK starts.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // The first call registers the app key for all four IronSource ad units. Each following
        // call names a single unit.
        IronSource.init(this, Evilwizard.appKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        IronSource.init(this, Evilwizard.appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this, Evilwizard.appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, Evilwizard.appKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this, Evilwizard.appKey, IronSource.AD_UNIT.BANNER);

        // Checks the IronSource integration at startup and writes its findings to the log.
        IntegrationHelper.validateIntegration(this);

        // Of these rewarded-video callbacks, only the reward callback acts.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // IronSource rewards take the same path as AdMob's onRewarded, so the game cannot
                // tell which network paid out.
                RewardAdComplete();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });

        // The interstitial listener only reacts to a close.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Requesting the next interstitial as soon as one closes keeps
                // IronSource.isInterstitialReady likely to be true on the next show call.
                IronSource.loadInterstitial();
            }
        });

        // Initial interstitial request; after this, loads are driven by onInterstitialAdClosed.
        IronSource.loadInterstitial();

        IronSource.shouldTrackNetworkState(this, true);
        // Only the credit callback does work; the others are empty.
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallOpened() {

            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
               
                // Only the credits earned in this event are passed on; totalCredits and
                // totalCreditsFlag are ignored.
                Game.RobustnessGameOfferwallInstantiation(credits);

                // Returning true tells IronSource that the credits were taken by the app.
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onOfferwallClosed() {

            }

            @Override
            public void onOfferwallAvailable(boolean available) {

            }
        });

    }

    /**
     * Requests a new ad on each of the three handles, each with its own unit id and a default
     * AdRequest.
     */
    private void loadRewardedVideoAd() {
        admobRewardA.loadAd(Evilwizard.rewardedAdUnitIdA,
                new AdRequest.Builder().build());
        admobRewardB.loadAd(Evilwizard.rewardedAdUnitIdB,
                new AdRequest.Builder().build());
        admobRewardC.loadAd(Evilwizard.rewardedAdUnitIdC,
                new AdRequest.Builder().build());
    }

    /**
     * Fires when any of the three AdMob rewarded handles grants its reward, because they share
     * this listener.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        RewardAdComplete();
    }

    /**
     * Because all three handles share this listener, closing any one of them requests new ads on
     * all three.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoStarted(){

    }

    /**
     * Receives rewards from both networks and records a video_watched event with step set to 1.
     * Nothing else happens in this method.
     */
    @Override
    public void RewardAdComplete() {
        Map<String, Object> map = new HashMap<>();
        map.put("step", "1");
        TalkingDataGA.onEvent("video_watched", map);
    }

    @Override
    public void onRewardedVideoCompleted(){}

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * The show_offerwall event is recorded only when the offerwall was available and shown, so an
     * unavailable offerwall leaves no trace.
     */
    public void showOfferwall(){
        if(IronSource.isOfferwallAvailable()){
            IronSource.showOfferwall("DefaultOfferWall");
            Map<String, Object> map = new HashMap<>();
            map.put("step", "1");
            TalkingDataGA.onEvent("show_offerwall", map);
        }
    }

    public void showTapDevelop(){

    }

    /**
     * Shows one rewarded video, and the order of sources depends on Evilwizard.rewardedAdOrder (2,
     * 1, or any other value). Only the value-2 path logs analytics.
     */
    public void LeadBetterTerrificAd() {

        // Order 2 tries the Facebook Hi and Mid helpers, AdMob B, Facebook Low and AdMob C in
        // turn, then falls back to a random draw. Every branch that shows an ad records
        // show_video_ad with its source type, and a branch where nothing is ready records nothing.
        if ( Evilwizard.rewardedAdOrder == 2 )
        {
            Map<String, Object> map = new HashMap<>();
            if ( tryShowFacebookRewardHi() ) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else if ( tryShowFacebookRewardMid() ) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else if ( admobRewardB.isLoaded() ) {
                admobRewardB.show();
                map.put("type", "admob");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else if ( tryShowFacebookRewardLow() ) {
                map.put("type", "facebook");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else if ( admobRewardC.isLoaded() ) {
                admobRewardC.show();
                map.put("type", "admob");
                TalkingDataGA.onEvent("show_video_ad", map);
            }
            else {
                // nextInt(100) gives 0 to 99, so r below 60 is a 60 percent chance, 60 to 74 is 15
                // percent, and 75 to 99 is 25 percent. For example, r equal to 70 tries
                // rewardVideoReady first, then AdMob A, then IronSource.
                Random random = new Random();
                int r = random.nextInt(100);
                // In the most likely case AdMob A is tried first, then IronSource, then
                // showTTRewardAd.
                if ( r < 60 ) {
                    if ( admobRewardA.isLoaded() ) {
                        admobRewardA.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if ( rewardVideoReady ) {
                        showTTRewardAd();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                }
                else if ( r < 75 ) {
                    if ( rewardVideoReady ) {
                        showTTRewardAd();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if ( admobRewardA.isLoaded() ){
                        admobRewardA.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                }
                else {
                    if (IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if ( admobRewardA.isLoaded() ) {
                        admobRewardA.show();
                        map.put("type", "admob");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                    else if ( rewardVideoReady ) {
                        showTTRewardAd();
                        map.put("type", "tt");
                        TalkingDataGA.onEvent("show_video_ad", map);
                    }
                }
            }

        }
        else if ( Evilwizard.rewardedAdOrder == 1 )
        {
            // With rewardedAdOrder == 1, both try helpers run before AdMob B; in the other branch
            // AdMob B is tried between them.
            if ( tryShowFacebookRewardHi() == false ) {
                if ( tryShowFacebookRewardMid() == false ) {
                    if ( admobRewardB.isLoaded() ) {
                        admobRewardB.show();
                    }
                    else if ( admobRewardC.isLoaded() ) {
                        admobRewardC.show();
                    }
                    else if ( IronSource.isRewardedVideoAvailable() ) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                    }
                    else if ( admobRewardA.isLoaded() ){
                        admobRewardA.show();
                    }
                }
            }
        }
        else
        {
            // Any order other than 1 or 2 lands here and records no analytics. If every source is
            // unready, no ad is shown and the call has no other effect besides the counter below.
            if ( tryShowFacebookRewardHi() == false ) {
                if (admobRewardB.isLoaded()) {
                    admobRewardB.show();
                } else {
                    if ( tryShowFacebookRewardMid() == false ) {
                        if (admobRewardC.isLoaded()) {
                            admobRewardC.show();
                        } else if (IronSource.isRewardedVideoAvailable()) {
                            IronSource.showRewardedVideo("DefaultRewardedVideo");
                        } else if (admobRewardA.isLoaded()) {
                            admobRewardA.show();
                        }
                    }
                }
            }
        }

        // Runs on every path, including those that showed nothing, so tapAdCount counts requests
        // rather than ads shown.
        tapAdCount++;
    }

    /**
     * Shows one interstitial if both Evilwizard gates allow it. The order of sources depends on
     * Evilwizard.interstitialAdOrder (0, 1, 2, or any other value).
     */
    public void showBetterImplicitCar() {
        // Logged before the gates, so it appears even when ads are disabled.
        Log.e("fff", "##### showBetterImplicitCar ad");

        // Either gate returns before any reload or show, and interstitialCount is not incremented.
        if ( Evilwizard.featureEnabled == false ) return ;

        if ( Evilwizard.noAds == true ) return ;

        // An interstitial that exists but is neither loaded nor loading gets a new request, which
        // starts loading for later calls. Because loading is asynchronous, it cannot serve this
        // call.
        if ( admobLowAd != null && admobLowAd.isLoaded() == false && admobLowAd.isLoading() == false ) {
            loadAdmobLowInterstitial();
        }

        if ( admobHiAd != null && admobHiAd.isLoaded() == false && admobHiAd.isLoading() == false ) {
            loadAdmobHiInterstitial();
        }

        if ( admobMidAd != null && admobMidAd.isLoaded() == false && admobMidAd.isLoading() == false) {
            loadAdmobMidInterstitial();
        }
        Log.e("fff", "##### showBetterImplicitCar 1");

        // The same map is reused for every event in this call; each branch writes a type before
        // logging, so only one type is ever recorded per call.
        Map<String, Object> map = new HashMap<>();
        // bCalled is set only in order 0. It is cleared only when every source in the chosen
        // random branch is unready, which triggers the game's own ad below.
        boolean bCalled = false;
        if ( Evilwizard.interstitialAdOrder == 0 ) {
            bCalled = true;
            if ( tryShowFacebookInterstitialHi() ) {
                map.put("type", "facebook1");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if (tryShowFacebookInterstitialMid() ) {
                Log.e("fff", "##### showBetterImplicitCar facebook2");
                map.put("type", "facebook2");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if ( admobHiAd != null && admobHiAd.isLoaded() ) {
                admobHiAd.show();
                Log.e("fff", "##### showBetterImplicitCar admob1");
                map.put("type", "admob1");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if ( tryShowFacebookInterstitialLow() ) {
                Log.e("fff", "##### showBetterImplicitCar facebook3");
                map.put("type", "facebook3");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else if ( admobMidAd != null && admobMidAd.isLoaded() ) {
                admobMidAd.show();
                Log.e("fff", "##### showBetterImplicitCar admob2");
                map.put("type", "admob2");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
            else {

                // The same 60, 15 and 25 percent split as the rewarded path. For example, r equal
                // to 10 tries admobLowAd, then the full-screen video, IronSource and the express
                // ad.
                Random random = new Random();
                int r = random.nextInt(100);
                if (r < 60) {
                    if ( admobLowAd != null && admobLowAd.isLoaded() ) {
                        admobLowAd.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    }
                    else if (fullScreenVideoReady) {
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (expressAdReady) {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else {
                        // None of the four sources in this branch was ready.
                        bCalled = false;
                    }
                } else if (r < 75) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (fullScreenVideoReady) {
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (admobLowAd != null && admobLowAd.isLoaded()) {
                        admobLowAd.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (expressAdReady) {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else {
                        bCalled = false;
                    }
                } else {
                    if (fullScreenVideoReady) {
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (expressAdReady) {
                        showTTExpressAd();
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (admobLowAd != null && admobLowAd.isLoaded()) {
                        admobLowAd.show();
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else {
                        bCalled = false;
                    }
                }
            }

            // No network could show an ad: fall back to the game's own ad
            if ( bCalled == false ) {
                // This call is made only in order 0 when nothing else showed, and the event is
                // recorded with type set to our.
                Game.notifyShowOurBigAd(0);
                Log.e("fff", "############our_ad_showed###########");
                map.put("type", "our");
                TalkingDataGA.onEvent("show_in_ad", map);
            }
        }
        else if ( Evilwizard.interstitialAdOrder == 1 ) {
            // AliveAdmobInterstitial prefers admobHiAd and then admobMidAd, so the ad shown here
            // need not be admobLowAd even though that is what was checked.
            if ( admobLowAd != null && admobLowAd.isLoaded() ) {
                AliveAdmobInterstitial();
            }
            else {
                if (tryShowFacebookInterstitialHi() == false) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                }
            }
        }
        else if ( Evilwizard.interstitialAdOrder == 2 ) {
            // Order 2 puts IronSource first. As in order 1, the AdMob path is entered only when
            // admobLowAd is loaded, but it may show Hi or Mid.
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else {
                if (tryShowFacebookInterstitialHi() == false) {
                    if (admobLowAd != null && admobLowAd.isLoaded()) {
                        AliveAdmobInterstitial();
                    }
                }
            }
        }
        else {
            // Any interstitialAdOrder value other than 0, 1 or 2 uses only the AdMob interstitials.
            AliveAdmobInterstitial();
        }

        // Incremented for every call that got past the gates, whatever was shown.
        interstitialCount ++;
    }

    /**
     * Same two gates as showBetterImplicitCar, but IronSource is the only source, and it records
     * no event and changes no counter.
     */
    public void showBetterMumRing() {
        if ( Evilwizard.featureEnabled == false ) return ;

        if ( Evilwizard.noAds == true ) return ;

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        }
    }

    /**
     * Tries the AdMob interstitials in the order Hi, Mid, Low. If none is loaded, it re-requests
     * every one that exists, replacing its object even while it is still loading.
     */
    public void AliveAdmobInterstitial(){
        // Called from showBetterImplicitCar. With an interstitialAdOrder value other than 0, 1 or
        // 2, it is the whole interstitial path.
        Log.e("fff", "AliveAdmobInterstitial");
        if ( admobHiAd != null && admobHiAd.isLoaded() ) {
            admobHiAd.show();
        }
        else if ( admobMidAd != null && admobMidAd.isLoaded() ) {
            admobMidAd.show();
        }
        else if ( admobLowAd != null && admobLowAd.isLoaded() ) {
            admobLowAd.show();
        }
        else {
            // Null fields are skipped, so a Low ad whose unit id failed the check stays null and
            // is never requested here.
            if ( admobLowAd != null ) loadAdmobLowInterstitial();
            if ( admobMidAd != null ) loadAdmobMidInterstitial();
            if ( admobHiAd != null ) loadAdmobHiInterstitial();
        }
    }

    /**
     * Leaves admobLowAd unchanged (possibly null) when the unit id is null or 5 characters or
     * shorter, so callers must null-check it.
     */
    public void loadAdmobLowInterstitial(){
        // For example, a unit id of "abc" (length 3) returns here and leaves admobLowAd as it was.
        if (Evilwizard.interstitialAdUnitIdLow == null) return;
        if (Evilwizard.interstitialAdUnitIdLow.length() <= 5) return;

        // Each load builds a new object and replaces the static field, so any earlier object and
        // its listener are no longer referenced here.
        admobLowAd = new InterstitialAd(this);
        admobLowAd.setAdUnitId(Evilwizard.interstitialAdUnitIdLow);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobLowAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called, on the same object.
        admobLowAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("fff", "####################### admob onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                // Closing the ad starts a fresh load, so each shown Low interstitial is followed
                // by a new object and request.
                loadAdmobLowInterstitial();
            }
        });
    }

    /**
     * Unlike loadAdmobLowInterstitial, this has no unit-id check, so admobHiAd is non-null after the first
     * call.
     */
    public void loadAdmobHiInterstitial(){
        Log.e("", "###### loadAdmobHiInterstitial");
        // The field is replaced even if Evilwizard.interstitialAdUnitIdHi is null or short;
        // whatever value it holds is passed to setAdUnitId as is.
        admobHiAd = new InterstitialAd(this);
        admobHiAd.setAdUnitId(Evilwizard.interstitialAdUnitIdHi);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobHiAd.loadAd(adRequest);
        admobHiAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("fff", "###### admob hi onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                // Reload on close mirrors the Low loader, keeping a fresh Hi request after each
                // show.
                loadAdmobHiInterstitial();
            }
        });
    }

    /**
     * Follows the same steps as loadAdmobHiInterstitial, with no unit-id check, and reloads itself
     * when its ad closes.
     */
    public void loadAdmobMidInterstitial(){
        Log.e("", "###### loadAdmobMidInterstitial");
        admobMidAd = new InterstitialAd(this);
        admobMidAd.setAdUnitId(Evilwizard.interstitialAdUnitIdMid);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobMidAd.loadAd(adRequest);
        admobMidAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("fff", "###### admob mid onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                loadAdmobMidInterstitial();
            }
        });
    }

    /**
     * Reports whether the offerwall is available, the same check showOfferwall makes before it
     * shows anything.
     */
    public boolean isDroughtReady(){
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Every source is checked without stopping at the first ready one, so the log lists each ready
     * source, and the method returns true if any of them is ready.
     */
    public boolean PeVideoAdOut(){
        boolean bResult = false;

        // This dereferences the rewarded handles directly, so it relies on onCreate having set
        // them.
        if ( admobRewardA.isLoaded() ) {
            Log.e("fff", "admob is Ready");
            bResult = true;
        }

        if ( admobRewardB.isLoaded() ) {
            Log.e("fff", "admob hi is Ready");
            bResult = true;
        }

        if ( admobRewardC.isLoaded() ) {
            Log.e("fff", "admob mid is Ready");
            bResult = true;
        }

        if ( IronSource.isRewardedVideoAvailable() ) {
            Log.e("fff", "IronSource is Ready");
            bResult = true;
        }

        if ( isFacebookRewardHiReady() ) {
            Log.e("fff", "faceook is Ready");
            bResult = true;
        }

        if ( isFacebookRewardMidReady() ) {
            Log.e("fff", "faceook is Ready");
            bResult = true;
        }

        // With rewardedAdOrder not equal to 2, LeadBetterTerrificAd never tries Facebook Low or
        // rewardVideoReady. A true result based only on those two sources does not lead to an ad
        // on those paths.
        if ( isFacebookRewardLowReady() ) {
            Log.e("fff", "faceook is Ready");
            bResult = true;
        }

        if ( rewardVideoReady ) {
            Log.e("fff", "Pangle is Ready");
            bResult = true;
        }

        return bResult;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // IronSource.onResume runs only if super.onResume returns normally. An exception from
        // either call is caught and dropped.
        try {
            super.onResume();
            IronSource.onResume(this);
        }
        catch (Exception ex){}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with IronSource.onResume in onResume; it runs after the superclass has paused.
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showBetterCreation() {

    }

}
