/*
 * Static settings shared across the app. Decorateyourvillage reads the ad SDK app id, the three
 * code ids and isLandscape. Charminghuts builds its notification action from actionPrefix.
 * Enchantedforest fills noAds and startTimes from the "config" preferences at each launch.
 */
package org.cocos2dx.cpp;

public class Evilwizard {
    /**
     * Defaults to false, so ad requests use the portrait sizes and orientation unless it is set
     * elsewhere.
     */
    public static boolean isLandscape;
    public static boolean extraCheck;
    public static boolean featureEnabled=true;



    public static String id="YOUR_ADMOB_AD_UNIT_ID";
    public static String rewardedAdUnitIdA="YOUR_ADMOB_AD_UNIT_ID";
    public static String rewardedAdUnitIdB="YOUR_ADMOB_AD_UNIT_ID";
    public static String rewardedAdUnitIdC="YOUR_ADMOB_AD_UNIT_ID";
    public static String hashId="YOUR_HASH_ID";
    public static String interstitialAdUnitIdLow="YOUR_ADMOB_AD_UNIT_ID";
    public static int rewardedAdOrder=2;
    /**
     * The reminder broadcast action must be this value followed by "_NOTIFICATION_MESSAGE", or
     * Charminghuts posts nothing.
     */
    public static String actionPrefix="53";
    public static String interstitialAdUnitIdHi="YOUR_ADMOB_AD_UNIT_ID";
    public static String facebookRewardIdHi="";
    public static String interstitialAdUnitIdMid="YOUR_ADMOB_AD_UNIT_ID";
    public static String facebookRewardIdMid="";
    public static String facebookRewardIdLow="";
    public static int extraNumber2=1;
    public static int interstitialAdOrder=0;
    public static String publicKey="YOUR_LICENSE_PUBLIC_KEY";
    /**
     * Launch count from before the current start; the splash writes the increased value only to
     * preferences.
     */
    public static int startTimes=0;
    /**
     * Set to true only when the stored no_ads value is exactly 10000.
     */
    public static boolean noAds=false;

    public static String appId="YOUR_PANGLE_APP_ID";
    public static String appKey="YOUR_APP_KEY";
    public static String expressCodeId="YOUR_EXPRESS_CODE_ID", rewardCodeId="YOUR_REWARD_CODE_ID", fullScreenCodeId="YOUR_FULL_SCREEN_CODE_ID";

    public static String appOpenAdUnitId="YOUR_ADMOB_AD_UNIT_ID";

    public static String facebookInterstitialIdHi="";

    public static int extraNumber4=0;
    public static int extraNumber5;
    public static String facebookInterstitialIdMid="";
    public static String facebookInterstitialIdLow="";


}
