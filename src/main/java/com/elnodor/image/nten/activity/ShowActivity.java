/*
 * Shows a three-column grid of DataModel items from DataFactory together with a banner ad, and
 * opens ArticleDetailActivity for a tapped item. init wires the back button, builds the adapter
 * and grid spacing, fills the adapter, and finally asks the AdActivity base to show the banner in
 * the two banner containers.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.adapter.MoreAdapter;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class ShowActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Created in init; the click listener reads items from this field.
     */
    private MoreAdapter adapter;

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ShowActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        // Starts with no data; the list is supplied by setNewInstance below.
        adapter = new MoreAdapter(null);
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is given in dp and converted to pixels for the screen density; the span count of
        // 3 matches the GridLayoutManager.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 14), QMUIDisplayHelper.dp2px(mContext, 13)));

        List<DataModel> data = DataFactory.getDataList(30, 62);
        adapter.setNewInstance(data);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current list, so the cast holds as long as only
                // DataModel items are set.
                DataModel dataModel = (DataModel) ShowActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start2(mContext, dataModel, 1);
            }
        });

        // bannerView2 is looked up directly rather than bound, and is passed with the bound
        // container to the base class's banner method.
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }
}
