/*
 * Robolectric tests of the consent dialog that StartActivity shows on a first start. On a first
 * start the dialog shows and nothing is launched. Agreeing finishes StartActivity and launches
 * LauncherActivity, which launches MainActivity and finishes; a second start skips the dialog and
 * goes straight to LauncherActivity. Disagreeing finishes with no launch. A config server built
 * from Screens.shippedData() is started before each test and stopped after it.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.elnodor.image.nten.activity.LauncherActivity;
import com.elnodor.image.nten.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        // Started for each test and stopped in stopServer, so every test begins from the same
        // shipped data.
        server = Screens.configServer(Screens.shippedData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs a StartActivity through setup and returns the intent it launched, or null if it
     * launched nothing.
     */
    private Intent startFromLauncher() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Checks one launcher hop. The intent must name LauncherActivity, which must start
     * MainActivity (awaited through Screens.awaitStarted) and finish, and the main screen must
     * show the text 热门短剧 1.
     */
    private void followLauncherToMain(Intent launcher) throws Exception {
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = Screens.awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(Screens.texts(mainActivity.getWindow().getDecorView()).contains("热门短剧 1"));
    }

    @Test
    public void firstRunAsksConsentThenReachesMainAndSecondRunDoesNot() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the finishing and launch checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        followLauncherToMain(shadowOf(start).getNextStartedActivity());

        // Clears the recorded dialog, so the null check below concerns only the second start.
        ShadowDialog.reset();
        Intent launcher = startFromLauncher();
        assertNull(ShadowDialog.getLatestDialog());
        followLauncherToMain(launcher);
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // nothing was agreed: the next start asks again
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() == null);
    }
}
