/*
 * Wraps the ad SDK. init starts it with the configured app id and the app's name, and
 * getTTAdManager returns the SDK's manager for loading ads. showExpressAd loads one express ad
 * into a container. A private preference file keeps the personal recommendation choice.
 */
package com.elnodor.image.nten.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;

import java.util.List;

public class AdManager {

    /**
     * A private preference file holding the personal recommendation flag.
     */
    private static final String PREFS = "ad_manager";
    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    public static void init(TTAdSdk.Callback callback) {
        App app = App.getContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdSettings.getAdAppId())
                .appName(app.getString(R.string.app_name))
                .build();
        TTAdSdk.init(app, config, callback);
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommend() {
        // Reads true until setPersonalRecommend has written a value.
        return prefs().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
        // apply writes to disk in the background, while the next read already sees the new value.
        prefs().edit().putBoolean(KEY_PERSONAL_RECOMMEND, personalRecommend).apply();
    }

    /**
     * Loads an express ad (banner or feed) into the container; it stays empty when none comes.
     */
    static void showExpressAd(Context context, String codeId, final ViewGroup container) {
        // A null container, ads switched off or an empty code id ends the call before any request
        // is made.
        if (container == null || AdSettings.adDisabled || TextUtils.isEmpty(codeId)) {
            return;
        }
        // The accepted width is in dp from AdScreenUtils, for example 360 on a 1080 px screen at
        // density 3; the height passed is 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(AdScreenUtils.getExpressWidth(context), 0)
                .build();
        getTTAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged, and the container keeps whatever it already showed.
                Log.i("广告TAG", "express ad: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is used, and it replaces any earlier view, so repeated
                    // calls on one container do not stack ads.
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }
}
