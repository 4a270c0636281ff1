// Plain stand-in for the IronSource SDK's SupersonicConfig (the real SDK is not available here); not the real thing.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {

    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
        Log.i("IronSource", "setClientSideCallbacks " + clientSideCallbacks);
    }
}
