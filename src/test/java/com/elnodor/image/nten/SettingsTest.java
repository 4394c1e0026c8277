/*
 * Covers the 我的 tab of MainActivity. Each test builds a MainActivity, opens the tab through
 * Screens.tab, taps a row, and follows either the started activity or the tab's own state. The
 * recommend switch is checked across two separately built MainActivity instances. The policy rows
 * open PrivacyActivity, whose WebView URL depends on the config server's answer. The test expects
 * the bundled asset page when the answer has no page or the request fails.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.entity.ApiConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import configserver.ConfigServer;

/**
 * The 我的 tab: feedback, the personal-recommend switch, the privacy policy and user agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static View settingsTab(MainActivity main) {
        return Screens.tab(main, "我的");
    }

    /**
     * Reopens the tab before each click, then returns the next started activity, or null if the
     * tap started none.
     */
    private static Intent tap(MainActivity main, int id) {
        Screens.click(settingsTab(main).findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = tap(main, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText text = feedback.findViewById(R.id.etContent);
        // Blank input counts as empty: empty and all-space text get the same toast and leave the
        // screen open.
        for (String empty : new String[]{"", "   "}) {
            text.setText(empty);
            Screens.click(feedback.findViewById(R.id.btnSubmit));
            assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());
        }
        text.setText("闪退了");
        Screens.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    private static int icon(View settings) {
        ImageView view = settings.findViewById(R.id.qib_user_notice);
        // The switch state is read from the resource id the icon's drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalRecommendSwitchFlipsAndIsKeptAcrossRestarts() {
        View settings = settingsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.qib_user_notice).getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(settings));
        Screens.click(settings.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_close, icon(settings));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A newly built MainActivity still shows the switch off, so the choice is kept outside the
        // activity.
        View restarted = settingsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(R.mipmap.icon_set_notice_close, icon(restarted));
        Screens.click(restarted.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_open, icon(restarted));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the row's page with the config server answering from data (none when null). */
    private static ShadowWebView privacyPage(int row, String title, JsonObject data) throws Exception {
        // With null, no server is started, so the page's request has nothing to reach.
        ConfigServer server = data == null ? null : Screens.configServer(data);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, tap(main, row)).setup().get();
            assertTrue(Screens.texts(page.getWindow().getDecorView()).contains(title));
            WebView webView = page.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(webView);
            // The URL is set some time after the page opens, so the loop sleeps and drains the
            // main looper for up to 300 rounds of 10 ms until a URL has been loaded.
            for (int i = 0; i < 300 && shadow.getLastLoadedUrl() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // ShadowWebView only records loads, so onPageFinished is called by hand. The page's
            // client then evaluates the textModify script checked below.
            shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
            assertEquals("textModify('影视图文')", shadow.getLastEvaluatedJavascript());
            return shadow;
        } finally {
            // Stopped after each page, so the next call can bind the same address.
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void policyPagesComeFromTheServerOrElseFromAssets() throws Exception {
        // With the shipped data, both pages load from URLs under ApiConfig.baseUrl.
        assertEquals(ApiConfig.baseUrl + "privacy_policy.html",
                privacyPage(R.id.layoutPrivacy, "隐私政策", Screens.shippedData()).getLastLoadedUrl());
        assertEquals(ApiConfig.baseUrl + "user_agreement.html",
                privacyPage(R.id.policy, "用户协议", Screens.shippedData()).getLastLoadedUrl());

        // An empty answer for api/getPolicyInfo has no page, so the asset copy is loaded.
        JsonObject notFound = JsonParser.parseString("{'api/getPolicyInfo':{}}").getAsJsonObject();
        assertEquals("file:///android_asset/privacy_policy.html",
                privacyPage(R.id.layoutPrivacy, "隐私政策", notFound).getLastLoadedUrl());
        // no server: the request fails
        assertEquals("file:///android_asset/user_agreement.html",
                privacyPage(R.id.policy, "用户协议", null).getLastLoadedUrl());
        // After the last page is chosen, the latest dialog must no longer be showing.
        assertFalse("the loading tip is gone", ShadowDialog.getLatestDialog().isShowing());
    }
}
