/*
 * Shows a three-column grid of emoji image paths with a feed ad, and opens the tapped image in a
 * preview after an ad. A tap first asks for permission to write to storage; only when it is
 * granted is the path stored in selectedPath and showAd called, and onAdClosed then previews and
 * clears that path. If the permission is denied, the tap has no effect.
 */
package com.elnodor.image.nten.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdFragment;
import com.elnodor.image.nten.adapter.Tab2Adapter;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    private Tab2Adapter adapter;

    private String selectedPath;

    private void initRecycler() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        int horizontalGap = QMUIDisplayHelper.dp2px(mContext, 35);
        int verticalGap = QMUIDisplayHelper.dp2px(mContext, 28);
        // The decoration gets the same column count, 3, as the layout manager so it can place 35
        // dp gaps between columns and 28 dp gaps between rows.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, horizontalGap, verticalGap));

        adapter = new Tab2Adapter(DataFactory.getEmojiList());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PermissionHelper.request(mActivity, "用于保存下载表情", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        // Qualified with Tab2Frament.this because the callback's own adapter
                        // parameter shadows the field; the cast assumes every item in the emoji
                        // list is a String.
                        selectedPath = (String) Tab2Frament.this.adapter.getItem(position);
                        showAd();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        showFeedAd(fl);
        topbar.setTitle("表情包");
        initRecycler();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPath != null) {
                    ImagePreview imagePreview = ImagePreview.getInstance();
                    // requireContext throws if the fragment is no longer attached when the posted
                    // task runs.
                    imagePreview.setContext(requireContext());
                    imagePreview.setImage(selectedPath);
                    imagePreview.H(true);
                    imagePreview.I(true);
                    imagePreview.start();
                }
                // Reset so that a later ad close with no new grant does not preview the same image
                // again.
                selectedPath = null;
            }
        });
    }
}
