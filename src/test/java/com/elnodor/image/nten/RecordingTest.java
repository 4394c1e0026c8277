/*
 * Checks LupinActivity's record button. The screen is reached through the 功能 tab's open_luping
 * button. Each tap's outcome is read from the capture request it starts, the button's drawable,
 * the notification manager and the files in the app's save path. Starting needs a RESULT_OK answer
 * to the capture request, which the test delivers by hand; a cancelled answer must leave it
 * stopped.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.LupinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The screen-recording screen, opened from the 功能 page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    private LupinActivity screen;

    @Before
    public void open() {
        // Both permissions are granted before the screen opens. The tests expect the first tap to
        // go straight to a capture request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, "功能");
        main.findViewById(R.id.open_luping).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LupinActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(LupinActivity.class, intent).setup().get();
    }

    /** Taps the button; the screen-capture request it makes, if any. */
    private Intent tap() {
        screen.findViewById(R.id.btn_record).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Returns null when the tap started nothing for a result; the stopping tap's value is
        // ignored.
        return request == null ? null : request.intent;
    }

    private int button() {
        // Reads the resource id the drawable was built from, which tells R.mipmap.kai apart from
        // R.mipmap.stop_lz.
        return shadowOf(((ImageView) screen.findViewById(R.id.btn_record)).getDrawable()).getCreatedFromResId();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void recordThenStopSavesTheRecording() {
        Intent capture = tap();
        assertNotNull(capture);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals(R.mipmap.stop_lz, button());
        // While recording, exactly one notification is shown. Stopping removes it and leaves
        // exactly one vid_*.mp4 file in the save path.
        assertEquals(1, notifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("录屏服务已启动", shown.tickerText.toString());

        tap();
        assertEquals("录屏已保存！", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.kai, button());
        assertEquals(0, notifications().size());
        File[] saved = new File(App.getContext().getSavePath()).listFiles((dir, name) -> name.matches("vid_.*\\.mp4"));
        assertEquals(1, saved.length);
    }

    @Test
    public void aRefusedCaptureLeavesItStopped() {
        Intent capture = tap();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(R.mipmap.kai, button());
        assertEquals(0, notifications().size());
        // stopped: the next tap asks for capture again
        assertEquals(capture.getComponent(), tap().getComponent());
        assertTrue(new File(App.getContext().getSavePath()).list().length == 0);
    }
}
