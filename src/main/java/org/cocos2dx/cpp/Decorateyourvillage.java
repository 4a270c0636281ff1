/*
 * Activity that sets up the TTAdSdk ad SDK and manages three ad kinds: full-screen video, reward
 * video and interaction express (interstitial) ads. onCreate initialises the SDK and starts one
 * load of each kind. A load clears that kind's ready flag, and its callback stores the ad and sets
 * the flag to true. A show method plays the stored ad, then drops the reference and clears the
 * flag. Close, complete and skip callbacks start the next full-screen load, and close and complete
 * do the same for reward ads. Status messages go through Bluefriends.show, which only logs them.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class Decorateyourvillage extends Morningcartoon {



    /**
     * Most recently loaded ad of each kind; the full-screen and reward references are set to null
     * once shown, so each ad plays once.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd expressAd;
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Ready flags for other code to poll: false while a load is pending, true once an ad is
     * stored, and false again after show.
     */
    public boolean fullScreenVideoReady=false;
    public boolean rewardVideoReady=false;
    public boolean expressAdReady=false;

    public  String TAG="fff";
    /**
     * Selects the express branch of the slot builders; while it is false, the plain slot shapes
     * are used.
     */
    boolean isExpressAd=false;



    TTAdManager adManager;

    /**
     * Created in onCreate after SDK init; every load method dereferences it, so none may run
     * before onCreate.
     */
    private TTAdNative adNative;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialised before getAdManager and createAdNative are called on the
        // next lines.
        TTAdSdk.init(this, buildConfig(this));
        adManager = TTAdSdk.getAdManager();
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The three loads run asynchronously, so the ready flags stay false until their callbacks
        // fire.
        loadFullScreenVideoAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }

    /**
     * SDK settings passed to init; the app id comes from Evilwizard.appId, and the chain turns
     * debug on and sets coppa to 0.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(Evilwizard.appId)
                .appName("bubble shooter")
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowPageWhenScreenLock(true)
                .supportMultiProcess(false)
                .useTextureView(true)
                .setGDPR(1)
                .debug(true)
                .supportMultiProcess(false)
                .coppa(0)
                .setGDPR(0)
                .build();
    }



    /**
     * Clears the ready flag and requests a full-screen video, in landscape or portrait depending
     * on Evilwizard.isLandscape.
     */
    public void loadFullScreenVideoAd(){
        Log.e(TAG, "############loadFullScreenVideoAd####");
        fullScreenVideoReady=false;
        String codeId= Evilwizard.fullScreenCodeId;
        int orientation = Evilwizard.isLandscape? TTAdConstant.HORIZONTAL:TTAdConstant.VERTICAL;
        AdSlot adSlot;
        // The express slot adds a 500 by 500 accepted view size; the plain slot only sets the code
        // id and orientation.
        if (isExpressAd){
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setExpressViewAcceptedSize(500f,500f)
                    .setOrientation(orientation)
                    .build();
        }else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setOrientation(orientation)
                    .build();
        }

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves the flag false and does not retry; the next attempt only
                // comes from another call to loadFullScreenVideoAd.
                Log.e(TAG, "############FullVideoAd onError"+code+", "+message);
                Bluefriends.show(Decorateyourvillage.this, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                Log.e(TAG, "############FullVideoAd loaded");
                Bluefriends.show(Decorateyourvillage.this,"FullVideoAd loaded");
                fullScreenVideoReady=true;
                // The listener is set on the stored ad, so its callbacks fire when that ad is
                // shown later.
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        Bluefriends.show(Decorateyourvillage.this,"FullVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        Bluefriends.show(Decorateyourvillage.this,"FullVideoAd bar click");
                    }
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        Bluefriends.show(Decorateyourvillage.this, "FullVideoAd close");
                        loadFullScreenVideoAd();//加载下一条广告
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        Bluefriends.show(Decorateyourvillage.this,"FullVideoAd complete");
                        // Completion, skip and close each start a load, so watching to the end and
                        // then closing can start two loads; whichever finishes last is the ad that
                        // stays stored.
                        loadFullScreenVideoAd();//加载下一条广告
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        Bluefriends.show(Decorateyourvillage.this,"FullVideoAd skipped");
                        loadFullScreenVideoAd();//加载下一条广告
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                Bluefriends.show(Decorateyourvillage.this,"FullVideoAd video cached");
            }
        });
    }


    /**
     * Does nothing when no ad is stored. The reference is dropped straight after showing, so a
     * second call before the next load finishes also does nothing.
     */
    public void showFullScreenVideoAd() {//展示全屏广告
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(Decorateyourvillage.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenVideoAd = null;
            fullScreenVideoReady=false;
        }
    }

    /**
     * Clears the ready flag before loading; reloads started from the reward callbacks call
     * loadRewardVideoAd directly and leave the flag unchanged.
     */
    public void loadTTRewardAd(){//声明加载激励广告
        rewardVideoReady=false;
        loadRewardVideoAd();
    }

    /**
     * With no stored ad, only a log message is produced; callers can check rewardVideoReady first.
     */
    public void showTTRewardAd(){
        if (rewardVideoAd != null ) {
            rewardVideoAd.showRewardVideoAd(Decorateyourvillage.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            rewardVideoAd = null;
            rewardVideoReady=false;
        } else {
            Bluefriends.show(Decorateyourvillage.this,"Please load the ad first !");
        }
    }


    private void loadRewardVideoAd() {//加载激励广告
        String codeId=Evilwizard.rewardCodeId;
        Log.e(TAG, "############loadRewardVideoAd");
        // Landscape asks for 1920 by 1080, and portrait swaps to 1080 by 1920. The express slot
        // sends these as the view size, and the plain slot sends them as the image size.
        int expressW = 1920, expressH = 1080;
        if (!Evilwizard.isLandscape) {
            expressW = 1080;
            expressH = 1920;
        }
        AdSlot adSlot;
        if (isExpressAd){
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setExpressViewAcceptedSize(expressW,expressH)
                    .build();
        }else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setImageAcceptedSize(expressW,expressH)
                    .build();
        }
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
                // As with full-screen ads, an error leaves the flag false and no reload is
                // scheduled.
                Bluefriends.show(Decorateyourvillage.this,message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                Bluefriends.show(Decorateyourvillage.this,"rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Bluefriends.show(Decorateyourvillage.this,"rewardVideoAd loaded");
                rewardVideoReady=true;
                // Stored before the listener is attached, so showTTRewardAd can play it at once.
                rewardVideoAd = ad;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {



                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        Bluefriends.show(Decorateyourvillage.this, "rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        Bluefriends.show(Decorateyourvillage.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        Bluefriends.show(Decorateyourvillage.this, "rewardVideoAd close");
                        // Close always loads the next ad, even after a skip, because
                        // onSkippedVideo below does not load.
                        loadRewardVideoAd();//加载下一条广告
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        Bluefriends.show(Decorateyourvillage.this, "rewardVideoAd complete");
                        // RewardAdComplete is called only from this callback, so a skipped or
                        // failed video never reaches it; onRewardVerify only reports the
                        // verification values.
                        RewardAdComplete();
                        // Together with the load in onAdClose, one full viewing can start two
                        // reward loads.
                        loadRewardVideoAd();//加载下一条广告
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        Bluefriends.show(Decorateyourvillage.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Bluefriends.show(Decorateyourvillage.this, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        Log.e(TAG, "Callback --> " + logString);
                        Bluefriends.show(Decorateyourvillage.this, logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Bluefriends.show(Decorateyourvillage.this, "onSkippedVideo");
                    }

                });
            }
        });

    }

    void LoadTTInAd(){

    }


    /**
     * Requests one interstitial express ad at 900 by 600 in landscape, or 600 by 900 in portrait,
     * and clears the ready flag first.
     */
    public void loadTTExpressAd(){//加载插屏广告
        expressAdReady=false;

        String codeId=Evilwizard.expressCodeId;
        int expressW = 900, expressH = 600;
        if (!Evilwizard.isLandscape) {
            expressW = 600;
            expressH = 900;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressW,expressH)
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Bluefriends.show(Decorateyourvillage.this, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early, which leaves the flag false and keeps any
                // earlier expressAd.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAdReady=true;
                // Only the first ad is used, matching setAdCount(1).
                expressAd = ads.get(0);
                Bluefriends.show(Decorateyourvillage.this, "Load Ad Success");
                // The listener must be bound before render is called, because the ad is displayed
                // from onRenderSuccess.
                bindAdListener(expressAd);
                Bluefriends.show(Decorateyourvillage.this, "load success !" );
            }
        });
    }

    /**
     * Rendering is asynchronous, and the ad appears from onRenderSuccess. expressAd is not set to
     * null here, so a later call renders the same ad again until a new load replaces it.
     */
    public void showTTExpressAd(){//展示插屏广
        if (expressAd != null) {
            expressAd.render();
            expressAdReady=false;
        } else {
            Bluefriends.show(Decorateyourvillage.this,"\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
        }
    }


    /**
     * Attaches the callbacks that log interaction events and display the ad once rendering
     * succeeds.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Bluefriends.show(Decorateyourvillage.this,"Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Bluefriends.show(Decorateyourvillage.this,"Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Bluefriends.show(Decorateyourvillage.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                // A render failure only logs a message, so that ad is never shown and no new load
                // is started.
                Bluefriends.show(Decorateyourvillage.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                Bluefriends.show(Decorateyourvillage.this,"Render success");
                // The bound ad, which is the one just rendered even if a newer load has replaced
                // expressAd.
                ad.showInteractionExpressAd(Decorateyourvillage.this);


            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }

    }

    @Override
    protected void onDestroy() {
        // Only the express ad is destroyed here; the video ad references are left as they are.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }



}
