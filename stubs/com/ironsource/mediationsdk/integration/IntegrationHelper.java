// Plain stand-in for the IronSource SDK's IntegrationHelper (the real SDK is not available here); not the real thing.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    /**
     * Only logs the activity's class name; the SDK's helper checks the integrated adapters and
     * writes its findings to the log.
     */
    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "validateIntegration " + activity.getClass().getName());
    }
}
