// Plain stand-in for the TrivialDrive in-app billing helper and the store billing service behind it,
// which are not available here; not the real thing.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Answers as a store where nothing has been paid for: setup succeeds, the
 * inventory is empty and every purchase flow ends "user cancelled". Only
 * {@link #markPaid(String)}, called by a test, makes an item owned.
 */
public class IabHelper {

    private static final String TAG = "IabHelper";

    static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    // Skus paid for and not yet consumed; kept statically since the store outlives an activity.
    private static final Set<String> owned = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;
    private Integer lastPurchaseRequestCode;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Test hook: stands for a buyer who paid for {@code sku} in the store.
     * The sku stays owned until it is consumed. Not called by app code.
     */
    public static void markPaid(String sku) {
        Log.d(TAG, "Marked paid: " + sku);
        synchronized (owned) {
            owned.add(sku);
        }
    }

    /**
     * The context and public key are ignored here, so no purchase signature is ever checked.
     * TrivialDrive's IabHelper verifies each purchase against that key.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        Log.d(TAG, "Debug logging " + (enable ? "enabled" : "disabled"));
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        Log.d(TAG, "Starting setup");
        answer(new Runnable() {
            public void run() {
                Log.d(TAG, "Setup finished");
                listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful"));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        Log.d(TAG, "Querying inventory");
        answer(new Runnable() {
            public void run() {
                Inventory inventory;
                int count;
                synchronized (owned) {
                    inventory = new Inventory(owned);
                    count = owned.size();
                }
                Log.d(TAG, "Inventory query finished: " + count + " owned");
                listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful"),
                        inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String payload) {
        launchPurchaseFlow(activity, sku, "inapp", requestCode, listener, payload);
    }

    public void launchPurchaseFlow(Activity activity, final String sku, String itemType, int requestCode,
            final OnIabPurchaseFinishedListener listener, final String payload) {
        Log.d(TAG, "Launching purchase flow " + sku + " (" + itemType + ")");
        // No store activity is started here. TrivialDrive's helper launches the Play purchase
        // intent with this request code and completes the purchase in handleActivityResult.
        lastPurchaseRequestCode = requestCode;
        answer(new Runnable() {
            public void run() {
                boolean paid;
                synchronized (owned) {
                    paid = owned.contains(sku);
                }
                if (!paid) {
                    Log.d(TAG, "Purchase flow " + sku + ": not paid");
                    listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELED, "User cancelled"), null);
                    return;
                }
                Log.d(TAG, "Purchase flow " + sku + ": paid");
                listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Purchase successful"),
                        new Purchase(sku, payload));
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        Log.d(TAG, "Consuming " + purchase);
        answer(new Runnable() {
            public void run() {
                String sku = purchase == null ? null : purchase.getSku();
                boolean removed;
                synchronized (owned) {
                    removed = owned.remove(sku);
                }
                if (!removed) {
                    Log.d(TAG, "Consume " + sku + ": not owned");
                    listener.onConsumeFinished(purchase, new IabResult(RESULT_ITEM_NOT_OWNED, "Item not owned"));
                    return;
                }
                Log.d(TAG, "Consumed " + sku);
                listener.onConsumeFinished(purchase, new IabResult(RESULT_OK, "Successful consume of " + sku));
            }
        });
    }

    /**
     * This is fixed to true here; TrivialDrive's helper reports what the billing service said
     * during setup.
     */
    public boolean subscriptionsSupported() {
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is matched here and the result data is ignored; the real helper
        // parses the purchase from that data.
        boolean ours = lastPurchaseRequestCode != null && lastPurchaseRequestCode == requestCode;
        Log.d(TAG, "Activity result " + requestCode + ": " + (ours ? "handled" : "not ours"));
        return ours;
    }

    public void dispose() {
        Log.d(TAG, "Disposed");
        disposed = true;
    }

    // Every answer comes later on the main looper, and not at all once disposed.
    private void answer(final Runnable work) {
        handler.post(new Runnable() {
            public void run() {
                if (disposed) {
                    Log.d(TAG, "Answer dropped: helper disposed");
                    return;
                }
                work.run();
            }
        });
    }
}
