/*
 * Robolectric tests of the filter, reverse and mirror screens, which need ffmpeg and ffprobe on
 * the PATH. makeVideos writes two 64x64 test videos into a temporary folder once per class. Each
 * test opens a screen with a video path in EXTRA_VIDEO_PATH and clicks the top bar's save image.
 * savedFile then polls until the screen finishes and takes the one file that is new in the app's
 * save folder. pixel samples that file's first frame to check what the edit did. The field before
 * carries the save folder's listing from one save to the next.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.function.BaseFunActivity;
import com.elnodor.image.nten.activity.function.FilterActivity;
import com.elnodor.image.nten.activity.function.InvertedActivity;
import com.elnodor.image.nten.activity.function.MirrorActivity;
import com.elnodor.image.nten.adapter.FilterAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The filter, reverse and mirror screens on short videos made by ffmpeg's test sources.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFunctionsTest {

    /**
     * The channels are 254 rather than 255 because pixel rounds every channel to 0 or 254, so
     * expected arrays must use the same values.
     */
    private static final byte[] RED = {(byte) 254, 0, 0};
    private static final byte[] BLUE = {0, 0, (byte) 254};
    /**
     * Set once in makeVideos and shared by every test, as are the two videos in it.
     */
    private static File dir;
    /** Red for half a second, then blue, with a tone. */
    private static File redThenBlue;
    /** Red on the left half, blue on the right. */
    private static File leftRed;

    /** The videos MediaStore lists: the one made here. */
    public static class Videos extends NotesTest.Images {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{redThenBlue.getPath(), redThenBlue.getName()});
            return cursor;
        }
    }

    /**
     * Discards stderr and reads stdout to its end before waitFor, so a full output pipe cannot
     * stall the process. Fails the test on a non-zero exit and returns the output as trimmed UTF-8
     * text.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = readAll(process.getInputStream());
        assertEquals(0, process.waitFor());
        return new String(out, "UTF-8").trim();
    }

    /**
     * read returns -1 at the end of the stream, which ends the loop; each chunk read is appended
     * in order.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @BeforeClass
    public static void makeVideos() throws Exception {
        dir = Files.createTempDirectory("videos").toFile();
        redThenBlue = new File(dir, "red_blue.mp4");
        // Two 0.5 s colour clips are concatenated into one 1 s video stream, with a 1 s sine tone
        // as audio. The video is encoded as mpeg4 and the audio as aac, and -shortest stops the
        // file at the shorter stream.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=red:s=64x64:d=0.5", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=0.5",
                "-f", "lavfi", "-i", "sine=d=1", "-filter_complex", "[0][1]concat=n=2:v=1:a=0[v]", "-map", "[v]", "-map", "2",
                "-c:v", "mpeg4", "-q:v", "2", "-c:a", "aac", "-shortest", redThenBlue.getPath());
        leftRed = new File(dir, "left_red.mp4");
        // A 32x64 blue clip is overlaid at x=32 on a 64x64 red one, so columns 0–31 are red and
        // columns 32–63 are blue; this file has no audio.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=red:s=64x64:d=1", "-f", "lavfi", "-i", "color=c=blue:s=32x64:d=1",
                "-filter_complex", "[0][1]overlay=x=32", "-c:v", "mpeg4", "-q:v", "2", leftRed.getPath());
    }

    /** The RGB of a pixel of the video's first frame, each channel rounded to 0 or 254. */
    private static byte[] pixel(File video, int x, int y) throws Exception {
        // Decodes only the first frame to raw rgb24 on stdout: 3 bytes per pixel, rows one after
        // another.
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] frame = readAll(process.getInputStream());
        process.waitFor();
        byte[] rgb = new byte[3];
        for (int c = 0; c < 3; c++) {
            // The index assumes a frame 64 pixels wide. For example, (4, 32) gives (32*64+4)*3 =
            // 6156 for red, and green and blue follow. The 127 threshold absorbs compression
            // noise.
            rgb[c] = (frame[(y * 64 + x) * 3 + c] & 0xff) > 127 ? (byte) 254 : 0;
        }
        return rgb;
    }

    private static String videoCodec(File video) throws Exception {
        // Prints only the codec name of the first video stream; csv=p=0 drops the section prefix,
        // so the result is, for example, mpeg4.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=codec_name", "-of", "csv=p=0", video.getPath());
    }

    /**
     * The save folder's files before the current save. savedFile diffs against it and then
     * refreshes it, so one test can check several saves in turn.
     */
    private List<File> before;

    @Before
    public void noteSavedFiles() {
        // players act as a device's do when used before they have a video
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Taken after the player listener is set, so each test compares against what was already
        // in the folder when it started.
        before = saved();
    }

    private static List<File> saved() {
        // listFiles gives null when the folder does not exist yet; that counts as no files.
        File[] files = new File(App.getContext().getSavePath()).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    private static <T extends BaseFunActivity> T open(Class<T> type, File video) {
        Intent intent = new Intent().putExtra(BaseFunActivity.EXTRA_VIDEO_PATH, video.getPath());
        // setup takes the activity through create, start and resume, so the screen is showing when
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity screen) {
        screen.findViewById(R.id.top_bar_right_image).performClick();
    }

    /** Waits for the editor to finish and the screen to close; the file it wrote. */
    private File savedFile(Activity screen) throws InterruptedException {
        // Polls for up to 600 × 50 ms = 30 s. Each pass idles the main looper so that callbacks
        // posted from the editor's background thread run; without that the screen could never
        // finish.
        for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // Only the first four characters are compared, so anything the toast adds after 保存成功 does
        // not matter.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast().substring(0, 4));
        List<File> now = saved();
        // Removing the earlier files leaves only what this save wrote, and exactly one file must
        // appear.
        now.removeAll(before);
        assertEquals(1, now.size());
        before = saved();
        return now.get(0);
    }

    @Test
    public void theFunctionsPageOpensAFunctionWithThePickedVideo() {
        // Registers Videos as the MediaStore provider, so the picker lists only redThenBlue.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, "功能");
        main.findViewById(R.id.open_inverted).performClick();
        // The reverse entry starts the picker for a result. The picker's result is fed back by
        // hand through receiveResult, and main should then open InvertedActivity.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(com.quexin.pickmedialib.MediaPickerActivity.class, request).setup().get();
        ListView list = (ListView) Screens.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        // Picks row 0, the only video listed, and confirms with 确定.
        list.performItemClick(list, 0, 0);
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InvertedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(redThenBlue.getPath(), opened.getStringExtra(BaseFunActivity.EXTRA_VIDEO_PATH));

        // a missing video: a tip, and the screen closes
        BaseFunActivity missing = open(FilterActivity.class, new File(dir, "gone.mp4"));
        assertTrue(missing.isFinishing());
        assertEquals("视频不存在或无法读取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterListTicksOneAndSavesTheVideoWithIt() throws Exception {
        FilterActivity screen = open(FilterActivity.class, leftRed);
        // Advances the main looper's clock by 100 ms so delayed work runs before the list is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen.findViewById(R.id.recycler_filter);
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        // 14 filters; row 0 (原图) starts ticked, shown by its iv_item2 view.
        assertEquals(14, adapter.getItemCount());
        assertEquals("原图", adapter.getItem(0).getTitle());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item2).isShown());

        // Saving while row 0 is ticked shows a QMUITipDialog with 未选择滤镜，无需保存, and the screen stays
        // open.
        save(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.class.cast(
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView()).contains("未选择滤镜，无需保存"));
        assertFalse(screen.isFinishing());

        // Clicking row 1 moves the tick: selectedPosition becomes 1, row 0's mark hides and row
        // 1's shows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, adapter.selectedPosition);
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item2).isShown());
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item2).isShown());
        save(screen);
        File out = savedFile(screen);
        assertTrue(out.getName().matches("video_.*\\.mp4"));
        // 反色: red turns cyan, blue turns yellow
        assertArrayEquals(new byte[]{0, (byte) 254, (byte) 254}, pixel(out, 4, 32));
        assertArrayEquals(new byte[]{(byte) 254, (byte) 254, 0}, pixel(out, 60, 32));
    }

    @Test
    public void selectPositionRefusesTheSameRowAndRowsPastTheEnd() {
        FilterAdapter adapter = (FilterAdapter) ((RecyclerView) open(FilterActivity.class, leftRed).findViewById(R.id.recycler_filter)).getAdapter();
        // Selecting the row already chosen (0) is refused, as is 14, one past the last of the 14
        // rows. Both leave selectedPosition at 0; 13, the last row, is accepted.
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(14));
        assertEquals(0, adapter.selectedPosition);
        assertTrue(adapter.selectPosition(13));
        assertEquals(13, adapter.selectedPosition);
    }

    /**
     * Each call opens a new InvertedActivity on redThenBlue, sets both boxes, saves, and returns
     * the file written.
     */
    private File reverse(boolean picture, boolean sound) throws Exception {
        InvertedActivity screen = open(InvertedActivity.class, redThenBlue);
        ((CheckBox) screen.findViewById(R.id.cb_inverted_video)).setChecked(picture);
        ((CheckBox) screen.findViewById(R.id.cb_inverted_audio)).setChecked(sound);
        save(screen);
        return savedFile(screen);
    }

    @Test
    public void reverseRunsTheCommandForTheTickedBoxes() throws Exception {
        // With neither box ticked, saving toasts 至少有一个视频或音频倒放！ and writes nothing, and the screen
        // stays open.
        InvertedActivity screen = open(InvertedActivity.class, redThenBlue);
        ((CheckBox) screen.findViewById(R.id.cb_inverted_video)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.cb_inverted_audio)).setChecked(false);
        save(screen);
        assertEquals("至少有一个视频或音频倒放！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        File both = reverse(true, true);
        assertTrue(both.getName().endsWith(".mp4"));
        // With the picture reversed, the first frame is blue, which was the last half of
        // redThenBlue.
        assertArrayEquals(BLUE, pixel(both, 32, 32));
        File picture = reverse(true, false);
        assertArrayEquals(BLUE, pixel(picture, 32, 32));
        // sound only: the picture is copied as it was
        File sound = reverse(false, true);
        // The first frame is still red, and the codec stays mpeg4. A reversed picture comes back
        // with a different codec, which shows it was re-encoded.
        assertArrayEquals(RED, pixel(sound, 32, 32));
        assertEquals("mpeg4", videoCodec(sound));
        assertFalse("mpeg4".equals(videoCodec(picture)));
    }

    private static float[] transform(TextureView view) {
        float[] values = new float[9];
        // getTransform(null) returns a new matrix. Its MSCALE_X entry is negative when the preview
        // is flipped left to right.
        view.getTransform(null).getValues(values);
        return values;
    }

    private static float scaleX(TextureView view) {
        return transform(view)[Matrix.MSCALE_X];
    }

    @Test
    public void mirrorToggleAndSave() throws Exception {
        MirrorActivity screen = open(MirrorActivity.class, leftRed);
        TextureView preview = screen.findViewById(R.id.texture_view);
        screen.findViewById(R.id.mirrorButton).performClick();
        // After one click the preview's x scale is −1, and saving in that state toasts 未修改，无需保存！
        // and keeps the screen open.
        assertEquals(-1f, scaleX(preview), 0.001f);
        save(screen);
        assertEquals("未修改，无需保存！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.mirrorButton).performClick();
        // After the second click the x scale is back to 1. The saved file has blue at x=4 and red
        // at x=60, the reverse of leftRed.
        assertEquals(1f, scaleX(preview), 0.001f);
        save(screen);
        File out = savedFile(screen);
        assertTrue(out.getName().endsWith(".mp4"));
        assertArrayEquals(BLUE, pixel(out, 4, 32));
        assertArrayEquals(RED, pixel(out, 60, 32));
    }

    @Test
    public void aNewSurfaceFitsThePreviewAfreshAndKeepsTheMirrorSetting() {
        // A 1000 ms duration with no preparation delay. The create listener below replaces the one
        // set in noteSavedFiles and forces a 64x32 video size, so fitting it to a 64x64 surface is
        // not a plain identity.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 64);
            ReflectionHelpers.setField(shadow, "videoHeight", 32);
        });
        MirrorActivity screen = open(MirrorActivity.class, leftRed);
        TextureView preview = screen.findViewById(R.id.texture_view);
        SurfaceTexture surface = new SurfaceTexture(0);
        // Calls the surface callbacks directly with a fresh SurfaceTexture, as the TextureView
        // would.
        screen.onSurfaceTextureAvailable(surface, 64, 64);
        shadowOf(Looper.getMainLooper()).idle();
        float[] first = transform(preview);
        // The first fit already has a negative x scale.
        assertTrue(first[Matrix.MSCALE_X] < 0);
        screen.onSurfaceTextureDestroyed(surface);
        screen.onSurfaceTextureAvailable(surface, 64, 64);
        shadowOf(Looper.getMainLooper()).idle();
        // A destroyed and re-created surface must yield the same matrix, within 0.001.
        assertArrayEquals(first, transform(preview), 0.001f);

        screen.findViewById(R.id.mirrorButton).performClick();
        screen.onSurfaceTextureDestroyed(surface);
        screen.onSurfaceTextureAvailable(surface, 64, 64);
        shadowOf(Looper.getMainLooper()).idle();
        // After a toggle, the next surface keeps the fit but negates the x scale.
        assertEquals(-first[Matrix.MSCALE_X], scaleX(preview), 0.001f);
    }
}
