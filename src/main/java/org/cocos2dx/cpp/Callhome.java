/*
 * Runs in-app billing for the consumable items c1..c39 and a subscription, using the IabHelper
 * utility. onCreate restores the tank count, builds the helper and starts its asynchronous setup.
 * When setup succeeds, an owned-items query runs and its listener consumes at most one owned item.
 * buyItem and the button handlers start purchase flows; the result comes back through
 * onActivityResult into mPurchaseFinishedListener, which consumes the item, notifies the game,
 * reports the charge and, for many items, stores a no_ads value. mConsumeFinishedListener then
 * adds one tank unit and saves it. Every callback shares mHelper and returns early once onDestroy
 * has set it to null.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

/**
 * In-app billing (version 3) activity based on the TrivialDrive sample.
 *
 * Purchases of the consumable items c1..c39 are consumed right away, reported
 * to the game and to the virtual currency tracking, and some of them also
 * switch off the ads. The amount of "gas" in the tank is kept in the
 * SharedPreferences.
 */
public class Callhome extends Familiarfriends {

	/**
	 * Set to true inside the setup callback right after the inventory query is requested, so it
	 * means setup succeeded, not that the query has finished. Because it is static, other code can
	 * read it without an instance. Nothing in this class sets it back to false, not even
	 * onDestroy.
	 */
	public static boolean isBillingConnected = false;
	
    // Debug tag, for logging
    static final String TAG = "TrivialDrive";

    // Does the user have the premium upgrade?
    boolean mIsPremium = false;

    // Does the user have an active subscription to the infinite gas plan?
    boolean mSubscribedToInfiniteGas = false;

    // SKUs for our products: the premium upgrade (non-consumable) and gas (consumable)
    static final String SKU_PREMIUM = "c1";
    static final String SKU_GAS = "c1";
    /**
     * SKU_GAS2 to SKU_GAS39 hold the product ids "c2" to "c39". buyItem(n) launches the constant
     * whose suffix is n, and the purchase callback reports the same n to Game.notifyUnderstandItem
     * and as the charge id. For example, buyItem(12) buys "c12", which is reported as item 12 with
     * charge id "12".
     */
    static final String SKU_GAS2 = "c2";
    static final String SKU_GAS3 = "c3";
    static final String SKU_GAS4 = "c4";
    static final String SKU_GAS5 = "c5";
    static final String SKU_GAS6 = "c6";
    static final String SKU_GAS7 = "c7";
    static final String SKU_GAS8 = "c8";
    static final String SKU_GAS9 = "c9";
    static final String SKU_GAS10 = "c10";
    static final String SKU_GAS11 = "c11";
    static final String SKU_GAS12 = "c12";
    static final String SKU_GAS13 = "c13";
    static final String SKU_GAS14 = "c14";
    static final String SKU_GAS15 = "c15";
    static final String SKU_GAS16 = "c16";
    static final String SKU_GAS17 = "c17";
    static final String SKU_GAS18 = "c18";
    static final String SKU_GAS19 = "c19";
    static final String SKU_GAS20 = "c20";
    
    /**
     * In the purchase callback, c21 to c29 write the no_ads preference but leave Evilwizard.noAds
     * alone. c30 writes the preference and also sets the flag.
     */
    static final String SKU_GAS21 = "c21";
    static final String SKU_GAS22 = "c22";
    static final String SKU_GAS23 = "c23";
    static final String SKU_GAS24 = "c24";
    static final String SKU_GAS25 = "c25";
    static final String SKU_GAS26 = "c26";
    static final String SKU_GAS27 = "c27";
    static final String SKU_GAS28 = "c28";
    static final String SKU_GAS29 = "c29";
    static final String SKU_GAS30 = "c30";
    
    /**
     * In the purchase callback, every product from c31 to c39 writes no_ads=10000 to the "config"
     * preferences, and none of them sets Evilwizard.noAds.
     */
    static final String SKU_GAS31 = "c31";
    static final String SKU_GAS32 = "c32";
    static final String SKU_GAS33 = "c33";
    static final String SKU_GAS34 = "c34";
    static final String SKU_GAS35 = "c35";
    static final String SKU_GAS36 = "c36";
    static final String SKU_GAS37 = "c37";
    static final String SKU_GAS38 = "c38";
    static final String SKU_GAS39 = "c39";

    // SKU for our subscription (infinite gas)
    static final String SKU_INFINITE_GAS = "c1";

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;

