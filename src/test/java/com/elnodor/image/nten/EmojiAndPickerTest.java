/*
 * Robolectric tests for the 表情包 tab's permission-gated preview and the 选择 tab's four picker
 * buttons, with MediaStore queries answered by NotesTest.Images. pick() runs a whole round trip:
 * it checks the type and limit the request carries, builds MediaPickerActivity from that request,
 * ticks rows, confirms, and feeds the picker's result back into main so the page text can be
 * checked.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dudygn.udsioh.iouo.R;
import com.quexin.pickmedialib.MediaPickerActivity;
import com.quexin.pickmedialib.model.MediaPickerParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cc.shinichi.library.ImagePreview;

/**
 * The emoji tab with its preview, and the picker demo page.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiAndPickerTest {

    private MainActivity main;

    @Before
    public void start() {
        Screens.adsOn();
        Robolectric.setupContentProvider(NotesTest.Images.class, MediaStore.AUTHORITY);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View emoji(View page, int position) {
        settle();
        return ((RecyclerView) page.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void emojiTapAsksPermissionThenShowsThePreviewAfterTheAd() {
        View page = Screens.tab(main, "表情包");
        settle();
        // The emoji grid has 9 items.
        assertEquals(9, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());

        // refused: nothing follows
        emoji(page, 1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity, which must be taken
        // off the queue before the denial is checked.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // After the denial nothing else is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        emoji(page, 2).performClick();
        settle();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreview.PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Position 2 opens the asset emoji/3.png; file numbers count from 1.
        assertEquals("file:///android_asset/emoji/3.png", preview.getStringExtra(ImagePreview.PreviewActivity.IMAGE));
    }

    /** Taps the button, ticks the first count items in the picker, and hands the result back. */
    private String pick(View page, int button, int count, int type, int max) {
        page.findViewById(button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        MediaPickerParameter parameter = (MediaPickerParameter) request.getSerializableExtra(MediaPickerActivity.PARAMETER);
        assertEquals(type, parameter.getType());
        // The request's parameter carries the media type and the most items allowed.
        assertEquals(max, parameter.getMax());
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        ListView list = (ListView) Screens.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < count; i++) {
            // Ticks rows 0 to count − 1 in order; a count of 0 ticks none.
            list.performItemClick(list, i, i);
        }
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The result goes back to main under the original request, as a finished picker's would.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        return Screens.texts(main.getWindow().getDecorView());
    }

    @Test
    public void eachPickerButtonPicksItsKindAndShowsTheResult() {
        View page = Screens.tab(main, "选择");
        // A single-image pick shows the chosen path; multiple picks show a count, such as 2
        // images.
        assertTrue(pick(page, R.id.pick_image, 1, MediaPickerParameter.IMAGE, 1).contains("/sdcard/DCIM/b.jpg"));
        assertTrue(pick(page, R.id.pick_images, 2, MediaPickerParameter.IMAGE, 9).contains("选择了2张图片"));
        assertTrue(pick(page, R.id.pick_video, 1, MediaPickerParameter.VIDEO, 9).contains("选择了1个视频"));
        assertTrue(pick(page, R.id.pick_audio, 2, MediaPickerParameter.AUDIO, 9).contains("选择了2个音频"));
    }

    @Test
    public void aCancelledPickShowsNothing() {
        View page = Screens.tab(main, "选择");
        page.findViewById(R.id.pick_images).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled result arrives with no data.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(Screens.texts(main.getWindow().getDecorView()).contains("选择了"));
        // nothing ticked counts as cancelled too
        assertFalse(pick(page, R.id.pick_video, 0, MediaPickerParameter.VIDEO, 9).contains("选择了"));
    }
}
