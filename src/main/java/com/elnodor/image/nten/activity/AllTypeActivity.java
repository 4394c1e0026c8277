/*
 * Shows the categories from TabModel.getData() in a two-column grid. Tapping a category opens
 * ShowActivity and passes only its position. A banner ad is shown through the inherited
 * showBannerAd.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.adapter.TabAdapter;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.TabModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AllTypeActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView tabList;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private TabAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only the position is passed, so the category is identified by its index in the list given to
     * the adapter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShowActivity.start(mActivity, position);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_show layout. Its list, topbar and bannerView ids are what the
        // binding class looks up.
        return R.layout.activity_show;
    }

    @Override
    protected void init() {
        topBar.setTitle("全部分类");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        tabList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The span count of 2 matches the GridLayoutManager. Both spacings are 10dp, converted to
        // pixels for the device density.
        tabList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10)));
        adapter = new TabAdapter(TabModel.getData());
        tabList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

}
