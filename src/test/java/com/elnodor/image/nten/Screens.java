package com.elnodor.image.nten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dudygn.udsioh.iouo.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.image.nten.ad.AdManager;
import com.elnodor.image.nten.ad.AdSettings;
import com.elnodor.image.nten.entity.ApiConfig;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.time.Duration;
import java.util.function.Predicate;

import configserver.ConfigServer;

/**
 * Test helper: the config server at ApiConfig.baseUrl, and following the app from screen to screen.
 */
public final class Screens {

    private Screens() {
    }

    public static ConfigServer configServer(JsonObject data) throws Exception {
        return new ConfigServer(ApiConfig.baseUrl, data);
    }

    /** Ads on, as the start leaves them with the shipped config, so taps go through the ad stand-in. */
    public static void adsOn() {
        AdSettings.adDisabled = false;
        AdSettings.setDialogCodeId("945000002");
        AdManager.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                throw new AssertionError(message);
            }
        });
    }

    /** The data file's answer for this app's package, as the config server stand-in ships it. */
    public static JsonObject shippedData() throws Exception {
        return ConfigServer.readData("stubs/config-server.json");
    }

    /**
     * Runs the main looper (and its clock) until the activity starts another one; the started
     * intent, or null after a few seconds.
     */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Clicks, then runs the main looper, which also lets ButterKnife's click debouncing take the
     * next click (it stays shut if the test ends before).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's tab with this title; the page it shows. */
    public static View tab(MainActivity main, String title) {
        click(withText(main.findViewById(R.id.tabs), title));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.container && !page.isHidden()) {
                return page.getView();
            }
        }
        return main.findViewById(R.id.functions);
    }

    /** The visible texts of a view tree, one after the other. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    public static String screen(Activity activity, Dialog dialog) {
        String text = activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView());
        return dialog != null && dialog.isShowing() ? text + " | dialog: " + texts(dialog.getWindow().getDecorView()) : text;
    }

    /** The first view of the tree, depth first, that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            out.append(text).append(' ');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
