// Plain stand-in for the IronSource mediation SDK (the real SDK is not available here); not the real thing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * Every answer is posted to the main looper and reads the listener fields when it runs. Each
 * init bumps a generation number for the units it names, so answers posted before that init are
 * dropped instead of changing the fresh state.
 */
public class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final String TAG = "IronSource";

    /** Error codes of this stand-in. */
    private static final int ERROR_INIT = 1;
    private static final int ERROR_LOAD = 2;
    private static final int ERROR_SHOW = 3;

    /** The reward this stand-in grants for a watched rewarded video. */
    private static final String REWARD_NAME = "Reward";
    private static final int REWARD_AMOUNT = 1;

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;

    private static boolean rewardedVideoAvailable;
    private static boolean interstitialReady;
    private static boolean offerwallAvailable;
    /** True when the last init naming INTERSTITIAL had a non-empty app key. */
    private static boolean interstitialInitialized;

    private static final int[] generation = new int[AD_UNIT.values().length];

    /**
     * The SDK's init fetches its configuration over the network; here only a non-empty app key
     * matters, rewarded video and offerwall turn available on the next main-looper turn, and
     * BANNER does nothing.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        boolean validKey = appKey != null && !appKey.isEmpty();
        Log.i(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
        if (!validKey) {
            Log.e(TAG, "init error " + new IronSourceError(ERROR_INIT, "empty app key"));
        }
        for (AD_UNIT unit : adUnits) {
            generation[unit.ordinal()]++;
            switch (unit) {
                case REWARDED_VIDEO:
                    rewardedVideoAvailable = false;
                    if (validKey) {
                        answer(unit, "onRewardedVideoAvailabilityChanged(true)", () -> {
                            rewardedVideoAvailable = true;
                            if (rewardedVideoListener != null) {
                                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                            }
                        });
                    }
                    break;
                case INTERSTITIAL:
                    interstitialReady = false;
                    interstitialInitialized = validKey;
                    break;
                case OFFERWALL:
                    offerwallAvailable = false;
                    if (validKey) {
                        answer(unit, "onOfferwallAvailable(true)", () -> {
                            offerwallAvailable = true;
                            if (offerwallListener != null) {
                                offerwallListener.onOfferwallAvailable(true);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * The ready answer comes on the next main-looper turn with no network load; success depends
     * only on the key given to the last init naming INTERSTITIAL.
     */
    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        if (interstitialInitialized) {
            answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdReady()", () -> {
                interstitialReady = true;
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdReady();
                }
            });
        } else {
            final IronSourceError error = new IronSourceError(ERROR_LOAD, "interstitial not initialized with an app key");
            answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdLoadFailed(" + error + ")", () -> {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(error);
                }
            });
        }
    }

    /**
     * Only logs; in the SDK this call makes it watch network changes and update ad availability.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.i(TAG, "shouldTrackNetworkState " + track);
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall(String placementName) {
        Log.i(TAG, "showOfferwall " + placementName);
        if (!offerwallAvailable) {
            final IronSourceError error = new IronSourceError(ERROR_SHOW, "offerwall not available");
            answer(AD_UNIT.OFFERWALL, "onOfferwallShowFailed(" + error + ")", () -> {
                if (offerwallListener != null) {
                    offerwallListener.onOfferwallShowFailed(error);
                }
            });
            return;
        }
        // Opened and closed are posted back to back, so no offers appear and no credits follow;
        // credits arrive only through deliverOfferwallCredits.
        answer(AD_UNIT.OFFERWALL, "onOfferwallOpened()", () -> {
            if (offerwallListener != null) {
                offerwallListener.onOfferwallOpened();
            }
        });
        answer(AD_UNIT.OFFERWALL, "onOfferwallClosed()", () -> {
            if (offerwallListener != null) {
                offerwallListener.onOfferwallClosed();
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        Log.i(TAG, "showRewardedVideo " + placementName);
        if (!rewardedVideoAvailable) {
            final IronSourceError error = new IronSourceError(ERROR_SHOW, "rewarded video not available");
            answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdShowFailed(" + error + ")", () -> {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(error);
                }
            });
            return;
        }
        // The open, start, end, reward and close are posted at once without playback, and
        // availability turns true again at the end instead of after a fresh load.
        rewardedVideoAvailable = false;
        final Placement placement = new Placement(placementName, REWARD_NAME, REWARD_AMOUNT);
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdOpened()", () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdOpened();
            }
        });
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdStarted()", () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdStarted();
            }
        });
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdEnded()", () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdEnded();
            }
        });
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdRewarded(" + placement + ")", () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdRewarded(placement);
            }
        });
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAdClosed()", () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        });
        answer(AD_UNIT.REWARDED_VIDEO, "onRewardedVideoAvailabilityChanged(true)", () -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        Log.i(TAG, "showInterstitial " + placementName);
        if (!interstitialReady) {
            final IronSourceError error = new IronSourceError(ERROR_SHOW, "interstitial not ready");
            answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdShowFailed(" + error + ")", () -> {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdShowFailed(error);
                }
            });
            return;
        }
        interstitialReady = false;
        // Opened, show succeeded and closed are posted back to back; no ad is displayed, and the
        // close does not wait for the user.
        answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdOpened()", () -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdOpened();
            }
        });
        answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdShowSucceeded()", () -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdShowSucceeded();
            }
        });
        answer(AD_UNIT.INTERSTITIAL, "onInterstitialAdClosed()", () -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    /**
     * Only logs, as onPause does; the SDK needs these calls to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    /**
     * Test hook of this stand-in, standing for the offerwall network's server, which is not
     * rebuilt here. No app code calls it. Posts onOfferwallAdCredited(credits, totalCredits,
     * false) on the main looper.
     */
    public static void deliverOfferwallCredits(int credits, int totalCredits) {
        Log.i(TAG, "deliverOfferwallCredits " + credits + " " + totalCredits);
        answer(AD_UNIT.OFFERWALL, "onOfferwallAdCredited(" + credits + ", " + totalCredits + ", false)", () -> {
            if (offerwallListener != null) {
                boolean handled = offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
                Log.i(TAG, "onOfferwallAdCredited returned " + handled);
            }
        });
    }

    /**
     * Posts an answer for the unit to the main looper. It is dropped if an init named the unit
     * after the answer was posted.
     */
    private static void answer(final AD_UNIT unit, final String what, final Runnable action) {
        final int posted = generation[unit.ordinal()];
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posted != generation[unit.ordinal()]) {
                Log.i(TAG, "dropped " + what);
                return;
            }
            Log.i(TAG, "answer " + what);
            action.run();
        });
    }
}
