/*
 * Shows the app's pages as a row of tabs built at start, one per title, plus a panel of buttons
 * that open other screens. Tapping a tab calls selectTab, which shows that page's fragment in the
 * container and hides the rest. The eighth title has no fragment, so choosing it hides every page
 * and shows the button panel instead. Three of the panel's buttons first run the media picker for
 * a video, then open a function screen with the picked path. showConnectPage lists discovered TVs
 * and sets App's connected flag after a tap.
 */
package com.elnodor.image.nten;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.AllTypeActivity;
import com.elnodor.image.nten.activity.LupinActivity;
import com.elnodor.image.nten.activity.MoreActivity;
import com.elnodor.image.nten.activity.function.BaseFunActivity;
import com.elnodor.image.nten.activity.function.FilterActivity;
import com.elnodor.image.nten.activity.function.InvertedActivity;
import com.elnodor.image.nten.activity.function.MirrorActivity;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.fragment.HomeFrament;
import com.elnodor.image.nten.fragment.SettingFragment;
import com.elnodor.image.nten.fragment.Tab2Frament;
import com.elnodor.image.nten.fragment.Tab3Frament;
import com.elnodor.image.nten.fragment.TestFragment;
import com.elnodor.image.nten.fragment.TpFragment;
import com.elnodor.image.nten.fragment.YsFrament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.List;

import tv.TvDevice;

/**
 * The app's pages as tabs; the last tab opens the screens that no page links to.
 */
public class MainActivity extends BaseActivity {

    /**
     * There is one more title than pages. Index i below pages.length selects pages[i]; the last
     * index, 7, equals pages.length and selects the function panel.
     */
    private final String[] titles = {"首页", "文章", "影视", "表情包", "笔记", "我的", "选择", "功能"};
    private final Fragment[] pages = {new TpFragment(), new HomeFrament(), new YsFrament(), new Tab2Frament(),
            new Tab3Frament(), new SettingFragment(), new TestFragment()};
    private LinearLayout tabs;
    private View functions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle("功能");
        functions = findViewById(R.id.functions);
        findViewById(R.id.open_all_type).setOnClickListener(v -> startActivity(new Intent(this, AllTypeActivity.class)));
        findViewById(R.id.open_more).setOnClickListener(v -> startActivity(new Intent(this, MoreActivity.class)));
        findViewById(R.id.open_luping).setOnClickListener(v -> startActivity(new Intent(this, LupinActivity.class)));
        // the video functions: pick a video, then open the function with it
        Class<?>[] functions = {FilterActivity.class, InvertedActivity.class, MirrorActivity.class};
        ActivityResultLauncher<MediaPickerParameter> videoPicker = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isSuccess()) {
                // The local Class array in init shadows the functions field, and its order must
                // match buttons below. A button's index goes out as the picker's request code and
                // comes back to choose the class. For example, open_inverted sends 1, so a
                // successful pick opens InvertedActivity with the chosen path; a failed pick opens
                // nothing.
                startActivity(new Intent(this, functions[result.getRequestCode()])
                        .putExtra(BaseFunActivity.EXTRA_VIDEO_PATH, result.getPath()));
            }
        });
        int[] buttons = {R.id.open_filter, R.id.open_inverted, R.id.open_mirror};
        for (int i = 0; i < buttons.length; i++) {
            final int function = i;
            findViewById(buttons[i]).setOnClickListener(v -> videoPicker.launch(new MediaPickerParameter().pickVideo().setRequestCode(function)));
        }
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The first page is shown before any tap.
        selectTab(0);
    }

    /** The connect page: the TVs found on the local network; tapping one connects to it. */
    public void showConnectPage() {
        // The dialog's names[i] lines up with found[i], so the tapped position picks the device to
        // connect.
        List<TvDevice> found = TvDevice.discover();
        String[] names = new String[found.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = found.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setTitle("连接设备")
                .setItems(names, (dialog, which) -> {
                    found.get(which).connect();
                    // The App-wide flag is set only after connect returns for the tapped device.
                    App.getContext().isConnected = true;
                    Toast.makeText(this, "已连接 " + names[which], Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    /**
     * Builds one transaction. The chosen page is added the first time and only shown after that,
     * and every other added page is hidden, so fragments are kept rather than recreated between
     * taps.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                if (pages[i].isAdded()) {
                    transaction.show(pages[i]);
                } else {
                    transaction.add(R.id.container, pages[i]);
                }
            } else if (pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
        }
        // commitNow applies the change before the panel and the tab colours are updated below.
        transaction.commitNow();
        // The panel shows only for the index one past the last page.
        functions.setVisibility(index == pages.length ? View.VISIBLE : View.GONE);
        // Recolours every tab so that only the chosen one uses tab_selected.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
