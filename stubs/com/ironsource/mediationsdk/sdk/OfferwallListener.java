// Plain stand-in for the IronSource SDK's OfferwallListener (the real SDK is not available here); not the real thing.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {

    void onOfferwallOpened();

    void onOfferwallShowFailed(IronSourceError ironSourceError);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(IronSourceError ironSourceError);

    void onOfferwallClosed();

    void onOfferwallAvailable(boolean available);
}
