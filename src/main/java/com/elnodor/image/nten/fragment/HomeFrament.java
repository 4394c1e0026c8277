/*
 * Shows a home page with a feed ad and two two-column article grids, and shows an ad before any
 * article opens. A tap stores the chosen DataModel in selectedModel and calls showAd; when
 * AdFragment reports the ad closed, onAdClosed opens the detail screen for that model and clears
 * it. The shared field is what links the tap to the later callback, so if two taps land before a
 * close, only the later selection is opened.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.ad.AdFragment;
import com.elnodor.image.nten.adapter.HomeAdapter1;
import com.elnodor.image.nten.adapter.HomeAdapter2;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFrament extends AdFragment {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    private HomeAdapter1 adapter1;
    private HomeAdapter2 adapter2;

    private DataModel selectedModel;

    private void initRv1() {
        rv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        // dp2px turns the density-independent gaps into pixels for this device: 24 dp between
        // columns and 52 dp between rows.
        int horizontalGap = QMUIDisplayHelper.dp2px(mContext, 24);
        int verticalGap = QMUIDisplayHelper.dp2px(mContext, 52);
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, horizontalGap, verticalGap));

        adapter1 = new HomeAdapter1(DataFactory.getArticles(0, 4));
        rv1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remember the item here, because the detail screen is opened later in onAdClosed
                // rather than in this listener.
                selectedModel = adapter1.getItem(position);
                showAd();
            }
        });
    }

    private void initRv2() {
        rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
        int horizontalGap = QMUIDisplayHelper.dp2px(mContext, 20);
        int verticalGap = QMUIDisplayHelper.dp2px(mContext, 25);
        rv2.addItemDecoration(new GridSpaceItemDecoration(2, horizontalGap, verticalGap));

        adapter2 = new HomeAdapter2(DataFactory.getArticles(4, 24));
        rv2.setAdapter(adapter2);
        // Only taps on this child button of a cell are reported; this grid has no item click
        // listener, so touching elsewhere in a cell does nothing.
        adapter2.addChildClickViewIds(R.id.jinru_btn);
        adapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectedModel = adapter2.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

        showFeedAd(fl);
        initRv1();
        initRv2();
    }

    @Override
    protected void onAdClosed() {
        // Posting queues the navigation on rv1's message queue instead of running it inside the
        // ad-close callback.
        rv1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(mContext, selectedModel, 1);
                }
                // Clearing stops a later ad close with no new tap from opening the same article
                // again.
                selectedModel = null;
            }
        });
    }


}
