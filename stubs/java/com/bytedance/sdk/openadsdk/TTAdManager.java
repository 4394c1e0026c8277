// Stand-in for the Pangle/CSJ ad SDK (not served): it serves no ad, so every ad path goes on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    /** The code the SDK reports when it has no ad to fill a slot. */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad for " + adSlot.getCodeId()));
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
            }
        };
    }
}
