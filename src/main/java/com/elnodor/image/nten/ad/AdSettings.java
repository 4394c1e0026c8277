/*
 * Holds ad settings as static fields for the whole process, written through its setters and public
 * fields. AdManager and AdFragment read them. adDisabled and an empty code id are the two ways
 * showExpressAd and showAd skip an ad, so until the setters run every code id is empty and no ad
 * is requested.
 */
package com.elnodor.image.nten.ad;

/**
 * The ad configuration of this run: LauncherActivity fills it from the config server.
 */
public class AdSettings {

    /**
     * When true, showExpressAd and showAd skip the ad; for showAd this means onAdClosed runs at
     * once.
     */
    public static boolean adDisabled = false;
    /** Whether the splash ad shows at start. */
    public static boolean splashFlag = true;
    public static int adMode = 0;
    public static String umengAppKey = "";
    public static String recordNumber = "";

    /**
     * Read when AdManager.init builds the SDK config, so it must be set before that call to take
     * part.
     */
    private static String adAppId = "";
    private static String splashCodeId = "";
    private static String splashCodeIdOther = "";
    private static String videoCodeId = "";
    /**
     * The interstitial's code id, checked and used by AdFragment.showAd.
     */
    private static String dialogCodeId = "";
    /**
     * Used for both the top and the bottom banner in AdActivity.showBannerAd.
     */
    private static String bannerCodeId = "";
    private static String bannerCodeId600x150 = "";
    /**
     * Feed ads in AdFragment.showFeedAd use this id.
     */
    private static String feedCodeId = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdSettings.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdSettings.splashCodeId = splashCodeId;
    }

    public static void setSplashCodeIdOther(String splashCodeIdOther) {
        AdSettings.splashCodeIdOther = splashCodeIdOther;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdSettings.videoCodeId = videoCodeId;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdSettings.dialogCodeId = dialogCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdSettings.bannerCodeId = bannerCodeId;
    }

    public static void setBannerCodeId600x150(String bannerCodeId600x150) {
        AdSettings.bannerCodeId600x150 = bannerCodeId600x150;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdSettings.feedCodeId = feedCodeId;
    }
}
