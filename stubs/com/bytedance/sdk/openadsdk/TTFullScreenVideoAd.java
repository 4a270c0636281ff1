// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A loaded full-screen video; it can be shown once. */
public class TTFullScreenVideoAd {

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown) {
            Log.i(TTAdSdk.TAG, "showFullScreenVideoAd " + codeId + ": already shown, ignored");
            return;
        }
        shown = true;
        Log.i(TTAdSdk.TAG, "showFullScreenVideoAd " + codeId + ": shown (" + scene + ")");
        final FullScreenVideoAdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        // No video is played here: show, complete and close are posted back to back at once, and
        // onSkippedVideo and onAdVideoBarClick never fire. The Pangle SDK instead opens a
        // full-screen player.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdShow();
                target.onVideoComplete();
                target.onAdClose();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
