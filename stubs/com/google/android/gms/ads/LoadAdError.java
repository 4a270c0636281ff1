// Plain stand-in for the Google Mobile Ads (AdMob) SDK, which is not available here; not the real SDK.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
