/*
 * Gives fragments two ad helpers: a feed ad placed in a container, and a full-screen interstitial.
 * Each outcome of the interstitial (closed, failed to load, or switched off) leads to the
 * onAdClosed hook. It also writes the shared load time, show time and first-show flag kept on
 * AdActivity.
 */
package com.elnodor.image.nten.ad;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elnodor.image.nten.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(ViewGroup container) {
        AdManager.showExpressAd(mContext, AdSettings.getFeedCodeId(), container);
    }

    /**
     * Shows an interstitial; once it is closed, or when there is none, calls onAdClosed.
     */
    protected void showAd() {
        // When ads are switched off or there is no code id, the hook runs at once, so callers can
        // always continue through onAdClosed.
        if (AdSettings.adDisabled || TextUtils.isEmpty(AdSettings.getDialogCodeId())) {
            onAdClosed();
            return;
        }
        // Stamped before loading, so it records the attempt even when loading fails.
        AdActivity.lastLoadTime = System.currentTimeMillis();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSettings.getDialogCodeId()).build();
        AdManager.getTTAdManager().createAdNative(mContext).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onAdClosed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The listener is set before the ad is shown so that its callback reaches
                // onAdClosed.
                ad.setFullScreenVideoAdInteractionListener(AdFragment.this::onAdClosed);
                ad.showFullScreenVideoAd(mActivity);
                AdActivity.lastShowTime = System.currentTimeMillis();
                AdActivity.firstShow = false;
            }
        });
    }

    /**
     * The hook that runs after the interstitial of showAd.
     */
    protected void onAdClosed() {
    }
}
