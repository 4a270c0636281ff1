// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A loaded reward video; it can be shown once and rewards one unit named after its code id. */
public class TTRewardVideoAd {

    private static final int REWARD_AMOUNT = 1;

    private final String codeId;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown) {
            Log.i(TTAdSdk.TAG, "showRewardVideoAd " + codeId + ": already shown, ignored");
            return;
        }
        shown = true;
        Log.i(TTAdSdk.TAG, "showRewardVideoAd " + codeId + ": shown (" + scene + ")");
        final RewardAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdShow();
                target.onVideoComplete();
                Log.i(TTAdSdk.TAG, "showRewardVideoAd " + codeId + ": reward " + REWARD_AMOUNT);
                // The reward is always verified here, one unit named after the code id, with no
                // video watched. The Pangle SDK reports the reward verified for the slot.
                target.onRewardVerify(true, REWARD_AMOUNT, codeId);
                target.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
