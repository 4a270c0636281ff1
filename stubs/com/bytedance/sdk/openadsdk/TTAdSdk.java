// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {

    static final String TAG = "Pangle";

    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Records the config; loads work with or without it. */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i(TAG, "init appId=" + (adConfig == null ? null : adConfig.appId)
                + " appName=" + (adConfig == null ? null : adConfig.appName));
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
