/*
 * Converts display metrics into ad sizes. Screen sizes come straight from the metrics in px, and
 * express sizes are those px divided by density.
 */
package com.elnodor.image.nten.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for ad slots: screen sizes in px, express ad sizes in dp.
 */
public class AdScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp, and at 2.75 about
        // 392.7.
        return getScreenWidth(context) / metrics(context).density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        // Converts any pixel height the same way; for example, 300 px at density 2 is 150 dp.
        return heightPx / metrics(context).density;
    }
}
