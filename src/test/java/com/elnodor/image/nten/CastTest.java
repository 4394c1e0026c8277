/*
 * Robolectric tests for the 首页 tab: playing a short drama, connecting the listed TV, casting a
 * picked picture or video, the audio list's delete, rename, record and cast actions, and
 * TPActivity for each media kind. Before each test MediaStore queries go to Media with two fixed
 * rows, and every ShadowMediaPlayer reports a 2000 ms clip and is collected in players.
 * MainActivity is built last, after both are in place. next() settles the looper and takes main's
 * next started intent.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.AudioTPActivity;
import com.elnodor.image.nten.activity.SimplePlayer;
import com.elnodor.image.nten.activity.TPActivity;
import com.elnodor.image.nten.entity.MediaModel;
import com.quexin.pickmedialib.MediaPickerActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tv.TvDevice;

/**
 * The 首页 tab: hot short dramas and the player, the connect page, casting, the audio list.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /** The device's media as MediaStore lists it. */
    public static class Media extends NotesTest.Images {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri or selection, returns the same two rows in this order,
            // so the "first item" of any pick is song.mp3.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE});
            // 65000 ms is shown as "01:05" in the audio list; the display name has two dots and
            // the next one has none, which the rename test relies on.
            cursor.addRow(new Object[]{"/sdcard/Music/song.mp3", "live.song.mp3", 65000L, 2048L});
            cursor.addRow(new Object[]{"/sdcard/Music/talk", "talk", 5000L, 1024L});
            return cursor;
        }
    }

    /**
     * Filled by the create listener, so the last entry is the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() {
        Screens.adsOn();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // MediaInfo(2000, 0) is a 2000 ms duration with no preparation delay, so players prepare
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent next() {
        settle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aDramaPlaysWithItsTitleAndBackLeavesFullScreenFirst() {
        View home = Screens.tab(main, "首页");
        settle();
        ((RecyclerView) home.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        SimplePlayer player = open(SimplePlayer.class, next());
        settle();
        assertTrue(Screens.texts(player.getWindow().getDecorView()).contains("热门短剧 2"));
        // The newest player being STARTED shows playback began on opening.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        Screens.withText(video, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen and the activity stays; only the second
        // finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /** Picks the first item in the picker that the fragment opened, and hands it back. */
    private void pickFirst(int type) {
        // The started-for-result entry holds the exact request that receiveResult must be matched
        // against.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        ListView list = (ListView) Screens.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        // Ticks row 0, which Media always makes /sdcard/Music/song.mp3, even for picture and video
        // picks.
        list.performItemClick(list, 0, 0);
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent cast = next();
        assertEquals(type, cast.getIntExtra("TYPE", 0));
        TPActivity screen = open(TPActivity.class, cast);
        // Type 1 reads 图片 and any other type reads 视频 in the cast screen's status text.
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("客厅的电视 正在播放 " + (type == 1 ? "图片" : "视频") + "：/sdcard/Music/song.mp3"));
    }

    @Test
    public void castButtonsAskForATvFirstThenCastThePick() {
        View home = Screens.tab(main, "首页");
        // While no TV is connected, each of the three buttons shows the 请先连接设备 toast and a dialog
        // listing 客厅的电视.
        for (int button : new int[]{R.id.pictureButton, R.id.videoButton, R.id.audioButton}) {
            home.findViewById(button).performClick();
            settle();
            // utilcode's toast shows its text in a view of its own
            assertEquals("请先连接设备", Screens.texts(ShadowToast.getLatestToast().getView()));
            Dialog connect = ShadowDialog.getLatestDialog();
            assertTrue(Screens.texts(connect.getWindow().getDecorView()).contains("客厅的电视"));
        }
        // The latest dialog is the one opened by the audio button; picking row 0 marks the app
        // connected.
        AlertDialog connect = (AlertDialog) ShadowDialog.getLatestDialog();
        connect.getListView().performItemClick(connect.getListView(), 0, 0);
        assertTrue(App.getContext().isConnected);

        home.findViewById(R.id.pictureButton).performClick();
        settle();
        pickFirst(TvDevice.PICTURE);
        home.findViewById(R.id.videoButton).performClick();
        settle();
        pickFirst(TvDevice.VIDEO);
        home.findViewById(R.id.audioButton).performClick();
        // With a TV connected, the audio button opens the audio list directly instead of a picker.
        assertEquals(AudioTPActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The adapter's item type is erased at run time, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static List<MediaModel> rows(AudioTPActivity screen) {
        settle();
        return ((BaseQuickAdapter<MediaModel, ?>) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    private static View row(AudioTPActivity screen, int position, int id) {
        settle();
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void rename(AudioTPActivity screen, int position, String shown, String typed) {
        // Presses the row's rename icon, checks the name the dialog offers, types the new one and
        // confirms.
        row(screen, position, R.id.iv_rename).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) Screens.find(rename.getWindow().getDecorView(), v -> v instanceof EditText);
        assertEquals(shown, name.getText().toString());
        name.setText(typed);
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void audioListDeletesRenamesRecordsAndCasts() throws Exception {
        AudioTPActivity screen = Robolectric.buildActivity(AudioTPActivity.class).setup().get();
        // The list loads outside the looper's control, so this polls in real time for up to about
        // a second.
        for (int i = 0; i < 100 && rows(screen).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, rows(screen).size());
        assertEquals("01:05", rows(screen).get(0).getDuration());

        // a name with no dot keeps none; one with several keeps all but the last
        rename(screen, 1, "talk", "chat");
        // "talk" has no extension, so the new name gets none.
        assertEquals("chat", rows(screen).get(1).getName());
        row(screen, 1, R.id.iv_delete).performClick();
        assertEquals(1, rows(screen).size());

        rename(screen, 0, "live.song", "mix");
        // "live.song" was offered, and the kept extension turns "mix" into "mix.mp3".
        assertEquals("mix.mp3", rows(screen).get(0).getName());

        // Both permissions are granted before the record tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_record).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        Screens.withText(recording.getWindow().getDecorView(), "停止").performClick();
        settle();
        assertFalse(recording.isShowing());
        MediaModel recorded = rows(screen).get(0);
        // A finished recording is added at row 0 under its rec_….m4a name and a path in the save
        // folder, as RecordDialog builds it.
        assertTrue(recorded.getName().matches("rec_.*\\.m4a"));
        assertEquals(App.getContext().getSavePath() + "/" + recorded.getName(), recorded.getPath());
        assertEquals(2, rows(screen).size());

        row(screen, 0, R.id.iv_tp).performClick();
        Intent cast = shadowOf(screen).getNextStartedActivity();
        assertEquals(TvDevice.AUDIO, cast.getIntExtra("TYPE", 0));
        // MediaModel equality compares paths, so the serialized extra equals the row.
        assertEquals(recorded, cast.getSerializableExtra("MODEL"));
    }

    @Test
    public void castScreenPlaysEachKindAndStops() {
        // TPActivity plays on the connected TV, so one must be connected before any screen is
        // built.
        TvDevice.discover().get(0).connect();
        // Index 0 is empty so types 1 to 3 index the labels directly.
        String[] kinds = {"", "图片", "视频", "音频"};
        for (int type = 1; type <= 3; type++) {
            MediaModel media = new MediaModel();
            media.setPath("/sdcard/a" + type);
            TPActivity screen = Robolectric.buildActivity(TPActivity.class,
                    new Intent().putExtra("TYPE", type).putExtra("MODEL", media)).setup().get();
            // The TV reports the kind label, "：" and the path.
            assertEquals(kinds[type] + "：/sdcard/a" + type, TvDevice.connected().playing());
            assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains(kinds[type] + "投屏"));
            screen.findViewById(R.id.btn_stop).performClick();
            assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("客厅的电视 已停止播放"));
        }
    }
}
