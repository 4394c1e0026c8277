/*
 * Checks how LauncherActivity applies the config server's answer to the static AdSettings and
 * UMConfigure state. Each test starts from ACCEPTED, changes some fields, serves the result under
 * the app package's key, launches the activity and waits until it starts MainActivity. It then
 * reads the static fields. Since that state outlives a launch, resetSettings must run before every
 * launch, and tests that launch twice call it themselves. The last test replaces the config server
 * with an HttpServer at the same address that always answers 500.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnodor.image.nten.activity.LauncherActivity;
import com.elnodor.image.nten.ad.AdSettings;
import com.elnodor.image.nten.entity.ApiConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

import configserver.ConfigServer;

/**
 * LauncherActivity's rules for the config server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {

    /**
     * Lenient JSON with unquoted keys and single quotes, which Gson's JsonParser accepts. Code 200
     * with status 1 is the answer the launcher applies in full; the other tests change single
     * fields of it.
     */
    private static final String ACCEPTED = "{code:200,status:1,closeAd:0,isShowSplashAd:0,adMode:2,"
            + "splashCodeId:'887000001',vivo:'1.0',umengId:'65a0b1c2d3e4f5',recordNumber:'ICP 1'}";

    @Before
    public void resetSettings() {
        // Puts every field the launcher writes back to a known value. A null UMConfigure.appKey
        // later means Umeng was never started.
        AdSettings.adDisabled = false;
        AdSettings.splashFlag = true;
        AdSettings.adMode = 0;
        AdSettings.umengAppKey = "";
        AdSettings.recordNumber = "";
        AdSettings.setSplashCodeId("");
        UMConfigure.appKey = null;
    }

    /** Runs the launcher against a server giving this answer, through to the main screen. */
    private void launchWith(String answer, String... changes) throws Exception {
        JsonObject config = JsonParser.parseString(answer).getAsJsonObject();
        for (String change : changes) {
            // Each change is key=jsonValue split on '=', so a value cannot hold '='. For example,
            // "code=500" gives ["code","500"], and JsonObject.add replaces the existing code
            // field.
            String[] pair = change.split("=");
            config.add(pair[0], JsonParser.parseString(pair[1]));
        }
        // The answer is nested under the package name and then under the query path;
        // Screens.configServer serves data of this shape.
        JsonObject byPackage = new JsonObject();
        byPackage.add("com.dudygn.udsioh.iouo.vivo", config);
        JsonObject data = new JsonObject();
        data.add("api/queryAdIdByPackage", byPackage);
        ConfigServer server = Screens.configServer(data);
        try {
            reachesMain();
        } finally {
            server.stop();
        }
    }

    private void reachesMain() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Screens.awaitStarted(activity);
        // awaitStarted returns null when nothing starts, so a launcher that never moves on fails
        // here with a NullPointerException.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void acceptedAnswerIsAppliedAndStartsUmengAndAds() throws Exception {
        launchWith(ACCEPTED);
        assertEquals("887000001", AdSettings.getSplashCodeId());
        assertFalse(AdSettings.adDisabled);
        assertTrue(AdSettings.splashFlag);
        assertEquals(2, AdSettings.adMode);
        assertEquals("65a0b1c2d3e4f5", AdSettings.umengAppKey);
        assertEquals("ICP 1", AdSettings.recordNumber);
        assertEquals("65a0b1c2d3e4f5", UMConfigure.appKey);
    }

    @Test
    public void answerWithoutCode200AndStatus1OnlyReadsCloseAd() throws Exception {
        // With status 0 the answer is refused, so the splash code id and the Umeng key are left
        // empty.
        launchWith(ACCEPTED, "status=0");
        assertEquals("", AdSettings.getSplashCodeId());
        assertEquals("", AdSettings.umengAppKey);
        // no splash code id: ads off, Umeng not started
        assertTrue(AdSettings.adDisabled);
        assertNull(UMConfigure.appKey);

        resetSettings();
        // With a preset splash code id, a refused answer leaves ads on unless closeAd is 1.
        AdSettings.setSplashCodeId("kept");
        launchWith(ACCEPTED, "code=500", "closeAd=0");
        assertFalse(AdSettings.adDisabled);
        assertEquals("", AdSettings.umengAppKey);

        // There is no reset here, so the preset id still holds, and the true adDisabled comes from
        // closeAd=1 alone.
        launchWith(ACCEPTED, "code=500", "closeAd=1");
        assertTrue(AdSettings.adDisabled);
    }

    @Test
    public void channelField17AndCloseAdTurnAdsOff() throws Exception {
        // '1.7' in the vivo field turns ads off and keeps Umeng from starting, even though code
        // and status accept the answer.
        launchWith(ACCEPTED, "vivo='1.7'");
        assertTrue(AdSettings.adDisabled);
        assertNull(UMConfigure.appKey);

        resetSettings();
        launchWith(ACCEPTED, "closeAd=1");
        assertTrue(AdSettings.adDisabled);

        resetSettings();
        // another channel's field does not count for vivo
        launchWith(ACCEPTED, "huawei='1.7'");
        assertFalse(AdSettings.adDisabled);
    }

    @Test
    public void isShowSplashAdAndShortUmengId() throws Exception {
        AdSettings.umengAppKey = "preset-key";
        // A five-character umengId is not taken, so the preset key survives, while
        // isShowSplashAd=1 still clears splashFlag.
        launchWith(ACCEPTED, "isShowSplashAd=1", "umengId='12345'");
        assertFalse(AdSettings.splashFlag);
        assertEquals("preset-key", AdSettings.umengAppKey);
    }

    @Test
    public void threeFailedTriesThenGoesOn() throws Exception {
        URI uri = URI.create(ApiConfig.baseUrl);
        // Binds the host and port of ApiConfig.baseUrl so the launcher's requests land here;
        // backlog 0 means the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        AtomicInteger tries = new AtomicInteger();
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            reachesMain();
        } finally {
            failing.stop(0);
        }
        // After exactly three failed requests, the launcher still reaches the main screen, with
        // ads off.
        assertEquals(3, tries.get());
        assertTrue(AdSettings.adDisabled);
    }
}
