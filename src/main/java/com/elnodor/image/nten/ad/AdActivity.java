package com.elnodor.image.nten.ad;

import android.view.ViewGroup;

import com.elnodor.image.nten.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    /** When the last interstitial was shown and loaded (ms); reset at each launch. */
    public static long lastShowTime = 0;
    public static long lastLoadTime = 0;
    public static boolean firstShow = true;

    protected void showBannerAd(ViewGroup top, ViewGroup bottom) {
        AdManager.showExpressAd(this, AdSettings.getBannerCodeId(), top);
        AdManager.showExpressAd(this, AdSettings.getBannerCodeId(), bottom);
    }
}
