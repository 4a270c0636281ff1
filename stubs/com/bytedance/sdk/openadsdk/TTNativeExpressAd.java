// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/** A loaded interaction express ad: render() reports the slot's accepted size, then it can be shown once. */
public class TTNativeExpressAd {

    private final String codeId;
    private final float width;
    private final float height;
    private final View view;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.codeId = slot.codeId;
        this.width = slot.expressWidth;
        this.height = slot.expressHeight;
        this.view = new View(context);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        // The value is fixed here, whatever the ad; the Pangle SDK reports the loaded ad's own
        // interaction type.
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        if (destroyed) {
            Log.i(TTAdSdk.TAG, "render " + codeId + ": destroyed, ignored");
            return;
        }
        Log.i(TTAdSdk.TAG, "render " + codeId + ": " + width + "x" + height);
        final AdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Rendering here always succeeds with the slot's accepted size and an empty View,
                // so onRenderFail never fires; the Pangle SDK renders real ad content and can
                // fail.
                target.onRenderSuccess(view, width, height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || shown) {
            Log.i(TTAdSdk.TAG, "showInteractionExpressAd " + codeId + ": "
                    + (destroyed ? "destroyed" : "already shown") + ", ignored");
            return;
        }
        shown = true;
        Log.i(TTAdSdk.TAG, "showInteractionExpressAd " + codeId + ": shown");
        final AdInteractionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdShow(view, getInteractionType());
                target.onAdDismiss();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        Log.i(TTAdSdk.TAG, "destroy " + codeId);
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
