// Plain stand-in for the TalkingData Game Analytics SDK (the real SDK is not available here); not the real thing.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    /** Records the event by logging "onEvent <eventId> <params>" under tag "TalkingData". */
    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.i("TalkingData", "onEvent " + eventId + " " + params);
    }
}
