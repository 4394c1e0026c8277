/*
 * Drives the 笔记 tab of MainActivity and the AddBjActvity screen as a user would. Notes are added
 * with the + button, typed text and a photo ticked in MediaPickerActivity, then read back from the
 * tab's RecyclerView adapter. Images is registered under MediaStore's authority, so the picker
 * lists two fixed files. Each started activity is captured through Robolectric's shadows and built
 * by hand from its intent. After each save, MainActivity is paused and resumed before the adapter
 * is checked.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.AddBjActvity;
import com.elnodor.image.nten.adapter.BjAdapter;
import com.elnodor.image.nten.entity.BjModel;
import com.quexin.pickmedialib.MediaPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The notes tab and the add/edit screen, with the picker screen and LitePal's SQLite table.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** The device's images, as MediaStore answers for them. */
    public static class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the path and display-name columns exist, and rows come back b.jpg first. So
            // picker position 0 saves b.jpg and position 1 saves a.jpg, which the assertions rely
            // on.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg", "b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "a.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded. insert, update and delete change nothing, since only
            // queries are used.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View notes;

    @Before
    public void openNotesTab() {
        // Registered before MainActivity is built, so the app's MediaStore queries reach Images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        notes = Screens.tab(main, "笔记");
    }

    private static void settle() {
        // Advances the main looper's clock by 100 ms, so posted and delayed work such as
        // RecyclerView layout has run before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private BjAdapter shown() {
        return (BjAdapter) ((RecyclerView) notes.findViewById(R.id.rv)).getAdapter();
    }

    private View note(int position) {
        settle();
        // findViewHolderForAdapterPosition finds only rows that are laid out, hence the settle
        // first. A row that is not laid out gives null here.
        return ((RecyclerView) notes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private AddBjActvity opened() {
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The target is checked before it is built, so a wrong screen fails here rather than later
        // on a missing view.
        assertEquals(AddBjActvity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddBjActvity.class, intent).setup().get();
    }

    private static void save(AddBjActvity screen) {
        // The save action is the top bar's right image. It either toasts about a missing field or
        // saves and finishes the screen.
        screen.findViewById(R.id.top_bar_right_image).performClick();
    }

    /** Opens the picker from the add-photo button and ticks the image at position. */
    private static void pickPhoto(AddBjActvity screen, int position) {
        Screens.click(screen.findViewById(R.id.add));
        // The captured request both builds the picker and is passed back in receiveResult, so the
        // screen can match the result to the request it made.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        ListView list = (ListView) Screens.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        // The position serves as both position and id to tick that row. 确定 then sets the picker's
        // result, which is handed back to the screen by hand.
        list.performItemClick(list, position, position);
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds a note through the + button, the text field and the picker. */
    private void addNote(String text, int photo) {
        notes.findViewById(R.id.add_bj).performClick();
        AddBjActvity screen = opened();
        ((EditText) screen.findViewById(R.id.content)).setText(text);
        pickPhoto(screen, photo);
        save(screen);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The assertions after addNote rely on this pause and resume to see the new note in the
        // adapter.
        controller.pause().resume();
    }

    @Test
    public void savedNotesShowNewestFirstAndAnEmptyViewWhenNone() {
        // With nothing saved, the adapter is empty and the tab shows 暂无内容.
        assertEquals(0, shown().getData().size());
        settle();
        assertTrue(Screens.texts(notes).contains("暂无内容"));
        addNote("第一条", 0);
        addNote("第二条", 1);
        // Newest first: the second note, picked at position 1 (a.jpg), sits at index 0.
        assertEquals("第二条", shown().getData().get(0).leirong);
        assertEquals("/sdcard/DCIM/a.jpg", shown().getData().get(0).img);
        assertEquals("第一条", shown().getData().get(1).leirong);
    }

    @Test
    public void saveAsksForTextBeforeAPhoto() {
        notes.findViewById(R.id.add_bj).performClick();
        AddBjActvity screen = opened();
        // Empty text is reported before a missing photo. With a photo but no text, the text
        // message still wins, and the screen stays open throughout.
        save(screen);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.content)).setText("没有照片");
        save(screen);
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFinishing());
        ((EditText) screen.findViewById(R.id.content)).setText("");
        pickPhoto(screen, 0);
        save(screen);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingANoteEditsThatRowAndLongPressDeletesIt() {
        addNote("旧的", 0);
        addNote("另一条", 1);
        // Index 1 is the older note 旧的, because the list is newest first. Tapping it opens the
        // screen titled 修改笔记 with its text filled in.
        note(1).performClick();
        AddBjActvity screen = opened();
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("修改笔记"));
        assertEquals("旧的", ((EditText) screen.findViewById(R.id.content)).getText().toString());
        ((EditText) screen.findViewById(R.id.content)).setText("新的");
        save(screen);
        assertTrue(screen.isFinishing());
        controller.pause().resume();
        // The edit updates that row in place: still two notes, the same index, the new text, and
        // the photo picked at creation (b.jpg).
        assertEquals(2, shown().getData().size());
        BjModel edited = shown().getData().get(1);
        assertEquals("新的", edited.leirong);
        assertEquals("/sdcard/DCIM/b.jpg", edited.img);

        // A long press opens a confirm dialog. Only its 删除 button removes the row, leaving the
        // edited note as the one remaining.
        note(0).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("确定要删除吗？"));
        Screens.withText(ask.getWindow().getDecorView(), "删除").performClick();
        assertEquals(1, shown().getData().size());
        assertEquals("新的", shown().getData().get(0).leirong);
    }
}
