// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Answers every load later on the main looper: a non-empty code id loads, an empty one fails. */
public class TTAdNative {

    private static final int ERROR_EMPTY_CODE_ID = -1;
    private static final String MESSAGE_EMPTY_CODE_ID = "empty code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Unlike the Pangle SDK, which requests ads over the network and can fail for many reasons,
     * every load here fails only on a null or empty code id and otherwise always succeeds. Each
     * load answers later on the main looper, after the call has returned.
     */
    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        final String codeId = slot.codeId;
        Log.i(TTAdSdk.TAG, "loadFullScreenVideoAd " + codeId + ": requested");
        post(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(codeId)) {
                    Log.i(TTAdSdk.TAG, "loadFullScreenVideoAd " + codeId + ": error " + MESSAGE_EMPTY_CODE_ID);
                    listener.onError(ERROR_EMPTY_CODE_ID, MESSAGE_EMPTY_CODE_ID);
                    return;
                }
                Log.i(TTAdSdk.TAG, "loadFullScreenVideoAd " + codeId + ": loaded");
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(codeId));
                Log.i(TTAdSdk.TAG, "loadFullScreenVideoAd " + codeId + ": cached");
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        final String codeId = slot.codeId;
        Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + codeId + ": requested");
        post(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(codeId)) {
                    Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + codeId + ": error " + MESSAGE_EMPTY_CODE_ID);
                    listener.onError(ERROR_EMPTY_CODE_ID, MESSAGE_EMPTY_CODE_ID);
                    return;
                }
                Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + codeId + ": loaded");
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(codeId));
                Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + codeId + ": cached");
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadInteractionExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        final String codeId = slot.codeId;
        Log.i(TTAdSdk.TAG, "loadInteractionExpressAd " + codeId + ": requested " + slot.adCount);
        post(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(codeId)) {
                    Log.i(TTAdSdk.TAG, "loadInteractionExpressAd " + codeId + ": error " + MESSAGE_EMPTY_CODE_ID);
                    listener.onError(ERROR_EMPTY_CODE_ID, MESSAGE_EMPTY_CODE_ID);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, slot));
                }
                Log.i(TTAdSdk.TAG, "loadInteractionExpressAd " + codeId + ": loaded " + ads.size());
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    private static boolean isEmpty(String codeId) {
        return codeId == null || codeId.isEmpty();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
