// Plain stand-in for the TalkingData Game Analytics SDK (the real SDK is not available here); not the real thing.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {

    /** Records the charge by logging "onChargeSuccess <orderId>" under tag "TalkingData". */
    public static void onChargeSuccess(String orderId) {
        Log.i("TalkingData", "onChargeSuccess " + orderId);
    }
}