    // How many units (1/4 tank is our unit) fill in the tank.
    static final int TANK_MAX = 4;

    // Current amount of gas in tank, in units
    int mTank;

    // The helper object
    IabHelper mHelper;

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        // The superclass runs first. The helper is released afterwards, so any async result that
        // arrives after this point finds mHelper already null.
        super.onDestroy();

        // very important:
        Log.d(TAG, "Destroying helper.");
        // dispose releases the helper's connection to the billing service. Setting the field to
        // null is the signal every listener in this class checks, so a setup, query, consume or
        // purchase result that arrives after destruction returns early instead of using a disposed
        // helper.
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }


    /**
     * loadData must run before anything else here. The subscription check and each later consume
     * callback then change the restored tank value instead of the field's default of 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load game data
        loadData();

        // The app-specific public key used to verify purchase signatures
        String base64EncodedPublicKey = Evilwizard.publicKey;

        // Sanity checks left over from the sample
        if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
            // Throwing here stops onCreate, so the activity never starts while the key text still
            // contains the sample placeholder.
            throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
        }
        // Same fail-fast rule for the package: any package name that starts with com.example
        // aborts onCreate with this exception.
        if (getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d(TAG, "Creating IAB helper.");
        // The helper keeps this activity as its context and the key for checking signatures.
        // buyItem and the click handlers use mHelper directly, so they may only be called between
        // onCreate and onDestroy.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        // startSetup returns at once. The listener below runs later, once the billing service has
        // answered, and purchases and queries depend on that setup having finished.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On failure the error only goes to complain. isBillingConnected stays false, no
                // inventory query starts, and the restored tank value is kept as loaded.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                // The query result is delivered to mGotInventoryListener. The flag on the next
                // line is set as soon as the request is sent, before that result is known.
                mHelper.queryInventoryAsync(mGotInventoryListener);
             
                // True even if the query that was just started later fails, since the failure
                // branch of the inventory listener does not touch this flag.
                Callhome.isBillingConnected = true;
            }
        });
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs once the helper has collected the owned items. It sets the premium and subscription
        // state first, then starts at most one consume per call and returns, leaving the UI update
        // to the consume callback.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                // A failed query leaves mIsPremium, mSubscribedToInfiniteGas and mTank unchanged.
                // It also skips the updateUi and setWaitScreen(false) calls at the end of this
                // method.
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            /*
             * Check for items we own. Each purchase goes through
             * verifyDeveloperCollection().
             */

            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
            // Ownership needs both a Purchase from the inventory and a true result from
            // verifyDeveloperCollection. getPurchase returns null for an item that is not owned,
            // and the && stops before the check in that case.
            mIsPremium = (premiumPurchase != null && verifyDeveloperCollection(premiumPurchase));
            Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

            // Do we have the infinite gas plan?
            Purchase infiniteGasPurchase = inventory.getPurchase(SKU_INFINITE_GAS);
            mSubscribedToInfiniteGas = (infiniteGasPurchase != null &&
                    verifyDeveloperCollection(infiniteGasPurchase));
            Log.d(TAG, "User " + (mSubscribedToInfiniteGas ? "HAS" : "DOES NOT HAVE")
                        + " infinite gas subscription.");
            // An active subscription overrides the loaded count: a stored 1 or 2 becomes TANK_MAX
            // (4). The new value is not saved here, so the stored count changes only at the next
            // saveData.
            if (mSubscribedToInfiniteGas) mTank = TANK_MAX;

            // Consume the first owned item found; the rest is handled after that consumption
            Purchase gasPurchase = inventory.getPurchase(SKU_GAS);
            // The c1..c39 checks run in ascending order, and each returns right after starting a
            // consume. If c3 and c7 are both owned, only c3 is consumed now. c7 stays owned until
            // another inventory query, and this class starts a query only from the setup callback.
            if (gasPurchase != null && verifyDeveloperCollection(gasPurchase)) {
                Log.d(TAG, "We have gas. Consuming it.");
                // This consume ends in mConsumeFinishedListener, which adds one tank unit, saves
                // it and clears the wait screen. Unlike the purchase callback, this path does not
                // call Game.notifyUnderstandItem, report a charge or write no_ads.
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS), mConsumeFinishedListener);
                return;
            } 
            
            // Reached only when c1 is not owned or not accepted. It follows the same fetch, check,
            // consume and return steps for c2.
            Purchase gasPurchase2 = inventory.getPurchase(SKU_GAS2);
            if (gasPurchase2 != null && verifyDeveloperCollection(gasPurchase2)) {
                Log.d(TAG, "We have gas. Consuming it 2.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS2), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase3 = inventory.getPurchase(SKU_GAS3);
            if (gasPurchase3 != null && verifyDeveloperCollection(gasPurchase3)) {
                Log.d(TAG, "We have gas. Consuming it 3.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS3), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase4 = inventory.getPurchase(SKU_GAS4);
            if (gasPurchase4 != null && verifyDeveloperCollection(gasPurchase4)) {
                Log.d(TAG, "We have gas. Consuming it 4.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS4), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase5 = inventory.getPurchase(SKU_GAS5);
            if (gasPurchase5 != null && verifyDeveloperCollection(gasPurchase5)) {
                Log.d(TAG, "We have gas. Consuming it 5.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS5), mConsumeFinishedListener);
                return;
            } 
            
            // From here on most blocks drop the debug log, but the rule is the same: the
            // lowest-numbered owned item wins and the method stops after starting its consume.
            Purchase gasPurchase6 = inventory.getPurchase(SKU_GAS6);
            if (gasPurchase6 != null && verifyDeveloperCollection(gasPurchase6)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS6), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase7 = inventory.getPurchase(SKU_GAS7);
            if (gasPurchase7 != null && verifyDeveloperCollection(gasPurchase7)) {
                Log.d(TAG, "We have gas. Consuming it 7.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS7), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase8 = inventory.getPurchase(SKU_GAS8);
            if (gasPurchase8 != null && verifyDeveloperCollection(gasPurchase8)) {
                Log.d(TAG, "We have gas. Consuming it 8.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS8), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase9 = inventory.getPurchase(SKU_GAS9);
            if (gasPurchase9 != null && verifyDeveloperCollection(gasPurchase9)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS9), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase10 = inventory.getPurchase(SKU_GAS10);
            if (gasPurchase10 != null && verifyDeveloperCollection(gasPurchase10)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS10), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase11 = inventory.getPurchase(SKU_GAS11);
            if (gasPurchase11 != null && verifyDeveloperCollection(gasPurchase11)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS11), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase12 = inventory.getPurchase(SKU_GAS12);
            if (gasPurchase12 != null && verifyDeveloperCollection(gasPurchase12)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS12), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase13 = inventory.getPurchase(SKU_GAS13);
            if (gasPurchase13 != null && verifyDeveloperCollection(gasPurchase13)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS13), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase14 = inventory.getPurchase(SKU_GAS14);
            if (gasPurchase14 != null && verifyDeveloperCollection(gasPurchase14)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS14), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase15 = inventory.getPurchase(SKU_GAS15);
            if (gasPurchase15 != null && verifyDeveloperCollection(gasPurchase15)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS15), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase16 = inventory.getPurchase(SKU_GAS16);
            if (gasPurchase16 != null && verifyDeveloperCollection(gasPurchase16)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS16), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase17 = inventory.getPurchase(SKU_GAS17);
            if (gasPurchase17 != null && verifyDeveloperCollection(gasPurchase17)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS17), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase18 = inventory.getPurchase(SKU_GAS18);
            if (gasPurchase18 != null && verifyDeveloperCollection(gasPurchase18)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS18), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase19 = inventory.getPurchase(SKU_GAS19);
            if (gasPurchase19 != null && verifyDeveloperCollection(gasPurchase19)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS19), mConsumeFinishedListener);
                return;
            } 
            
            Purchase gasPurchase20 = inventory.getPurchase(SKU_GAS20);
            if (gasPurchase20 != null && verifyDeveloperCollection(gasPurchase20)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS20), mConsumeFinishedListener);
                return;
            } 
            // c21 to c30 follow the same first-match rule. A restored c25, for example, only adds
            // a tank unit through the consume callback and is not reported to the game.
            Purchase gasPurchase21 = inventory.getPurchase(SKU_GAS21);
            if (gasPurchase21 != null && verifyDeveloperCollection(gasPurchase21)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS21), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase22 = inventory.getPurchase(SKU_GAS22);
            if (gasPurchase22 != null && verifyDeveloperCollection(gasPurchase22)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS22), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase23 = inventory.getPurchase(SKU_GAS23);
            if (gasPurchase23 != null && verifyDeveloperCollection(gasPurchase23)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS23), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase24 = inventory.getPurchase(SKU_GAS24);
            if (gasPurchase24 != null && verifyDeveloperCollection(gasPurchase24)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS24), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase25 = inventory.getPurchase(SKU_GAS25);
            if (gasPurchase25 != null && verifyDeveloperCollection(gasPurchase25)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS25), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase26 = inventory.getPurchase(SKU_GAS26);
            if (gasPurchase26 != null && verifyDeveloperCollection(gasPurchase26)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS26), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase27 = inventory.getPurchase(SKU_GAS27);
            if (gasPurchase27 != null && verifyDeveloperCollection(gasPurchase27)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS27), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase28 = inventory.getPurchase(SKU_GAS28);
            if (gasPurchase28 != null && verifyDeveloperCollection(gasPurchase28)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS28), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase29 = inventory.getPurchase(SKU_GAS29);
            if (gasPurchase29 != null && verifyDeveloperCollection(gasPurchase29)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS29), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase30 = inventory.getPurchase(SKU_GAS30);
            if (gasPurchase30 != null && verifyDeveloperCollection(gasPurchase30)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS30), mConsumeFinishedListener);
                return;
            }
            
            
            // The last group, c31 to c39. If none of these is owned either, control falls through
            // to the UI update below.
            Purchase gasPurchase31 = inventory.getPurchase(SKU_GAS31);
            if (gasPurchase31 != null && verifyDeveloperCollection(gasPurchase31)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS31), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase32 = inventory.getPurchase(SKU_GAS32);
            if (gasPurchase32 != null && verifyDeveloperCollection(gasPurchase32)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS32), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase33 = inventory.getPurchase(SKU_GAS33);
            if (gasPurchase33 != null && verifyDeveloperCollection(gasPurchase33)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS33), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase34 = inventory.getPurchase(SKU_GAS34);
            if (gasPurchase34 != null && verifyDeveloperCollection(gasPurchase34)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS34), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase35 = inventory.getPurchase(SKU_GAS35);
            if (gasPurchase35 != null && verifyDeveloperCollection(gasPurchase35)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS35), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase36 = inventory.getPurchase(SKU_GAS36);
            if (gasPurchase36 != null && verifyDeveloperCollection(gasPurchase36)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS36), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase37 = inventory.getPurchase(SKU_GAS37);
            if (gasPurchase37 != null && verifyDeveloperCollection(gasPurchase37)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS37), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase38 = inventory.getPurchase(SKU_GAS38);
            if (gasPurchase38 != null && verifyDeveloperCollection(gasPurchase38)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS38), mConsumeFinishedListener);
                return;
            } 
            Purchase gasPurchase39 = inventory.getPurchase(SKU_GAS39);
            if (gasPurchase39 != null && verifyDeveloperCollection(gasPurchase39)) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_GAS39), mConsumeFinishedListener);
                return;
            } 

            // Reached only when none of c1..c39 is owned. No consume callback will arrive to clear
            // the wait screen, so this path clears it itself.
            updateUi();
            setWaitScreen(false);
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    // User clicked the "Buy Gas" button
    public void onBuyGasButtonClicked(View arg0) {
        // Like buyItem(1), except that mTank is not reset before the flow starts.
        Log.d(TAG, "Buy gas button clicked.");

        // launch the gas purchase UI flow.
        // We will be notified of completion via mPurchaseFinishedListener
        setWaitScreen(true);
        Log.d(TAG, "Launching purchase flow for gas.");

        // The developer payload is left empty
        String payload = "";

        // The result comes back through onActivityResult and is handled by
        // mPurchaseFinishedListener. That listener starts the consume and leaves the wait screen
        // for mConsumeFinishedListener to clear.
        mHelper.launchPurchaseFlow(this, SKU_GAS, RC_REQUEST,                			mPurchaseFinishedListener, payload);

    }
    
    public void buyItem(int id) {

        // The wait screen is shown before any id check, so an id with no matching case leaves it
        // shown. No purchase callback comes to clear it.
        setWaitScreen(true);
        // The tank is reset before the flow starts, so one completed consume leaves exactly 1
        // unit: a tank of 3 becomes 0, then 1. The reset is kept in memory only, and the next
        // saveData writes it out, even if the purchase fails or is cancelled.
        mTank = 0;
        Log.e("fff", "##########buyItem " + id);
        
        
        // The same empty payload is sent for every item. Nothing in this class compares it with
        // the payload returned on the Purchase.
        String payload = ""; 

        // Each case n from 1 to 39 launches the product "cn". Any other id, such as 0 or 40,
        // matches no case, so no flow starts and mTank stays at 0.
        switch(id)
        {
            // Every case passes RC_REQUEST and mPurchaseFinishedListener, so the purchase callback
            // can tell items apart only by purchase.getSku().
            case 1:
                mHelper.launchPurchaseFlow(this, SKU_GAS, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
            
            case 2:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS2, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 3:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS3, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 4:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS4, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 5:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS5, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 6:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS6, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 7:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS7, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 8:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS8, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 9:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS9, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 10:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS10, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 11:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS11, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 12:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS12, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 13:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS13, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 14:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS14, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 15:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS15, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 16:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS16, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 17:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS17, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 18:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS18, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 19:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS19, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 20:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS20, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            // Cases 21 to 39 follow the same one-to-one mapping from id to product constant as the
            // cases above.
            case 21:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS21, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 22:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS22, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 23:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS23, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 24:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS24, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 25:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS25, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 26:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS26, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 27:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS27, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 28:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS28, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 29:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS29, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 30:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS30, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 31:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS31, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 32:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS32, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 33:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS33, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 34:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS34, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 35:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS35, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
                
            case 36:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS36, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 37:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS37, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 38:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS38, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                break;
                
            case 39:
            	 mHelper.launchPurchaseFlow(this, SKU_GAS39, RC_REQUEST,                			mPurchaseFinishedListener, payload);

                // break keeps each case to a single launch. Without it, execution would fall
                // through into the next case and call launchPurchaseFlow again.
                break;
            
        }

    }

    // User clicked the "Upgrade to Premium" button.
    public void onUpgradeAppButtonClicked(View arg0) {
        Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
        // The wait screen is raised before the launch and lowered by the purchase callback, which
        // for this product uses its non-consumable branch.
        setWaitScreen(true);

        // The developer payload is left empty
        String payload = "";

        // This goes through the same purchase listener as the consumables, so the branch the
        // result takes depends only on the SKU the billing service returns.
        mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST,                			mPurchaseFinishedListener, payload);
    }

    // User clicked the "Subscribe to Infinite Gas" button
    public void onInfiniteGasButtonClicked(View arg0) {
        // subscriptionsSupported reflects what the helper learned during setup. When it is false,
        // no flow starts and the wait screen is never raised, so nothing needs to clear it.
        if (!mHelper.subscriptionsSupported()) {
            complain("Subscriptions not supported on your device yet. Sorry!");
            return;
        }

        // The developer payload is left empty
        String payload = "";

        setWaitScreen(true);
        Log.d(TAG, "Launching purchase flow for infinite gas subscription.");
        // This overload passes the item type "subs", so the helper runs a subscription purchase
        // instead of the in-app item type used by the other launch calls.
        mHelper.launchPurchaseFlow(this,
                SKU_INFINITE_GAS, "subs",
                RC_REQUEST, mPurchaseFinishedListener, payload);
        
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs every activity result, including those not meant for billing, before deciding who
        // handles it.
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // After onDestroy the helper no longer exists, so the result is dropped without calling
        // super.
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // handleActivityResult returns false for request codes other than the one the helper
            // is waiting on, so those results still reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    // The developer payload is read but not checked; every purchase is accepted
    boolean verifyDeveloperCollection(Purchase p) {
        // The return value gates every ownership check in mGotInventoryListener and the
        // authenticity check in mPurchaseFinishedListener. Changing it changes which purchases are
        // consumed or granted.
        p.getDeveloperPayload();
        return true;
    }

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Handles consumes started from both the inventory listener and the purchase listener. For
        // consumable purchases, this is the only place the wait screen is cleared.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // A failed consume only complains. mTank and the stored value stay as they were, but
            // the UI is still refreshed and the wait screen cleared below.
            if (result.isSuccess()) {
                // successfully consumed, so fill the gas tank a bit
                Log.d(TAG, "Consumption successful. Provisioning.");
                // Adds one unit, capped at TANK_MAX: 2 becomes 3, while 4 stays 4. A consume on a
                // full tank still succeeds and cannot push the count past the cap.
                mTank = mTank == TANK_MAX ? TANK_MAX : mTank + 1;
                // Saved right away so the new count survives a restart. saveData writes only the
                // tank, not the premium or subscription flags.
                saveData();
            }
            else {
                complain("Error while consuming: " + result);
            }
            updateUi();
            setWaitScreen(false);
            Log.d(TAG, "End consumption flow.");
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Receives purchase results only after onActivityResult has passed them to the helper. A
        // SKU that matches none of the branches below is neither consumed nor reported, and the
        // wait screen is left as it was.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // A failed or cancelled flow only complains and clears the wait screen. mTank keeps
            // the value buyItem gave it.
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                setWaitScreen(false);
                return;
            }
            // The check reads the payload but always passes, as verifyDeveloperCollection shows.
            // The branch is kept so every accepted purchase goes through the same gate.
            if (!verifyDeveloperCollection(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                setWaitScreen(false);
                return;
            }

            Log.d(TAG, "Purchase successful.");

            // Each consumable branch starts an async consume and reports right away. Because
            // consumeAsync returns before the consume ends, the game notification and the charge
            // report neither wait for nor depend on a successful consume.
            if (purchase.getSku().equals(SKU_GAS)) {
            	
            	Log.e("fff", "you have purchase 1.");
                // The wait screen stays up here. mConsumeFinishedListener clears it when the
                // consume finishes.
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                // c1 reports item 1 and the charge id "1" but writes no no_ads value.
                Game.notifyUnderstandItem(1);
                // The charge id passed to onChargeSuccess is the item number as a string, so
                // tracking records "1" for c1, "2" for c2, and so on.
                TDGAVirtualCurrency.onChargeSuccess("1");
            }
            
            else if (purchase.getSku().equals(SKU_GAS2)) {

            	Log.e("fff", "you have purchase 2.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                

                Game.notifyUnderstandItem(2);
                
                // Writes no_ads=10000 to the "config" preferences so the value persists. Setting
                // Evilwizard.noAds also changes the running session without rereading the
                // preferences.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("2");
            }
            
            else if (purchase.getSku().equals(SKU_GAS3)) {

            	Log.e("fff", "you have purchase 3.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(3);
                // c3 handles no_ads the same way as c2: a stored value plus the in-memory flag.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("3");
            }
            
            else if (purchase.getSku().equals(SKU_GAS4)) {
            	
            	Log.e("fff", "you have purchase 4.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(4);
                
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("4");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS5)) {

            	Log.e("fff", "you have purchase 5");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(5);
                
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("5");
            }
            
            else if (purchase.getSku().equals(SKU_GAS6)) {

            	Log.e("fff", "you have purchase 6");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                // c6 only notifies and reports. Like c1, c15, c16, c18 and c19, it writes no
                // no_ads value.
                Game.notifyUnderstandItem(6);
                
                TDGAVirtualCurrency.onChargeSuccess("6");
            }
            
            else if (purchase.getSku().equals(SKU_GAS7)) {

            	Log.e("fff", "you have purchase 7");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(7);
                // c7 through c14 each store no_ads and set Evilwizard.noAds, as c2 does.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("7");
            }
            
            else if (purchase.getSku().equals(SKU_GAS8)) {

            	Log.e("fff", "you have purchase 8");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(8);
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("8");
            }
            
            else if (purchase.getSku().equals(SKU_GAS9)) {

            	Log.e("fff", "you have purchase 9");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(9);
                
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("9");
            }
            
            else if (purchase.getSku().equals(SKU_GAS10)) {

            	Log.e("fff", "you have purchase 10.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(10);
                
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("10");
            }
            
            else if (purchase.getSku().equals(SKU_GAS11)) {

            	Log.e("fff", "you have purchase 11.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(11);
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("11");
            }
            
            else if (purchase.getSku().equals(SKU_GAS12)) {

            	Log.e("fff", "you have purchase 12.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(12);
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("12");
            }
            
            else if (purchase.getSku().equals(SKU_GAS13)) {

            	Log.e("fff", "you have purchase 13.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(13);
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("13");
            }
            
            else if (purchase.getSku().equals(SKU_GAS14)) {

            	Log.e("fff", "you have purchase 14.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(14);
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("14");
            }
            
            else if (purchase.getSku().equals(SKU_GAS15)) {

            	Log.e("fff", "you have purchase 15.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                // c15 reports item 15 and writes neither the preference nor the flag.
                Game.notifyUnderstandItem(15);
                
                TDGAVirtualCurrency.onChargeSuccess("15");
            }
            
            else if (purchase.getSku().equals(SKU_GAS16)) {

            	Log.e("fff", "you have purchase 16.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(16);
                
                TDGAVirtualCurrency.onChargeSuccess("16");
            }
            
            else if (purchase.getSku().equals(SKU_GAS17)) {

            	Log.e("fff", "you have purchase 17");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(17);
                
                // c17 is the one item between c15 and c19 that stores no_ads and sets the flag.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("17");
            }
            
            else if (purchase.getSku().equals(SKU_GAS18)) {

            	Log.e("fff", "you have purchase 18");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(18);
                
                TDGAVirtualCurrency.onChargeSuccess("18");
            }
            
            else if (purchase.getSku().equals(SKU_GAS19)) {

            	Log.e("fff", "you have purchase 19");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(19);
                
                TDGAVirtualCurrency.onChargeSuccess("19");
            }
            
            else if (purchase.getSku().equals(SKU_GAS20)) {

            	Log.e("fff", "you have purchase 20.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(20);
                // c20 handles no_ads like c2: the stored value and the in-memory flag.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                
                TDGAVirtualCurrency.onChargeSuccess("20");
            }
            
            else if (purchase.getSku().equals(SKU_GAS21)) {

                // In this branch the preference is written before the consume starts, and
                // Evilwizard.noAds is not set, so only the stored value changes.
                putIntTPreferences("no_ads",10000);

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(21);
                
                TDGAVirtualCurrency.onChargeSuccess("21");
            }
            
            else if (purchase.getSku().equals(SKU_GAS22)) {

                // c22 follows the same steps as c21: store no_ads, consume, notify, report.
                putIntTPreferences("no_ads",10000);

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(22);
                
                TDGAVirtualCurrency.onChargeSuccess("22");
            }
            
            else if (purchase.getSku().equals(SKU_GAS23)) {

            	Log.e("fff", "you have purchase 23.");

                // From c23 on, most branches notify the game before starting the consume. Since
                // the consume is async, either order gives the consume callback the same state.
                Game.notifyUnderstandItem(23);
                
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("23");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS24)) {

            	Log.e("fff", "you have purchase 24.");

                Game.notifyUnderstandItem(24);
                 // Stores no_ads without setting Evilwizard.noAds, like the other branches from
                 // c21 to c29.
                 putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                 TDGAVirtualCurrency.onChargeSuccess("24");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS25)) {

            	Log.e("fff", "you have purchase 25.");

                Game.notifyUnderstandItem(25);
                 putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("25");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS26)) {

            	Log.e("fff", "you have purchase 26.");

                Game.notifyUnderstandItem(26);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                TDGAVirtualCurrency.onChargeSuccess("26");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS27)) {

            	Log.e("fff", "you have purchase 27.");

                Game.notifyUnderstandItem(27);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("27");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS28)) {

            	Log.e("fff", "you have purchase 28.");

                Game.notifyUnderstandItem(28);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                TDGAVirtualCurrency.onChargeSuccess("28");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS29)) {

            	Log.e("fff", "you have purchase 29.");

                Game.notifyUnderstandItem(29);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                TDGAVirtualCurrency.onChargeSuccess("29");
            }
            
            
            
            else if (purchase.getSku().equals(SKU_GAS30)) {

            	Log.e("fff", "you have purchase 30.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(30);
                
                // c30 is the only item from c21 onward that also sets Evilwizard.noAds.
                putIntTPreferences("no_ads",10000);
                Evilwizard.noAds = true;
                TDGAVirtualCurrency.onChargeSuccess("30");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS31)) {

                // Here the no_ads value is stored before the log line and the consume. The flag is
                // not set, as in every branch from c31 to c39.
                putIntTPreferences("no_ads",10000);

            	Log.e("fff", "you have purchase 31.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(31);
                TDGAVirtualCurrency.onChargeSuccess("31");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS32)) {

                putIntTPreferences("no_ads",10000);

            	Log.e("fff", "you have purchase 32.");

                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                Game.notifyUnderstandItem(32);
                TDGAVirtualCurrency.onChargeSuccess("32");
            }
            
            else if (purchase.getSku().equals(SKU_GAS33)) {

            	Log.e("fff", "you have purchase 33.");

                // c33 to c39 share one shape: notify, store no_ads, consume, report.
                Game.notifyUnderstandItem(33);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("33");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS34)) {

            	Log.e("fff", "you have purchase 34.");

                Game.notifyUnderstandItem(34);
                putIntTPreferences("no_ads",10000);
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("34");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS35)) {

            	Log.e("fff", "you have purchase 35.");

                Game.notifyUnderstandItem(35);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("35");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS36)) {

            	Log.e("fff", "you have purchase 36.");

                Game.notifyUnderstandItem(36);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("36");
            }
            
            
            else if (purchase.getSku().equals(SKU_GAS37)) {

            	Log.e("fff", "you have purchase 37.");

                Game.notifyUnderstandItem(37);
                putIntTPreferences("no_ads",10000);
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("37");
            }
            
            
            
            else if (purchase.getSku().equals(SKU_GAS38)) {

            	Log.e("fff", "you have purchase 38.");

                Game.notifyUnderstandItem(38);
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("38");
            }
            
            
            
            else if (purchase.getSku().equals(SKU_GAS39)) {

            	Log.e("fff", "you have purchase 39.");

                Game.notifyUnderstandItem(39);
                // The last consumable branch. Like the other items from c31 up, it leaves
                // Evilwizard.noAds untouched.
                putIntTPreferences("no_ads",10000);
                
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                
                TDGAVirtualCurrency.onChargeSuccess("39");
            }

            else if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                // Non-consumable path: nothing is consumed, so this branch clears the wait screen
                // itself instead of relying on the consume listener.
                alert("Thank you for upgrading to premium!");
                mIsPremium = true;
                updateUi();
                setWaitScreen(false);
            }
            else if (purchase.getSku().equals(SKU_INFINITE_GAS)) {
                // bought the infinite gas subscription
                Log.d(TAG, "Infinite gas subscription purchased.");
                alert("Thank you for subscribing to infinite gas!");
                
                // The subscription reports item 0 to the game, and no charge report is sent for
                // it.
                Game.notifyUnderstandItem(0);
                
                mSubscribedToInfiniteGas = true;
                // The tank goes straight to TANK_MAX without a consume. It is not saved here, so
                // the stored count stays as it was until the next saveData.
                mTank = TANK_MAX;
                updateUi();
                setWaitScreen(false);
            }
        }
    };

    // updates UI to reflect model
    public void updateUi() {

    }

    // Drive button clicked. Burn gas!
    public void onDriveButtonClicked(View arg0) {
        // Drives use one unit unless the subscription is active. Starting at 1, one click leaves
        // 0, and the next click only shows the out-of-gas alert.
        Log.d(TAG, "Drive button clicked.");
        // The <= 0 test also covers a negative stored value: such a tank counts as empty and is
        // not decremented further.
        if (!mSubscribedToInfiniteGas && mTank <= 0) alert("Oh, no! You are out of gas! Try buying some!");
        else {
            if (!mSubscribedToInfiniteGas) --mTank;
            // Saved on every drive, including subscribed drives where mTank did not change.
            saveData();
            alert("Vroooom, you drove a few miles.");
            updateUi();
            Log.d(TAG, "Vrooom. Tank is now " + mTank);
        }
    }

    // Enables or disables the "please wait" screen.
    void setWaitScreen(boolean set) {

    }

    /**
     * The message goes to the error log and then to alert. Both complain and alert are called from
     * inside the billing callbacks.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    /**
     * The message is accepted but not used, so every alert call in this class, including those
     * from complain, has no effect beyond the log written before it.
     */
    void alert(String message) {
    }

    /**
     * Uses the activity's own preferences from getPreferences, which are kept apart from the
     * "config" file that putIntTPreferences writes. Only the tank count is stored here.
     */
    void saveData() {

        /*
         * WARNING: the data is stored in plain SharedPreferences and is not
         * protected against tampering.
         */
        
        SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
        spe.putInt("tank", mTank);
        // commit writes the value before returning, and its boolean result is not checked.
        spe.commit();
        Log.d(TAG, "Saved data: tank = " + String.valueOf(mTank));
    }
    
    void loadData() {
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // A missing "tank" key yields 2, so the first start begins with half of the TANK_MAX of 4.
        mTank = sp.getInt("tank", 2);
        Log.d(TAG, "Loaded data: tank = " + String.valueOf(mTank));
    }
    
    /**
     * Mode 0 is the same as MODE_PRIVATE. Each call opens the "config" file, writes one int and
     * commits before returning. A repeated key simply overwrites the old value, so no_ads stays
     * 10000 however many purchases write it.
     */
    public void putIntTPreferences(String key, int value)
    {
        SharedPreferences sp = getSharedPreferences("config",0);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(key, value);
        e.commit();              
    }

}
