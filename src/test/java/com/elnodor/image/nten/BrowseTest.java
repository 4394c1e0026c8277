/*
 * Robolectric tests that drive MainActivity's 文章 and 影视 tabs, the screens reached from 功能, and
 * ArticleDetailActivity. They compare what each list shows with DataFactory ranges and read the
 * intent each tap starts. Tests call settle() after taps to run work waiting on the paused main
 * looper, and open() turns a started intent into a set-up activity after checking its target.
 * openedTitle() is the usual end point of a tap. Further tests check range copying,
 * ContentFormatter output and the binding of rows by single adapters.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.AllTypeActivity;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.activity.MoreActivity;
import com.elnodor.image.nten.activity.ShowActivity;
import com.elnodor.image.nten.adapter.BiZhiAdapter1;
import com.elnodor.image.nten.adapter.BiZhiAdapter2;
import com.elnodor.image.nten.adapter.PickerMediaAdapter;
import com.elnodor.image.nten.adapter.Tab7Adapter;
import com.elnodor.image.nten.adapter.TitleAdapter;
import com.elnodor.image.nten.adapter.VideoAdapter;
import com.elnodor.image.nten.data.ContentFormatter;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.entity.ArticleModel;
import com.elnodor.image.nten.entity.DataModel;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.VideoModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's article and movie pages, the screens they open, and the article detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Runs before each test, so every test starts from the ad state that Screens.adsOn() sets.
     */
    @Before
    public void adsAsTheStartSetsThem() {
        Screens.adsOn();
    }

    private static void settle() {
        // Moves the main looper's clock 100 ms forward, running every task posted or delayed
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target first makes a wrong navigation fail here with a clear message;
        // setup() then takes the activity through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View item(View root, int recyclerId, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // settle before reaching for a row.
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<?> shown(View root, int recyclerId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** The article detail that the activity opened (type 1), as its model's title. */
    private static String openedTitle(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call reads the next
        // tap's result.
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Default 0 makes a missing type extra fail rather than pass.
        assertEquals(1, intent.getIntExtra("type", 0));
        return ((DataModel) intent.getSerializableExtra("model")).getTitle();
    }

    private static String title(int index, List<DataModel> list) {
        return list.get(index).getTitle();
    }

    @Test
    public void homeTabFillsBothGridsAndOpensArticlesAfterTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = Screens.tab(main, "文章");
        settle();
        assertEquals(DataFactory.getArticles(0, 4).size(), shown(root, R.id.rv1).size());
        assertEquals(20, shown(root, R.id.rv2).size());

        item(root, R.id.rv1, 2).performClick();
        // Position 2 is the third article; titles count from 01.
        assertEquals("图文精选 03", openedTitle(main));
        item(root, R.id.rv2, 0).findViewById(R.id.jinru_btn).performClick();
        // The grid's first row is the fifth article, the same title the range test expects first
        // from getArticles(4, 24).
        assertEquals("图文精选 05", openedTitle(main));
        // grid 2 answers only to its button
        item(root, R.id.rv2, 1).performClick();
        settle();
        // Null means no new activity was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moviesTabShowsHeaderSlotsAndEachCategorysRange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ys = Screens.tab(main, "影视");
        settle();
        List<DataModel> featured = DataFactory.getDataList(0, 6);
        int[] titles = {R.id.titl1, R.id.titl2, R.id.titl3, R.id.title4, R.id.title5, R.id.title6};
        for (int i = 0; i < 6; i++) {
            assertEquals(title(i, featured), ((TextView) ys.findViewById(titles[i])).getText().toString());
        }
        // Before any category tap the grid shows getDataList(10, 30).
        assertEquals(title(0, DataFactory.getDataList(10, 30)), ((DataModel) shown(ys, R.id.rv2).get(0)).getTitle());
        // Category t shows the 20 items from 10 + 20t, e.g. t = 3 gives getDataList(70, 90). Going
        // down from 3 makes every tap change the grid and leaves category 0 selected for the tap
        // that follows.
        for (int tab = 3; tab >= 0; tab--) {
            item(ys, R.id.rv1, tab).performClick();
            settle();
            List<?> grid = shown(ys, R.id.rv2);
            assertEquals(20, grid.size());
            assertEquals(title(0, DataFactory.getDataList(10 + 20 * tab, 30 + 20 * tab)), ((DataModel) grid.get(0)).getTitle());
        }
        item(ys, R.id.rv2, 1).performClick();
        assertEquals(title(1, DataFactory.getDataList(10, 30)), openedTitle(main));
        Screens.click(ys.findViewById(R.id.bk2));
        // bk2 opens the fifth featured item and ll1 the first.
        assertEquals(title(4, featured), openedTitle(main));
        Screens.click(ys.findViewById(R.id.ll1));
        assertEquals(title(0, featured), openedTitle(main));
    }

    @Test
    public void moreMoviesAndAllCategoriesLeadToADetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, "功能");
        // The 更多 and all-types buttons are found on main itself after switching to 功能.
        main.findViewById(R.id.open_more).performClick();
        MoreActivity more = open(MoreActivity.class, shadowOf(main).getNextStartedActivity());
        View root = more.getWindow().getDecorView();
        // 60 is the length of getData(90, 150), the range the first row is compared with.
        assertEquals(60, shown(root, R.id.rv).size());
        item(root, R.id.rv, 0).performClick();
        assertEquals(title(0, DataFactory.getData(90, 150)), openedTitle(more));

        main.findViewById(R.id.open_all_type).performClick();
        AllTypeActivity all = open(AllTypeActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(10, shown(all.getWindow().getDecorView(), R.id.list).size());
        item(all.getWindow().getDecorView(), R.id.list, 3).performClick();
        Intent category = shadowOf(all).getNextStartedActivity();
        // The category's list position travels as the type extra.
        assertEquals(3, category.getIntExtra("type", -1));
        ShowActivity show = open(ShowActivity.class, category);
        // Category 3 lists getDataList(30, 62): 62 − 30 = 32 items.
        assertEquals(32, shown(show.getWindow().getDecorView(), R.id.list).size());
        item(show.getWindow().getDecorView(), R.id.list, 0).performClick();
        assertEquals(title(0, DataFactory.getDataList(30, 62)), openedTitle(show));
    }

    /** Opens the detail as start2 does and returns the HTML the WebView got. */
    private static String detailHtml(DataModel model, int type) throws InterruptedException {
        // A bare activity is enough to call start2 and capture the intent it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start2(from, model, type);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ArticleDetailActivity detail = open(ArticleDetailActivity.class, intent);
        Dialog tip = ShadowDialog.getLatestDialog();
        // A QMUITipDialog must be up when the detail opens, and it must close once loading is
        // done.
        assertTrue(tip instanceof QMUITipDialog);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains(model.getTitle()));
        // Sleeping in real time as well as idling the looper lets work that runs outside the
        // looper's clock finish; after 200 rounds the next assert fails.
        for (int i = 0; i < 200 && tip.isShowing(); i++) {
            Thread.sleep(10);
            settle();
        }
        assertFalse(tip.isShowing());
        // The shadow keeps the data last passed to loadDataWithBaseURL, which is the HTML checked
        // below.
        return shadowOf(detail.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleDetailShowsTheContentWithImagesFittedAndLinksOff() throws Exception {
        String html = detailHtml(DataFactory.getArticles(0, 1).get(0), 1);
        assertTrue(html.contains("图文精选 01 的正文"));
        // Type 1 content gets images at full width, no style attributes and no links.
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("style="));
        assertFalse(html.contains("href"));

        DataModel plain = new DataModel("", "纯文本", "第一段 <b>\n\n第二段");
        // Type 2 treats the content as plain text: each block separated by a blank line becomes a
        // paragraph and markup is escaped, so "<b>" comes out as "&lt;b&gt;".
        html = detailHtml(plain, 2);
        // The HTML is the failure message, so a mismatch shows what was produced.
        assertTrue(html, html.contains("<p>第一段 &lt;b&gt;</p>"));
        assertTrue(html.contains("<p>第二段</p>"));
    }

    @Test
    public void rangesRunFromStartToEndAndAreCopies() {
        List<DataModel> all = DataFactory.getDataList(0, 150);
        List<DataModel> range = DataFactory.getDataList(10, 30);
        assertEquals(20, range.size());
        // Ranges include start and exclude end: index 0 of (10, 30) is item 10 and index 19 is
        // item 29.
        assertEquals(title(10, all), title(0, range));
        assertEquals(title(29, all), title(19, range));
        range.clear();
        // Clearing a returned list leaves later calls untouched, so each call returns a new list.
        assertEquals(20, DataFactory.getDataList(10, 30).size());
        assertEquals(title(90, all), title(0, DataFactory.getData(90, 150)));
        assertEquals("图文精选 05", title(0, DataFactory.getArticles(4, 24)));
        // Lines are trimmed, blank ones dropped and & escaped: " a & b \n  \nc" gives two
        // paragraphs.
        assertEquals("<p>a &amp; b</p><p>c</p>", ContentFormatter.format(" a & b \n  \nc"));
    }

    /** Binds one item in a row the adapter makes; the row. */
    private static <T> View row(BaseQuickAdapter<T, BaseViewHolder> adapter, T item, RecyclerView parent) {
        // The helper creates and binds a holder directly, so no layout or settle is needed; a
        // one-item list puts the item at position 0.
        parent.setAdapter(adapter);
        adapter.setList(Collections.singletonList(item));
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowAdaptersThatNoPageUsesYetMakeAndFillTheirRows() {
        RecyclerView parent = new RecyclerView(Robolectric.buildActivity(MainActivity.class).setup().get());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Each empty {} body makes an anonymous subclass of the adapter.
        assertEquals("简介", text(row(new Tab7Adapter() {}, new ArticleModel("", "标题", "简介", ""), parent), R.id.des));
        VideoModel video = new VideoModel();
        video.time = "120";
        // The time text is shown with 阅读 appended.
        assertEquals("120阅读", text(row(new VideoAdapter() {}, video, parent), R.id.time));
        assertEquals(Color.WHITE, ((TextView) row(new TitleAdapter() {}, "推荐", parent).findViewById(R.id.title)).getCurrentTextColor());
        assertTrue(row(new BiZhiAdapter1() {}, "", parent).findViewById(R.id.img) instanceof ImageView);
        assertTrue(row(new BiZhiAdapter2() {}, "", parent).findViewById(R.id.img) instanceof ImageView);
        MediaModel media = new MediaModel();
        // Flag 2 is not the audio flag 1; the row still shows the duration in its text and an
        // unticked box.
        media.setFlag(2);
        media.setDuration("00:05");
        View picked = row(new PickerMediaAdapter() {}, media, parent);
        assertFalse(((CheckBox) picked.findViewById(R.id.cb_item)).isChecked());
        assertEquals("00:05", text(picked, R.id.tv_item));
    }
}
